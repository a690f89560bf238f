// Stand-in for the OnTheRoad SOAP web service: its in-memory data store, seeded from /seed.json.
package ontheroad.server;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Tables of JSON rows whose keys are the app's bean property names. */
public class Store {
    private final Map<String, List<JSONObject>> tables = new HashMap<>();
    private final JSONObject app = new JSONObject();
    private int nextId;
    private final Map<String, byte[]> uploads = new HashMap<>();

    public Store() {
        reset();
    }

    /** The rows of a table (created empty when unknown); the list itself is kept across resets. */
    public synchronized List<JSONObject> rows(String table) {
        return tables.computeIfAbsent(table, t -> new ArrayList<>());
    }

    /** App settings: "version", "appurl", "userImgNum", "indexImgs". */
    public synchronized JSONObject app() {
        return app;
    }

    /** Puts every table and the app settings back to the seed. */
    public synchronized void reset() {
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            JSONObject seed = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (List<JSONObject> rows : tables.values()) {
                rows.clear();
            }
            for (Iterator<String> it = seed.keys(); it.hasNext(); ) {
                String name = it.next();
                if ("app".equals(name)) {
                    continue;
                }
                JSONArray array = seed.getJSONArray(name);
                List<JSONObject> rows = rows(name);
                for (int i = 0; i < array.length(); i++) {
                    rows.add(new JSONObject(array.getJSONObject(i).toString()));
                }
            }
            JSONObject seedApp = seed.getJSONObject("app");
            for (String key : new ArrayList<>(keys(app))) {
                app.remove(key);
            }
            for (String key : keys(seedApp)) {
                app.put(key, seedApp.get(key));
            }
            nextId = 1000;
            uploads.clear();
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cannot read /seed.json", e);
        }
    }

    /** A new id, unique within this store. */
    public synchronized String newId() {
        return String.valueOf(nextId++);
    }

    /** The first row of table whose key has the text value, or null. */
    public synchronized JSONObject find(String table, String key, String value) {
        for (JSONObject row : rows(table)) {
            if (value != null && value.equals(row.optString(key, null))) {
                return row;
            }
        }
        return null;
    }

    /** The current time as "yyyy-MM-dd HH:mm:ss". */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Keeps an uploaded file; it is served as download/&lt;name&gt; until the next reset. */
    public synchronized void putUpload(String name, byte[] data) {
        uploads.put(name, data);
    }

    /** An uploaded file by name, or null. */
    public synchronized byte[] upload(String name) {
        return uploads.get(name);
    }

    private static List<String> keys(JSONObject o) {
        List<String> keys = new ArrayList<>();
        for (Iterator<String> it = o.keys(); it.hasNext(); ) {
            keys.add(it.next());
        }
        return keys;
    }
}
