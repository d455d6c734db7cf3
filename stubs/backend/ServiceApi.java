// Stand-in for the app's API server: the virtual service manager (services, dealers, states/cities/locations,
// people to remind), vehicle types/models/applications/emission types, warranties and spare parts, AMC options and
// rates, and industry news.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

import static backend.Store.b;
import static backend.Store.dec;
import static backend.Store.enc;
import static backend.Store.message;
import static backend.Store.obj;
import static backend.Store.pick;
import static backend.Store.required;
import static backend.Store.s;
import static backend.Store.strings;

final class ServiceApi {

    private static final String[] PERSON = {"id", "name", "email", "mobile_number", "country_code", "category",
            "email_notify", "mobile_notify"};

    private final BackendServer server;
    private final Store store;

    ServiceApi(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.api("GET", "vsm", true, this::serviceList);
        server.api("GET", "vsm/{id}", true, this::serviceDetail);
        server.api("POST", "mka-customers/{id}/vsm", true, this::createService);
        server.api("PUT", "vsm/{id}", true, this::editService);
        server.api("DELETE", "vsm/{id}", true, this::deleteService);
        server.api("GET", "vsm/vehicle-type", true, req -> ownVehicles(req, "vehicle_type_id", "vehicleType"));
        server.api("GET", "vsm/vehicle-models", true, req -> ownVehicles(req, "vehicle_models_id", "vehicleModels"));
        server.api("GET", "vsm/vehicles", true, req -> ownVehicles(req, "id", "registration_number"));
        server.api("GET", "dealer-information", false, this::dealers);
        server.api("GET", "state", false, req -> places(null, null, "state"));
        server.api("GET", "city", false, req -> places(req.query("state"), null, "city"));
        server.api("GET", "location", false, req -> places(req.query("state"), req.query("city"), "location"));
        server.api("GET", "mka-customers/{mka_customer_id}/remind-peoples", true, this::people);
        server.api("POST", "mka-customers/{id}/remind-peoples", true, this::addPerson);
        server.api("PUT", "remind-peoples/{id}", true, this::editPerson);
        server.api("DELETE", "remind-peoples/{reminder_id}", true, this::deletePerson);
        server.api("GET", "vehicles/types", false, req -> list("vehicle_types", null, null, req));
        server.api("GET", "vehicle-types/{id}/models", false, req -> list("vehicle_models", "vehicle_type_id", req.path("id"), req));
        server.api("GET", "vehicle-models/{id}/applications", false, req -> list("applications", "vehicle_models_id", req.path("id"), req));
        server.api("GET", "emission-type", false, req -> list("emission_types", null, null, req));
        server.api("GET", "vehicle-models/{id}/emission-type/{emission_type_id}/warranties", false, this::warranties);
        server.api("GET", "warranties/{id}/spareparts", false, this::spareParts);
        server.api("GET", "amc-options/{application_id}", false, this::amcOption);
        server.api("GET", "vehicle-application/{applicationId}/emission-type/{emissionId}/amc/rates", false, this::amcRates);
        server.api("GET", "industry-beats", false, this::news);
        server.api("POST", "industry-beats/views", false, this::newsViewed);
    }

    // ------------------------------------------------------------------ services

    // A service as the list filters it: with the vehicle's current registration number.
    private JsonObject serviceRow(JsonObject service) {
        JsonObject row = pick(service, "id", "service_status", "scheduled_date", "mka_id", "mka_customer_id", "vehicle_id");
        JsonObject vehicle = store.find("vehicles", s(service, "vehicle_id"));
        if (vehicle != null && vehicle.has("registration_number")) {
            row.add("registration_number", vehicle.get("registration_number"));
        }
        return row;
    }

    private Object serviceList(BackendServer.Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject service : store.table("services")) {
            rows.add(serviceRow(service));
        }
        Filter.Page page = Filter.apply(rows, req.filter());
        return obj("count", page.count, "data", page.data());
    }

    private Object serviceDetail(BackendServer.Req req) {
        JsonArray reply = new JsonArray();
        JsonObject service = store.find("services", req.path("id"));
        if (service == null) {
            return reply;
        }
        JsonObject detail = pick(service, "id", "appointment_id", "service_status", "scheduled_date", "notes",
                "remind_peoples", "dealerId", "dealer_info", "vehicle_id", "mka_id", "invoice_amount");
        if (s(service, "invoice") != null) {
            // The bill lives on the DMS host, beside this API.
            detail.addProperty("invoice", "http://" + req.host + "/udaan/" + s(service, "invoice"));
        }
        if (!detail.has("dealer_info")) {
            detail.add("dealer_info", store.dealer(s(service, "dealerId")));
        }
        JsonObject vehicle = store.find("vehicles", s(service, "vehicle_id"));
        JsonObject model = store.find("vehicle_models", s(vehicle, "vehicle_models_id"));
        JsonObject type = store.find("vehicle_types", s(model, "vehicle_type_id"));
        detail.addProperty("vehicle_models_id", s(model, "id"));
        detail.addProperty("vehicle_type_id", s(type, "id"));
        detail.add("vehicle", obj("id", s(vehicle, "id"), "registration_number", s(vehicle, "registration_number")));
        detail.add("vehicle_models", obj("id", s(model, "id"), "vehicleModels", s(model, "name"), "image", s(model, "image")));
        detail.add("vehicle_type", obj("id", s(type, "id"), "vehicleType", s(type, "name"), "amc_options_id",
                s(type, "amc_options_id")));
        reply.add(detail);
        return reply;
    }

    private Object createService(BackendServer.Req req) {
        JsonObject account = store.get("mka_customers", req.path("id"), "MKA customer");
        JsonObject service = new JsonObject();
        fillService(service, req.json(), account);
        service.addProperty("mka_customer_id", s(account, "id"));
        service.addProperty("mka_id", s(account, "mka_id"));
        service.addProperty("service_status", "scheduled");
        service.addProperty("appointment_id", enc("APT" + store.randomDigits(8)));
        store.insert("services", "vsm", service);
        JsonObject vehicle = store.find("vehicles", s(service, "vehicle_id"));
        String when = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH).format(new Date(Store.l(service, "scheduled_date")));
        String what = "Service for " + dec(s(vehicle, "registration_number")) + " is scheduled on " + when + " at "
                + s(service.getAsJsonObject("dealer_info"), "dealerName");
        store.insert("notifications", "nt", obj("mka_customer_id", s(account, "id"), "type", "vsm_notification",
                "type_id", s(service, "id"), "title", "Service scheduled", "description", what, "views", 0));
        for (String personId : strings(service, "remind_peoples")) {
            JsonObject person = store.find("remind_people", personId);
            if (person != null && b(person, "mobile_notify")) {
                server.text(what + " (sent to " + s(person, "country_code") + " " + dec(s(person, "mobile_number")) + ")");
            }
        }
        return obj("id", s(service, "id"), "message", "Service scheduled successfully");
    }

    // The fields a create or an edit sends; vehicle type and model follow from the vehicle.
    private void fillService(JsonObject service, JsonObject body, JsonObject account) {
        String vehicleId = body.has("vehicle_id") ? s(body, "vehicle_id") : s(service, "vehicle_id");
        JsonObject vehicle = store.get("vehicles", vehicleId, "Vehicle");
        if (!s(account, "id").equals(s(vehicle, "mka_customer_id"))) {
            throw new BackendServer.ApiError(422, "The vehicle does not belong to this customer");
        }
        if (Store.l(body, "scheduled_date") == 0 && !service.has("scheduled_date")) {
            throw new BackendServer.ApiError(422, "Date and time of the service are required");
        }
        String dealerId = body.has("dealerId") ? s(body, "dealerId") : s(service, "dealerId");
        JsonObject dealer = store.dealer(dealerId);
        if (dealer == null && !body.has("dealer_info")) {
            throw new BackendServer.ApiError(422, "Please select a dealer");
        }
        Store.copy(body, service, "notes", "scheduled_date", "remind_peoples", "dealer_info");
        service.addProperty("vehicle_id", vehicleId);
        service.addProperty("vehicle_models_id", s(vehicle, "vehicle_models_id"));
        service.addProperty("vehicle_type_id", s(store.find("vehicle_models", s(vehicle, "vehicle_models_id")), "vehicle_type_id"));
        service.addProperty("dealerId", dealerId != null ? dealerId : s(body.getAsJsonObject("dealer_info"), "dealerId"));
        if (!body.has("dealer_info")) {
            service.add("dealer_info", dealer);
        }
    }

    private Object editService(BackendServer.Req req) {
        JsonObject service = store.get("services", req.path("id"), "Service");
        if (!"scheduled".equals(s(service, "service_status"))) {
            throw new BackendServer.ApiError(422, "Only a scheduled service can be changed");
        }
        fillService(service, req.json(), store.get("mka_customers", s(service, "mka_customer_id"), "MKA customer"));
        return obj("id", s(service, "id"), "message", "Service updated successfully");
    }

    private Object deleteService(BackendServer.Req req) {
        JsonObject service = store.get("services", req.path("id"), "Service");
        store.table("services").remove(service);
        store.table("notifications").removeIf(n -> s(service, "id").equals(s(n, "type_id"))
                && String.valueOf(s(n, "type")).startsWith("vsm"));
        return message("Service deleted successfully");
    }

    // The distinct types, models or vehicles among the customer's own active vehicles.
    private Object ownVehicles(BackendServer.Req req, String key, String nameField) {
        String accountId = req.query("mka_customer_id");
        store.get("mka_customers", accountId, "MKA customer");
        Map<String, JsonObject> found = new LinkedHashMap<>();
        for (JsonObject vehicle : store.where("vehicles", "mka_customer_id", accountId)) {
            JsonObject model = store.find("vehicle_models", s(vehicle, "vehicle_models_id"));
            String typeId = s(model, "vehicle_type_id");
            boolean wanted = b(vehicle, "active")
                    && (req.query("vehicle_type_id") == null || req.query("vehicle_type_id").equals(typeId))
                    && (req.query("vehicle_models_id") == null || req.query("vehicle_models_id").equals(s(model, "id")));
            if (wanted) {
                if ("vehicle_type_id".equals(key)) {
                    found.put(typeId, obj("id", typeId, nameField, s(store.find("vehicle_types", typeId), "name")));
                } else if ("vehicle_models_id".equals(key)) {
                    found.put(s(model, "id"), obj("id", s(model, "id"), nameField, s(model, "name")));
                } else {
                    found.put(s(vehicle, "id"), obj("id", s(vehicle, "id"), nameField, s(vehicle, "registration_number")));
                }
            }
        }
        JsonArray data = new JsonArray();
        found.values().forEach(data::add);
        return obj("count", data.size(), "data", data);
    }

    // ------------------------------------------------------------------ dealers

    private Object dealers(BackendServer.Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject dealer : store.table("dealers")) {
            rows.add(store.dealer(s(dealer, "dealerId")));
        }
        Filter.Page page = Filter.apply(rows, req.filter());
        return obj("count", page.count, "data", page.data());
    }

    // The states, the cities of a state, or the locations of a state and city, that have dealers.
    private Object places(String state, String city, String field) {
        TreeSet<String> names = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        for (JsonObject dealer : store.table("dealers")) {
            if ((state == null || state.equalsIgnoreCase(s(dealer, "state")))
                    && (city == null || city.equalsIgnoreCase(s(dealer, "city")))) {
                names.add(s(dealer, field));
            }
        }
        return obj("data", Store.array(new ArrayList<>(names)));
    }

    // ------------------------------------------------------------------ people to remind

    private Object people(BackendServer.Req req) {
        String accountId = req.path("mka_customer_id");
        store.get("mka_customers", accountId, "MKA customer");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject person : store.where("remind_people", "mka_customer_id", accountId)) {
            rows.add(pick(person, PERSON));
        }
        Filter.Page page = Filter.apply(rows, req.filter());
        return obj("count", page.count, "data", page.data(), "message",
                page.count == 0 ? "No people added yet" : page.count == 1 ? "1 person found" : page.count + " people found");
    }

    private void fillPerson(JsonObject person, JsonObject body) {
        if (!person.has("name")) {
            required(body, "name", "Name");
            required(body, "mobile_number", "Mobile number");
        }
        Store.copy(body, person, "name", "email", "mobile_number", "country_code", "category", "email_notify",
                "mobile_notify");
        if (!dec(s(person, "mobile_number")).matches("\\d{6,15}")) {
            throw new BackendServer.ApiError(422, "Enter a valid mobile number");
        }
        if (strings(person, "category").isEmpty()) {
            person.add("category", Store.array(List.of("Others")));
        }
    }

    private Object addPerson(BackendServer.Req req) {
        JsonObject account = store.get("mka_customers", req.path("id"), "MKA customer");
        JsonObject person = new JsonObject();
        fillPerson(person, req.json());
        person.addProperty("mka_customer_id", s(account, "id"));
        store.insert("remind_people", "rp", person);
        JsonArray data = new JsonArray();
        data.add(pick(person, PERSON));
        return obj("count", 1, "data", data, "message", s(person, "name") + " added to the remind list");
    }

    private Object editPerson(BackendServer.Req req) {
        JsonObject person = store.get("remind_people", req.path("id"), "Person");
        JsonObject body = req.json();
        if (!body.has("email")) {
            person.remove("email");
        }
        fillPerson(person, body);
        return message(s(person, "name") + " updated");
    }

    private Object deletePerson(BackendServer.Req req) {
        JsonObject person = store.get("remind_people", req.path("reminder_id"), "Person");
        store.table("remind_people").remove(person);
        for (String table : new String[]{"services", "ledgers"}) {
            for (JsonObject row : store.table(table)) {
                List<String> ids = strings(row, "remind_peoples");
                if (ids.remove(s(person, "id"))) {
                    row.add("remind_peoples", Store.array(ids));
                }
            }
        }
        return message(s(person, "name") + " removed from the remind list");
    }

    // ------------------------------------------------------------------ vehicles, warranty, spare parts

    // The rows of a reference table (optionally those whose field has a value), as {count, data}.
    private Object list(String table, String field, String value, BackendServer.Req req) {
        List<JsonObject> rows = field == null ? store.table(table) : store.where(table, field, value);
        Filter.Page page = Filter.apply(rows, req.filter());
        JsonArray data = new JsonArray();
        for (JsonObject row : page.rows) {
            data.add(pick(row, "id", "name", "image", "amc_options_id"));
        }
        return obj("count", page.count, "data", data);
    }

    // The warranty of a model and emission type; "ALL" stands for every one. A model without a warranty of its own
    // falls under the one for all its emission types, then under the general one.
    private Object warranties(BackendServer.Req req) {
        String modelId = req.path("id");
        String emissionId = req.path("emission_type_id");
        JsonObject warranty = null;
        String[][] tries = {{modelId, emissionId}, {modelId, "ALL"}, {"ALL", emissionId}, {"ALL", "ALL"}};
        for (String[] t : tries) {
            for (JsonObject row : store.table("warranties")) {
                if (warranty == null && t[0].equals(s(row, "vehicle_models_id")) && t[1].equals(s(row, "emission_type_id"))) {
                    warranty = row;
                }
            }
        }
        JsonArray reply = new JsonArray();
        if (warranty == null) {
            return reply;
        }
        JsonObject detail = pick(warranty, "id", "file", "vehicle_type_id", "warranty_period", "what_is_covered",
                "what_is_not_covered", "owner_responsibility");
        JsonObject model = store.find("vehicle_models", modelId);
        JsonObject type = store.find("vehicle_types", s(model, "vehicle_type_id"));
        JsonObject emission = store.find("emission_types", emissionId);
        detail.add("vehicle_models", obj("name", model == null ? "All models" : s(model, "name"), "image",
                model == null ? "" : s(model, "image"), "vehicle_type_name", type == null ? "All types" : s(type, "name"),
                "emission_type_name", emission == null ? "All emission types" : s(emission, "name")));
        reply.add(detail);
        return reply;
    }

    private Object spareParts(BackendServer.Req req) {
        store.get("warranties", req.path("id"), "Warranty");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject part : store.table("spare_parts")) {
            if (strings(part, "warranty_ids").contains(req.path("id"))) {
                rows.add(pick(part, "id", "aggregate", "manufacturer", "warranty_terms"));
            }
        }
        Filter.Page page = Filter.apply(rows, req.filter());
        return obj("count", page.count, "data", page.data());
    }

    // ------------------------------------------------------------------ AMC

    private Object amcOption(BackendServer.Req req) {
        JsonObject option = store.get("amc_options", req.path("application_id"), "AMC option");
        return pick(option, "id", "range_type", "ranges", "years");
    }

    // Rates per km for each year of cover and each yearly running range of the vehicle type's AMC option; the
    // amount is rate x range x years. With both year and km given, every application of the model is compared.
    private Object amcRates(BackendServer.Req req) {
        JsonObject application = store.get("applications", req.path("applicationId"), "Vehicle application");
        String emissionId = req.path("emissionId");
        JsonObject emission = store.get("emission_types", emissionId, "Emission type");
        JsonObject model = store.find("vehicle_models", s(application, "vehicle_models_id"));
        JsonObject type = store.find("vehicle_types", s(model, "vehicle_type_id"));
        JsonObject option = store.find("amc_options", s(type, "amc_options_id"));
        String year = req.query("year");
        String km = req.query("km");
        List<JsonObject> applications = year != null && km != null
                ? store.where("applications", "vehicle_models_id", s(model, "id")) : List.of(application);
        boolean hasAmc = false;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject rate : store.table("amc_rates")) {
            if (!emissionId.equals(s(rate, "emission_type_id"))) {
                continue;
            }
            hasAmc |= s(application, "id").equals(s(rate, "vehicle_application_id"));
            JsonObject app = null;
            for (JsonObject a : applications) {
                if (s(a, "id").equals(s(rate, "vehicle_application_id"))) {
                    app = a;
                }
            }
            if (app == null || option == null) {
                continue;
            }
            JsonObject perYear = rate.getAsJsonObject("rate_per_km");
            for (JsonElement y : option.getAsJsonArray("years")) {
                for (JsonElement range : option.getAsJsonArray("ranges")) {
                    if ((year != null && !Filter.equal(y, new JsonPrimitive(year)))
                            || (km != null && !Filter.equal(range, new JsonPrimitive(km)))
                            || !perYear.has(y.getAsString())) {
                        continue;
                    }
                    double perKm = perYear.get(y.getAsString()).getAsDouble();
                    long amount = Math.round(perKm * range.getAsLong() * y.getAsLong());
                    rows.add(obj("id", s(rate, "id") + "-" + y.getAsString() + "-" + range.getAsString(),
                            "amc_id", s(rate, "id"), "vehicle_type_id", s(type, "id"),
                            "vehicle_application_id", s(app, "id"), "vehicle_application_name", s(app, "name"),
                            "amc_km_year_range", range.getAsLong(), "amc_year", y.getAsString(),
                            "rate_per_km", String.format(Locale.ROOT, "%.2f", perKm), "amount", String.valueOf(amount)));
                }
            }
        }
        JsonObject filter = new JsonObject();
        if (req.query("order") != null) {
            filter.addProperty("order", req.query("order"));
        }
        JsonObject info = obj("vehicle_models_image", s(model, "image"), "emission_type_name", s(emission, "name"),
                "vehicle_type_name", s(type, "name"), "vehicle_models_name", s(model, "name"),
                "vehicle_application_name", hasAmc ? s(application, "name") : null);
        return obj("vehicleInfo", info, "data", Filter.apply(rows, filter).data());
    }

    // ------------------------------------------------------------------ industry news

    private Object news(BackendServer.Req req) {
        JsonObject filter = req.filter();
        if (!filter.has("order")) {
            filter.addProperty("order", "created_at DESC");
        }
        Filter.Page page = Filter.apply(store.table("industry_beats"), filter);
        JsonArray data = new JsonArray();
        for (JsonObject row : page.rows) {
            data.add(pick(row, "id", "name", "description", "image", "document", "views", "created_at"));
        }
        return obj("count", page.count, "data", data);
    }

    private Object newsViewed(BackendServer.Req req) {
        JsonObject body = req.json();
        JsonObject beat = store.get("industry_beats", required(body, "industry_beats_id", "News id"), "News item");
        beat.addProperty("views", Store.l(beat, "views") + 1);
        store.table("news_views").add(obj("industry_beats_id", s(beat, "id"), "customer_id", s(body, "customer_id"),
                "created_at", System.currentTimeMillis()));
        return obj("id", s(beat, "id"), "views", Store.l(beat, "views"), "message", "View counted");
    }
}
