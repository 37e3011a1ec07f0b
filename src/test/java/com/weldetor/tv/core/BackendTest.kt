package com.weldetor.tv.core

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.FirebaseApp
import com.weldetor.tv.core.data.repository.ConfigRepository
import com.weldetor.tv.core.database.database.AppDatabase
import com.weldetor.tv.core.database.di.DatabaseModule
import com.weldetor.tv.core.network.Api
import com.weldetor.tv.core.network.FeedFallbackApi
import com.weldetor.tv.core.network.di.NetworkModule
import java.nio.file.Paths
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.backend.BackendStub

/**
 * Base of the core tests: the backend stand-in on 127.0.0.1, the app pointed at it through its own
 * settings, and the clients and database built by the app's own modules.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
abstract class BackendTest {
    protected lateinit var backend: BackendStub
    protected val context: Context get() = ApplicationProvider.getApplicationContext()

    private val logging by lazy { NetworkModule.provideLoggingInterceptor() }
    protected val json by lazy { NetworkModule.provideJson() }
    protected val api: Api by lazy {
        val hostSelection = NetworkModule.provideUrlInterceptor(NetworkModule.provideBaseUrlHolder(context))
        NetworkModule.provideNameApi(NetworkModule.provideRetrofit(NetworkModule.provideOkHttpClient(context, logging, hostSelection), json))
    }
    protected val fallbackApi: FeedFallbackApi by lazy { NetworkModule.provideFeedFallbackApi(logging, json) }
    protected val db: AppDatabase by lazy { DatabaseModule.provideDatabase(context) }

    @Before fun startBackend() {
        backend = BackendStub.start(Paths.get("stubs/backend/data"))
        context.getSharedPreferences("weldetor_config", Context.MODE_PRIVATE).edit()
            .putString("api_base_url", backend.baseUrl()).commit()
        System.setProperty("weldetor.config_url", backend.baseUrl() + "config.json")
        System.setProperty("weldetor.cdn_url", backend.baseUrl())
    }

    @After fun stopBackend() {
        db.close()
        backend.stop()
    }

    /** Fetches the config document as the app does at start, running Remote Config's main-thread callbacks. */
    protected fun loadConfig(): Boolean {
        // What the manifest's FirebaseInitProvider does at app start (from the firebase.xml values).
        if (FirebaseApp.getApps(context).isEmpty()) FirebaseApp.initializeApp(context)
        val fetch = GlobalScope.async(Dispatchers.IO) { ConfigRepository.fetch() }
        while (!fetch.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return fetch.getCompleted()
    }

    /** Everything the flow emits, the way a view model collects it. */
    protected fun <T> Flow<T>.all(): List<T> = runBlocking { toList() }
}
