/*
 * Stand-in for the backend's manpower routes: the face registrations awaiting the DGM
 * (ManPowerApprovalApi, seed "mp_registrations"). Each list holds only the records of dealers the
 * signed-in user oversees; a decision changes the record, so it moves from Pending to Submitted.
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
}
