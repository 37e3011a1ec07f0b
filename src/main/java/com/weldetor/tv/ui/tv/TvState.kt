/*
 * The top-level states of the TV app; Maintenance and Update carry the text they display.
 */
package com.weldetor.tv.ui.tv

sealed class TvState {
    object Loading : TvState()
    data class Maintenance(val message: String) : TvState()
    data class Update(val downloadUrl: String, val webUrl: String, val message: String, val versionName: String) : TvState()
    object SupportGate : TvState()
    object Main : TvState()
}
