package com.weldetor.tv.util;

/** Process-wide flag telling whether the full-screen gate has been shown. */
public final class GateSession {
    /**
     * Volatile so a value set on one thread is visible to reads on every other thread.
     */
    private static volatile boolean fullScreenGateShown = false;
    public static final GateSession INSTANCE = new GateSession();
    public static final int $stable = 8;

    private GateSession() {}

    public final boolean getFullScreenGateShown() { return fullScreenGateShown; }
    public final void setFullScreenGateShown(boolean shown) { fullScreenGateShown = shown; }
}
