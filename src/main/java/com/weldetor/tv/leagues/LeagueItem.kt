package com.weldetor.tv.leagues

/**
 * A league the user can follow / see in Explore. Slim identity only (id, name, logo, ctx).
 */
data class LeagueItem(
    val sport: LeagueSport,
    /** Football tournament id, or cricket league id. */
    val id: Int,
    val name: String,
    val logo: String,
    /** Country (football only); empty for cricket. */
    val country: String,
    /** Football: "<start year>/<last two digits of next year>"; cricket: the standings' season. */
    val season: String,
) {
    /** Follow-set key — `"<sport>:<id>"`. */
    val key: String get() = "${sport.name.lowercase()}:$id"
}
