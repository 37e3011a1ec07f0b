package com.weldetor.tv

import com.weldetor.tv.ui.viewnodel.ConfigViewModel

/**
 * The coroutine body launched when retrying from NoInternetScreen.
 */
internal class MainAppFetchConfigAction(
    private val configViewModel: ConfigViewModel
) {
    suspend operator fun invoke() {
        // This suspends until fetchConfig returns, and any exception reaches the launching
        // coroutine.
        configViewModel.fetchConfig()
    }
}
