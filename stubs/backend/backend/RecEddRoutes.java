/*
 * Stand-in for the backend's REC-EDD routes (AnalyticsApiService): the fuels, product lines and
 * colours of a PPL from the seed section "products", and the recommended expected delivery dates
 * of a variant at a dealer from the section "redd_stock" (stock in hand and days until the next
 * arrival): in stock, the date is two days on (pre-delivery inspection); else the arrival day plus
 * two.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

final class RecEddRoutes {

    private RecEddRoutes() {
    }

    static void register(BackendServer s) {
        s.route("POST", AuthRoutes.API + "pv/get/ppl/fuel/list/", true, r -> productField(r, "fuel"));
        s.route("POST", AuthRoutes.API + "pv/get/pl/list/", true, r -> productField(r, "pl"));
        s.route("POST", AuthRoutes.API + "pv/get/ppl/color/list/", true, r -> productField(r, "color"));
        s.route("POST", AuthRoutes.API + "get/pv/recommended/expected-delivery-date/", true, RecEddRoutes::expectedDates);
    }

    /** Whether a product matches the request's ppl, fuel and pl (each only when sent non-empty). */
    private static boolean matches(JsonObject product, BackendServer.Request r, String... fields) {
        for (String field : fields) {
            String wanted = r.field(field);
            if (!wanted.isEmpty() && !wanted.equals(BackendServer.str(product, field))) {
                return false;
            }
        }
        return true;
    }

    /** The distinct values of one product field among the products the request narrows to. */
    private static Object productField(BackendServer.Request r, String field) {
        TreeSet<String> values = new TreeSet<>();
        for (JsonElement e : r.server.section("products")) {
            JsonObject product = e.getAsJsonObject();
            if (matches(product, r, "ppl", "fuel", "pl")) {
                values.add(BackendServer.str(product, field));
            }
        }
        return Map.of("data", values);
    }

    /** One page (start_row, size) of the dealer's variants matching the request, with the total. */
    private static Object expectedDates(BackendServer.Request r) throws BackendServer.Refusal {
        String dealer = r.field("dealer_code");
        Map<String, String> place = r.server.place(r.user);
        String region = BackendServer.str(r.server.find("dealers", "code", dealer), "region");
        String zone = BackendServer.str(r.server.find("regions", "id", region), "zone");
        if (region == null || place.get("dealer") != null && !place.get("dealer").equals(dealer)
                || place.get("region") != null && !place.get("region").equals(region)
                || place.get("zone") != null && !place.get("zone").equals(zone)) {
            throw new BackendServer.Refusal(403, "Dealer " + dealer + " is outside your area");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonElement e : r.server.section("redd_stock")) {
            JsonObject stock = e.getAsJsonObject();
            JsonObject product = r.server.find("products", "pl", BackendServer.str(stock, "pl"));
            if (!dealer.equals(BackendServer.str(stock, "dealer_code")) || product == null
                    || !matches(product, r, "ppl", "fuel", "pl")
                    || !r.field("color").isEmpty() && !r.field("color").equals(BackendServer.str(stock, "color"))) {
                continue;
            }
            int inHand = stock.get("stock").getAsInt();
            int days = inHand > 0 ? 2 : stock.get("arrival_days").getAsInt() + 2;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("dealer_code", dealer);
            row.put("variant", BackendServer.str(stock, "pl"));
            row.put("color", BackendServer.str(stock, "color"));
            row.put("stock", inHand);
            row.put("expected_delivery_date", LocalDate.now().plusDays(days).format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
            rows.add(row);
        }
        JsonObject body = r.json();
        int start = body.has("start_row") ? body.get("start_row").getAsInt() : 0;
        int size = body.has("size") ? body.get("size").getAsInt() : 10;
        List<Map<String, Object>> page = rows.subList(Math.min(start, rows.size()), Math.min(start + size, rows.size()));
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("data", page);
        reply.put("total", rows.size());
        return reply;
    }
}
