/*
 * Holds a public, mutable base URL that the constructor presets to Google Tag Manager's host.
 */
package unnamed;

final public class GtmConfig {

    public String baseUrl;

    public GtmConfig() {
        baseUrl = "https://www.googletagmanager.com";
    }
}
