// Stand-in for the OnTheRoad SOAP web service: new rows made from the app's entity JSON.
package ontheroad.server;

import org.json.JSONObject;

final class Records {
    private Records() {
    }

    /**
     * The entity JSON as a new row: a new id under idKey, the create/update stamps of now (the app
     * sends them as "", null or "null"), other fields as sent.
     */
    static JSONObject fresh(Store store, String json, String idKey) throws Exception {
        JSONObject row = new JSONObject(json == null || json.trim().isEmpty() ? "{}" : json);
        String now = Store.now();
        row.put(idKey, store.newId()).put("createSysDate", now).put("updateSysDate", now);
        Jobs.splitDate(row, "create");
        Jobs.splitDate(row, "update");
        return row;
    }
}
