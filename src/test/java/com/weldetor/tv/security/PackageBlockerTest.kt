/*
 * Installs one fake package into Robolectric's package manager. It then checks that
 * PackageBlocker.findBlockedApps returns only the listed packages that are installed, each with
 * its label and an icon.
 */
package com.weldetor.tv.security

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PackageBlockerTest {
    @Test fun findsTheListedPackagesThatAreInstalled() {
        val context: Context = ApplicationProvider.getApplicationContext()
        shadowOf(context.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.example.sniffer"
            // nonLocalizedLabel supplies the display name that the test expects back as "Sniffer".
            applicationInfo = ApplicationInfo().apply { packageName = "com.example.sniffer"; nonLocalizedLabel = "Sniffer" }
        })
        // The list has padding, a package that is not installed and empty entries, and only the
        // installed one comes back.
        val found = PackageBlocker.findBlockedApps(context, " com.example.sniffer ,com.example.absent,,")
        assertEquals(listOf("com.example.sniffer" to "Sniffer"), found.map { it.packageName to it.displayName })
        assertNotNull(found[0].icon)
        // A list holding only a space finds nothing.
        assertTrue(PackageBlocker.findBlockedApps(context, " ").isEmpty())
    }
}
