/*
 * Configures Firebase Remote Config and reads the blocked package list and a dynamic encryption
 * part from it.
 */
package com.weldetor.tv.security

import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings

object FirebaseManager {

    private val remoteConfig = Firebase.remoteConfig

    fun init() {
        val configSettings = remoteConfigSettings {
            // Values are refetched at most once per hour.
            minimumFetchIntervalInSeconds = 3600
        }
        remoteConfig.setConfigSettingsAsync(configSettings)
        // The fetch is not awaited, so the getters return the previously activated values, or an
        // empty string, until it completes.
        remoteConfig.fetchAndActivate()
    }

    fun blockedPackages(): String = remoteConfig.getString("blocked_packages")

    fun dynamicEncPart(): String = remoteConfig.getString("enc_dynamic_part")
}
