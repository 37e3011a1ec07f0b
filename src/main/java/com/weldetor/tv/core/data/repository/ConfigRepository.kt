package com.weldetor.tv.core.data.repository

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import com.weldetor.tv.core.model.AppConfig
import com.weldetor.tv.core.network.ApiConfig
import com.weldetor.tv.core.network.FeedDecryptInterceptor
import com.weldetor.tv.security.NativeKey
import com.weldetor.tv.security.Obfuscated
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import okhttp3.CacheControl
import okhttp3.OkHttpClient
import okhttp3.Request
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume

object ConfigRepository {

    /**
     * Holds the default Config until a fetch applies one. Only this object can replace it.
     */
    var config: AppConfig.Config = AppConfig.Config()
        @JvmName("currentConfig") get
        private set

    /** The same value as [config], for the callers that read it as `getConfig()`. */
    fun getConfig(): AppConfig.Config = config

    private val client by lazy {
        OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            // Decrypts the fetched config responses.
            .addInterceptor(FeedDecryptInterceptor())
            .build()
    }

    private val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
    }

    /** Safe accessor for a Remote Config string — returns "" on any error. */
    private fun frcString(key: String): String = try {
        FirebaseRemoteConfig.getInstance().getString(key).trim()
    } catch (e: Throwable) { "" }

    /**
     * Mirror URLs of the config file, built at runtime from the obfuscated org and key values.
     */
    private val FALLBACK_CONFIG_URLS: List<String> get() {
        val configKey = Obfuscated.activeConfigKey
        val configOrg = Obfuscated.activeConfigOrg
        val configMirrorOrg = Obfuscated.activeConfigMirrorOrg
        // The JVM property weldetor.config_url names a config document to try first (tests and
        // the start command point it at the backend stand-in).
        return listOfNotNull(System.getProperty("weldetor.config_url")) + listOf(
            "${ApiConfig.cdnUrl}gh/${configOrg}@main/${configKey}",
            "https://fastly.jsdelivr.net/gh/${configOrg}@main/${configKey}",
            "https://gcore.jsdelivr.net/gh/${configOrg}@main/${configKey}",
            "https://cdn.statically.io/gh/${configOrg}/main/${configKey}",
            "https://raw.githubusercontent.com/${configOrg}/main/${configKey}",
            "https://raw.githubusercontent.com/${configMirrorOrg}/main/${configKey}",
        )
    }

    /**
     * Replaces `api_base_url` / `api_backup_url` when they contain one of the config's
     * dead hosts. A dead URL is replaced by the Remote Config value of the same key, or by
     * the built-in URL when that is blank. Returns [cfg] unchanged when neither URL is affected.
     */
    private fun repairDeadHosts(cfg: AppConfig.Config): AppConfig.Config {
        val dead: List<String> = cfg.dead_hosts
            .map { it.trim() }
            .filter { it.isNotEmpty() }
        if (dead.isNotEmpty()) {
            // contains() is a substring match against the whole URL, not a host comparison.
            val baseDead = dead.any { cfg.api_base_url.contains(it) }
            val backupDead = dead.any { cfg.api_backup_url.contains(it) }
            if (baseDead || backupDead) {
                val freshBase = if (baseDead) {
                    frcString("api_base_url").ifBlank { Obfuscated.primaryUrl }
                } else cfg.api_base_url
                val freshBackup = if (backupDead) {
                    frcString("api_backup_url").ifBlank { Obfuscated.backupUrl }
                } else cfg.api_backup_url
                return cfg.copy(
                    api_base_url = freshBase,
                    api_backup_url = freshBackup,
                )
            }
        }
        return cfg
    }

    /**
     * Fetches the app config JSON from the mirror URLs and the URLs listed in Remote Config.
     *
     * Fallback: if no URL delivers a valid config and Remote Config has an `api_base_url`
     * that differs from the one in `config`, use the Remote Config API URLs.
     *
     * @return true if a config was applied, false otherwise.
     */
    suspend fun fetch(): Boolean = withContext(Dispatchers.IO) {
        val frc = FirebaseRemoteConfig.getInstance()

        frc.setConfigSettingsAsync(remoteConfigSettings {
            // Within this hour, fetchAndActivate serves the cached values instead of fetching
            // again.
            minimumFetchIntervalInSeconds = 3_600L
        })

        val configKey = NativeKey.configKeySafe
        // The empty default makes the key read as blank until a fetch supplies it, which adds no
        // extra URLs.
        frc.setDefaultsAsync(
            mapOf(configKey to "")
        )

        // Give Remote Config at most 6 s to fetch and activate; timeouts and errors are ignored.
        try {
            withTimeout(6_000L) {
                suspendCancellableCoroutine<Unit> { cont ->
                    frc.fetchAndActivate().addOnCompleteListener {
                        // The listener only ends the wait. It skips resuming once the 6 s timeout
                        // has cancelled it, and it ignores whether the fetch succeeded.
                        if (cont.isActive) cont.resume(Unit)
                    }
                }
            }
        } catch (e: Exception) {
            // continue with the cached Remote Config values
        }
        val rawConfigUrl = frc.getString(configKey).trim()

        val configUrls = run {
            // Entries may be split by newlines or commas. Blank and non-http pieces are dropped.
            val frcUrls = if (rawConfigUrl.isBlank()) emptyList<String>() else rawConfigUrl
                .split('\n', ',')
                .map { it.trim() }
                .filter { it.startsWith("http") }
            // Built-in mirrors are tried first. distinct() drops repeats but keeps the first
            // occurrence, so a Remote Config URL that matches a mirror keeps the mirror's place.
            FALLBACK_CONFIG_URLS + frcUrls
        }.distinct()

        for (url in configUrls) {
            try {
                val request = Request.Builder()
                    .url(url)
                    .cacheControl(CacheControl.FORCE_NETWORK)
                    .build()
                client.newCall(request).execute().use { response ->
                    if (response.isSuccessful) {
                        val body = response.body?.string()
                        if (body != null) {
                            val root = json.decodeFromString(AppConfig.serializer(), body)
                            // A config whose status is false is skipped like a failed request, and the
                            // next URL is tried.
                            if (root.status) {
                                // Dead-host repair applies only to a fetched config, never to the
                                // Remote Config fallback below.
                                config = repairDeadHosts(root.config)
                                return@withContext true
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // try next mirror
            }
        }

        // Remote Config fallback: adopt its API URLs when its base URL differs from the current one.
        val frcBase = frcString("api_base_url")
        if (frcBase.startsWith("http") && frcBase.trimEnd('/') != config.api_base_url.trimEnd('/')) {
            val frcBackup = frcString("api_backup_url")
            config = config.copy(
                api_base_url = frcBase,
                api_backup_url = if (frcBackup.startsWith("http")) frcBackup else config.api_backup_url,
            )
            return@withContext true
        }
        false
    }
}
