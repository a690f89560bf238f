// Stand-in for the OnTheRoad SOAP web service: base of the per-port handlers.
package ontheroad.server;

import java.util.HashMap;
import java.util.Map;

/** One SOAP port: its methods by name; each takes the string args and answers a text. */
abstract class Port {
    interface Call {
        String run(String[] args) throws Exception;
    }

    protected final OnTheRoadServer server;
    private final Map<String, Call> calls = new HashMap<>();

    Port(OnTheRoadServer server) {
        this.server = server;
    }

    protected Store store() {
        return server.store();
    }

    protected void on(String method, Call call) {
        calls.put(method, call);
    }

    Call call(String method) {
        return calls.get(method);
    }

    /** Argument i, or null when it was not sent. */
    protected static String arg(String[] args, int i) {
        return i < args.length ? args[i] : null;
    }

    /** True for null, "" and "null" (how the app sends "no value"). */
    protected static boolean none(String s) {
        return s == null || s.trim().isEmpty() || "null".equals(s.trim());
    }
}
