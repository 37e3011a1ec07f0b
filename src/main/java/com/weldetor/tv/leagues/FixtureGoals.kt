/*
 * Pairs nullable home and away goal counts, both null when absent.
 */
package com.weldetor.tv.leagues

import kotlinx.serialization.Serializable

@Serializable
data class FixtureGoals(val home: Int? = null, val away: Int? = null)
