/*
 * Builds the Material 3 theme from a colour scheme and the app's `Typography`, and exposes
 * capitalised aliases of the theme colours. The scheme comes from the system's dynamic colours on
 * Android 12 and later when `dynamicColor` is set. Otherwise it is one of two fixed schemes, dark
 * or light, chosen by `darkTheme`.
 */
package com.weldetor.tv.ui.theme

import android.os.Build
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.dynamicDarkColorScheme
import androidx.compose.material3.dynamicLightColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

// The screens also read the theme colours under these capitalised names.
val PrimaryColor = primaryColor
val StvBackgroundColor = stvBackgroundColor
val GradientPrimaryColor = gradientPrimaryColor

private val DarkColorScheme = darkColorScheme(
    primary = Purple80,
    secondary = PurpleGrey80,
    tertiary = Pink80
)

private val LightColorScheme = lightColorScheme(
    primary = Purple40,
    secondary = PurpleGrey40,
    tertiary = Pink40
)

@Composable
fun STVTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    // Dynamic color is available on Android 12+
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit
) {
    val colorScheme = when {
        // The dynamic branch is checked first, so on Android 12 and later with `dynamicColor` left
        // true the fixed schemes are never used. `darkTheme` then only picks between the dynamic
        // dark and light variants.
        dynamicColor && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> {
            // The context is needed only by the dynamic scheme builders.
            val context = LocalContext.current
            if (darkTheme) dynamicDarkColorScheme(context) else dynamicLightColorScheme(context)
        }
        darkTheme -> DarkColorScheme
        else -> LightColorScheme
    }

    MaterialTheme(
        colorScheme = colorScheme,
        typography = Typography,
        content = content
    )
}
