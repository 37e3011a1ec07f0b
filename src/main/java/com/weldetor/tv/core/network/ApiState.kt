package com.weldetor.tv.core.network

/**
 * Represents the different states a network call can be in at a specific point in time.
 */
sealed class ApiState {
    object Empty : ApiState()
    object Loading : ApiState()
    /**
     * Success takes any non-null payload, and ApiState itself keeps no type argument.
     */
    class Success<T : Any>(val data: T) : ApiState()
    class Failure(val msg: String) : ApiState()
}
