/*
 * Turns match streams into a player launch: on small screens with external mode configured it
 * targets a VideoActivity class in another package, and otherwise the in-app VideoActivity.
 * launchPlayerForMatch builds LinkEntity rows from an API match, while navigateToPlayer takes
 * prepared rows and an optional LiveEntity. Both attach match extras through the two private
 * helpers. navigateToPlayerWithAd may pass through WebAdActivity first, and openUrl hands any link
 * to the system.
 */
package com.weldetor.tv.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import com.weldetor.tv.core.database.entity.LinkEntity
import com.weldetor.tv.RouterActivity
import com.weldetor.tv.core.data.repository.ConfigRepository
import com.weldetor.tv.core.database.entity.LiveEntity
import com.weldetor.tv.core.model.AppConfig
import com.weldetor.tv.core.network.SecureHosts
import com.weldetor.tv.player.VideoActivity
import com.weldetor.tv.ui.screen.WebAdActivity

fun launchPlayerForMatch(ctx: Context, m: MatchForApp) {
    val cfg = ConfigRepository.config
    // Blank URLs are dropped before indexing, so the fallback position counts only kept streams.
    // For example, with positions 0, 3 and 0, the rows get 1, 3 and 3.
    val streams = m.streams
        .filter { it.url.isNotBlank() }
        .mapIndexed { idx, source ->
            LinkEntity(
                id = source.id,
                title = source.title,
                categoryId = m.id,
                url = source.url,
                drm = null,
                type = source.streamType,
                position = source.position.takeIf { it > 0 } ?: (idx + 1),
                1
            )
        }
    // External handoff needs all three conditions: the device is not a big screen, player_mode is
    // external ignoring case, and the package name is non-empty.
    if (!RouterActivity.isBigScreen(ctx) && cfg.player_mode.equals("external", ignoreCase = true) &&
        cfg.external_player_package.isNotEmpty()
    ) {
        // Any exception while building or starting the external intent is swallowed, and control
        // falls through to the in-app player below.
        try {
            val intent = Intent().setClassName(
                cfg.external_player_package,
                "${cfg.external_player_package}.VideoActivity"
            )
            intent.putParcelableArrayListExtra("linkList", ArrayList(streams))
            putMatchMetaExtrasFromApi(intent, m)
            intent.putExtra("api_base_url", cfg.api_base_url)
            intent.putExtra("api_backup_url", cfg.api_backup_url)
            intent.putExtra(
                "secure_hosts",
                SecureHosts.apiHosts.joinToString(",")
            )
            // enc_dynamic_parts wins when it is non-empty; otherwise the single enc_dynamic_part
            // is wrapped in a list. The result is joined with commas, giving an empty string when
            // both are empty.
            val config = ConfigRepository.config
            intent.putExtra(
                "enc_dynamic_parts",
                when {
                    config.enc_dynamic_parts.isNotEmpty() -> config.enc_dynamic_parts
                    config.enc_dynamic_part.isNotEmpty() -> listOf(config.enc_dynamic_part)
                    else -> emptyList()
                }.joinToString(",")
            )
            if (cfg.data_repo.isNotBlank()) {
                intent.putExtra("data_repo", cfg.data_repo)
            }
            // The return skips the in-app fallback only once startActivity has not thrown.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            ctx.startActivity(intent)
            return
        } catch (_: Exception) {
        }
    }

    // Reached when external mode does not apply or the external launch failed. An empty streams
    // list still opens the player here.
    val intent = Intent(ctx, VideoActivity::class.java)
    intent.putParcelableArrayListExtra("linkList", ArrayList(streams))
    putMatchMetaExtrasFromApi(intent, m)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    ctx.startActivity(intent)
}

fun Context.navigateToPlayer(
    list: List<LinkEntity>,
    entity: LiveEntity? = null,
    cfg: AppConfig.Config = ConfigRepository.config,
    // The match extras an earlier screen (the web ad) was handed, passed on to the player.
    matchExtras: Bundle? = null,
) {
    val streams = list.filter { it.url.isNotBlank() }
    // An empty list is allowed when an entity is given, so the player can open with match metadata
    // alone. Only the case with neither shows the toast.
    if (streams.isEmpty() && entity == null) {
        Toast.makeText(this, "No stream available, stay tuned!", Toast.LENGTH_SHORT).show()
        return
    }
    if (!RouterActivity.isBigScreen(this) && cfg.player_mode.equals("external", ignoreCase = true) &&
        cfg.external_player_package.isNotEmpty()
    ) {
        try {
            val intent = Intent().setClassName(
                cfg.external_player_package,
                "${cfg.external_player_package}.VideoActivity"
            )
            intent.putParcelableArrayListExtra("linkList", ArrayList(streams))
            putMatchMetaExtras(intent, entity)
            // These extras are applied after putMatchMetaExtras, so any key present in both takes
            // the bundle's value.
            matchExtras?.let(intent::putExtras)
            intent.putExtra("api_base_url", cfg.api_base_url)
            intent.putExtra("api_backup_url", cfg.api_backup_url)
            intent.putExtra(
                "secure_hosts",
                SecureHosts.apiHosts.joinToString(",")
            )
            // This reads ConfigRepository.config even when the caller passed a different cfg.
            val config = ConfigRepository.config
            intent.putExtra(
                "enc_dynamic_parts",
                when {
                    config.enc_dynamic_parts.isNotEmpty() -> config.enc_dynamic_parts
                    config.enc_dynamic_part.isNotEmpty() -> listOf(config.enc_dynamic_part)
                    else -> emptyList()
                }.joinToString(",")
            )
            if (cfg.data_repo.isNotBlank()) {
                intent.putExtra("data_repo", cfg.data_repo)
            }
            startActivity(intent)
            return
        } catch (_: Exception) {
        }
    }

    val intent = Intent(this, VideoActivity::class.java)
    intent.putParcelableArrayListExtra("linkList", ArrayList(streams))
    putMatchMetaExtras(intent, entity)
    matchExtras?.let(intent::putExtras)
    startActivity(intent)
}

/**
 * Passes the list unfiltered, with no match extras, no config check and no external handoff.
 */
fun Context.navigateToPlayerOld(list: List<LinkEntity>) {
    val intent = Intent(this, VideoActivity::class.java)
    intent.putParcelableArrayListExtra("linkList", ArrayList(list))
    startActivity(intent)
}

fun Context.navigateToPlayerWithAd(
    list: List<LinkEntity>,
    entity: LiveEntity? = null,
    cfg: AppConfig.Config = ConfigRepository.config
) {
    val streams = list.filter { it.url.isNotBlank() }
    // With no playable URLs the ad is skipped: an entity still opens the player, and otherwise a
    // toast is shown.
    if (streams.isEmpty()) {
        when {
            entity != null -> navigateToPlayer(streams, entity, cfg)
            else           -> Toast.makeText(this, "No stream available, stay tuned!", Toast.LENGTH_SHORT).show()
        }
        return
    }
    // The ad needs web mode on, a non-empty ad URL and approval from WebAdManager.shouldShowAd; if
    // any check fails, playback goes straight to the player.
    if (cfg.ads_web_mode && cfg.ads_web_url.isNotEmpty() &&
        WebAdManager.shouldShowAd(this, cfg.ads_web_frequency, cfg.ads_web_interval_time, cfg.ads_web_interval_unit)
    ) {
        // The ad screen gets the same links and entity extras, plus the ad URL, ad_seconds taken
        // from ads_reward_seconds, and reward mode.
        val intent = Intent(this, WebAdActivity::class.java)
        intent.putParcelableArrayListExtra("linkList", ArrayList(streams))
        putMatchMetaExtras(intent, entity)
        intent.putExtra("ad_url",     cfg.ads_web_url)
        intent.putExtra("ad_seconds", cfg.ads_reward_seconds)
        intent.putExtra("mode",       "reward")
        startActivity(intent)
        return
    }
    navigateToPlayer(streams, entity, cfg)
}

fun Context.openUrl(url: String) {
    if (url.isEmpty()) return
    runCatching {
        startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(url))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }.onFailure { e ->
        val msg = when (e) {
            is ActivityNotFoundException, is SecurityException -> "No app found to open this link"
            else -> "Could not open link"
        }
        // ActivityNotFoundException and SecurityException map to the no-app message, and any other
        // failure gets the generic one.
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
    }
}

/**
 * app_key is written before the null check, so it is present even without an entity; every other
 * key needs a non-null match.
 */
private fun putMatchMetaExtras(intent: Intent, match: LiveEntity?) {
    intent.putExtra("app_key", "010")
    match ?: return
    intent.putExtra("match_id",        match.id)
    intent.putExtra("sport",           match.type)
    intent.putExtra("team_a_ext_id",   match.teamAExtId)
    intent.putExtra("team_b_ext_id",   match.teamBExtId)
    intent.putExtra("team_a_name",     match.teamAName)
    intent.putExtra("team_b_name",     match.teamBName)
    intent.putExtra("team_a_logo",     match.teamALogo)
    intent.putExtra("team_b_logo",     match.teamBLogo)
    intent.putExtra("tournament_name", match.tournamentName)
    intent.putExtra("start_time_ms",   match.startTime)
    intent.putExtra("end_time_ms",     match.endTime)
    intent.putExtra("match_status",    match.status)
    intent.putExtra("content_type",    match.contentType)
    intent.putExtra("event_name",      match.eventName)
}

/** Same match extras as [putMatchMetaExtras], taken from an API match. */
private fun putMatchMetaExtrasFromApi(intent: Intent, app: MatchForApp) {
    intent.putExtra("app_key", "010")
    intent.putExtra("match_id", app.id)
    intent.putExtra("team_a_ext_id", app.team1ExtId)
    intent.putExtra("team_b_ext_id", app.team2ExtId)
    intent.putExtra("team_a_name", app.team1Name)
    intent.putExtra("team_b_name", app.team2Name)
    intent.putExtra("team_a_logo", app.team1Logo)
    intent.putExtra("team_b_logo", app.team2Logo)
    intent.putExtra("tournament_name", app.tournamentName)
    intent.putExtra("start_time_ms", app.startTimeMs)
    intent.putExtra("end_time_ms", app.endTimeMs)
    // Unlike the LiveEntity version, no event_name key is written here.
    intent.putExtra("sport", app.sport)
    intent.putExtra("match_status", app.status)
    intent.putExtra("content_type", app.contentType)
}
