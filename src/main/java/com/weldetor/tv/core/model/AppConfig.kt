/*
 * Models the remote config as kotlinx.serialization classes: AppConfig holds the status flag and a
 * nested Config, whose flat fields are grouped by the comments inside it. Because every property
 * has a default, a document missing keys still decodes; whether unknown keys are accepted is up to
 * the Json instance doing the decoding. Property names are the JSON keys as written, snake_case
 * apart from latestVersionName, so renaming one changes which key it reads.
 */
package com.weldetor.tv.core.model

import kotlinx.serialization.Serializable

/**
 * The remote config document: `{ "status": true, "config": { ... } }`. Every field has a default, so
 * a document may leave out any key, and the defaults are what the app runs with before a fetch.
 */
@Serializable
data class AppConfig(
    val status: Boolean = false,
    val config: Config = Config(),
) {
    /**
     * Defaults describe a document that says nothing: switches decode as false, counts and
     * versions as 0, text and URLs as empty, and each *_interval_unit as "hours" next to an
     * interval of 0. dead_hosts and secure_hosts are JSON arrays, while blocked_countries and
     * blocked_packages are single strings holding comma-separated lists, so the two shapes are not
     * interchangeable in the document. tls_pins maps a string key to a list of strings.
     */
    @Serializable
    data class Config(
        // API hosts and the edge failover
        val api_base_url: String = "",
        val api_backup_url: String = "",
        val primary_origin: String = "",
        val backup_edge: String = "",
        val dead_hosts: List<String> = emptyList(),
        val secure_hosts: List<String> = emptyList(),
        val tls_pins: Map<String, List<String>> = emptyMap(),
        val app_id: String = "",
        val data_repo: String = "",
        val config_org: String = "",
        val config_mirror_org: String = "",
        val cfg_key: String = "",
        val enc_dynamic_part: String = "",
        val enc_dynamic_parts: List<String> = emptyList(),
        val enc_feed_dynamic_part: String = "",
        val enc_feed_dynamic_parts: List<String> = emptyList(),
        // Gates
        val maintenance_mode: Boolean = false,
        val maintenance_message: String = "",
        val force_update: Boolean = false,
        val min_supported_version: Int = 0,
        val update_message: String = "",
        val latestVersionName: String = "",
        val app_update_url: String = "",
        val apk_download_url: String = "",
        val promo_gate_enabled: Boolean = false,
        val promo_gate_image: String = "",
        val promo_gate_interval_hours: Int = 0,
        val splash_support_enabled: Boolean = false,
        val splash_support_url: String = "",
        val splash_support_seconds: Int = 0,
        val splash_support_interval_hours: Int = 0,
        val splash_support_interval_unit: String = "hours",
        // Start-up dialogs
        val migration_enabled: Boolean = false,
        val migration_force: Boolean = false,
        val migration_url: String = "",
        val migration_new_package: String = "",
        val migration_max_version: Int = 0,
        val migration_interval_hours: Int = 0,
        val migration_interval_unit: String = "hours",
        val notice_dialog_enabled: Boolean = false,
        val notice_dialog_title: String = "",
        val notice_dialog_text: String = "",
        val notice_dialog_interval_hours: Int = 0,
        val notice_dialog_interval_unit: String = "hours",
        val telegram_dialog_enabled: Boolean = false,
        val telegram_dialog_text: String = "",
        val telegram_dialog_token: String = "",
        val telegram_dialog_interval_hours: Int = 0,
        val telegram_dialog_interval_unit: String = "hours",
        val signin_nudge_enabled: Boolean = false,
        val signin_nudge_message: String = "",
        val signin_nudge_interval_hours: Int = 0,
        val signin_nudge_backoff_after: Int = 0,
        val signin_nudge_backoff_hours: Int = 0,
        // Top bar, drawer and TV "More"
        val notice_enabled: Boolean = false,
        val notice_text: String = "",
        val ticker_enabled: Boolean = false,
        val ticker_text: String = "",
        val event_schedule_tournament: String = "",
        // The countdown bar: an event title and its start, ISO-8601 with an offset ("2026-06-11T19:00:00Z")
        val event_enabled: Boolean = false,
        val event_title: String = "",
        val event_start_time: String = "",
        val telegram_url: String = "",
        val contact_email: String = "",
        val privacy_text: String = "",
        val copyright_text: String = "",
        val disclaimer_text: String = "",
        val live_football_url: String = "",
        val live_cricket_url: String = "",
        val ended_hide_after_hours: Int = 0,
        // Player and web ads
        val player_mode: String = "",
        val external_player_package: String = "",
        val ads_web_mode: Boolean = false,
        val ads_web_url: String = "",
        val ads_web_frequency: Int = 0,
        val ads_web_interval_time: Int = 0,
        val ads_web_interval_unit: String = "hours",
        val ads_reward_seconds: Int = 0,
        // Region block and blocked apps (comma-separated lists)
        val blocked_countries: String = "",
        val blocked_packages: String = "",
        val blocked_title: String = "",
        val blocked_message: String = "",
        val blocked_button_text: String = "",
        val blocked_redirect_url: String = "",
        val country_api_url: String = "",
        val country_api_urls: String = "",
        val country_api_field: String = "",
    )
}
