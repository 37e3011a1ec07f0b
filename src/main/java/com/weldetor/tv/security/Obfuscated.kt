/*
 * Holds connection and config strings, each made lazily by XOR-ing a byte array against a key read
 * from NativeKey.feedKeySafe. The active* getters prefer a non-blank trimmed value from
 * ConfigRepository.config and otherwise use the decoded value. The key is read once, on the first
 * decode. Decoded values are cached after first access, while the active* getters are recomputed
 * on every read, so they follow changes to the config.
 */
package com.weldetor.tv.security

import com.weldetor.tv.core.data.repository.ConfigRepository

object Obfuscated {
    private val key: ByteArray by lazy {
        NativeKey.feedKeySafe.toByteArray(Charsets.UTF_8)
    }

    private fun decode(bytes: ByteArray): String {
        if (key.isEmpty()) return ""
        val res = ByteArray(bytes.size)
        for (i in bytes.indices) {
            // The key repeats cyclically: with a 3-byte key, input index 3 is XOR-ed with key[0].
            // An empty key returns before this loop, so the modulo never sees a zero size.
            res[i] = (bytes[i].toInt() xor key[i % key.size].toInt()).toByte()
        }
        return String(res, Charsets.UTF_8)
    }

    val primaryHost: String by lazy {
        decode(ByteArray(0))
    }

    val backupHost: String by lazy {
        decode(ByteArray(0))
    }

    val primaryUrl: String by lazy {
        decode(ByteArray(0))
    }

    val backupUrl: String by lazy {
        decode(ByteArray(0))
    }

    val configOrg: String by lazy {
        decode(ByteArray(0))
    }

    val configMirrorOrg: String by lazy {
        decode(ByteArray(0))
    }

    val feedGuardMarker: String by lazy {
        decode(ByteArray(0))
    }

    val configKey: String by lazy {
        // Placeholder for the XOR-encoded config key
        decode(byteArrayOf(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0))
    }
    /**
     * Any exception while reading or trimming the config field gives the decoded fallback, the
     * same as a blank value does.
     */
    val activeConfigOrg: String get() = runCatching {
        val v = ConfigRepository.config.config_org.trim()
        if (v.isNotEmpty()) v else configOrg
    }.getOrDefault(configOrg)
    val activeConfigMirrorOrg: String get() = runCatching {
        val v = ConfigRepository.config.config_mirror_org.trim()
        if (v.isNotEmpty()) v else configMirrorOrg
    }.getOrDefault(configMirrorOrg)
    val activeDataRepo: String get() = runCatching {
        val v = ConfigRepository.config.data_repo.trim()
        // activeDataRepo falls back to configOrg; it has no decoded value of its own.
        if (v.isNotEmpty()) v else configOrg
    }.getOrDefault(configOrg)
    val activeConfigKey: String get() = runCatching {
        val v = ConfigRepository.config.cfg_key.trim()
        if (v.isNotEmpty()) v else configKey
    }.getOrDefault(configKey)
}
