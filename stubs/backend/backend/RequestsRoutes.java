/*
 * Stand-in for the backend's approval-request routes (RequestsApi): resource requests (seed
 * "rm_requests"). Each list holds only
 * the records of dealers the signed-in user oversees; a decision changes the record, so it leaves
 * the pending list.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class RequestsRoutes {

    private RequestsRoutes() {
    }

    static void register(BackendServer s) {
        s.route("POST", AuthRoutes.API + "resource-management/requests/", true, RequestsRoutes::rmList);
        s.route("POST", AuthRoutes.API + "resource-management/submit/", true, RequestsRoutes::rmSubmit);
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm"));
    }

    /** The records of a section whose dealer (field dealerField) the user oversees and whose field equals value. */
    static List<JsonObject> visible(BackendServer.Request r, String section, String dealerField, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : r.server.section(section)) {
            JsonObject record = e.getAsJsonObject();
            if (DashboardRoutes.oversees(r.server, r.user, BackendServer.str(record, dealerField))
                    && value.equalsIgnoreCase(String.valueOf(BackendServer.str(record, field)))) {
                out.add(record);
            }
        }
        return out;
    }

    /** rows[from, from + size) as a JSON array. */
    static JsonArray page(List<JsonObject> rows, int from, int size) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, from); i < Math.min(rows.size(), from + size); i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    /** Pending resource requests (history "pending") or decided ones, of one dealer when dealer_code is a code. */
    private static Object rmList(BackendServer.Request r) {
        JsonObject req = r.json();
        String history = req.get("history").getAsString();
        String dealer = r.field("dealer_code");
        List<JsonObject> rows = visible(r, "rm_requests", "dealer_code", "submitted_status", history);
        if (!dealer.isEmpty()) {
            rows.removeIf(row -> !BackendServer.str(row, "dealer_code").contains(dealer));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("total_records", rows.size());
        reply.add("data", page(rows, req.get("skip").getAsInt(), req.get("limit").getAsInt()));
        return reply;
    }

    /** Approves or rejects one pending request with a comment. */
    private static Object rmSubmit(BackendServer.Request r) throws BackendServer.Refusal {
        String status = r.field("status");
        JsonObject record = r.server.find("rm_requests", "id", r.field("id"));
        if (record == null || !DashboardRoutes.oversees(r.server, r.user, BackendServer.str(record, "dealer_code"))) {
            throw new BackendServer.Refusal(404, "Request not found");
        }
        if (!"pending".equals(BackendServer.str(record, "submitted_status"))) {
            throw new BackendServer.Refusal(409, "Request already " + BackendServer.str(record, "submitted_status"));
        }
        if (!status.equals("approve") && !status.equals("reject") || r.field("comment").isBlank()) {
            throw new BackendServer.Refusal(400, "A status and a comment are required");
        }
        record.addProperty("submitted_status", status.equals("approve") ? "approved" : "rejected");
        record.addProperty("tml_comments", r.field("comment"));
        record.addProperty("submitted_by", BackendServer.str(r.user, "name"));
        record.addProperty("submitted_dt", now());
        return Map.of("msg", "Request " + BackendServer.str(record, "submitted_status") + " successfully");
    }

}
