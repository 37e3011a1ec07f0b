/*
 * Routes uncaught failures to the Android log and to Crashlytics. install() wraps the default
 * uncaught-exception handler: it reports each thread crash with the thread's name, then forwards
 * it to whatever handler was set before, so the existing crash behaviour still runs. For
 * coroutines, getCoroutineHandler() returns one shared CoroutineExceptionHandler that reports
 * failures as recoverable and does not rethrow them. install() should run once, early. Calling it
 * a second time wraps the first wrapper, so each crash would be logged and reported twice.
 */
package com.weldetor.tv.core.util;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class GlobalCrashHandler {
    private static final java.lang.String TAG = "GlobalCrashHandler";
    /**
     * A single instance, so every caller of getCoroutineHandler() gets the same handler.
     */
    private static final kotlinx.coroutines.CoroutineExceptionHandler coroutineHandler = new CrashlyticsCoroutineExceptionHandler();
    public static final com.weldetor.tv.core.util.GlobalCrashHandler INSTANCE = new com.weldetor.tv.core.util.GlobalCrashHandler();
    
    private GlobalCrashHandler() {
        super();
    }
    
    public final kotlinx.coroutines.CoroutineExceptionHandler getCoroutineHandler() {
        return coroutineHandler;
    }
    
    public final void install() {
        // Captured before it is replaced so that the new handler can delegate to it; it is null if
        // no default handler was set.
        Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            Log.e(TAG, "thread crashed: " + thread.getName(), e);
            try {
                FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                crashlytics.setCustomKey("source", "thread");
                crashlytics.setCustomKey("thread_name", thread.getName());
                crashlytics.recordException(e);
            } catch (Throwable ignored) {
                // Reporting must never stop the crash from reaching the previous handler.
            }
            // Hand the crash on to the handler that was installed before.
            if (previousHandler != null) {
                previousHandler.uncaughtException(thread, e);
            }
        });
    }
    
    /** Logs failed coroutines and reports them to Crashlytics as recoverable. */
    private static final class CrashlyticsCoroutineExceptionHandler extends AbstractCoroutineContextElement
            implements CoroutineExceptionHandler {
        CrashlyticsCoroutineExceptionHandler() {
            super(CoroutineExceptionHandler.Key);
        }
        
        @Override
        public void handleException(CoroutineContext context, Throwable exception) {
            Log.e(TAG, "coroutine crashed in " + context, exception);
            try {
                FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                crashlytics.setCustomKey("source", "coroutine");
                // Only the coroutine path sets this key; the thread path does not.
                crashlytics.setCustomKey("recoverable", true);
                crashlytics.recordException(exception);
            } catch (Throwable ignored) {
                // Reporting must never fail the handler itself.
            }
        }
    }
}
