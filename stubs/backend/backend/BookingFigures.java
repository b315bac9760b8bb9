/*
 * Stand-in for the backend's month-to-date booking figures (Booking GF, Booking YF, Retail): which
 * sales stages a booking report key counts, and the achieved/target pairs of a dealer, division or
 * person. Achieved counts the opportunities of the CAs below (seed "reports.opportunities");
 * targets sum the CAs' monthly targets (seed section "bookings.targets").
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import static backend.BackendServer.str;

final class BookingFigures {

    private BookingFigures() {
    }

    /** The stages a booking key counts (a GF booked this month stays booked as it moves on), or null for other keys. */
    static Predicate<String> stages(String key) {
        return switch (key) {
            case "gf_mtd" -> st -> st.compareTo("02") >= 0 && st.compareTo("08") < 0;
            case "yf_mtd" -> st -> st.compareTo("03") >= 0 && st.compareTo("08") < 0;
            case "retail_mtd" -> st -> st.startsWith("06");
            default -> null;
        };
    }

    /** The CAs (and DSEs) whose place at the level (dealer, division) is id. */
    static List<String> casAt(BackendServer s, String level, String id) {
        List<String> cas = new ArrayList<>();
        for (JsonElement e : s.section("users")) {
            JsonObject user = e.getAsJsonObject();
            if (List.of("CA", "DSE").contains(str(user, "role")) && id != null && id.equals(s.place(user).get(level))) {
                cas.add(str(user, "login"));
            }
        }
        return cas;
    }

    /** Adds {gf,yf,retail}_{achieved,target} of the CAs to a row, as text. */
    static void addTo(JsonObject row, BackendServer s, List<String> cas) {
        JsonObject targets = s.db.getAsJsonObject("bookings").getAsJsonObject("targets");
        for (String kind : List.of("gf", "yf", "retail")) {
            Predicate<String> stage = stages(kind + "_mtd");
            int achieved = 0;
            int target = 0;
            for (JsonElement e : s.db.getAsJsonObject("reports").getAsJsonArray("opportunities")) {
                JsonObject opty = e.getAsJsonObject();
                achieved += cas.contains(str(opty, "ca")) && stage.test(str(opty, "stage")) ? 1 : 0;
            }
            for (String ca : cas) {
                target += targets.has(ca) ? targets.getAsJsonObject(ca).get(kind).getAsInt() : 0;
            }
            row.addProperty(kind + "_achieved", String.valueOf(achieved));
            row.addProperty(kind + "_target", String.valueOf(target));
        }
    }
}
