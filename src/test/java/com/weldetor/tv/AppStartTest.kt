package com.weldetor.tv

import android.app.Activity
import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.Choreographer
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.TextView
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.AndroidUiFrameClock
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.nio.file.Paths
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowServiceManager
import stub.backend.BackendStub

/**
 * Base of the tests that run a job from the app's start: the backend stand-in (stubs/backend) on
 * 127.0.0.1, the app pointed at it through its own settings, the launcher activity under Robolectric.
 * [launch] starts it (big screen: as a TV, following the hand-over to TvActivity), [settle] runs the
 * looper until a condition holds, [texts] reads what is on screen, [capture] writes target/start/<name>.png
 * and .txt. The README's start command is [StartAppTest].
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
abstract class AppStartTest {

    companion object {
        private val crashes = java.util.Collections.synchronizedList(mutableListOf<Pair<String, Throwable>>())

        /** One stand-in per Robolectric sandbox: the app's config object keeps its URL from test to test. */
        val backend: BackendStub by lazy { BackendStub.start(Paths.get("stubs/backend/data")) }

        /** Runs before Robolectric creates the application, which already builds the API clients. */
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            Thread.setDefaultUncaughtExceptionHandler { t, e -> crashes += t.name to e }
            System.setProperty("weldetor.config_url", backend.baseUrl() + "config.json")
            System.setProperty("weldetor.cdn_url", backend.baseUrl())
        }
    }

    protected val context: Context get() = ApplicationProvider.getApplicationContext()

    /** The activity in front after [launch]. */
    protected lateinit var activity: Activity
    protected var controller: ActivityController<Activity>? = null

    @Before
    fun pointAppAtBackend() {
        context.getSharedPreferences("weldetor_config", Context.MODE_PRIVATE).edit()
            .putString("api_base_url", backend.baseUrl()).putString("api_backup_url", "").commit()
        // Robolectric's "credential" service never answers: Credential Manager then takes the provider
        // of the manifest (the sign-in stand-in).
        ShadowServiceManager.setServiceAvailability("credential", false)
        // The device is online (the stand-in is its internet).
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().apply { shadowOf(this).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        // Frames come only as the looper clock moves, so endless animations (spinners, live dots) let it settle.
        ShadowChoreographer.setPaused(true)
        freshComposeDispatchers()
    }

    /**
     * Compose keeps its UI dispatchers (with the Choreographer and their "scheduled" flags) for the
     * whole JVM, while Robolectric gives every test a new Choreographer and drops the old queue: a later
     * test's composition would then never get a frame. Point them at this test's Choreographer.
     */
    private fun freshComposeDispatchers() {
        val dispatcherClass = AndroidUiDispatcher::class.java
        (dispatcherClass.getDeclaredField("currentThread").apply { isAccessible = true }.get(null) as ThreadLocal<*>).remove()
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        for ((name, value) in listOf("choreographer" to Choreographer.getInstance(), "scheduledTrampolineDispatch" to false, "scheduledFrameDispatch" to false)) {
            dispatcherClass.getDeclaredField(name).apply { isAccessible = true }.set(main, value)
        }
        AndroidUiFrameClock::class.java.getDeclaredField("choreographer").apply { isAccessible = true }.set(main.frameClock, Choreographer.getInstance())
    }

    /** Fails the test when an app thread crashed; the next test starts a fresh FirebaseApp on its own application. */
    @After
    fun noCrashes() {
        FirebaseApp.clearInstancesForTest()
        val appCrashes = crashes.toList()
        crashes.clear()
        appCrashes.firstOrNull()?.let { (thread, e) -> throw AssertionError("uncaught in $thread", e) }
    }

    /**
     * Starts the launcher activity (with [intent]'s extras) and follows an activity it hands over to,
     * as MainActivity does to TvActivity on a big screen.
     */
    protected fun launch(bigScreen: Boolean = false, intent: Intent = Intent()): Activity {
        // A new start in the same test ends the activity an earlier launch left, with its windows.
        controller?.pause()?.stop()?.destroy()
        if (bigScreen) {
            RuntimeEnvironment.setQualifiers("+w960dp-h540dp-land-television")
            // A TV reports its mode through UiModeManager too, which the qualifier does not reach.
            shadowOf(context.getSystemService(UiModeManager::class.java)).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION)
        }
        var next: Intent? = Intent(intent).setClass(context, MainActivity::class.java)
        while (next != null) {
            val controller = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup()
            this.controller = controller
            activity = controller.get()
            next = if (activity.isFinishing) shadowOf(activity).nextStartedActivity else null
            // The activity that handed over goes away with its window, as Android ends a finished activity.
            if (next != null) controller.pause().stop().destroy()
        }
        return activity
    }

    /** Lets the looper, its frames and the app's network calls run until [done] holds or [maxMs] passes. */
    protected fun settle(maxMs: Long = 15_000, done: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + maxMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** Waits until [text] is on screen. */
    protected fun settleUntilShown(text: String, maxMs: Long = 15_000): Boolean = settle(maxMs) { text in texts() }

    private fun rootViews(): List<View> = WindowManagerGlobal.getInstance().let { wm ->
        wm.viewRootNames.mapNotNull { wm.getRootView(it) }.filter { it.isShown }
    }

    /** Measures and lays out each window's Compose content, which Robolectric does only on drawing (lazy lists show stale items). */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    protected fun layOut() = rootViews().forEach { root -> composeRoots(root).forEach { it.measureAndLayoutForTest() } }

    /** The texts on screen, in every window (dialogs too): Compose semantics and plain TextViews. */
    protected fun texts(): List<String> {
        val out = mutableListOf<String>()
        // Robolectric lays Compose out for drawing only: draw each window onto a throw-away canvas first.
        rootViews().filter { it.width > 0 && it.height > 0 }.forEach { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }
        fun walk(v: View) {
            when (v) {
                is ViewRootForTest -> v.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).filter { node ->
                    node.layoutInfo.isPlaced && node.boundsInWindow.let { it.right > 0 && it.bottom > 0 && it.left < v.view.width && it.top < v.view.height }
                }.forEach { node ->
                    node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
                    node.config.getOrNull(SemanticsProperties.EditableText)?.let { out += it.text }
                }
                is TextView -> if (v.isShown && v.text.isNotEmpty()) out += v.text.toString()
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        rootViews().forEach(::walk)
        return out
    }

    /** Taps the centre of the (topmost) element showing [text], as a finger would. */
    protected fun tap(text: String) {
        layOut()
        for (root in rootViews().reversed()) {
            val node = composeRoots(root).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
                .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true } ?: continue
            val at = node.boundsInWindow.center
            val t = SystemClock.uptimeMillis()
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                MotionEvent.obtain(t, t + 50, action, at.x, at.y, 0).also { root.dispatchTouchEvent(it) }.recycle()
            }
            settle(500)
            return
        }
        throw AssertionError("\"$text\" is not on screen: ${texts()}")
    }

    /** The next activity the app started, past the notification-permission request the Live tab may make first. */
    protected fun nextStarted(): Intent? = generateSequence { shadowOf(activity).nextStartedActivity }
        .firstOrNull { it.action != "android.content.pm.action.REQUEST_PERMISSIONS" }

    /** Presses Back on the topmost window (a sheet or dialog before the activity). */
    protected fun pressBackOnTopWindow() {
        val top = rootViews().last()
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) top.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        settle(1_000)
    }

    private fun composeRoots(v: View): List<ViewRootForTest> =
        (if (v is ViewRootForTest) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { composeRoots(v.getChildAt(it)) } else emptyList())

    /** Draws the windows (the activity, then dialogs centred over it) into target/start/<name>.png, texts into <name>.txt. */
    protected fun capture(name: String): File {
        val dir = File("target/start").apply { mkdirs() }
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        decor.draw(canvas)
        rootViews().filter { it !== decor }.forEach { v ->
            canvas.save()
            canvas.translate((decor.width - v.width) / 2f, (decor.height - v.height) / 2f)
            v.draw(canvas)
            canvas.restore()
        }
        val png = File(dir, "$name.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(dir, "$name.txt").writeText(texts().joinToString("\n", postfix = "\n"))
        return png
    }
}
