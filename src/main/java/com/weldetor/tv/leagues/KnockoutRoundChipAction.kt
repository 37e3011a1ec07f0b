/*
 * Click handler that stores its round index into the shared focus-round state.
 */
package com.weldetor.tv.leagues

import androidx.compose.runtime.MutableState

internal class KnockoutRoundChipAction(
    val index: Int,
    val focusRoundDelegate: MutableState<Int>
) : () -> Unit {
    override fun invoke() {
        focusRoundDelegate.value = index
    }
}
