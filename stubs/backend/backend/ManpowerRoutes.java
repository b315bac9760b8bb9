/*
 * Stand-in for the backend's manpower routes: the face registrations awaiting the DGM
 * (ManPowerApprovalApi, seed "mp_registrations") and the check-in alerts (MpAlertApi, seed
 * "mp_alerts"), the device-access requests (ManpowerAccessApi, seed "mp_access") and the
 * manpower dashboard (MpDashboardService: counts and lists from seed "mp_consultants" and the
 * registrations). Each list holds only the records of dealers the signed-in user oversees; a
 * decision changes the record, so it moves from Pending to Submitted, or from Open to Closed.
 * Image fields name an entry of seed "mp_images", sent as a data URL.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ManpowerRoutes {

    private ManpowerRoutes() {
    }

    static void register(BackendServer s) {
        s.route("POST", AuthRoutes.API + "digital-check-in/get/registration-list/", true, ManpowerRoutes::registrations);
        s.route("POST", AuthRoutes.API + "digital-check-in/registration-approval/", true, ManpowerRoutes::approval);
        s.route("POST", AuthRoutes.API + "digital-check-in/get/digital-alert-list/", true, ManpowerRoutes::alerts);
        for (String kind : new String[]{"duplicate_face_at_checkin", "mismatch_face_at_checkin", "duplicate_face_at_registration"}) {
            s.route("POST", AuthRoutes.API + "digital-check-in/get/alert-details/" + kind.replace('_', '-') + "/", true, r -> alertDetails(r, kind));
        }
        s.route("POST", AuthRoutes.API + "digital-check-in/alert-status-update/", true, ManpowerRoutes::alertUpdate);
        s.route("POST", AuthRoutes.API + "manpower-access/get/requests/", true, ManpowerRoutes::accessRequests);
        s.route("POST", AuthRoutes.API + "manpower-access/approval/", true, ManpowerRoutes::accessApproval);
        String dashboard = AuthRoutes.API + "manpower-dashboard/";
        s.route("POST", dashboard + "total-ca-count/", true, r -> Map.of("count", consultants(r).size()));
        s.route("POST", dashboard + "without-registration-count/", true, r -> Map.of("count", withoutRegistration(r).size()));
        s.route("POST", dashboard + "without-checkin-count/", true, r -> Map.of("count", checkIns(r, false).size()));
        s.route("POST", dashboard + "registration-list/", true, r -> dashboardList(r.server.section("mp_registrations").asList(), r));
        s.route("POST", dashboard + "checkin-list/", true, r -> dashboardList(checkIns(r, true), r));
        s.route("POST", dashboard + "pending-list/", true,
                r -> dashboardList(RequestsRoutes.visible(r, "mp_registrations", "dealer_code", "dgm_approval_status", ""), r));
    }

    /** A copy of the record with its image names turned into the images' data URLs. */
    static JsonObject withImages(BackendServer s, JsonObject record, String... fields) {
        JsonObject copy = record.deepCopy();
        JsonObject images = s.db.getAsJsonObject("mp_images");
        for (String field : fields) {
            String name = BackendServer.str(record, field);
            if (name != null && images.has(name)) {
                copy.add(field, images.get(name));
            }
        }
        return copy;
    }

    /** The registrations of the "pending" tab (no DGM decision yet) or of the "submitted" one. */
    private static Object registrations(BackendServer.Request r) throws BackendServer.Refusal {
        String status = r.field("status");
        if (!status.equals("pending") && !status.equals("submitted")) {
            throw new BackendServer.Refusal(400, "Unknown status: " + status);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : r.server.section("mp_registrations")) {
            JsonObject record = e.getAsJsonObject();
            if (DashboardRoutes.oversees(r.server, r.user, BackendServer.str(record, "dealer_code"))
                    && BackendServer.str(record, "dgm_approval_status").isEmpty() == status.equals("pending")) {
                rows.add(record);
            }
        }
        JsonArray data = new JsonArray();
        for (JsonObject row : rows) {
            data.add(withImages(r.server, row, "left_image", "frontal_image", "right_image"));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("total_count", rows.size());
        reply.add("data", data);
        return reply;
    }

    /** The DGM approves or rejects a pending registration; a rejection needs a comment. */
    private static Object approval(BackendServer.Request r) throws BackendServer.Refusal {
        String status = r.field("status");
        JsonObject record = null;
        for (JsonObject row : RequestsRoutes.visible(r, "mp_registrations", "dealer_code", "dgm_approval_status", "")) {
            if (row.get("login_id").getAsString().equals(r.field("login_id"))) {
                record = row;
            }
        }
        if (record == null) {
            throw new BackendServer.Refusal(404, "No pending registration for " + r.field("login_id"));
        }
        if (!status.equals("approved") && !status.equals("rejected")) {
            throw new BackendServer.Refusal(400, "Status must be approved or rejected");
        }
        if (status.equals("rejected") && r.field("comments").isBlank()) {
            throw new BackendServer.Refusal(400, "A comment is required to reject");
        }
        record.addProperty("dgm_approval_status", status);
        record.addProperty("status", status.equals("approved") ? "Approved" : "Rejected");
        record.addProperty("status_updated_from", "dgm");
        record.addProperty("dgm_full_name", BackendServer.str(r.user, "name"));
        record.addProperty("dgm_approval_at", RequestsRoutes.now());
        record.addProperty("comments", r.field("comments"));
        return Map.of("msg", "Registration of " + BackendServer.str(record, "full_name") + " " + status + " successfully");
    }

    /** The user's alerts of one tab ("open" or "closed"), newest first as the seed lists them. */
    private static Object alerts(BackendServer.Request r) throws BackendServer.Refusal {
        String status = r.field("alert_status");
        if (!status.equals("open") && !status.equals("closed")) {
            throw new BackendServer.Refusal(400, "Unknown alert status: " + status);
        }
        JsonArray data = new JsonArray();
        for (JsonObject alert : RequestsRoutes.visible(r, "mp_alerts", "dealer_code", "alert_status", status)) {
            JsonObject user = alert.getAsJsonObject("newUserDetails");
            JsonObject row = new JsonObject();
            for (String field : new String[]{"alert_id", "alert_type", "alert_status"}) {
                row.add(field, alert.get(field));
            }
            row.add("full_name", user.get("fullName"));
            row.add("login_id", user.get("loginId"));
            row.add("dealer_name", user.get("dealerName"));
            row.add("division_name", user.get("divisionName"));
            row.add("alert_created_date", alert.get("alertCreatedDate"));
            data.add(row);
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("total_count", data.size());
        reply.add("data", data);
        return reply;
    }

    /** The alert the request names, of the user's dealers, or a refusal. */
    private static JsonObject alert(BackendServer.Request r) throws BackendServer.Refusal {
        JsonObject alert = r.server.find("mp_alerts", "alert_id", r.field("alert_id"));
        if (alert == null || !DashboardRoutes.oversees(r.server, r.user, BackendServer.str(alert, "dealer_code"))) {
            throw new BackendServer.Refusal(404, "Alert not found: " + r.field("alert_id"));
        }
        return alert;
    }

    /** One alert of the given kind: its dates, decision and the two users with their images. */
    private static Object alertDetails(BackendServer.Request r, String kind) throws BackendServer.Refusal {
        JsonObject alert = alert(r);
        if (!kind.equals(BackendServer.str(alert, "alert_type"))) {
            throw new BackendServer.Refusal(404, "Alert " + r.field("alert_id") + " is not a " + kind.replace('_', ' ') + " alert");
        }
        JsonObject data = alert.deepCopy();
        for (String user : new String[]{"existingUserDetails", "newUserDetails"}) {
            data.add(user, withImages(r.server, alert.getAsJsonObject(user), "leftTiltPose", "rightTiltPose", "frontalPose", "userFaceImageUrl"));
        }
        return Map.of("data", data);
    }

    /** Closes an open alert as "not_an_issue" or "issue"; a DGM may not close a mismatch alert. */
    private static Object alertUpdate(BackendServer.Request r) throws BackendServer.Refusal {
        JsonObject alert = alert(r);
        String status = r.field("status");
        if (!"open".equals(BackendServer.str(alert, "alert_status"))) {
            throw new BackendServer.Refusal(409, "Alert " + r.field("alert_id") + " is already closed");
        }
        if (!status.equals("not_an_issue") && !status.equals("issue")) {
            throw new BackendServer.Refusal(400, "Status must be not_an_issue or issue");
        }
        if ("mismatch_face_at_checkin".equals(BackendServer.str(alert, "alert_type")) && "DGM".equals(BackendServer.str(r.user, "role"))) {
            throw new BackendServer.Refusal(403, "A DGM cannot close a mismatch alert");
        }
        alert.addProperty("alert_status", "closed");
        alert.addProperty("status", status);
        alert.addProperty("comments", r.field("comments"));
        alert.addProperty("alertClosedAt", RequestsRoutes.now());
        alert.addProperty("alertClosedBy", BackendServer.str(r.user, "name"));
        return Map.of("msg", "Alert " + r.field("alert_id") + " closed as " + status.replace('_', ' '));
    }

    /** The device-access requests of one tab: "pending", "approved" or "rejected". */
    private static Object accessRequests(BackendServer.Request r) throws BackendServer.Refusal {
        String status = r.field("status");
        if (!List.of("pending", "approved", "rejected").contains(status)) {
            throw new BackendServer.Refusal(400, "Unknown status: " + status);
        }
        JsonArray result = new JsonArray();
        RequestsRoutes.visible(r, "mp_access", "dealer_code", "submission_status", status).forEach(result::add);
        JsonObject reply = new JsonObject();
        reply.add("result", result);
        reply.addProperty("total", result.size());
        return reply;
    }

    /** Approves or rejects up to 10 pending requests at once; a DAM may only look. */
    private static Object accessApproval(BackendServer.Request r) throws BackendServer.Refusal {
        JsonObject body = r.json();
        String status = r.field("status");
        JsonArray ids = body.has("login_ids") ? body.getAsJsonArray("login_ids") : new JsonArray();
        if ("DAM".equals(BackendServer.str(r.user, "role"))) {
            throw new BackendServer.Refusal(403, "A DAM cannot approve device access");
        }
        if (!status.equals("approved") && !status.equals("rejected")) {
            throw new BackendServer.Refusal(400, "Status must be approved or rejected");
        }
        if (ids.isEmpty() || ids.size() > 10) {
            throw new BackendServer.Refusal(400, "Pick between 1 and 10 requests");
        }
        List<JsonObject> pending = RequestsRoutes.visible(r, "mp_access", "dealer_code", "submission_status", "pending");
        List<JsonObject> picked = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject record = pending.stream().filter(p -> p.get("ca_login_id").getAsString().equals(id.getAsString())).findFirst().orElse(null);
            if (record == null) {
                throw new BackendServer.Refusal(404, "No pending access request for " + id.getAsString());
            }
            picked.add(record);
        }
        for (JsonObject record : picked) {
            record.addProperty("submission_status", status);
            record.addProperty("submitted_by", BackendServer.str(r.user, "name"));
            record.addProperty("submitted_date", RequestsRoutes.now());
        }
        return Map.of("msg", picked.size() + " device access request(s) " + status);
    }

    /** The consultants of the dealers the user oversees. */
    private static List<JsonObject> consultants(BackendServer.Request r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : r.server.section("mp_consultants")) {
            if (DashboardRoutes.oversees(r.server, r.user, BackendServer.str(e.getAsJsonObject(), "dealer_code"))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** Consultants with no face registration on record. */
    private static List<JsonObject> withoutRegistration(BackendServer.Request r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ca : consultants(r)) {
            if (r.server.find("mp_registrations", "login_id", BackendServer.str(ca, "login_id")) == null) {
                out.add(ca);
            }
        }
        return out;
    }

    /** Consultants who have checked in (checkedIn) or not; the check-in rows in the dashboard's row shape. */
    private static List<JsonObject> checkIns(BackendServer.Request r, boolean checkedIn) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ca : consultants(r)) {
            String at = BackendServer.str(ca, "last_check_in");
            if ((at != null) == checkedIn) {
                JsonObject row = ca.deepCopy();
                row.addProperty("action_type", "Check-In");
                row.addProperty("reg_created_date", at);
                out.add(row);
            }
        }
        return out;
    }

    /** The rows (of dealers the user oversees) with their images and count. */
    private static Object dashboardList(List<? extends JsonElement> rows, BackendServer.Request r) {
        JsonArray data = new JsonArray();
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            if (DashboardRoutes.oversees(r.server, r.user, BackendServer.str(row, "dealer_code"))) {
                data.add(withImages(r.server, row, "left_image", "frontal_image", "right_image"));
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("total_count", data.size());
        reply.add("data", data);
        return reply;
    }
}
