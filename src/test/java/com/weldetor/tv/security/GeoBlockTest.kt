/*
 * Checks GeoBlock.isBlocked against a comma-separated country list and an IP country. Each test
 * first sets the SIM country through Robolectric's TelephonyManager shadow and the JVM default
 * time zone with device(), then asks for a verdict.
 */
package com.weldetor.tv.security

import android.content.Context
import android.telephony.TelephonyManager
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class GeoBlockTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Read when the test instance is built, so restoreZone can put back the JVM-wide default that
     * device() replaces.
     */
    private val savedZone = TimeZone.getDefault()

    @After fun restoreZone() = TimeZone.setDefault(savedZone)

    /**
     * Sets both local signals together, so every verdict after it sees the same SIM country and
     * zone.
     */
    private fun device(sim: String, zone: String) {
        shadowOf(context.getSystemService(TelephonyManager::class.java)).setSimCountryIso(sim)
        TimeZone.setDefault(TimeZone.getTimeZone(zone))
    }

    @Test fun ipAloneBlocksAndEmptyListNeverBlocks() {
        device("", "UTC")
        // The entry " us" carries a space and the IP is lower case, yet "in" still matches the
        // first entry.
        assertTrue(GeoBlock.isBlocked(context, "in, us", "in"))
        // Neither the blank entry nor "x" matches "IN", so the verdict is not blocked.
        assertFalse(GeoBlock.isBlocked(context, " ,x", "IN"))
    }

    @Test fun twoAgreeingSignalsBlockUnlessTheIpIsANeighbour() {
        device("in", "Asia/Kolkata")
        // A SIM of "in" and the Asia/Kolkata zone both point to the listed "IN", so a US IP is
        // still blocked.
        assertTrue(GeoBlock.isBlocked(context, "IN", "US"))
        assertFalse(GeoBlock.isBlocked(context, "IN", "BD"))
        // With UTC only the SIM agrees, and the same US IP now passes.
        device("in", "UTC")
        assertFalse(GeoBlock.isBlocked(context, "IN", "US"))
    }
}
