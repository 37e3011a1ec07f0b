/*
 * Defines the theme's shared colours and two vertical gradient brushes: a three-stop dark green
 * background and a two-stop green gradient whose top stop equals primaryColor.
 */
package com.weldetor.tv.ui.theme

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

val stvBackgroundColor = Brush.verticalGradient(listOf(Color(0xFF080F08), Color(0xFF0D2E14), Color(0xFF0A1A0A)))

val Purple80 = Color(0xFF0F864C)
val PurpleGrey80 = Color(0xFF191919)
val Pink80 = Color(0xFFEFB8C8)

val Purple40 = Color(0xFF6650A4)
val PurpleGrey40 = Color(0xFF625B71)
val Pink40 = Color(0xFF7D5260)

val cardColor = Color(0xFF1A2E1A)
val primaryColor = Color(0xFF22C10C)

val gradientPrimaryColor = Brush.verticalGradient(listOf(Color(0xFF22C10C), Color(0xFF127806)))
