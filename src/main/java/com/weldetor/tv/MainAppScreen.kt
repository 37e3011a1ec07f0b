/*
 * Composes the phone app's main screen, with the drawer around the scaffold, and wires up its side
 * effects. The three show* flags are shared MutableStates. checkDialogs is handed all three after
 * each config change, and each dialog lowers its own flag when it closes. onNoticeConfirmed can
 * pass the turn from the notice to the Telegram dialog. The region and blocked-app checks fill
 * remembered local states, which decide whether their blocking dialogs appear. The effects keyed
 * on launch extras, route, country and connectivity run again whenever one of their keys changes.
 */
package com.weldetor.tv

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.weldetor.tv.auth.SignInNudgeHost
import com.weldetor.tv.component.BlockedAppsDialog
import com.weldetor.tv.component.MigrationDialogHost
import com.weldetor.tv.component.NoticePromoDialog
import com.weldetor.tv.component.PlayerCheckDialog
import com.weldetor.tv.component.TelegramPromoDialog
import com.weldetor.tv.core.data.repository.ConfigRepository
import com.weldetor.tv.core.model.AppConfig
import com.weldetor.tv.security.BlockedAppInfo
import com.weldetor.tv.ui.component.BlockedRegionDialog
import com.weldetor.tv.ui.navigation.AppState
import com.weldetor.tv.ui.theme.StvBackgroundColor
import com.weldetor.tv.ui.viewnodel.ChannelTabViewModel
import com.weldetor.tv.ui.viewnodel.ConfigViewModel
import com.weldetor.tv.util.NoticeDialogManager
import com.weldetor.tv.util.TelegramDialogManager
import dev.chrisbanes.haze.HazeState
import kotlinx.coroutines.CoroutineScope

/**
 * The phone shell's root (source form of the lowered MainAppContent.kt, which stays out of the
 * build): the start-up dialogs, the launch/push/region/blocked-app/connectivity effects, the drawer
 * around the scaffold, the sign-in nudge and the offline screen.
 */
@Composable
internal fun MainAppContent(
    appState: AppState,
    context: Context,
    activity: MainActivity,
    scope: CoroutineScope,
    configViewModel: ConfigViewModel,
    country: String,
    isOnline: State<Boolean>,
    showMigrationDialog: MutableState<Boolean>,
    showNoticeDialog: MutableState<Boolean>,
    showTelegramDialog: MutableState<Boolean>,
    wasOffline: MutableState<Boolean>,
    drawerState: DrawerState,
    cfg: AppConfig.Config,
    isInChannelMode: Boolean,
    hideTopBarSearch: Boolean,
    isOnLiveHome: Boolean,
    hazeState: HazeState,
    channelTabViewModel: ChannelTabViewModel,
) {
    // The migration, notice and Telegram dialogs are only considered on a home screen while online.
    if (appState.isHome() && isOnline.value) {
        // Wrapping the dialog in key on the config restarts PlayerCheckDialog, dropping its
        // remembered state, each time configViewModel.config is replaced.
        key(configViewModel.config) { PlayerCheckDialog(context) }
        if (showMigrationDialog.value) {
            // The dialog gets ConfigRepository.getConfig() as read during composition, not cfg or
            // configViewModel.config. Its callback only lowers the flag.
            MigrationDialogHost(ConfigRepository.getConfig()) { showMigrationDialog.value = false }
        }
        if (showNoticeDialog.value) {
            val noticeConfig = ConfigRepository.getConfig()
            NoticePromoDialog(noticeConfig.notice_dialog_title, noticeConfig.notice_dialog_text) {
                // Confirming runs onNoticeConfirmed, which records the notice and may raise the
                // Telegram flag in the same step.
                onNoticeConfirmed(context, noticeConfig, showNoticeDialog, showTelegramDialog)
            }
        }
        // Confirming the notice can set this flag, so the Telegram dialog can follow the notice.
        if (showTelegramDialog.value) {
            val telegramConfig = ConfigRepository.getConfig()
            TelegramPromoDialog(
                telegramConfig.telegram_dialog_text, telegramConfig.telegram_url, telegramConfig.telegram_dialog_token,
                onNever = {
                    TelegramDialogManager.markNeverShow(context, telegramConfig.telegram_dialog_token)
                    showTelegramDialog.value = false
                },
                onLater = {
                    TelegramDialogManager.markLater(context)
                    showTelegramDialog.value = false
                },
            )
        }
    }

    // This effect restarts on a new pending match id. The next one restarts on a new pending
    // notification screen or a route change. mainAppLaunch, keyed on Unit, runs once for each time
    // this content enters composition.
    LaunchedEffect(activity.pendingMatchId) { launchPendingMatch(activity, scope, context) }
    LaunchedEffect(activity.pendingNotifScreen, appState.getCurrentDestination()?.route) { navigatePendingNotif(activity, appState) }
    LaunchedEffect(Unit) { mainAppLaunch(scope, appState, activity, context, configViewModel) }
    // topicForCountry runs again for each new country value.
    LaunchedEffect(country) { topicForCountry(country) }

    // Region block: the dialog shows once checkGeoBlock sets the flag (with a redirect URL).
    val ipCountry = configViewModel.ipCountry
    val blockedCountries = configViewModel.config.blocked_countries
    val regionBlocked = remember { mutableStateOf(false) }
    // The check reruns whenever the IP country or the blocked list changes. regionBlocked is
    // remembered: it survives recomposition, but it starts false again if this content leaves
    // composition.
    LaunchedEffect(ipCountry, blockedCountries) { checkGeoBlock(context, blockedCountries, ipCountry, regionBlocked) }
    if (regionBlocked.value) {
        val blockedConfig = ConfigRepository.getConfig()
        // Blank config texts fall back to the built-in English strings. The redirect URL is passed
        // on as it is.
        BlockedRegionDialog(
            blockedConfig.blocked_title.ifBlank { "Not available in your region" },
            blockedConfig.blocked_message.ifBlank { "This app is not available in your country." },
            blockedConfig.blocked_button_text.ifBlank { "Download App" },
            blockedConfig.blocked_redirect_url,
        )
    }

    // Blocked apps: looked up when the list changes and again on every resume.
    val blockedApps = remember { mutableStateOf(emptyList<BlockedAppInfo>()) }
    val blockedPkgs = configViewModel.config.blocked_packages
    // Reruns for each new package list. The dialog below appears as soon as blockedApps becomes
    // non-empty.
    LaunchedEffect(blockedPkgs) { loadBlockedApps(context, blockedPkgs, blockedApps) }
    // The lifecycle state is collected as Compose state, so any state change, including a return
    // to RESUMED, restarts the effect below.
    val lifecycleState = LocalLifecycleOwner.current.lifecycle.currentStateFlow.collectAsState()
    // This effect is keyed only on the lifecycle state. A change to blockedPkgs alone restarts
    // only the effect above.
    LaunchedEffect(lifecycleState.value) { loadBlockedAppsWhenResumed(context, blockedPkgs, lifecycleState, blockedApps) }
    if (blockedApps.value.isNotEmpty()) {
        // Uninstall opens the system delete screen for "package:<name>". Close calls
        // finishAffinity only when context is a MainActivity; otherwise it does nothing.
        BlockedAppsDialog(
            blockedApps.value,
            onUninstall = { pkg -> context.startActivity(Intent(Intent.ACTION_DELETE, Uri.parse("package:$pkg"))) },
            onClose = { (context as? MainActivity)?.finishAffinity() },
        )
    }

    // Restarts on every online/offline flip. It receives the live isOnline state and the shared
    // wasOffline flag rather than a copied value.
    LaunchedEffect(isOnline.value) { refreshOnlineConfig(configViewModel, isOnline, wasOffline) }
    // Reruns when the config object is replaced or the fetched flag changes, and hands all three
    // dialog flags to checkDialogs.
    LaunchedEffect(configViewModel.config, configViewModel.configFetched) {
        checkDialogs(configViewModel, context, showMigrationDialog, showNoticeDialog, showTelegramDialog)
    }

    Box(Modifier.fillMaxSize().background(StvBackgroundColor).navigationBarsPadding()) {
        ModalNavigationDrawer(
            drawerContent = { DrawerContent(cfg, drawerState, context) },
            drawerState = drawerState,
            // Swipes only close an open drawer; the menu button opens it.
            gesturesEnabled = drawerState.currentValue == DrawerValue.Open,
        ) {
            // MainAppScaffoldContent returns a composable lambda, which is invoked here inside the
            // drawer's content slot.
            MainAppScaffoldContent(
                appState, isInChannelMode, activity, scope, drawerState,
                hideTopBarSearch, cfg, isOnLiveHome, hazeState, channelTabViewModel,
            ).invoke()
        }
        // Placed after the drawer in the Box, so the nudge is drawn above the scaffold.
        SignInNudgeHost(cfg)
        // Last in the box, so the offline screen covers the drawer and the nudge.
        AnimatedVisibility(!isOnline.value, Modifier.fillMaxSize(), enter = fadeIn(), exit = fadeOut()) {
            // invoke(this) passes the AnimatedVisibilityScope to the offline content.
            MainAppNoInternetContent(scope, configViewModel).invoke(this)
        }
    }
}

/**
 * Used only by the notice dialog's confirm action. It records and closes the notice, then decides
 * whether the Telegram dialog follows.
 */
private fun onNoticeConfirmed(
    context: Context,
    cfg: AppConfig.Config,
    showNoticeDialog: MutableState<Boolean>,
    showTelegramDialog: MutableState<Boolean>,
) {
    // Recorded before any Telegram check, so a confirmed notice counts as shown even when no
    // Telegram dialog follows.
    NoticeDialogManager.markShown(context)
    showNoticeDialog.value = false
    // All three conditions must hold. Because && stops early, shouldShow is not consulted when the
    // dialog is disabled or the URL is empty.
    if (cfg.telegram_dialog_enabled && cfg.telegram_url.isNotEmpty() &&
        TelegramDialogManager.shouldShow(context, cfg.telegram_dialog_interval_hours, cfg.telegram_dialog_interval_unit, cfg.telegram_dialog_token)
    ) {
        showTelegramDialog.value = true
    }
}
