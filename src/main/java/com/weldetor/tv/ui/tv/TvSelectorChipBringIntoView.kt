/*
 * Suspending wrapper that asks the requester's attached element to scroll into view.
 */
package com.weldetor.tv.ui.tv

import androidx.compose.foundation.relocation.BringIntoViewRequester

private suspend fun BringIntoViewRequester.tvSelectorChipBringIntoView() {
    bringIntoView()
}
