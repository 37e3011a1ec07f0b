package com.weldetor.tv

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import com.weldetor.tv.util.isAndroidTv

/**
 * Decides between the phone shell and the big-screen (TV) shell: a TV ui mode, a leanback device,
 * or a start from the TV launcher.
 */
object RouterActivity {

    fun isBigScreen(context: Context, intent: Intent? = null): Boolean =
        context.isAndroidTv() ||
            (context.resources.configuration.uiMode and Configuration.UI_MODE_TYPE_MASK) ==
            Configuration.UI_MODE_TYPE_TELEVISION ||
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK) ||
            intent?.hasCategory(Intent.CATEGORY_LEANBACK_LAUNCHER) == true
}
