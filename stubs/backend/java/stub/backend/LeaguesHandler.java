package stub.backend;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The leagues area. The CDN files ({@code standings.json}, {@code standings_cricket.json},
 * {@code topscorers.json}, {@code fixtures_<tid>.json}, {@code seasons_<tid>.json}) are plain data
 * files; the {@code api/*.php} answers are computed here from them and from {@code leagues/*.json}.
 */
final class LeaguesHandler implements Handler {
    private final BackendStub stub;

    LeaguesHandler(BackendStub stub) {
        this.stub = stub;
    }

    @Override
    public Reply handle(Exchange ex) throws Exception {
        switch (ex.path) {
            case "api/top_leagues.php":
                return Reply.json(topLeagues());
            case "api/season_table.php":
                return Reply.json(seasonTable(ex.params.get("tid"), ex.params.get("season")));
            case "api/season_knockout.php":
                return Reply.json(seasonKnockout(ex.params.get("tid"), ex.params.get("season")));
            case "api/team_profile.php":
                return Reply.json(teamProfile(ex.params.get("team_ext_id"), num(ex.params.get("league")), num(ex.params.get("season"))));
            case "api/team_fixtures.php":
                return Reply.json(teamFixtures(num(ex.params.get("team_ext_id"))));
            case "api/player_profile.php":
                return Reply.json(byId("leagues/players.json", ex.params.get("player_id"), "player_id")
                        .put("season", num(ex.params.get("season"))));
            case "api/coach_profile.php":
                return Reply.json(byId("leagues/coaches.json", ex.params.get("coach_id"), "coach_id"));
            case "api/fifa_ranking.php":
                return Reply.json(fifaRanking(ex.params.getOrDefault("gender", "men")));
            default:
                return null;
        }
    }

    private JSONObject json(String rel) throws Exception {
        String text = stub.readText(rel);
        return text == null ? new JSONObject() : new JSONObject(text);
    }

    private static JSONObject obj(JSONObject o, String key) {
        JSONObject v = o.optJSONObject(key);
        return v == null ? new JSONObject() : v;
    }

    private static JSONArray arr(JSONObject o, String key) {
        JSONArray v = o.optJSONArray(key);
        return v == null ? new JSONArray() : v;
    }

    private static int num(String s) {
        try {
            return s == null ? 0 : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private JSONObject footballLeagues() throws Exception {
        return obj(json("standings.json"), "leagues");
    }

    private JSONArray fixtures(String tid) throws Exception {
        return arr(json("fixtures_" + tid + ".json"), "fixtures");
    }

    private static boolean finished(JSONObject f) {
        return List.of("FT", "AET", "PEN").contains(f.optString("status"));
    }

    /** The listed leagues with their count of fixtures not yet played and the next kick-off, dated now. */
    JSONObject topLeagues() throws Exception {
        JSONObject leagues = footballLeagues();
        JSONObject top = json("leagues/top_leagues.json");
        List<String> featured = new ArrayList<>();
        for (int i = 0; i < arr(top, "featured").length(); i++) featured.add(arr(top, "featured").get(i).toString());
        JSONArray ids = arr(top, "leagues");
        JSONArray out = new JSONArray();
        for (int i = 0; i < ids.length(); i++) {
            String id = ids.get(i).toString();
            JSONObject l = leagues.optJSONObject(id);
            if (l == null) continue;
            int upcoming = 0;
            long next = Long.MAX_VALUE;
            JSONArray list = fixtures(id);
            for (int k = 0; k < list.length(); k++) {
                JSONObject f = list.getJSONObject(k);
                if (finished(f)) continue;
                upcoming++;
                next = Math.min(next, f.optLong("ts"));
            }
            out.put(new JSONObject()
                    .put("id", l.getInt("tournament_id"))
                    .put("name", l.optString("tournament_name"))
                    .put("logo_url", l.optString("league_logo"))
                    .put("external_league_id", l.optInt("external_league_id"))
                    .put("current_season", l.optInt("season"))
                    .put("upcoming_count", upcoming)
                    .put("next_match_at", next == Long.MAX_VALUE ? JSONObject.NULL : iso(next))
                    .put("is_featured", featured.contains(id) ? 1 : 0));
        }
        return new JSONObject().put("status", true).put("updated_at_utc", iso(System.currentTimeMillis() / 1000))
                .put("window_days", 30).put("total", out.length()).put("leagues", out);
    }

    private static String iso(long seconds) {
        return DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(Instant.ofEpochSecond(seconds).atOffset(ZoneOffset.UTC));
    }

    /** The current season's table from standings.json, an earlier one from leagues/season_tables.json; {} when there is none. */
    JSONObject seasonTable(String tid, String season) throws Exception {
        JSONObject current = footballLeagues().optJSONObject(String.valueOf(tid));
        if (current != null && String.valueOf(current.optInt("season")).equals(season)) return current;
        JSONObject past = json("leagues/season_tables.json").optJSONObject(String.valueOf(tid));
        JSONObject table = past == null ? null : past.optJSONObject(String.valueOf(season));
        return table == null ? new JSONObject() : table;
    }

    /** The season's fixtures: the current ones from fixtures_<tid>.json, earlier ones from leagues/season_knockouts.json. */
    JSONObject seasonKnockout(String tid, String season) throws Exception {
        JSONObject current = json("fixtures_" + tid + ".json");
        JSONArray list;
        if (String.valueOf(current.optInt("season")).equals(season)) {
            list = arr(current, "fixtures");
        } else {
            JSONObject past = json("leagues/season_knockouts.json").optJSONObject(String.valueOf(tid));
            list = past == null ? new JSONArray() : arr(past, String.valueOf(season));
        }
        return new JSONObject().put("status", true).put("tournament_id", num(tid)).put("season", num(season))
                .put("count", list.length()).put("fixtures", list);
    }

    /** The entry with this id from a leagues/*.json map, with ok and its id; {"ok": false} when unknown. */
    private JSONObject byId(String rel, String id, String idKey) throws Exception {
        JSONObject entry = json(rel).optJSONObject(String.valueOf(num(id)));
        JSONObject out = entry == null ? new JSONObject().put("ok", false) : new JSONObject(entry.toString()).put("ok", true);
        return out.put(idKey, num(id));
    }

    /** The team from leagues/teams.json, with its row group of the asked league and season as its table. */
    JSONObject teamProfile(String teamId, int league, int season) throws Exception {
        JSONObject out = byId("leagues/teams.json", teamId, "team_ext_id").put("league", league).put("season", season);
        if (!out.getBoolean("ok")) return out;
        int id = num(teamId);
        JSONObject leagues = footballLeagues();
        for (java.util.Iterator<String> keys = leagues.keys(); keys.hasNext(); ) {
            JSONObject l = leagues.getJSONObject(keys.next());
            if (l.optInt("external_league_id") != league || l.optInt("season") != season) continue;
            JSONArray groups = arr(l, "groups");
            for (int gi = 0; gi < groups.length(); gi++) {
                JSONArray group = groups.getJSONArray(gi);
                JSONArray rows = new JSONArray();
                boolean mine = false;
                String name = "";
                for (int ri = 0; ri < group.length(); ri++) {
                    JSONObject row = group.getJSONObject(ri);
                    mine |= row.getJSONObject("team").optInt("id") == id;
                    name = row.optString("group");
                    rows.put(new JSONObject().put("rank", row.optInt("rank")).put("team", row.getJSONObject("team"))
                            .put("played", row.optInt("played")).put("win", row.optInt("win")).put("draw", row.optInt("draw"))
                            .put("lose", row.optInt("lose")).put("gd", row.optInt("gd")).put("points", row.optInt("points")));
                }
                if (mine) {
                    String leagueName = l.optString("league_name");
                    out.put("table", new JSONObject().put("league_name", leagueName)
                            .put("group", name.equals(leagueName) ? "" : name).put("rows", rows));
                }
            }
        }
        return out;
    }

    /** The team's fixtures over every fixtures_<tid>.json: played ones newest first, the others soonest first. */
    JSONObject teamFixtures(int teamId) throws Exception {
        List<JSONObject> recent = new ArrayList<>();
        List<JSONObject> upcoming = new ArrayList<>();
        JSONObject leagues = footballLeagues();
        for (java.util.Iterator<String> keys = leagues.keys(); keys.hasNext(); ) {
            String tid = keys.next();
            JSONArray list = fixtures(tid);
            for (int k = 0; k < list.length(); k++) {
                JSONObject f = list.getJSONObject(k);
                JSONObject home = f.getJSONObject("home");
                JSONObject away = f.getJSONObject("away");
                if (home.optInt("id") != teamId && away.optInt("id") != teamId) continue;
                JSONObject item = new JSONObject().put("id", f.optInt("id")).put("date", iso(f.optLong("ts")))
                        .put("status", f.optString("status")).put("league", leagues.getJSONObject(tid).optString("tournament_name"))
                        .put("logo", leagues.getJSONObject(tid).optString("league_logo")).put("round", f.optString("round"))
                        .put("home", home).put("away", away)
                        .put("goals", new JSONObject().put("home", f.opt("gh")).put("away", f.opt("ga")))
                        .put("ts", f.optLong("ts"));
                (finished(f) ? recent : upcoming).add(item);
            }
        }
        Comparator<JSONObject> byTime = Comparator.comparingLong(j -> j.optLong("ts"));
        recent.sort(byTime.reversed());
        upcoming.sort(byTime);
        return new JSONObject().put("ok", true).put("recent", new JSONArray((java.util.Collection<?>) recent))
                .put("upcoming", new JSONArray((java.util.Collection<?>) upcoming));
    }

    JSONObject fifaRanking(String gender) throws Exception {
        String g = gender.equals("women") ? "women" : "men";
        return new JSONObject().put("ok", true).put("gender", g)
                .put("ranking", arr(json("leagues/fifa_ranking.json"), g));
    }
}
