package com.weldetor.tv.core.network

import com.weldetor.tv.core.data.repository.ConfigRepository
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/**
 * Re-routes requests whose host is published as dead to the primary origin,
 * and retries a request to the primary origin against the backup edge host
 * when the primary answers with a 5xx or fails with an I/O error.
 */
class EdgeFailoverInterceptor : Interceptor {

    /** Rewrite the request's host to [host] (path + query + everything else kept). */
    private fun toEdge(request: Request, host: String): Request =
        request.newBuilder()
            .url(request.url.newBuilder().host(host).build())
            .build()

    /** Hosts the config has published as dead (trimmed, non-empty). */
    private fun knownDeadHosts(): Set<String> =
        ConfigRepository.getConfig().dead_hosts
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .toSet()

    /** A host we can send to: not blank, no '/' or ' ', and not known dead. */
    private fun sendable(host: String, deadHosts: Set<String>): Boolean =
        host.isNotBlank() && !host.contains('/') && !host.contains(' ') && host !in deadHosts

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // The dead-host list is read once, so every check in this call sees the same set.
        val deadHosts = knownDeadHosts()

        // A request to a known-dead host goes to the primary origin instead.
        val primary = SecureHosts.primaryOrigin
        val primarySendable = sendable(primary, deadHosts)
        // If the primary isn't sendable, a request to a dead host goes out unchanged.
        if (request.url.host in deadHosts && primarySendable) {
            request = toEdge(request, primary)
        }

        // Only a request to the primary origin may be re-routed to the backup,
        // and only when the backup is sendable and differs from the primary.
        if (!primarySendable || request.url.host != primary) {
            return chain.proceed(request)
        }
        val backup = SecureHosts.backupEdge
        if (!sendable(backup, deadHosts) || backup == primary) {
            return chain.proceed(request)
        }

        // Judge and close each attempt's response before trying the next one.
        return try {
            val response = chain.proceed(request)
            // A 4xx is returned as is, and only a 5xx makes the backup get tried.
            if (response.isSuccessful || response.code < 500) {
                response
            } else {
                // The failed response is closed before the chain is used for the next attempt.
                response.close()
                val retry = chain.proceed(toEdge(request, backup))
                if (retry.isSuccessful) {
                    retry
                } else {
                    retry.close()
                    // If the backup also fails, the primary is tried once more and that answer is
                    // returned whatever its code.
                    chain.proceed(request)
                }
            }
        } catch (e: IOException) {
            try {
                // An I/O error on the backup is swallowed, so only the last primary attempt can
                // throw to the caller.
                val retry = chain.proceed(toEdge(request, backup))
                if (retry.isSuccessful) {
                    return retry
                }
                retry.close()
            } catch (_: IOException) {
            }
            chain.proceed(request)
        }
    }
}
