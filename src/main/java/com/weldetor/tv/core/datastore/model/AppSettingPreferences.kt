/*
 * Bundles drawer, update and dialog models with link and text strings into one immutable value.
 */
package com.weldetor.tv.core.datastore.model

data class AppSettingPreferences(
    val drawerModel: DrawerModel,
    val updateModel: UpdateModel,
    val dialogModel: DialogModel,
    val scoreLink: String,
    val banner: String,
    val bannerLink: String,
    val share: String
)
