/*
 * Groups a tournament's name and logo address with an integer count.
 */
package com.weldetor.tv.ui.viewnodel

data class TournamentInfo(
    val name: String,
    val logoUrl: String,
    val count: Int
)
