package com.lordalin.es.miwifi.router.implementation.anotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
/** The call runs after a web login, retried once when the login expired. */
public @interface LoginRequired {
}
