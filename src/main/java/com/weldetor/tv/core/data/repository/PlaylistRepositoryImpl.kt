/*
 * Loads an M3U playlist and an XMLTV programme guide over HTTP for the playlist repository
 * interface, and passes favourites and recently-watched calls through to the preferences store.
 * loadM3u decrypts the given URL, serves a stored copy younger than an hour, or downloads and
 * parses it with parseM3u and stores the result. parseM3u returns the channels plus the guide URL
 * from the header, which callers can hand to fetchEpg. fetchEpg streams the XML through parseXmlTv
 * to map each channel id to the title airing now, and keeps one result in memory for thirty
 * minutes.
 */
package com.weldetor.tv.core.data.repository

import android.util.Xml
import com.weldetor.tv.core.datastore.PlaylistPreferencesDataStore
import com.weldetor.tv.core.model.M3uChannel
import com.weldetor.tv.security.StreamDecryptor
import java.io.BufferedReader
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.xmlpull.v1.XmlPullParser

class PlaylistRepositoryImpl @Inject constructor(
    private val dataStore: PlaylistPreferencesDataStore
) : PlaylistRepository {

    // Last EPG result, reused for the same URL within EPG_TTL_MS
    private var epgCache: Pair<String, Map<String, String>>? = null
    /**
     * Epoch milliseconds of the fetch that filled epgCache; it is set only together with epgCache,
     * after a download that did not throw.
     */
    private var epgCacheTime: Long = 0L

    // ── M3U parser ────────────────────────────────────────────────────────────

    private fun String.attr(name: String): String =
        Regex(name + "=\"([^\"]+)\"", RegexOption.IGNORE_CASE)
            .find(this)?.groupValues?.getOrNull(1) ?: ""

    /** Maps #EXTVLCOPT http-* options into [opts] under their HTTP header names. */
    private fun captureVlcOpt(line: String, opts: MutableMap<String, String>) {
        // Example: "#EXTVLCOPT:http-referrer=abc" gives key "http-referrer" and value "abc",
        // stored as opts["Referer"] = "abc". Keys not listed below, and lines with no value, are
        // ignored.
        if (!line.startsWith("#EXTVLCOPT", ignoreCase = true)) return
        val kv = line.substringAfter(":", "")          // the part after "#EXTVLCOPT:"
        val key = kv.substringBefore("=").trim().lowercase()
        val value = kv.substringAfter("=", "").trim()
        if (value.isEmpty()) return
        when (key) {
            "http-user-agent"  -> opts["User-Agent"] = value
            "http-referrer",
            "http-referer"     -> opts["Referer"] = value
            "http-cookie"      -> opts["Cookie"] = value
            "http-origin"      -> opts["Origin"] = value
        }
    }

    /**
     * Returns the URL with any captured EXTVLCOPT headers appended as
     * pipe-separated, URL-encoded params:
     *   url|User-Agent=...&Referer=...
     */
    private fun String.withOpts(opts: Map<String, String>): String {
        if (opts.isEmpty()) return this
        // A URL that already has a pipe section gets its new params joined with "&" rather than
        // opening a second section.
        val sep = if (contains("|")) "&" else "|"
        // Only values are encoded: for opts {User-Agent="A B"}, "u" becomes "u|User-Agent=A+B".
        return this + sep + opts.entries.joinToString("&") { (k, v) ->
            "$k=${URLEncoder.encode(v, "UTF-8")}"
        }
    }

    /**
     * Returns Pair(channels, epgUrl). EPG is sourced exclusively from
     * `x-tvg-url` / `url-tvg` in the M3U header — no hardcoded fallback.
     */
    private fun parseM3u(content: String): Pair<List<M3uChannel>, String> {
        val channels = mutableListOf<M3uChannel>()
        val lines = content.lines()
        var epgUrl = ""

        // Read EPG URL from the #EXTM3U header line
        if (lines.isNotEmpty() && lines[0].startsWith("#EXTM3U", ignoreCase = true)) {
            // Only the first line is checked, and only when it starts with #EXTM3U; otherwise the
            // guide URL stays empty.
            epgUrl = Regex("""(?:x-tvg-url|url-tvg)="([^"]+)"""", RegexOption.IGNORE_CASE)
                .find(lines[0])?.groupValues?.getOrNull(1) ?: ""
        }

        var i = 0
        while (i < lines.size) {
            val line = lines[i].trim()
            if (line.startsWith("#EXTINF", ignoreCase = true)) {
                // The search starts at index 6, past the "#EXTIN" prefix, so the name is the text
                // after the first comma that follows it. With no comma, the whole line becomes the
                // name.
                val commaIdx = line.indexOf(",", 6)
                val rawName = if (commaIdx == -1) line else line.substring(commaIdx + 1)
                val name = rawName.trim()
                val logo = line.attr("tvg-logo")
                val tvgId = line.attr("tvg-id")
                val groupTitle = line.attr("group-title")
                val tvgChno = line.attr("tvg-chno")

                // Collect any #EXTVLCOPT lines between #EXTINF and the stream URL
                val opts = mutableMapOf<String, String>()
                // Every line starting with "#", and every blank line, up to the next other line is
                // consumed as metadata. Only #EXTVLCOPT lines add to opts.
                var j = i + 1
                while (j < lines.size) {
                    val meta = lines[j].trim()
                    if (meta.startsWith("#") || meta.isEmpty()) {
                        captureVlcOpt(meta, opts)
                        j++
                    } else {
                        break
                    }
                }

                // When metadata runs to the end of the file, no channel is added and scanning
                // resumes at the next line.
                if (j < lines.size) {
                    val url = lines[j].trim()
                    if (url.isNotBlank() && !url.startsWith("#")) {
                        channels.add(M3uChannel(name, logo, url.withOpts(opts), groupTitle, tvgChno, tvgId))
                    }
                    // Scanning resumes after the URL line, so that line is never read as an entry.
                    i = j + 1
                } else {
                    i++
                }
            } else {
                i++
            }
        }
        return Pair(channels, epgUrl)
    }

    // ── XMLTV EPG streaming parser ────────────────────────────────────────────
    //
    // Streams token-by-token with Android's Xml.newPullParser() and captures
    // only the currently-airing programme title per channel.

    private fun parseXmlTv(stream: InputStream, nowMs: Long): Map<String, String> {
        // Start and stop values must be a 14-digit timestamp, a space and a numeric offset such as
        // "+0000". Anything else parses as 0.
        val sdf: DateFormat = SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US)
        val result = mutableMapOf<String, String>()
        try {
            val parser: XmlPullParser = Xml.newPullParser().apply {
                setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
                setInput(BufferedReader(InputStreamReader(stream, Charsets.UTF_8), 8192))
            }
            var currentChannelId = ""
            var currentTitle     = ""
            var startMs          = 0L
            var stopMs           = 0L
            var inProgramme      = false
            var inTitle          = false

            var event = parser.eventType
            while (event != XmlPullParser.END_DOCUMENT) {
                when (event) {
                    XmlPullParser.START_TAG -> when (parser.name) {
                        "programme" -> {
                            // Each programme resets the per-programme state. A stop time that
                            // fails to parse stays 0, so that programme can never count as airing.
                            currentChannelId = parser.getAttributeValue(null, "channel") ?: ""
                            startMs          = runCatching {
                                sdf.parse(parser.getAttributeValue(null, "start") ?: "")?.time ?: 0L
                            }.getOrDefault(0L)
                            stopMs           = runCatching {
                                sdf.parse(parser.getAttributeValue(null, "stop") ?: "")?.time ?: 0L
                            }.getOrDefault(0L)
                            currentTitle     = ""
                            inProgramme      = true
                        }
                        "title" -> if (inProgramme) inTitle = true
                    }
                    XmlPullParser.TEXT ->
                        if (inTitle && currentTitle.isEmpty()) currentTitle = parser.text ?: ""
                    XmlPullParser.END_TAG -> when (parser.name) {
                        "title" -> inTitle = false
                        "programme" -> {
                            // The window includes the start and excludes the stop. If two
                            // programmes for one channel both cover nowMs, the later one in the
                            // file wins.
                            if (currentChannelId.isNotEmpty() &&
                                currentTitle.isNotEmpty() &&
                                startMs <= nowMs && nowMs < stopMs) {
                                result[currentChannelId] = currentTitle
                            }
                            inProgramme = false
                        }
                    }
                }
                event = parser.next()
            }
        } catch (_: Exception) {}
        return result
    }

    // ── Interface implementation ──────────────────────────────────────────────

    override suspend fun loadM3u(m3uUrl: String, forceRefresh: Boolean): Result<Pair<List<M3uChannel>, String>> =
        withContext(Dispatchers.IO) {
            runCatching {
                val url = StreamDecryptor.decrypt(m3uUrl)
                // A decrypted value that does not start with "http" throws here, and runCatching
                // turns it into a failed Result.
                check(url.startsWith("http")) { "Failed to load playlist" }
                // The decrypted URL is the cache key. forceRefresh skips only the read; the fresh
                // download is still written back.
                val cached = if (forceRefresh) null else dataStore.getCachedM3u(url)
                // Example: a copy stored 59 minutes ago is returned; one stored 60 or more minutes
                // ago triggers a download.
                if (cached != null && System.currentTimeMillis() - cached.timestamp < M3U_TTL_MS) {
                    Pair(cached.channels, cached.epgUrl)
                } else {
                    val content = (URL(url).openConnection() as HttpURLConnection).run {
                        connectTimeout = 15_000
                        readTimeout = 30_000
                        setRequestProperty("User-Agent", "WeldetorTV/1.0")
                        // The whole body is read into memory before parsing, unlike the guide,
                        // which is streamed.
                        inputStream.bufferedReader().readText().also { disconnect() }
                    }
                    val parsed = parseM3u(content)
                    dataStore.cacheM3u(url, parsed.first, parsed.second)
                    parsed
                }
            }
        }

    override suspend fun fetchEpg(epgUrl: String): Map<String, String> =
        withContext(Dispatchers.IO) {
            val now = System.currentTimeMillis()
            // Only one guide is kept, so alternating between two guide URLs refetches each time.
            epgCache?.takeIf { (url, _) ->
                url == epgUrl && (now - epgCacheTime) < EPG_TTL_MS
            }?.let { return@withContext it.second }

            // Any network failure gives an empty map and leaves the previous cache entry
            // unchanged.
            runCatching {
                val conn = URL(epgUrl).openConnection() as HttpURLConnection
                conn.connectTimeout = 10_000
                conn.readTimeout = 30_000
                conn.setRequestProperty("User-Agent", "WeldetorTV/1.0")
                val result = parseXmlTv(conn.inputStream, now)
                conn.disconnect()
                // Because parseXmlTv swallows its own errors, a download cut off mid-stream is
                // still cached, holding partial titles for the full TTL.
                epgCache = Pair(epgUrl, result)
                // The cache time is the moment before the download began, not when it finished.
                epgCacheTime = now
                result
            }.getOrElse { emptyMap() }
        }

    override suspend fun toggleFavourite(channelId: String) =
        dataStore.toggleFavourite(channelId)

    override suspend fun addToRecentlyWatched(channelId: String) =
        dataStore.addToRecentlyWatched(channelId)

    override fun getFavourites() = dataStore.favourites
    override fun getRecentlyWatched() = dataStore.recentlyWatched

    companion object {
        /**
         * Thirty minutes for the in-memory guide; one hour for stored playlists.
         */
        private const val EPG_TTL_MS = 1_800_000L
        private const val M3U_TTL_MS = 3_600_000L
    }
}
