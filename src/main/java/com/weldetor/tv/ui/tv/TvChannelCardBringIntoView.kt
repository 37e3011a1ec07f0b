/*
 * Asks the given requester to bring its content into view; being suspend, it must run inside a
 * coroutine.
 */
package com.weldetor.tv.ui.tv

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester

@OptIn(ExperimentalFoundationApi::class)
private suspend inline fun bringIntoViewOnFocus(
    bringIntoViewRequester: BringIntoViewRequester,
) {
    bringIntoViewRequester.bringIntoView()
}
