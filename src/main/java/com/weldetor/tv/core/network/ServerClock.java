/*
 * Keeps the gap between server time and the device clock in an AtomicLong, so now() returns device
 * time shifted by that gap; it is 0 until syncFromHttpDate runs.
 */
package com.weldetor.tv.core.network;

import java.util.concurrent.atomic.AtomicLong;

public final class ServerClock {
    public static final ServerClock INSTANCE = new ServerClock();
    private static final AtomicLong offsetMs = new AtomicLong(0);
    public static final int $stable = 8;

    private ServerClock() {
    }

    public static void syncFromHttpDate(long serverEpochMs) {
        // Example: server 1,000,500 ms while the device reads 1,000,000 sets offset 500, so later
        // now() calls add 500.
        offsetMs.set(serverEpochMs - System.currentTimeMillis());
    }

    public static long now() {
        long currentTimeMillis = System.currentTimeMillis();
        return offsetMs.get() + currentTimeMillis;
    }
}
