/*
 * Stand-in for the backend's approval-request routes (RequestsApi): resource requests (seed
 * "rm_requests"), stock transfers ("st_requests"), vehicle deallocations ("vd_requests"), retail
 * invoice cancellations ("rc_requests"), and what the drawer's badge counts count (served by
 * HomeRoutes, which HomeApi calls). Each list holds only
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
import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class RequestsRoutes {

    private RequestsRoutes() {
    }

    static void register(BackendServer s) {
        s.route("POST", AuthRoutes.API + "resource-management/requests/", true, RequestsRoutes::rmList);
        s.route("POST", AuthRoutes.API + "resource-management/submit/", true, RequestsRoutes::rmSubmit);
        s.route("POST", AuthRoutes.API + "retail-invoice-cancellation/requests/", true, RequestsRoutes::rcList);
        s.route("POST", AuthRoutes.API + "retail-invoice-cancellation/submit/", true, RequestsRoutes::rcSubmit);
        s.route("POST", AuthRoutes.API + "stock-transfer/requests/", true, RequestsRoutes::stList);
        s.route("POST", AuthRoutes.API + "stock-transfer/submit/", true, RequestsRoutes::stSubmit);
        s.route("POST", AuthRoutes.API + "vehicle-deallocation/requests/", true, RequestsRoutes::vdList);
        s.route("POST", AuthRoutes.API + "vehicle-deallocation/submit/", true, RequestsRoutes::vdSubmit);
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

    /** Stock transfers of the requesting dealers the user oversees: "pending" ones, or the decided ("submitted"). */
    private static Object stList(BackendServer.Request r) {
        JsonObject req = r.json();
        boolean pending = "pending".equals(r.field("status"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : r.server.section("st_requests")) {
            JsonObject record = e.getAsJsonObject();
            if (DashboardRoutes.oversees(r.server, r.user, BackendServer.str(record, "REQUESTING_DLR_CODE"))
                    && pending == "Pending".equals(BackendServer.str(record, "SUBMITTED_STATUS"))) {
                rows.add(record);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("total_records", rows.size());
        reply.add("docs", page(rows, req.get("offset").getAsInt(), req.get("size").getAsInt()));
        return reply;
    }

    /** Approves or rejects one pending stock transfer order. */
    private static Object stSubmit(BackendServer.Request r) throws BackendServer.Refusal {
        String status = r.field("status");
        JsonObject record = r.server.find("st_requests", "ROW_ID", r.field("row_id"));
        if (record == null || !r.field("order_number").equals(BackendServer.str(record, "STOCK_TRANSFER_ORDER_NUMBER"))
                || !DashboardRoutes.oversees(r.server, r.user, BackendServer.str(record, "REQUESTING_DLR_CODE"))) {
            throw new BackendServer.Refusal(404, "Stock transfer order not found");
        }
        if (!"Pending".equals(BackendServer.str(record, "SUBMITTED_STATUS"))) {
            throw new BackendServer.Refusal(409, "Order already " + BackendServer.str(record, "SUBMITTED_STATUS"));
        }
        if (!status.equals("Approved") && !status.equals("Rejected")) {
            throw new BackendServer.Refusal(400, "Status must be Approved or Rejected");
        }
        record.addProperty("SUBMITTED_STATUS", status);
        record.addProperty("SUBMITTED_BY", BackendServer.str(r.user, "name"));
        record.addProperty("SUBMITTED_DATE", now());
        return Map.of("msg", "Stock transfer " + BackendServer.str(record, "STOCK_TRANSFER_ORDER_NUMBER") + " " + status.toLowerCase());
    }

    /** The drawer badge: pending resource requests of the user's dealers, as the list counts them. */
    static int rmPendingCount(BackendServer.Request r) {
        return visible(r, "rm_requests", "dealer_code", "submitted_status", "pending").size();
    }

    /** Deallocations of the user's dealers: "pending" ones, or the decided ("submitted"). */
    private static Object vdList(BackendServer.Request r) {
        JsonObject req = r.json();
        boolean pending = "pending".equals(r.field("status"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : r.server.section("vd_requests")) {
            JsonObject record = e.getAsJsonObject();
            if (DashboardRoutes.oversees(r.server, r.user, BackendServer.str(record, "dealer_code_s"))
                    && pending == "Pending".equals(BackendServer.str(record, "dealloc_status_s"))) {
                rows.add(record);
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("total", rows.size());
        reply.add("data", page(rows, req.get("start_row").getAsInt(), req.get("size").getAsInt()));
        return reply;
    }

    /** Approves or rejects one pending deallocation, with the comments as TML remarks. */
    private static Object vdSubmit(BackendServer.Request r) throws BackendServer.Refusal {
        String status = r.field("status");
        JsonObject record = r.server.find("vd_requests", "row_id", r.field("row_id"));
        if (record == null || !DashboardRoutes.oversees(r.server, r.user, BackendServer.str(record, "dealer_code_s"))) {
            throw new BackendServer.Refusal(404, "Deallocation request not found");
        }
        if (!"Pending".equals(BackendServer.str(record, "dealloc_status_s"))) {
            throw new BackendServer.Refusal(409, "Request already " + BackendServer.str(record, "dealloc_status_s"));
        }
        if (!status.equals("Approved") && !status.equals("Rejected")) {
            throw new BackendServer.Refusal(400, "Status must be Approved or Rejected");
        }
        record.addProperty("dealloc_status_s", status);
        record.addProperty("tml_remarks_s", r.field("comments"));
        record.addProperty("submitted_by", BackendServer.str(r.user, "name"));
        record.addProperty("submitted_date", now());
        return Map.of("msg", "Deallocation request " + BackendServer.str(record, "request_no_s") + " " + status.toLowerCase());
    }

    /** A cancellation's way up: the dealer's request waits for the RM, then the ZM, then the NSH (SHQ). */
    private static final List<String> RC_STAGES = Arrays.asList("Pending", "Sent to ZM Approval", "Sent to NSH");

    /** The stage whose requests wait for the user's role (DAM looks at the RM's, read-only). */
    private static int rcStage(JsonObject user) {
        String role = BackendServer.str(user, "role");
        return role.endsWith("ZM") ? 1 : "SHQ".equals(role) ? 2 : 0;
    }

    /** The statuses the role may give. */
    private static List<String> rcDecisions(JsonObject user) {
        String forward = new String[]{"Sent to ZM Approval", "Sent to NSH", "Approved"}[rcStage(user)];
        return Arrays.asList("Rejected", forward, "Need Modification");
    }

    /** Cancellations "pending" for the user's stage, "inprogress" (past it, not decided) or "submitted" (decided). */
    private static List<JsonObject> rcRows(BackendServer.Request r, String status) {
        int stage = rcStage(r.user);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : r.server.section("rc_requests")) {
            JsonObject record = e.getAsJsonObject();
            int at = RC_STAGES.indexOf(BackendServer.str(record, "SUBMITTED_STATUS"));
            boolean in = status.equals("pending") ? at == stage : status.equalsIgnoreCase("inprogress") ? at > stage : at < 0;
            if (in && DashboardRoutes.oversees(r.server, r.user, BackendServer.str(record, "DLR_CODE"))) {
                rows.add(record);
            }
        }
        return rows;
    }

    private static Object rcList(BackendServer.Request r) {
        JsonObject req = r.json();
        List<JsonObject> rows = rcRows(r, r.field("status"));
        JsonObject reply = new JsonObject();
        reply.addProperty("total_records", rows.size());
        reply.add("docs", page(rows, req.get("offset").getAsInt(), req.get("size").getAsInt()));
        return reply;
    }

    /** Gives up to 10 pending cancellations of the user's stage the status the role may give, with remarks. */
    private static Object rcSubmit(BackendServer.Request r) throws BackendServer.Refusal {
        JsonObject req = r.json();
        String status = r.field("status");
        if ("DAM".equals(BackendServer.str(r.user, "role"))) {
            throw new BackendServer.Refusal(403, "Your role cannot act on cancellations");
        }
        if (!rcDecisions(r.user).contains(status)) {
            throw new BackendServer.Refusal(400, "Status " + status + " is not allowed for your role");
        }
        JsonArray ids = req.has("ids") && req.get("ids").isJsonArray() ? req.getAsJsonArray("ids") : new JsonArray();
        if (ids.size() == 0 || ids.size() > 10) {
            throw new BackendServer.Refusal(400, "Select between 1 and 10 invoices");
        }
        List<JsonObject> pending = rcRows(r, "pending");
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject record = r.server.find("rc_requests", "ROW_ID", id.getAsString());
            if (record == null || !pending.contains(record)) {
                throw new BackendServer.Refusal(409, "Invoice " + (record == null ? id.getAsString() : BackendServer.str(record, "INVOICE_NUMBER")) + " is not pending with you");
            }
            chosen.add(record);
        }
        for (JsonObject record : chosen) {
            record.addProperty("SUBMITTED_STATUS", status);
            record.addProperty("CNCL_TML_COMMENTS", r.field("remarks"));
            record.addProperty("SUBMITTED_BY", BackendServer.str(r.user, "name"));
            record.addProperty("SUBMITTED_DATE", now());
        }
        return Map.of("msg", chosen.size() + " invoice(s) updated to " + status);
    }

    /** The drawer badge: cancellations waiting for the user's stage, as the pending list counts them. */
    static int rcPendingCount(BackendServer.Request r) {
        return rcRows(r, "pending").size();
    }

}
