/*
 * Suspending wrapper that asks the requester to bring its content into view.
 */
package com.weldetor.tv.ui.screen

import androidx.compose.foundation.relocation.BringIntoViewRequester

suspend fun bringIntoViewEffect(
    requester: BringIntoViewRequester
) {
    requester.bringIntoView()
}
