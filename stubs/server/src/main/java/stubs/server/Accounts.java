// Stand-in for the cloud-user, media-management, device-code/MAC-key, user-id/PIN and QR login services.
package stubs.server;

import static stubs.server.StandIns.map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import stubs.server.StandIns.Reply;
import stubs.server.StandIns.Req;

/**
 * Stand-in for the account services: the cloud-user API ({login}/api/...: register, login, devices,
 * login devices, playlists, plans; device-active only ever answers with a payment link, the device
 * stays unpaid), the media-management API ({cloud}: login, profiles with PINs, favourites, history,
 * parental control, avatars), the device-code and MAC-key services (/api/CheckDeviceCode,
 * verifyDeviceCode, playlistByDevice, playlistByMacKey), the user-id/PIN and QR-code login service
 * (/online/...) and the QR login sessions (/api/generate-qr, /api/check-status, /qr/{id}).
 */
public final class Accounts {
    private final Panel panel;
    private final AtomicInteger ids = new AtomicInteger(1000);

    /** A cloud user; the transient fields are never sent. */
    public static final class User {
        String user_id, customer_id, first_name, last_name, email, profile_picture = "", phone_no = "", credit_expire_date = "",
                trial_expire, last_login, added_by = "self", created_at, updated_at, deleted_at;
        int user_type = 1, credits = 0, unlimited_credits = 0, is_unlimited_credit = 0, status = 1, is_verified = 1, is_multi_dns = 0;
        transient String password;
        transient final List<Map<String, Object>> devices = new CopyOnWriteArrayList<>(), loginDevices = new CopyOnWriteArrayList<>(),
                playlists = new CopyOnWriteArrayList<>();
    }

    public final Map<String, User> users = new ConcurrentHashMap<>();
    private final Map<String, String> userTokens = new ConcurrentHashMap<>();
    /** Media-management accounts (user name to password) and what each holds. */
    public final Map<String, String> mediaUsers = new ConcurrentHashMap<>();
    private final Map<String, String> mediaTokens = new ConcurrentHashMap<>();
    final List<Map<String, Object>> profiles = new CopyOnWriteArrayList<>(), favourites = new CopyOnWriteArrayList<>(),
            history = new CopyOnWriteArrayList<>(), parental = new CopyOnWriteArrayList<>();
    /** Device codes: the lines each opens, its device limit and the MAC addresses bound to it. */
    public final Map<String, List<String>> deviceCodes = new ConcurrentHashMap<>();
    final Map<String, Set<String>> codeDevices = new ConcurrentHashMap<>();
    public int deviceLimit = 3;
    /** MAC keys: the device code each belongs to and its expiry (epoch seconds). */
    public final Map<String, String> macKeys = new ConcurrentHashMap<>();
    public final Map<String, Long> macKeyExpiry = new ConcurrentHashMap<>();
    /** User-id/PIN accounts of the online login, and QR codes with the user each was activated for. */
    public final Map<String, String> onlineUsers = new ConcurrentHashMap<>();
    final Map<String, String> onlineCodes = new ConcurrentHashMap<>();
    final Map<String, Map<String, Object>> qrSessions = new ConcurrentHashMap<>();
    static final List<Map<String, Object>> PLANS = List.of(
            map("id", 1, "plan_name", "Monthly", "price", "4.99", "currency", "USD", "currency_symbol", "$", "duration_days", 30,
                    "billing_period", "m", "meta_data", map("is_credit", 0)),
            map("id", 2, "plan_name", "Yearly", "price", "39.99", "currency", "USD", "currency_symbol", "$", "duration_days", 365,
                    "billing_period", "y", "meta_data", map("is_credit", 0)));

    Accounts(Panel panel) {
        this.panel = panel;
        register("Demo", "User", "demo@example.com", "secret1");
        mediaUsers.put("demo", "secret1");
        deviceCodes.put("ABCD1234", new ArrayList<>(List.of("demo")));
        macKeys.put("MACKEY01", "ABCD1234");
        macKeyExpiry.put("MACKEY01", Panel.now() + 86400L * 365);
        macKeys.put("MACKEY00", "ABCD1234");
        macKeyExpiry.put("MACKEY00", Panel.now() - 86400L);
        onlineUsers.put("1001", "1234");
    }

    Reply route(Req q) {
        String[] s = q.seg;
        if (s[0].equals("online")) return online(q, s);
        if (s[0].equals("qr") && s.length == 2) return qrPage(q, s[1]);
        if (s[0].equals("pay")) return Reply.text(200, "text/html", "<html><body><p>Payments are not taken here; the device stays unpaid.</p></body></html>");
        if (s[0].equals("media")) return media(q, java.util.Arrays.copyOfRange(s, 1, s.length));
        if (s.length < 2 || !s[0].equals("api")) return null;
        switch (s[1]) {
            case "CheckDeviceCode": return checkDeviceCode(q);
            case "verifyDeviceCode": return verifyDevice(q);
            case "playlistByDevice": return playlistByDevice(q);
            case "playlistByMacKey": return playlistByMacKey(q);
            case "generate-qr": return generateQr(q);
            case "check-status": return s.length > 2 ? qrStatus(s[2]) : null;
            default: return cloud(q, s[1]);
        }
    }

    static String stamp() {
        return Panel.fmt("yyyy-MM-dd HH:mm:ss", Panel.now());
    }

    static Reply fieldError(String field, String message) {
        return Reply.json(422, map("message", message, "errors", map(field, List.of(message))));
    }

    // ---- cloud-user API ----

    User register(String first, String last, String email, String password) {
        User u = new User();
        u.user_id = String.valueOf(ids.incrementAndGet());
        u.customer_id = "C" + u.user_id;
        u.first_name = first;
        u.last_name = last;
        u.email = email;
        u.password = password;
        u.created_at = u.updated_at = u.trial_expire = stamp();
        users.put(email.toLowerCase(), u);
        return u;
    }

    private Map<String, Object> session(User u) {
        String token = "tok-" + UUID.randomUUID();
        userTokens.put(token, u.email.toLowerCase());
        u.last_login = stamp();
        return map("token", token, "user", u);
    }

    private Reply cloud(Req q, String op) {
        String email = q.p("email");
        User byEmail = email == null ? null : users.get(email.toLowerCase());
        switch (op) {
            case "register": {
                if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fieldError("email", "The email must be a valid email address.");
                if (byEmail != null) return fieldError("email", "The email has already been taken.");
                if (q.p("password") == null || q.p("password").length() < 6) return fieldError("password", "The password must be at least 6 characters.");
                User u = register(q.p("first_name"), q.p("last_name"), email, q.p("password"));
                return Reply.json(map("status", "success", "message", "Registration successful", "data", session(u)));
            }
            case "login":
            case "login-via-account": {
                if (byEmail == null || !byEmail.password.equals(q.p("password"))) return Reply.json(401, map("message", "Invalid email or password"));
                if (q.p("device_key") != null) loginDevice(byEmail, q);
                return Reply.json(map("status", "success", "message", "Login successful", "data", session(byEmail)));
            }
            case "forgot-password":
                return byEmail == null ? fieldError("email", "We can't find a user with that email address.")
                        : Reply.json(map("status", "success", "message", "A reset code was sent to " + byEmail.email));
            case "reset-password": {
                if (byEmail == null) return fieldError("email", "We can't find a user with that email address.");
                String pw = q.p("new_password");
                if (pw == null || pw.length() < 6) return fieldError("new_password", "The new password must be at least 6 characters.");
                if (!pw.equals(q.p("confirm_password"))) return fieldError("new_password", "The new password confirmation does not match.");
                byEmail.password = pw;
                return Reply.json(map("status", "success", "message", "Password reset"));
            }
            case "get-login-device-list": {
                List<Object> out = new ArrayList<>();
                for (User u : users.values())
                    for (Map<String, Object> d : u.loginDevices)
                        if (d.get("device_key").equals(q.p("device_key")) && (q.p("package_name") == null || q.p("package_name").equals(d.get("package_name")))) {
                            Map<String, Object> row = new LinkedHashMap<>(d);
                            row.put("user", map("first_name", u.first_name, "last_name", u.last_name, "email", u.email));
                            out.add(row);
                        }
                return Reply.json(map("status", "success", "message", out.isEmpty() ? "No device found" : "Devices", "data", out));
            }
            case "verify-user-login": {
                if (byEmail != null)
                    for (Map<String, Object> d : byEmail.loginDevices)
                        if (d.get("device_key").equals(q.p("device_key"))) return Reply.json(map("status", "success", "data", session(byEmail)));
                return Reply.json(404, map("message", "This device is not logged in"));
            }
            case "get-plan":
            case "get-subscription-plan":
                return Reply.json(map("status", "success", "message", "Plans", "data", PLANS));
            default:
        }
        String token = q.token();
        User u = token == null || !userTokens.containsKey(token) ? null : users.get(userTokens.get(token));
        if (u == null) return Reply.json(401, map("message", "Unauthenticated."));
        switch (op) {
            case "change-password":
                if (!u.password.equals(q.p("current_password", "old_password"))) return fieldError("password", "The current password is incorrect.");
                if (q.p("new_password") == null || q.p("new_password").length() < 6) return fieldError("new_password", "The new password must be at least 6 characters.");
                u.password = q.p("new_password");
                return Reply.json(map("status", "success", "message", "Password changed"));
            case "delete-account":
                users.remove(u.email.toLowerCase());
                userTokens.values().removeIf(e -> e.equals(u.email.toLowerCase()));
                return Reply.json(map("status", "success", "message", "Account deleted"));
            case "add-device": {
                if (q.p("device_title") == null) return fieldError("device_title", "The device title field is required.");
                for (Map<String, Object> d : u.devices)
                    if (q.p("mac_address", "mac_id") != null && q.p("mac_address", "mac_id").equals(d.getOrDefault("mac_address", d.get("mac_id"))))
                        return fieldError("device_title", "This device is already added.");
                Map<String, Object> d = new LinkedHashMap<>(q.params);
                d.keySet().removeIf(k -> k.equals("token"));
                d.putAll(map("id", ids.incrementAndGet(), "user_id", u.user_id, "is_active", 0, "payment_status", 0, "code", null,
                        "code_status", 0, "is_code_auto_renew", 0, "playlist", List.of()));
                u.devices.add(d);
                return Reply.json(map("status", "success", "message", "Device added", "data", d));
            }
            case "get-device": return Reply.json(map("status", "success", "message", "Devices", "data", u.devices));
            case "delete-device":
                return u.devices.removeIf(d -> String.valueOf(d.get("id")).equals(q.p("device_id")))
                        ? Reply.json(map("status", "success", "message", "Device deleted")) : Reply.json(404, map("message", "Device not found"));
            case "device-active": {
                Map<String, Object> d = u.devices.stream().filter(x -> String.valueOf(x.get("id")).equals(q.p("device_id"))).findFirst().orElse(null);
                if (d == null) return Reply.json(404, map("message", "Device not found"));
                if (PLANS.stream().noneMatch(p -> String.valueOf(p.get("id")).equals(q.p("plan_id")))) return Reply.json(404, map("message", "Plan not found"));
                return Reply.json(map("data", "https://login.example/pay/" + d.get("id") + "/" + q.p("plan_id"),
                        "message", "Payment is required to activate this device"));
            }
            case "get-login-device": return Reply.json(map("status", "success", "message", "Devices", "data", u.loginDevices));
            case "delete-login-device":
                return u.loginDevices.removeIf(d -> d.get("device_key").equals(q.p("device_key")))
                        ? Reply.json(map("status", "success", "message", "Device logged out")) : Reply.json(404, map("message", "Device not found"));
            case "add-playlists": {
                if (q.p("playlist_name") == null) return fieldError("playlist_name", "The playlist name field is required.");
                if (q.p("dns", "m3u_url") == null) return fieldError("dns", "The dns field is required.");
                Map<String, Object> p = map("id", ids.incrementAndGet(), "user_id", u.user_id, "playlist_name", q.p("playlist_name"),
                        "type", q.p("type"), "dns", q.p("dns"), "dns_id", null, "username", q.p("username"), "password", q.p("password"),
                        "reseller_code", q.p("reseller_code"), "m3u_url", q.p("m3u_url"), "epg", q.p("epg"), "user_agent", q.p("user_agent"),
                        "status", 1, "created_at", stamp(), "updated_at", stamp(), "deleted_at", null);
                u.playlists.add(p);
                return Reply.json(map("status", "success", "message", "Playlist added", "data", p));
            }
            case "get-playlists": return Reply.json(map("status", "success", "message", "Playlists", "data", u.playlists));
            case "delete-playlist":
                return u.playlists.removeIf(p -> String.valueOf(p.get("id")).equals(q.p("playlist_id")))
                        ? Reply.json(map("status", "success", "message", "Playlist deleted"))
                        : fieldError("playlist_id", "The selected playlist id is invalid.");
            default: return Reply.json(404, map("message", "Unknown endpoint " + op));
        }
    }

    private void loginDevice(User u, Req q) {
        u.loginDevices.removeIf(d -> d.get("device_key").equals(q.p("device_key")));
        u.loginDevices.add(map("id", ids.incrementAndGet(), "user_id", u.user_id, "device_key", q.p("device_key"),
                "package_name", q.p("package_name"), "device_name", q.p("device_name"), "device_type", intOf(q.p("device_type")),
                "platform", intOf(q.p("platform_id", "platform")), "last_login", stamp(), "created_at", stamp(), "updated_at", stamp(), "deleted_at", null));
    }

    static int intOf(String s) {
        return s != null && s.matches("\\d+") ? Integer.parseInt(s) : 0;
    }

    // ---- media-management API: {cloud} = https://cloud.example/media/ ----

    private Reply media(Req q, String[] s) {
        String op = s.length == 0 ? "" : s[0];
        String user = q.p("username");
        if (op.equals("register")) {
            if (user == null || mediaUsers.containsKey(user)) return fieldError("username", user == null ? "The username field is required." : "The username has already been taken.");
            if (q.p("password") == null) return fieldError("password", "The password field is required.");
            mediaUsers.put(user, q.p("password"));
            return Reply.json(map("message", "Registered", "access_token", mediaToken(user)));
        }
        if (op.equals("login"))
            return q.p("password") != null && q.p("password").equals(mediaUsers.get(user))
                    ? Reply.json(map("access_token", mediaToken(user), "token_type", "bearer"))
                    : Reply.json(401, map("msg", "Invalid username or password"));
        if (op.equals("avatars")) {
            List<Object> cats = new ArrayList<>();
            for (String c : new String[]{"Animals", "Shapes"}) {
                List<Object> items = new ArrayList<>();
                for (int i = 1; i <= 3; i++) items.add(map("imageUrl", "https://cloud.example/media/avatars/" + c.toLowerCase() + i + ".png", "title", c + " " + i));
                cats.add(map("name", c, "items", items));
            }
            return Reply.json(map("categories", cats));
        }
        String owner = q.token() == null ? null : mediaTokens.get(q.token());
        if (owner == null) return Reply.json(401, map("msg", "Unauthorized"));
        switch (op) {
            case "profiles": return profiles(q, s, owner);
            case "favorites": {
                if (q.is("DELETE") || (q.p("favorite_id") != null && !q.is("GET")))
                    return delete(favourites, owner, q.p("favorite_id"), "Favourite");
                if (q.is("GET") || q.p("content_id") == null) return Reply.json(owned(favourites, owner, q.p("profile_id")));
                Map<String, Object> f = favourite(owner, q.params);
                return f == null ? Reply.json(409, map("message", "Already in favourites")) : Reply.json(f);
            }
            case "add_bulk_favorites": {
                List<Object> inserted = new ArrayList<>(), duplicates = new ArrayList<>();
                for (JsonElement e : q.array("favorites", "favourites", "data", "items")) {
                    Map<String, String> p = new LinkedHashMap<>();
                    e.getAsJsonObject().entrySet().forEach(x -> p.put(x.getKey(), x.getValue().getAsString()));
                    p.putIfAbsent("profile_id", q.p("profile_id"));
                    Map<String, Object> f = favourite(owner, p);
                    if (f != null) inserted.add(f);
                    else duplicates.add(p);
                }
                return Reply.json(map("inserted", inserted, "duplicates", duplicates));
            }
            case "delete_bulk_favorites": {
                Set<String> gone = new HashSet<>();
                q.array("favorite_ids", "ids").forEach(e -> gone.add(e.getAsString()));
                int before = favourites.size();
                favourites.removeIf(f -> owner.equals(f.get("owner")) && gone.contains(f.get("_id")));
                return Reply.json(map("msg", "Favourites deleted", "deleted", before - favourites.size()));
            }
            case "history": {
                String id = q.p("history_id");
                if (q.is("DELETE")) return delete(history, owner, id, "History");
                // The app sends a watch record as query parameters of a GET, so a content_id makes it a write.
                if (q.p("content_id") == null)
                    return id == null ? Reply.json(owned(history, owner, q.p("profile_id"))) : one(history, owner, id);
                Map<String, Object> h = history.stream().filter(x -> owner.equals(x.get("owner")) && Objects.equals(q.p("profile_id"), x.get("profile_id"))
                        && Objects.equals(q.p("content_type"), x.get("content_type")) && q.p("content_id").equals(x.get("content_id"))).findFirst().orElse(null);
                if (h == null) history.add(h = record(owner, "profile_id", q.p("profile_id"), "content_type", q.p("content_type"), "content_id", q.p("content_id")));
                for (String k : new String[]{"content_url", "skiptime", "progress", "season", "episode", "lastwatch_time", "content_image_url"})
                    if (q.p(k) != null) h.put(k, q.p(k));
                h.put("updated_at", stamp());
                return Reply.json(h);
            }
            case "parental_control": {
                if (s.length > 1 && s[1].equals("update")) {
                    Map<String, Object> c = parental.stream().filter(x -> owner.equals(x.get("owner")) && (x.get("_id").equals(q.p("control_id", "id", "_id"))
                            || (Objects.equals(x.get("profile_id"), q.p("profile_id")) && Objects.equals(x.get("category_id"), q.p("category_id"))))).findFirst().orElse(null);
                    if (c == null) return Reply.json(404, map("message", "Parental control not found"));
                    for (String k : new String[]{"lock", "hide", "category_title"}) if (q.p(k) != null) c.put(k, bool(q.p(k), k));
                    return Reply.json(c);
                }
                if (q.is("GET") || q.p("category_id") == null) return Reply.json(owned(parental, owner, q.p("profile_id")));
                Map<String, Object> c = record(owner, "profile_id", q.p("profile_id"), "content_type", q.p("content_type"),
                        "content_id", q.p("content_id"), "content_url", q.p("content_url"), "category_id", q.p("category_id"),
                        "category_title", q.p("category_title", "category_name"), "lock", bool(q.p("lock"), "lock"), "hide", bool(q.p("hide"), "hide"));
                parental.removeIf(x -> owner.equals(x.get("owner")) && Objects.equals(x.get("profile_id"), c.get("profile_id"))
                        && Objects.equals(x.get("category_id"), c.get("category_id")));
                parental.add(c);
                return Reply.json(c);
            }
            default: return null;
        }
    }

    private String mediaToken(String user) {
        String token = "tok-" + UUID.randomUUID();
        mediaTokens.put(token, user);
        return token;
    }

    private Map<String, Object> record(String owner, Object... kv) {
        Map<String, Object> m = map("_id", Integer.toHexString(ids.incrementAndGet()) + "ab", "owner", owner);
        m.putAll(map(kv));
        m.put("created_at", stamp());
        return m;
    }

    private static Object bool(String v, String key) {
        return key.equals("category_title") ? v : "true".equalsIgnoreCase(v) || "1".equals(v);
    }

    private Map<String, Object> favourite(String owner, Map<String, String> p) {
        for (Map<String, Object> f : favourites)
            if (owner.equals(f.get("owner")) && Objects.equals(f.get("profile_id"), p.get("profile_id"))
                    && Objects.equals(f.get("content_type"), p.get("content_type")) && Objects.equals(f.get("content_id"), p.get("content_id"))) return null;
        Map<String, Object> f = record(owner, "profile_id", p.get("profile_id"), "content_type", p.get("content_type"),
                "content_id", p.get("content_id"), "content_url", p.get("content_url"));
        favourites.add(f);
        return f;
    }

    private static List<Object> owned(List<Map<String, Object>> rows, String owner, String profileId) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> r : rows)
            if (owner.equals(r.get("owner")) && (profileId == null || profileId.equals(r.get("profile_id")))) out.add(r);
        return out;
    }

    private static Reply one(List<Map<String, Object>> rows, String owner, String id) {
        for (Map<String, Object> r : rows) if (owner.equals(r.get("owner")) && r.get("_id").equals(id)) return Reply.json(r);
        return Reply.json(404, map("message", "Not found"));
    }

    private static Reply delete(List<Map<String, Object>> rows, String owner, String id, String what) {
        return rows.removeIf(r -> owner.equals(r.get("owner")) && r.get("_id").equals(id))
                ? Reply.json(map("msg", what + " deleted")) : Reply.json(404, map("message", what + " not found"));
    }

    private Reply profiles(Req q, String[] s, String owner) {
        String sub = s.length > 1 ? s[1] : "";
        if (sub.equals("default") || (sub.isEmpty() && !q.is("GET") && q.p("profile_id") == null)) {
            if (sub.equals("default"))
                for (Map<String, Object> p : profiles)
                    if (owner.equals(p.get("owner")) && Boolean.TRUE.equals(p.get("isDefault")) && Objects.equals(p.get("playlistId"), q.p("playlist_id")))
                        return Reply.json(p);
            Map<String, Object> p = record(owner, "profileName", sub.equals("default") ? "Default" : q.p("profile_name"), "pin", q.p("pin"),
                    "parentalPin", q.p("parental_pin"), "profileImage", q.p("profile_image"), "playlistId", q.p("playlist_id"), "userId", owner);
            p.put("profileId", p.get("_id"));
            p.put("isDefault", sub.equals("default"));
            profiles.add(p);
            return Reply.json(p);
        }
        String id = s.length > 2 ? s[1] : q.p("profile_id");
        if (sub.isEmpty() && id == null) {
            // The app reads the list as {key: [profiles]} with the list's snake_case field names.
            List<Object> listed = new ArrayList<>();
            for (Object o : owned(profiles, owner, null)) {
                Map<?, ?> x = (Map<?, ?>) o;
                listed.add(map("_id", x.get("_id"), "user_id", x.get("userId"), "profile_name", x.get("profileName"), "profile_image", x.get("profileImage"),
                        "pin", x.get("pin"), "parental_pin", x.get("parentalPin"), "last_used", x.get("lastUsed")));
            }
            return Reply.json(map("profiles", listed));
        }
        Map<String, Object> p = null;
        for (Map<String, Object> x : profiles) if (owner.equals(x.get("owner")) && x.get("_id").equals(id)) p = x;
        if (p == null) return Reply.json(404, map("msg", "Profile not found"));
        String action = s.length > 2 ? s[2] : sub;
        switch (action) {
            case "access": {
                Object pin = p.get("pin");
                if (pin != null && !String.valueOf(pin).isEmpty() && !String.valueOf(pin).equals(q.p("pin"))) return Reply.json(401, map("msg", "Invalid pin"));
                p.put("lastUsed", stamp());
                return Reply.json(map("msg", "Access granted", "profile", p));
            }
            case "change_pin": p.put("pin", q.p("new_pin")); break;
            case "change_parental_pin": p.put("parentalPin", q.p("new_parental_pin")); break;
            case "change_profile_image": p.put("profileImage", q.p("new_profile_image")); break;
            case "rename": p.put("profileName", q.p("profile_name")); break;
            case "delete": {
                Object gone = p.get("_id");
                profiles.remove(p);
                for (List<Map<String, Object>> rows : List.of(favourites, history, parental)) rows.removeIf(r -> gone.equals(r.get("profile_id")));
                return Reply.json(map("msg", "Profile deleted"));
            }
            default:
        }
        return Reply.json(p);
    }

    // ---- device codes and MAC keys ----

    private List<Object> devicePlaylists(List<String> lineNames, boolean wrapped) {
        List<Object> out = new ArrayList<>();
        for (String name : lineNames) {
            Panel.Line l = panel.lines.get(name);
            if (l == null) continue;
            String dns = "http://panel.example";
            Map<String, Object> p = map("id", name.hashCode() & 0xFFFF, "playlist_name", "Panel " + name, "username", l.username, "password", l.password,
                    "epg", dns + "/xmltv.php?username=" + l.username + "&password=" + l.password, "userAgent", "", "live_dns", "", "epg_dns", "",
                    "movie_dns", "", "series_dns", "", "catchup_dns", "", "sport_guide_dns", "");
            p.put(wrapped ? "dns" : "DNS", dns);
            out.add(wrapped ? map("playlist", p) : p);
        }
        return out;
    }

    private Reply checkDeviceCode(Req q) {
        String code = q.p("code", "device_code", "member"), mac = q.p("mac", "mac_address", "MAC", "reseller");
        Set<String> bound = code == null ? null : codeDevices.getOrDefault(code, Set.of());
        if (code == null || !deviceCodes.containsKey(code))
            return Reply.json(map("status", 0, "is_fresh_device", 0, "message", "Device code not found"));
        return Reply.json(map("status", bound.contains(mac) ? 1 : 0, "is_fresh_device", bound.isEmpty() ? 1 : 0,
                "message", bound.contains(mac) ? "Device is linked to this code" : "Device is not linked to this code"));
    }

    private Reply verifyDevice(Req q) {
        String code = q.p("device_code"), mac = q.p("mac_address", "mac_id");
        if (code == null && q.p("mac_key") != null) {
            String key = q.p("mac_key");
            if (!macKeys.containsKey(key)) return Reply.json(map("success", false, "error", "Invalid MAC key"));
            code = macKeys.get(key);
        }
        if (code == null || !deviceCodes.containsKey(code)) return Reply.json(map("success", false, "error", "Invalid device code"));
        Set<String> bound = codeDevices.computeIfAbsent(code, k -> ConcurrentHashMap.newKeySet());
        if (!bound.contains(mac) && bound.size() >= deviceLimit) return Reply.json(map("success", false, "error", "Device limit reached", "pending_device_limit", 0));
        bound.add(mac);
        return Reply.json(map("success", true, "message", "Device activated", "pending_device_limit", deviceLimit - bound.size()));
    }

    private Reply playlistByDevice(Req q) {
        String code = q.p("device_code");
        if (code == null || !deviceCodes.containsKey(code)) return Reply.json(404, map("message", "Invalid device code"));
        return Reply.json(map("status", "success", "data", devicePlaylists(deviceCodes.get(code), true)));
    }

    private Reply playlistByMacKey(Req q) {
        String key = q.p("mac_key"), code = key == null ? null : macKeys.get(key);
        if (code == null || !codeDevices.getOrDefault(code, Set.of()).contains(q.p("mac_id")))
            return Reply.json(map("error", "Playlist not found for this Mac Address"));
        boolean expired = macKeyExpiry.getOrDefault(key, 0L) < Panel.now();
        return Reply.json(map("data", map("device_code", code, "mac_id", q.p("mac_id"), "is_expired", expired ? 1 : 0, "device_status", 1,
                "expire_date", Panel.fmt("yyyy-MM-dd", macKeyExpiry.getOrDefault(key, 0L)), "playlist_name", devicePlaylists(deviceCodes.get(code), false))));
    }

    // ---- user-id/PIN and QR-code login: {onlineLogin} = .../online/login, {onlineRegister} = .../online/register ----

    private Reply online(Req q, String[] s) {
        if (s.length == 3 && s[1].equals("activate")) {
            String code = s[2];
            if (!onlineCodes.containsKey(code)) return Reply.text(404, "text/html", "<html><body>Unknown code</body></html>");
            if (q.is("GET")) return Reply.text(200, "text/html", "<html><body><form method=\"post\">User id <input name=\"userid\"> PIN "
                    + "<input name=\"pwd\" type=\"password\"><button>Activate " + code + "</button></form></body></html>");
            if (q.p("pwd") == null || !q.p("pwd").equals(onlineUsers.get(q.p("userid")))) return Reply.text(401, "text/html", "<html><body>Wrong user id or PIN</body></html>");
            onlineCodes.put(code, q.p("userid"));
            return Reply.text(200, "text/html", "<html><body>Code " + code + " activated</body></html>");
        }
        if ("true".equals(q.p("is_code"))) {
            String code = String.valueOf(100000 + Math.abs(UUID.randomUUID().hashCode()) % 900000);
            onlineCodes.put(code, "");
            return Reply.json(map("url", "https://login.example/online/activate/", "code", code));
        }
        if (q.p("code") != null) {
            Map<String, Object> line = panel.codeReply(q.p("code"));
            if (line != null) {
                String status = (String) ((Map<?, ?>) line.get("user_info")).get("status");
                if (!status.equals("Active")) return Reply.json(map("detail", map("message", "Code is " + status.toLowerCase())));
                line.putAll(map("http_code", "200", "status", status));
                return Reply.json(line);
            }
            String user = onlineCodes.get(q.p("code"));
            if (user == null) return Reply.json(map("detail", map("message", "Invalid code")));
            if (user.isEmpty()) return Reply.json(map("detail", map("message", "Code is not activated yet")));
            return Reply.json(onlineConnections(user)); // the activating user's connections
        }
        String id = q.p("userid"), pin = q.p("pwd");
        if (id == null || pin == null) return Reply.json(map("detail", map("message", "userid and pwd are required")));
        if (s.length > 1 && s[1].equals("register")) {
            if (onlineUsers.containsKey(id)) return Reply.json(map("detail", map("message", "Userid already taken")));
            onlineUsers.put(id, pin);
            return Reply.json(map("http_code", "200", "status", "registered", "userid", id));
        }
        return pin.equals(onlineUsers.get(id)) ? Reply.json(onlineConnections(id)) : Reply.json(map("detail", map("message", "Invalid userid or pwd")));
    }

    /** An online user's connections: the panel's demo line. */
    private Map<String, Object> onlineConnections(String id) {
        return map("http_code", "200", "status", "active", "userid", id, "m3u", List.of(),
                "xstream", List.of(map("_id", "online-" + id, "name", "Online " + id, "username", "demo", "pwd", "demo", "url", "http://panel.example")));
    }

    // ---- QR login sessions: a phone opens loginUrl and posts the credentials there ----

    private Reply generateQr(Req q) {
        String id = UUID.randomUUID().toString();
        qrSessions.put(id, map("status", "pending", "expires", Panel.now() + 300, "app", q.p("appCode"), "device", q.p("deviceName")));
        return Reply.json(map("sessionId", id, "loginUrl", "https://io.qr.cloud.example/qr/" + id, "appName", q.p("appCode"), "expirySeconds", 300));
    }

    private Reply qrStatus(String id) {
        Map<String, Object> s = qrSessions.get(id);
        if (s == null) return Reply.json(404, map("status", "not_found"));
        if ((long) s.get("expires") < Panel.now() && s.get("status").equals("pending")) s.put("status", "expired");
        return Reply.json(s.get("status").equals("success") ? map("status", "success", "credentials", s.get("credentials")) : map("status", s.get("status")));
    }

    private Reply qrPage(Req q, String id) {
        Map<String, Object> s = qrSessions.get(id);
        if (s == null) return Reply.text(404, "text/html", "<html><body>Unknown session</body></html>");
        if (q.is("GET")) return Reply.text(200, "text/html", "<html><body><form method=\"post\">Username <input name=\"username\"> Password "
                + "<input name=\"password\" type=\"password\"> Server <input name=\"dns_title\"><button>Log in " + s.get("device") + "</button></form></body></html>");
        if (!s.get("status").equals("pending")) return Reply.text(410, "text/html", "<html><body>Session " + s.get("status") + "</body></html>");
        JsonObject dns = new JsonObject();
        dns.addProperty("dns_title", q.p("dns_title") == null ? "" : q.p("dns_title"));
        s.put("credentials", map("username", q.p("username"), "password", q.p("password"), "dns", dns));
        s.put("status", "success");
        return Reply.text(200, "text/html", "<html><body>Logged in</body></html>");
    }
}
