/*
 * Collects typed characters. Each character shows the number pad and is appended to the input, and
 * any character past the fourth is dropped.
 */
package com.weldetor.tv.tvmode

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class PadCharCollector(
    private val padVisibleDelegate: MutableState<Boolean>,
    private val numInputDelegate: MutableState<String>
) : FlowCollector<Char> {
    override suspend fun emit(value: Char) {
        padVisibleDelegate.value = true
        val input = numInputDelegate.value
        if (input.length < 4) {
            numInputDelegate.value = input + value
        }
    }
}
