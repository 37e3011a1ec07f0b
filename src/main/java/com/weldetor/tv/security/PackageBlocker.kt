/*
 * Turns a comma-separated list of package names into info on those apps that are installed, giving
 * each one's label and its icon as a bitmap. Names are trimmed and blank entries dropped. A
 * package the package manager can't resolve, or whose label or icon fails, is silently skipped.
 * The result therefore keeps list order, including duplicates, and holds only apps that could be
 * read.
 */
package com.weldetor.tv.security

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

object PackageBlocker {
    /**
     * A BitmapDrawable returns its own bitmap. Any other drawable is drawn into a new ARGB_8888
     * bitmap of its intrinsic size, raised to at least 1x1 because such drawables can report -1
     * and createBitmap rejects sizes below 1.
     */
    private fun toBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable) return drawable.bitmap
        val width = if (drawable.intrinsicWidth < 1) 1 else drawable.intrinsicWidth
        val height = if (drawable.intrinsicHeight < 1) 1 else drawable.intrinsicHeight
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    fun findBlockedApps(context: Context, blockedPackages: String): List<BlockedAppInfo> {
        if (blockedPackages.isBlank()) return emptyList()
        val packageManager = context.packageManager
        // For " a, ,b " this gives [a, b].
        val packages = blockedPackages.split(",").map { it.trim() }.filter { it.isNotEmpty() }
        val blockedApps = mutableListOf<BlockedAppInfo>()
        for (pkg in packages) {
            try {
                val appInfo = packageManager.getApplicationInfo(pkg, 0)
                val name = packageManager.getApplicationLabel(appInfo).toString()
                val icon = packageManager.getApplicationIcon(appInfo)
                blockedApps.add(BlockedAppInfo(pkg, name, toBitmap(icon)))
            } catch (_: Exception) {}
        }
        return blockedApps
    }
}
