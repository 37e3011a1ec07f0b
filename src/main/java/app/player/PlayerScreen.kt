/*
 * Plays a stream in a media3 ExoPlayer inside Compose, with the player built, shown and torn down
 * by PlayerContent and attachPlayerView. PlayerContent inflates the player layout, keeps its views
 * in this object's lateinit fields, wires buttons, gestures, buffering and lock UI to them, and
 * loads each new active link from the view model. Media sources come from buildMediaSource, which
 * reads the shared httpDataSourceFactory, so applyRequestHeaders must have run before any source
 * is built. refreshIptvStream repeats that header-then-source step before each stream expiry, and
 * startPlayback sets headers and the active link once per flag. Because the views, factory, track
 * selector and dialog live in one object, a later PlayerContent overwrites what an earlier one
 * stored.
 */
package app.player

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.compose.BackHandler
import androidx.annotation.OptIn
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.dash.DashMediaSource.Factory as DashMediaSourceFactory
import androidx.media3.exoplayer.hls.HlsMediaSource.Factory as HlsMediaSourceFactory
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource.Factory as SsMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.weldetor.tv.R
import com.weldetor.tv.player.IptvMatchResolver
import com.weldetor.tv.player.video.util.TrackSelectionDialog
import com.weldetor.tv.player.viewmodel.PlayerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import java.net.URLDecoder
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume

/** The name the player's helpers (link resolving, fail-over, gestures) use for this object. */
typealias PlayerHelper = PlayerScreen

object PlayerScreen {

    @SuppressLint("UnsafeOptInUsageError")
    @Composable
    fun PlayerContent(
        modifier: Modifier,
        isTablet: Boolean,
        onPip: Boolean,
        isFullscreen: Boolean = false,
        isPortrait: Boolean,
        showControls: Boolean,
        onPipMode: () -> Unit,
        viewModel: PlayerViewModel
    ) {
        val context = LocalContext.current
        val configuration = LocalConfiguration.current
        val isLandscape = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

        val activeLink = viewModel.activeLink

        val isLocked = viewModel.isLocked.collectAsState()

        // Built once per composition and kept across recompositions; the load control keeps 20 to
        // 40 s of media buffered, starts after 1.5 s and, after a rebuffer, waits for 4 s before
        // resuming. The track selector is also stored in trackSelector.
        val player = remember {
            ExoPlayer.Builder(context)
                .setBandwidthMeter(DefaultBandwidthMeter.Builder(context).build())
                .setLoadControl(
                    DefaultLoadControl.Builder()
                        .setBufferDurationsMs(20000, 40000, 1500, 4000)
                        .build()
                )
                .setTrackSelector(DefaultTrackSelector(context).also { trackSelector = it })
                .build()
        }

        // Load the active link into the player whenever it changes
        LaunchedEffect(activeLink) {
            // A null link or an empty URL loads nothing, so the player keeps its current media;
            // the effect's scope is cancelled when activeLink changes or the composable leaves.
            val url = activeLink?.url
            if (!url.isNullOrEmpty()) {
                // ResolveLinkTask runs applyRequestHeaders before it builds a source, so the
                // data source factory exists for the first link too.
                ResolveLinkTask(player, activeLink, context, viewModel).run(this)
            }
        }

        // Releases the player when this composable leaves the composition; the player cannot be
        // used after that.
        DisposableEffect(player) {
            onDispose { player.release() }
        }

        // Show the loading indicator while the player buffers
        LaunchedEffect(player) {
            // The callback reads progressBar and connectingText when it fires, which is after this
            // composition has assigned them further down.
            player.addListener(object : Player.Listener {
                override fun onPlaybackStateChanged(playbackState: Int) {
                    val buffering = playbackState == Player.STATE_BUFFERING
                    progressBar.visibility = if (buffering) View.VISIBLE else View.GONE
                    connectingText.visibility = if (buffering) View.VISIBLE else View.GONE
                }
            })
            // Fall-over to the next link on errors and on long stalls, for as long as the player lives
            player.addListener(PlayerEventListener(player, viewModel))
            LinkRetryCoroutine(player, viewModel).invoke(this)
        }

        // Computed once; true if the UI mode is television or the device reports the television or
        // leanback feature.
        val isTvOrAndroidBox = remember {
            val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as android.app.UiModeManager

            val isTv = uiModeManager.currentModeType == android.content.res.Configuration.UI_MODE_TYPE_TELEVISION
            val isLeanback = context.packageManager.hasSystemFeature(android.content.pm.PackageManager.FEATURE_TELEVISION)
            val packageManager = context.packageManager
            val hasLeanback = packageManager.hasSystemFeature(android.content.pm.PackageManager.FEATURE_LEANBACK)

            isTv || isLeanback || hasLeanback
        }

        val playerView = remember {
            // With a null root the attachToRoot flag has no effect and the inflated root is
            // returned, so the layout's root must be a PlayerView or the cast throws.
            LayoutInflater.from(context).inflate(R.layout.player, null, true) as PlayerView
        }

        // Re-pointed on every recomposition, so the object's helpers always reach this screen's
        // view.
        defaultPlayerView = playerView

        // TV boxes are driven by the remote, so the player view takes focus
        LaunchedEffect(Unit) {
            if (isTvOrAndroidBox) {
                defaultPlayerView.requestFocus()
            }
        }

        // Off TV the controller follows showControls; on TV it is hidden here each time
        // showControls changes.
        LaunchedEffect(showControls) {
            if (showControls && !isTvOrAndroidBox) {
                defaultPlayerView.showController()
            } else {
                defaultPlayerView.hideController()
            }
        }

        // Each id must exist in R.layout.player, otherwise the !! throws; the same views are
        // looked up again on every recomposition.
        volumeLayout = playerView.findViewById(R.id.ly_volume)!!
        brightnessBox = playerView.findViewById(R.id.brightness_box)!!
        volumeBox = playerView.findViewById(R.id.volume_box)!!
        brightnessLayout = playerView.findViewById(R.id.ly_brightness)!!

        volumeIcon = playerView.findViewById(R.id.volume_icon)!!
        brightnessIcon = playerView.findViewById(R.id.brightness_icon)!!
        currentVolume = playerView.findViewById(R.id.current_volume)!!
        currentBrightness = playerView.findViewById(R.id.current_brightness)!!

        btnSettings = playerView.findViewById(R.id.exo_quality)!!
        adjustButton = playerView.findViewById(R.id.ratio_button)!!
        btnCast2 = playerView.findViewById(R.id.cast_icon2)!!
        btnPip = playerView.findViewById(R.id.pip_icon)!!

        progressBar = playerView.findViewById(R.id.pb_player)!!
        connectingText = playerView.findViewById(R.id.tv_connecting)!!

        // Initialize lock UI components
        lockedUI = playerView.findViewById(R.id.locked_ui)!!
        unlockedUi = playerView.findViewById(R.id.unlocked_ui)!!
        unlockButton = playerView.findViewById(R.id.unlock_button)!!

        val back_arrow = playerView.findViewById<ImageView>(R.id.back_arrow)!!
        val episodes = viewModel.linkItems

        // A context that is not an Activity makes the arrow do nothing.
        back_arrow.setOnClickListener(fun(_: View?) {
            // In portrait the screen is left; otherwise the activity goes back to portrait.
            val currentActivity = context as? Activity ?: return
            if (isPortrait) {
                currentActivity.finish()
            } else {
                currentActivity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
            }
        })

        // On phones and tablets outside portrait, back turns the screen to portrait instead of
        // leaving; in portrait or on TV the normal back handling applies.
        BackHandler(enabled = !isTvOrAndroidBox && !isPortrait) {
            (context as? Activity)?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
        }

        // Mute toggle button
        val muteButton = playerView.findViewById<ImageButton>(R.id.mute_button)!!
        // Local to this composition and starts unmuted; toggling sets the player volume to 0 or 1.
        val isMuted = remember { mutableStateOf(false) }

        // Initialize mute button state
        muteButton.setImageResource(
            if (isMuted.value) R.drawable.ic_volume_off_24dp else R.drawable.ic_volume_up_24dp
        )

        muteButton.setOnClickListener {
            isMuted.value = !isMuted.value
            player.volume = if (isMuted.value) 0f else 1f
            muteButton.setImageResource(
                if (isMuted.value) R.drawable.ic_volume_off_24dp else R.drawable.ic_volume_up_24dp
            )
        }

        // Portrait toggle button (replaces fullscreen)
        val portraitButton = playerView.findViewById<ImageButton>(R.id.fullscreen_toggle_button)!!
        val activity = context as? Activity

        portraitButton.setImageResource(R.drawable.ic_baseline_fullscreen_exit_24)
        // isLandscape is read at composition time, so visibility and the click check change only
        // after the configuration changes and this recomposes.
        portraitButton.visibility = if (isLandscape) View.VISIBLE else View.GONE

        // Portrait button click listener
        portraitButton.setOnClickListener(fun(_: View?) {
            if (isLandscape) {
                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
            }
        })

        // One state holder whose value follows isLocked, so the touch listener created once per
        // composition still reads the latest lock.
        val lockedState = rememberUpdatedState(isLocked.value)
        val currentActivity = context as? Activity

        // Volume and Brightness control
        val audioManager = remember { context.getSystemService(Context.AUDIO_SERVICE) as AudioManager }

        // Start from the window's brightness, or half brightness when it follows the system
        val gestureState = remember {
            // takeIf rejects 0 and the negative "follow system" value, so both start at 0.5.
            val brightness = currentActivity?.window?.attributes?.screenBrightness
                ?.takeIf { it > 0f } ?: 0.5f
            GestureState().apply {
                startBrightness = brightness
                this.brightness = brightness
                lastTouchTime = -1L
            }
        }

        // Main-looper handler, so the overlay views are changed on the UI thread.
        val handler = remember { Handler(Looper.getMainLooper()) }
        // Shared with showVolumeOverlay; posting and removing this same instance lets each new
        // gesture restart the hide timer.
        val hideOverlayRunnable = remember {
            Runnable {
                volumeBox.visibility = View.GONE
                brightnessBox.visibility = View.GONE
            }
        }

        // GestureDetector for double-tap
        val gestureDetector = remember {
            GestureDetector(
                context,
                DoubleTapSeekListener(player, handler, hideOverlayRunnable)
            )
        }

        // disable touch handling for tv boxes
        if (!isTvOrAndroidBox) {
            // A new listener is set on each recomposition, but it wraps the remembered detector,
            // gesture state and handler, so no progress is lost.
            playerView.setOnTouchListener(
                SeekGestureListener(
                    gestureDetector,
                    gestureState,
                    player,
                    audioManager,
                    currentActivity,
                    lockedState,
                    handler,
                    hideOverlayRunnable
                )
            )
        }

        val composeView = playerView.findViewById<ComposeView>(R.id.compose_view)!!

        // Content is reset on each recomposition with the current episode list and active link.
        composeView.setContent {
            PlayerControls(episodes, viewModel, activeLink)
        }

        // When locked, only the locked overlay follows the controller's visibility; when unlocked,
        // only the normal controls do.
        playerView.setControllerVisibilityListener(PlayerView.ControllerVisibilityListener { visibility ->
            lockedUI.visibility = if (isLocked.value) visibility else View.GONE
            unlockedUi.visibility = if (isLocked.value) View.GONE else visibility
        })

        // Cycle through the resize modes
        adjustButton.setOnClickListener {
            val modes = listOf(
                AspectRatioFrameLayout.RESIZE_MODE_FIT,
                AspectRatioFrameLayout.RESIZE_MODE_FILL,
                AspectRatioFrameLayout.RESIZE_MODE_ZOOM,
                AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT,
                AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
            )
            // indexOf gives -1 for a mode not in the list, which maps to 0 (FIT); ZOOM at index 2
            // goes to FIXED_HEIGHT, and FIXED_WIDTH at index 4 wraps to FIT.
            val next = (modes.indexOf(defaultPlayerView.resizeMode) + 1) % modes.size
            defaultPlayerView.resizeMode = modes[next]
        }

        // Picture-in-picture needs API 26 or later and the system feature; otherwise the button is
        // hidden.
        btnPip.visibility = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && context.packageManager
                .hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            View.VISIBLE
        } else {
            View.GONE
        }
        btnPip.setOnClickListener { onPipMode() }

        // Set up unlock button click listener
        unlockButton.setOnClickListener {
            // Clearing the lock in the view model changes isLocked, which the controller listener
            // uses to swap the overlays.
            viewModel.setIsLocked(false)
        }

        btnCast2.setOnClickListener(fun(_: View?) {

        })

        lockedUI.setOnClickListener(fun(_: View?) {

        })

        btnSettings.setOnClickListener(fun(_: View?) {
            // The dialog is built by PlayerEventListener once the player is ready.
            val dialog = trackDialog ?: return
            val fragmentManager = (context as? FragmentActivity)?.supportFragmentManager ?: return
            // isAdded stops a second show of the same fragment, which the fragment manager would
            // reject while it is attached.
            if (!dialog.isAdded) dialog.show(fragmentManager, null)
        })

        BackHandler(enabled = false) {
            player.pause()
        }

        LaunchedEffect(player) {
            // attachPlayerView also assigns the player; both set the same player object.
            defaultPlayerView.player = player
        }

        attachPlayerView(modifier, defaultPlayerView, player, isTablet, onPip)
    }

    /**
     * Hides the brightness box so only one overlay is visible, shows the given text, and hides the
     * volume box 700 ms after the last call because each call first removes the pending hide.
     */
    fun showVolumeOverlay(handler: Handler, hideOverlayRunnable: Runnable, volumeLevelText: String) {
        brightnessBox.visibility = View.GONE
        currentVolume.text = volumeLevelText
        volumeIcon.setImageResource(R.drawable.ic_volume_up)
        volumeBox.visibility = View.VISIBLE
        handler.removeCallbacks(hideOverlayRunnable)
        handler.postDelayed(hideOverlayRunnable, 700)
    }

    @OptIn(UnstableApi::class)
    @Composable
    fun attachPlayerView(
        modifier: Modifier,
        playerView: PlayerView,
        player: ExoPlayer,
        isTablet: Boolean,
        onPip: Boolean,
        onRelease: () -> Unit = {},
        keepScreenOn: Boolean = true
    ) {
        // The latest lifecycle owner and onPip are kept in state holders, so the observer
        // registered once reads current values.
        val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)
        val context = LocalContext.current
        val wasPlaying = remember { mutableStateOf(false) }
        val currentOnPip = rememberUpdatedState(onPip)

        // The factory runs once for this AndroidView; later changes to the arguments do not
        // reconfigure the view.
        AndroidView(
            factory = {
                playerView.apply {
                    val parent = playerView.parent
                    if (parent is android.view.ViewGroup) {
                        // A view can have only one parent and adding it again would throw, so it
                        // is detached from any earlier host first.
                        parent.removeView(playerView)
                    }

                    // The controller hides 5000 ms after the last interaction, and a touch on the
                    // view also hides it.
                    controllerShowTimeoutMs = 5000
                    controllerHideOnTouch = true
                    setBackgroundColor(android.graphics.Color.BLACK)
                    useController = true
                    setShowFastForwardButton(false)
                    setShowNextButton(false)
                    setShowPreviousButton(false)
                    setShowRewindButton(false)
                    // The built-in spinner is off because PlayerContent shows its own progress bar
                    // and text while buffering.
                    setShowBuffering(PlayerView.SHOW_BUFFERING_NEVER)
                    // false clears the last frame when the player is reset instead of keeping it
                    // on screen.
                    setKeepContentOnPlayerReset(false)
                    setShowShuffleButton(true)

                    requestFocus()
                }
            },
            modifier = modifier.background(Color.Black, RectangleShape)
        )

        // Pause in the background unless playing picture-in-picture, resume when back
        DisposableEffect(Unit) {
            // On stop, outside picture-in-picture, remembers whether it was playing and pauses; on
            // start, resumes only if it was playing before.
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_STOP -> if (!currentOnPip.value) {
                        wasPlaying.value = player.isPlaying
                        player.pause()
                    }
                    Lifecycle.Event.ON_START -> if (wasPlaying.value) {
                        player.play()
                    }
                    else -> Unit
                }
            }
            val lifecycle = lifecycleOwner.value.lifecycle
            // addObserver replays the events up to the current state, so an ON_START may arrive at
            // once; wasPlaying is still false then, so nothing plays.
            lifecycle.addObserver(observer)
            playerView.player = player
            playerView.keepScreenOn = keepScreenOn

            onDispose {
                lifecycle.removeObserver(observer)
                // Only removes the observer and calls onRelease, which is a no-op by default; the
                // player is released by PlayerContent's own dispose.
                onRelease()
            }
        }
    }

    /**
     * Returns decoded pairs in input order, an empty map when '&' is present but no part has '=',
     * and null when there is neither '&' nor '='. For "a=1&b=x%20y&a=3" the result is {a=3, b=x
     * y}: a later duplicate key replaces the value but keeps its first position.
     */
    fun parseQuery(query: String): LinkedHashMap<String, String>? {
        return if (query.contains("&")) {
            query.split("&")
                .filter { it.contains("=") }
                .associateTo(LinkedHashMap()) { pair ->
                    val rawKey = pair.substringBefore("=")
                    // URLDecoder turns '+' into a space and throws on a bad escape such as "%zz";
                    // in that case the raw text is kept.
                    val key = try {
                        URLDecoder.decode(rawKey, "UTF-8")
                    } catch (e: Throwable) {
                        rawKey
                    }
                    // Only the first '=' separates key from value, so "k=v=w" gives key k and
                    // value "v=w".
                    val rawValue = pair.substringAfter("=")
                    val value = try {
                        URLDecoder.decode(rawValue, "UTF-8")
                    } catch (e: Throwable) {
                        rawValue
                    }
                    key to value
                }
        } else if (query.contains("=")) {
            // A single pair with no '&', decoded the same way as above.
            val rawKey = query.substringBefore("=")
            val key = try {
                URLDecoder.decode(rawKey, "UTF-8")
            } catch (e: Throwable) {
                rawKey
            }
            val rawValue = query.substringAfter("=")
            val value = try {
                URLDecoder.decode(rawValue, "UTF-8")
            } catch (e: Throwable) {
                rawValue
            }
            linkedMapOf(key to value)
        } else null
    }

    // Re-resolves the IPTV stream shortly before it expires and swaps it into the player.
    suspend fun refreshIptvStream(
        player: ExoPlayer,
        ref: IptvMatchResolver.ParsedRef,
        initialExpirySec: Long
    ): Nothing {
        // Loops until the coroutine is cancelled, so the Nothing return type is never reached.
        var expirySec = initialExpirySec
        while (true) {
            val nowMs = System.currentTimeMillis()
            // Wakes 30 s before expiry, with at least 10 s between attempts. For an expiry 300 s
            // ahead the delay is 270 s (270000 ms); for one already past or within 40 s it is 10
            // s.
            val refreshAtMs = (expirySec - nowMs / 1000 - 30).coerceAtLeast(10L) * 1000
            delay(refreshAtMs)
            val result = runCatching {
                // A resolve result that is not a DirectStream fails the cast inside runCatching
                // and is handled like any other failure.
                val direct = IptvMatchResolver.resolve(ref) as IptvMatchResolver.DirectStream
                // Headers are applied before the source is built, because buildMediaSource reads
                // the factory this call replaces.
                applyRequestHeaders(direct.headers)
                val mediaSource = buildMediaSource(direct.url.toUri())
                player.setMediaSource(mediaSource)
                player.prepare()
                player.playWhenReady = true
                direct.expiresAt
            }
            val error = result.exceptionOrNull()
            if (error != null) {
                Log.w("VPLAYER", "iptv silent refresh failed ${ref.provider}:${ref.cid}: ${error.message}")
            }
            // After a failure the next expiry is set 45 s ahead, so the retry runs 15 s later.
            expirySec = result.getOrNull() ?: (System.currentTimeMillis() / 1000 + 45)
        }
    }

    @OptIn(UnstableApi::class)
    fun buildMediaSource(uri: Uri, type: String? = null): MediaSource {
        // Lowercased so the extension checks ignore case; ".m3u" also matches ".m3u8".
        val lowerUrl = uri.toString().lowercase()
        val lowerType = type?.lowercase()

        // --- 1️⃣ HLS FIRST ---
        // Treat as HLS if:
        // - it's explicitly marked of type "hls"
        // - OR no type is given and it matches via the library method
        //   or the URL contains 'm3u8', '.mf' or '.m3u'
        if (lowerType == "hls" ||
            (lowerType == null && (
                Util.inferContentType(uri) == C.CONTENT_TYPE_HLS ||
                    lowerUrl.contains("m3u8") ||
                    lowerUrl.contains(".mf") ||
                    lowerUrl.contains(".m3u")))
        ) {
            // Holds live playback about 3000 ms behind the live edge, adjusting speed between
            // 0.97x and 1.03x to keep that offset.
            val latencyConfig = MediaItem.LiveConfiguration.Builder()
                .setTargetOffsetMs(3000L)
                .setMinPlaybackSpeed(0.97f)
                .setMaxPlaybackSpeed(1.03f)
                .build()

            return MediaItem.Builder()
                .setUri(uri)
                .setLiveConfiguration(latencyConfig)
                .build()
                .let { item ->
                    HlsMediaSourceFactory(httpDataSourceFactory!!).apply {
                        // Chunkless preparation lets HLS prepare from the playlist alone when it
                        // describes the streams, without first fetching media segments.
                        setAllowChunklessPreparation(true)
                        setLoadErrorHandlingPolicy(loadErrorPolicy)
                    }.createMediaSource(item)
                }
        }

        // --- 2️⃣ FALLBACKS (not HLS) ---
        return when (Util.inferContentType(uri)) {
            // DASH and SmoothStreaming use the shared factory but neither the live configuration
            // nor the custom error policy.
            C.CONTENT_TYPE_DASH ->
                DashMediaSourceFactory(httpDataSourceFactory!!)
                    .createMediaSource(MediaItem.fromUri(uri))

            C.CONTENT_TYPE_SS ->
                SsMediaSourceFactory(httpDataSourceFactory!!)
                    .createMediaSource(MediaItem.fromUri(uri))

            else -> {
                // Progressive (.mp4, .ts)
                if (lowerUrl.contains(".mp4") || lowerUrl.contains(".ts")) {
                    // For example, "video.mp4" is inferred as other content and reaches this
                    // branch; an address without a known extension falls through to plain HLS.
                    ProgressiveMediaSource.Factory(
                        httpDataSourceFactory!!,
                        DefaultExtractorsFactory()
                    ).createMediaSource(MediaItem.fromUri(uri))
                } else {
                    // --- 3️⃣ Final fallback: HLS ---
                    HlsMediaSourceFactory(httpDataSourceFactory!!)
                        .apply { setLoadErrorHandlingPolicy(loadErrorPolicy) }
                        .createMediaSource(MediaItem.fromUri(uri))
                }
            }
        }
    }

    // Header keys that carry DRM settings and are never sent as HTTP headers.
    @JvmField
    val drmHeaderKeys = setOf("drmScheme", "drmLicense", "drmKeyId", "drmKey")

    /**
     * Error policy for HLS sources: a failed track is excluded from selection and retryable load
     * errors are retried after a fixed delay.
     */
    @OptIn(UnstableApi::class)
    @JvmField
    val loadErrorPolicy: LoadErrorHandlingPolicy = object : DefaultLoadErrorHandlingPolicy() {
        override fun getFallbackSelectionFor(
            fallbackOptions: LoadErrorHandlingPolicy.FallbackOptions,
            loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo
        ): LoadErrorHandlingPolicy.FallbackSelection? {
            // Each call returns the same track fallback with an exclusion of 300_000L * 1000 =
            // 300,000,000 ms.
            return LoadErrorHandlingPolicy.FallbackSelection(
                LoadErrorHandlingPolicy.FALLBACK_TYPE_TRACK,
                300_000L * 1000
            )
        }

        // Every retryable load error waits 5000 ms before the next attempt.
        override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): Long = 5000
    }

    @OptIn(UnstableApi::class)
    fun applyRequestHeaders(headers: Map<String, String>?) {
        // Standard headers, then the caller's headers without the DRM keys
        val combinedHeaders = mutableMapOf(
            "User-Agent" to "Mozilla/5.0 (Linux; Android 13; M2012K11AI) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/136.0.7103.125 Mobile Safari/537.36",
            "Accept" to "*/*",
            "vcfilter" to "<VCFILTER_KEY>"
        ).apply {
            // Caller headers are put after the standard ones, so a caller's "Accept" or
            // "User-Agent" replaces the default.
            if (headers != null) {
                val filtered = headers.filter { (key, _) -> key !in drmHeaderKeys }
                for ((key, value) in filtered) {
                    put(key, value)
                }
            }
        }

        // Replaces the shared factory with a new one; sources built earlier keep the factory they
        // were built with.
        httpDataSourceFactory = DefaultHttpDataSource.Factory().apply {
            // Allows redirects between http and https, and keeps a POST as POST when following a
            // 302.
            setAllowCrossProtocolRedirects(true)
            setKeepPostFor302Redirects(true)
            setDefaultRequestProperties(combinedHeaders)
        }
    }

    /**
     * Marks the provided video URL as the active link once, applying optional HTTP headers and launching
     * a coroutine that waits for the WebView to finish loading.
     *
     * @param webView The WebView instance used in the Compose UI.
     * @param videoUrl The URL of the video to play.
     * @param headers Optional HTTP request headers to apply before playback.
     */
    @OptIn(UnstableApi::class)
    fun startPlayback(
        webView: WebView?,
        viewModel: PlayerViewModel,
        videoUrl: String,
        referrer: String,
        headers: Map<String, String>?,
        hasStarted: AtomicBoolean
    ) {
        // getAndSet is atomic, so even with concurrent callers only the first call on a given flag
        // proceeds.
        if (hasStarted.getAndSet(true)) {
            return
        }
        // With null headers the current factory is left unchanged.
        if (headers != null) {
            applyRequestHeaders(headers)
        }
        // The referrer and URL are joined with no separator before being set as the active link.
        val refUrl = referrer + videoUrl
        viewModel.updateActiveLink(refUrl)
        // The WebView client is set on the main thread, which WebView requires.
        CoroutineScope(Dispatchers.Main).launch {
            if (webView != null) {
                // Waits until the page finishes, a load error arrives, or 5 s pass, whichever
                // comes first.
                withTimeoutOrNull(5000) { // 5 seconds timeout
                    suspendCancellableCoroutine<Unit> { continuation ->
                        webView.webViewClient = object : WebViewClient() {
                            override fun onPageFinished(view: WebView?, url: String?) {
                                // The isActive check prevents a second resume if the page finishes
                                // after a timeout or after an error has already resumed.
                                if (continuation.isActive) {
                                    continuation.resume(Unit)
                                }
                            }
                            @Deprecated("Deprecated in Java")
                            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                                if (continuation.isActive) {
                                    continuation.resume(Unit) // continue anyway
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Set by PlayerContent on every composition; reading it or any lateinit view below before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var defaultPlayerView: PlayerView

    /**
     * Gesture overlay views, used by showVolumeOverlay and the hide runnable, so PlayerContent
     * must have run first.
     */
    lateinit var volumeLayout: LinearLayout
    lateinit var brightnessLayout: LinearLayout
    lateinit var brightnessBox: LinearLayout
    lateinit var volumeBox: LinearLayout
    lateinit var volumeIcon: ImageView
    lateinit var brightnessIcon: ImageView
    lateinit var currentVolume: TextView
    lateinit var currentBrightness: TextView

    /**
     * Controller buttons that get their click handlers in PlayerContent.
     */
    lateinit var btnSettings: ImageButton
    lateinit var adjustButton: ImageView
    lateinit var btnCast2: ImageButton
    lateinit var btnPip: ImageButton

    /**
     * Shown only while the player reports STATE_BUFFERING.
     */
    lateinit var progressBar: ProgressBar
    lateinit var connectingText: TextView

    // Lock screen UI components
    lateinit var lockedUI: ConstraintLayout
    /**
     * Only one of the two is visible at a time, depending on the lock state.
     */
    lateinit var unlockedUi: ConstraintLayout
    lateinit var unlockButton: ImageView

    @JvmField
    var stateFlag = 0

    @JvmField
    var lastRefreshTime = 0L

    @JvmField
    var retryCount = 0

    @JvmField
    var refreshDeadline: Long = 0

    /**
     * Assigned while the player is built in PlayerContent.
     */
    lateinit var trackSelector: DefaultTrackSelector
    /**
     * Null until set, and while null the settings button does nothing.
     */
    var trackDialog: TrackSelectionDialog? = null

    /**
     * Null until the first applyRequestHeaders call; buildMediaSource reads it each time it builds
     * a source.
     */
    @JvmField
    var httpDataSourceFactory: DefaultHttpDataSource.Factory? = null
}
