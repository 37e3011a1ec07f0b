/*
 * Static wrappers around three framework calls: building empty application-info flags, reading a
 * typed Messenger extra from an Intent, and looking up application info for a package name.
 */
package com.weldetor.tv.util;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Messenger;

/** Calls to the API 33 overloads of {@link PackageManager} and {@link Intent}. */
public abstract class PackageCompat {

    public static PackageManager.ApplicationInfoFlags applicationInfoFlags() {
        // Zero requests no extra info flags.
        return PackageManager.ApplicationInfoFlags.of(0L);
    }

    public static Object getClientMessenger(Intent intent) {
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    public static void fetchApplicationInfo(
            PackageManager pm,
            String name,
            PackageManager.ApplicationInfoFlags flags
    ) throws PackageManager.NameNotFoundException {
        // The result is discarded, so the only effect is that NameNotFoundException is thrown when
        // no package of that name is installed.
        pm.getApplicationInfo(name, flags);
    }
}
