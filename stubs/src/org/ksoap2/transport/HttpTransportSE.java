// Stand-in for the ksoap2 SOAP client library: posts the envelope over plain HTTP and parses the answer.
package org.ksoap2.transport;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class HttpTransportSE {
    private final String url;
    /**
     * Never read here; in ksoap2, true keeps the request and answer text in requestDump and
     * responseDump.
     */
    public boolean debug;

    public HttpTransportSE(String url) {
        this.url = url;
    }

    public void call(String soapAction, SoapEnvelope envelope) throws IOException, XmlPullParserException {
        byte[] request = envelope.writeRequest().getBytes(StandardCharsets.UTF_8);
        HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
        try {
            con.setConnectTimeout(20000);
            con.setReadTimeout(20000);
            con.setDoOutput(true);
            con.setRequestMethod("POST");
            con.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
            con.setRequestProperty("SOAPAction", soapAction);
            con.setFixedLengthStreamingMode(request.length);
            try (OutputStream out = con.getOutputStream()) {
                out.write(request);
            }
            int status = con.getResponseCode();
            InputStream in = status < 400 ? con.getInputStream() : con.getErrorStream();
            byte[] answer = in == null ? new byte[0] : in.readAllBytes();
            if (status != 200 && status != 500) {
                throw new IOException("HTTP request failed, HTTP status: " + status);
            }
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser parser = factory.newPullParser();
            parser.setInput(new ByteArrayInputStream(answer), "UTF-8");
            try {
                envelope.parseResponse(parser);
            } catch (XmlPullParserException e) {
                // A 500 without a readable envelope is an HTTP failure.
                if (status == 500) {
                    throw new IOException("HTTP request failed, HTTP status: 500");
                }
                throw e;
            }
        } finally {
            con.disconnect();
        }
    }
}
