/*
 * Stand-in for the backend's alert report routes (AlertApi): the drill-down of ReportRoutes
 * (zones, regions, dealers, divisions, dealer-division, people) with each row counting the
 * activities of the seed section "missed_activities" that the alert flag selects: "1" pending and
 * planned for today, "2" created in the last 180 days, "3" created this month, "4" pending and
 * created in the last 180 days.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import static backend.BackendServer.str;

final class AlertRoutes {

    static final String ALERTS = ReportRoutes.REPORTS + "alerts/";

    private AlertRoutes() {
    }

    static void register(BackendServer s) {
        s.route("POST", ALERTS + "zones/", true, r -> counted(r, ReportRoutes.zones(r)));
        s.route("POST", ALERTS + "regions/", true, r -> counted(r, ReportRoutes.regions(r)));
        s.route("POST", ALERTS + "dealers/", true, r -> counted(r, ReportRoutes.dealers(r)));
        s.route("POST", ALERTS + "divisions/", true, r -> counted(r, ReportRoutes.divisions(r)));
        s.route("POST", ALERTS + "dealer-division/", true, r -> counted(r, ReportRoutes.dealerDivisions(r)));
        s.route("POST", ALERTS + "hierarchy/", true, r -> counted(r, ReportRoutes.hierarchy(r)));
    }

    private static boolean selected(JsonObject activity, String flag) {
        Instant created = Instant.parse(str(activity, "created"));
        Instant now = Instant.now();
        boolean pending = !activity.get("done").getAsBoolean();
        boolean recent = created.isAfter(now.minus(180, ChronoUnit.DAYS));
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        return switch (flag) {
            case "1" -> pending && Instant.parse(str(activity, "planned")).atZone(ZoneOffset.UTC).toLocalDate().equals(today);
            case "2" -> recent;
            case "3" -> created.atZone(ZoneOffset.UTC).toLocalDate().withDayOfMonth(1).equals(today.withDayOfMonth(1));
            case "4" -> pending && recent;
            default -> false;
        };
    }

    /** The flag's follow-ups and test drives of the CAs in a place (zone, region, dealer, division) or of the CAs listed. */
    private static int[] count(BackendServer s, String flag, String level, String id, List<String> cas) {
        int[] counts = new int[2];
        for (JsonElement e : s.section("missed_activities")) {
            JsonObject activity = e.getAsJsonObject();
            String ca = str(activity, "ca");
            boolean in = cas != null ? cas.contains(ca) : id != null && id.equals(s.place(s.find("users", "login", ca)).get(level));
            if (in && selected(activity, flag)) {
                counts["Test Drive".equals(str(activity, "type")) ? 1 : 0]++;
            }
        }
        return counts;
    }

    private static void put(JsonObject row, int[] counts, String followups, String testDrives, String total, boolean text) {
        if (text) {
            row.addProperty(followups, String.valueOf(counts[0]));
            row.addProperty(testDrives, String.valueOf(counts[1]));
            row.addProperty(total, String.valueOf(counts[0] + counts[1]));
        } else {
            row.addProperty(followups, counts[0]);
            row.addProperty(testDrives, counts[1]);
            row.addProperty(total, counts[0] + counts[1]);
        }
    }

    /** Rewrites the counts of every row of a ReportRoutes reply for the request's flag (a query parameter). */
    private static Object counted(BackendServer.Request r, Object reply) throws BackendServer.Refusal {
        String flag = r.query.getOrDefault("flag", "");
        if (!List.of("1", "2", "3", "4").contains(flag)) {
            throw new BackendServer.Refusal(400, "Unknown alert flag: " + flag);
        }
        BackendServer s = r.server;
        JsonObject json = (JsonObject) reply;
        for (String list : List.of("result", "org_details", "division_details")) {
            if (!json.has(list)) {
                continue;
            }
            for (JsonElement e : json.getAsJsonArray(list)) {
                JsonObject row = e.getAsJsonObject();
                if (row.has("zm_login_id")) {
                    put(row, count(s, flag, "zone", str(s.find("zones", "name", str(row, "zm_zone")), "id"), null),
                            "missed_followup_count", "missed_testdrive_count", "count", false);
                } else if (row.has("rm_login_id")) {
                    put(row, count(s, flag, "region", str(s.find("regions", "name", str(row, "rm_div_region")), "id"), null),
                            "missed_followup_count", "missed_testdrive_count", "reg_count", false);
                } else if (row.has("div_id")) {
                    put(row, count(s, flag, "division", str(row, "div_id"), null), "followup_count", "testdrive_count", "div_count", false);
                } else {
                    put(row, count(s, flag, "dealer", str(row, "dealer_code"), null), "followup_count", "testdrive_count", "org_count", false);
                }
            }
        }
        for (String group : List.of("TL_user_details", "CA_user_details", "SM_user_details")) {
            if (json.has(group)) {
                for (JsonElement e : json.getAsJsonObject(group).getAsJsonArray("user_details")) {
                    JsonObject row = e.getAsJsonObject();
                    JsonObject user = s.find("users", "login", str(row, "login_id"));
                    List<String> cas = new ArrayList<>(ReportRoutes.casUnder(s, user, str(row, "div_id")));
                    put(row, count(s, flag, null, null, cas), "followup_count", "testdrive_count", "missed_activities_Count", true);
                }
            }
        }
        return reply;
    }
}
