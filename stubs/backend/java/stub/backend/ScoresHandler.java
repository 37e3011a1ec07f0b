package stub.backend;

import java.time.Instant;
import java.util.Set;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The football scores: {@code scores/football.json} is the day's fixtures as seen at its
 * {@code server_time}; every kickoff moves by the time passed since, so its live match is live now.
 * Today's fixtures, the live ones (the realtime feed and its CDN copy) and one fixture's detail.
 */
final class ScoresHandler implements Handler {
    private static final Set<String> LIVE = Set.of("1H", "HT", "2H", "ET", "BT", "P", "LIVE", "INT", "SUSP");
    private static final String[] LIST_FIELDS = {"fixture_id", "timestamp", "date_utc", "status", "league", "teams", "goals"};
    private final BackendStub stub;

    ScoresHandler(BackendStub stub) {
        this.stub = stub;
    }

    @Override
    public Reply handle(Exchange ex) throws Exception {
        switch (ex.path) {
            case "api/football_today.php": case "football_today.json":
                return Reply.json(payload(false));
            case "api/scores_realtime.php": case "scores.json":
                return Reply.json(payload(true));
            case "api/football_match.php":
                return Reply.json(detail(ex.params.getOrDefault("fixture_id", "")));
            default:
                return null;
        }
    }

    private JSONArray fixtures() throws Exception {
        JSONObject day = new JSONObject(stub.readText("scores/football.json"));
        long now = System.currentTimeMillis() / 1000, shift = now - day.optLong("server_time", now);
        JSONArray matches = day.getJSONArray("matches");
        for (int i = 0; i < matches.length(); i++) {
            JSONObject m = matches.getJSONObject(i);
            m.put("timestamp", m.getLong("timestamp") + shift);
            m.put("date_utc", Instant.ofEpochSecond(m.getLong("timestamp")).toString());
        }
        return matches;
    }

    private JSONObject payload(boolean liveOnly) throws Exception {
        JSONArray all = fixtures(), out = new JSONArray();
        int live = 0;
        for (int i = 0; i < all.length(); i++) {
            JSONObject m = all.getJSONObject(i);
            boolean isLive = LIVE.contains(m.getJSONObject("status").optString("short"));
            if (isLive) live++;
            if (liveOnly && !isLive) continue;
            JSONObject row = new JSONObject();
            for (String f : LIST_FIELDS) row.put(f, m.get(f));
            out.put(row);
        }
        long now = System.currentTimeMillis() / 1000;
        return new JSONObject().put("status", true).put("updated_at_utc", Instant.ofEpochSecond(now).toString())
                .put("server_time", now).put("live_count", live).put("matches", out);
    }

    private JSONObject detail(String fixtureId) throws Exception {
        JSONArray all = fixtures();
        for (int i = 0; i < all.length(); i++) {
            JSONObject m = all.getJSONObject(i);
            if (String.valueOf(m.getLong("fixture_id")).equals(fixtureId)) return m.put("ok", true);
        }
        return new JSONObject().put("ok", false);
    }
}
