/*
 * Drives a numeric pad for typing a channel number. Digits build up in a shared input state, Go
 * passes that text to jumpTo and hides the pad, and Exit hides the pad and clears the input.
 */
package com.weldetor.tv.tvmode

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.weldetor.tv.player.viewmodel.PlayerViewModel

@Composable
fun AnimatedVisibilityScope.ChannelNumberPadContent(
    rowsDelegate: State<List<TvChannelRow>>,
    playerViewModel: PlayerViewModel,
    tvViewModel: TvModeViewModel,
    numInputDelegate: MutableState<String>,
    currentIndexDelegate: State<Int>,
    padVisibleDelegate: MutableState<Boolean>
) {
    val input = numInputDelegate.value
    // The current row number is null when the index is outside the rows, for example -1.
    val current = rowsDelegate.value.getOrNull(currentIndexDelegate.value)?.number
    NumberPad(
        input = input,
        currentChannel = current,
        onDigit = { digit -> appendDigit(numInputDelegate, digit) },
        onDel = { deleteLastDigit(numInputDelegate) },
        onGo = {
            jumpTo(
                rowsDelegate,
                playerViewModel,
                tvViewModel,
                numInputDelegate,
                numInputDelegate.value
            )
            padVisibleDelegate.value = false
        },
        onExit = { resetNumberPad(padVisibleDelegate, numInputDelegate) }
    )
}

/**
 * The Exit path drops the typed digits without jumping, unlike Go, which hands them to jumpTo
 * first.
 */
private fun resetNumberPad(
    padVisibleDelegate: MutableState<Boolean>,
    numInputDelegate: MutableState<String>
) {
    padVisibleDelegate.value = false
    numInputDelegate.value = ""
}

// The typed channel number holds at most four digits.
private fun appendDigit(
    numInputDelegate: MutableState<String>,
    digit: Char
) {
    val input = numInputDelegate.value
    if (input.length < 4) {
        numInputDelegate.value = input + digit
    }
}

private fun deleteLastDigit(numInputDelegate: MutableState<String>) {
    val input = numInputDelegate.value
    // dropLast(1) on an empty input returns an empty string, so pressing Del with nothing typed
    // changes nothing.
    numInputDelegate.value = input.dropLast(1)
}
