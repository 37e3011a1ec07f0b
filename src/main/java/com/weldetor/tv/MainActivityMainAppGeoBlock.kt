package com.weldetor.tv

import Z.b0_2
import android.content.Context
import com.weldetor.tv.core.data.repository.ConfigRepository
import com.weldetor.tv.security.GeoBlock

internal suspend fun checkGeoBlock(context: Context, blockedCountries: String, ipCountry: String, regionBlocked: b0_2) {
    if (GeoBlock.isBlocked(context, blockedCountries, ipCountry)) {
        // If context is not a MainActivity, a block with no redirect URL does nothing.
        if (!u8.j_2.Q(ConfigRepository.config.blocked_redirect_url)) {
            // A redirect URL is configured: flag the region as blocked instead of closing the app
            updateRegionBlocked(regionBlocked, true)
        } else {
            (context as? MainActivity)?.finishAffinity()
        }
    }
}
