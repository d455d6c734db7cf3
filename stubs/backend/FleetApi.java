// Stand-in for the app's API server: the fleet (vehicle list and detail, registration numbers, labels), vehicle
// ledgers and expenses.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Store.b;
import static backend.Store.dec;
import static backend.Store.l;
import static backend.Store.message;
import static backend.Store.obj;
import static backend.Store.pick;
import static backend.Store.required;
import static backend.Store.s;
import static backend.Store.strings;

final class FleetApi {

    private static final String[] LEDGER = {"id", "title", "application_no", "start_date", "end_date", "amount",
            "expense_date", "vehicle_id", "expense_id", "customer_id", "mka_id", "remind_peoples"};

    private final BackendServer server;
    private final Store store;

    FleetApi(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.api("GET", "vehicles", true, this::fleet);
        server.api("GET", "vehicles/{vehicleId}", true, req -> detail(store.get("vehicles", req.path("vehicleId"), "Vehicle")));
        server.api("GET", "mka-customers/{id}/vehicles", true, this::vehicles);
        server.api("PATCH", "vehicles/{id}/vehicle-info", true, this::vehicleInfo);
        server.api("GET", "mka-customers/{id}/labels", true, this::labels);
        server.api("POST", "mka-customers/{id}/labels", true, this::createLabel);
        server.api("PUT", "labels/{id}", true, this::editLabel);
        server.api("DELETE", "labels/{id}", true, this::deleteLabel);
        server.api("GET", "vehicles/{id}/ledgers", true, this::ledgers);
        server.api("GET", "ledgers/{id}", true, req -> pick(store.get("ledgers", req.path("id"), "Ledger"), LEDGER));
        server.api("POST", "vehicles/{vehicleId}/ledgers", true, this::addLedger);
        server.api("PUT", "ledgers/{ledger_id}", true, this::editLedger);
        server.api("DELETE", "ledgers/{ledger_id}", true, this::deleteLedger);
        server.api("GET", "expense-list", true, this::expenses);
        server.api("POST", "expense", true, this::addExpense);
        server.api("PUT", "expense/{expense_id}", true, this::editExpense);
        server.api("DELETE", "expense/{expense_id}", true, this::deleteExpense);
    }

    // ------------------------------------------------------------------ vehicles

    // A vehicle as the fleet list shows and filters it, with the names of its type, model and emission type.
    private JsonObject fleetRow(JsonObject vehicle) {
        JsonObject model = store.find("vehicle_models", s(vehicle, "vehicle_models_id"));
        JsonObject row = pick(vehicle, "id", "registration_number", "vin", "labels", "active", "mka_customer_id");
        row.addProperty("vehicle_type_name", s(store.find("vehicle_types", s(model, "vehicle_type_id")), "name"));
        row.addProperty("vehicle_models_name", s(model, "name"));
        row.addProperty("emission_type_name", s(store.find("emission_types", s(vehicle, "emission_type_id")), "name"));
        row.addProperty("image", s(vehicle, "image") == null ? "" : s(vehicle, "image"));
        row.addProperty("vehicle_models_image", s(model, "image"));
        row.addProperty("manufacturer_warranty", l(vehicle, "manufacturer_warranty_to") >= System.currentTimeMillis());
        return row;
    }

    private Object fleet(BackendServer.Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject vehicle : store.table("vehicles")) {
            rows.add(fleetRow(vehicle));
        }
        JsonObject filter = req.filter();
        warrantyState(filter.get("where"));
        Filter.Page page = Filter.apply(rows, filter);
        return obj("count", page.count, "data", page.data());
    }

    // The app asks for the warranty state as {"gte":"true"} (under warranty) or {"lte":"true"} (not under warranty).
    private static void warrantyState(JsonElement where) {
        if (where == null || where.isJsonPrimitive() || where.isJsonNull()) {
            return;
        }
        if (where.isJsonArray()) {
            where.getAsJsonArray().forEach(FleetApi::warrantyState);
            return;
        }
        JsonObject object = where.getAsJsonObject();
        JsonElement state = object.get("manufacturer_warranty");
        if (state != null && state.isJsonObject()) {
            JsonObject ops = state.getAsJsonObject();
            if (ops.has("gte") || ops.has("lte")) {
                object.addProperty("manufacturer_warranty", ops.has("gte"));
            }
        }
        object.entrySet().forEach(e -> warrantyState(e.getValue()));
    }

    private JsonObject detail(JsonObject vehicle) {
        JsonObject detail = pick(vehicle, "id", "mka_customer_id", "registration_number", "vin", "chassis_no",
                "engine_no", "image", "active", "labels", "amc_expiry_date", "amc_policy", "amc_status", "battery_name",
                "battery_no", "fip_name", "fip_no", "gearbox_name", "gearbox_no", "seller_name", "purchased_on",
                "purchased_location", "created_at", "manufacturer_warranty_from", "manufacturer_warranty_to",
                "vehicle_application_id", "vehicle_models_id", "emission_type_id");
        JsonObject account = store.find("mka_customers", s(vehicle, "mka_customer_id"));
        JsonObject model = store.find("vehicle_models", s(vehicle, "vehicle_models_id"));
        JsonObject type = store.find("vehicle_types", s(model, "vehicle_type_id"));
        JsonObject emission = store.find("emission_types", s(vehicle, "emission_type_id"));
        detail.addProperty("vehicle_id", s(vehicle, "id"));
        detail.addProperty("mka_id", s(account, "mka_id"));
        detail.addProperty("vehicle_type_id", s(type, "id"));
        detail.add("emission_type", obj("id", s(emission, "id"), "emissionType", s(emission, "name")));
        detail.add("vehicle_type", obj("id", s(type, "id"), "vehicleType", s(type, "name"), "amc_options_id",
                s(type, "amc_options_id")));
        detail.add("vehicle_models", obj("id", s(model, "id"), "vehicleModels", s(model, "name"), "image", s(model, "image")));
        detail.add("vehicle", obj("id", s(vehicle, "id"), "registration_number", s(vehicle, "registration_number")));
        return detail;
    }

    // The customer's active vehicles; a vehicle without a registration number has "".
    private Object vehicles(BackendServer.Req req) {
        store.get("mka_customers", req.path("id"), "MKA customer");
        JsonArray reply = new JsonArray();
        for (JsonObject vehicle : store.where("vehicles", "mka_customer_id", req.path("id"))) {
            if (b(vehicle, "active")) {
                JsonObject detail = detail(vehicle);
                if (!detail.has("registration_number")) {
                    detail.addProperty("registration_number", "");
                }
                reply.add(detail);
            }
        }
        return reply;
    }

    private Object vehicleInfo(BackendServer.Req req) {
        JsonObject body = req.json();
        JsonObject vehicle = store.get("vehicles", req.path("id"), "Vehicle");
        String type = required(body, "type", "Type");
        if ("registration_number".equals(type)) {
            String number = dec(required(body, "registration_number", "Registration number"));
            for (JsonObject other : store.table("vehicles")) {
                if (other != vehicle && number.equalsIgnoreCase(dec(s(other, "registration_number")))) {
                    throw new BackendServer.ApiError(422, "Registration number " + number + " is already in use");
                }
            }
            Store.copy(body, vehicle, "registration_number");
            return message("Registration number updated");
        } else if ("labels".equals(type)) {
            List<String> labels = strings(body, "labels");
            for (String label : labels) {
                store.get("labels", label, "Label");
            }
            vehicle.add("labels", Store.array(labels));
            vehicle.addProperty("updated_at", System.currentTimeMillis());
            return message("Labels applied");
        }
        throw new BackendServer.ApiError(422, "Unknown vehicle info type " + type);
    }

    // ------------------------------------------------------------------ labels

    private Object labels(BackendServer.Req req) {
        store.get("mka_customers", req.path("id"), "MKA customer");
        Filter.Page page = Filter.apply(store.where("labels", "mka_customer_id", req.path("id")), req.filter());
        JsonArray data = new JsonArray();
        for (JsonObject label : page.rows) {
            data.add(pick(label, "id", "name", "mka_customer_id"));
        }
        return obj("data", data, "message", page.count == 0 ? "No labels yet" : page.count + " labels");
    }

    private Object createLabel(BackendServer.Req req) {
        store.get("mka_customers", req.path("id"), "MKA customer");
        String name = required(req.json(), "name", "Label name").trim();
        JsonObject label = store.insert("labels", "lb", obj("name", name, "mka_customer_id", req.path("id")));
        return obj("id", s(label, "id"), "message", "Label " + name + " created");
    }

    private Object editLabel(BackendServer.Req req) {
        JsonObject label = store.get("labels", req.path("id"), "Label");
        label.addProperty("name", required(req.json(), "name", "Label name").trim());
        label.addProperty("updated_at", System.currentTimeMillis());
        return message("Label renamed to " + s(label, "name"));
    }

    private Object deleteLabel(BackendServer.Req req) {
        JsonObject label = store.get("labels", req.path("id"), "Label");
        store.table("labels").remove(label);
        for (JsonObject vehicle : store.table("vehicles")) {
            List<String> labels = strings(vehicle, "labels");
            if (labels.remove(s(label, "id"))) {
                vehicle.add("labels", Store.array(labels));
            }
        }
        return pick(label, "id", "name", "mka_customer_id");
    }

    // ------------------------------------------------------------------ ledgers

    private Object ledgers(BackendServer.Req req) {
        store.get("vehicles", req.path("id"), "Vehicle");
        Filter.Page page = Filter.apply(store.where("ledgers", "vehicle_id", req.path("id")), req.filter());
        JsonArray data = new JsonArray();
        for (JsonObject ledger : page.rows) {
            data.add(pick(ledger, LEDGER));
        }
        return obj("count", page.count, "data", data, "messsge", page.count == 0 ? "No ledger yet" : page.count + " ledgers");
    }

    private void fillLedger(JsonObject ledger, JsonObject body) {
        Store.copy(body, ledger, "title", "application_no", "start_date", "end_date", "amount", "expense_date",
                "customer_id", "remind_peoples");
        required(ledger, "title", "Title");
        if (l(ledger, "end_date") != 0 && l(ledger, "end_date") < l(ledger, "start_date")) {
            throw new BackendServer.ApiError(422, "The end date is before the start date");
        }
        // A ledger with an amount is also an expense of its vehicle.
        JsonObject expense = store.find("expenses", s(ledger, "expense_id"));
        if (l(ledger, "amount") > 0) {
            if (expense == null) {
                expense = store.insert("expenses", "ex", obj("is_ledger", true));
            }
            expense.addProperty("title", s(ledger, "title"));
            expense.addProperty("amount", l(ledger, "amount"));
            expense.addProperty("expense_date", l(ledger, "expense_date") != 0 ? l(ledger, "expense_date") : l(ledger, "start_date"));
            expense.addProperty("vehicle_id", s(ledger, "vehicle_id"));
            expense.addProperty("mka_customer_id", s(ledger, "mka_id"));
            expense.addProperty("customer_id", s(ledger, "customer_id"));
            expense.addProperty("ledger_id", s(ledger, "id"));
            ledger.addProperty("expense_id", s(expense, "id"));
        } else if (expense != null) {
            store.table("expenses").remove(expense);
            ledger.remove("expense_id");
        }
    }

    private Object addLedger(BackendServer.Req req) {
        JsonObject vehicle = store.get("vehicles", req.path("vehicleId"), "Vehicle");
        JsonObject ledger = store.insert("ledgers", "lg", obj("vehicle_id", s(vehicle, "id"), "mka_id",
                s(vehicle, "mka_customer_id"), "active", true));
        try {
            fillLedger(ledger, req.json());
        } catch (BackendServer.ApiError e) {
            store.table("ledgers").remove(ledger);
            throw e;
        }
        return pick(ledger, LEDGER);
    }

    private Object editLedger(BackendServer.Req req) {
        JsonObject ledger = store.get("ledgers", req.path("ledger_id"), "Ledger");
        fillLedger(ledger, req.json());
        JsonArray data = new JsonArray();
        data.add(pick(ledger, LEDGER));
        return obj("count", 1, "data", data, "messsge", "Ledger updated");
    }

    private Object deleteLedger(BackendServer.Req req) {
        JsonObject ledger = store.get("ledgers", req.path("ledger_id"), "Ledger");
        store.table("ledgers").remove(ledger);
        store.table("expenses").removeIf(e -> s(ledger, "id").equals(s(e, "ledger_id")));
        store.table("notifications").removeIf(n -> s(ledger, "id").equals(s(n, "type_id")));
        return obj("count", 0, "messsge", "Ledger deleted");
    }

    // ------------------------------------------------------------------ expenses

    private JsonObject expense(JsonObject expense) {
        JsonObject reply = pick(expense, "id", "title", "amount", "expense_date", "vehicle_id", "mka_customer_id",
                "customer_id");
        reply.addProperty("is_ledger", b(expense, "is_ledger"));
        JsonObject vehicle = store.find("vehicles", s(expense, "vehicle_id"));
        reply.add("vehicle", obj("mka_id", s(vehicle, "mka_customer_id"), "registration_number",
                s(vehicle, "registration_number") == null ? "" : s(vehicle, "registration_number"),
                "vehicle_id", s(vehicle, "id"), "vin", s(vehicle, "vin")));
        return reply;
    }

    // The customer's expenses between two dates, optionally of one vehicle or matching a title, grouped by day.
    private Object expenses(BackendServer.Req req) {
        String accountId = req.query("mka_customer_id");
        store.get("mka_customers", accountId, "MKA customer");
        JsonArray and = new JsonArray();
        and.add(obj("mka_customer_id", accountId));
        JsonArray range = new JsonArray();
        range.add(parse(req.query("start_date"), 0));
        range.add(parse(req.query("end_date"), Long.MAX_VALUE));
        and.add(obj("expense_date", obj("between", range)));
        if (req.query("vehicle_id") != null) {
            and.add(obj("vehicle_id", req.query("vehicle_id")));
        }
        if (req.query("title") != null) {
            and.add(obj("title", obj("like", req.query("title"), "options", req.query("options"))));
        }
        JsonObject filter = obj("where", obj("and", and), "order",
                req.query("order") == null ? "expense_date ASC" : req.query("order"));
        Map<Long, JsonObject> days = new LinkedHashMap<>();
        long total = 0;
        for (JsonObject expense : Filter.apply(store.table("expenses"), filter).rows) {
            long day = Instant.ofEpochMilli(l(expense, "expense_date")).atZone(ZoneId.systemDefault()).toLocalDate()
                    .atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
            JsonObject group = days.computeIfAbsent(day, d -> obj("date", d, "total", 0L, "expenses", new JsonArray()));
            group.addProperty("total", l(group, "total") + l(expense, "amount"));
            group.getAsJsonArray("expenses").add(expense(expense));
            total += l(expense, "amount");
        }
        JsonArray data = new JsonArray();
        days.values().forEach(data::add);
        return obj("total", total, "data", data);
    }

    private static long parse(String value, long otherwise) {
        try {
            return value == null ? otherwise : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            throw new BackendServer.ApiError(422, "Not a date: " + value);
        }
    }

    private void fillExpense(JsonObject expense, JsonObject body) {
        Store.copy(body, expense, "title", "amount", "expense_date", "vehicle_id", "customer_id");
        required(expense, "title", "Title");
        if (l(expense, "amount") <= 0) {
            throw new BackendServer.ApiError(422, "Enter an amount");
        }
        if (l(expense, "expense_date") == 0) {
            throw new BackendServer.ApiError(422, "Expense date is required");
        }
        JsonObject vehicle = store.get("vehicles", required(expense, "vehicle_id", "Vehicle"), "Vehicle");
        expense.addProperty("mka_customer_id", s(vehicle, "mka_customer_id"));
    }

    private Object addExpense(BackendServer.Req req) {
        JsonObject expense = new JsonObject();
        fillExpense(expense, req.json());
        expense.addProperty("is_ledger", false);
        store.insert("expenses", "ex", expense);
        return expense(expense);
    }

    private Object editExpense(BackendServer.Req req) {
        JsonObject expense = store.get("expenses", req.path("expense_id"), "Expense");
        if (b(expense, "is_ledger")) {
            throw new BackendServer.ApiError(422, "This expense comes from a ledger; edit the ledger instead");
        }
        fillExpense(expense, req.json());
        return expense(expense);
    }

    private Object deleteExpense(BackendServer.Req req) {
        JsonObject expense = store.get("expenses", req.path("expense_id"), "Expense");
        store.table("expenses").remove(expense);
        JsonObject ledger = store.find("ledgers", s(expense, "ledger_id"));
        if (ledger != null) {
            ledger.addProperty("amount", 0);
            ledger.remove("expense_id");
        }
        return expense(expense);
    }
}
