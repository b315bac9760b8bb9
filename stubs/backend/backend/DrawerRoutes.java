/*
 * Stand-in for the backend's routes behind the drawer's own screens: hot leads (seed section
 * "hot_leads"), the CX manuals and their PDFs ("cx_manuals"), and the notifications
 * ("notifications": list, search, mark read, unread count).
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class DrawerRoutes {

    static final String NOTIFICATION_LIST = "notification/list/";
    static final String NOTIFICATION_SEARCH = "notification/search/";
    static final String NOTIFICATION_READ = "notification/read/";
    static final String NOTIFICATION_COUNT = "notification/count/";
    static final String SEARCH_FIELD = "search_text";
    static final String ID_FIELD = "notification_id";

    private DrawerRoutes() {
    }

    /** The user's notifications, newest first; with a search text only those whose title or message holds it. */
    private static Object notifications(BackendServer.Request r, String search) {
        List<JsonObject> list = new ArrayList<>();
        String needle = search.toLowerCase();
        for (JsonElement element : r.server.section("notifications")) {
            JsonObject n = element.getAsJsonObject();
            if (BackendServer.str(n, "login").equals(BackendServer.str(r.user, "login"))
                    && (BackendServer.str(n, "title") + " " + BackendServer.str(n, "message")).toLowerCase().contains(needle)) {
                list.add(n);
            }
        }
        list.sort((a, b) -> BackendServer.str(b, "created").compareTo(BackendServer.str(a, "created")));
        return Map.of("data", list, "total_count", list.size(), "unread_count", unread(r));
    }

    private static int unread(BackendServer.Request r) {
        int count = 0;
        for (JsonElement element : r.server.section("notifications")) {
            JsonObject n = element.getAsJsonObject();
            count += BackendServer.str(n, "login").equals(BackendServer.str(r.user, "login")) && !n.get("is_read").getAsBoolean() ? 1 : 0;
        }
        return count;
    }

    /** Marks one of the user's notifications read; replies with the user's list as it is then. */
    private static Object markRead(BackendServer.Request r) throws BackendServer.Refusal {
        JsonObject n = r.server.find("notifications", "id", r.field(ID_FIELD));
        if (n == null || !BackendServer.str(n, "login").equals(BackendServer.str(r.user, "login"))) {
            throw new BackendServer.Refusal(404, "No notification " + r.field(ID_FIELD));
        }
        n.addProperty("is_read", true);
        return notifications(r, "");
    }

    static void register(BackendServer s) {
        s.route("GET", AuthRoutes.API + "pv/get/hot/leads/", true, DrawerRoutes::hotLeads);
        s.route("GET", AuthRoutes.API + "get/cx/manual/list/", true, DrawerRoutes::cxManuals);
        s.route("GET", AuthRoutes.API + "get/cx/manual/{id}/pdf/", true, DrawerRoutes::cxManualPdf);
        s.route("POST", AuthRoutes.API + NOTIFICATION_LIST, true, r -> notifications(r, ""));
        s.route("POST", AuthRoutes.API + NOTIFICATION_SEARCH, true, r -> notifications(r, r.field(SEARCH_FIELD)));
        s.route("POST", AuthRoutes.API + NOTIFICATION_READ, true, DrawerRoutes::markRead);
        s.route("POST", AuthRoutes.API + NOTIFICATION_COUNT, true, r -> Map.of("count", unread(r)));
    }

    /** The hot leads of the divisions within the user's place (division, dealer, region or zone). */
    private static Object hotLeads(BackendServer.Request r) {
        Map<String, String> user = r.server.place(r.user);
        List<JsonObject> leads = new ArrayList<>();
        for (JsonElement element : r.server.section("hot_leads")) {
            JsonObject lead = element.getAsJsonObject();
            JsonObject probe = new JsonObject();
            probe.addProperty("division", BackendServer.str(lead, "division_id"));
            Map<String, String> place = r.server.place(probe);
            boolean within = true;
            for (Map.Entry<String, String> level : user.entrySet()) {
                within &= level.getValue() == null || level.getValue().equals(place.get(level.getKey()));
            }
            if (within) {
                leads.add(lead);
            }
        }
        return Map.of("data", leads);
    }

    private static boolean forRole(JsonObject manual, String role) {
        for (JsonElement r : manual.getAsJsonArray("roles")) {
            if (r.getAsString().equals(role)) {
                return true;
            }
        }
        return manual.getAsJsonArray("roles").isEmpty();
    }

    /** The manuals whose roles include the user's role (no roles: everyone); url is the PDF's path. */
    private static Object cxManuals(BackendServer.Request r) {
        List<Map<String, String>> manuals = new ArrayList<>();
        for (JsonElement element : r.server.section("cx_manuals")) {
            JsonObject manual = element.getAsJsonObject();
            if (forRole(manual, BackendServer.str(r.user, "role"))) {
                String id = BackendServer.str(manual, "id");
                manuals.add(Map.of("id", id, "title", BackendServer.str(manual, "title"),
                        "url", AuthRoutes.API + "get/cx/manual/" + id + "/pdf/"));
            }
        }
        return Map.of("data", manuals);
    }

    /** The manual as a one-page PDF: its title and its lines. */
    private static Object cxManualPdf(BackendServer.Request r) throws BackendServer.Refusal {
        JsonObject manual = r.server.find("cx_manuals", "id", r.pathParams.get("id"));
        if (manual == null || !forRole(manual, BackendServer.str(r.user, "role"))) {
            throw new BackendServer.Refusal(404, "No CX manual " + r.pathParams.get("id"));
        }
        StringBuilder text = new StringBuilder("BT /F1 16 Tf 50 780 Td (" + BackendServer.str(manual, "title") + ") Tj /F1 11 Tf");
        for (JsonElement line : manual.getAsJsonArray("lines")) {
            text.append(" 0 -22 Td (").append(line.getAsString().replace("(", "\\(").replace(")", "\\)")).append(") Tj");
        }
        text.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        pdf.writeBytes("%PDF-1.4\n".getBytes(StandardCharsets.ISO_8859_1));
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.size()));
            pdf.writeBytes(((i + 1) + " 0 obj\n" + objects[i] + "\nendobj\n").getBytes(StandardCharsets.ISO_8859_1));
        }
        int start = pdf.size();
        pdf.writeBytes((xref + "trailer\n<< /Size " + (objects.length + 1) + " /Root 1 0 R >>\nstartxref\n" + start + "\n%%EOF\n")
                .getBytes(StandardCharsets.ISO_8859_1));
        return new BackendServer.Raw("application/pdf", pdf.toByteArray());
    }
}
