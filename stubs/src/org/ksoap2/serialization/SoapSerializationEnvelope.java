// Stand-in for the ksoap2 SOAP client library: writes the request's properties as XML and reads
// the answer's first value back (text as a String, child elements as a SoapObject).
package org.ksoap2.serialization;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SoapSerializationEnvelope extends SoapEnvelope {
    private static final String XSI = "http://www.w3.org/1999/XMLSchema-instance";

    /**
     * Never read in this stub; in ksoap2 it changes how the request is written.
     */
    public boolean dotNet;
    private Object bodyOut;
    private Object response;
    private SoapFault fault;
    private final Map<String, Class<?>> mappings = new HashMap<String, Class<?>>();

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    /** Kept for the caller; answers are read as text or SoapObject whatever the mapping. */
    public void addMapping(String namespace, String name, Class<?> clazz) {
        mappings.put(namespace + name, clazz);
    }

    public Object getResponse() throws SoapFault {
        if (fault != null) {
            throw fault;
        }
        return response;
    }

    @Override
    public String writeRequest() {
        SoapObject so = (SoapObject) bodyOut;
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>");
        sb.append("<v:Envelope xmlns:i=\"").append(XSI).append("\" xmlns:v=\"").append(ENV).append("\">");
        sb.append("<v:Header /><v:Body>");
        sb.append("<n0:").append(so.name).append(" xmlns:n0=\"").append(so.namespace).append("\">");
        writeProperties(sb, so);
        sb.append("</n0:").append(so.name).append("></v:Body></v:Envelope>");
        return sb.toString();
    }

    private static void writeProperties(StringBuilder sb, SoapObject so) {
        for (PropertyInfo pi : so.properties) {
            Object v = pi.value;
            if (v == null) {
                sb.append('<').append(pi.name).append(" i:null=\"true\" />");
                continue;
            }
            sb.append('<').append(pi.name).append('>');
            if (v instanceof SoapObject) {
                writeProperties(sb, (SoapObject) v);
            } else if (v instanceof String || v instanceof Number || v instanceof Boolean) {
                escape(sb, v.toString());
            } else {
                throw new RuntimeException("Cannot serialize: " + v);
            }
            sb.append("</").append(pi.name).append('>');
        }
    }

    private static void escape(StringBuilder sb, String s) {
        for (char c : s.toCharArray()) {
            switch (c) {
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '&': sb.append("&amp;"); break;
                case '"': sb.append("&quot;"); break;
                default: sb.append(c);
            }
        }
    }

    @Override
    public void parseResponse(XmlPullParser p) throws IOException, XmlPullParserException {
        response = null;
        fault = null;
        // Envelope, then Body (a Header is skipped), then the first body element.
        p.nextTag();
        p.require(XmlPullParser.START_TAG, ENV, "Envelope");
        p.nextTag();
        if ("Header".equals(p.getName())) {
            skip(p);
            p.nextTag();
        }
        p.require(XmlPullParser.START_TAG, ENV, "Body");
        if (p.nextTag() != XmlPullParser.START_TAG) {
            return;
        }
        if ("Fault".equals(p.getName()) && ENV.equals(p.getNamespace())) {
            SoapObject f = (SoapObject) readValue(p);
            String code = null, text = null;
            for (PropertyInfo pi : f.properties) {
                if ("faultcode".equals(pi.name)) code = String.valueOf(pi.value);
                if ("faultstring".equals(pi.name)) text = String.valueOf(pi.value);
            }
            fault = new SoapFault(code, text);
            return;
        }
        if (p.nextTag() == XmlPullParser.START_TAG) {
            // Only the first child of the response element is kept; ksoap2's getResponse gives a
            // Vector of all of them when there are several.
            response = readValue(p);
        }
    }

    /** Reads the element at the parser: nil → null, text → String, else a SoapObject. */
    private static Object readValue(XmlPullParser p) throws IOException, XmlPullParserException {
        boolean nil = "true".equals(p.getAttributeValue(XSI, "null"))
                || "true".equals(p.getAttributeValue("http://www.w3.org/2001/XMLSchema-instance", "nil"));
        SoapObject complex = null;
        StringBuilder text = new StringBuilder();
        while (p.next() != XmlPullParser.END_TAG) {
            if (p.getEventType() == XmlPullParser.START_TAG) {
                if (complex == null) {
                    complex = new SoapObject(null, "anyType");
                }
                String name = p.getName();
                complex.addProperty(name, readValue(p));
            } else if (p.getEventType() == XmlPullParser.TEXT) {
                text.append(p.getText());
            }
        }
        if (nil) {
            return null;
        }
        if (complex != null) {
            return complex;
        }
        // Text comes back as a String; ksoap2 gives a SoapPrimitive for an unmapped simple value.
        return text.length() == 0 ? new SoapObject(null, "anyType") : text.toString();
    }

    private static void skip(XmlPullParser p) throws IOException, XmlPullParserException {
        int depth = 1;
        while (depth > 0) {
            int e = p.next();
            if (e == XmlPullParser.START_TAG) depth++;
            if (e == XmlPullParser.END_TAG) depth--;
        }
    }
}
