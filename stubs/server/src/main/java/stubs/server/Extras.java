// Stand-in for the remote config, metadata, subtitles, scraper backend, AI search, recording, VPN, update,
// bandwidth-sharing SDK, analytics, public-IP and image hosts.
package stubs.server;

import static stubs.server.StandIns.map;

import com.google.gson.JsonElement;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import stubs.server.StandIns.Reply;
import stubs.server.StandIns.Req;

/**
 * Stand-in for the remaining hosts: the remote config and the main config it names (Base64 four times,
 * as PSConfigRequest decodes it), TMDB and OMDb searches, the subtitles search and download, the
 * scraper's no-code backend, the AI search, the recording server ({cloud_rec}), the VPN list and its
 * .ovpn files, the app-update version file and package, the bandwidth-sharing SDK's config, usage and
 * telemetry, the public-IP answer, QR images and artwork. Analytics calls get a plain acknowledgement.
 * Metadata answers come from the panel's catalog.
 */
public final class Extras {
    private final AtomicInteger ids = new AtomicInteger(1);
    /** The main config the app receives; tests may change values before the app loads it. */
    public final Map<String, Object> config = new LinkedHashMap<>();
    final Map<String, List<Map<String, Object>>> noCode = new ConcurrentHashMap<>();
    public final List<Map<String, Object>> recordings = new CopyOnWriteArrayList<>();
    final Map<String, Long> usage = new ConcurrentHashMap<>();
    public final List<String> analytics = new CopyOnWriteArrayList<>();
    static final String[][] VPNS = {{"Germany", "Frankfurt", "de-fra"}, {"United States", "New York", "us-nyc"}, {"Japan", "Tokyo", "jp-tyo"}};
    static final String[][] LANGUAGES = {{"eng", "English", "en"}, {"fre", "French", "fr"}, {"spa", "Spanish", "es"}, {"ger", "German", "de"}, {"ara", "Arabic", "ar"}};

    Extras() {
        String art = "https://config.example/images/";
        config.putAll(map("app_name", "IPTV Player", "app_mode", "standard", "login", "https://login.example",
                "cloud", "https://cloud.example/media/", "cloud_rec", "https://rec.example/rec/", "avatar_url", "https://cloud.example/media/avatars",
                "checkDeviceCode", "https://login.example", "verifyDevice", "https://login.example/api/verifyDeviceCode",
                "playlist", "https://login.example/api/playlistByDevice", "mackey", "https://login.example/api/playlistByMacKey",
                "onlineLogin", "https://login.example/online/login", "onlineRegister", "https://login.example/online/register",
                "app_api_endpoint", "https://login.example/code/", "ioQrLoginBaseUrl", "https://io.qr.cloud.example",
                "ioQrLoginFormBaseUrl", "https://io.qr.cloud.example/qr/", "qrUrl", "", "qrCode", "", "qr_step", "",
                "onlineHeaderKey", "X-App-Client", "onlineHeaderValue", "iptv-player",
                "dnsArray", List.of(map("dns_id", "1", "title", "Stand-in panel", "url", "http://panel.example")),
                "server_selection", true, "multi_profile", true, "player_live_tv", "default", "player_vod", "default", "player_series", "default",
                "player_catch_up", "default", "show_intro_video", false, "theme_default_layout", "L1", "defult_language", "en",
                "firstime_select_language", false, "app_img", true, "app_logo", art + "logo.png", "splash_image", art + "splash.png",
                "back_image", art + "back.png", "app_tv_banner", art + "banner.png", "app_tv_banner_mobile", art + "banner_mobile.png",
                "web_privacy_policy", "https://config.example/privacy.html", "web_terms_and_condition", "https://config.example/terms.html",
                "announceArray", List.of(map("title", "Welcome", "shortDescription", "The stand-in servers are running.", "image", art + "news.png",
                        "createdAt", Panel.fmt("yyyy-MM-dd HH:mm:ss", Panel.now()))),
                "is_vpn_on", true, "vpn_url", "https://vpn.example/vpn/list", "vpn_user_name", "vpnuser", "vpn_password", "vpnpass",
                "is_version_check_on", false, "version_code", 3, "version_name", "2.1", "version_url", "https://update.example/update/version.json",
                "version_url_apk", "https://update.example/update/app.apk", "version_force_update", false, "version_message", "Version 2.1 is available."));
    }

    Reply route(Req q) throws Exception {
        String[] s = q.seg;
        String last = s[s.length - 1], path = q.path;
        switch (q.host) {
            case "config.example":
            case "endpoint.streamapp.example": return config(q, last);
            case "api.themoviedb.org": return tmdb(q, s);
            case "www.omdbapi.com": return omdb(q);
            case "rest.opensubtitles.org": return subtitles(q, s);
            case "dl.opensubtitles.org": return srt(last);
            case "api.nocodebackend.com": return noCode(q, s);
            case "ai-service.example": return ai(q, last);
            case "api.qrserver.com": return qr(q.p("data"), q.p("size"));
            case "checkip.justwatch.com": return Reply.text(200, "text/plain", q.remote + "\n");
            case "analytics.example": analytics.add(q.method + " " + path + " " + q.params); return Reply.json(map("result", "Success"));
            default:
        }
        if (path.contains("sdk/config") || path.contains("sdk/node/usage") || path.contains("sdk/user/usage") || last.equals("ping") && path.contains("telemetry")
                || last.equals("telemetry")) return bandwidthSdk(q, path);
        if (s[0].equals("rec")) return recording(q, s);
        if (s[0].equals("vpn")) return vpn(q, last);
        if (s[0].equals("update")) return update(last);
        if (last.matches("(?i).+\\.(png|jpe?g|webp|gif)")) return image(path);
        return null;
    }

    // ---- remote config: the first stage is JSON, the main config JSON Base64-encoded four times ----

    private Reply config(Req q, String last) throws Exception {
        if (last.equals("main-config.txt")) {
            String text = StandIns.GSON.toJson(config);
            for (int i = 0; i < 4; i++) text = Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
            return Reply.text(200, "text/plain", text);
        }
        if (last.matches("(?i).+\\.(png|jpe?g)")) return image(q.path);
        if (last.endsWith(".html")) return Reply.text(200, "text/html", "<html><body><h1>" + last.replace(".html", "") + "</h1></body></html>");
        return Reply.json(map("app_name", config.get("app_name"), "app_mode", config.get("app_mode"), "theme_default_layout",
                config.get("theme_default_layout"), "defult_language", config.get("defult_language"),
                "main_config_url", "https://config.example/player/rb/main-config.txt"));
    }

    // ---- metadata from the panel's catalog ----

    private static boolean matches(String title, String query) {
        return query != null && !query.isBlank() && title.toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT).trim());
    }

    private Reply tmdb(Req q, String[] s) {
        if (q.p("api_key") == null) return Reply.json(401, map("status_code", 7, "status_message", "Invalid API key: You must be granted a valid key.", "success", false));
        String kind = s.length > 2 ? s[2] : "", query = q.p("query");
        List<Object> results = new ArrayList<>();
        if (kind.equals("person")) {
            for (String name : new String[]{"A. Actor", "B. Actor", "C. Director"})
                if (matches(name, query)) {
                    List<Object> known = new ArrayList<>();
                    for (String[] v : Panel.VOD) known.add(map("id", Integer.valueOf(v[6]), "title", v[2], "media_type", "movie", "release_date", v[3] + "-06-01"));
                    results.add(map("id", Math.abs(name.hashCode()) % 100000, "name", name, "known_for_department", name.contains("Director") ? "Directing" : "Acting",
                            "profile_path", "/person/" + name.charAt(0) + ".jpg", "popularity", 10.0, "known_for", known));
                }
        } else {
            boolean tv = kind.equals("tv");
            for (String[] v : tv ? Panel.SERIES : Panel.VOD) {
                if (!matches(v[2], query)) continue;
                String tmdbId = tv ? v[7] : v[6];
                Map<String, Object> r = map("id", Integer.valueOf(tmdbId), "overview", Panel.plot(v[2], v[3]), "poster_path", "/poster/" + tmdbId + ".jpg",
                        "backdrop_path", "/backdrop/" + tmdbId + ".jpg", "vote_average", 7.1, "vote_count", 120, "popularity", 12.5,
                        "original_language", "en", "genre_ids", List.of(Integer.valueOf(v[1])), "media_type", tv ? "tv" : "movie");
                r.putAll(tv ? map("name", v[2], "original_name", v[2], "first_air_date", v[3] + "-03-01")
                        : map("title", v[2], "original_title", v[2], "release_date", v[3] + "-06-01"));
                results.add(r);
            }
        }
        return Reply.json(map("page", 1, "results", results, "total_pages", 1, "total_results", results.size()));
    }

    private Reply omdb(Req q) {
        if (q.p("apikey") == null) return Reply.json(401, map("Response", "False", "Error", "No API key provided."));
        String title = q.p("t"), season = q.p("season"), episode = q.p("episode");
        boolean series = season != null || "series".equalsIgnoreCase(q.p("type"));
        for (String[] v : series ? Panel.SERIES : Panel.VOD) {
            if (title == null || !v[2].equalsIgnoreCase(title.trim())) continue;
            Map<String, Object> r = map("Title", v[2], "Year", v[3], "Rated", "PG-13", "Released", "01 Jun " + v[3], "Runtime", series ? "30 min" : v[7] + " min",
                    "Genre", Panel.category(v[1]), "Director", "C. Director", "Actors", "A. Actor, B. Actor", "Plot", Panel.plot(v[2], v[3]),
                    "Language", "English", "Country", "United States", "Poster", "https://image.tmdb.org/t/p/w500/poster/" + v[0] + ".jpg",
                    "imdbRating", "7.1", "imdbID", v[series ? 6 : 5], "Type", series ? "series" : "movie", "Response", "True");
            if (season == null || episode == null) return Reply.json(r);
            if (Accounts.intOf(season) < 1 || Accounts.intOf(season) > Integer.parseInt(v[4]) || Accounts.intOf(episode) < 1
                    || Accounts.intOf(episode) > Integer.parseInt(v[5])) return Reply.json(map("Response", "False", "Error", "Episode not found!"));
            r.putAll(map("Title", v[2] + " S" + season + "E" + episode, "Season", season, "Episode", episode, "seriesID", v[6],
                    "imdbID", v[6] + season + episode, "Type", "episode"));
            return Reply.json(r);
        }
        return Reply.json(map("Response", "False", "Error", series ? "Series not found!" : "Movie not found!"));
    }

    /** rest.opensubtitles.org/search/imdbid-N[/season-S/episode-E]/sublanguageid-L */
    private Reply subtitles(Req q, String[] s) {
        Map<String, String> k = new LinkedHashMap<>();
        for (String part : s) if (part.contains("-")) k.put(part.substring(0, part.indexOf('-')), part.substring(part.indexOf('-') + 1));
        String imdb = k.getOrDefault("imdbid", "").replaceAll("\\D", "");
        List<Object> out = new ArrayList<>();
        for (String[][] table : new String[][][]{Panel.VOD, Panel.SERIES}) {
            for (String[] v : table) {
                String own = v[table == Panel.VOD ? 5 : 6].replaceAll("\\D", "");
                if (imdb.isEmpty() || !(own.equals(imdb) || imdb.startsWith(own) && imdb.length() == own.length() + 2)) continue;
                for (String lang : k.getOrDefault("sublanguageid", "eng").split(",")) {
                    String name = lang;
                    for (String[] l : LANGUAGES) if (l[0].equals(lang)) name = l[1];
                    for (int n = 1; n <= 2; n++) {
                        String file = imdb + "-" + lang + "-" + n, fileName = v[2].replace(' ', '.') + (k.containsKey("season") ? ".S" + k.get("season") + "E" + k.get("episode") : "")
                                + "." + lang + "." + n + ".srt";
                        out.add(map("IDSubtitle", imdb + Math.floorMod(lang.hashCode(), 1000) + n, "IDSubtitleFile", file, "IDMovieImdb", imdb, "SubFileName", fileName,
                                "LanguageName", name, "SubLanguageID", lang, "SubFormat", "srt", "SubSize", "300", "MovieName", v[2],
                                "SeriesSeason", k.getOrDefault("season", "0"), "SeriesEpisode", k.getOrDefault("episode", "0"),
                                "SubDownloadLink", "https://dl.opensubtitles.org/download/" + file + ".gz"));
                    }
                }
            }
        }
        return Reply.json(out);
    }

    private static Reply srt(String file) throws Exception {
        String id = file.replaceFirst("\\.gz$", "");
        String text = "1\n00:00:01,000 --> 00:00:04,000\nSubtitle " + id + ", line one\n\n2\n00:00:05,000 --> 00:00:08,000\nSubtitle " + id + ", line two\n";
        return new Reply(200, "application/x-gzip", gzip(text.getBytes(StandardCharsets.UTF_8)));
    }

    static byte[] gzip(byte[] data) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream z = new GZIPOutputStream(out)) {
            z.write(data);
        }
        return out.toByteArray();
    }

    /** The scraper's no-code backend: /create/{table}, /search/{table}, /update/{table}/{id}, each ?Instance=. */
    private Reply noCode(Req q, String[] s) {
        if (q.p("Instance") == null) return Reply.json(400, map("status", "failed", "error", "Instance is required"));
        if (s.length < 2) return null;
        List<Map<String, Object>> table = noCode.computeIfAbsent(s[1], t -> new CopyOnWriteArrayList<>());
        Map<String, Object> fields = new LinkedHashMap<>();
        if (q.json != null && q.json.isJsonObject()) for (Map.Entry<String, JsonElement> e : q.json.getAsJsonObject().entrySet()) fields.put(e.getKey(), e.getValue());
        switch (s[0]) {
            case "create": {
                int id = ids.incrementAndGet();
                fields.put("id", id);
                table.add(fields);
                return Reply.json(map("status", "success", "message", "Record created", "id", id));
            }
            case "search": {
                List<Object> found = new ArrayList<>();
                String title = q.p("title");
                for (Map<String, Object> r : table)
                    if (title == null || String.valueOf(r.get("title")).replace("\"", "").equalsIgnoreCase(title)) found.add(r);
                return Reply.json(map("status", "success", "data", found));
            }
            case "update": {
                for (Map<String, Object> r : table)
                    if (s.length > 2 && String.valueOf(r.get("id")).equals(s[2])) {
                        fields.remove("id");
                        r.putAll(fields);
                        return Reply.json(map("status", "success", "message", "Record updated"));
                    }
                return Reply.json(404, map("status", "failed", "error", "Record not found"));
            }
            default: return null;
        }
    }

    /** AI search: api.php?q= lists matching titles; /ai/chat (text, model, search) answers in a sentence. */
    private Reply ai(Req q, String last) {
        String query = q.p("q", "text");
        if (query == null || query.isBlank()) return Reply.json(400, map("status", false, "message", "Empty query"));
        List<Map<String, Object>> found = new ArrayList<>();
        String type = q.p("search") == null ? "" : q.p("search").toLowerCase(Locale.ROOT);
        for (String[][] table : new String[][][]{Panel.VOD, Panel.SERIES}) {
            if (type.startsWith("movie") && table == Panel.SERIES || type.startsWith("series") && table == Panel.VOD) continue;
            for (String[] v : table) {
                String hay = v[2] + " " + Panel.category(v[1]) + " " + v[3] + " A. Actor B. Actor C. Director";
                for (String word : query.toLowerCase(Locale.ROOT).split("\\W+"))
                    if (word.length() > 2 && hay.toLowerCase(Locale.ROOT).contains(word)) {
                        found.add(map("stream_type", table == Panel.VOD ? "movie" : "series", "stream_id", v[0], "name", v[2], "year", v[3],
                                "genre", Panel.category(v[1])));
                        break;
                    }
            }
        }
        if (last.equals("api.php")) return Reply.json(map("status", true, "query", query, "data", found));
        StringBuilder answer = new StringBuilder(found.isEmpty() ? "Nothing in the catalog matches \"" + query + "\"."
                : "Titles matching \"" + query + "\": ");
        for (int i = 0; i < found.size(); i++) answer.append(i > 0 ? ", " : "").append(found.get(i).get("name")).append(" (").append(found.get(i).get("year")).append(')');
        return Reply.json(map("status", true, "search", q.p("search"), "content", answer.toString(), "results", found));
    }

    // ---- recording server: {cloud_rec} = https://rec.example/rec/ ----

    private Reply recording(Req q, String[] s) {
        String op = String.join("/", s).toLowerCase(Locale.ROOT);
        if (op.contains("receipt"))
            return Reply.json(map("data", map("status", "unpaid"), "message", "No active recording subscription"));
        String id = q.p("recordingId", "recording_id", "id");
        for (String part : s) if (part.startsWith("rec-")) id = part;
        if (q.p("streamUrl") != null) {
            if (!(q.p("startTime") + q.p("endTime")).matches("\\d+")) return Reply.json(422, map("message", "startTime and endTime are required"));
            long start = Long.parseLong(q.p("startTime")), end = Long.parseLong(q.p("endTime"));
            if (end <= start) return Reply.json(422, map("message", "endTime must be after startTime"));
            Map<String, Object> r = map("_id", "rec-" + ids.incrementAndGet(), "channelName", q.p("channelName"), "programmeName", q.p("programmeName"),
                    "streamUrl", q.p("streamUrl"), "startTime", start, "endTime", end, "duration", (end - start) / (start > 99999999999L ? 1000 : 1),
                    "createdAt", (int) Panel.now(), "userId", q.token(), "outputFolder", "recordings", "size", 0L, "status", "scheduled",
                    "downloadUrl", "", "videoUrl", "");
            recordings.add(r);
            return Reply.json(map("message", "Recording scheduled", "data", refresh(r)));
        }
        Map<String, Object> rec = null;
        for (Map<String, Object> r : recordings) if (r.get("_id").equals(id)) rec = refresh(r);
        if (op.contains("cancel")) {
            if (rec == null) return Reply.json(404, map("message", "Recording not found"));
            rec.put("status", "cancelled");
            return Reply.json(map("message", "Recording cancelled", "data", rec));
        }
        if (q.is("DELETE") || op.contains("delete")) {
            if (rec == null) return Reply.json(404, map("message", "Recording not found"));
            recordings.remove(rec);
            return Reply.json(map("message", "Recording deleted"));
        }
        if (op.contains("file")) {
            if (rec == null || !"completed".equals(rec.get("status"))) return Reply.json(404, map("message", "No recorded file"));
            return new Reply(200, "video/mp2t", Panel.clip());
        }
        if (rec != null) return Reply.json(map("data", rec));
        int page = Math.max(1, Accounts.intOf(q.p("page"))), limit = Math.max(1, q.p("limit") == null ? 10 : Accounts.intOf(q.p("limit")));
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> r : recordings) if (q.p("status") == null || q.p("status").equalsIgnoreCase((String) refresh(r).get("status"))) all.add(r);
        return Reply.json(map("limit", limit, "page", page, "recordings", all.subList(Math.min(all.size(), (page - 1) * limit), Math.min(all.size(), page * limit)),
                "total_pages", (all.size() + limit - 1) / limit, "total_records", all.size()));
    }

    /** The status follows the clock: scheduled, recording, completed (with its file); cancelled stays. */
    private static Map<String, Object> refresh(Map<String, Object> r) {
        if ("cancelled".equals(r.get("status"))) return r;
        long start = (long) r.get("startTime"), end = (long) r.get("endTime"), now = start > 99999999999L ? System.currentTimeMillis() : Panel.now();
        r.put("status", now < start ? "scheduled" : now < end ? "recording" : "completed");
        if (now >= end) {
            String file = "https://rec.example/rec/recordings/" + r.get("_id") + "/file.ts";
            r.putAll(map("downloadUrl", file, "videoUrl", file, "size", (long) Panel.clip().length));
        }
        return r;
    }

    // ---- VPN list and .ovpn files ----

    private Reply vpn(Req q, String last) {
        if (last.endsWith(".ovpn")) {
            for (String[] v : VPNS)
                if (last.equals(v[2] + ".ovpn"))
                    return Reply.text(200, "application/x-openvpn-profile", "client\ndev tun\nproto udp\nremote " + v[2] + ".vpn.example 1194\n"
                            + "resolv-retry infinite\nnobind\npersist-key\npersist-tun\nauth-user-pass\ncipher AES-256-GCM\nverb 3\n# " + v[1] + ", " + v[0] + "\n");
            return Reply.text(404, "text/plain", "");
        }
        List<Object> list = new ArrayList<>();
        for (String[] v : VPNS)
            list.add(map("country", v[0], "city", v[1], "url", "https://vpn.example/vpn/" + v[2] + ".ovpn", "username", config.get("vpn_user_name"),
                    "password", config.get("vpn_password")));
        return Reply.json(map("status", true, "vpnList", list));
    }

    // ---- app update: the version file and the package it names ----

    private Reply update(String last) throws Exception {
        if (last.endsWith(".apk")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(out)) {
                zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
                zip.write(("Manifest-Version: 1.0\nVersion-Name: " + config.get("version_name") + "\nVersion-Code: " + config.get("version_code") + "\n")
                        .getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
            return new Reply(200, "application/vnd.android.package-archive", out.toByteArray());
        }
        return Reply.json(map("version_code", config.get("version_code"), "version_name", config.get("version_name"),
                "version_url_apk", config.get("version_url_apk"), "version_force_update", config.get("version_force_update"),
                "version_message", config.get("version_message")));
    }

    // ---- bandwidth-sharing SDK: sdk/config, sdk/node/usage, sdk/user/usage, telemetry/ping, telemetry ----

    private Reply bandwidthSdk(Req q, String path) {
        String key = q.headers.get("x-api-key");
        if (key == null || key.isBlank()) return Reply.json(401, map("error", "Missing x-api-key"));
        if (path.contains("sdk/config")) {
            String uid = q.p("uid") == null ? "" : q.p("uid");
            return Reply.json(map("hashingKey", Integer.toHexString(uid.hashCode()) + Integer.toHexString(key.hashCode()), "partnerId", "partner-" + key,
                    "productId", "iptv-player", "distId", "direct", "featureFlags", map("fullReset", false, "detailedTelemetry", false),
                    "throttling", map("NW", map("maxConnections", 100, "maxParallelConnections", 50, "resetInterval", 60)),
                    "telemetry", map("minReconnectInterval", 5, "maxReconnectInterval", 60), "usage", map("minFetchInterval", 900),
                    "workers", map("proxy", null)));
        }
        if (path.contains("usage")) {
            String who = path.contains("node") ? "node:" + q.p("nodeId") : "user:" + q.p("userId");
            List<Object> entries = new ArrayList<>();
            usage.forEach((k, bytes) -> {
                if (k.startsWith(who + "@")) entries.add(map("timestamp", Long.parseLong(k.substring(k.indexOf('@') + 1)), "bytes", bytes));
            });
            return Reply.json(entries);
        }
        analytics.add("telemetry " + q.p("source") + " " + q.params);
        if (q.json != null && q.json.isJsonObject() && q.json.getAsJsonObject().has("data") && q.json.getAsJsonObject().get("data").isJsonObject()) {
            com.google.gson.JsonObject d = q.json.getAsJsonObject().getAsJsonObject("data");
            long day = Panel.now() / 86400 * 86400;
            for (String who : new String[]{"node:" + (d.has("nodeId") ? d.get("nodeId").getAsString() : ""), "user:" + (d.has("userId") ? d.get("userId").getAsString() : "")})
                if (d.has("bytes")) usage.merge(who + "@" + day, d.get("bytes").getAsLong(), Long::sum);
        }
        return path.endsWith("ping") ? Reply.json(map("interval", 300)) : Reply.json(map());
    }

    // ---- images ----

    static Reply qr(String data, String size) throws Exception {
        if (data == null || data.isEmpty()) return Reply.text(400, "text/plain", "data is required");
        int side = size != null && size.matches("\\d+x\\d+") ? Integer.parseInt(size.substring(0, size.indexOf('x'))) : 200;
        BitMatrix m = new QRCodeWriter().encode(data, BarcodeFormat.QR_CODE, side, side);
        BufferedImage img = new BufferedImage(side, side, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < side; y++) for (int x = 0; x < side; x++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
        return png(img);
    }

    /** A plain one-colour picture for any artwork path; the colour follows the path. */
    static Reply image(String path) throws Exception {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        int rgb = path.hashCode() & 0x7F7F7F | 0x404040;
        for (int y = 0; y < 16; y++) for (int x = 0; x < 16; x++) img.setRGB(x, y, rgb);
        return png(img);
    }

    private static Reply png(BufferedImage img) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Reply(200, "image/png", out.toByteArray());
    }
}
