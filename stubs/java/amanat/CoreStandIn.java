/*
 * Stand-in for the native core behind the amanat_app library (stubs/native/amanat_app.c hands every
 * native call here). It keeps the data directory given at start (and the client JSON and device
 * name it was started with), writes each sent message as a line of core-sent.jsonl there, answers
 * a few requests from a JSON store (core-store.json) and writes downloads under downloads/. It
 * sends no events back.
 */
package amanat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CoreStandIn {
    private static File dataDir;
    /** The client JSON and device name of the latest start. */
    public static volatile String clientJson, deviceName;
    private static long nextHandle = 1;
    private static final Map<Long, OutputStream> streams = new HashMap<>();
    private static final Map<Long, File> downloads = new HashMap<>();

    private CoreStandIn() {}

    public static synchronized void start(String dir, String clientJson, String deviceName) {
        dataDir = new File(dir);
        dataDir.mkdirs();
        CoreStandIn.clientJson = clientJson;
        CoreStandIn.deviceName = deviceName;
    }

    public static synchronized void send(String json) {
        if (dataDir == null) return;
        try (OutputStream out = new FileOutputStream(new File(dataDir, "core-sent.jsonl"), true)) {
            out.write((json.replace('\n', ' ') + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
        }
    }

    public static synchronized String call(String json) {
        try {
            JSONObject req = new JSONObject(json);
            String type = req.optString("type");
            JSONObject store = readStore();
            JSONArray logins = store.getJSONArray("logins");
            JSONObject docs = store.getJSONObject("docs");
            switch (type) {
                case "login_save": {
                    JSONObject login = req.optJSONObject("login");
                    if (login == null || login.optString("origin").isEmpty()) {
                        return error("login has no origin");
                    }
                    if (login.optString("guid").isEmpty()) login.put("guid", UUID.randomUUID().toString());
                    JSONArray kept = new JSONArray();
                    for (int i = 0; i < logins.length(); i++) {
                        JSONObject old = logins.getJSONObject(i);
                        if (!old.optString("guid").equals(login.optString("guid"))) kept.put(old);
                    }
                    kept.put(login);
                    store.put("logins", kept);
                    writeStore(store);
                    return new JSONObject().put("guid", login.getString("guid")).toString();
                }
                case "login_fetch": {
                    String domain = req.optString("domain");
                    JSONArray items = new JSONArray();
                    for (int i = 0; i < logins.length(); i++) {
                        JSONObject login = logins.getJSONObject(i);
                        if (domain.equalsIgnoreCase(hostOf(login.optString("origin")))) items.put(login);
                    }
                    return new JSONObject().put("items", items).toString();
                }
                case "login_used": {
                    String guid = req.optString("guid");
                    for (int i = 0; i < logins.length(); i++) {
                        JSONObject login = logins.getJSONObject(i);
                        if (guid.equals(login.optString("guid"))) {
                            login.put("times_used", login.optInt("times_used") + 1);
                            writeStore(store);
                            return new JSONObject().put("ok", true).toString();
                        }
                    }
                    return error("no login " + guid);
                }
                case "doc_get":
                    return new JSONObject().put("data", docs.opt(req.optString("name")) == null
                            ? JSONObject.NULL : docs.get(req.optString("name"))).toString();
                case "doc_put":
                    docs.put(req.optString("name"), req.opt("data") == null ? JSONObject.NULL : req.get("data"));
                    writeStore(store);
                    return new JSONObject().put("ok", true).toString();
                default:
                    return error("unknown request type: " + type);
            }
        } catch (JSONException | IOException e) {
            return error(String.valueOf(e.getMessage()));
        }
    }

    public static synchronized long dlBegin(String name, String mimeType, String meta) {
        if (dataDir == null) return 0;
        File dir = new File(dataDir, "downloads");
        dir.mkdirs();
        File file = new File(dir, safeName(name));
        try {
            long handle = nextHandle++;
            streams.put(handle, new FileOutputStream(file));
            downloads.put(handle, file);
            return handle;
        } catch (IOException e) {
            return 0;
        }
    }

    public static synchronized boolean dlWrite(long handle, byte[] data, int offset, int length) {
        OutputStream out = streams.get(handle);
        if (out == null) return false;
        try {
            out.write(data, offset, length);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static synchronized String dlEnd(long handle, boolean ok) {
        OutputStream out = streams.remove(handle);
        File file = downloads.remove(handle);
        if (out == null) return "";
        try {
            out.close();
        } catch (IOException e) {
            ok = false;
        }
        if (!ok) {
            file.delete();
            return "";
        }
        return file.getAbsolutePath();
    }

    private static String safeName(String name) {
        String clean = name == null ? "" : name.replaceAll("[\\\\/:*?\"<>|\\p{Cntrl}]", "_").trim();
        return clean.isEmpty() || clean.equals(".") || clean.equals("..") ? "download" : clean;
    }

    private static String hostOf(String origin) {
        try {
            String host = new URI(origin).getHost();
            return host == null ? "" : host;
        } catch (Exception e) {
            return "";
        }
    }

    private static String error(String message) {
        try {
            return new JSONObject().put("error", message).toString();
        } catch (JSONException e) {
            return "{\"error\":\"\"}";
        }
    }

    private static JSONObject readStore() throws IOException, JSONException {
        File file = dataDir == null ? null : new File(dataDir, "core-store.json");
        JSONObject store = file != null && file.exists()
                ? new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
                : new JSONObject();
        if (!store.has("logins")) store.put("logins", new JSONArray());
        if (!store.has("docs")) store.put("docs", new JSONObject());
        return store;
    }

    private static void writeStore(JSONObject store) throws IOException {
        if (dataDir == null) throw new IOException("core not started");
        Files.write(new File(dataDir, "core-store.json").toPath(), store.toString().getBytes(StandardCharsets.UTF_8));
    }
}
