package com.weldetor.tv.player

import android.util.Base64
import com.weldetor.tv.core.network.ApiConfig
import com.weldetor.tv.security.NativeKey
import com.weldetor.tv.security.Obfuscated
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

/**
 * Resolves `iptv://{provider}/{cid}` and legacy `yacine://{cid}` source ids
 * at play time against the resolve backend.
 *
 * Backend response:
 * ```json
 * { "url": "http://host/.../id.ts", "headers": {"User-Agent":"…","Referer":"…"}, "expires_at": 178… }
 * ```
 *
 * Three-tier fallback ladder:
 *
 *   1. **Primary** — edge (`Obfuscated.primaryUrl` + `/v1/iptv/resolve`).
 *   2. **Tail** — VPS (`ApiConfig.baseUrl()`).
 *   3. **Backup** — `Obfuscated.primaryUrl` + `/api/iptv_resolve.php`.
 *
 * Requests to `/api/iptv_resolve.php` carry HMAC-SHA256 signed headers:
 *  - `X-Ts`     — Unix seconds at sign time.
 *  - `X-Sig`    — Base64(HMAC-SHA256(key=NativeKey.feedKeySafe, msg=`GET|{path}|{ts}`))
 *  - `X-Dev-Id` — UUID generated once per process.
 *  - `X-Ver`    — signing scheme version.
 */
object IptvMatchResolver {

    private const val IPTV_SCHEME = "iptv://"
    private const val LEGACY_PROVIDER = "yacine"
    private const val LEGACY_YACINE_SCHEME = "yacine://"

    data class ParsedRef(val provider: String, val cid: Int)

    /**
     * Resolved direct stream URL + the upstream headers the backend
     * said we need (User-Agent, Referer).
     */
    data class DirectStream(
        val url: String,
        val headers: Map<String, String>,
        /** Server-side expiry timestamp, null when omitted or not positive. */
        val expiresAt: Long?,
    )

    /** OkHttp client for resolve requests — 8s connect / 15s read so a
     *  hung socket doesn't stall the play path. */
    private val http: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(8, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .followRedirects(true)
        .build()

    /** Per-process device UUID. Lives in memory only, so a fresh id is
     *  generated on every process start. */
    private val deviceId: String by lazy { UUID.randomUUID().toString() }

    /** HMAC key for signed resolve requests; null when the feed key is
     *  shorter than 8 chars. */
    private val hmacKey: SecretKeySpec? by lazy {
        val material = NativeKey.feedKeySafe
        // A feed key shorter than 8 chars turns off signing for the whole process, because this
        // lazy value is computed only once.
        if (material.length < 8) null
        else SecretKeySpec(material.toByteArray(Charsets.UTF_8), "HmacSHA256")
    }

    /** Resolve endpoint URLs. */
    private val RESOLVER_URL_EDGE: String
        get() = "${Obfuscated.primaryUrl.trimEnd('/')}/v1/iptv/resolve"
    private val RESOLVER_URL_VPS: String
        get() = "${ApiConfig.baseUrl().trimEnd('/')}/api/iptv_resolve.php"
    private val RESOLVER_URL_CR7SUI: String
        get() = "${Obfuscated.primaryUrl.trimEnd('/')}/api/iptv_resolve.php"

    /**
     * Parse `url` if it is our split `iptv://provider/cid` form or the
     * legacy `yacine://N`. Returns null for any other scheme.
     */
    fun parse(url: String): ParsedRef? {
        val trimmed = url.trim()
        return when {
            trimmed.startsWith(IPTV_SCHEME, ignoreCase = true) -> {
                val rest = trimmed.substring(IPTV_SCHEME.length).removePrefix("/")
                val slash = rest.indexOf('/')
                if (slash <= 0) return null
                val provider = rest.substring(0, slash).lowercase()
                // Everything after the first slash must be a whole Int. Both "p/12/x" and a cid
                // above Int.MAX_VALUE give null.
                val cid = rest.substring(slash + 1)
                    .trim()
                    .toIntOrNull()
                    ?: return null
                ParsedRef(provider, cid)
            }
            trimmed.startsWith(LEGACY_YACINE_SCHEME, ignoreCase = true) -> {
                val cid = trimmed
                    .substring(LEGACY_YACINE_SCHEME.length)
                    .trim()
                    .toIntOrNull()
                    ?: return null
                // Legacy ids carry no provider, so they are mapped to LEGACY_PROVIDER and go
                // through the same endpoints.
                ParsedRef(LEGACY_PROVIDER, cid)
            }
            else -> null
        }
    }

    /**
     * Resolve a [ParsedRef] to a [DirectStream], walking the 3-URL
     * ladder until one yields a valid `url` field. Returns the
     * resolved stream, OR throws with a combined diagnostic if
     * ALL three fail.
     */
    suspend fun resolve(ref: ParsedRef): DirectStream = withContext(Dispatchers.IO) {
        // Rung 1 — primary (edge).
        try {
            // Any Throwable here moves to the next rung, including an HTTP error or a backend
            // `error` field. The first rung that succeeds returns straight away.
            val ok = fetchAndParse(RESOLVER_URL_EDGE, ref)
            return@withContext ok
        } catch (t: Throwable) {
            val firstErr = t.message
            // Rung 2 — tail (VPS origin).
            try {
                val ok = fetchAndParse(RESOLVER_URL_VPS, ref)
                return@withContext ok
            } catch (t2: Throwable) {
                val secondErr = t2.message
                // Rung 3 — backup.
                try {
                    val ok = fetchAndParse(RESOLVER_URL_CR7SUI, ref)
                    return@withContext ok
                } catch (t3: Throwable) {
                    val thirdErr = t3.message
                    // This is reached only when all three rungs fail. The message keeps every
                    // rung's cause, but the cause chain keeps only the last one.
                    throw RuntimeException(
                        "iptv_resolve failed: edge=$firstErr; vps=$secondErr; backup=$thirdErr",
                        t3,
                    )
                }
            }
        }
    }

    /**
     * Single-URL helper for the failover ladder. Signs the request with
     * the `X-Ts` / `X-Sig` / `X-Dev-Id` / `X-Ver` headers when the URL
     * targets `/api/iptv_resolve.php`.
     */
    private fun fetchAndParse(baseUrl: String, ref: ParsedRef): DirectStream {
        // The signed path repeats this query word for word. Change both together, or X-Sig covers
        // a different string than the URL that is sent.
        val query = "?provider=${ref.provider}&cid=${ref.cid}"
        val full = baseUrl + query
        // The edge URL ends in /v1/iptv/resolve, so only the VPS and backup rungs are signed.
        val needsSigning = full.contains("/api/iptv_resolve.php")
        val req = Request.Builder()
            .url(full)
            .header("Accept", "application/json")
            .get()
            .apply {
                // If signRequestHeaders returns null, the request is still sent, just without the
                // signed headers.
                if (needsSigning) {
                    signRequestHeaders(
                        method = "GET",
                        path = "/api/iptv_resolve.php?provider=${ref.provider}&cid=${ref.cid}",
                    )?.forEach { (k, v) -> header(k, v) }
                }
            }
            .build()
        http.newCall(req).execute().use { resp ->
            if (!resp.isSuccessful) {
                throw RuntimeException("iptv_resolve HTTP ${resp.code}")
            }
            // A missing body becomes "", which JSONObject rejects. That throw sends the ladder on
            // to the next rung.
            val body = resp.body?.string() ?: ""
            val obj = JSONObject(body)
            // Backend may return `error` instead of `url`; surface it so
            // the failover diagnostic shows the real cause.
            if (obj.has("error")) {
                // `error` is checked before `url`, so a body that has both counts as a failure.
                throw RuntimeException("iptv_resolve: ${obj.optString("error")}")
            }
            val url = obj.optString("url").takeIf { it.isNotEmpty() }
                ?: throw RuntimeException("iptv_resolve: empty url for ${ref.provider}:${ref.cid}")
            val headersObj = obj.optJSONObject("headers")
            val headers = LinkedHashMap<String, String>().apply {
                // Header values go through optString, so values that are not strings are stored in
                // their string form.
                headersObj?.keys()?.forEach { k -> put(k, headersObj.optString(k)) }
            }
            // A missing, null, zero or negative expires_at becomes null. A value that is not
            // numeric makes optLong return 0, which also becomes null.
            val expires = if (obj.has("expires_at") && !obj.isNull("expires_at"))
                obj.optLong("expires_at").takeIf { it > 0L }
            else null
            return DirectStream(url, headers, expires)
        }
    }

    /**
     * Build the HMAC-SHA256 signed headers for `iptv_resolve` requests.
     * Returns null when no HMAC key is available (feed key shorter than
     * 8 chars) or signing fails.
     *
     *     message = "{METHOD}|{PATH}|{TIMESTAMP_SECONDS}"
     */
    private fun signRequestHeaders(method: String, path: String): Map<String, String>? {
        val key = hmacKey ?: return null
        // The timestamp is in whole seconds, e.g. 1700000123456 ms becomes "1700000123".
        val tsSec = (System.currentTimeMillis() / 1000L).toString()
        // Example message: "GET|/api/iptv_resolve.php?provider=p&cid=7|1700000123".
        val msg = "$method|$path|$tsSec"
        val sig = try {
            // A fresh Mac is created on each call because Mac instances are not thread-safe, and
            // resolves can run at the same time on Dispatchers.IO.
            val mac = Mac.getInstance("HmacSHA256")
            mac.init(key)
            val raw = mac.doFinal(msg.toByteArray(Charsets.UTF_8))
            Base64.encodeToString(raw, Base64.NO_WRAP)
        } catch (_: Throwable) {
            return null
        }
        return mapOf(
            "X-Ts" to tsSec,
            "X-Sig" to sig,
            "X-Dev-Id" to deviceId,
            "X-Ver" to "1",
        )
    }
}
