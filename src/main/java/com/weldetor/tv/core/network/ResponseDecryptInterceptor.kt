package com.weldetor.tv.core.network

import android.content.Context
import android.content.SharedPreferences
import com.weldetor.tv.security.ResponseCrypto
import java.util.UUID
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

/**
 * Decrypts secured responses from our API hosts.
 *
 * Outgoing requests to an API host carry the client's public key as
 * `X-ECDH-Client-Pub` and the session id as `X-ECDH-Session`.
 * The server answers with this envelope:
 *
 *   X-ECDH-Server-Pub:   server public key (base64)
 *   X-ECDH-Nonce:        nonce (base64)
 *   X-ECDH-Sig:          signature of the encrypted body
 *   body:                ciphertext
 *
 * Behavior:
 *   • Non-API host, or any envelope header / body missing: pass through unchanged.
 *   • On any decrypt/signature failure: replace body with an empty body.
 *   • Otherwise: replace body with the decrypted JSON.
 */
class ResponseDecryptInterceptor(private val context: Context) : Interceptor {

    private val prefs by lazy {
        context.getSharedPreferences("weldetor_config", Context.MODE_PRIVATE)
    }

    /** Stable per-install session id sent with requests and used for response decryption. */
    private val sessionId by lazy {
        prefs.getString("ecdh_session_id", null) ?: run {
            val sid = UUID.randomUUID().toString()
            prefs.edit().putString("ecdh_session_id", sid).apply()
            sid
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val req = chain.request()
        if (!SecureHosts.isApiHost(req.url.host)) return chain.proceed(req)

        val newReq = req.newBuilder()
            .header("X-ECDH-Client-Pub", ResponseCrypto.currentPubBase64())
            .header("X-ECDH-Session", sessionId)
            .build()
        val resp = chain.proceed(newReq)

        val serverPub = resp.header("X-ECDH-Server-Pub") ?: return resp
        val nonce = resp.header("X-ECDH-Nonce") ?: return resp
        val sig = resp.header("X-ECDH-Sig") ?: return resp
        val body = resp.body ?: return resp
        val ciphertext = body.string()

        // Reject any ciphertext that arrives without a verifiable signature.
        val serverPem = prefs.getString("server_signing_pubkey_x509", null)
        val sigOk = ResponseCrypto.verifySignature(
            ciphertextB64 = ciphertext,
            sigB64 = sig,
            pubKey = serverPem,
        )
        if (!sigOk) {
            val empty = "".toResponseBody("application/json".toMediaType())
            return resp.newBuilder().body(empty).build()
        }

        val json = ResponseCrypto.decryptGcm(
            serverPubBase64 = serverPub,
            sessionSalt = sessionId.toByteArray(Charsets.UTF_8),
            nonceB64 = nonce,
            ciphertextB64 = ciphertext,
        )
        if (json == null) {
            // Never propagate ciphertext as if it were plaintext — replace body
            // with an empty body.
            val empty = "".toResponseBody("application/json".toMediaType())
            return resp.newBuilder().body(empty).build()
        }
        val plain = json.toByteArray(Charsets.UTF_8)
        val newBody = plain.toResponseBody("application/json".toMediaType())
        return resp.newBuilder().body(newBody).build()
    }
}
