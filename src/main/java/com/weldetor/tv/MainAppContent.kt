/*
 * Builds the app's root screen as a callable composable object. On the home destination while
 * online, it shows the migration, notice and Telegram dialogs whenever their flags are true. It
 * then registers effects for the pending match, the pending notification screen, start-up,
 * country, blocked region, blocked packages, connectivity and promo scheduling, each passed with
 * the values it watches. Two state holders created here carry the blocked-region flag and the
 * blocked-app list back from their effects and drive blocking dialogs. Last comes a full-size box
 * holding the drawer, a sign-in nudge and an animated offline banner.
 */
package com.weldetor.tv

import I0.J_2

import K0.h_2
import K0.i_2

import V.K1_2
import V.y0_2
import V.z0_2

import Z.T
import Z.V0_2
import Z.b0_2
import Z.h0_2

import Z0.r_2

import Z7.u_2

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.compose.foundation.layout.FillElement
import androidx.lifecycle.p_2
import androidx.lifecycle.x_2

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

import v.H_2

import w8.E_2

/**
 * Captures everything the content reads as constructor fields, so each call to invoke works only
 * from these and the composer. The b0_2 and V0_2 fields are shared with MainActivity's read and
 * write helpers and with the effects built below, which is how dialogs get raised and cleared.
 */
internal class MainAppContent(
    private val appState: AppState,
    private val context: Context,
    private val activity: MainActivity,
    private val scope: E_2,
    private val configViewModel: ConfigViewModel,
    private val country: String,
    private val isOnline: V0_2,
    private val showMigrationDialog: b0_2,
    private val showNoticeDialog: b0_2,
    private val showTelegramDialog: b0_2,
    private val wasOffline: b0_2,
    private val drawerState: y0_2,
    private val cfg: AppConfig.Config,
    private val isInChannelMode: Boolean,
    private val hideTopBarSearch: Boolean,
    private val isOnLiveHome: Boolean,
    private val hazeState: V7.k,
    private val channelTabViewModel: ChannelTabViewModel,
) : (Z.m_2, Int) -> Unit {
    override fun invoke(composer: Z.m_2, changed: Int) {
        // When the low two bits of changed equal 2 and D() returns true, the method calls Q() and
        // returns early. Any other value of those bits always runs the whole body.
        if ((changed and 3) == 2) {
            val skippable = composer as Z.q
            if (skippable.D()) {
                skippable.Q()
                return
            }
        }
        val composerImpl = composer as Z.q
        composerImpl.W(-428927959)
        val home = appState.isHome(composerImpl, 0)
        val empty = Z.l.a
        // Promo dialogs are gated on both conditions, so away from home or while offline none of
        // the three appears, even if its flag is true.
        if (home && MainActivity.readIsOnline(isOnline)) {
            PlayerCheckDialog(context, composerImpl, 0)
            composerImpl.W(-428926385)
            if (MainActivity.readShowMigrationDialog(showMigrationDialog)) {
                // Dialog text comes from ConfigRepository.getConfig() rather than from
                // configViewModel, so it reflects whatever the repository holds at this pass.
                val migrationConfig = ConfigRepository.getConfig()
                composerImpl.W(-428923551)
                var onDismiss = composerImpl.M()
                // No input is checked here, so the dismiss lambda is only built when the read-back
                // value is the empty marker, and it keeps the showMigrationDialog captured at that
                // time.
                if (onDismiss === empty) {
                    onDismiss = { dismissMigrationDialog(showMigrationDialog) }
                    composerImpl.g0(onDismiss)
                }
                composerImpl.q(false)
                MigrationDialogHost(migrationConfig, onDismiss as () -> Unit,
                        composerImpl, AppConfig.Config.`$stable` or 0x30)
            }
            composerImpl.q(false)
            composerImpl.W(-428920676)
            if (MainActivity.readShowNoticeDialog(showNoticeDialog)) {
                val noticeConfig = ConfigRepository.getConfig()
                val noticeTitle = noticeConfig.notice_dialog_title
                val noticeText = noticeConfig.notice_dialog_text
                composerImpl.W(-428912657)
                // A change in context or noticeConfig forces a new confirm lambda, so the callback
                // never calls onNoticeConfirmed with an older config.
                val confirmInvalid = composerImpl.h(context) or composerImpl.h(noticeConfig)
                var onConfirm = composerImpl.M()
                if (confirmInvalid || onConfirm === empty) {
                    onConfirm = {
                        onNoticeConfirmed(context, noticeConfig, showNoticeDialog, showTelegramDialog)
                    }
                    composerImpl.g0(onConfirm)
                }
                composerImpl.q(false)
                NoticePromoDialog(noticeTitle, noticeText,
                        onConfirm as () -> Unit, composerImpl, 0)
            }
            composerImpl.q(false)
            // This check is not nested inside the notice branch, so if both flags are true the
            // notice and Telegram dialogs are composed in the same pass.
            if (MainActivity.readShowTelegramDialog(showTelegramDialog)) {
                val telegramConfig = ConfigRepository.getConfig()
                val telegramText = telegramConfig.telegram_dialog_text
                val telegramUrl = telegramConfig.telegram_url
                val telegramToken = telegramConfig.telegram_dialog_token
                composerImpl.W(-428885625)
                // The never callback captures the config for its token, so a config change
                // rebuilds it. The later callback below needs only context and checks only that.
                val neverInvalid = composerImpl.h(context) or composerImpl.h(telegramConfig)
                var onNever = composerImpl.M()
                if (neverInvalid || onNever === empty) {
                    onNever = {
                        onTelegramNever(context, telegramConfig, showTelegramDialog)
                    }
                    composerImpl.g0(onNever)
                }
                composerImpl.q(false)
                composerImpl.W(-428881142)
                val laterInvalid = composerImpl.h(context)
                var onLater = composerImpl.M()
                if (laterInvalid || onLater === empty) {
                    onLater = {
                        onTelegramLater(context, showTelegramDialog)
                    }
                    composerImpl.g0(onLater)
                }
                composerImpl.q(false)
                TelegramPromoDialog(telegramText,
                        telegramUrl, telegramToken,
                        onNever as () -> Unit, onLater as () -> Unit, composerImpl, 0)
            }
        }
        composerImpl.q(false)
        // pendingMatchId is handed to Z.d_2.f together with the effect, so a different id gives
        // the call a different watched value.
        val pendingMatchId = activity.pendingMatchId
        composerImpl.W(-428869136)
        val matchInvalid = composerImpl.h(activity) or
                composerImpl.h(scope) or composerImpl.h(context)
        var matchEffect = composerImpl.M()
        if (matchInvalid || matchEffect === empty) {
            matchEffect = PendingMatchEffect(activity, scope, context, null)
            composerImpl.g0(matchEffect)
        }
        composerImpl.q(false)
        Z.d_2.f(composerImpl, pendingMatchId, matchEffect as PendingMatchEffect)
        val pendingNotifScreen = activity.pendingNotifScreen
        composerImpl.W(-428839826)
        val notifInvalid = composerImpl.h(activity) or composerImpl.f(appState)
        var notifEffect = composerImpl.M()
        if (notifInvalid || notifEffect === empty) {
            notifEffect = PendingNotifScreenEffect(activity, appState, null)
            composerImpl.g0(notifEffect)
        }
        composerImpl.q(false)
        Z.d_2.f(composerImpl, pendingNotifScreen,
                notifEffect as PendingNotifScreenEffect)
        composerImpl.W(-428803239)
        // The start effect is passed with the constant Unit as its watched value. Between passes,
        // only a rebuilt instance, made when appState, activity, context, scope or configViewModel
        // change, can differ.
        val startInvalid = composerImpl.f(appState) or composerImpl.h(activity) or
                composerImpl.h(context) or composerImpl.h(scope) or
                composerImpl.h(configViewModel)
        var startEffect = composerImpl.M()
        if (startInvalid || startEffect === empty) {
            startEffect = MainAppStartEffect(appState, activity,
                    context, scope, configViewModel, null)
            composerImpl.g0(startEffect)
        }
        composerImpl.q(false)
        Z.d_2.f(composerImpl, Unit,
                startEffect as MainAppStartEffect)
        composerImpl.W(-428553544)
        // The country effect is rebuilt only when country changes, and country is also its watched
        // value below.
        val countryInvalid = composerImpl.f(country)
        var countryEffect = composerImpl.M()
        if (countryInvalid || countryEffect === empty) {
            countryEffect = CountryEffect(country, null)
            composerImpl.g0(countryEffect)
        }
        composerImpl.q(false)
        Z.d_2.f(composerImpl, country,
                countryEffect as CountryEffect)
        val ipCountry = configViewModel.ipCountry
        val blockedCountries = configViewModel.config.blocked_countries
        composerImpl.W(-428532028)
        var blockedRegionState = composerImpl.M()
        val statePolicy = T.f
        // The blocked-region flag starts false and is created only once. BlockedRegionEffect
        // receives this same holder, so whatever it stores decides whether the dialog below
        // appears.
        if (blockedRegionState === empty) {
            blockedRegionState = Z.d_2.N(false, statePolicy)
            composerImpl.g0(blockedRegionState)
        }
        val mutableBlocked = blockedRegionState as b0_2
        composerImpl.q(false)
        composerImpl.W(-428528488)
        // The region effect is rebuilt when context, blockedCountries or ipCountry change. The
        // call below passes ipCountry and blockedCountries as its two watched values.
        val regionInvalid = composerImpl.h(context) or composerImpl.f(blockedCountries) or
                composerImpl.f(ipCountry)
        var regionEffect = composerImpl.M()
        if (regionInvalid || regionEffect === empty) {
            regionEffect = BlockedRegionEffect(context, blockedCountries, ipCountry, mutableBlocked, null)
            composerImpl.g0(regionEffect)
        }
        composerImpl.q(false)
        Z.d_2.g(ipCountry,
                blockedCountries,
                regionEffect as BlockedRegionEffect, composerImpl)
        composerImpl.W(-428507053)
        if (readBoolean(mutableBlocked)) {
            val blockedConfig = ConfigRepository.getConfig()
            val blockedTitle = blockedConfig.blocked_title
            // Each of the three texts falls back to a fixed English default when u8.j_2.Q returns
            // true for the configured value. For example, if Q is true for blocked_title, the
            // dialog title becomes "Not available in your region". The redirect URL has no
            // fallback.
            val title = if (u8.j_2.Q(blockedTitle)) "Not available in your region" else blockedTitle
            val blockedMessage = blockedConfig.blocked_message
            val message = if (u8.j_2.Q(blockedMessage)) "This app is not available in your country." else blockedMessage
            val blockedButtonText = blockedConfig.blocked_button_text
            BlockedRegionDialog(title, message,
                    if (u8.j_2.Q(blockedButtonText)) "Download App" else blockedButtonText,
                    blockedConfig.blocked_redirect_url, composerImpl, 0)
        }
        // The blocked-app list holder is created from u_2.a on the first pass, when the value read
        // back is the empty marker. Both blocked-package effects receive this same holder.
        var blockedAppsState = A2.e_2.d(composerImpl, false, -428489222)
        if (blockedAppsState === empty) {
            blockedAppsState = Z.d_2.N(u_2.a, statePolicy)
            composerImpl.g0(blockedAppsState)
        }
        val blockedApps = blockedAppsState as b0_2
        composerImpl.q(false)
        val blockedPkgs = configViewModel.config.blocked_packages
        composerImpl.W(-428483576)
        val packagesInvalid = composerImpl.h(context) or composerImpl.f(blockedPkgs)
        var packagesEffect = composerImpl.M()
        if (packagesInvalid || packagesEffect === empty) {
            // This effect is passed with blockedPkgs as its watched value, so a new blocked list
            // from the config gives it a new value to act on.
            packagesEffect = BlockedPackagesEffect(context, blockedPkgs, blockedApps, null)
            composerImpl.g0(packagesEffect)
        }
        composerImpl.q(false)
        Z.d_2.f(composerImpl, blockedPkgs,
                packagesEffect as BlockedPackagesEffect)
        // lifecycleState follows the state of the lifecycle taken from the m2.e_2.a local. Its
        // current value is the watched value of the second blocked-packages effect, so every
        // lifecycle state change gives that effect a new value.
        val lifecycleState = e.u_2.z(
            (composerImpl.k(m2.e_2.a) as x_2).lifecycle.c(), composerImpl, 0)
        val currentLifecycle = readLifecycleValue(lifecycleState)
        composerImpl.W(-428471558)
        val lifecycleInvalid = composerImpl.f(lifecycleState) or composerImpl.h(context) or
                composerImpl.f(blockedPkgs)
        var lifecycleEffect = composerImpl.M()
        if (lifecycleInvalid || lifecycleEffect === empty) {
            lifecycleEffect = BlockedPackagesLifecycleEffect(context, blockedPkgs, lifecycleState, blockedApps, null)
            composerImpl.g0(lifecycleEffect)
        }
        composerImpl.q(false)
        Z.d_2.f(composerImpl, currentLifecycle,
                lifecycleEffect as BlockedPackagesLifecycleEffect)
        composerImpl.W(-428463918)
        // The blocking dialog is shown only while the shared list holds at least one entry. An
        // empty list composes nothing here.
        if (!readBlockedApps(blockedApps).isEmpty()) {
            val blocked = readBlockedApps(blockedApps)
            composerImpl.W(-428459447)
            val uninstallInvalid = composerImpl.h(context)
            var onUninstall = composerImpl.M()
            if (uninstallInvalid || onUninstall === empty) {
                // The uninstall callback receives each package name from the dialog and depends
                // only on context, so only context is checked.
                onUninstall = { pkg: String -> uninstallPackage(context, pkg) }
                composerImpl.g0(onUninstall)
            }
            composerImpl.q(false)
            composerImpl.W(-428450094)
            val closeInvalid = composerImpl.h(context)
            var onClose = composerImpl.M()
            if (closeInvalid || onClose === empty) {
                onClose = { closeApp(context) }
                composerImpl.g0(onClose)
            }
            composerImpl.q(false)
            BlockedAppsDialog(blocked, onUninstall as (String) -> Unit,
                    onClose as () -> Unit, composerImpl, 0)
        }
        composerImpl.q(false)
        // nowOnline is the watched value of the connectivity effect, so each flip of isOnline, for
        // example from true to false, gives that effect a new value. The effect also receives
        // wasOffline to track the earlier state.
        val nowOnline: Boolean = MainActivity.readIsOnline(isOnline)
        composerImpl.W(-428443284)
        val onlineInvalid = composerImpl.f(isOnline) or composerImpl.h(configViewModel)
        var connectivityEffect = composerImpl.M()
        if (onlineInvalid || connectivityEffect === empty) {
            connectivityEffect = ConnectivityEffect(
                configViewModel,
                isOnline,
                wasOffline,
                null
            )
            composerImpl.g0(connectivityEffect)
        }
        composerImpl.q(false)
        Z.d_2.f(composerImpl, nowOnline,
                connectivityEffect as ConnectivityEffect)
        val config = configViewModel.config
        val fetched = configViewModel.configFetched
        composerImpl.W(-428429511)
        // The promo effect writes the three show flags that the home-screen branch above reads. It
        // is passed with config and configFetched as watched values, so a fetch that finishes or a
        // new config gives it new values.
        val dialogsInvalid = composerImpl.h(configViewModel) or composerImpl.h(context)
        var dialogsEffect = composerImpl.M()
        if (dialogsInvalid || dialogsEffect === empty) {
            dialogsEffect = PromoDialogsEffect(configViewModel,
                    context, showMigrationDialog, showNoticeDialog, showTelegramDialog, null)
            composerImpl.g0(dialogsEffect)
        }
        composerImpl.q(false)
        val configStable = AppConfig.Config.`$stable`
        Z.d_2.g(config, fetched,
                dialogsEffect as PromoDialogsEffect, composerImpl)
        // Root box holding the drawer, the sign-in nudge and the offline banner
        val fillModifier: FillElement = androidx.compose.foundation.layout.c_2.c
        // The root box fills the available space and paints StvBackgroundColor behind the drawer,
        // nudge and banner.
        val boxModifier = C.e_2.g(
            androidx.compose.foundation.a_2.a(fillModifier, StvBackgroundColor, null, 6))
        val measurePolicy: J_2 = C.t_2.e(l0.b_2.a, false)
        val compoundKey = composerImpl.P
        val localMap: h0_2 = composerImpl.m()
        val materializedModifier = l0.a_2.d(composerImpl, boxModifier)
        val nodeFactory = i_2.b
        // The node branch runs first, then the measure policy, local map, compound key and
        // materialized modifier are applied in that order, before any child is emitted.
        composerImpl.a0()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.j0()
        }
        Z.d_2.V(composerImpl, measurePolicy, i_2.e)
        Z.d_2.V(composerImpl, localMap, i_2.d)
        val compositeKeyUpdate: h_2 = i_2.f
        // The compound key step runs only when composerImpl.O is true or when the value read back
        // differs from compoundKey.
        if (composerImpl.O || composerImpl.M() != compoundKey) {
            r_2.v(compoundKey, composerImpl, compoundKey, compositeKeyUpdate)
        }
        Z.d_2.V(composerImpl, materializedModifier, i_2.c)
        // drawerOpen is true only when the drawer's current value equals z0_2.Open. It is
        // recomputed on each pass from drawerState.
        val drawerOpen = (drawerState.a.g.value as z0_2) == z0_2.Open
        K1_2.c(
            h0.g_2.b(1308473082, MainDrawerContent(cfg, drawerState, context), composerImpl),
            null,
            drawerState,
            drawerOpen, 0L,
            h0.g_2.b(-1073428267,
                    MainDrawerBody(appState, isInChannelMode, activity, scope, drawerState,
                            hideTopBarSearch, cfg, isOnLiveHome, hazeState, channelTabViewModel),
                    composerImpl),
            composerImpl, 196614
        )
        // SignInNudgeHost is given the stable flag of AppConfig.Config as its change bits and 2 as
        // its last argument.
        SignInNudgeHost(cfg, null, composerImpl, configStable, 2)
        // The banner's visibility is the inverse of isOnline, so it is shown exactly while the app
        // reads as offline. It has its own content object built from scope and configViewModel.
        androidx.compose.animation.a_2.c(
            !MainActivity.readIsOnline(isOnline),
            fillModifier,
            H_2.d(null, 3), H_2.e(null, 3), null,
            h0.g_2.b(919873035, OfflineBannerContent(scope, configViewModel), composerImpl),
            composerImpl, 200112, 16
        )
        composerImpl.q(true)
    }

    companion object {
        /**
         * The cast throws if the holder's value is not a Boolean, so these holders must only ever
         * hold Boolean values.
         */
        private fun readBoolean(state: b0_2): Boolean {
            return (state.value as Boolean)
        }

        internal fun writeBoolean(state: b0_2, value: Boolean) {
            state.value = value
        }

        /**
         * The list cast is unchecked, so a holder with wrong element types fails only when an
         * element is used.
         */
        private fun readBlockedApps(state: b0_2): List<BlockedAppInfo> {
            return (state.value as List<BlockedAppInfo>)
        }

        internal fun writeBlockedApps(state: b0_2, value: List<BlockedAppInfo>) {
            state.value = value
        }

        internal fun readLifecycleValue(state: V0_2): p_2 {
            return (state.value as p_2)
        }

        /**
         * This sends the standard delete action with a package URI. For example, the package name
         * com.example.app becomes the data URI package:com.example.app. No result is awaited, so
         * the list is not updated here.
         */
        private fun uninstallPackage(context: Context, pkg: String) {
            context.startActivity(
                Intent(
                    "android.intent.action.DELETE",
                    Uri.parse("package:$pkg")
                )
            )
        }

        /**
         * This finishes the task's activities only when context is a MainActivity. Any other
         * context makes the call do nothing.
         */
        private fun closeApp(context: Context) {
            (context as? MainActivity)?.finishAffinity()
        }

        private fun dismissMigrationDialog(showDialog: b0_2) {
            MainActivity.writeShowMigrationDialog(showDialog, false)
        }

        /**
         * Confirming marks the notice as shown and clears its flag. It then raises the Telegram
         * flag only if the Telegram dialog is enabled, telegram_url is non-empty and
         * TelegramDialogManager.shouldShow allows it for the configured interval and token.
         */
        private fun onNoticeConfirmed(
            context: Context,
            cfg: AppConfig.Config,
            showNoticeDialog: b0_2,
            showTelegramDialog: b0_2,
        ) {
            NoticeDialogManager.markShown(context)
            MainActivity.writeShowNoticeDialog(showNoticeDialog, false)
            if ((cfg.telegram_dialog_enabled) && (cfg.telegram_url.length > 0) && TelegramDialogManager.shouldShow(
                    context,
                    cfg.telegram_dialog_interval_hours,
                    cfg.telegram_dialog_interval_unit,
                    cfg.telegram_dialog_token
                )
            ) {
                MainActivity.writeShowTelegramDialog(showTelegramDialog, true)
            }
        }

        /**
         * This records a never-show choice tied to telegram_dialog_token, then hides the dialog.
         */
        private fun onTelegramNever(
            context: Context,
            cfg: AppConfig.Config,
            showTelegramDialog: b0_2,
        ) {
            TelegramDialogManager.markNeverShow(context, cfg.telegram_dialog_token)
            MainActivity.writeShowTelegramDialog(showTelegramDialog, false)
        }

        /**
         * This records a later choice with no token, then hides the dialog.
         */
        private fun onTelegramLater(context: Context, showTelegramDialog: b0_2) {
            TelegramDialogManager.markLater(context)
            MainActivity.writeShowTelegramDialog(showTelegramDialog, false)
        }
    }
}
