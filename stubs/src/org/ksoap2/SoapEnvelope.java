// Stand-in for the ksoap2 SOAP client library: the SOAP 1.1 envelope (request out, answer in).
package org.ksoap2;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public abstract class SoapEnvelope {
    /**
     * Only VER10 here; ksoap2 also defines VER11 and VER12.
     */
    public static final int VER10 = 100;
    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    public int version;

    public SoapEnvelope(int version) {
        this.version = version;
    }

    /** The request document, as sent by the transport. */
    public abstract String writeRequest();

    /** Reads the answer; the parser is positioned before the document. */
    public abstract void parseResponse(XmlPullParser parser) throws IOException, XmlPullParserException;
}
