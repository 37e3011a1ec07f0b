package stub.backend;

import java.util.Iterator;
import org.json.JSONObject;

/**
 * The config document with some of its fields set otherwise: {@code config.json?with=a,b} is
 * config.json with the fields of {@code configs/a.json}, then of {@code configs/b.json}, put over its
 * {@code config} object. A test points the app's config URL there to ask for a dialog, a block or a bar.
 */
final class ConfigHandler implements Handler {
    private final BackendStub stub;

    ConfigHandler(BackendStub stub) {
        this.stub = stub;
    }

    @Override
    public Reply handle(Exchange ex) throws Exception {
        String with = ex.params.get("with");
        if (!ex.path.equals("config.json") || with == null) return null;
        JSONObject doc = new JSONObject(stub.readText("config.json"));
        JSONObject config = doc.getJSONObject("config");
        for (String name : with.split(",")) {
            String text = stub.readText("configs/" + name.trim() + ".json");
            if (text == null) return Reply.status(404, "no config fields: " + name);
            JSONObject fields = new JSONObject(text);
            for (Iterator<String> keys = fields.keys(); keys.hasNext(); ) {
                String key = keys.next();
                config.put(key, fields.get(key));
            }
        }
        return Reply.json(doc);
    }
}
