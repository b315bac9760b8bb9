/*
 * Stand-in for the backend's home screen routes (HomeApi): the dashboard tiles (seed section
 * "home_dashboard": one record of month-to-date figures per division, summed over the divisions
 * the signed-in user oversees; SHQ gets every tile in one consolidated reply) and the shell's
 * badges (what awaits the user, counted as RequestsRoutes' pending lists count them: resource
 * requests of "rm_requests", retail invoice cancellations of "rc_requests"; the unread
 * notifications are DrawerRoutes' notification/count/).
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class HomeRoutes {

    static final String DASHBOARD = AuthRoutes.API + "dashboard/";

    private HomeRoutes() {
    }

    static void register(BackendServer s) {
        s.route("POST", DASHBOARD + "consolidated/", true, HomeRoutes::consolidated);
        count(s, "booking-yf/count/", "booking_yf_count_actual", "yf_actual", "booking_yf_count_target", "yf_target");
        count(s, "booking-gf/count/", "booking_gf_count_actual", "gf_actual", "booking_gf_count_target", "gf_target");
        count(s, "retail/count/", "retail_count_actual", "retail_actual", "retail_count_target", "retail_target");
        count(s, "missed/count/", "missed_followup_count", "missed_followup", "missed_testdrive_count", "missed_testdrive");
        count(s, "live-gf/count/", "live_green_form_count", "live_gf");
        count(s, "live-yf/count/", "live_yellow_form_count", "live_yf");
        count(s, "td-beyond-3-days/count/", "test_drive_beyond3days_count", "td_beyond3days");
        s.route("POST", DASHBOARD + "vd/count/", true, r -> Map.of("total_pending_records", sums(r).get("vd_pending")));
        s.route("POST", DASHBOARD + "activities/todays-pending/count/", true, r -> Map.of("todays_pending_activities_count", sums(r).get("todays_pending")));
        s.route("POST", DASHBOARD + "activities/total-pending/count/", true, r -> Map.of("total_pending_activities_count", sums(r).get("total_pending")));
        s.route("POST", DASHBOARD + "activities/mtd-created/count/", true, r -> Map.of("activities_created_mtd_count", sums(r).get("mtd_created")));
        s.route("POST", DASHBOARD + "activities/total-created/count/", true, r -> Map.of("activities_created_total_count", sums(r).get("total_created")));
        s.route("POST", AuthRoutes.API + "resource-management/count/", true,
                r -> Map.of("pending_request_count", RequestsRoutes.rmPendingCount(r)));
        s.route("POST", AuthRoutes.API + "retail-invoice-cancellation/count/", true,
                r -> Map.of("retail_invoice_count", RequestsRoutes.rcPendingCount(r)));
    }

    /** A count route answering the named reply fields (as strings) from the named figures. */
    private static void count(BackendServer s, String path, String... fieldAndFigure) {
        s.route("POST", DASHBOARD + path, true, r -> {
            Map<String, Integer> sums = sums(r);
            Map<String, String> reply = new LinkedHashMap<>();
            for (int i = 0; i < fieldAndFigure.length; i += 2) {
                reply.put(fieldAndFigure[i], String.valueOf(sums.get(fieldAndFigure[i + 1])));
            }
            return reply;
        });
    }

    /** Every tile in one reply (MTD figures as numbers, counts as text); refused for all but SHQ, which alone asks for it. */
    private static Object consolidated(BackendServer.Request r) throws BackendServer.Refusal {
        if (!"SHQ".equals(BackendServer.str(r.user, "role"))) {
            throw new BackendServer.Refusal(403, "The consolidated dashboard is for SHQ only");
        }
        Map<String, Integer> f = sums(r);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("yf_mtd_act", f.get("yf_actual"));
        result.put("yf_mtd_target", f.get("yf_target"));
        result.put("retail_mtd_act", f.get("retail_actual"));
        result.put("retail_mtd_target", f.get("retail_target"));
        result.put("gf_mtd_act", f.get("gf_actual"));
        result.put("gf_mtd_target", f.get("gf_target"));
        result.put("live_gf", String.valueOf(f.get("live_gf")));
        result.put("live_yf", String.valueOf(f.get("live_yf")));
        result.put("missed_follow_act", String.valueOf(f.get("missed_followup")));
        result.put("missed_test_drive_act", String.valueOf(f.get("missed_testdrive")));
        result.put("missed_td3_act", String.valueOf(f.get("td_beyond3days")));
        result.put("todays_pending_alert_act", String.valueOf(f.get("todays_pending")));
        result.put("total_pending_alert_act", String.valueOf(f.get("total_pending")));
        result.put("mtd_created_alert_act", String.valueOf(f.get("mtd_created")));
        result.put("total_created_alert_act", String.valueOf(f.get("total_created")));
        return Map.of("result", result);
    }

    /**
     * Each figure summed over the divisions the user sees: a user placed at a division sees that
     * division; anyone else the divisions of the dealers they oversee.
     */
    static Map<String, Integer> sums(BackendServer.Request r) {
        String ownDivision = BackendServer.str(r.user, "division");
        Map<String, Integer> sums = new LinkedHashMap<>();
        for (JsonElement element : r.server.section("home_dashboard")) {
            JsonObject record = element.getAsJsonObject();
            String division = BackendServer.str(record, "division");
            String dealer = BackendServer.str(r.server.find("divisions", "id", division), "dealer");
            boolean sees = ownDivision != null ? ownDivision.equals(division) : DashboardRoutes.oversees(r.server, r.user, dealer);
            for (String figure : record.keySet()) {
                if (!figure.equals("division")) {
                    sums.merge(figure, sees ? record.get(figure).getAsInt() : 0, Integer::sum);
                }
            }
        }
        return sums;
    }
}
