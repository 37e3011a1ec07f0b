/*
 * Runs the phone entry point of the app, which hands off to TvActivity on big screens and
 * otherwise builds the Compose UI. On a normal launch, onCreate installs the splash screen, asks
 * for notification permission where the OS requires it, stores the screen and match targets from
 * the intent, opens any link extra and composes MainApp. MainApp collects view-model and network
 * state, works out which screen the current route is, and passes all of it, with the activity
 * itself, to MainAppContent inside a forced-dark theme. onNewIntent later updates the same pending
 * fields, and because they are Compose state the running UI recomposes.
 */
package com.weldetor.tv

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.weldetor.tv.core.network.BaseUrlHolder
import com.weldetor.tv.ui.navigation.rememberAppState
import com.weldetor.tv.ui.theme.STVTheme
import com.weldetor.tv.ui.theme.stvBackgroundColor
import com.weldetor.tv.ui.viewnodel.ChannelTabViewModel
import com.weldetor.tv.ui.viewnodel.ConfigViewModel
import com.weldetor.tv.util.LoadExtarnalUrl
import com.weldetor.tv.util.MatchForAppApi
import com.weldetor.tv.util.MyPreference
import com.weldetor.tv.util.NetworkMonitor
import dagger.hilt.android.AndroidEntryPoint
import dev.chrisbanes.haze.HazeState
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * Hilt fills these lateinit fields during super.onCreate, so reading them before that call
     * throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var baseUrlHolder: BaseUrlHolder
    @Inject lateinit var matchForAppApi: MatchForAppApi
    @Inject lateinit var networkMonitor: NetworkMonitor
    @Inject lateinit var preference: MyPreference

    /**
     * Null means no screen was requested. Being Compose state, a value set in onNewIntent reaches
     * the composed UI without restarting it.
     */
    internal var pendingNotifScreen by mutableStateOf<String?>(null)

    /**
     * Zero means no match. onNewIntent only overwrites this with a positive id, so a later intent
     * without an id leaves an earlier pending id in place.
     */
    internal var pendingMatchId by mutableStateOf(0)


    /**
     * Pairs the top bar's leading icon with its click handler. Because the class is sealed, the
     * when in StvTopBar covers both subclasses without an else branch.
     */
    sealed class TopBarLeading(val onClick: () -> Unit) {
        class Menu(onClick: () -> Unit) : TopBarLeading(onClick)
        class Back(onClick: () -> Unit) : TopBarLeading(onClick)
    }

    @Composable
    private fun MainApp(
        channelTabVm: ConfigViewModel = hiltViewModel(),
        channelViewModel: ChannelTabViewModel = hiltViewModel()
    ) {
        val appState = rememberAppState()
        val hazeState = remember { HazeState() }
        val scope = rememberCoroutineScope()
        val context = LocalContext.current
        val drawerState = rememberDrawerState(DrawerValue.Closed)

        // The category flag needs both a selected category and a matching route, so a CategoryHome
        // route with no selected category gives false.
        val selectedCategory by channelViewModel.selectedCategory.collectAsStateWithLifecycle()
        // Screen flags derived from the current route
        val isCategoryScreen = selectedCategory != null &&
            appState.getCurrentDestination()?.route?.contains("CategoryHome") == true
        val isLiveScreen = appState.getCurrentDestination()?.route?.contains("LiveHome") == true
        // A null destination or route makes the chain yield null, and == true turns that into
        // false.
        val isStandingsOrFollowing = appState.getCurrentDestination()?.route
            ?.let { it.contains("StandingsHome") || it.contains("FollowingHome") } == true

        val country = channelTabVm.country
        val configData = channelTabVm.config
        // Seeding with currentlyOnline() gives the first frame the real status instead of a
        // default before the flow emits.
        val isOnline = networkMonitor.isOnline
            .collectAsStateWithLifecycle(initialValue = networkMonitor.currentlyOnline())
        // These dialog and offline flags survive recomposition but reset when the activity is
        // recreated, because remember is not saved across configuration changes.
        val showMigration = remember { mutableStateOf(false) }
        val showNotice = remember { mutableStateOf(false) }
        val showTelegram = remember { mutableStateOf(false) }
        val wasOffline = remember { mutableStateOf(false) }

        // The theme is fixed to dark with dynamic colour off, whatever the system setting.
        val darkTheme = true
        val dynamicColor = false

        STVTheme(
            darkTheme = darkTheme,
            dynamicColor = dynamicColor
        ) {
            MainAppContent(
                appState,
                context,
                this@MainActivity,
                scope,
                channelTabVm,
                country,
                isOnline,
                showMigration,
                showNotice,
                showTelegram,
                wasOffline,
                drawerState,
                configData,
                isCategoryScreen,
                isStandingsOrFollowing,
                isLiveScreen,
                hazeState,
                channelViewModel
            )
        }
    }

    /**
     * Lays out a static scaffold: a menu top bar with no action, the bottom navigation on tab 0
     * with a no-op handler, and an empty body. The transparent container lets the Box background
     * show through.
     */
    @Composable
    private fun PreviewMainApp() {
        val hazeState = remember { HazeState() }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(stvBackgroundColor)
        ) {
            STVTheme {
                Scaffold(
                    topBar = { StvTopBar(leading = TopBarLeading.Menu {}) },
                    bottomBar = { GlassmorphicBottomNavigation(hazeState = hazeState, index = 0, onTabSelected = {}) },
                    containerColor = Color.Transparent
                ) { }
            }
        }
    }


    /**
     * Shows the refresh action only when showAction is true, and enables it only when dostShow is
     * true. With showAction true and dostShow left at its default, the button appears but is
     * disabled. The title slot stays empty when title is null.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    internal fun StvTopBar(
        leading: TopBarLeading,
        title: String? = null,
        showAction: Boolean = false,
        onAction: () -> Unit = {},
        dostShow: Boolean = false
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            TopAppBar(
                title = { if (title != null) Text(text = title) },
                navigationIcon = {
                    IconButton(onClick = leading.onClick) {
                        Icon(
                            imageVector = when (leading) {
                                is TopBarLeading.Menu -> Icons.Filled.Menu
                                is TopBarLeading.Back -> Icons.AutoMirrored.Filled.ArrowBack
                            },
                            contentDescription = null
                        )
                    }
                },
                actions = {
                    if (showAction) {
                        IconButton(onClick = onAction, enabled = dostShow) {
                            Icon(imageVector = Icons.Filled.Refresh, contentDescription = null)
                        }
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
            )
            // Draws a faint line at 12 percent white to separate the transparent bar from the
            // content under it.
            HorizontalDivider(thickness = 0.8.dp, color = Color.White.copy(alpha = 0.12f))
        }
    }

    // The match id may arrive as an int extra or as a numeric string extra.
    private fun readMatchIdExtra(intent: Intent): Int {
        // A stored int of 0 looks the same as a missing extra, so the string form is tried next.
        // If the extra is the string "42", getIntExtra returns the default 0 and parsing gives 42.
        // A string such as "abc" ends as 0.
        val fromInt = intent.getIntExtra("match_id", 0)
        if (fromInt != 0) return fromInt
        val fromStr = intent.getStringExtra("match_id")
        return fromStr?.toIntOrNull() ?: 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Big screens are handed over to TvActivity, forwarding the screen, link and match id extras.
        if (RouterActivity.isBigScreen(this, intent)) {
            // super.onCreate must still run before finishing, but the splash screen and
            // edge-to-edge setup are skipped because this activity shows nothing.
            super.onCreate(savedInstanceState)
            val tvIntent = Intent(this, TvActivity::class.java).apply {
                val screen = getIntent().getStringExtra("screen")
                if (screen != null) putExtra("screen", screen)
                val link = getIntent().getStringExtra("link")
                if (link != null) putExtra("link", link)
                // The match id is always forwarded as an int, 0 when absent, so TvActivity gets
                // one form whether the source was an int or a string.
                putExtra("match_id", readMatchIdExtra(getIntent()))
            }
            startActivity(tvIntent)
            finish()
            return
        }
        // The androidx splash API must be installed before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices skip the
        // request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0)
            }
        }
        // Targets requested by the launching intent, handled once the UI is composed.
        pendingNotifScreen = intent.getStringExtra("screen")
        // On recreation savedInstanceState is non-null and the same launch intent is delivered
        // again, so the match id and link are not handled a second time. The screen extra is still
        // read again each time.
        pendingMatchId = if (savedInstanceState == null) readMatchIdExtra(intent) else 0
        if (savedInstanceState == null) intent.getStringExtra("link")?.takeIf { it.isNotEmpty() }?.let { LoadExtarnalUrl(it) }

        // Draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContent {
            MainApp()
        }
    }

    /**
     * Unlike onCreate, this path opens the link and takes the match id without checking saved
     * state. It also does not call setIntent, so getIntent() keeps returning the launch intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.getStringExtra("link")?.takeIf { it.isNotEmpty() }?.let { LoadExtarnalUrl(it) }
        // This assignment runs even when the extra is absent, which clears a pending screen to
        // null.
        pendingNotifScreen = intent.getStringExtra("screen")
        val mid = readMatchIdExtra(intent)
        if (mid > 0) pendingMatchId = mid
    }
}
