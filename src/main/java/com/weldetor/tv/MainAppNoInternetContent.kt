/*
 * Shows NoInternetScreen and, on each retry tap, launches a config fetch through
 * MainAppFetchConfigAction in the caller's coroutine scope.
 */
package com.weldetor.tv

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import com.weldetor.tv.ui.screen.NoInternetScreen
import com.weldetor.tv.ui.viewnodel.ConfigViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The AnimatedVisibility lambda for NoInternetScreen.
 */
internal class MainAppNoInternetContent(
    private val scope: CoroutineScope,
    private val configViewModel: ConfigViewModel
) {
    companion object {
        private fun launchConfigFetch(scope: CoroutineScope, configViewModel: ConfigViewModel) {
            scope.launch {
                MainAppFetchConfigAction(configViewModel).invoke()
            }
        }
    }

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // The invoke parameter named scope shadows the CoroutineScope property, so this.scope is
        // needed to launch on the property rather than on the AnimatedVisibilityScope.
        NoInternetScreen(onRetry = {
            launchConfigFetch(this.scope, configViewModel)
        })
    }
}
