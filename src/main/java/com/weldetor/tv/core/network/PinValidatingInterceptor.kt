package com.weldetor.tv.core.network

import android.util.Base64
import com.weldetor.tv.core.data.repository.ConfigRepository
import okhttp3.Handshake
import okhttp3.Interceptor
import okhttp3.Response
import java.security.MessageDigest
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException

/**
 * Validates the leaf certificate of API-host connections against the pins
 * published per host in the config.
 *
 * Pin format: `sha256/<base64-of-SHA-256(SubjectPublicKeyInfo)>`.
 *
 * When a host has at least one declared pin AND the chain's leaf
 * does NOT match any of them, the request is rejected with
 * `SSLPeerUnverifiedException`.
 */
class PinValidatingInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val host = request.url.host

        // Only the API host is pinned; everything else passes through.
        if (!SecureHosts.isApiHost(host)) return chain.proceed(request)

        // Pins are looked up by the exact host string in the URL.
        val pinned = ConfigRepository.getConfig().tls_pins[host]
        if (pinned.isNullOrEmpty()) {
            // No pins configured for this host — let the request proceed.
            return chain.proceed(request)
        }

        // As a network interceptor the connection is known before the request is sent.
        val connectionHandshake = chain.connection()?.handshake()
        // Here the pin is checked before the request is sent, so a server that doesn't match never
        // gets the request.
        if (connectionHandshake != null) {
            verifyPins(host, pinned, connectionHandshake)
            return chain.proceed(request)
        }

        // As an application interceptor the handshake is read from the response.
        val response = chain.proceed(request)
        // A response with no handshake, such as plain HTTP or a cached answer, has nothing to
        // check and is returned.
        val handshake = response.handshake ?: return response
        try {
            verifyPins(host, pinned, handshake)
        } catch (e: SSLPeerUnverifiedException) {
            // The response is closed before rethrowing so its connection isn't leaked.
            response.close()
            throw e
        }
        return response
    }

    private fun verifyPins(host: String, pinned: Collection<String>, handshake: Handshake) {
        // Only the leaf is checked, and an empty chain or a non-X.509 leaf passes.
        val leaf = handshake.peerCertificates.firstOrNull() as? X509Certificate ?: return

        // The encoded public key is the DER SubjectPublicKeyInfo, which gives the same
        // "sha256/..." form as the configured pins.
        val pin = "sha256/" + Base64.encodeToString(
            MessageDigest.getInstance("SHA-256").digest(leaf.publicKey.encoded),
            Base64.NO_WRAP
        )

        if (pin !in pinned) {
            throw SSLPeerUnverifiedException(
                "PinValidatingInterceptor: config-pin miss for $host (got $pin)"
            )
        }
    }
}
