package com.weldetor.tv.security

import android.util.Base64
import com.weldetor.tv.core.data.repository.ConfigRepository
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object StreamDecryptor {
    private const val STATIC_L2_B64 = "QElfTDB2RV8k"

    /**
     * Candidates come in this order: NativeKey.safe joined with each non-empty dynamic part from
     * config (none when that base is empty), then KeyProvider.finalKey, then the decoded static
     * string. Empty candidates are skipped later by tryAes.
     */
    private fun candidateSecrets(): List<String> {
        val list = ArrayList<String>(6)
        val base = runCatching { NativeKey.safe }.getOrDefault("")
        for (p in runCatching { ConfigRepository.config.enc_dynamic_parts }.getOrDefault(emptyList())) {
            if (p.isNotEmpty() && base.isNotEmpty()) list.add(base + p)
        }
        list.add(KeyProvider.finalKey)
        list.add(runCatching {
            Base64.decode(STATIC_L2_B64, Base64.DEFAULT).toString(Charsets.UTF_8)
        }.getOrDefault(""))
        return list
    }

    private fun tryAes(cipher: String): String? {
        val raw = runCatching {
            // Spaces are mapped back to '+', which undoes the usual decoding of '+' as a space in
            // URLs.
            Base64.decode(cipher.trim().replace(' ', '+'), Base64.DEFAULT)
        }.getOrNull() ?: return null
        // The first 16 bytes are the IV, so at least one ciphertext byte must follow; for example,
        // 32 decoded bytes give a 16-byte IV and one 16-byte block.
        if (raw.size <= 16) return null
        for (secret in candidateSecrets()) {
            if (secret.isEmpty()) continue
            tryWithSecret(secret, raw)?.let { return it }
        }
        return null
    }

    private fun tryWithSecret(secret: String, raw: ByteArray): String? {
        return runCatching {
            // The AES-256 key is the SHA-256 digest of the secret's UTF-8 bytes, so a secret of
            // any length gives a 32-byte key.
            val key = MessageDigest.getInstance("SHA-256").digest(secret.toByteArray(Charsets.UTF_8))
            val iv = raw.copyOfRange(0, 16)
            val data = raw.copyOfRange(16, raw.size)
            val c = Cipher.getInstance("AES/CBC/PKCS5Padding")
            c.init(Cipher.DECRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(iv))
            val plain = c.doFinal(data).toString(Charsets.UTF_8)
            if (plain.startsWith("http", ignoreCase = true)
                || plain.startsWith("iptv://", ignoreCase = true)
                || plain.startsWith("yacine://", ignoreCase = true)
            ) plain else null
        }.getOrNull()
    }

    fun decrypt(input: String): String {
        if (input.startsWith("http", ignoreCase = true)) return input
        if (input.startsWith("iptv://", ignoreCase = true)) return input
        if (input.startsWith("yacine://", ignoreCase = true)) return input
        tryAes(input)?.let { return it }
        // This last fallback decodes Base64, reverses the text, and decodes Base64 again. A
        // failure at either decode returns the input unchanged.
        return runCatching {
            val decoded = String(Base64.decode(input, Base64.DEFAULT), Charsets.UTF_8)
            val reversed = StringBuilder(decoded).reverse().toString()
            String(Base64.decode(reversed, Base64.DEFAULT), Charsets.UTF_8)
        }.getOrDefault(input)
    }
}
