package com.weldetor.tv

import Z.V0_2
import Z.b0_2
import com.weldetor.tv.ui.viewnodel.ConfigViewModel

suspend fun refreshOnlineConfig(
    configViewModel: ConfigViewModel,
    isOnline: V0_2,
    wasOffline: b0_2
) {
    if (!MainActivity.`MainApp$lambda$11`(isOnline)) {
        MainActivity.`MainApp$lambda$14`(wasOffline, true)
        return
    }
    // Refetches only on the first online pass after being offline; clearing the flag first
    // prevents repeated fetches.
    if (MainActivity.`MainApp$lambda$13`(wasOffline)) {
        MainActivity.`MainApp$lambda$14`(wasOffline, false)
        configViewModel.fetchConfig()
    }
}
