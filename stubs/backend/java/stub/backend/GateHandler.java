package stub.backend;

import java.util.Map;
import org.json.JSONObject;

/**
 * The config document with the fields a test has put under {@code memory["config"]} (a Map of field
 * to value) laid over {@code config.json}'s {@code config} object: how a test asks the stand-in for
 * maintenance, a forced update or a gate. Without that entry the data file is served as it is.
 */
final class GateHandler implements Handler {
    private final BackendStub stub;

    GateHandler(BackendStub stub) {
        this.stub = stub;
    }

    @Override
    public Reply handle(Exchange ex) throws Exception {
        Object overrides = stub.memory.get("config");
        if (!ex.path.equals("config.json") || !(overrides instanceof Map<?, ?> fields)) return null;
        JSONObject doc = new JSONObject(stub.readText("config.json"));
        JSONObject config = doc.getJSONObject("config");
        for (Map.Entry<?, ?> f : fields.entrySet()) {
            Object v = f.getValue();
            config.put(String.valueOf(f.getKey()), v instanceof String s ? s.replace("$BASE/", stub.baseUrl()) : v);
        }
        return Reply.json(doc);
    }
}
