@file:JvmName("LeagueItemKt")

package com.weldetor.tv.leagues

/** Builds a follow-set key. */
fun followKey(sport: LeagueSport, id: Int): String =
    "${sport.name.lowercase()}:$id"

/** Map a football standings model to a slim, followable item. */
fun LeagueStandings.toItem(): LeagueItem = LeagueItem(
    sport = LeagueSport.FOOTBALL,
    id = tournamentId,
    name = tournamentName.ifBlank { leagueName }.trim(),
    logo = leagueLogo,
    country = country.trim(),
    season = if (season > 0) "$season/${(season + 1).toString().takeLast(2)}" else "",
)

/** Map a cricket standings model to a slim, followable item. */
fun CricketLeagueStandings.toItem(): LeagueItem = LeagueItem(
    sport = LeagueSport.CRICKET,
    id = leagueId,
    name = leagueName.trim(),
    logo = leagueLogo,
    country = "",
    season = season,
)
