/*
 * Runtime-retained qualifier separating @DatabaseInfo bindings from other same-typed bindings.
 */
package cn.com.solvovex.moac.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface DatabaseInfo {}
