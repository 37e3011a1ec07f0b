/*
 * Declares the app's two font families from bundled resources: Montserrat in four weights, and
 * droid built from Rajdhani files.
 */
package com.weldetor.tv.ui.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.weldetor.tv.R

val montserratFamily = FontFamily(
    Font(R.font.montserrat_regular, FontWeight.Normal),
    Font(R.font.montserrat_medium, FontWeight.Medium),
    Font(R.font.montserrat_semibold, FontWeight.SemiBold),
    Font(R.font.montserrat_bold, FontWeight.Bold)
)

/**
 * Normal and SemiBold both load the same semibold file, so those two weights look alike.
 */
val droid = FontFamily(
    Font(R.font.rajdhani_semibold, FontWeight.Normal),
    Font(R.font.rajdhani_bold, FontWeight.Bold),
    Font(R.font.rajdhani_semibold, FontWeight.SemiBold)
)
