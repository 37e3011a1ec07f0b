/*
 * Builds the root Compose UI for the TV build. TvShell fetches the remote config, passes its API
 * URLs to BaseUrlHolder and saves them, then turns the config into a TvState that selects the
 * screen. Effects keyed on config values close the app or show a blocking dialog when the country
 * or an installed package is on a list. They also choose a startup dialog in the order migration,
 * notice, telegram. TvMainLayout draws a sidebar beside a NavHost whose sections replace one
 * another on the back stack, and TvMorePanel lists config-driven links and text dialogs.
 */
package com.weldetor.tv.ui.tv

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Copyright
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.PrivacyTip
import androidx.compose.material.icons.filled.Send
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.SportsCricket
import androidx.compose.material.icons.filled.SportsSoccer
import androidx.compose.material.icons.filled.SystemUpdate
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import coil3.compose.AsyncImage
import com.weldetor.tv.R
import com.weldetor.tv.component.MigrationDialogHost
import com.weldetor.tv.component.NoticePromoDialog
import com.weldetor.tv.component.TelegramPromoDialog
import com.weldetor.tv.core.data.repository.ConfigRepository
import com.weldetor.tv.core.network.BaseUrlHolder
import com.weldetor.tv.ui.component.BlockedRegionDialog
import com.weldetor.tv.ui.navigation.AppDestination
import com.weldetor.tv.ui.screen.MaintenanceScreen
import com.weldetor.tv.ui.screen.PlaylistDetailScreen
import com.weldetor.tv.ui.screen.SearchScreen
import com.weldetor.tv.ui.screen.SupportGateScreen
import com.weldetor.tv.ui.screen.UpdateScreenRoute
import com.weldetor.tv.ui.theme.PrimaryColor
import com.weldetor.tv.ui.theme.STVTheme
import com.weldetor.tv.ui.viewnodel.ChannelTabViewModel
import com.weldetor.tv.ui.viewnodel.ConfigViewModel
import com.weldetor.tv.util.MigrationDialogManager
import com.weldetor.tv.util.NoticeDialogManager
import com.weldetor.tv.util.LoadExtarnalUrl
import com.weldetor.tv.util.TelegramDialogManager

// ── Brand colours ───────────────────────────────────────────────────────────
private val MoreBg = Color(0xFF071407)
/**
 * Panel palette shared by MoreItem, TvTextDialog and TvMorePanel. MoreAccent marks the focused
 * row, and MoreDimText colours unfocused labels and dialog bodies.
 */
private val MoreBorder = Color(0xFF1C3320)
private val MoreAccent = Color(0xFF22C10C)
private val MoreDimText = Color.White.copy(alpha = 0.65f)

// ── Reusable focus-aware item ────────────────────────────────────────────────
@Composable
private fun MoreItem(
    icon: ImageVector,
    label: String,
    detail: Color = Color.White,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // The same source is passed to clickable below, so D-pad focus on this row flips isFocused.
    // That drives the fill, border, icon tint and label weight, and with indication = null these
    // are the only focus visuals.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    // Focused rows get a faint accent fill; the others stay transparent so the panel background
    // shows through.
    val bg = if (isFocused) MoreAccent.copy(alpha = 0.14f) else Color.Transparent

    // Modifier order matters here. clip comes before background so the fill follows the 10 dp
    // rounded corners, and padding comes after clickable so the whole padded area takes clicks and
    // focus.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(bg)
            .then(
                if (isFocused) Modifier.border(2.dp, MoreAccent.copy(alpha = 0.65f), RoundedCornerShape(10.dp))
                else Modifier
            )
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // detail tints the icon only while the row is unfocused, at 75% alpha; focus replaces it
        // with MoreAccent.
        Icon(
            icon, null,
            modifier = Modifier.size(22.dp),
            tint = if (isFocused) MoreAccent else detail.copy(alpha = 0.75f),
        )
        Text(
            label,
            color = if (isFocused) Color.White else MoreDimText,
            fontSize = 15.sp,
            fontWeight = if (isFocused) FontWeight.Bold else FontWeight.Normal,
        )
    }
}

// ── Loading screen ──────────────────────────────────────────────────────────
@Composable
internal fun TvLoadingScreen() {
    // Shown while TvState is Loading, until the config effect in TvShell assigns the real state.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            AsyncImage(
                model = R.drawable.weldetor_tv_logo,
                contentDescription = null,
                modifier = Modifier.size(160.dp),
                contentScale = ContentScale.Fit,
            )
            Spacer(Modifier.height(8.dp))
            Text(
                "Football Live TV",
                color = Color.White.copy(alpha = 0.45f),
                fontSize = 13.sp,
            )
            Spacer(Modifier.height(28.dp))
            CircularProgressIndicator(color = PrimaryColor, strokeWidth = 3.dp)
        }
    }
}

// ── Root entry point ────────────────────────────────────────────────────────
@Composable
fun TvShell(
    baseUrlHolder: BaseUrlHolder,
    startDestination: String? = null,
    configViewModel: ConfigViewModel = viewModel(),
) {
    // Assigned by the config-fetch effect below. The Maintenance and SupportGate screens can move
    // it to Main through their callbacks.
    var state by remember { mutableStateOf<TvState>(TvState.Loading) }
    // The three dialog flags are set by the startup-dialog effect and cleared through the
    // callbacks passed to TvMainLayout. They are drawn only while state is Main.
    var showMigrationDialog by remember { mutableStateOf(false) }
    var showNoticeDialog by remember { mutableStateOf(false) }
    var showTelegramDialog by remember { mutableStateOf(false) }
    val context = LocalContext.current
    // Read here so the effect below is keyed on it and reruns when the view model reports the
    // fetch as done.
    val configFetched = configViewModel.configFetched

    // Pick the startup dialog once the config has been fetched
    LaunchedEffect(configFetched) {
        // The effect also runs with the first value, and until the fetch finishes there is no
        // config to judge, so it exits early.
        if (!configViewModel.configFetched) return@LaunchedEffect
        val cfg = ConfigRepository.getConfig()
        // Migration comes first, the notice is checked only when migration is off, and telegram
        // only when neither was chosen, so one dialog opens at startup. For example, with
        // migration false and a blank notice_dialog_text, the telegram checks decide.
        val showMig = MigrationDialogManager.shouldShow(context, cfg)
        showMigrationDialog = showMig
        val showNotice =
            !showMig && cfg.notice_dialog_enabled && cfg.notice_dialog_text.isNotBlank() &&
                    NoticeDialogManager.shouldShow(
                        context, cfg.notice_dialog_interval_hours, cfg.notice_dialog_interval_unit,
                    )
        showNoticeDialog = showNotice
        // showTelegramDialog is left untouched when a higher dialog was chosen. TvMainLayout may
        // raise it later, once the notice is dismissed.
        if (!showMig && !showNotice) {
            val tgShow = cfg.telegram_dialog_enabled && cfg.telegram_url.isNotEmpty() &&
                    TelegramDialogManager.shouldShow(
                        context, cfg.telegram_dialog_interval_hours, cfg.telegram_dialog_interval_unit,
                        cfg.telegram_dialog_token,
                    )
            showTelegramDialog = tgShow
        }
    }

    // Blocked countries
    val ipCountry = configViewModel.ipCountry
    // A comma-separated list of country codes, compared case-insensitively with ipCountry.
    val blockedCountries = configViewModel.config.blocked_countries
    var regionBlocked by remember { mutableStateOf(false) }
    // Keyed on both values, so the check runs again when either arrives or changes. Nothing
    // happens while either one is empty.
    LaunchedEffect(ipCountry, blockedCountries) {
        if (blockedCountries.isNotEmpty() && ipCountry.isNotEmpty()) {
            // Example: "us, gb " becomes [US, GB], and an ipCountry of "gb" matches after
            // uppercasing.
            val list = blockedCountries.split(",").map { it.trim().uppercase() }
            if (ipCountry.uppercase() in list) {
                val cfg = ConfigRepository.getConfig()
                // Without a redirect URL, the task's activities are finished. With one, the flag
                // shows BlockedRegionDialog instead, pointing at that URL.
                if (cfg.blocked_redirect_url.isBlank()) {
                    (context as? Activity)?.finishAffinity()
                } else {
                    regionBlocked = true
                }
            }
        }
    }

    // Drawn over whichever state is showing. Blank config texts fall back to the built-in strings.
    if (regionBlocked) {
        val cfg = ConfigRepository.getConfig()
        val title = cfg.blocked_title.ifBlank { "Not available in your region" }
        val msg = cfg.blocked_message.ifBlank { "This app is not available in your country." }
        val btn = cfg.blocked_button_text.ifBlank { "Download App" }
        BlockedRegionDialog(title, msg, btn, cfg.blocked_redirect_url)
    }

    // Blocked packages: close the app if any of them is installed
    val blockedPackages = configViewModel.config.blocked_packages
    // Runs when blocked_packages changes. A blank value checks nothing.
    LaunchedEffect(blockedPackages) {
        if (blockedPackages.isNotBlank()) {
            val pm: PackageManager = context.packageManager
            // Entries are trimmed and empty pieces dropped, so "a, ,b," yields [a, b].
            val blockedList = blockedPackages.split(",").map { it.trim() }.filter { it.isNotEmpty() }
            for (pkg in blockedList) {
                try {
                    // getPackageInfo throws when the package is not installed, so the catch skips
                    // to the next name. Getting past this call means the package is present.
                    pm.getPackageInfo(pkg, 0)
                } catch (_: Exception) {
                    continue
                }
                // App is installed — finish
                (context as? Activity)?.finishAffinity()
                // One installed match is enough; break stops any further lookups.
                break
            }
        }
    }

    // Fetch the config, apply the API URLs and pick the screen state
    LaunchedEffect(Unit) {
        // Only a successful fetch updates the URL holder and the saved URLs. On failure, the state
        // below is still chosen from whatever getConfig() returns.
        if (configViewModel.fetchConfig()) {
            val cfg = ConfigRepository
            val primary = cfg.getConfig().api_base_url
            val backup = cfg.getConfig().api_backup_url
            // Both URLs are set before state leaves Loading, so the main screens compose only
            // after the holder has them. The SharedPreferences apply() that follows writes the
            // file asynchronously.
            baseUrlHolder.setBaseUrl(primary)
            baseUrlHolder.setBackupUrl(backup)
            // Persist the API URLs
            context.getSharedPreferences("weldetor_config", Context.MODE_PRIVATE)
                .edit()
                .putString("api_base_url", primary)
                .putString("api_backup_url", backup)
                .apply()
        }
        // Maintenance wins over everything else. Main needs force_update false and
        // min_supported_version at most 72, and anything else shows the update screen. Example:
        // maintenance off, force_update false and min 70 give Main, while min 75 or force_update
        // true give Update.
        val cfg = ConfigRepository.getConfig()
        state = when {
            cfg.maintenance_mode -> TvState.Maintenance(cfg.maintenance_message)
            !cfg.force_update && cfg.min_supported_version <= 72 -> TvState.Main
            else -> TvState.Update(
                cfg.apk_download_url,
                cfg.app_update_url,
                cfg.update_message,
                cfg.latestVersionName,
            )
        }
    }

    STVTheme(true, false) {
      // One dark full-screen background sits behind every state.
      Box(Modifier.fillMaxSize().background(Color(0xFF080F08))) {
        // Maintenance and SupportGate get a callback that moves straight to Main.
        // UpdateScreenRoute gets no callback that changes this state.
        when (val s = state) {
            TvState.Loading -> TvLoadingScreen()
            is TvState.Maintenance -> MaintenanceScreen(s.message, { state = TvState.Main })
            is TvState.Update -> UpdateScreenRoute(s.downloadUrl, s.webUrl, s.message, s.versionName)
            TvState.SupportGate -> SupportGateScreen({ state = TvState.Main })
            // The dismiss callbacks take a Boolean, so TvMainLayout can hide a dialog with false
            // and raise the telegram one with true.
            TvState.Main -> TvMainLayout(
                showMigrationDialog = showMigrationDialog,
                onDismissMigration = { showMigrationDialog = it },
                showNoticeDialog = showNoticeDialog,
                onDismissNotice = { showNoticeDialog = it },
                showTelegramDialog = showTelegramDialog,
                onDismissTelegram = { showTelegramDialog = it },
                startDestination = startDestination,
            )
        }
      }
    }
}

// ── TV text dialog ──────────────────────────────────────────────────────────
@Composable
private fun TvTextDialog(title: String, message: String, onDismiss: () -> Unit) {
    // The outside or back dismissal and the Close button both call onDismiss, so callers only need
    // to clear their flag.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text("Close")
            }
        },
        title = { Text(title) },
        text = { Text(message) },
        containerColor = MoreBg,
        titleContentColor = Color.White,
        textContentColor = MoreDimText,
    )
}

// ── More panel (sidebar) ────────────────────────────────────────────────────
@Composable
internal fun TvMorePanel() {
    val ctx = LocalContext.current
    // Read on each composition. Every optional item below, and every dialog, depends on its field
    // being non-empty.
    val cfg = ConfigRepository.getConfig()
    val firstItemFocus = remember { FocusRequester() }

    // Grab focus on first item when panel gains composition
    LaunchedEffect(Unit) {
        // requestFocus throws if no composed item holds the requester yet, for example when all
        // optional items are hidden and only Exit shows. The catch leaves focus where it was.
        try { firstItemFocus.requestFocus() } catch (_: Exception) {}
    }

    // Each flag opens a TvTextDialog: the item's click sets it and the dialog's dismiss clears it.
    var showCopyright by remember { mutableStateOf(false) }
    var showDisclaimer by remember { mutableStateOf(false) }
    var showContact by remember { mutableStateOf(false) }
    var showShare by remember { mutableStateOf(false) }

    if (showCopyright) {
        // The dialog also requires non-empty text, the same condition that shows its item.
        if (cfg.copyright_text.isNotEmpty()) {
            TvTextDialog("Copyright", cfg.copyright_text) { showCopyright = false }
        }
    }
    if (showDisclaimer) {
        if (cfg.disclaimer_text.isNotEmpty()) {
            TvTextDialog("Disclaimer", cfg.disclaimer_text) { showDisclaimer = false }
        }
    }
    // showContact is set only when the mail intent below fails, so this dialog falls back to
    // showing the address as text.
    if (showContact) {
        if (cfg.contact_email.isNotEmpty()) {
            TvTextDialog("Contact Us", cfg.contact_email) { showContact = false }
        }
    }
    if (showShare) {
        if (cfg.app_update_url.isNotEmpty()) {
            // The share text is a fixed first line followed by app_update_url on its own line.
            val shareText = buildString {
                append("⚽ Best Football Live TV App!\n")
                append(cfg.app_update_url)
            }
            TvTextDialog("Share App", shareText) { showShare = false }
        }
    }

    // Only the first item that asks for it gets the initial focus requester
    var firstAssigned = false
    // The first call returns a modifier carrying firstItemFocus and sets firstAssigned. Later
    // calls return a plain Modifier.
    fun firstMod(): Modifier {
        var mod: Modifier = Modifier
        if (!firstAssigned) {
            firstAssigned = true
            mod = mod.focusRequester(firstItemFocus)
        }
        return mod
    }

    // Optional items follow one pattern: an item exists only when its config field is non-empty,
    // and each asks firstMod() for its modifier.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(MoreBg)
            .padding(horizontal = 32.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        item {
            Text(
                "More",
                color = Color.White,
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
            )
        }

        // Telegram
        if (cfg.telegram_url.isNotEmpty()) {
            item {
                MoreItem(
                    icon = Icons.Default.Send,
                    label = "Telegram",
                    modifier = firstMod(),
                ) {
                    // Exceptions from opening the URL are swallowed, so a failing link leaves the
                    // panel as it was.
                    try {
                        ctx.LoadExtarnalUrl(cfg.telegram_url)
                    } catch (_: Exception) { }
                }
            }
        }

        // Live Cricket
        if (cfg.live_cricket_url.isNotEmpty()) {
            item {
                MoreItem(
                    icon = Icons.Default.SportsCricket,
                    label = "Live Cricket",
                    modifier = firstMod(),
                ) {
                    if (cfg.live_cricket_url.isNotEmpty()) {
                        try {
                            ctx.LoadExtarnalUrl(cfg.live_cricket_url)
                        } catch (_: Exception) { }
                    }
                }
            }
        }

        // Live Football
        if (cfg.live_football_url.isNotEmpty()) {
            item {
                MoreItem(
                    icon = Icons.Default.SportsSoccer,
                    label = "Live Football",
                    modifier = firstMod(),
                ) {
                    if (cfg.live_football_url.isNotEmpty()) {
                        try {
                            ctx.LoadExtarnalUrl(cfg.live_football_url)
                        } catch (_: Exception) { }
                    }
                }
            }
        }

        // Update
        if (cfg.app_update_url.isNotEmpty()) {
            item {
                MoreItem(
                    icon = Icons.Default.SystemUpdate,
                    label = "Update App",
                    modifier = firstMod(),
                ) {
                    try {
                        ctx.LoadExtarnalUrl(cfg.app_update_url)
                    } catch (_: Exception) { }
                }
            }
        }

        // Privacy
        if (cfg.privacy_text.isNotEmpty()) {
            item {
                MoreItem(
                    icon = Icons.Default.PrivacyTip,
                    label = "Privacy Policy",
                    modifier = firstMod(),
                ) {
                    try {
                        ctx.LoadExtarnalUrl(cfg.privacy_text)
                    } catch (_: Exception) { }
                }
            }
        }

        // Copyright
        if (cfg.copyright_text.isNotEmpty()) {
            item {
                MoreItem(
                    icon = Icons.Default.Copyright,
                    label = "Copyright",
                    modifier = firstMod(),
                ) {
                    // Sets the flag read above; the dialog appears on the next recomposition.
                    showCopyright = true
                }
            }
        }

        // Disclaimer
        if (cfg.disclaimer_text.isNotEmpty()) {
            item {
                MoreItem(
                    icon = Icons.Default.Info,
                    label = "Disclaimer",
                    modifier = firstMod(),
                ) {
                    showDisclaimer = true
                }
            }
        }

        // Contact
        if (cfg.contact_email.isNotEmpty()) {
            item {
                MoreItem(
                    icon = Icons.Default.Email,
                    label = "Contact Us",
                    modifier = firstMod(),
                ) {
                    try {
                        // ACTION_SENDTO with a mailto: URI targets mail apps. NEW_TASK lets the
                        // start work from a non-Activity context. If no app can handle it,
                        // startActivity throws and the catch shows the address instead.
                        ctx.startActivity(
                            Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + cfg.contact_email))
                                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        )
                    } catch (_: Exception) {
                        showContact = true
                    }
                }
            }
        }

        // Share
        if (cfg.app_update_url.isNotEmpty()) {
            item {
                MoreItem(
                    icon = Icons.Default.Share,
                    label = "Share App",
                    modifier = firstMod(),
                ) {
                    // Opens a text dialog holding the share line, not a system share sheet.
                    showShare = true
                }
            }
        }

        item {
            Spacer(Modifier.height(12.dp))
        }

        // Exit
        item {
            // Exit is always present and gets no firstMod(), so it does not receive the initial
            // focus requester. finishAffinity closes this activity and those below it in the task.
            MoreItem(
                icon = Icons.Default.Close,
                label = "Exit",
            ) {
                (ctx as? Activity)?.finishAffinity()
            }
        }

        item {
            Spacer(Modifier.height(24.dp))
        }
    }
}

// ============================================================================
// MAIN LAYOUT — Sidebar + content navigation
// ============================================================================

@Composable
internal fun TvMainLayout(
    showMigrationDialog: Boolean,
    onDismissMigration: (Boolean) -> Unit,
    showNoticeDialog: Boolean,
    onDismissNotice: (Boolean) -> Unit,
    showTelegramDialog: Boolean,
    onDismissTelegram: (Boolean) -> Unit,
    startDestination: String? = null,
    model: ChannelTabViewModel = viewModel(),
) {
    val ctx = LocalContext.current
    val nav = rememberNavController()
    // The initial sidebar highlight comes from the launch string; see resolveInitialDest below.
    var currentDest by remember { mutableStateOf(resolveInitialDest(startDestination)) }

    // Open the section requested at launch
    LaunchedEffect(startDestination) {
        // LIVE is the NavHost's start destination, so only the other two sections need a
        // navigation. popUpTo(0) clears the stack first, and launchSingleTop avoids a second copy
        // of the target.
        val dest = resolveInitialDest(startDestination)
        currentDest = dest
        when (dest) {
            TvDestination.HIGHLIGHTS -> nav.navigate(AppDestination.HighlightHome) {
                popUpTo(0)
                launchSingleTop = true
            }
            TvDestination.CHANNELS -> nav.navigate(AppDestination.CategoryHome) {
                popUpTo(0)
                launchSingleTop = true
            }
            else -> Unit
        }
    }

    // MigrationDialogHost's dismiss passes false, which clears the flag held in TvShell.
    if (showMigrationDialog) {
        val cfg = ConfigRepository.getConfig()
        MigrationDialogHost(cfg, { onDismissMigration(false) })
    }

    if (showNoticeDialog) {
        val cfg = ConfigRepository.getConfig()
        // On dismissal, the notice is recorded as shown and hidden. The same telegram conditions
        // used in TvShell then decide whether to raise that dialog, so the two appear one after
        // the other rather than together.
        NoticePromoDialog(cfg.notice_dialog_title, cfg.notice_dialog_text) {
            NoticeDialogManager.markShown(ctx)
            onDismissNotice(false)
            // After the notice, the Telegram dialog may follow
            if (cfg.telegram_dialog_enabled && cfg.telegram_url.isNotEmpty() &&
                TelegramDialogManager.shouldShow(
                    ctx, cfg.telegram_dialog_interval_hours, cfg.telegram_dialog_interval_unit,
                    cfg.telegram_dialog_token,
                )
            ) {
                onDismissTelegram(true)
            }
        }
    }
    if (showTelegramDialog) {
        val cfg = ConfigRepository.getConfig()
        // The first callback records never-show for the current token, and the second records a
        // later reminder. Both hide the dialog.
        TelegramPromoDialog(
            cfg.telegram_dialog_text, cfg.telegram_url, cfg.telegram_dialog_token,
            { TelegramDialogManager.markNeverShow(ctx, cfg.telegram_dialog_token); onDismissTelegram(false) },
            { TelegramDialogManager.markLater(ctx); onDismissTelegram(false) },
        )
    }

    ConfigRepository.getConfig()

    Column(modifier = Modifier.fillMaxSize()) {
        // weight(1f) gives this row the column's height. The sidebar takes its own width, a 1 dp
        // divider follows, and the content Box takes the rest.
        Row(modifier = Modifier.weight(1f)) {
            // ── Left sidebar ────
            TvSidebar(currentDest) { dest ->
                currentDest = dest
                // Every TvDestination maps to one top-level route. The when has no else, so a new
                // destination needs a branch here.
                val route: Any = when (dest) {
                    TvDestination.LIVE -> AppDestination.LiveHome
                    TvDestination.HIGHLIGHTS -> AppDestination.HighlightHome
                    TvDestination.CHANNELS -> AppDestination.CategoryHome
                    TvDestination.SEARCH -> AppDestination.Search
                    TvDestination.MORE -> AppDestination.More
                }
                // Sidebar switches replace the whole back stack, so pressing back in a section
                // does not return to the previous section.
                nav.navigate(route) {
                    popUpTo(0)
                    launchSingleTop = true
                }
            }

            Box(
                modifier = Modifier
                    .width(1.dp)
                    .fillMaxHeight()
                    .background(MoreBorder)
            )

            // ── Right content area ──────────────────────────────────────────
            Box(modifier = Modifier.weight(1f).fillMaxHeight()) {
                // Enter and exit transitions are disabled, so switching sections from the sidebar
                // redraws at once.
                NavHost(
                    navController = nav,
                    startDestination = AppDestination.LiveHome,
                    enterTransition = { EnterTransition.None },
                    exitTransition = { ExitTransition.None },
                ) {
                    composable<AppDestination.LiveHome> {
                        TvLiveScreen()
                    }
                    composable<AppDestination.HighlightHome> {
                        TvHighlightScreen()
                    }
                    composable<AppDestination.CategoryHome> {
                        // model is obtained outside the NavHost, so it is not tied to this route's
                        // back-stack entry and keeps its state when the user switches sections.
                        TvChannelScreen(model)
                    }
                    // Playlist detail and search are the phone's screens; they open the player
                    // themselves, as on the phone.
                    composable<AppDestination.PlaylistDetail> { entry ->
                        val route = entry.toRoute<AppDestination.PlaylistDetail>()
                        // Arguments arrive typed through toRoute. Back pops this entry, returning
                        // to Search when the playlist was opened from there.
                        PlaylistDetailScreen(
                            route.name,
                            route.logo,
                            route.m3uUrl,
                            onBack = { nav.popBackStack() },
                        )
                    }
                    composable<AppDestination.Search> {
                        // showBack = false hides the back control because Search is a sidebar
                        // section. Opening a playlist pushes PlaylistDetail on top of it.
                        SearchScreen(
                            onBack = { nav.popBackStack() },
                            showBack = false,
                            onOpenPlaylist = { p ->
                                nav.navigate(AppDestination.PlaylistDetail(p.id, p.name, p.logo, p.m3uUrl))
                            },
                        )
                    }
                    composable<AppDestination.More> {
                        TvMorePanel()
                    }
                }
            }
        }
    }
}

/**
 * Lowercases then trims, so null, blank and unknown values fall back to LIVE. Example: " Channels
 * " gives CHANNELS, and "sports" gives LIVE.
 */
internal fun resolveInitialDest(startDestination: String?): TvDestination =
    when (startDestination?.lowercase()?.trim()) {
        "highlight", "highlights" -> TvDestination.HIGHLIGHTS
        "category", "channel", "categories", "channels" -> TvDestination.CHANNELS
        else -> TvDestination.LIVE
    }
