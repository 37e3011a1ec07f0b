/*
 * Reports whether the device looks rooted by running four checks in order: known su binary paths,
 * Magisk and KernelSU directories, test-keys build tags, and running su -c id. It stops at the
 * first check that succeeds. The cheap file checks come first, so the su process is started only
 * when all of them fail.
 */
package com.weldetor.tv.security

import util.ProcessWaiter
import android.os.Build
import java.io.File
import java.util.concurrent.TimeUnit

object RootDetector {

    fun isRooted(): Boolean {
        return checkSuPaths() || checkMagisk() || checkTestKeys() || checkSuExec()
    }

    private fun checkSuPaths(): Boolean {
        val suPaths = arrayOf(
            "/system/bin/su",
            "/system/xbin/su",
            "/sbin/su",
            "/system/su",
            "/system/bin/.ext/.su",
            "/system/usr/we-need-root/su-backup",
            "/data/local/xbin/su",
            "/data/local/bin/su",
            "/data/local/su",
            "/su/bin/su"
        )
        return suPaths.any { File(it).exists() }
    }

    private fun checkMagisk(): Boolean {
        val magiskPaths = arrayOf(
            "/data/adb/magisk",
            "/data/adb/ksu",
            "/sbin/.magisk",
            "/cache/.disable_magisk"
        )
        return magiskPaths.any { File(it).exists() }
    }

    private fun checkTestKeys(): Boolean {
        // Build.TAGS may be null; the safe call plus == true treats null as not rooted.
        return Build.TAGS?.contains("test-keys") == true
    }

    private fun checkSuExec(): Boolean {
        // exec throws when no su binary can be run, and runCatching turns that, or any other
        // failure, into false.
        return runCatching {
            val process = Runtime.getRuntime().exec(arrayOf("su", "-c", "id"))
            ProcessWaiter.waitFor(process, TimeUnit.MILLISECONDS)
            // Only the first line of output is read; uid=0 in it means su ran the command as root.
            val result = process.inputStream.bufferedReader().readLine() ?: ""
            process.destroy()
            result.contains("uid=0")
        }.getOrDefault(false)
    }
}
