package com.weldetor.tv.core.network

import com.weldetor.tv.security.FeedDecryptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Decrypts responses from the feed URL. Only text-like bodies are handled;
 * if the body can't be read the original response is returned, and if it
 * can't be decrypted the original body text is passed through.
 */
class FeedDecryptInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        // The match is made on the request's URL, so a redirect to another URL doesn't change the
        // decision.
        if (!SecureHosts.isFeedUrl(chain.request().url.toString())) return response
        val body = response.body ?: return response

        val contentType = body.contentType()
        val ctype = contentType?.toString()?.lowercase().orEmpty()
        // A body with no content type counts as text.
        val looksText = ctype.isEmpty() || ctype.contains("json") || ctype.contains("text") ||
            ctype.contains("javascript")
        if (!looksText) return response

        // string() reads the body to the end, so the response below is rebuilt with a new body.
        val raw = runCatching { body.string() }.getOrElse { return response }

        // Text that isn't encrypted or fails to decrypt is passed through as is.
        val out = FeedDecryptor.decryptOrNull(raw) ?: raw

        // The original content type is kept, with JSON as the default, and the text is re-encoded
        // as UTF-8.
        return response.newBuilder()
            .body(out.toByteArray(Charsets.UTF_8).toResponseBody(contentType ?: "application/json".toMediaType()))
            .build()
    }
}
