// Stand-in for the app's API server and the DMS host: the data they keep. Everything lives in memory, in tables of
// JSON objects, seeded from backend/seed.json. Fields the app encrypts are kept encrypted, with the app's own
// CipherHelper.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.torvirel.mymtb.base.CipherHelper;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Store {

    // Fields sent and stored encrypted. The seed file holds them in plain text; they are encrypted when it is loaded.
    static final Set<String> ENC = Set.of("registration_number", "vin", "chassis_no", "amc_policy", "appointment_id",
            "primary_contact", "mobile", "email", "mobile_number", "mobileNumber", "pin", "master_pin");

    private static final long OTP_LIFE = 10 * 60 * 1000L;
    private static final long REFRESH_LIFE = 30L * 24 * 60 * 60 * 1000;
    // A refresh token that has been used stays good this long, for refreshes that were already under way.
    private static final long REFRESH_GRACE = 2 * 60 * 1000L;
    private static final long DMS_TOKEN_LIFE = 60 * 60 * 1000L;
    // "day+3@10:30" in the seed file: local midnight three days from today, at 10:30.
    private static final Pattern DAY = Pattern.compile("day([+-]\\d+)(?:@(\\d{1,2}):(\\d{2}))?");

    /** One login: an MKA account and the customer (mobile) that logged in, with its latest token pair. */
    static final class Session {
        String mkaCustomerId;
        String customerId;
        String token;
        String refreshToken;
    }

    // A token or refresh token of a session. Earlier tokens of a session keep working until they expire, so calls
    // that were already under way when the token was refreshed still succeed.
    private static final class Grant {
        final Session session;
        long expires;

        Grant(Session session, long expires) {
            this.session = session;
            this.expires = expires;
        }
    }

    /** An OTP "sent" to a mobile number, for sign-up or for a forgotten PIN. */
    private static final class Otp {
        String code;
        long expires;
        String mkaCustomerId;
        boolean used;
    }

    private final BackendServer server;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, Grant> tokens = new HashMap<>();
    private final Map<String, Grant> refreshTokens = new HashMap<>();
    private final Map<String, Otp> otps = new HashMap<>();
    private final Map<String, Long> dmsTokens = new HashMap<>();
    final Map<String, byte[]> images = new HashMap<>();
    // Accounts whose holder has passed the forgot-PIN OTP and may set a new PIN.
    final Set<String> pinResets = new HashSet<>();
    final JsonObject config = new JsonObject();
    private final long tokenLife;
    private long nextId = 1000;

    Store(BackendServer server) {
        this.server = server;
        tokenLife = Long.getLong("backend.token_ttl_seconds", 3600L) * 1000;
        JsonObject seed = readSeed().getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
            JsonElement value = prepare(entry.getValue());
            if (value.isJsonArray()) {
                List<JsonObject> rows = table(entry.getKey());
                for (JsonElement row : value.getAsJsonArray()) {
                    rows.add(row.getAsJsonObject());
                }
            } else {
                config.add(entry.getKey(), value);
            }
        }
    }

    private static JsonElement readSeed() {
        InputStream in = Store.class.getResourceAsStream("/backend/seed.json");
        try {
            if (in == null) {
                Path file = Paths.get(System.getProperty("backend.seed", "stubs/backend/seed.json"));
                in = Files.newInputStream(file);
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(reader);
            }
        } catch (IOException e) {
            throw new IllegalStateException("backend/seed.json not found", e);
        }
    }

    // Turns "day±N" strings into epoch milliseconds and encrypts the ENC fields, at any depth.
    private JsonElement prepare(JsonElement element) {
        if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (int i = 0; i < array.size(); i++) {
                array.set(i, prepare(array.get(i)));
            }
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                JsonElement value = prepare(entry.getValue());
                if (ENC.contains(entry.getKey()) && value.isJsonPrimitive()) {
                    value = new JsonPrimitive(enc(value.getAsString()));
                }
                entry.setValue(value);
            }
        } else if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
            Matcher m = DAY.matcher(element.getAsString());
            if (m.matches()) {
                long time = LocalDate.now().plusDays(Long.parseLong(m.group(1))).atStartOfDay(ZoneId.systemDefault())
                        .toInstant().toEpochMilli();
                if (m.group(2) != null) {
                    time += (Long.parseLong(m.group(2)) * 60 + Long.parseLong(m.group(3))) * 60 * 1000;
                }
                return new JsonPrimitive(time);
            }
        }
        return element;
    }

    // ------------------------------------------------------------------ tables

    List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    JsonObject find(String table, String id) {
        if (id == null) {
            return null;
        }
        for (JsonObject row : table(table)) {
            if (id.equals(s(row, "id"))) {
                return row;
            }
        }
        return null;
    }

    /** The row, or a 404 naming what was asked for. */
    JsonObject get(String table, String id, String what) {
        JsonObject row = find(table, id);
        if (row == null) {
            throw new BackendServer.ApiError(404, what + " not found");
        }
        return row;
    }

    List<JsonObject> where(String table, String field, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : table(table)) {
            if (value != null && value.equals(s(row, field))) {
                rows.add(row);
            }
        }
        return rows;
    }

    JsonObject insert(String table, String prefix, JsonObject row) {
        row.addProperty("id", prefix + (nextId++));
        long now = System.currentTimeMillis();
        row.addProperty("created_at", now);
        row.addProperty("updated_at", now);
        table(table).add(row);
        return row;
    }

    String randomDigits(int n) {
        StringBuilder digits = new StringBuilder();
        for (int i = 0; i < n; i++) {
            digits.append(random.nextInt(10));
        }
        return digits.toString();
    }

    private String randomToken() {
        StringBuilder token = new StringBuilder();
        for (int i = 0; i < 40; i++) {
            token.append(Character.forDigit(random.nextInt(16), 16));
        }
        return token.toString();
    }

    // ------------------------------------------------------------------ people

    /** A dealer as the app reads it (DealerInformation), or null. */
    JsonObject dealer(String dealerId) {
        for (JsonObject row : table("dealers")) {
            if (dealerId != null && dealerId.equals(s(row, "dealerId"))) {
                return pick(row, "dealerId", "dealerName", "address", "city", "state", "location", "mobileNumber",
                        "dealerCategory");
            }
        }
        return null;
    }

    /** The MKA account of a typed MKA id (spaces around it and letter case do not count). */
    JsonObject account(String mkaId) {
        for (JsonObject row : table("mka_customers")) {
            if (mkaId != null && mkaId.trim().equalsIgnoreCase(s(row, "mka_id"))) {
                return row;
            }
        }
        throw new BackendServer.ApiError(404, "Invalid MKA ID");
    }

    JsonObject customerByMobile(String mobile) {
        for (JsonObject row : table("customers")) {
            if (mobile != null && mobile.equals(dec(s(row, "mobile")))) {
                return row;
            }
        }
        return null;
    }

    /** The customer of a mobile number; a new one (not yet verified) when the number is new. */
    JsonObject customer(String mobile) {
        JsonObject customer = customerByMobile(mobile);
        if (customer == null) {
            customer = insert("customers", "cu", obj("mobile", enc(mobile), "verified", false, "notification", true,
                    "mka_customer_ids", new JsonArray()));
        }
        return customer;
    }

    boolean isHolder(JsonObject account, String mobile) {
        return mobile != null && mobile.equals(dec(s(account, "primary_contact")));
    }

    // ------------------------------------------------------------------ OTPs

    /** Makes a 4-digit OTP, "sends" it as a text message, and accepts it for any of the given numbers. */
    void sendOtp(String purpose, String shownNumber, String mkaCustomerId, String... mobiles) {
        Otp otp = new Otp();
        otp.code = randomDigits(4);
        otp.expires = System.currentTimeMillis() + OTP_LIFE;
        otp.mkaCustomerId = mkaCustomerId;
        for (String mobile : mobiles) {
            if (mobile != null) {
                otps.put(purpose + ":" + mobile, otp);
            }
        }
        server.text("OTP " + otp.code + " sent to " + shownNumber);
    }

    /** Checks and uses up the OTP; returns the MKA account it was sent for (null for sign-up). */
    String useOtp(String purpose, String mobile, String code) {
        Otp otp = otps.get(purpose + ":" + mobile);
        if (otp == null || otp.used) {
            throw new BackendServer.ApiError(422, "No OTP was sent to this number");
        }
        if (otp.expires < System.currentTimeMillis()) {
            throw new BackendServer.ApiError(422, "OTP has expired, please resend");
        }
        if (!otp.code.equals(code)) {
            throw new BackendServer.ApiError(422, "Invalid OTP");
        }
        otp.used = true;
        return otp.mkaCustomerId;
    }

    // ------------------------------------------------------------------ tokens

    Session login(String mkaCustomerId, String customerId) {
        Session session = new Session();
        session.mkaCustomerId = mkaCustomerId;
        session.customerId = customerId;
        issue(session);
        return session;
    }

    private void issue(Session session) {
        session.token = randomToken();
        session.refreshToken = randomToken();
        tokens.put(session.token, new Grant(session, System.currentTimeMillis() + tokenLife));
        refreshTokens.put(session.refreshToken, new Grant(session, System.currentTimeMillis() + REFRESH_LIFE));
    }

    /** The session of a token, or null when it is unknown or has expired. */
    Session session(String token) {
        Grant grant = token == null ? null : tokens.get(token);
        if (grant != null && grant.expires < System.currentTimeMillis()) {
            tokens.remove(token);
            return null;
        }
        return grant == null ? null : grant.session;
    }

    /** Swaps a valid refresh token for a new token pair; the used refresh token soon stops working. */
    Session refresh(String refreshToken) {
        Grant grant = refreshToken == null ? null : refreshTokens.get(refreshToken);
        long now = System.currentTimeMillis();
        if (grant == null || grant.expires < now) {
            throw new BackendServer.ApiError(401, "Invalid or expired refresh token");
        }
        grant.expires = Math.min(grant.expires, now + REFRESH_GRACE);
        issue(grant.session);
        return grant.session;
    }

    void logout(Session session) {
        tokens.values().removeIf(grant -> grant.session == session);
        refreshTokens.values().removeIf(grant -> grant.session == session);
    }

    String dmsToken() {
        String token = randomToken();
        dmsTokens.put(token, System.currentTimeMillis() + DMS_TOKEN_LIFE);
        return token;
    }

    boolean dmsTokenValid(String token) {
        Long expires = token == null ? null : dmsTokens.get(token);
        return expires != null && expires > System.currentTimeMillis();
    }

    // ------------------------------------------------------------------ values

    static String enc(String plain) {
        return plain == null || plain.isEmpty() ? plain : CipherHelper.cipher(plain);
    }

    /** The plain text of an encrypted value; a value that is not cipher text is returned as it is. */
    static String dec(String cipher) {
        if (cipher == null || cipher.isEmpty() || cipher.length() % 16 != 0 || !cipher.matches("[0-9A-Fa-f]+")) {
            return cipher;
        }
        try {
            String plain = CipherHelper.decipher(cipher);
            return plain == null ? cipher : plain;
        } catch (Throwable e) {
            return cipher;
        }
    }

    static String s(JsonObject row, String field) {
        JsonElement value = row == null ? null : row.get(field);
        return value == null || value.isJsonNull() ? null : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    static long l(JsonObject row, String field) {
        JsonElement value = row == null ? null : row.get(field);
        try {
            return value == null || value.isJsonNull() ? 0 : value.getAsLong();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static boolean b(JsonObject row, String field) {
        JsonElement value = row == null ? null : row.get(field);
        return value != null && value.isJsonPrimitive() && "true".equalsIgnoreCase(value.getAsString());
    }

    static List<String> strings(JsonObject row, String field) {
        List<String> list = new ArrayList<>();
        JsonElement value = row == null ? null : row.get(field);
        if (value != null && value.isJsonArray()) {
            for (JsonElement item : value.getAsJsonArray()) {
                if (!item.isJsonNull()) {
                    list.add(item.getAsString());
                }
            }
        }
        return list;
    }

    static JsonArray array(List<String> values) {
        JsonArray array = new JsonArray();
        values.forEach(array::add);
        return array;
    }

    /** An object of field/value pairs; null values are left out. */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object value = pairs[i + 1];
            String key = (String) pairs[i];
            if (value instanceof JsonElement) {
                o.add(key, (JsonElement) value);
            } else if (value instanceof Number) {
                o.addProperty(key, (Number) value);
            } else if (value instanceof Boolean) {
                o.addProperty(key, (Boolean) value);
            } else if (value != null) {
                o.addProperty(key, value.toString());
            }
        }
        return o;
    }

    static JsonObject message(String text) {
        return obj("message", text);
    }

    /** The named fields of a row that are present. */
    static JsonObject pick(JsonObject row, String... fields) {
        JsonObject o = new JsonObject();
        for (String field : fields) {
            JsonElement value = row.get(field);
            if (value != null && !value.isJsonNull()) {
                o.add(field, value.deepCopy());
            }
        }
        return o;
    }

    /** Copies the named fields the body carries into the row (an update sends only what it changes). */
    static void copy(JsonObject body, JsonObject row, String... fields) {
        for (String field : fields) {
            JsonElement value = body.get(field);
            if (value != null && !value.isJsonNull()) {
                row.add(field, value.deepCopy());
            }
        }
        row.addProperty("updated_at", System.currentTimeMillis());
    }

    static String required(JsonObject body, String field, String what) {
        String value = s(body, field);
        if (value == null || value.trim().isEmpty()) {
            throw new BackendServer.ApiError(422, what + " is required");
        }
        return value;
    }
}
