/*
 * Decrypts a Base64 feed payload laid out as a 16-byte IV followed by AES/CBC ciphertext, trying
 * one candidate key after another. Envelope keys are derived on every call from a native string
 * joined with dynamic parts from the app config. The primary and legacy keys come from native
 * strings, are hashed once and are cached. The first key whose plaintext looks like JSON wins, and
 * any failure yields null instead of an exception.
 */
package com.weldetor.tv.security

import android.util.Base64
import com.weldetor.tv.core.data.repository.ConfigRepository
import com.weldetor.tv.core.model.AppConfig
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object FeedDecryptor {
    /**
     * Computed lazily on first use and kept afterwards; a native string shorter than 8 characters
     * gives null, and this key is then skipped.
     */
    private val primaryKeyBytes: ByteArray? by lazy {
        val raw = NativeKey.getFeedKeySafe()
        // SHA-256 yields 32 bytes, so the key is used as AES-256.
        if (raw.length < 8) null else MessageDigest.getInstance("SHA-256").digest(raw.toByteArray(StandardCharsets.UTF_8))
    }
    private val legacyKeyBytes: ByteArray? by lazy {
        val raw = NativeKey.getFeedKeyLegacySafe()
        if (raw.length < 8) null else MessageDigest.getInstance("SHA-256").digest(raw.toByteArray(StandardCharsets.UTF_8))
    }

    // Each key is SHA-256(native part + dynamic part from the app config).
    private fun envelopeKeys(): List<ByteArray> {
        val native = runCatching { NativeKey.getFeedNativePartSafe() }.getOrDefault("")
        // A native part shorter than 4 characters, or a config that cannot be loaded, disables
        // envelope keys entirely.
        if (native.length < 4) return emptyList()
        val cfg: AppConfig.Config = runCatching { ConfigRepository.getConfig() }.getOrNull() ?: return emptyList()
        // The list field is preferred; otherwise the comma string is split, so "a, b,,c" becomes
        // ["a","b","c"].
        val parts = cfg.enc_feed_dynamic_parts.ifEmpty {
            cfg.enc_feed_dynamic_part.split(",").map { it.trim() }.filter { it.isNotEmpty() }
        }
        if (parts.isEmpty()) return emptyList()
        val md = MessageDigest.getInstance("SHA-256")
        // digest() resets the shared MessageDigest after each part; the empty-part check matters
        // because list entries are not filtered.
        return parts.mapNotNull { part ->
            if (part.isEmpty()) null
            else md.digest((native + part).toByteArray(StandardCharsets.UTF_8))
        }
    }

    // Accepts the plaintext only if it looks like JSON.
    private fun tryDecrypt(keyBytes: ByteArray, iv: ByteArray, cipherBytes: ByteArray): String? {
        return try {
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            cipher.init(Cipher.DECRYPT_MODE, SecretKeySpec(keyBytes, "AES"), IvParameterSpec(iv))
            val s = String(cipher.doFinal(cipherBytes), StandardCharsets.UTF_8)
            val trimmed = s.trimStart()
            // A wrong key usually fails on padding, but this check also rejects garbage that
            // happens to unpad; the untrimmed text is returned.
            if (trimmed.startsWith("{") || trimmed.startsWith("[")) s else null
        } catch (_: Throwable) { null }
    }

    fun decryptOrNull(input: String): String? {
        val cleanBase64 = input.trim()
        // Input that already starts with a brace or bracket is treated as not encrypted.
        if (cleanBase64.isEmpty() || cleanBase64[0] == '{' || cleanBase64[0] == '[') return null

        val bytes = try {
            // Spaces are turned back into '+' characters before decoding.
            Base64.decode(cleanBase64.replace(' ', '+'), Base64.DEFAULT)
        } catch (_: Throwable) { return null }

        // At least one byte must follow the IV, so exactly 16 bytes is rejected.
        if (bytes.size <= 16) return null

        // The first 16 bytes are the IV.
        val iv = bytes.copyOfRange(0, 16)
        val cipherBytes = bytes.copyOfRange(16, bytes.size)

        // Envelope keys first, then the primary and legacy native keys
        for (dk in envelopeKeys()) tryDecrypt(dk, iv, cipherBytes)?.let { return it }
        primaryKeyBytes?.let { pk -> tryDecrypt(pk, iv, cipherBytes)?.let { return it } }
        legacyKeyBytes?.let { lk -> tryDecrypt(lk, iv, cipherBytes)?.let { return it } }

        return null
    }
}
