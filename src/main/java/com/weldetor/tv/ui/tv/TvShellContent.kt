/*
 * Picks the full-screen content of the TV shell from the current TvState inside a full-size Box
 * with a fixed background colour. Maintenance and SupportGate are handed callbacks that move state
 * to Main, while the Main branch forwards three dialog flags as value and setter pairs, plus
 * pendingNotifScreen, to TvMainLayout.
 */
package com.weldetor.tv.ui.tv

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.weldetor.tv.ui.screen.MaintenanceScreen
import com.weldetor.tv.ui.screen.SupportGateScreen
import com.weldetor.tv.ui.screen.UpdateScreenRoute

/** Chooses Loading / Maintenance / Update / SupportGate / MainLayout. */
internal class TvShellContent(
    private val pendingNotifScreen: String,
    private val state: MutableState<TvState>,
    private val showMigrationDialog: MutableState<Boolean>,
    private val showNoticeDialog: MutableState<Boolean>,
    private val showTelegramDialog: MutableState<Boolean>
) {
    /**
     * Content switch over TvState. MainLayout gets the dialog flags, their setters and pendingNotifScreen.
     */
    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier.fillMaxSize().background(Color(0xFF080F08)),
            contentAlignment = Alignment.TopStart
        ) {
            // Reading state.value during composition makes this recompose whenever any writer,
            // including the callbacks below, replaces the state.
            when (val s = state.value) {
                // Unlike Maintenance and SupportGate, Update is given no callback that changes
                // state.
                TvState.Loading -> TvLoadingScreen()
                is TvState.Maintenance -> MaintenanceScreen(s.message, { state.value = TvState.Main })
                is TvState.Update -> UpdateScreenRoute(s.downloadUrl, s.webUrl, s.message, s.versionName)
                TvState.SupportGate -> SupportGateScreen({ state.value = TvState.Main })
                // Each flag goes as its current value plus a setter writing back to the same
                // MutableState held here, so reading the values also recomposes this on dialog
                // changes.
                TvState.Main -> TvMainLayout(
                    showMigrationDialog.value,
                    { showMigrationDialog.value = it },
                    showNoticeDialog.value,
                    { showNoticeDialog.value = it },
                    showTelegramDialog.value,
                    { showTelegramDialog.value = it },
                    pendingNotifScreen
                )
            }
        }
    }
}
