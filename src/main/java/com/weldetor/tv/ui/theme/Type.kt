package com.weldetor.tv.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

// Only bodyLarge is set; the other styles keep Material 3's defaults.
val Typography = Typography(
    bodyLarge = TextStyle(
        fontFamily = droid,
        fontWeight = FontWeight.SemiBold,
        fontSize = 16.sp,
        lineHeight = 24.sp,
        letterSpacing = 0.5.sp
    )
)
