/*
 * Holds Compose-observable app config and two country guesses for the UI. On creation it works out
 * a device country on the IO dispatcher from the SIM, then the network, then the default locale.
 * fetchConfig loads the remote config through ConfigRepository and refreshes the config snapshot.
 * It then looks up a country by IP, using the service URLs listed in that config and a one-day
 * SharedPreferences cache. configFetched turns true only after both steps finish.
 */
package com.weldetor.tv.ui.viewnodel

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.telephony.TelephonyManager
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.weldetor.tv.core.data.repository.ConfigRepository
import com.weldetor.tv.core.model.AppConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

@HiltViewModel
class ConfigViewModel @Inject constructor(app: Application) : AndroidViewModel(app) {

    /**
     * Upper-case two-letter code from the device; it stays empty if no source passes the length
     * check.
     */
    var country by mutableStateOf("") ; private set
    var ipCountry by mutableStateOf("") ; private set
    var config: AppConfig.Config by mutableStateOf(ConfigRepository.config) ; private set
    /**
     * Set only at the end of fetchConfig, after the config and the IP lookup are both done.
     */
    var configFetched by mutableStateOf(false) ; private set

    /**
     * Each URL tried can wait up to 8 seconds to connect and 8 more to read.
     */
    private val httpClient = OkHttpClient.Builder()
        .connectTimeout(8, TimeUnit.SECONDS)
        .readTimeout(8, TimeUnit.SECONDS)
        .build()

    init {
        viewModelScope.launch(Dispatchers.IO) { detectCountry() }
    }

    @SuppressLint("MissingPermission")
    private fun detectCountry() {
        val tm = getApplication<Application>().getSystemService(TelephonyManager::class.java)
        // The return inside the inline let leaves detectCountry, so the first source giving
        // exactly two letters wins.
        tm?.simCountryIso?.uppercase(Locale.US)?.takeIf { it.length == 2 }?.let { country = it; return }
        tm?.networkCountryIso?.uppercase(Locale.US)?.takeIf { it.length == 2 }?.let { country = it; return }
        Locale.getDefault().country.uppercase(Locale.US).takeIf { it.length == 2 }?.let { country = it }
    }

    private suspend fun detectIpCountry(): Unit = withContext(Dispatchers.IO) {
        val prefs    = getApplication<Application>().getSharedPreferences("geo_cache", Context.MODE_PRIVATE)
        val cached   = prefs.getString("last_ip_country", null)
        val cachedAt = prefs.getLong("last_ip_country_at", 0L)
        // Reuse a cached country for up to a day while nothing has been detected yet
        if (!cached.isNullOrBlank() && System.currentTimeMillis() - cachedAt < 24*3600*1000L && ipCountry.isBlank())
            ipCountry = cached

        val cfg         = ConfigRepository.config
        val jsonField   = cfg.country_api_field.trim()
        // Ordered set with the comma-separated entries first, then the single URL; a duplicate
        // keeps its first position, e.g. "a, ,b" plus "a" gives [a, b].
        val urlQueue    = linkedSetOf<String>().also { t ->
            cfg.country_api_urls.split(",")
                .asSequence()
                .map { it.trim() }
                .filter { s: String -> !s.isBlank() }
                .forEach { s: String -> t += s }
            cfg.country_api_url.trim().takeIf { s: String -> !s.isBlank() }?.let { t += it }
        }

        // Stops at the first URL that yields a two-letter code; the fixed fallback URL is read as
        // plain text.
        val detected = urlQueue.firstNotNullOfOrNull { url -> tryIpLookup(url, jsonField) }
            ?: tryIpLookup("https://ipapi.co/country/", "")
        // If every lookup fails, ipCountry keeps any cached value and the cache is not touched.
        detected?.let { code ->
            ipCountry = code
            prefs.edit().putString("last_ip_country", code)
                .putLong("last_ip_country_at", System.currentTimeMillis()).apply()
        }
    }

    private fun tryIpLookup(url: String, jsonField: String): String? = try {
        httpClient.newCall(
            Request.Builder().url(url)
                .header("Accept",     "application/json, text/plain, */*")
                .header("User-Agent", "Mozilla/5.0")
                .build()
        ).execute().let { resp ->
            val body = resp.body?.string()?.trim() ?: ""
            // A body starting with "<" is taken as an HTML page, not a code.
            if (!resp.isSuccessful || body.startsWith("<")) null
            else {
                // An empty field means the whole body is the code; otherwise e.g. {"cc":"de"} with
                // field cc gives DE. Network or JSON errors reach the catch and give null.
                val code = if (jsonField.isEmpty()) body.uppercase(Locale.US)
                else JSONObject(body).optString(jsonField, "").uppercase(Locale.US)
                code.takeIf { it.length == 2 }
            }
        }
    } catch (_: Exception) { null }

    suspend fun fetchConfig(): Boolean {
        val ok = ConfigRepository.fetch()
        // Copied even when the fetch fails, so the snapshot matches whatever the repository now
        // holds.
        config = ConfigRepository.config
        // Runs after the fetch so the lookup URLs come from the refreshed config.
        detectIpCountry()
        configFetched = true
        // Reports only the config fetch; a failed IP lookup does not change the result.
        return ok
    }
}
