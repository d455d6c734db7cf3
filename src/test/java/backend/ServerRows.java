package backend;

import com.google.gson.JsonObject;

import java.util.List;

/**
 * The backend stand-in's rows for the tests, where the app shows nothing of what the server keeps (settings,
 * view counts, uploads) or where a test needs more rows than the seed has.
 */
public final class ServerRows {

    private ServerRows() {
    }

    public static JsonObject row(BackendServer server, String table, String id) {
        return server.store.find(table, id);
    }

    public static List<JsonObject> rows(BackendServer server, String table) {
        return server.store.table(table);
    }

    public static JsonObject insert(BackendServer server, String table, String prefix, JsonObject row) {
        return server.store.insert(table, prefix, row);
    }

    /** The bytes of an uploaded image, by the path the upload answered with; null when none is kept. */
    public static byte[] image(BackendServer server, String path) {
        return server.store.images.get(path);
    }

    public static int imageCount(BackendServer server) {
        return server.store.images.size();
    }

    /** The plain text of a value the server keeps encrypted. */
    public static String plain(String cipher) {
        return Store.dec(cipher);
    }
}
