package sports

/**
 * The display label a team or player is grouped under: "Football" for football or soccer in any case,
 * other sports capitalised as given, "Other" for a blank sport.
 */
fun sportLabel(sport: String): String = when {
    sport.isBlank() -> "Other"
    sport.trim().equals("football", ignoreCase = true) || sport.trim().equals("soccer", ignoreCase = true) -> "Football"
    else -> sport.trim().lowercase().replaceFirstChar { it.uppercase() }
}
