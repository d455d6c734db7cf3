// Stand-in for the app's API server and the DMS host: sign-up with OTP, MKA login, PINs and master PINs, tokens,
// support settings, CMS pages, KAM info, notifications, push settings, feedback, and the DMS token and bill PDFs.
package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.Store.b;
import static backend.Store.dec;
import static backend.Store.enc;
import static backend.Store.message;
import static backend.Store.obj;
import static backend.Store.required;
import static backend.Store.s;
import static backend.Store.strings;

final class AccountApi {

    private final BackendServer server;
    private final Store store;

    AccountApi(BackendServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.api("POST", "customers/signup", false, this::signUp);
        server.api("POST", "customers/verify", false, this::verifySignUp);
        server.api("POST", "mka-customers/login", false, this::mkaLogin);
        server.api("POST", "mka-customers", false, this::forgotPin);
        server.api("POST", "mka-customers/verify", false, this::verifyPinOtp);
        server.api("POST", "mka-customers/setpin", false, this::setPin);
        server.api("POST", "mka-customers/pin/login", false, this::pinLogin);
        server.api("POST", "users/refresh-token", false, this::refreshToken);
        server.api("POST", "mka-customers/{id}/changepin", true, this::changePin);
        server.api("POST", "logout", false, this::logout);
        server.api("GET", "settings/support", false, req -> store.config.getAsJsonObject("settings").get("support"));
        server.api("GET", "settings/{category}", true, this::settings);
        server.api("GET", "cms", false, req -> store.config.get("cms"));
        server.api("GET", "mka-customers/{id}/master/pin/modules/customers/{customerId}", true, this::masterPinModules);
        server.api("PUT", "mka-customers/{id}/master/pin/verify", true, this::setMasterPin);
        server.api("POST", "mka-customers/{id}/master/pin/verify", true, this::verifyMasterPin);
        server.api("GET", "mka-customers/{id}/my-kam", true, this::myKam);
        server.api("GET", "notifications/customers/{customerId}", true, this::notifications);
        server.api("POST", "push-notification/views/{id}", true, this::notificationViewed);
        server.api("PUT", "push-notification", true, this::pushSettings);
        server.api("POST", "images/upload/feedback", true, this::uploadImage);
        server.api("POST", "feedback", true, this::feedback);
        server.dms("POST", "oauth/token", this::dmsToken);
        server.dms("GET", "{bill*}", this::bill);
    }

    // ------------------------------------------------------------------ guest sign-up

    private Object signUp(BackendServer.Req req) {
        String mobile = dec(required(req.json(), "mobile", "Mobile number"));
        if (!mobile.matches("\\d{6,15}")) {
            throw new BackendServer.ApiError(422, "Enter a valid mobile number");
        }
        JsonObject customer = store.customer(mobile);
        store.sendOtp("signup", mobile, null, mobile);
        return obj("id", s(customer, "id"), "is_mka_customer", isHolder(mobile), "message", "OTP sent to " + mobile);
    }

    private Object verifySignUp(BackendServer.Req req) {
        JsonObject body = req.json();
        String mobile = dec(required(body, "mobile", "Mobile number"));
        String otp = dec(required(body, "otp", "OTP"));
        JsonObject customer = store.customerByMobile(mobile);
        if (customer == null) {
            throw new BackendServer.ApiError(404, "Mobile number is not registered, please sign up");
        }
        store.useOtp("signup", mobile, otp);
        customer.addProperty("verified", true);
        customer.addProperty("haptik_token", "hk" + store.randomDigits(12));
        Store.copy(body, customer, "device_type", "device_model", "device_os", "device_token");
        return obj("id", s(customer, "id"), "haptik_token", s(customer, "haptik_token"), "is_mka_customer",
                isHolder(mobile), "message", "Mobile number verified");
    }

    private boolean isHolder(String mobile) {
        for (JsonObject account : store.table("mka_customers")) {
            if (store.isHolder(account, mobile)) {
                return true;
            }
        }
        return false;
    }

    // ------------------------------------------------------------------ MKA login and PINs

    // redirect_to: 1 = the account has a PIN (quick-PIN login), 2 = no PIN yet and this is the holder's number (set
    // it now), 3 = no PIN yet and this is not the holder's number (only the holder may set it).
    private Object mkaLogin(BackendServer.Req req) {
        JsonObject body = req.json();
        String mobile = dec(s(body, "mobile"));
        JsonObject account = store.account(dec(required(body, "mka_id", "MKA ID")));
        boolean holder = store.isHolder(account, mobile);
        int redirect = s(account, "pin") != null ? 1 : holder ? 2 : 3;
        return obj("redirect_to", redirect, "is_mka_customer", holder, "mka_customer", accountInfo(account),
                "message", redirect == 3 ? "Please contact the MKA account holder to set the PIN" : "MKA ID verified");
    }

    private static JsonObject accountInfo(JsonObject account) {
        return Store.pick(account, "id", "mka_id", "name", "delight_tier", "primary_contact", "city");
    }

    // Forgot PIN: an OTP goes to the account holder's registered number. It is checked against that number, or the
    // number that asked for it.
    private Object forgotPin(BackendServer.Req req) {
        JsonObject body = req.json();
        JsonObject account = store.account(dec(required(body, "mka_id", "MKA ID")));
        String holderMobile = dec(s(account, "primary_contact"));
        store.sendOtp("pin", s(account, "country_code") + " " + holderMobile, s(account, "id"), holderMobile,
                dec(s(body, "customer_mobile")));
        return message("OTP sent to the registered mobile number");
    }

    private Object verifyPinOtp(BackendServer.Req req) {
        JsonObject body = req.json();
        String mobile = dec(required(body, "mka_customer_mobile", "Mobile number"));
        String accountId = store.useOtp("pin", mobile, dec(required(body, "otp", "OTP")));
        JsonObject account = store.get("mka_customers", accountId, "MKA customer");
        store.pinResets.add(accountId);
        return obj("mka_customer", accountInfo(account), "is_mka_customer", true, "message", "OTP verified");
    }

    private Object setPin(BackendServer.Req req) {
        JsonObject body = req.json();
        String mobile = dec(s(body, "customer_mobile"));
        JsonObject account = store.account(dec(required(body, "mka_id", "MKA ID")));
        String pin = dec(required(body, "customer_pin", "PIN"));
        checkNewPin(pin, dec(s(body, "confirm_pin")));
        String id = s(account, "id");
        if (!store.pinResets.remove(id)) {
            if (s(account, "pin") != null) {
                throw new BackendServer.ApiError(403, "The PIN is already set, use Forgot PIN to change it");
            }
            if (!store.isHolder(account, mobile)) {
                throw new BackendServer.ApiError(403, "Only the MKA account holder can set the PIN");
            }
        }
        account.addProperty("pin", enc(pin));
        return loggedIn(account, mobile, "PIN set successfully");
    }

    private Object pinLogin(BackendServer.Req req) {
        JsonObject body = req.json();
        JsonObject account = store.account(dec(required(body, "mka_id", "MKA ID")));
        if (s(account, "pin") == null) {
            throw new BackendServer.ApiError(422, "No PIN is set for this MKA ID yet");
        }
        if (!dec(s(account, "pin")).equals(dec(required(body, "customer_pin", "PIN")))) {
            throw new BackendServer.ApiError(422, "Incorrect PIN");
        }
        return loggedIn(account, dec(s(body, "customer_mobile")), "Logged in successfully");
    }

    private static void checkNewPin(String pin, String confirm) {
        if (!pin.matches("\\d{6}")) {
            throw new BackendServer.ApiError(422, "The PIN must be 6 digits");
        }
        if (!pin.equals(confirm)) {
            throw new BackendServer.ApiError(422, "PIN and confirm PIN do not match");
        }
    }

    // A new session for the account and the customer of the logged-in number.
    private JsonObject loggedIn(JsonObject account, String mobile, String message) {
        JsonObject customer = store.customer(mobile);
        List<String> accounts = strings(customer, "mka_customer_ids");
        if (!accounts.contains(s(account, "id"))) {
            accounts.add(s(account, "id"));
            customer.add("mka_customer_ids", Store.array(accounts));
        }
        if (s(customer, "haptik_token") == null) {
            customer.addProperty("haptik_token", "hk" + store.randomDigits(12));
        }
        Store.Session session = store.login(s(account, "id"), s(customer, "id"));
        return obj("id", s(account, "id"), "mka_id", s(account, "mka_id"), "token", session.token, "refresh_token",
                session.refreshToken, "haptik_token", s(customer, "haptik_token"), "name", s(account, "name"),
                "delight_tier", s(account, "delight_tier"), "city", s(account, "city"), "primary_contact",
                s(account, "primary_contact"), "image_base_url", s(store.config, "image_base_url"), "message", message);
    }

    private Object refreshToken(BackendServer.Req req) {
        Store.Session session = store.refresh(s(req.json(), "refresh_token"));
        return obj("token", session.token, "refresh_token", session.refreshToken);
    }

    private Object changePin(BackendServer.Req req) {
        JsonObject body = req.json();
        JsonObject account = store.get("mka_customers", req.path("id"), "MKA customer");
        if (s(account, "pin") == null || !dec(s(account, "pin")).equals(dec(required(body, "current_pin", "Current PIN")))) {
            throw new BackendServer.ApiError(422, "The current PIN is incorrect");
        }
        String pin = dec(required(body, "new_pin", "New PIN"));
        checkNewPin(pin, dec(s(body, "confirm_pin")));
        account.addProperty("pin", enc(pin));
        return message("PIN changed successfully");
    }

    private Object logout(BackendServer.Req req) {
        String device = s(req.json(), "device_token");
        Store.Session session = req.session();
        if (session != null) {
            JsonObject customer = store.find("customers", session.customerId);
            if (customer != null && device != null && device.equals(s(customer, "device_token"))) {
                customer.remove("device_token");
            }
            store.logout(session);
        }
        return message("Logged out successfully");
    }

    private Object settings(BackendServer.Req req) {
        JsonObject settings = store.config.getAsJsonObject("settings");
        if (!settings.has(req.path("category"))) {
            throw new BackendServer.ApiError(404, "No settings for " + req.path("category"));
        }
        return obj("data", settings.get(req.path("category")));
    }

    // ------------------------------------------------------------------ master PIN

    private Object masterPinModules(BackendServer.Req req) {
        JsonObject account = store.get("mka_customers", req.path("id"), "MKA customer");
        JsonObject customer = customer(req, req.path("customerId"));
        int unread = 0;
        long readAt = Store.l(customer, "notifications_read_at");
        for (JsonObject notification : visibleNotifications(customer)) {
            if (Store.l(notification, "created_at") > readAt) {
                unread++;
            }
        }
        return obj("master_pin", s(account, "master_pin"), "is_master_pin_active", b(account, "is_master_pin_active"),
                "modules", Store.array(strings(account, "modules")), "notification_count", String.valueOf(unread));
    }

    private Object setMasterPin(BackendServer.Req req) {
        JsonObject body = req.json();
        JsonObject account = store.get("mka_customers", req.path("id"), "MKA customer");
        String pin = dec(required(body, "master_pin", "Master PIN"));
        if (!pin.matches("\\d{6}")) {
            throw new BackendServer.ApiError(422, "The master PIN must be 6 digits");
        }
        account.addProperty("master_pin", enc(pin));
        account.add("modules", Store.array(strings(body, "modules")));
        account.addProperty("is_master_pin_active", b(body, "is_master_pin_active"));
        return message(b(body, "is_master_pin_active") ? "Master PIN set successfully" : "Master PIN disabled");
    }

    private Object verifyMasterPin(BackendServer.Req req) {
        JsonObject account = store.get("mka_customers", req.path("id"), "MKA customer");
        if (s(account, "master_pin") == null) {
            throw new BackendServer.ApiError(400, "No master PIN is set");
        }
        if (!dec(s(account, "master_pin")).equals(dec(required(req.json(), "master_pin", "Master PIN")))) {
            throw new BackendServer.ApiError(400, "Incorrect master PIN");
        }
        return message("Master PIN verified");
    }

    // ------------------------------------------------------------------ home

    private Object myKam(BackendServer.Req req) {
        JsonObject account = store.get("mka_customers", req.path("id"), "MKA customer");
        JsonObject kam = store.get("kams", s(account, "kam_id"), "Key account manager");
        return Store.pick(kam, "id", "name", "email", "mobile", "country_code", "image");
    }

    // The customer of the path, else the one of the token's session.
    private JsonObject customer(BackendServer.Req req, String id) {
        JsonObject customer = store.find("customers", id);
        if (customer == null && req.session() != null) {
            customer = store.find("customers", req.session().customerId);
        }
        if (customer == null) {
            throw new BackendServer.ApiError(404, "Customer not found");
        }
        return customer;
    }

    // Broadcasts (no account) and the notifications of the accounts the customer has logged in to.
    private List<JsonObject> visibleNotifications(JsonObject customer) {
        List<String> accounts = strings(customer, "mka_customer_ids");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject notification : store.table("notifications")) {
            String account = s(notification, "mka_customer_id");
            if (account == null || accounts.contains(account)) {
                rows.add(notification);
            }
        }
        return rows;
    }

    private Object notifications(BackendServer.Req req) {
        JsonObject customer = customer(req, req.path("customerId"));
        JsonObject filter = req.filter();
        Filter.Page page = Filter.apply(visibleNotifications(customer), filter);
        if (!filter.has("skip") || Store.l(filter, "skip") == 0) {
            customer.addProperty("notifications_read_at", System.currentTimeMillis());
        }
        return obj("count", page.count, "data", page.data());
    }

    private Object notificationViewed(BackendServer.Req req) {
        JsonObject notification = store.get("notifications", req.path("id"), "Notification");
        notification.addProperty("views", Store.l(notification, "views") + 1);
        List<String> viewers = strings(notification, "viewed_by");
        if (!viewers.contains(req.session().customerId)) {
            viewers.add(req.session().customerId);
            notification.add("viewed_by", Store.array(viewers));
        }
        return obj("id", s(notification, "id"), "views", Store.l(notification, "views"), "message", "View counted");
    }

    private Object pushSettings(BackendServer.Req req) {
        JsonObject body = req.json();
        JsonObject customer = store.get("customers", req.session().customerId, "Customer");
        customer.addProperty("notification", b(body, "notification"));
        Store.copy(body, customer, "device_token");
        return message(b(body, "notification") ? "Push notifications turned on" : "Push notifications turned off");
    }

    private Object uploadImage(BackendServer.Req req) {
        String type = req.headers.getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            throw new BackendServer.ApiError(400, "Expected a multipart/form-data body");
        }
        String boundary = type.substring(at + 9).replace("\"", "").split(";")[0].trim();
        byte[][] file = filePart(req.body, boundary, "image");
        if (file == null || file[1].length == 0) {
            throw new BackendServer.ApiError(422, "No image was sent");
        }
        String name = new String(file[0], StandardCharsets.UTF_8).replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "feedback/" + System.currentTimeMillis() + "_" + name;
        store.images.put(path, file[1]);
        return obj("image_data", obj("image", path, "size", file[1].length), "message", "Image uploaded");
    }

    // {file name, content} of the named part of a multipart body, or null.
    private static byte[][] filePart(byte[] body, String boundary, String field) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary;
        int start = text.indexOf(delimiter);
        while (start >= 0) {
            int headersEnd = text.indexOf("\r\n\r\n", start);
            int next = text.indexOf("\r\n" + delimiter, headersEnd < 0 ? start : headersEnd);
            if (headersEnd < 0 || next < 0) {
                return null;
            }
            String headers = text.substring(start, headersEnd);
            if (headers.contains("name=\"" + field + "\"")) {
                int f = headers.indexOf("filename=\"");
                String fileName = f < 0 ? field : headers.substring(f + 10, headers.indexOf('"', f + 10));
                return new byte[][]{fileName.getBytes(StandardCharsets.ISO_8859_1),
                        text.substring(headersEnd + 4, next).getBytes(StandardCharsets.ISO_8859_1)};
            }
            start = text.indexOf(delimiter, next + 2);
        }
        return null;
    }

    private Object feedback(BackendServer.Req req) {
        JsonObject body = req.json();
        JsonObject feedback = Store.pick(body, "type", "description", "image", "mobile");
        required(feedback, "type", "Feedback type");
        required(feedback, "description", "Description");
        if (s(feedback, "image") != null && !s(feedback, "image").isEmpty() && !store.images.containsKey(s(feedback, "image"))) {
            throw new BackendServer.ApiError(422, "Unknown image, please upload it again");
        }
        feedback.addProperty("customer_id", req.session().customerId);
        feedback.addProperty("mka_customer_id", req.session().mkaCustomerId);
        store.insert("feedback", "fb", feedback);
        return message("Thank you for your feedback");
    }

    // ------------------------------------------------------------------ DMS host

    private Object dmsToken(BackendServer.Req req) {
        Map<String, String> form = req.form();
        JsonObject dms = store.config.getAsJsonObject("dms");
        if (!"password".equals(form.get("grant_type"))) {
            throw new BackendServer.ApiError(400, "unsupported_grant_type");
        }
        if (!s(dms, "username").equals(form.get("username")) || !s(dms, "password").equals(form.get("password"))) {
            throw new BackendServer.ApiError(401, "Bad credentials");
        }
        return obj("access_token", store.dmsToken(), "token_type", "bearer", "expires_in", 3600);
    }

    // A small PDF made for the asked bill path, with the service it belongs to when one is known.
    private Object bill(BackendServer.Req req) {
        String bill = req.path("bill");
        if (!bill.toLowerCase().endsWith(".pdf")) {
            throw new BackendServer.ApiError(404, "Unknown path /udaan/" + bill);
        }
        if (!store.dmsTokenValid(req.token())) {
            throw new BackendServer.ApiError(401, "A valid DMS token is required");
        }
        List<String> lines = new ArrayList<>();
        lines.add("Invoice " + bill.substring(bill.lastIndexOf('/') + 1, bill.length() - 4));
        for (JsonObject service : store.table("services")) {
            if (bill.equals(s(service, "invoice"))) {
                SimpleDateFormat format = new SimpleDateFormat("dd MMM yyyy HH:mm", Locale.ENGLISH);
                JsonObject vehicle = store.find("vehicles", s(service, "vehicle_id"));
                JsonObject dealer = service.has("dealer_info") ? service.getAsJsonObject("dealer_info")
                        : store.dealer(s(service, "dealerId"));
                lines.add("Appointment: " + dec(s(service, "appointment_id")));
                lines.add("Vehicle: " + dec(s(vehicle, "registration_number")));
                lines.add("Service date: " + format.format(new Date(Store.l(service, "scheduled_date"))));
                lines.add("Dealer: " + s(dealer, "dealerName") + ", " + s(dealer, "city"));
                lines.add("Amount: Rs " + s(service, "invoice_amount"));
                lines.add("Status: " + s(service, "service_status"));
            }
        }
        return new BackendServer.Raw("application/pdf", pdf(lines));
    }

    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 56 780 Td 20 TL");
        for (String line : lines) {
            text.append(" (").append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '");
        }
        text.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> "
                        + "/Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
