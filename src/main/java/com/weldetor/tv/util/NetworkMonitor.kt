/*
 * Reports whether the device has an internet-capable network as a cold Flow. Each collector
 * registers its own connectivity callback and gets the current state at once, then a fresh reading
 * on each network event. The callback is unregistered when collection ends, and repeated equal
 * values are dropped. currentlyOnline gives a one-off reading through the same check that
 * onAvailable and onLost use.
 */
package com.weldetor.tv.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

@Singleton
class NetworkMonitor @Inject constructor(@ApplicationContext private val context: Context) {

    val isOnline: Flow<Boolean> = callbackFlow {
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java)!!

        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                trySend(isConnected(connectivityManager))
            }

            override fun onLost(network: Network) {
                trySend(isConnected(connectivityManager))
            }

            override fun onCapabilitiesChanged(
                network: Network,
                caps: NetworkCapabilities
            ) {
                // Uses the capabilities of the network that changed rather than the active one, so
                // with two networks up this value can differ from isConnected.
                trySend(caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))
            }
        }

        val request = NetworkRequest.Builder()
            .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .build()

        connectivityManager.registerNetworkCallback(request, callback)
        // Emits the starting state right away, because no callback fires when no matching network
        // exists.
        trySend(isConnected(connectivityManager))
        // Suspends until the collector cancels, then unregisters so the system stops calling back.
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()

    private fun isConnected(manager: ConnectivityManager): Boolean {
        // Returns false when there is no active network or its capabilities cannot be read.
        val network = manager.activeNetwork ?: return false
        val caps = manager.getNetworkCapabilities(network) ?: return false
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    fun currentlyOnline(): Boolean {
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java)!!
        return isConnected(connectivityManager)
    }
}
