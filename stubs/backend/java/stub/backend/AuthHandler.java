package stub.backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The sign-in and follow area: device registration, what a user follows and is subscribed to (kept in
 * memory per user, in the order followed), and the team and player search over {@code following/teams.json}
 * and {@code following/players.json}. The user is the {@code sub}/{@code user_id} claim of the bearer ID
 * token; calls that need one answer 401 without it.
 */
final class AuthHandler implements Handler {
    private final BackendStub stub;

    AuthHandler(BackendStub stub) {
        this.stub = stub;
    }

    /** One signed-in user: devices, favourites by key, subscriptions by key. */
    static final class User {
        final JSONObject profile;
        final Set<String> devices = new LinkedHashSet<>();
        final Map<String, JSONObject> favorites = new LinkedHashMap<>();
        final Map<String, JSONObject> subscriptions = new LinkedHashMap<>();

        User(JSONObject profile) {
            this.profile = profile;
        }
    }

    @Override
    public synchronized Reply handle(Exchange ex) throws Exception {
        switch (ex.path) {
            case "api/search_teams.php":
                return Reply.json(search("teams", ex.params.getOrDefault("q", ""),
                        Integer.parseInt(ex.params.getOrDefault("limit", "30"))));
            case "api/search_players.php":
                return Reply.json(search("players", ex.params.getOrDefault("q", ""), 30));
            case "api/auth_register.php": case "api/auth_unregister.php": case "api/user_sync.php":
            case "api/user_following.php": case "api/favorite_toggle.php": case "api/player_favorite_toggle.php":
            case "api/subscription_toggle.php": case "api/reorder_following.php":
                break;
            default:
                return null;
        }
        JSONObject claims = claims(ex.header("Authorization"));
        if (claims == null) return new Reply(401, "application/json",
                "{\"ok\":false,\"error\":\"unauthorized\"}".getBytes(StandardCharsets.UTF_8));
        String uid = claims.optString("user_id", claims.optString("sub"));
        User user = users().get(uid);
        boolean created = user == null;
        if (created) {
            user = new User(new JSONObject().put("uid", uid).put("email", claims.optString("email")).put("name", claims.optString("name")));
            users().put(uid, user);
        }
        JSONObject body = ex.json();
        switch (ex.path) {
            case "api/auth_register.php":
                if (!body.optString("fcm_token").isEmpty()) user.devices.add(body.getString("fcm_token"));
                return Reply.json(new JSONObject().put("ok", true).put("user", new JSONObject(user.profile.toString())
                        .put("app_key", Integer.toHexString(uid.hashCode())).put("created", created)));
            case "api/auth_unregister.php":
                return Reply.json(new JSONObject().put("ok", true)
                        .put("deleted", user.devices.remove(body.optString("fcm_token")) ? 1 : 0));
            case "api/user_sync.php":
                return Reply.json(new JSONObject().put("ok", true)
                        .put("favorites", new JSONArray(user.favorites.values()))
                        .put("subscriptions", new JSONArray(user.subscriptions.values())));
            case "api/user_following.php":
                return Reply.json(following(user));
            case "api/favorite_toggle.php":
                return Reply.json(toggleFavorite(user, body));
            case "api/player_favorite_toggle.php":
                return Reply.json(togglePlayer(user, body));
            case "api/subscription_toggle.php":
                return Reply.json(toggleSubscription(user, body));
            default:
                return Reply.json(reorder(user, body.getJSONArray("ids")));
        }
    }

    @SuppressWarnings("unchecked")
    private Map<String, User> users() {
        return (Map<String, User>) stub.memory.computeIfAbsent("auth.users", k -> new LinkedHashMap<String, User>());
    }

    /** The claims of an unsigned JWT "Bearer h.p.s", or null when the header holds none. */
    static JSONObject claims(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) return null;
        String[] parts = authorization.substring(7).split("\\.");
        try {
            JSONObject claims = new JSONObject(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8));
            return claims.optString("user_id", claims.optString("sub")).isEmpty() ? null : claims;
        } catch (Exception e) {
            return null;
        }
    }

    private JSONArray data(String name) throws Exception {
        return new JSONArray(stub.readText("following/" + name + ".json"));
    }

    private JSONObject team(String field, int value) throws Exception {
        JSONArray teams = data("teams");
        for (int i = 0; i < teams.length(); i++) {
            if (value > 0 && teams.getJSONObject(i).optInt(field) == value) return teams.getJSONObject(i);
        }
        return null;
    }

    private JSONObject search(String kind, String q, int limit) throws Exception {
        JSONArray all = data(kind), found = new JSONArray();
        String needle = q.trim().toLowerCase();
        for (int i = 0; i < all.length() && found.length() < limit && !needle.isEmpty(); i++) {
            if (all.getJSONObject(i).optString("name").toLowerCase().contains(needle)) found.put(all.get(i));
        }
        return new JSONObject().put("ok", true).put(kind, found);
    }

    /**
     * Follows or unfollows a team or league. A team may come by its id or by its external id; the stored
     * entry carries both and the team's own sport.
     */
    private JSONObject toggleFavorite(User user, JSONObject body) throws Exception {
        String type = body.getString("fav_type");
        int id = body.optInt("fav_id"), ext = body.optInt("ext_id");
        String sport = body.optString("sport");
        if (type.equals("team")) {
            JSONObject team = id > 0 ? team("id", id) : team("external_team_id", ext);
            if (team != null) {
                id = team.getInt("id");
                ext = team.optInt("external_team_id");
                sport = team.optString("sport");
            } else if (id == 0) {
                id = ext;
            }
        }
        if (id <= 0) return new JSONObject().put("ok", false).put("error", "unknown " + type);
        String key = type + ":" + id + (type.equals("league") ? ":" + sport : "");
        if (body.optString("action").equals("remove")) {
            user.favorites.remove(key);
        } else if (!user.favorites.containsKey(key)) {
            user.favorites.put(key, new JSONObject().put("fav_type", type).put("fav_id", id)
                    .put("ext_id", ext).put("sport", sport));
        }
        return new JSONObject().put("ok", true).put("following", user.favorites.containsKey(key));
    }

    private JSONObject togglePlayer(User user, JSONObject body) throws Exception {
        int id = body.getInt("player_id");
        String key = "player:" + id;
        if (body.optString("action").equals("remove")) {
            user.favorites.remove(key);
        } else if (!user.favorites.containsKey(key)) {
            user.favorites.put(key, new JSONObject().put("fav_type", "player").put("fav_id", id)
                    .put("sport", body.optString("sport", "Football"))
                    .put("name", body.optString("name")).put("photo", body.optString("photo")));
        }
        return new JSONObject().put("ok", true).put("following", user.favorites.containsKey(key));
    }

    /** Subscribes with the given notification types, or drops the subscription. */
    private JSONObject toggleSubscription(User user, JSONObject body) throws Exception {
        String type = body.getString("target_type");
        int id = body.optInt("target_id"), ext = body.optInt("ext_id");
        if (type.equals("team") && id == 0) {
            JSONObject team = team("external_team_id", ext);
            id = team == null ? 0 : team.getInt("id");
        }
        String key = type + ":" + (id > 0 ? id : "ext" + ext);
        JSONArray types = body.optJSONArray("notif_types");
        List<String> list = new ArrayList<>();
        for (int i = 0; types != null && i < types.length(); i++) list.add(types.getString(i));
        if (body.optString("action").equals("remove")) {
            user.subscriptions.remove(key);
        } else {
            user.subscriptions.put(key, new JSONObject().put("target_type", type).put("target_id", id)
                    .put("notif_types", String.join(",", list)).put("ext_id", ext));
        }
        JSONObject sub = user.subscriptions.get(key);
        return new JSONObject().put("ok", true).put("subscribed", sub != null)
                .put("notif_types", sub == null ? "" : sub.getString("notif_types"));
    }

    /** The followed teams (with the team data) and players, in the user's order. */
    private JSONObject following(User user) throws Exception {
        JSONArray teams = new JSONArray(), players = new JSONArray();
        for (JSONObject fav : user.favorites.values()) {
            if (fav.getString("fav_type").equals("team")) {
                JSONObject team = team("id", fav.getInt("fav_id"));
                if (team == null) continue;
                teams.put(new JSONObject(team.toString()).put("sports", new JSONArray().put(team.optString("sport"))));
            } else if (fav.getString("fav_type").equals("player")) {
                players.put(new JSONObject().put("id", fav.getInt("fav_id")).put("name", fav.optString("name"))
                        .put("photo", fav.optString("photo")).put("sport", fav.optString("sport")));
            }
        }
        return new JSONObject().put("ok", true).put("teams", teams).put("players", players);
    }

    /** Puts the followed teams in the order of {@code ids}; the other follows keep their place after them. */
    private JSONObject reorder(User user, JSONArray ids) throws Exception {
        Map<String, JSONObject> ordered = new LinkedHashMap<>();
        for (int i = 0; i < ids.length(); i++) {
            String key = "team:" + ids.optInt(i);
            if (user.favorites.containsKey(key)) ordered.put(key, user.favorites.get(key));
        }
        int count = ordered.size();
        for (Map.Entry<String, JSONObject> e : user.favorites.entrySet()) ordered.putIfAbsent(e.getKey(), e.getValue());
        user.favorites.clear();
        user.favorites.putAll(ordered);
        return new JSONObject().put("ok", true).put("count", count);
    }
}
