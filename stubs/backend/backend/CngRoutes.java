/*
 * Stand-in for the backend's CNG calculator (CngApi): the states with their fuel prices and
 * reference cities (seed section "cng_states"), the CNG products with their mileage (section
 * "cng_products"), and the saving of running a product on CNG instead of petrol or diesel,
 * computed from the request's running, mileage and prices and the product's CNG mileage.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

final class CngRoutes {

    private CngRoutes() {
    }

    static void register(BackendServer s) {
        s.route("GET", AuthRoutes.API + "get/cng/states/", true, CngRoutes::states);
        s.route("GET", AuthRoutes.API + "get/cng/ppl/", true, r -> Map.of("data", r.server.section("cng_products")));
        s.route("POST", AuthRoutes.API + "cng/calculate/", true, CngRoutes::calculate);
    }

    /** The active states. */
    private static Object states(BackendServer.Request r) {
        JsonArray data = new JsonArray();
        for (JsonElement e : r.server.section("cng_states")) {
            if ("1".equals(BackendServer.str(e.getAsJsonObject(), "is_active"))) data.add(e);
        }
        return Map.of("data", data);
    }

    /** Monthly fuel cost less the monthly CNG bill, per day (30 a month), month and year. */
    private static Object calculate(BackendServer.Request r) throws BackendServer.Refusal {
        JsonObject product = r.server.find("cng_products", "ppl_id", r.field("ppl_id"));
        JsonObject state = r.server.find("cng_states", "state_id", r.field("state_id"));
        if (product == null || state == null) throw new BackendServer.Refusal(400, "Unknown product or state");
        double running, mileage, fuelPrice, cngPrice;
        try {
            running = Double.parseDouble(r.field("monthly_running"));
            mileage = Double.parseDouble(r.field("mileage"));
            fuelPrice = Double.parseDouble(r.field("fuel_price"));
            cngPrice = Double.parseDouble(r.field("cng_price"));
        } catch (NumberFormatException e) {
            throw new BackendServer.Refusal(400, "Running, mileage and prices must be numbers");
        }
        if (mileage <= 0) throw new BackendServer.Refusal(400, "Mileage must be above 0");
        double cngBill = running / Double.parseDouble(BackendServer.str(product, "mileage")) * cngPrice;
        double saving = running / mileage * fuelPrice - cngBill;
        Map<String, String> data = new LinkedHashMap<>();
        data.put("monthly_cng_bill", money(cngBill));
        data.put("daily_saving", money(saving / 30));
        data.put("monthly_saving", money(saving));
        data.put("yearly_saving", money(saving * 12));
        data.put("reference_city", BackendServer.str(state, "reference_city"));
        data.put("price_updated_at", BackendServer.str(state, "price_updated_at"));
        return Map.of("data", data);
    }

    private static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }
}
