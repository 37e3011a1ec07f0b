/*
 * Decrypts and verifies server responses using one ephemeral P-256 key pair. The client sends its
 * X.509 public key as Base64, then derives a shared AES key by ECDH with the server's public key
 * followed by an HMAC-SHA256 extract-then-expand step, and opens AES-GCM payloads with it. The
 * cached pair is shared by all calls. Decryption must use the same pair whose public key the
 * server saw, so calling freshEphemeralKeypair between sending and decrypting breaks derivation.
 * Failures come back as null or false rather than as exceptions.
 */
package com.weldetor.tv.security

import android.util.Base64
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.Signature
import java.security.interfaces.ECPublicKey
import java.security.spec.ECGenParameterSpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.KeyAgreement
import javax.crypto.Mac
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

object ResponseCrypto {
    private const val DEFAULT_SIGNING_PUBKEY = ""
    /**
     * Guarded by the synchronized methods and replaced every time freshEphemeralKeypair runs.
     */
    private var cachedKeypair: KeyPair? = null

    @Synchronized
    fun freshEphemeralKeypair(): KeyPair {
        val keyGen = KeyPairGenerator.getInstance("EC")
        keyGen.initialize(ECGenParameterSpec("secp256r1"))
        val kp = keyGen.generateKeyPair()
        cachedKeypair = kp
        return kp
    }

    @Synchronized
    fun currentKeypairOrFresh(): KeyPair {
        // The monitor is reentrant, so the nested synchronized call is allowed, and the
        // check-and-create is atomic: two threads can't end up with different pairs.
        return cachedKeypair ?: freshEphemeralKeypair()
    }

    fun currentPubBase64(): String {
        val pub = currentKeypairOrFresh().public
        return Base64.encodeToString(pub.encoded, Base64.NO_WRAP)
    }

    private fun deriveKey(serverPubBase64: String, sessionSalt: ByteArray): ByteArray? {
        return runCatching {
            val kp = currentKeypairOrFresh()
            val serverPubBytes = Base64.decode(serverPubBase64, Base64.NO_WRAP)
            val fact = KeyFactory.getInstance("EC")
            val serverPub = fact.generatePublic(X509EncodedKeySpec(serverPubBytes)) as ECPublicKey

            val ka = KeyAgreement.getInstance("ECDH")
            ka.init(kp.private)
            ka.doPhase(serverPub, true)
            val premaster = ka.generateSecret()

            // An empty salt becomes 32 zero bytes, a hash-length salt as HKDF uses by default.
            val saltForExtract = if (sessionSalt.isEmpty()) ByteArray(32) else sessionSalt
            val extract = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(saltForExtract, "HmacSHA256")) }
            val prk = extract.doFinal(premaster)

            // A single expand block, HMAC(prk, info || 0x01), gives 32 bytes that serve directly
            // as an AES-256 key.
            val expand = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(prk, "HmacSHA256")) }
            expand.update("weldetor-ecdh-v1".toByteArray())
            expand.update(byteArrayOf(1))
            expand.doFinal()
        }.getOrNull()
    }

    fun decryptGcm(serverPubBase64: String, sessionSalt: ByteArray, nonceB64: String, ciphertextB64: String): String? {
        return runCatching {
            // return@runCatching leaves only the lambda, so a failed derivation makes decryptGcm
            // return null.
            val key = deriveKey(serverPubBase64, sessionSalt) ?: return@runCatching null
            val nonce = Base64.decode(nonceB64, Base64.NO_WRAP)
            val cipherBytes = Base64.decode(ciphertextB64, Base64.NO_WRAP)
            val cipher = Cipher.getInstance("AES/GCM/NoPadding")
            // The 128-bit tag is checked in doFinal, so a wrong key or altered ciphertext throws
            // and ends as null.
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), GCMParameterSpec(128, nonce))
            String(cipher.doFinal(cipherBytes), Charsets.UTF_8)
        }.getOrNull()
    }

    fun verifySignature(ciphertextB64: String, sigB64: String, pubKey: String? = null): Boolean {
        // Allow caller-provided override; fall back to builtin default
        val effectiveKey = when {
            !pubKey.isNullOrBlank() -> pubKey!!
            else -> DEFAULT_SIGNING_PUBKEY
        }
        // Without a signing public key the signature is not checked.
        if (effectiveKey.isBlank()) return true
        return runCatching {
            val pubBytes = Base64.decode(effectiveKey, Base64.NO_WRAP)
            val publicKey = KeyFactory.getInstance("EC").generatePublic(X509EncodedKeySpec(pubBytes))
            val verifier = Signature.getInstance("SHA256withECDSA")
            verifier.initVerify(publicKey)
            // The signature covers the decoded ciphertext bytes, not the Base64 text.
            verifier.update(Base64.decode(ciphertextB64, Base64.NO_WRAP))
            verifier.verify(Base64.decode(sigB64, Base64.NO_WRAP))
        }.getOrDefault(false)
    }
}
