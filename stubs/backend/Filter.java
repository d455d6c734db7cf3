// Stand-in for the app's API server: the LoopBack-style "filter" it applies to lists (where with and/or, equality,
// like/nlike/regexp, inq/nin, eq/neq, gt/gte/lt/lte, between; order; limit; skip), read from the "filter" JSON query
// or from its bracket form (filter[where][active]=true).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

final class Filter {

    private static final Set<String> OPERATORS = Set.of("eq", "neq", "like", "nlike", "regexp", "inq", "nin", "gt",
            "gte", "lt", "lte", "between", "options");
    private static final Pattern BRACKET = Pattern.compile("\\[([^\\]]*)\\]");

    /** One page of rows and the number of rows that matched before limit and skip. */
    static final class Page {
        final int count;
        final List<JsonObject> rows;

        Page(int count, List<JsonObject> rows) {
            this.count = count;
            this.rows = rows;
        }

        JsonArray data() {
            JsonArray array = new JsonArray();
            rows.forEach(array::add);
            return array;
        }
    }

    private Filter() {
    }

    /** The filter of a request: the "filter" JSON merged with any filter[...] parameters. */
    static JsonObject fromQuery(Map<String, String> query) {
        JsonObject filter = new JsonObject();
        String json = query.get("filter");
        if (json != null && !json.trim().isEmpty()) {
            try {
                filter = JsonParser.parseString(json).getAsJsonObject();
            } catch (RuntimeException e) {
                throw new BackendServer.ApiError(400, "The filter is not valid JSON");
            }
        }
        for (Map.Entry<String, String> entry : query.entrySet()) {
            if (entry.getKey().startsWith("filter[")) {
                List<String> parts = new ArrayList<>();
                Matcher m = BRACKET.matcher(entry.getKey());
                while (m.find()) {
                    parts.add(m.group(1));
                }
                put(filter, parts, 0, entry.getValue());
            }
        }
        return filter;
    }

    private static JsonElement put(JsonElement node, List<String> parts, int i, String value) {
        if (i == parts.size()) {
            return new JsonPrimitive(value);
        }
        String part = parts.get(i);
        if (part.matches("\\d+")) {
            JsonArray array = node != null && node.isJsonArray() ? node.getAsJsonArray() : new JsonArray();
            int index = Integer.parseInt(part);
            while (array.size() <= index) {
                array.add(JsonNull.INSTANCE);
            }
            JsonElement old = array.get(index);
            array.set(index, put(old.isJsonNull() ? null : old, parts, i + 1, value));
            return array;
        }
        JsonObject object = node != null && node.isJsonObject() ? node.getAsJsonObject() : new JsonObject();
        object.add(part, put(object.get(part), parts, i + 1, value));
        return object;
    }

    /** Applies where, order, skip and limit. */
    static Page apply(List<JsonObject> rows, JsonObject filter) {
        JsonObject where = filter.has("where") && filter.get("where").isJsonObject() ? filter.getAsJsonObject("where") : null;
        List<JsonObject> matched = new ArrayList<>();
        for (JsonObject row : rows) {
            if (matches(row, where)) {
                matched.add(row);
            }
        }
        Comparator<JsonObject> order = order(filter.get("order"));
        if (order != null) {
            matched.sort(order);
        }
        int skip = number(filter.has("skip") ? filter.get("skip") : filter.get("offset"), 0);
        int limit = number(filter.get("limit"), Integer.MAX_VALUE);
        List<JsonObject> page = new ArrayList<>();
        for (int i = Math.max(skip, 0); i < matched.size() && page.size() < limit; i++) {
            page.add(matched.get(i));
        }
        return new Page(matched.size(), page);
    }

    private static int number(JsonElement value, int otherwise) {
        try {
            return value == null || value.isJsonNull() ? otherwise : value.getAsInt();
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    static boolean matches(JsonObject row, JsonObject where) {
        if (where == null) {
            return true;
        }
        for (Map.Entry<String, JsonElement> entry : where.entrySet()) {
            String key = entry.getKey();
            JsonElement condition = entry.getValue();
            if ("and".equals(key) || "or".equals(key)) {
                boolean any = false;
                boolean all = true;
                for (JsonElement part : condition.getAsJsonArray()) {
                    boolean ok = part.isJsonObject() && matches(row, part.getAsJsonObject());
                    any |= ok;
                    all &= ok;
                }
                if ("and".equals(key) ? !all : !any && condition.getAsJsonArray().size() > 0) {
                    return false;
                }
            } else if (!test(row, key, condition)) {
                return false;
            }
        }
        return true;
    }

    private static boolean test(JsonObject row, String field, JsonElement condition) {
        JsonElement value = value(row, field);
        if (!condition.isJsonObject() || !OPERATORS.containsAll(condition.getAsJsonObject().keySet())) {
            return equal(value, condition);
        }
        JsonObject ops = condition.getAsJsonObject();
        String options = ops.has("options") ? ops.get("options").getAsString() : "";
        // Text matching on an encrypted field runs on its plain text.
        String last = field.substring(field.lastIndexOf('.') + 1);
        JsonElement text = Store.ENC.contains(last) && value != null && value.isJsonPrimitive()
                ? new JsonPrimitive(Store.dec(value.getAsString())) : value;
        for (Map.Entry<String, JsonElement> op : ops.entrySet()) {
            JsonElement arg = op.getValue();
            boolean ok;
            switch (op.getKey()) {
                case "eq":
                    ok = equal(value, arg);
                    break;
                case "neq":
                    ok = !equal(value, arg);
                    break;
                case "like":
                    ok = find(text, like(arg.isJsonNull() ? "" : arg.getAsString(), options));
                    break;
                case "nlike":
                    ok = !find(text, like(arg.isJsonNull() ? "" : arg.getAsString(), options));
                    break;
                case "regexp":
                    ok = find(text, regexp(arg.isJsonNull() ? "" : arg.getAsString(), options));
                    break;
                case "inq":
                    ok = in(value, arg);
                    break;
                case "nin":
                    ok = !in(value, arg);
                    break;
                case "gt":
                    ok = value != null && compare(value, arg) > 0;
                    break;
                case "gte":
                    ok = value != null && compare(value, arg) >= 0;
                    break;
                case "lt":
                    ok = value != null && compare(value, arg) < 0;
                    break;
                case "lte":
                    ok = value != null && compare(value, arg) <= 0;
                    break;
                case "between":
                    JsonArray range = arg.getAsJsonArray();
                    ok = value != null && compare(value, range.get(0)) >= 0 && compare(value, range.get(1)) <= 0;
                    break;
                default:
                    ok = true;
            }
            if (!ok) {
                return false;
            }
        }
        return true;
    }

    private static JsonElement value(JsonObject row, String field) {
        JsonElement value = row;
        for (String part : field.split("\\.")) {
            if (value == null || !value.isJsonObject()) {
                return null;
            }
            value = value.getAsJsonObject().get(part);
        }
        return value == null || value.isJsonNull() ? null : value;
    }

    // LoopBack's like: % is any text, _ one character, matched anywhere in the value.
    private static Pattern like(String pattern, String options) {
        String regex = pattern.replace("%", ".*").replace("_", ".");
        int flags = options.contains("i") ? Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE : 0;
        try {
            return Pattern.compile(regex, flags);
        } catch (PatternSyntaxException e) {
            return Pattern.compile(Pattern.quote(pattern), flags);
        }
    }

    // "/text/i" or "text".
    private static Pattern regexp(String pattern, String options) {
        String body = pattern;
        String flags = options;
        if (pattern.startsWith("/") && pattern.lastIndexOf('/') > 0) {
            body = pattern.substring(1, pattern.lastIndexOf('/'));
            flags += pattern.substring(pattern.lastIndexOf('/') + 1);
        }
        int mode = flags.contains("i") ? Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE : 0;
        try {
            return Pattern.compile(body, mode);
        } catch (PatternSyntaxException e) {
            return Pattern.compile(Pattern.quote(body), mode);
        }
    }

    private static boolean find(JsonElement value, Pattern pattern) {
        if (value == null) {
            return false;
        }
        if (value.isJsonArray()) {
            for (JsonElement item : value.getAsJsonArray()) {
                if (find(item, pattern)) {
                    return true;
                }
            }
            return false;
        }
        return pattern.matcher(value.isJsonPrimitive() ? value.getAsString() : value.toString()).find();
    }

    private static boolean in(JsonElement value, JsonElement list) {
        if (list == null || !list.isJsonArray()) {
            return equal(value, list);
        }
        for (JsonElement item : list.getAsJsonArray()) {
            if (equal(value, item)) {
                return true;
            }
        }
        return false;
    }

    /** Equality as the app means it: "true" equals true, "7" equals 7, and an array equals any item it holds. */
    static boolean equal(JsonElement value, JsonElement other) {
        boolean none = value == null || value.isJsonNull();
        if (none || other == null || other.isJsonNull()) {
            return none && (other == null || other.isJsonNull());
        }
        if (value.isJsonArray()) {
            for (JsonElement item : value.getAsJsonArray()) {
                if (equal(item, other)) {
                    return true;
                }
            }
            return false;
        }
        if (!value.isJsonPrimitive() || !other.isJsonPrimitive()) {
            return value.equals(other);
        }
        return compare(value, other) == 0;
    }

    private static boolean isBoolean(JsonElement e) {
        String text = e.getAsString();
        return e.getAsJsonPrimitive().isBoolean() || "true".equals(text) || "false".equals(text);
    }

    private static BigDecimal numberOrNull(JsonElement e) {
        try {
            return new BigDecimal(e.getAsString().trim());
        } catch (RuntimeException ex) {
            return null;
        }
    }

    static int compare(JsonElement a, JsonElement b) {
        if (a == null || a.isJsonNull() || b == null || b.isJsonNull()) {
            return (a == null || a.isJsonNull() ? 0 : 1) - (b == null || b.isJsonNull() ? 0 : 1);
        }
        if (!a.isJsonPrimitive() || !b.isJsonPrimitive()) {
            return a.toString().compareTo(b.toString());
        }
        if (isBoolean(a) && isBoolean(b)) {
            return Boolean.compare(Boolean.parseBoolean(a.getAsString()), Boolean.parseBoolean(b.getAsString()));
        }
        BigDecimal x = numberOrNull(a);
        BigDecimal y = numberOrNull(b);
        if (x != null && y != null) {
            return x.compareTo(y);
        }
        int c = a.getAsString().compareToIgnoreCase(b.getAsString());
        return c != 0 ? c : a.getAsString().compareTo(b.getAsString());
    }

    /** "field ASC" / "field DESC", alone or as an array; null when there is no order. */
    private static Comparator<JsonObject> order(JsonElement order) {
        if (order == null || order.isJsonNull()) {
            return null;
        }
        List<String> keys = new ArrayList<>();
        if (order.isJsonArray()) {
            order.getAsJsonArray().forEach(e -> keys.add(e.getAsString()));
        } else {
            for (String key : order.getAsString().split(",")) {
                keys.add(key);
            }
        }
        Comparator<JsonObject> comparator = null;
        for (String key : keys) {
            String[] words = key.trim().split("\\s+");
            if (words[0].isEmpty()) {
                continue;
            }
            Comparator<JsonObject> one = (x, y) -> compare(value(x, words[0]), value(y, words[0]));
            if (words.length > 1 && "DESC".equalsIgnoreCase(words[1])) {
                one = one.reversed();
            }
            comparator = comparator == null ? one : comparator.thenComparing(one);
        }
        return comparator;
    }
}
