/*
 * Value holder for one session entry: a label, a request label and timestamp, a session token, a
 * permanence flag, and a mutable refresh flag.
 */
package unnamed;

public final class SessionRecord {
    public final String label;
    public final long sessionToken;
    public final String requestLabel;
    public final long requestTimestamp;
    public boolean refreshflag;
    public final boolean persistPermanently;

    /**
     * Shorthand for a non-permanent record with session token 0.
     */
    public SessionRecord(String label, String requestLabel, long requestTimestamp) {
        this(label, requestLabel, requestTimestamp, false, 0);
    }

    public SessionRecord(String label, String requestLabel, long requestTimestamp, boolean persistPermanently, long sessionToken) {
        this.sessionToken = sessionToken;
        this.label = label;
        this.requestLabel = requestLabel;
        this.requestTimestamp = requestTimestamp;
        // The refresh flag always starts false, and it is the only field that can change after
        // construction.
        this.refreshflag = false;
        this.persistPermanently = persistPermanently;
    }
}
