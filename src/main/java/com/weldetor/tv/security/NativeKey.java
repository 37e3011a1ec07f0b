package com.weldetor.tv.security;

/**
 * Bridge to the app's native key library, which is not part of this tree. Each {@code *Safe}
 * accessor answers "" when the library can't be loaded or a call into it fails, which is what the
 * callers expect from a build without it: signing, feed decryption and the hidden hosts then stay
 * off, and plain JSON passes through. The static fields are the values read once at class load.
 */
public final class NativeKey {
    private static final boolean LOADED = load();

    public static final String feedKeySafe = getFeedKeySafe();
    public static final String configKeySafe = getConfigKeySafe();
    public static final String safe = getSafe();

    private NativeKey() {
    }

    private static boolean load() {
        try {
            System.loadLibrary("native-lib");
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    private static native String feedKey();

    private static native String feedKeyLegacy();

    private static native String feedNativePart();

    private static native String configKey();

    private static native String streamKey();

    private interface Call {
        String get();
    }

    private static String call(Call c) {
        if (!LOADED) return "";
        try {
            String v = c.get();
            return v == null ? "" : v;
        } catch (Throwable t) {
            return "";
        }
    }

    public static String getFeedKeySafe() {
        return call(NativeKey::feedKey);
    }

    public static String getFeedKeyLegacySafe() {
        return call(NativeKey::feedKeyLegacy);
    }

    public static String getFeedNativePartSafe() {
        return call(NativeKey::feedNativePart);
    }

    public static String getConfigKeySafe() {
        return call(NativeKey::configKey);
    }

    public static String getSafe() {
        return call(NativeKey::streamKey);
    }
}
