/*
 * Holds the drawer's settings as nine immutable strings, including links, share text and
 * banCountry.
 */
package com.weldetor.tv.core.datastore.model

data class DrawerModel(
    val moreApps: String,
    val privacyPolicy: String,
    val telegram: String,
    val shareText: String,
    val cricketScore: String,
    val footballScore: String,
    val updateWeb: String,
    val copyright: String,
    val banCountry: String
)
