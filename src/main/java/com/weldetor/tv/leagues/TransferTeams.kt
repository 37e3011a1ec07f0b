/*
 * Holds both teams of a transfer, and each team defaults when absent.
 */
package com.weldetor.tv.leagues

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key in fills to, and out fills from.
 */
@Serializable
data class TransferTeams(
    @SerialName("in") val to: ProfileTeam = ProfileTeam(),
    @SerialName("out") val from: ProfileTeam = ProfileTeam(),
)
