// Stand-in for the ksoap2 SOAP client library: a complex element (request or answer) with properties.
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

public class SoapObject {
    public final String namespace;
    public final String name;
    /**
     * A public list here; ksoap2 reads properties through getProperty and getPropertyCount, which
     * this stub lacks.
     */
    public final List<PropertyInfo> properties = new ArrayList<PropertyInfo>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public SoapObject addProperty(String name, Object value) {
        PropertyInfo pi = new PropertyInfo();
        pi.setName(name);
        pi.setValue(value);
        return addProperty(pi);
    }

    public SoapObject addProperty(PropertyInfo pi) {
        properties.add(pi);
        return this;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(name).append('{');
        for (PropertyInfo pi : properties) {
            sb.append(pi.name).append('=').append(pi.value).append("; ");
        }
        return sb.append('}').toString();
    }
}
