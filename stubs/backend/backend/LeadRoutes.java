/*
 * Stand-in for the backend's lead-search lookups (LeadCategoryService, LeadClassificationApi,
 * AnalyticsApiService's zones, regions and dealer codes), computed from the seed sections
 * "lead_categories", "lead_classifications", "zones", "regions" and "dealers", within the
 * signed-in user's place in the hierarchy; and the enquiry search and its results (sections
 * "opportunities", "contacts", "activities", "td_feedback"): search, details, quote, contact,
 * account, activity log, test-drive creation and feedback.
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
        s.route("POST", AuthRoutes.API + "get/opty/search/", true, LeadRoutes::searchOpties);
        s.route("POST", AuthRoutes.API + "get/opty/details/", true, LeadRoutes::optyDetails);
        s.route("POST", AuthRoutes.API + "get/quote/", true, LeadRoutes::quote);
        s.route("POST", AuthRoutes.API + "get/contact/search/", true, LeadRoutes::contacts);
        s.route("POST", AuthRoutes.API + "get/account/search/", true, LeadRoutes::accounts);
        s.route("POST", AuthRoutes.API + "get/activity/search/", true, LeadRoutes::activities);
        s.route("POST", AuthRoutes.API + "create/activity/", true, LeadRoutes::createActivity);
        s.route("POST", AuthRoutes.API + "get/td/feedback/", true, LeadRoutes::tdFeedback);
        // An opportunity's dates follow from its age: created days_ago days back, booked 3 days
        // and closed 6 days after that.
        for (JsonElement e : s.section("opportunities")) {
            JsonObject o = e.getAsJsonObject();
            java.time.Instant created = java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS)
                    .minus(java.time.Duration.ofDays(o.get("days_ago").getAsLong()));
            o.addProperty("CREATED_dt", created.toString());
            o.addProperty("X_STAGE1_DT_dt", created.toString());
            o.addProperty("C2_dt", created.plus(java.time.Duration.ofDays(3)).toString());
            o.addProperty("C3_dt", created.plus(java.time.Duration.ofDays(6)).toString());
            o.addProperty("SALE_CLOSE_dt", created.plus(java.time.Duration.ofDays(6)).toString());
        }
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

    /** The opportunities of the user's place (dealer, region, zone); a DSE sees only their own. */
    private static List<JsonObject> visibleOpties(BackendServer.Request r) {
        Map<String, String> place = r.server.place(r.user);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : r.server.section("opportunities")) {
            JsonObject o = e.getAsJsonObject();
            String dealer = BackendServer.str(o, "DEALER_CODE_s");
            JsonObject dealerRecord = r.server.find("dealers", "code", dealer);
            String region = BackendServer.str(dealerRecord, "region");
            String zone = BackendServer.str(r.server.find("regions", "id", region), "zone");
            if (place.get("dealer") != null && !place.get("dealer").equals(dealer)
                    || place.get("region") != null && !place.get("region").equals(region)
                    || place.get("zone") != null && !place.get("zone").equals(zone)
                    || "DSE".equals(BackendServer.str(r.user, "role")) && !BackendServer.str(r.user, "login").equals(BackendServer.str(o, "owner"))) {
                continue;
            }
            out.add(o);
        }
        return out;
    }

    private static boolean given(String value) {
        return value != null && !value.isEmpty() && !"null".equals(value);
    }

    private static List<String> list(JsonObject body, String field) {
        List<String> values = new ArrayList<>();
        JsonElement e = body.get(field);
        if (e != null && e.isJsonArray()) {
            for (JsonElement v : e.getAsJsonArray()) {
                if (given(v.getAsString())) values.add(v.getAsString());
            }
        }
        return values;
    }

    /** The enquiry search: every given filter must hold; a page of "size" rows from "offset". */
    private static Object searchOpties(BackendServer.Request r) {
        JsonObject q = r.json();
        String name = r.field("contact_last_name").toLowerCase();
        String from = r.field("from_date"), to = r.field("to_date"), dealer = r.field("dealer_code");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : visibleOpties(r)) {
            String created = BackendServer.str(o, "CREATED_dt");
            String fullName = (BackendServer.str(o, "PR_CONTACT_FST_NAME_s") + " " + BackendServer.str(o, "PR_CONTACT_LAST_NAME_s")).toLowerCase();
            if (given(name) && !fullName.contains(name)
                    || given(r.field("opty_id")) && !r.field("opty_id").equals(BackendServer.str(o, "ROW_ID"))
                    || given(r.field("phone_number")) && !r.field("phone_number").equals(BackendServer.str(o, "PR_CONTACT_CELL_PH_NUM_s"))
                    || given(dealer) && !dealer.equals(BackendServer.str(o, "DEALER_CODE_s"))
                    || given(from) && created.compareTo(from) < 0
                    || given(to) && created.compareTo(to) > 0
                    || !list(q, "lead_category").isEmpty() && !list(q, "lead_category").contains(BackendServer.str(o, "LEAD_CATEGORY_s"))
                    || !list(q, "lead_classification").isEmpty() && !list(q, "lead_classification").contains(BackendServer.str(o, "LEAD_CLASSIFICATION_s"))
                    || !list(q, "ppl").isEmpty() && !list(q, "ppl").contains(BackendServer.str(o, "PPL_NAME_s"))
                    || !list(q, "sales_stage_name").isEmpty() && !list(q, "sales_stage_name").contains(BackendServer.str(o, "STAGE_NAME_s"))) {
                continue;
            }
            found.add(o);
        }
        found.sort((a, b) -> BackendServer.str(b, "CREATED_dt").compareTo(BackendServer.str(a, "CREATED_dt")));
        int offset = given(r.field("offset")) ? Integer.parseInt(r.field("offset")) : 0;
        int size = given(r.field("size")) ? Integer.parseInt(r.field("size")) : 10;
        List<JsonObject> page = found.subList(Math.min(offset, found.size()), Math.min(offset + size, found.size()));
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("details", page);
        reply.put("total", found.size());
        return reply;
    }

    /** One opportunity by opty_id. */
    private static Object optyDetails(BackendServer.Request r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : visibleOpties(r)) {
            if (r.field("opty_id").equals(BackendServer.str(o, "ROW_ID"))) found.add(o);
        }
        return Map.of("details", found, "total", found.size());
    }

    /** The opportunity's quote number in "created", or 203 when it has none. */
    private static Object quote(BackendServer.Request r) throws BackendServer.Refusal {
        JsonObject o = r.server.find("opportunities", "ROW_ID", r.field("opty_id"));
        if (o == null || !given(BackendServer.str(o, "quote_num"))) {
            throw new BackendServer.Refusal(400, "No quote for this enquiry", 203);
        }
        return Map.of("created", BackendServer.str(o, "quote_num"));
    }

    private static Object contacts(BackendServer.Request r) {
        JsonArray result = new JsonArray();
        for (JsonElement e : r.server.section("contacts")) {
            if (r.field("contact_id").equals(BackendServer.str(e.getAsJsonObject(), "contact_id"))) result.add(e);
        }
        return Map.of("result", result);
    }

    private static Object accounts(BackendServer.Request r) {
        List<Map<String, String>> result = new ArrayList<>();
        for (JsonElement e : r.server.section("opportunities")) {
            JsonObject o = e.getAsJsonObject();
            if (r.field("account_id").equals(BackendServer.str(o, "ACC_ID_s")) && result.isEmpty()) {
                result.add(Map.of("account_id", r.field("account_id"), "account_name", BackendServer.str(o, "ACC_NAME_s")));
            }
        }
        return Map.of("result", result);
    }

    /** The activities of one opportunity (opty_id). */
    private static Object activities(BackendServer.Request r) {
        JsonArray details = new JsonArray();
        for (JsonElement e : r.server.section("activities")) {
            if (r.field("opty_id").equals(BackendServer.str(e.getAsJsonObject(), "OPTY_ID_s"))) details.add(e);
        }
        return Map.of("details", details, "total", details.size());
    }

    /** Adds an open activity to the opportunity, seen by later activity searches. */
    private static Object createActivity(BackendServer.Request r) throws BackendServer.Refusal {
        JsonObject o = r.server.find("opportunities", "ROW_ID", r.field("opty_id"));
        if (o == null) throw new BackendServer.Refusal(400, "Unknown enquiry");
        JsonObject a = new JsonObject();
        a.addProperty("ROW_ID", "ACT-" + (r.server.section("activities").size() + 1));
        a.addProperty("OPTY_ID_s", r.field("opty_id"));
        a.addProperty("TODO_CD_so", r.field("activity_type"));
        a.addProperty("EVT_STAT_CD_s", r.field("activity_status"));
        a.addProperty("TODO_PLAN_END_DT_dt", r.field("next_planned_date"));
        a.addProperty("COMMENTS_LONG_s", r.field("comments"));
        r.server.section("activities").add(a);
        return Map.of("msg", r.field("activity_type") + " created");
    }

    /** The feedback of one opportunity and type. */
    private static Object tdFeedback(BackendServer.Request r) {
        JsonArray results = new JsonArray();
        for (JsonElement e : r.server.section("td_feedback")) {
            JsonObject f = e.getAsJsonObject();
            if (r.field("opty_id").equals(BackendServer.str(f, "opty_id")) && r.field("feedback_type").equals(BackendServer.str(f, "feedback_type"))) {
                results.add(f);
            }
        }
        return Map.of("results", results, "total_count", results.size());
    }
}
