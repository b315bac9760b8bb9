/*
 * Built from a serializer and a byte array, but keeps no fields.
 */
package unnamed;

public final class PayloadHolder {

    public PayloadHolder(PayloadSerializer payloadSerializer, byte[] data) {
        Object obj;
        obj = PayloadDefaults.DEFAULT;
    }
}
