package cn.com.solvovex.moac.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * 注解：在Activity中使用，取代Singleton
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {}
