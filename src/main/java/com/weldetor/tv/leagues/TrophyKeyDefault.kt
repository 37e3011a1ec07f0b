/*
 * Default key selector that gives null for every trophy.
 */
package com.weldetor.tv.leagues

internal object TrophyKeyDefault : (TeamTrophy) -> Any? {
    override fun invoke(trophy: TeamTrophy): Any? = null
}
