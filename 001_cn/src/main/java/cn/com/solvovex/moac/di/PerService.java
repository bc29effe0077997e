/*
 * Runtime-retained custom scope annotation; a component carrying it keeps one instance of each
 * binding it scopes.
 */
package cn.com.solvovex.moac.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerService {}
