// Stand-in for the OnTheRoad SOAP web service: the HTTP server (SOAP ports, web pages, downloads).
package ontheroad.server;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;

import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONObject;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * POST /OnTheRoadService/&lt;Port&gt; answers SOAP calls; GET /OnTheRoadService/webService/&lt;page&gt;
 * and /OnTheRoadService/download/&lt;file&gt; serve files from the class path.
 */
public class OnTheRoadServer {
    private static final String ROOT = "/OnTheRoadService/";
    private static final String NS = "http://Bill.OnTheRoadService.boo.cn/";
    private static OnTheRoadServer instance;

    private final HttpServer http;
    private final Store store = new Store();
    private final Map<String, Port> ports = new HashMap<>();

    private OnTheRoadServer(int port) throws IOException {
        ports.put("RoadUserBillPort", new UserPort(this));
        ports.put("RoadIoRongBillPort", new IoRongPort(this));
        ports.put("RoadCheckAPPBillPort", new CheckAppPort(this));
        ports.put("RoadStaffBillPort", new StaffPort(this));
        ports.put("RoadPtJobBillPort", new PtJobPort(this));
        ports.put("RoadApplyBillPort", new ApplyPort(this));
        ports.put("RoadJobTypeBillPort", new JobTypePort(this));
        ports.put("RoadDistrictBillPort", new DistrictPort(this));
        ports.put("RoadCityBillPort", new CityPort(this));
        ports.put("RoadOrgBillPort", new OrgPort(this));
        ports.put("RoadStaffCollectBillPort", new StaffCollectPort(this));
        ports.put("RoadTutorBillPort", new TutorPort(this));
        ports.put("RoadFeedBackBillPort", new FeedBackPort(this));
        ports.put("RoadComplaintBillPort", new ComplaintPort(this));
        ports.put("RoadComCommentBillPort", new ComCommentPort(this));
        ports.put("RoadFriendBillPort", new FriendPort(this));
        ports.put("RoadTurTopicBillPort", new TurTopicPort(this));
        ports.put("RoadTutorTypeBillPort", new TutorTypePort(this));
        ports.put("RoadCommentBillPort", new CommentPort(this));
        ports.put("RoadLevelBillPort", new LevelPort(this));
        ports.put("RoadProvinceBillPort", new ProvincePort(this));
        ports.put("RoadStaffJobBillPort", new StaffJobPort(this));
        ports.put("RoadReportBillPort", new ReportPort(this));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "OnTheRoadServer");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** Starts the server on a port (0 = a free one), or returns the one already running. */
    public static synchronized OnTheRoadServer start(int port) {
        if (instance == null) {
            try {
                instance = new OnTheRoadServer(port);
            } catch (IOException e) {
                throw new IllegalStateException("cannot start on port " + port, e);
            }
        }
        return instance;
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + getPort() + ROOT;
    }

    public Store store() {
        return store;
    }

    /** Puts the store back to the seed. */
    public void reset() {
        store.reset();
    }

    public void stop() {
        synchronized (OnTheRoadServer.class) {
            http.stop(0);
            if (instance == this) {
                instance = null;
            }
        }
    }

    public static void main(String[] args) throws InterruptedException {
        OnTheRoadServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("OnTheRoad service running at " + server.baseUrl());
        System.out.println("Run the app with -Dontheroad.service=" + server.baseUrl());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String rest = path.startsWith(ROOT) ? path.substring(ROOT.length()) : null;
            if (rest == null) {
                send(ex, 404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
            } else if ("POST".equals(ex.getRequestMethod()) && !rest.contains("/")) {
                soap(ex, rest);
            } else if ("GET".equals(ex.getRequestMethod())
                    && (rest.startsWith("webService/") || rest.startsWith("download/"))) {
                file(ex, rest);
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            ex.close();
        }
    }

    /** Serves a file of the class path folder webService/ or download/. */
    private void file(HttpExchange ex, String rest) throws IOException {
        String name = rest.substring(rest.indexOf('/') + 1);
        byte[] uploaded = rest.startsWith("download/") ? store.upload(name) : null;
        InputStream in = name.isEmpty() || name.contains("..") || name.contains("/") || !name.contains(".")
                ? null : uploaded != null ? new ByteArrayInputStream(uploaded)
                : OnTheRoadServer.class.getResourceAsStream("/" + rest);
        if (in == null) {
            send(ex, 404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] body;
        try (InputStream i = in) {
            body = i.readAllBytes();
        }
        String type = name.endsWith(".html") ? "text/html; charset=utf-8"
                : name.endsWith(".png") ? "image/png"
                : name.endsWith(".jpg") ? "image/jpeg" : "application/octet-stream";
        send(ex, 200, type, body);
    }

    /** Reads the SOAP call, runs the port's method and answers its text (or a Fault). */
    private void soap(HttpExchange ex, String portName) throws IOException {
        String method = "";
        try {
            DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            Element body = (Element) f.newDocumentBuilder()
                    .parse(new ByteArrayInputStream(ex.getRequestBody().readAllBytes()))
                    .getElementsByTagNameNS("*", "Body").item(0);
            Element call = firstElement(body);
            method = call.getLocalName();
            Port port = ports.get(portName);
            Port.Call handler = port == null ? null : port.call(method);
            if (handler == null) {
                fault(ex, "Unknown call " + portName + "." + method);
                return;
            }
            String result;
            synchronized (store) {
                result = handler.run(args(call));
            }
            if (result == null || result.isEmpty()) {
                throw new IllegalStateException(portName + "." + method + " gave an empty answer");
            }
            String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                    + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                    + "<ns2:" + method + "Response xmlns:ns2=\"" + NS + "\"><return>" + escape(result)
                    + "</return></ns2:" + method + "Response></soap:Body></soap:Envelope>";
            send(ex, 200, "text/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            fault(ex, portName + "." + method + ": " + e);
        }
    }

    /**
     * arg0, arg1, ... by number; a nil or missing arg is null; an arg with child
     * elements (a complex value) becomes a JSON object of their texts.
     */
    private static String[] args(Element call) {
        TreeMap<Integer, String> found = new TreeMap<>();
        for (Node n = call.getFirstChild(); n != null; n = n.getNextSibling()) {
            String name = n.getLocalName() != null ? n.getLocalName() : n.getNodeName();
            if (n instanceof Element && name.matches("arg\\d+")) {
                found.put(Integer.valueOf(name.substring(3)), value((Element) n));
            }
        }
        String[] args = new String[found.isEmpty() ? 0 : found.lastKey() + 1];
        found.forEach((i, v) -> args[i] = v);
        return args;
    }

    private static String value(Element e) {
        NamedNodeMap attrs = e.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++) {
            Node a = attrs.item(i);
            String name = a.getLocalName() != null ? a.getLocalName() : a.getNodeName();
            if (("nil".equals(name) || "null".equals(name)) && "true".equals(a.getNodeValue())) {
                return null;
            }
        }
        if (firstElement(e) == null) {
            return e.getTextContent();
        }
        Map<String, String> fields = new HashMap<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                fields.put(n.getLocalName() != null ? n.getLocalName() : n.getNodeName(), value((Element) n));
            }
        }
        return new JSONObject(fields).toString();
    }

    private static Element firstElement(Node parent) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                return (Element) n;
            }
        }
        return null;
    }

    private static void fault(HttpExchange ex, String message) throws IOException {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
                + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                + "<soap:Fault><faultcode>soap:Server</faultcode><faultstring>" + escape(message)
                + "</faultstring></soap:Fault></soap:Body></soap:Envelope>";
        send(ex, 500, "text/xml; charset=utf-8", xml.getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
