package com.weldetor.tv.ui.component

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Shared connectivity state: the number of consecutive failures, the time of
 * the last failure and the seconds until the next retry.
 * [reportFailure] records a failure, [reportSuccess] resets the state.
 */
object ConnectivityStatus {
    data class State(
        val consecutiveFailures: Int = 0,
        val lastFailureAtMs: Long = 0L,
        val nextRetryInSec: Int = 0,
    )

    private val _state = MutableStateFlow(State())
    val state: StateFlow<State> = _state.asStateFlow()

    /**
     * Each call adds one to the previous count, so three failures with no success in between leave
     * consecutiveFailures at 3.
     */
    fun reportFailure(nextRetryInSec: Int = 30) {
        _state.update { cur -> State(
            consecutiveFailures = cur.consecutiveFailures + 1,
            lastFailureAtMs = System.currentTimeMillis(),
            nextRetryInSec = nextRetryInSec,
        ) }
    }

    fun reportSuccess() {
        // Restores the all-zero defaults, so the next failure counts from 1 again.
        _state.value = State()
    }
}
