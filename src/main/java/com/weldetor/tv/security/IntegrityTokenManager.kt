/*
 * Requests a Play Integrity token and exposes it as a suspend call that gives null on any failure.
 */
package com.weldetor.tv.security

import android.content.Context
import android.util.Base64
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import java.nio.charset.StandardCharsets
import java.security.SecureRandom
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object IntegrityTokenManager {
    /**
     * The nonce is a timestamp, a dash and 32 hex characters from 16 random bytes, encoded as
     * URL-safe Base64 without line wrapping.
     */
    suspend fun getToken(context: Context): String? = suspendCoroutine { cont ->
        val randomPart = ByteArray(16).also { SecureRandom().nextBytes(it) }
            .joinToString("") { "%02x".format(it) }
        val nonce = Base64.encodeToString(
            "${System.currentTimeMillis()}-$randomPart".toByteArray(StandardCharsets.UTF_8),
            Base64.URL_SAFE or Base64.NO_WRAP
        )
        
        try {
            val client = IntegrityManagerFactory.create(context.applicationContext)
            client.requestIntegrityToken(IntegrityTokenRequest.builder().setNonce(nonce).build())
                .addOnSuccessListener { cont.resume(it.token()) }
                .addOnFailureListener { cont.resume(null) }
        } catch (t: Throwable) {
            // Exceptions thrown while the client is created or the request is sent also resume
            // with null, so the coroutine is always resumed.
            cont.resume(null)
        }
    }
}
