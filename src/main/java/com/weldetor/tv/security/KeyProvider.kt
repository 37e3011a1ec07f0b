package com.weldetor.tv.security

/**
 * The stream key that StreamDecryptor tries after the config-derived ones. It comes from the native
 * key library ([NativeKey]), so it is "" in a build without that library.
 */
object KeyProvider {
    val finalKey: String get() = NativeKey.safe
}
