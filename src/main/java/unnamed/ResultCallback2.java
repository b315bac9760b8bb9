package unnamed;

public interface ResultCallback2 {
    /**
     * Single-method interface, so a lambda can implement it.
     */
    void onResult(Result3 result);
}
