/*
 * Serializable team record whose id, name and logo all have defaults.
 */
package com.weldetor.tv.leagues

import kotlinx.serialization.Serializable

@Serializable
data class ProfileTeam(val id:Int=0,val name:String="",val logo:String="")
