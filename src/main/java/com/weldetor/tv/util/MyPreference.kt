package com.weldetor.tv.util

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/** The app's own preferences file; MainActivity holds it. */
@Singleton
class MyPreference @Inject constructor(@ApplicationContext context: Context) {
    val prefs = context.getSharedPreferences("weldetor_prefs", Context.MODE_PRIVATE)
}
