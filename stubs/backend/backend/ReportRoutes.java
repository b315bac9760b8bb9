/*
 * Stand-in for the backend's sales hierarchy report routes (ReportsApi, HierarchyService): the
 * drill-down levels (zones, regions, dealers, divisions, people) with their counts, and the
 * products (PPL) of a row. Counts are computed from the seed section "reports.opportunities"
 * (one record per opportunity: its CA, division, PPL and sales stage) and the hierarchy sections.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static backend.BackendServer.str;

/**
 * Each report route answers by scanning the in-memory seed JSON held by BackendServer, with
 * nothing cached between requests. An opportunity is counted when two filters pass: first a report
 * key selects the sales stages (opportunities), then the opportunity's place in the hierarchy,
 * looked up through BackendServer.place, must match the asked zone, region, dealer, division or CA
 * (within). Zone, region, dealer and people rows also get counts from MissedRoutes and, for
 * dealers and people, month-to-date figures against reports.targets. The product route groups the
 * matching opportunities by PPL.
 */
final class ReportRoutes {

    static final String REPORTS = AuthRoutes.API + "reports/";

    private ReportRoutes() {
    }

    static void register(BackendServer s) {
        s.route("POST", REPORTS + "zones/", true, ReportRoutes::zones);
        s.route("POST", REPORTS + "regions/", true, ReportRoutes::regions);
        s.route("POST", REPORTS + "dealers/", true, ReportRoutes::dealers);
        s.route("POST", REPORTS + "divisions/", true, ReportRoutes::divisions);
        s.route("POST", REPORTS + "dealer-division/", true, ReportRoutes::dealerDivisions);
        s.route("POST", REPORTS + "products/{level}/", true, ReportRoutes::products);
        s.route("POST", AuthRoutes.API + "v2/get/smtl/hierarchy/", true, ReportRoutes::hierarchy);
        s.route("POST", REPORTS + "opty/search/", true, ReportRoutes::optySearch);
    }

    // ---- the data ----

    /**
     * The opportunities counted by a report key: retail the sales closed (06); gf_mtd and my team's
     * keys (myteam, outlet) every green form of the month (02 to 07); yf_mtd the yellow forms
     * reached (03 to 06); the live yellow forms (03 to 05); "" and the other GF keys the live green
     * forms (02, 02a). The seed's opportunities are all of the current month.
     */
    private static List<JsonObject> opportunities(BackendServer s, String key) {
        String k = key == null ? "" : key.toLowerCase();
        Predicate<String> stage = k.contains("retail") ? st -> st.startsWith("06")
                : k.contains("gf_mtd") || k.equals("myteam") || k.equals("outlet") ? st -> st.compareTo("02") >= 0 && st.compareTo("08") < 0
                : k.contains("yf_mtd") ? st -> st.compareTo("03") >= 0 && st.compareTo("07") < 0
                : k.contains("yf") ? st -> st.startsWith("03") || st.startsWith("04") || st.startsWith("05")
                : st -> st.startsWith("02");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.db.getAsJsonObject("reports").getAsJsonArray("opportunities")) {
            JsonObject opty = e.getAsJsonObject();
            if (stage.test(str(opty, "stage"))) {
                found.add(opty);
            }
        }
        return found;
    }

    /** The opportunities of a key at one level of the hierarchy (zone, region, dealer, division, ca). */
    private static List<JsonObject> within(BackendServer s, String key, String level, String id) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject opty : opportunities(s, key)) {
            Map<String, String> place = s.place(opty);
            if (id != null && (level.equals("ca") ? id.equals(str(opty, "ca")) : id.equals(place.get(level)))) {
                found.add(opty);
            }
        }
        return found;
    }

    private static List<JsonObject> users(BackendServer s, String field, String value, String... roles) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.section("users")) {
            JsonObject user = e.getAsJsonObject();
            if (value != null && value.equals(str(user, field)) && List.of(roles).contains(str(user, "role"))) {
                found.add(user);
            }
        }
        return found;
    }

    private static JsonObject first(List<JsonObject> list) {
        return list.isEmpty() ? null : list.get(0);
    }

    private static String firstName(JsonObject user) {
        return user == null ? "" : str(user, "name").split(" ", 2)[0];
    }

    private static String lastName(JsonObject user) {
        String[] parts = user == null ? new String[0] : str(user, "name").split(" ", 2);
        return parts.length > 1 ? parts[1] : "";
    }

    /** The user a request speaks for: login_name when it names a user, else the signed-in user. */
    private static JsonObject actingUser(BackendServer.Request r, String field) {
        JsonObject named = r.server.find("users", "login", r.field(field));
        return named != null ? named : r.user;
    }

    private static Object list(String name, List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        JsonObject reply = new JsonObject();
        reply.add(name, array);
        return reply;
    }

    // ---- the levels ----

    static Object zones(BackendServer.Request r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : r.server.section("zones")) {
            JsonObject zone = e.getAsJsonObject();
            String id = str(zone, "id");
            JsonObject zm = first(users(r.server, "zone", id, "ZM"));
            JsonObject row = new JsonObject();
            row.addProperty("zm_login_id", str(zm, "login"));
            row.addProperty("zm_first_name", firstName(zm));
            row.addProperty("zm_last_name", lastName(zm));
            row.addProperty("zm_zone", str(zone, "name"));
            row.addProperty("zm_mobile_number", str(zm, "phone"));
            row.addProperty("zm_email_id", str(zm, "email"));
            row.addProperty("count", within(r.server, r.field("key"), "zone", id).size());
            int regions = 0;
            for (JsonElement region : r.server.section("regions")) {
                regions += id.equals(str(region.getAsJsonObject(), "zone")) ? 1 : 0;
            }
            row.addProperty("reg_count", regions);
            MissedRoutes.addCounts(r.server, row, "zone", id, null);
            rows.add(row);
        }
        return list("result", rows);
    }

    static Object regions(BackendServer.Request r) {
        JsonObject zm = actingUser(r, "zm_login_id");
        String zone = r.server.place(zm).get("zone");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : r.server.section("regions")) {
            JsonObject region = e.getAsJsonObject();
            String id = str(region, "id");
            if (!id.isEmpty() && zone != null && zone.equals(str(region, "zone"))) {
                JsonObject rm = first(users(r.server, "region", id, "RM"));
                JsonObject row = new JsonObject();
                row.addProperty("rm_login_id", str(rm, "login"));
                row.addProperty("rm_first_name", firstName(rm));
                row.addProperty("rm_last_name", lastName(rm));
                row.addProperty("rm_div_region", str(region, "name"));
                row.addProperty("rm_mobile_number", str(rm, "phone"));
                row.addProperty("rm_email_id", str(rm, "email"));
                row.addProperty("live_yellow_form_count", within(r.server, r.field("key"), "region", id).size());
                int dealers = 0;
                for (JsonElement dealer : r.server.section("dealers")) {
                    dealers += id.equals(str(dealer.getAsJsonObject(), "region")) ? 1 : 0;
                }
                row.addProperty("reg_count", dealers);
                MissedRoutes.addCounts(r.server, row, "region", id, null);
                rows.add(row);
            }
        }
        return list("result", rows);
    }

    /** Month-to-date achieved and target GF, YF and retail of some CAs; targets come from reports.targets. */
    private static void addFigures(BackendServer s, JsonObject row, List<String> cas, boolean asText) {
        JsonObject targets = s.db.getAsJsonObject("reports").getAsJsonObject("targets");
        for (String kind : List.of("gf", "yf", "retail")) {
            int achieved = 0;
            int target = 0;
            for (String ca : cas) {
                achieved += within(s, kind.equals("retail") ? "retail" : kind + "_mtd", "ca", ca).size();
                target += targets.has(ca) ? targets.getAsJsonObject(ca).get(kind).getAsInt() : 0;
            }
            if (asText) {
                row.addProperty(kind + "_achieved", String.valueOf(achieved));
                row.addProperty(kind + "_target", String.valueOf(target));
            } else {
                row.addProperty(kind + "_achieved", achieved);
                row.addProperty(kind + "_target", target);
            }
        }
    }

    private static List<String> casOfDealer(BackendServer s, String code) {
        List<String> cas = new ArrayList<>();
        for (JsonElement e : s.section("users")) {
            JsonObject user = e.getAsJsonObject();
            if (List.of("CA", "DSE").contains(str(user, "role")) && code.equals(s.place(user).get("dealer"))) {
                cas.add(str(user, "login"));
            }
        }
        return cas;
    }

    private static JsonObject dealerRow(BackendServer s, JsonObject dealer, String key) {
        String code = str(dealer, "code");
        JsonObject dp = first(users(s, "dealer", code, "DP"));
        JsonObject row = new JsonObject();
        row.addProperty("dealer_code", code);
        row.addProperty("org_name", str(dealer, "name"));
        row.addProperty("org_count", within(s, key, "dealer", code).size());
        MissedRoutes.placeCount(s, row, "org_count", key, "dealer", code);
        row.addProperty("dp_login_id", str(dp, "login"));
        row.addProperty("dp_first_name", firstName(dp));
        row.addProperty("dp_last_name", lastName(dp));
        row.addProperty("dp_cell_number", str(dp, "phone"));
        row.addProperty("dp_email_address", str(dp, "email"));
        MissedRoutes.addCounts(s, row, "dealer", code, null);
        addFigures(s, row, casOfDealer(s, code), false);
        return row;
    }

    private static JsonObject divisionRow(BackendServer s, JsonObject division, String key) {
        JsonObject row = new JsonObject();
        row.addProperty("div_id", str(division, "id"));
        row.addProperty("div_name", str(division, "name"));
        row.addProperty("div_count", within(s, key, "division", str(division, "id")).size());
        MissedRoutes.placeCount(s, row, "div_count", key, "division", str(division, "id"));
        row.addProperty("yf_achieved", within(s, "yf_mtd", "division", str(division, "id")).size());
        row.addProperty("outlet_type", str(division, "outlet_type"));
        row.addProperty("dealer_code", str(division, "dealer"));
        return row;
    }

    static Object dealers(BackendServer.Request r) {
        String region = r.server.place(actingUser(r, "login_name")).get("region");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : r.server.section("dealers")) {
            if (region != null && region.equals(str(e.getAsJsonObject(), "region"))) {
                rows.add(dealerRow(r.server, e.getAsJsonObject(), r.field("key")));
            }
        }
        return list("org_details", rows);
    }

    /** The report a request counts: its key or sales stage, else the report named in the query. */
    private static String report(BackendServer.Request r) {
        String key = r.field("key") + r.field("sales_stage");
        return key.isEmpty() ? r.query.getOrDefault("report", "") : key;
    }

    static Object divisions(BackendServer.Request r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : r.server.section("divisions")) {
            if (r.field("dealer_code").equals(str(e.getAsJsonObject(), "dealer"))) {
                rows.add(divisionRow(r.server, e.getAsJsonObject(), report(r)));
            }
        }
        return list("division_details", rows);
    }

    /** The signed-in user's dealers and divisions: a DAM's region, a DP's or DGM's dealer, a DSM's or TL's division. */
    static Object dealerDivisions(BackendServer.Request r) throws BackendServer.Refusal {
        Map<String, String> place = r.server.place(r.user);
        if (List.of("CA", "DSE").contains(str(r.user, "role"))) {
            throw new BackendServer.Refusal(403, "No team reports to " + str(r.user, "login"));
        }
        JsonObject reply = new JsonObject();
        JsonArray orgs = new JsonArray();
        JsonArray divisions = new JsonArray();
        JsonArray divIds = new JsonArray();
        JsonArray leadIds = new JsonArray();
        for (JsonElement e : r.server.section("dealers")) {
            JsonObject dealer = e.getAsJsonObject();
            if (str(dealer, "code").equals(place.get("dealer")) || place.get("dealer") == null && str(dealer, "region").equals(place.get("region"))) {
                orgs.add(dealerRow(r.server, dealer, report(r)));
                for (JsonElement d : r.server.section("divisions")) {
                    JsonObject division = d.getAsJsonObject();
                    String id = str(division, "id");
                    if (str(division, "dealer").equals(str(dealer, "code")) && (place.get("division") == null || id.equals(place.get("division")))) {
                        divisions.add(divisionRow(r.server, division, report(r)));
                        divIds.add(id);
                        users(r.server, "division", id, "CA", "DSE").forEach(u -> leadIds.add(str(u, "login")));
                    }
                }
            }
        }
        reply.add("division_details", divisions);
        reply.add("org_details", orgs);
        reply.add("lead_id_list", leadIds);
        reply.add("div_id_list", divIds);
        return reply;
    }

    /** The CAs under a person: a CA itself, a TL's CAs, a DSM's CAs, or every CA of a division. */
    static List<String> casUnder(BackendServer s, JsonObject person, String division) {
        List<String> logins = new ArrayList<>();
        JsonObject teamLeads = s.db.getAsJsonObject("reports").getAsJsonObject("team_leads");
        for (JsonElement e : s.section("users")) {
            JsonObject user = e.getAsJsonObject();
            String login = str(user, "login");
            if (!List.of("CA", "DSE").contains(str(user, "role"))) {
                continue;
            }
            String role = person == null ? "" : str(person, "role");
            String personLogin = person == null ? null : str(person, "login");
            boolean under = switch (role) {
                case "CA", "DSE" -> login.equals(personLogin);
                case "TL" -> teamLeads.has(login) && teamLeads.get(login).getAsString().equals(personLogin);
                case "DSM" -> personLogin.equals(str(user, "dsm"));
                default -> division != null && division.equals(str(user, "division"));
            };
            if (under) {
                logins.add(login);
            }
        }
        return logins;
    }

    private static Object products(BackendServer.Request r) throws BackendServer.Refusal {
        String key = report(r);
        List<JsonObject> optys;
        switch (r.pathParams.get("level")) {
            case "zone" -> optys = within(r.server, key, "zone", r.server.place(actingUser(r, "zm_login_id")).get("zone"));
            case "region" -> optys = within(r.server, key, "region", r.server.place(actingUser(r, "rm_login_id")).get("region"));
            case "dealer" -> optys = within(r.server, key, "dealer", r.field("dealer_code"));
            case "division" -> optys = within(r.server, key, "division", r.field("div_id"));
            case "user" -> {
                optys = new ArrayList<>();
                for (String ca : casUnder(r.server, r.server.find("users", "login", r.field("login_name")), r.field("div_id"))) {
                    optys.addAll(within(r.server, key, "ca", ca));
                }
            }
            default -> throw new BackendServer.Refusal(404, "Unknown level: " + r.pathParams.get("level"));
        }
        Map<String, Integer> counts = new LinkedHashMap<>();
        optys.forEach(o -> counts.merge(str(o, "ppl"), 1, Integer::sum));
        JsonArray reply = new JsonArray();
        counts.forEach((ppl, count) -> {
            JsonObject row = new JsonObject();
            row.addProperty("ppl", ppl);
            row.addProperty("gf_count", count);
            reply.add(row);
        });
        return reply;
    }

    /**
     * A CA screen's page: the opportunities of one CA (lead_id) in the stages asked for, newest
     * first, size rows from offset, with the total. The seed's report opportunities are all
     * created today.
     */
    private static Object optySearch(BackendServer.Request r) {
        JsonObject q = r.json();
        List<String> stages = new ArrayList<>();
        q.getAsJsonArray("sales_stage_name").forEach(st -> stages.add(st.getAsString()));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : r.server.db.getAsJsonObject("reports").getAsJsonArray("opportunities")) {
            JsonObject o = e.getAsJsonObject();
            if (r.field("lead_id").equals(str(o, "ca")) && stages.contains(str(o, "stage"))) {
                JsonObject row = new JsonObject();
                row.addProperty("ROW_ID", str(o, "id"));
                row.addProperty("LEAD_ID_s", r.field("lead_id"));
                row.addProperty("PR_CONTACT_FST_NAME_s", str(o, "customer_first"));
                row.addProperty("PR_CONTACT_LAST_NAME_s", str(o, "customer_last"));
                row.addProperty("PR_CONTACT_CELL_PH_NUM_s", str(o, "phone"));
                row.addProperty("STAGE_NAME_s", str(o, "stage"));
                row.addProperty("PPL_NAME_s", str(o, "ppl"));
                row.addProperty("PL_NAME_s", str(o, "ppl"));
                row.addProperty("CREATED_dt", java.time.LocalDate.now() + "T00:00:00Z");
                found.add(0, row);
            }
        }
        int offset = q.get("offset").getAsInt();
        int size = q.get("size").getAsInt();
        JsonObject reply = new JsonObject();
        JsonArray page = new JsonArray();
        found.subList(Math.min(offset, found.size()), Math.min(offset + size, found.size())).forEach(page::add);
        reply.add("details", page);
        reply.addProperty("total", found.size());
        return reply;
    }

    // ---- people ----

    private static JsonObject person(BackendServer s, JsonObject user) {
        Map<String, String> place = s.place(user);
        String login = str(user, "login");
        int green = 0;
        int yellow = 0;
        for (String ca : casUnder(s, user, place.get("division"))) {
            green += within(s, "live_gf", "ca", ca).size();
            yellow += within(s, "live_yf", "ca", ca).size();
        }
        JsonObject row = new JsonObject();
        row.addProperty("lead_id", login);
        row.addProperty("login_id", login);
        row.addProperty("div_id", place.get("division"));
        row.addProperty("div_name", str(s.find("divisions", "id", place.get("division")), "name"));
        row.addProperty("position_id", str(user, "postn_id"));
        row.addProperty("position_type", str(user, "role"));
        row.addProperty("position_name", str(user, "role"));
        row.addProperty("user_name", str(user, "name"));
        row.addProperty("org_name", str(s.find("dealers", "code", place.get("dealer")), "name"));
        row.addProperty("phone_number", str(user, "phone"));
        row.addProperty("email_id", str(user, "email"));
        row.addProperty("livegreen_opty_Count", String.valueOf(green));
        row.addProperty("liveyellow_opty_Count", String.valueOf(yellow));
        MissedRoutes.addCounts(s, row, null, null, casUnder(s, user, place.get("division")));
        addFigures(s, row, casUnder(s, user, place.get("division")), true);
        return row;
    }

    private static JsonObject people(BackendServer s, List<JsonObject> users) {
        JsonArray details = new JsonArray();
        users.forEach(u -> details.add(person(s, u)));
        JsonObject group = new JsonObject();
        group.addProperty("user_status", users.isEmpty() ? "No User Found" : "User Found");
        group.add("user_details", details);
        return group;
    }

    /**
     * The people below a person (position_id, else the signed-in user): a TL's CAs; a DSM's TLs
     * and the CAs with no TL; for anyone above, the division's DSMs (CA_details.user_status says
     * whether there are any).
     */
    static Object hierarchy(BackendServer.Request r) {
        JsonObject person = r.server.find("users", "postn_id", r.field("position_id"));
        if (person == null) {
            person = r.user;
        }
        String division = r.field("div_id");
        JsonObject teamLeads = r.server.db.getAsJsonObject("reports").getAsJsonObject("team_leads");
        JsonObject reply = new JsonObject();
        List<JsonObject> cas = new ArrayList<>();
        for (String login : casUnder(r.server, person, division)) {
            cas.add(r.server.find("users", "login", login));
        }
        switch (str(person, "role")) {
            case "TL" -> reply.add("CA_user_details", people(r.server, cas));
            case "DSM" -> {
                reply.add("TL_user_details", people(r.server, users(r.server, "dsm", str(person, "login"), "TL")));
                cas.removeIf(ca -> teamLeads.has(str(ca, "login")));
                reply.add("CA_user_details", people(r.server, cas));
            }
            default -> {
                JsonObject managers = people(r.server, users(r.server, "division", division, "DSM"));
                reply.add("SM_user_details", managers);
                JsonObject status = new JsonObject();
                status.add("user_status", managers.get("user_status"));
                reply.add("CA_details", status);
            }
        }
        JsonArray leadIds = new JsonArray();
        casUnder(r.server, person, division).forEach(leadIds::add);
        reply.add("lead_id_list", leadIds);
        return reply;
    }
}
