/*
 * Contract for building a Request from its builder, then connecting and disposing that request.
 */
package unnamed;

public interface SessionController {
    Request start(Request.Builder builder);

    void connect(Request request);

    void dispose(Request request);
}
