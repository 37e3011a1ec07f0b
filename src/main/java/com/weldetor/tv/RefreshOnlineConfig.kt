/*
 * Refetches the config once after connectivity returns. Offline calls set wasOffline, and the
 * first online call after that fetches.
 */
package com.weldetor.tv

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.weldetor.tv.ui.viewnodel.ConfigViewModel

suspend fun refreshOnlineConfig(
    configViewModel: ConfigViewModel,
    isOnline: State<Boolean>,
    wasOffline: MutableState<Boolean>
) {
    if (!isOnline.value) {
        wasOffline.value = true
        return
    }
    if (wasOffline.value) {
        // The flag is cleared before fetching so that later online calls don't fetch again.
        wasOffline.value = false
        configViewModel.fetchConfig()
    }
}
