/*
 * Default key selector that gives null for every player.
 */
package com.weldetor.tv.leagues

internal object TeamSquadKeyDefault : (SquadPlayer) -> Any? {
    override fun invoke(player: SquadPlayer): Any? = null
}
