/*
 * Stand-in for the backend's lead-search lookups (LeadCategoryService, LeadClassificationApi,
 * AnalyticsApiService's zones, regions and dealer codes), computed from the seed sections
 * "lead_categories", "lead_classifications", "zones", "regions" and "dealers", within the
 * signed-in user's place in the hierarchy.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class LeadRoutes {

    private LeadRoutes() {
    }

    static void register(BackendServer s) {
        s.route("GET", AuthRoutes.API + "get/lead_category/", true, LeadRoutes::categories);
        s.route("GET", AuthRoutes.API + "get/offline/lead_classification/", true, LeadRoutes::classifications);
        s.route("GET", AuthRoutes.API + "v2/get/smtl/dealercode/", true, LeadRoutes::dealerCodes);
        s.route("POST", AuthRoutes.API + "myleads/readdata/zones/", true, LeadRoutes::zones);
        s.route("POST", AuthRoutes.API + "myleads/readdata/regions/", true, LeadRoutes::regions);
    }

    private static Object categories(BackendServer.Request r) {
        return Map.of("data", r.server.section("lead_categories"));
    }

    /** The classifications flagged for display. */
    private static Object classifications(BackendServer.Request r) {
        JsonArray docs = new JsonArray();
        for (JsonElement e : r.server.section("lead_classifications")) {
            if ("Y".equals(BackendServer.str(e.getAsJsonObject(), "display_flag"))) {
                docs.add(e);
            }
        }
        return Map.of("docs", docs);
    }

    /** Dealers within the user's place, narrowed to ?region= (id or name) when given. */
    private static Object dealerCodes(BackendServer.Request r) {
        Map<String, String> place = r.server.place(r.user);
        String region = r.query.get("region");
        List<Map<String, String>> data = new ArrayList<>();
        for (JsonElement e : r.server.section("dealers")) {
            JsonObject dealer = e.getAsJsonObject();
            String dealerRegion = BackendServer.str(dealer, "region");
            JsonObject regionRecord = r.server.find("regions", "id", dealerRegion);
            String zone = BackendServer.str(regionRecord, "zone");
            if (place.get("dealer") != null && !place.get("dealer").equals(BackendServer.str(dealer, "code"))
                    || place.get("region") != null && !place.get("region").equals(dealerRegion)
                    || place.get("zone") != null && !place.get("zone").equals(zone)
                    || region != null && !region.equals(dealerRegion) && !region.equals(BackendServer.str(regionRecord, "name"))) {
                continue;
            }
            Map<String, String> info = new LinkedHashMap<>();
            info.put("dealer_code", BackendServer.str(dealer, "code"));
            info.put("dealer_name", BackendServer.str(dealer, "name"));
            data.add(info);
        }
        return Map.of("data", data);
    }

    /** "All Zones" and then the zone names the user may see (the app drops the first entry). */
    private static Object zones(BackendServer.Request r) {
        String own = r.server.place(r.user).get("zone");
        List<String> data = new ArrayList<>(List.of("All Zones"));
        for (JsonElement e : r.server.section("zones")) {
            JsonObject zone = e.getAsJsonObject();
            if (own == null || own.equals(BackendServer.str(zone, "id"))) {
                data.add(BackendServer.str(zone, "name"));
            }
        }
        return Map.of("data", data);
    }

    /** "All Regions" and then the region names of the listed zones (ids or names). */
    private static Object regions(BackendServer.Request r) {
        List<String> wanted = new ArrayList<>();
        for (JsonElement e : r.json().getAsJsonArray("zone")) {
            wanted.add(e.getAsString());
        }
        List<String> data = new ArrayList<>(List.of("All Regions"));
        for (JsonElement e : r.server.section("regions")) {
            JsonObject region = e.getAsJsonObject();
            JsonObject zone = r.server.find("zones", "id", BackendServer.str(region, "zone"));
            if (wanted.contains(BackendServer.str(zone, "id")) || wanted.contains(BackendServer.str(zone, "name"))) {
                data.add(BackendServer.str(region, "name"));
            }
        }
        return Map.of("data", data);
    }
}
