package stub.backend;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The core area: the live feed replayed at the current time, {@code api/match_for_app.php} and the
 * IP-country lookup. The other feeds, the config document, playlists, EPG and HLS files are plain
 * data files.
 */
final class CoreHandler implements Handler {
    private static final String[] SECTIONS = {"pinned", "live", "upcoming", "ended"};
    private final BackendStub stub;

    CoreHandler(BackendStub stub) {
        this.stub = stub;
    }

    @Override
    public Reply handle(Exchange ex) throws Exception {
        switch (ex.path) {
            case "live.json":
                return Reply.json(live());
            case "api/match_for_app.php":
                return Reply.json(matchForApp(ex.params.getOrDefault("match_id", "")));
            case "epg.xml":
                return new Reply(200, "application/xml", epg().getBytes(StandardCharsets.UTF_8));
            case "api/country.php":
                return Reply.json(country(ex.params.getOrDefault("ip", ex.http.getRemoteAddress().getAddress().getHostAddress())));
            default:
                return null;
        }
    }

    /**
     * live.json is a snapshot taken at its {@code server_time} (Unix seconds): every start and end
     * time is moved by the time passed since then, so that a match live in the snapshot is live now.
     */
    JSONObject live() throws Exception {
        JSONObject feed = new JSONObject(stub.readText("live.json"));
        long now = System.currentTimeMillis() / 1000;
        long shift = now - feed.optLong("server_time", now);
        for (String section : SECTIONS) {
            JSONArray items = feed.optJSONArray(section);
            for (int i = 0; items != null && i < items.length(); i++) {
                JSONObject m = items.getJSONObject(i);
                for (String key : new String[] {"start_timestamp", "end_timestamp"}) {
                    if (m.optLong(key) > 0) m.put(key, m.getLong(key) + shift);
                }
            }
        }
        feed.put("server_time", now);
        return feed;
    }

    /**
     * epg.xml is the schedule of the day in its {@code <tv date>}: its programmes are moved by whole
     * days to today (UTC), so that one of them is on air now.
     */
    String epg() throws Exception {
        String xml = stub.readText("epg.xml");
        Matcher day = Pattern.compile("<tv date=\"(\\d{8})\"").matcher(xml);
        if (!day.find()) return xml;
        DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
        long days = ChronoUnit.DAYS.between(
                LocalDate.parse(day.group(1), DateTimeFormatter.BASIC_ISO_DATE),
                LocalDate.now(ZoneOffset.UTC));
        return Pattern.compile("\"(\\d{14})( [+-]\\d{4}\")").matcher(xml).replaceAll(r ->
                "\"" + LocalDateTime.parse(r.group(1), f).plusDays(days).format(f) + r.group(2));
    }

    /** The match with this id from the live feed, in the form the app's deep links read. */
    JSONObject matchForApp(String id) throws Exception {
        JSONObject feed = live();
        for (String section : SECTIONS) {
            JSONArray items = feed.optJSONArray(section);
            for (int i = 0; items != null && i < items.length(); i++) {
                JSONObject m = items.getJSONObject(i);
                if (!String.valueOf(m.optInt("id")).equals(id)) continue;
                JSONObject t1 = m.optJSONObject("team1"), t2 = m.optJSONObject("team2");
                JSONObject tour = m.optJSONObject("tournament");
                JSONObject out = new JSONObject()
                        .put("id", m.getInt("id"))
                        .put("team1_name", t1 == null ? "" : t1.optString("name"))
                        .put("team2_name", t2 == null ? "" : t2.optString("name"))
                        .put("team1_logo", t1 == null ? "" : t1.optString("logo"))
                        .put("team2_logo", t2 == null ? "" : t2.optString("logo"))
                        .put("team1_id", t1 == null ? 0 : t1.optInt("id"))
                        .put("team2_id", t2 == null ? 0 : t2.optInt("id"))
                        .put("team1_external_id", t1 == null ? 0 : t1.optInt("external_id"))
                        .put("team2_external_id", t2 == null ? 0 : t2.optInt("external_id"))
                        .put("tournament_id", tour == null ? 0 : tour.optInt("id"))
                        .put("tournament_name", tour == null ? "" : tour.optString("name"))
                        .put("tournament_logo", tour == null ? "" : tour.optString("logo"))
                        .put("start_time_ms", m.optLong("start_timestamp") * 1000)
                        .put("end_time_ms", m.optLong("end_timestamp") * 1000)
                        .put("sport", m.has("sport") ? m.getJSONObject("sport").optString("name") : "")
                        .put("status", section.equals("pinned") ? m.optString("status") : section)
                        .put("content_type", m.optString("content_type", "match"));
                JSONArray streams = new JSONArray();
                JSONArray in = m.optJSONArray("streams");
                for (int j = 0; in != null && j < in.length(); j++) {
                    JSONObject s = in.getJSONObject(j);
                    streams.put(new JSONObject()
                            .put("id", s.getInt("id"))
                            .put("title", s.optString("title"))
                            .put("stream_type", s.optString("stream_type", "hls"))
                            .put("url", s.optString("stream_url"))
                            .put("position", s.optInt("position")));
                }
                return new JSONObject().put("ok", true).put("match", out.put("streams", streams));
            }
        }
        return new JSONObject().put("ok", false).put("error", "match " + id + " not found");
    }

    /** The country of the address asked for ({@code ?ip=}) or else the caller's, from ip_country.json (address → code, or "*"). */
    JSONObject country(String address) throws Exception {
        JSONObject table = new JSONObject(stub.readText("ip_country.json"));
        return new JSONObject().put("country", table.optString(address, table.optString("*", "")));
    }
}
