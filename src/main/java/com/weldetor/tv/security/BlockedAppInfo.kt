/*
 * Holds one app's package name, label and optional icon bitmap.
 */
package com.weldetor.tv.security

import android.graphics.Bitmap

data class BlockedAppInfo(
    val packageName: String,
    val displayName: String,
    val icon: Bitmap?
)
