package com.weldetor.tv.core.network;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Kept at runtime so injection can pick a binding by its StvDispatchers value.
 */
@Retention(RetentionPolicy.RUNTIME)
@Qualifier
public @interface Dispatcher {
    StvDispatchers dispatcher();
}
