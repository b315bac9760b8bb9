/*
 * Stand-in for the Tableau server that hosts the web dashboards (the hosts the dashboard screens
 * name: reports.example, dashboards.example, analytics.example; reached through
 * myleads.dashboard_url). It serves the embedding script the screens' pages load, which turns the
 * <tableau-viz> element into an iframe on /t/{site}/views/{workbook}/{view}, and that view as a
 * plain page: the view's name and its figures summed from seed section "dashboard_figures" over the
 * dealers the token's user oversees (and the "Dealer Code" asked for). The token is one the token
 * route (AuthRoutes, seed "dashboard_tokens") issued.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.TreeMap;

final class DashboardRoutes {

    /** The embedding script: defines <tableau-viz>, which frames the view its src names. */
    static final String EMBEDDING_SCRIPT = String.join("\n",
            "const meta = document.createElement('meta');",
            "meta.name = 'viewport'; meta.content = 'width=device-width,initial-scale=1';",
            "document.head.appendChild(meta);",
            "customElements.define('tableau-viz', class extends HTMLElement {",
            "  connectedCallback() {",
            "    const src = new URL(this.getAttribute('src'));",
            "    const m = src.hash.match(/^#\\/site\\/([^/]+)\\/views\\/([^?]+)(?:\\?(.*))?$/);",
            "    if (!m) { this.textContent = 'Unknown view ' + src; return; }",
            "    const frame = document.createElement('iframe');",
            "    frame.src = src.origin + '/t/' + m[1] + '/views/' + m[2] + '?' + (m[3] ? m[3] + '&' : '')",
            "        + 'token=' + encodeURIComponent(this.getAttribute('token') || '');",
            "    frame.style.cssText = 'border:0;width:100%;height:' + innerHeight + 'px';",
            "    this.style.display = 'block';",
            "    this.appendChild(frame);",
            "  }",
            "});",
            "");

    private DashboardRoutes() {
    }

    static void register(BackendServer s) {
        // The served script defines a tableau-viz element that reads only its src and token
        // attributes. It ignores the other settings Tableau's element honours (toolbar, hide-tabs,
        // child filter elements) and exposes no workbook methods or events. It also embeds only
        // src URLs of the form origin/#/site/{site}/views/… and shows "Unknown view" for the plain
        // /views/ URLs that Tableau accepts.
        s.route("GET", "/javascripts/api/tableau.embedding.3.latest.min.js", false,
                r -> new BackendServer.Page("text/javascript; charset=utf-8", EMBEDDING_SCRIPT));
        s.route("GET", "/t/{site}/views/{workbook}/{view}", false, DashboardRoutes::view);
    }

    private static Object view(BackendServer.Request r) throws BackendServer.Refusal {
        JsonObject token = r.server.find("dashboard_tokens", "token", r.query.getOrDefault("token", ""));
        if (token == null) {
            throw new BackendServer.Refusal(401, "Unknown dashboard token");
        }
        JsonObject user = r.server.find("users", "login", BackendServer.str(token, "login"));
        String site = r.pathParams.get("site");
        String workbook = r.pathParams.get("workbook");
        String view = r.pathParams.get("view");
        // Only the "Dealer Code" query field filters the figures here, whereas Tableau applies any
        // field named in the view URL's query as a filter.
        String dealerAsked = r.query.get("Dealer Code");
        Map<String, Long> totals = new TreeMap<>();
        boolean known = false;
        for (JsonElement element : r.server.section("dashboard_figures")) {
            JsonObject row = element.getAsJsonObject();
            if (!site.equals(BackendServer.str(row, "site")) || !workbook.equals(BackendServer.str(row, "workbook"))
                    || !view.equals(BackendServer.str(row, "view"))) {
                continue;
            }
            known = true;
            String dealer = BackendServer.str(row, "dealer");
            if (!oversees(r.server, user, dealer) || (dealerAsked != null && !dealerAsked.equals(dealer))) {
                continue;
            }
            for (Map.Entry<String, JsonElement> figure : row.getAsJsonObject("figures").entrySet()) {
                totals.merge(figure.getKey(), figure.getValue().getAsLong(), Long::sum);
            }
        }
        if (!known) {
            throw new BackendServer.Refusal(404, "No view " + site + "/" + workbook + "/" + view);
        }
        StringBuilder rows = new StringBuilder();
        for (Map.Entry<String, Long> total : totals.entrySet()) {
            rows.append("<tr><td>").append(html(total.getKey())).append("</td><td>").append(total.getValue()).append("</td></tr>");
        }
        if (totals.isEmpty()) {
            rows.append("<tr><td colspan='2'>No figures for your dealers</td></tr>");
        }
        return new BackendServer.Page("text/html; charset=utf-8", "<!doctype html><html><head>"
                + "<meta name='viewport' content='width=device-width,initial-scale=1'><title>" + html(view) + "</title>"
                + "<style>body{font-family:sans-serif;margin:16px}td{padding:6px 12px;border-bottom:1px solid #ccc}"
                + "td+td{text-align:right}</style></head><body>"
                + "<h1>" + html(view) + "</h1><p>" + html(site + " / " + workbook) + (dealerAsked != null ? " · " + html(dealerAsked) : "")
                + "<br>" + html(BackendServer.str(user, "name") + " (" + BackendServer.str(user, "role") + ")") + "</p>"
                + "<table>" + rows + "</table></body></html>");
    }

    /** Whether the dealer lies in the user's part of the hierarchy (everything for a user placed nowhere, e.g. SHQ). */
    static boolean oversees(BackendServer s, JsonObject user, String dealer) {
        Map<String, String> place = s.place(user);
        String region = BackendServer.str(s.find("dealers", "code", dealer), "region");
        if (place.get("dealer") != null) {
            return place.get("dealer").equals(dealer);
        }
        if (place.get("region") != null) {
            return place.get("region").equals(region);
        }
        if (place.get("zone") != null) {
            return place.get("zone").equals(BackendServer.str(s.find("regions", "id", region), "zone"));
        }
        return true;
    }

    private static String html(String text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;");
    }
}
