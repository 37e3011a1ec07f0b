/*
 * Tracks activities through the application's lifecycle callbacks. Created and resumed activities
 * become the weakly held current one. A count of started activities drives the foreground flow.
 */
package com.weldetor.tv.auth

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Knows the activity in front ([current], for the sign-in UI) and whether any activity of the app
 * is started ([foreground], for the live-score polling). MyApp registers it for activity callbacks.
 */
@Singleton
class ActivityProvider @Inject constructor() : Application.ActivityLifecycleCallbacks {

    private var currentRef: WeakReference<Activity>? = null
    /**
     * Counts started activities that have not yet stopped. When one activity opens another, the
     * new one starts before the old one stops, so the count stays above zero throughout the
     * switch.
     */
    private var started = 0
    private val _foreground = MutableStateFlow(false)

    val current: Activity? get() = currentRef?.get()

    val foreground: StateFlow<Boolean> = _foreground.asStateFlow()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currentRef = WeakReference(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        started++
        _foreground.value = true
    }

    override fun onActivityResumed(activity: Activity) {
        currentRef = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        // Clamped at zero, so an unmatched stop cannot push the count negative.
        started = (started - 1).coerceAtLeast(0)
        _foreground.value = started > 0
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // Identity check: destroying an older activity leaves a newer current one in place.
        if (currentRef?.get() === activity) currentRef = null
    }
}
