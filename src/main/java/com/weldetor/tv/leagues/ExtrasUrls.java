/*
 * Builds request URLs for tournament data from two roots. Static JSON files for fixtures and
 * seasons come from a CDN root, and per-season table and knockout data come from PHP endpoints
 * under the API origin. Both roots are recomputed from ApiConfig on every call, so a changed
 * config is picked up by the next URL built.
 */
package com.weldetor.tv.leagues;

import com.weldetor.tv.core.network.ApiConfig;
import com.weldetor.tv.security.Obfuscated;

public final class ExtrasUrls {
    public static final ExtrasUrls INSTANCE = new ExtrasUrls();
    public static final int $stable = 0;

    private ExtrasUrls() {
    }

    private final String getCDN() {
        // The CDN url is joined to the "gh/" segment without a separator, so the path is only well
        // formed if getCdnUrl ends in a slash. The repo part comes from getActiveDataRepo and is
        // pinned to "@main".
        return ApiConfig.INSTANCE.getCdnUrl() + "gh/" + Obfuscated.INSTANCE.getActiveDataRepo() + "@main";
    }

    private final String getOrigin() {
        // Strips every trailing '/', so the "/api/..." paths appended later never give a double
        // slash; a base ending in "//" loses both.
        return kotlin.text.StringsKt.trimEnd(ApiConfig.INSTANCE.baseUrl(), new char[]{'/'});
    }

    public final String fixtures(int tournamentId) {
        // For tournament 17 this yields the CDN root followed by "/fixtures_17.json".
        return getCDN() + "/fixtures_" + tournamentId + ".json";
    }

    public final String seasonKnockout(int tournamentId, int season) {
        // Both query values are ints, so no URL encoding is needed; for example, (17, 5) ends with
        // "?tid=17&season=5".
        return getOrigin() + "/api/season_knockout.php?tid=" + tournamentId + "&season=" + season;
    }

    public final String seasonTable(int tournamentId, int season) {
        return getOrigin() + "/api/season_table.php?tid=" + tournamentId + "&season=" + season;
    }

    public final String seasons(int tournamentId) {
        return getCDN() + "/seasons_" + tournamentId + ".json";
    }
}
