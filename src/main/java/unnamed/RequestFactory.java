/*
 * Wraps a URL and header map in a new RequestSpec on each call.
 */
package unnamed;

import java.util.Map;

public class RequestFactory
{
    public RequestSpec create(String url, Map<String, String> headers)
    {
        return new RequestSpec(url, headers);
    }
}
