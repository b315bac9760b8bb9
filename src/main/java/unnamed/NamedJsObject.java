/*
 * Abstract base for JavaScript function-like values identified by a name. Subclasses supply call,
 * while this class gives fixed conversions, a string-keyed property map and name-based identity.
 * It is always truthy, converts to NaN as a number, and uses its name as both its string value and
 * its toString result. Any other method name is dispatched through JsObjects.invokeBuiltin.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class NamedJsObject implements JsValue, JsPropertyHolder {
    public final String name;
    public final Map properties = new HashMap();

    public abstract JsValue call(CallContext callContext, List list);

    public NamedJsObject(String str) {
        this.name = str;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public final Boolean booleanValue() {
        return Boolean.TRUE;
    }

    @Override
    public final Double getNumberValue() {
        return Double.valueOf(Double.NaN);
    }

    @Override
    public final String getStringValue() {
        return this.name;
    }

    @Override
    public JsValue getPrimitiveValue() {
        return this;
    }

    @Override
    public final boolean hasProperty(String str) {
        return this.properties.containsKey(str);
    }

    /**
     * Setting null deletes the key, so the map never holds null values and getProperty can cast
     * whatever it finds.
     */
    @Override
    public final void setProperty(String str, JsValue jsValue) {
        if (jsValue == null) {
            this.properties.remove(str);
        } else {
            this.properties.put(str, jsValue);
        }
    }

    @Override
    public final Iterator keyIterator() {
        return JsObjects.keyIterator(this.properties);
    }

    @Override
    public final JsValue getProperty(String str) {
        return this.properties.containsKey(str) ? (JsValue) this.properties.get(str) : JsValue.UNDEFINED;
    }

    @Override
    public final JsValue invokeMethod(String str, CallContext callContext, List list) {
        return "toString".equals(str) ? new JsString(this.name) : JsObjects.invokeBuiltin(this, new JsString(str), callContext, list);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NamedJsObject)) {
            return false;
        }
        String str = this.name;
        String str2 = ((NamedJsObject) obj).name;
        // Equality and hashing use only the name, so objects of different subclasses with the same
        // name are equal. A null name equals nothing but the same instance and hashes to 0.
        return str != null ? str.equals(str2) : false;
    }

    @Override
    public final int hashCode() {
        String str = this.name;
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }
}
