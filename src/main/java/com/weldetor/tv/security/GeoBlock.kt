/*
 * Decides whether a device sits in a blocked country using the IP country supplied by the caller
 * plus the SIM, network and time zone countries.
 */
package com.weldetor.tv.security

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.TelephonyManager
import java.util.Locale
import java.util.TimeZone

/** Combines multiple geo signals; blocks if any threshold met. */
object GeoBlock {
    /**
     * Only these zones map to a country; any other zone gives an empty time zone signal.
     */
    private val TZ_TO_COUNTRY = mapOf(
        "Asia/Kolkata" to "IN",
        "Asia/Calcutta" to "IN",
        "Asia/Dhaka" to "BD",
        "Asia/Kathmandu" to "NP",
        "Asia/Colombo" to "LK",
        "Asia/Karachi" to "PK",
        "Asia/Thimphu" to "BT",
        "Indian/Maldives" to "MV",
    )
    /**
     * An IP country in this set ends the check as not blocked before any voting.
     */
    private val NEIGHBOR_ALLOWLIST = setOf("BD", "NP", "LK", "BT", "MV", "PK")

    data class Signals(val ip: String, val sim: String, val net: String, val tz: String) {
        val allSignals: List<String> get() = listOf(ip, sim, net, tz)
    }

    @SuppressLint("MissingPermission")
    fun collectSignals(context: Context, ipCountry: String): Signals {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        // Codes are uppercased, and anything that is not two letters becomes empty.
        val sim = tm?.simCountryIso?.uppercase(Locale.US)?.takeIf { it.length == 2 } ?: ""
        val net = tm?.networkCountryIso?.uppercase(Locale.US)?.takeIf { it.length == 2 } ?: ""
        val tz  = TZ_TO_COUNTRY[TimeZone.getDefault().id] ?: ""
        return Signals(ipCountry.uppercase(Locale.US), sim, net, tz)
    }

    fun isBlocked(context: Context, blockedCsv: String, ipCountry: String): Boolean {
        // " in, x ,USA" parses to {"IN"}, since entries that are not two letters are dropped.
        val blocked = blockedCsv.split(",")
            .map { it.trim().uppercase(Locale.US) }
            .filter { it.length == 2 }
            .toSet()
        if (blocked.isEmpty()) return false
        
        val s = collectSignals(context, ipCountry)
        if (s.ip in NEIGHBOR_ALLOWLIST) return false
        
        // Blocked when at least two signals agree on a blocked country, or the IP alone matches.
        return blocked.any { code ->
            val votes = s.allSignals.count { it == code }
            // With blocked {IN}, ip US, sim IN, net "", tz IN there are two votes, so the device
            // is blocked; empty signals never match a two-letter code.
            votes >= 2 || s.ip == code
        }
    }
}
