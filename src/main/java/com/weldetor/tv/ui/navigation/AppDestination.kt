/*
 * Nests the app's navigation routes inside one holder class, marking each @Serializable so
 * kotlinx.serialization can encode the route along with any fields it carries.
 */
package com.weldetor.tv.ui.navigation

import kotlinx.serialization.Serializable

/**
 * Navigation destinations; objects for routes without arguments,
 * data classes for routes that carry typed arguments.
 */
class AppDestination {

    @Serializable object SupportGate

    @Serializable object Splash

    @Serializable object LiveHome

    @Serializable object HighlightHome

    @Serializable object CategoryHome

    @Serializable object StandingsHome

    @Serializable object FollowingHome

    @Serializable object More
    @Serializable object Search

    @Serializable data class LeagueDetail(
        val sport: String,
        val leagueId: Int,
    )

    /**
     * message and versionName default to empty strings, so an Update route can be built from the
     * two URLs alone.
     */
    @Serializable data class Update(
        val downloadUrl:  String,
        val webUrl:       String,
        val message:      String = "",
        val versionName:  String = "",
    )

    @Serializable data class Maintenance(
        val message: String,
    )

    @Serializable object PromoGate

    /**
     * None of the four fields has a default, so every caller must supply all of them.
     */
    @Serializable data class PlaylistDetail(
        val id: Int,
        val name: String,
        val logo: String,
        val m3uUrl: String,
    )
}
