/*
 * Draws the app logo above a progress spinner, centred as a group with 24 dp between them, over
 * the theme's background gradient. The caller's modifier comes first in the chain, so whatever it
 * adds applies before the fill and background.
 */
package com.weldetor.tv.ui.screen.splash

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.weldetor.tv.R
import com.weldetor.tv.ui.theme.PrimaryColor
import com.weldetor.tv.ui.theme.StvBackgroundColor

/** The start destination shown while the launch routing fetches the config; every route pops it. */
@Composable
fun SplashScreen(modifier: Modifier = Modifier) {
    Column(
        modifier.fillMaxSize().background(StvBackgroundColor),
        verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null content description leaves the logo out of accessibility announcements.
        Image(painterResource(R.drawable.onlylogo), contentDescription = null, modifier = Modifier.size(120.dp))
        CircularProgressIndicator(color = PrimaryColor)
    }
}
