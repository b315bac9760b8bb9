/*
 * Stand-in for the backend's product routes (AnalyticsApiService): the parent product lines
 * (PPL) of the seed section "products" (ppl, pl, fuel, color per variant).
 */
package backend;

import com.google.gson.JsonElement;

import java.util.Map;
import java.util.TreeSet;

final class ProductRoutes {

    private ProductRoutes() {
    }

    static void register(BackendServer s) {
        s.route("POST", AuthRoutes.API + "pv/get/ppl/list/", true, ProductRoutes::pplList);
    }

    /** The distinct parent product lines, sorted. */
    private static Object pplList(BackendServer.Request r) {
        TreeSet<String> ppl = new TreeSet<>();
        for (JsonElement product : r.server.section("products")) {
            ppl.add(BackendServer.str(product.getAsJsonObject(), "ppl"));
        }
        return Map.of("data", ppl);
    }
}
