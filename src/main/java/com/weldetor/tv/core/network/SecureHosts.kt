package com.weldetor.tv.core.network

import com.weldetor.tv.core.data.repository.ConfigRepository
import com.weldetor.tv.security.Obfuscated
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Owns the runtime API base URLs plus the union of every host treated as
 * one of our secure API hosts.
 *
 * Source-of-truth precedence:
 *   1. Config `api_base_url`  / `api_backup_url`
 *   2. Config `secure_hosts`                       (explicit allow-list)
 *   3. Hardcoded defaults below (only when nothing else is available)
 */
object SecureHosts {

    /** Hardcoded primary origin. */
    private val HARDCODED_PRIMARY_ORIGIN: String get() = Obfuscated.primaryHost

    /** Hardcoded edge fallback. */
    private val HARDCODED_BACKUP_EDGE: String get() = Obfuscated.backupHost

    val defaultBaseUrl: String get() = Obfuscated.primaryUrl
    val defaultBackupUrl: String get() = Obfuscated.backupUrl

    /** Hardcoded host fallback (origin + edge) used only when the config
     *  yields no usable host. */
    private val HARDCODED_HOSTS: Set<String> get() = setOf(
        Obfuscated.primaryHost,
        Obfuscated.backupHost,
    )

    /** Effective primary origin hostname. */
    val primaryOrigin: String
        get() = ConfigRepository.config.primary_origin.ifBlank { HARDCODED_PRIMARY_ORIGIN }

    /** Effective edge fallback. */
    val backupEdge: String
        get() = ConfigRepository.config.backup_edge.ifBlank { HARDCODED_BACKUP_EDGE }

    // Only the host: a port or a path in the URL would keep isApiHost from matching request hosts.
    private fun String.hostOf(): String =
        (trim().toHttpUrlOrNull() ?: "https://${trim()}".toHttpUrlOrNull())?.host
            ?: trim().removePrefix("https://").removePrefix("http://").trimEnd('/').trim()

    /** Full active host set — explicit secure hosts plus primary and backup hostnames. */
    val apiHosts: Set<String>
        get() {
            val cfg = ConfigRepository.config
            val rtdbDerived = listOf(
                cfg.api_base_url.hostOf(),
                cfg.api_backup_url.hostOf(),
            )
            // Skip entries that look like a serialized JSON array rather than a host.
            val explicit = cfg.secure_hosts
                .map { it.trim() }
                .filter { it.isNotEmpty() && !it.contains('[') && !it.contains('"') && !it.contains(',') }
            val merged = (explicit + rtdbDerived).filter { it.isNotBlank() }.toSet()
            val effective = merged.ifEmpty { HARDCODED_HOSTS }
            return effective.map { it.trim() }.filter { it.isNotBlank() }.toSet()
        }

    /** True when `host` should be treated as one of our secure API hosts. */
    fun isApiHost(host: String): Boolean = host in apiHosts

    fun isFeedUrl(url: String): Boolean =
        apiHosts.any { it.isNotBlank() && url.contains(it) }
}
