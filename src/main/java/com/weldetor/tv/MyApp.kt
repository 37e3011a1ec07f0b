package com.weldetor.tv

import com.weldetor.tv.auth.ActivityProvider
import com.google.firebase.FirebaseApp
import com.weldetor.tv.auth.AuthRepository
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

/**
 * The application: [Hilt_MyApp] builds the singleton component and injects the fields before
 * [onCreate] runs. The activity provider is registered for activity callbacks here, so
 * AuthManager and LiveScoreRepository see the current activity and the foreground state.
 */
@HiltAndroidApp
class MyApp : Hilt_MyApp() {

    @Inject lateinit var authRepository: AuthRepository
    @Inject lateinit var activityProvider: ActivityProvider

    override fun onCreate() {
        // The graph built by super.onCreate() uses Firebase (Auth, Messaging, Remote Config); where the
        // manifest's FirebaseInitProvider has not started it yet, start it here (it is a no-op otherwise).
        FirebaseApp.initializeApp(this)
        super.onCreate()
        registerActivityLifecycleCallbacks(activityProvider)
    }
}
