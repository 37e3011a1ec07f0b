/*
 * Supplies the Cast framework with its settings through the OptionsProvider callbacks.
 * getCastOptions builds NotificationOptions from resource ids looked up by name and wraps them in
 * CastMediaOptions that send media intents to MediaIntentReceiver. It then returns CastOptions
 * built from those media options, two new empty namespace lists and a default LaunchOptions.
 */
package com.weldetor.tv.cast

import L3.e_2

import android.content.Context

import com.google.android.gms.cast.LaunchOptions
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.NotificationOptions
import com.google.android.gms.internal.cast.zzev
import com.google.android.gms.internal.cast.zzez

class CastOptionsProvider : OptionsProvider {

    /**
     * Builds a new set of option objects on every call and caches nothing between calls.
     */
    override fun getCastOptions(context: Context): CastOptions {
        // Both namespace lists stay empty and are passed to CastOptions as they are.
        val namespaces = ArrayList<String>()
        val launchOptions = LaunchOptions()
        zzev.zzb()
        val extraNamespaces = ArrayList<String>()
        zzev.zzb()
        zzev.zzb()

        // Drawable, dimension and string resources are resolved by name
        val notificationOptions = NotificationOptions(
            NotificationOptions.Y,
            NotificationOptions.Z,
            10000L,
            null,
            e_2.H("smallIconDrawableResId"),
            e_2.H("stopLiveStreamDrawableResId"),
            e_2.H("pauseDrawableResId"),
            e_2.H("playDrawableResId"),
            e_2.H("skipNextDrawableResId"),
            e_2.H("skipPrevDrawableResId"),
            e_2.H("forwardDrawableResId"),
            e_2.H("forward10DrawableResId"),
            e_2.H("forward30DrawableResId"),
            e_2.H("rewindDrawableResId"),
            e_2.H("rewind10DrawableResId"),
            e_2.H("rewind30DrawableResId"),
            e_2.H("disconnectDrawableResId"),
            e_2.H("notificationImageSizeDimenResId"),
            e_2.H("castingToDeviceStringResId"),
            e_2.H("stopLiveStreamStringResId"),
            e_2.H("pauseStringResId"),
            e_2.H("playStringResId"),
            e_2.H("skipNextStringResId"),
            e_2.H("skipPrevStringResId"),
            e_2.H("forwardStringResId"),
            e_2.H("forward10StringResId"),
            e_2.H("forward30StringResId"),
            e_2.H("rewindStringResId"),
            e_2.H("rewind10StringResId"),
            e_2.H("rewind30StringResId"),
            e_2.H("disconnectStringResId"),
            null,
            false,
            false
        )

        // The class name string names the Cast SDK's broadcast receiver for media intents, and the
        // two booleans after notificationOptions are positional constructor flags.
        val mediaOptions = zzev.zzc(
            CastMediaOptions(
                "com.google.android.gms.cast.framework.media.MediaIntentReceiver",
                null, null, notificationOptions, false, true
            )
        ).zza(CastOptions.I)

        // Each of x and y goes through zzez.zzc with a message before it becomes one of the last
        // two CastOptions arguments.
        val x = CastOptions.G
        zzez.zzc(x, "use Optional.orNull() instead of Optional.or(null)")
        val y = CastOptions.H
        zzez.zzc(y, "use Optional.orNull() instead of Optional.or(null)")
        // 0.05000000074505806 is the float 0.05f widened to double, so it keeps float rounding.
        // The cast of mediaOptions throws ClassCastException if zza returns another type.
        return CastOptions(
            "CC1AD845",
            namespaces,
            false,
            launchOptions,
            true,
            mediaOptions as CastMediaOptions,
            true,
            0.05000000074505806,
            false,
            false,
            false,
            extraNamespaces,
            true,
            false,
            x,
            y
        )
    }

    /**
     * Returning null adds no session providers beyond the framework's default one.
     */
    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? {
        return null
    }
}
