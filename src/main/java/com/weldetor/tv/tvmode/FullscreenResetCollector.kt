/*
 * Turns every Unit emission from a collected flow into leaving fullscreen by setting the shared
 * flag to false.
 */
package com.weldetor.tv.tvmode

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class FullscreenResetCollector(
    private val fullscreenState: MutableStateFlow<Boolean>
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        fullscreenState.value = false
    }
}
