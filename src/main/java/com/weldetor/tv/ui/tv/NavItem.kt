package com.weldetor.tv.ui.tv

import androidx.compose.ui.graphics.vector.ImageVector

// ─── Nav item model ───────────────────────────────────────────────────────────
internal data class NavItem(val dest: TvDestination, val icon: ImageVector, val label: String)
