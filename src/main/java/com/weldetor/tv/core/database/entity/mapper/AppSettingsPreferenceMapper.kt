/*
 * Turns the network config into the stored AppSettingPreferences by splitting its flat fields into
 * drawer, update and dialog groups, plus top-level score, banner and share values. The asEntity
 * extension only delegates to asDatabaseEntity, so both give the same result.
 */
package com.weldetor.tv.core.database.entity.mapper

import com.weldetor.tv.core.datastore.model.AppSettingPreferences
import com.weldetor.tv.core.datastore.model.DialogModel
import com.weldetor.tv.core.datastore.model.DrawerModel
import com.weldetor.tv.core.datastore.model.UpdateModel
import com.weldetor.tv.core.model.NetworkConfig

object AppSettingsPreferenceMapper :
    EntityMapper<NetworkConfig, AppSettingPreferences> {
    fun NetworkConfig.asEntity(): AppSettingPreferences {
        return asDatabaseEntity(this)
    }

    /**
     * Several targets take differently named sources: privateText comes from privacyPolicy,
     * contactText from banCountry and alternateVersion from playerVersion. updateWeb fills both
     * drawer.updateWeb and update.lastUpdateWeb, and messageId fills both messageId and version.
     */
    override fun asDatabaseEntity(domain: NetworkConfig): AppSettingPreferences {
        val drawer = DrawerModel(
            moreApps = domain.moreApps,
            privateText = domain.privacyPolicy,
            telegram = domain.telegram,
            shareText = domain.shareText,
            cricketScore = domain.cricketScore,
            footballScore = domain.footballScore,
            updateWeb = domain.updateWeb,
            copyright = domain.copyright,
            contactText = domain.banCountry,
        )
        val update = UpdateModel(
            name = domain.appVersion,
            downloadLink = domain.updateLink,
            size = domain.updateSize,
            lastUpdateWeb = domain.updateWeb
        )

        val dialog = DialogModel(
            isVisible = domain.showDialog,
            title = domain.dialogTitle,
            message = domain.dialogMessage,
            buttonText = domain.dialogButton,
            cancelable = domain.cancelable,
            url = domain.dialogUrl,
            alternateVersion = domain.playerVersion,
            messageId = domain.messageId,
            version = domain.messageId
        )

        // The arguments are positional, so their order must match the AppSettingPreferences
        // constructor. Reordering either side can swap values of the same type without a compile
        // error.
        return AppSettingPreferences(
            drawer,
            update,
            dialog,
            domain.scoreUrl,
            domain.banner,
            domain.bannerLink,
            domain.share,
        )
    }
}
