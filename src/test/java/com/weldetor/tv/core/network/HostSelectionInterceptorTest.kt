/*
 * Drives the interceptor built by NetworkModule through a plain OkHttp client over two
 * MockWebServers. The primary has one success and then a 503 queued, and the backup has one
 * success, so the first call shows the URL rewrite and the second shows the move to the backup.
 */
package com.weldetor.tv.core.network

import com.weldetor.tv.core.network.di.NetworkModule
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test

/** The API host rule: requests move onto the base URL's scheme, host, port and path; a 5xx tries the backup. */
class HostSelectionInterceptorTest {
    @Test fun keepsSchemePortAndBasePathAndFallsOverToTheBackup() {
        MockWebServer().use { primary ->
            MockWebServer().use { backup ->
                primary.enqueue(MockResponse().setBody("{}"))
                primary.enqueue(MockResponse().setResponseCode(503))
                backup.enqueue(MockResponse().setBody("{}"))
                val holder = BaseUrlHolder(primary.url("/api/v2/").toString()).apply { backupUrl = backup.url("/b/").toString() }
                val client = OkHttpClient.Builder().addInterceptor(NetworkModule.provideUrlInterceptor(holder)).build()
                fun get(url: String) = client.newCall(Request.Builder().url(url).build()).execute().use { it.code }

                // The request's own host is dropped: /live.json lands under the primary's /api/v2/
                // base path with its query kept.
                assertEquals(200, get("https://placeholder.com/live.json?x=1"))
                assertEquals("/api/v2/live.json?x=1", primary.takeRequest().path)
                assertEquals(200, get("https://placeholder.com/channels.json"))
                assertEquals("/api/v2/channels.json", primary.takeRequest().path)
                // The caller sees 200, not the primary's 503, and the backup received the same
                // file under its own /b/ path.
                assertEquals("/b/channels.json", backup.takeRequest().path)
            }
        }
    }
}
