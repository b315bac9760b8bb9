/*
 * Stand-in for the backend's missed-activity and delayed-test-drive report routes
 * (MissedActivityApi): the missed counts added to the drill-down rows of ReportRoutes, the products
 * (PPL) of a row by missed follow-ups and test drives, and a CA's list of missed activities.
 * Computed from the seed section "missed_activities": a follow-up or test drive not done by its
 * planned time is missed; a test drive more than three days past it is delayed.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.str;

final class MissedRoutes {

    static final String MISSED = ReportRoutes.REPORTS + "missed/";

    private MissedRoutes() {
    }

    static void register(BackendServer s) {
        s.route("POST", MISSED + "products/{level}/", true, MissedRoutes::products);
        s.route("POST", MISSED + "activities/", true, MissedRoutes::activities);
    }

    private static boolean missed(JsonObject activity) {
        return !activity.get("done").getAsBoolean() && Instant.parse(str(activity, "planned")).isBefore(Instant.now());
    }

    private static boolean delayed(JsonObject activity) {
        return "Test Drive".equals(str(activity, "type")) && !activity.get("done").getAsBoolean()
                && Instant.parse(str(activity, "planned")).isBefore(Instant.now().minus(3, ChronoUnit.DAYS));
    }

    /** The missed activities of the CAs in one place (zone, region, dealer or division), or of the CAs listed. */
    private static List<JsonObject> missedOf(BackendServer s, String level, String id, List<String> cas) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.section("missed_activities")) {
            JsonObject activity = e.getAsJsonObject();
            String ca = str(activity, "ca");
            boolean in = cas != null ? cas.contains(ca) : id != null && id.equals(s.place(s.find("users", "login", ca)).get(level));
            if (in && missed(activity)) {
                found.add(activity);
            }
        }
        return found;
    }

    /** Adds the missed counts of a place (or of the CAs listed) to a drill-down row, under each name the rows are read by. */
    static void addCounts(BackendServer s, JsonObject row, String level, String id, List<String> cas) {
        int followups = 0;
        int testDrives = 0;
        int delayed = 0;
        for (JsonObject activity : missedOf(s, level, id, cas)) {
            boolean testDrive = "Test Drive".equals(str(activity, "type"));
            followups += testDrive ? 0 : 1;
            testDrives += testDrive ? 1 : 0;
            delayed += delayed(activity) ? 1 : 0;
        }
        row.addProperty("missed_followup_count", followups);
        row.addProperty("missed_testdrive_count", testDrives);
        row.addProperty("missed_td3_count", delayed);
        row.addProperty("test_drive_beyond3days_count", delayed);
        row.addProperty("followup_count", followups);
        row.addProperty("testdrive_count", testDrives);
        row.addProperty("td_beyond3days_Count", delayed);
        row.addProperty("missed_activities_Count", followups + testDrives);
    }

    /** For the missed-activity and test-drive-delayed reports a dealer or division counts (under field) its missed activities or delayed test drives. */
    static void placeCount(BackendServer s, JsonObject row, String field, String key, String level, String id) {
        if ("missed_act".equals(key) || "td_delayed".equals(key)) {
            JsonObject counts = new JsonObject();
            addCounts(s, counts, level, id, null);
            row.add(field, counts.get("td_delayed".equals(key) ? "td_beyond3days_Count" : "missed_activities_Count"));
        }
    }

    private static Object products(BackendServer.Request r) throws BackendServer.Refusal {
        BackendServer s = r.server;
        List<JsonObject> activities;
        switch (r.pathParams.get("level")) {
            case "zone" -> activities = missedOf(s, "zone", s.place(s.find("users", "login", r.field("zm_login_id"))).get("zone"), null);
            case "region" -> activities = missedOf(s, "region", s.place(s.find("users", "login", r.field("rm_login_id"))).get("region"), null);
            case "dealer" -> activities = missedOf(s, "dealer", r.field("dealer_code"), null);
            case "division" -> activities = missedOf(s, "division", r.field("div_id"), null);
            case "user" -> activities = missedOf(s, null, null,
                    ReportRoutes.casUnder(s, s.find("users", "login", r.field("login_name")), r.field("div_id")));
            default -> throw new BackendServer.Refusal(404, "Unknown level: " + r.pathParams.get("level"));
        }
        Map<String, int[]> counts = new LinkedHashMap<>();
        for (JsonObject activity : activities) {
            counts.computeIfAbsent(str(activity, "ppl"), k -> new int[2])["Test Drive".equals(str(activity, "type")) ? 1 : 0]++;
        }
        JsonArray reply = new JsonArray();
        counts.forEach((ppl, count) -> {
            JsonObject row = new JsonObject();
            row.addProperty("ppl", ppl);
            row.addProperty("followup_count", count[0]);
            row.addProperty("testdrive_count", count[1]);
            reply.add(row);
        });
        return reply;
    }

    /** A CA's missed activities (only the delayed test drives when is_td_beyond3days is "1"), a page at a time. */
    private static Object activities(BackendServer.Request r) throws BackendServer.Refusal {
        String ca = r.field("PRIMARY_EMPLOYEE_ID");
        if (r.server.find("users", "login", ca) == null) {
            throw new BackendServer.Refusal(404, "No such employee: " + ca);
        }
        boolean delayedOnly = "1".equals(r.field("is_td_beyond3days"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject activity : missedOf(r.server, null, null, List.of(ca))) {
            if (!delayedOnly || delayed(activity)) {
                found.add(activity);
            }
        }
        int offset = r.field("offset").isEmpty() ? 0 : Integer.parseInt(r.field("offset"));
        int rows = r.field("number_of_rows").isEmpty() ? 10 : Integer.parseInt(r.field("number_of_rows"));
        JsonArray data = new JsonArray();
        for (JsonObject activity : found.subList(Math.min(offset, found.size()), Math.min(offset + rows, found.size()))) {
            JsonObject row = new JsonObject();
            row.addProperty("FST_NAME_s", str(activity, "first"));
            row.addProperty("LAST_NAME_s", str(activity, "last"));
            row.addProperty("CELL_PH_NUM_s", str(activity, "phone"));
            row.addProperty("OPTY_ID_s", str(activity, "opty"));
            row.addProperty("PLNAME_s", str(activity, "ppl"));
            row.addProperty("ROW_ID", str(activity, "id"));
            row.addProperty("TODO_CD_s", str(activity, "type"));
            row.addProperty("TODO_PLAN_END_DT_dt", str(activity, "planned"));
            row.addProperty("total", found.size());
            data.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("count", found.size());
        reply.add("data", data);
        return reply;
    }
}
