package com.weldetor.tv

import androidx.compose.runtime.MutableState
import android.content.Context
import com.weldetor.tv.core.data.repository.ConfigRepository
import com.weldetor.tv.security.GeoBlock

internal suspend fun checkGeoBlock(context: Context, blockedCountries: String, ipCountry: String, regionBlocked: MutableState<Boolean>) {
    if (GeoBlock.isBlocked(context, blockedCountries, ipCountry)) {
        // If context is not a MainActivity, a block with no redirect URL does nothing.
        if (!ConfigRepository.config.blocked_redirect_url.isBlank()) {
            // A redirect URL is configured: flag the region as blocked instead of closing the app
            regionBlocked.value = true
        } else {
            (context as? MainActivity)?.finishAffinity()
        }
    }
}
