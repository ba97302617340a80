// Stand-in for an Xtream-codes panel, its M3U/XMLTV/stream URLs, a OneStream-style b2c API and the code login.
package stubs.server;

import static stubs.server.StandIns.map;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPOutputStream;

import stubs.server.StandIns.Reply;
import stubs.server.StandIns.Req;

/**
 * Stand-in for an Xtream-codes panel (player_api.php, xmltv.php, get.php M3U, live/movie/series and
 * timeshift stream URLs that serve a tiny valid MPEG-TS clip), the OneStream-style b2c API
 * (/play/b2c/v1/...) and the code-login endpoint (app_api_endpoint + code). The lines (accounts) it
 * holds decide active, expired, banned and wrong-password replies; the catalog below is its content.
 */
public final class Panel {
    /** A line on the panel; status "Banned" or "Disabled" overrides the expiry. */
    public static final class Line {
        public String username, password, status = "Active";
        public long expires, created = now() - 86400 * 90;
        public boolean trial;
        public int maxConnections = 2;

        public Line(String username, String password, long expires) {
            this.username = username;
            this.password = password;
            this.expires = expires;
        }

        String status() {
            return !"Active".equals(status) ? status : expires < now() ? "Expired" : "Active";
        }
    }

    public final Map<String, Line> lines = new ConcurrentHashMap<>();
    /** Login codes (app_api_endpoint + code) and the line each one opens. */
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, String> b2cTokens = new ConcurrentHashMap<>();

    // category id, type, name | live: id, category, name, epg id, archive days | vod: id, category, name, year,
    // extension, imdb id, tmdb id, minutes | series: id, category, name, year, seasons, episodes a season, imdb, tmdb
    public static final String[][] CATEGORIES = {{"1", "live", "News"}, {"2", "live", "Sports"}, {"3", "live", "Kids"},
            {"10", "vod", "Action"}, {"11", "vod", "Drama"}, {"20", "series", "Comedy"}, {"21", "series", "Crime"}};
    public static final String[][] LIVE = {{"101", "1", "News One", "news-one", "3"}, {"102", "1", "World News", "world-news", "0"},
            {"103", "2", "Sport Live", "sport-live", "2"}, {"104", "3", "Cartoon Time", "cartoon-time", "0"}};
    public static final String[][] VOD = {{"201", "10", "The Long Road", "2019", "mp4", "tt0000201", "5201", "104"},
            {"202", "11", "Quiet Harbour", "2021", "mkv", "tt0000202", "5202", "96"},
            {"203", "10", "Night Run", "2020", "mp4", "tt0000203", "5203", "88"}};
    public static final String[][] SERIES = {{"301", "20", "Office Days", "2018", "2", "2", "tt0000301", "5301"},
            {"302", "21", "Harbour Case", "2022", "1", "3", "tt0000302", "5302"}};

    Panel() {
        long year = 86400L * 365;
        lines.put("demo", new Line("demo", "demo", now() + year));
        Line trial = new Line("trial", "trial", now() + 86400 * 3);
        trial.trial = true;
        lines.put("trial", trial);
        lines.put("expired", new Line("expired", "expired", now() - 86400 * 30));
        Line banned = new Line("banned", "banned", now() + year);
        banned.status = "Banned";
        lines.put("banned", banned);
        codes.put("CODE1234", "demo");
        codes.put("CODE0000", "expired");
    }

    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    Line auth(String user, String pass) {
        Line l = user == null ? null : lines.get(user);
        return l != null && l.password.equals(pass) ? l : null;
    }

    Reply route(Req q) throws Exception {
        String[] s = q.seg;
        String last = s[s.length - 1];
        if (last.equals("player_api.php")) return playerApi(q);
        if (last.equals("xmltv.php")) {
            Line l = auth(q.p("username"), q.p("password"));
            return l == null || !l.status().equals("Active") ? Reply.text(401, "text/plain", "") : xmltv(q, false);
        }
        if (last.matches("epg\\.xml(\\.gz)?")) return xmltv(q, last.endsWith(".gz"));
        if (last.equals("get.php")) return m3u(q);
        if (q.path.contains("/play/b2c/v1/")) return b2c(q, q.path.substring(q.path.indexOf("/play/b2c/v1/") + 13).split("/"));
        if (s.length == 2 && s[0].equals("code")) return codeLogin(q, s[1]);
        if (last.equals("timeshift.php")) return stream(q, q.p("username"), q.p("password"), q.p("stream"), "ts");
        if (s.length == 6 && s[0].equals("timeshift")) return stream(q, s[1], s[2], s[5], "ts");
        if (s.length == 4 && s[0].matches("live|movie|series")) return stream(q, s[1], s[2], s[3], null);
        if (s.length == 3 && last.matches("\\d+(\\.\\w+)?") && lines.containsKey(s[0])) return stream(q, s[0], s[1], last, null);
        return null;
    }

    // ---- player_api.php ----

    private Reply playerApi(Req q) {
        Line l = auth(q.p("username"), q.p("password"));
        if (l == null) return Reply.json(map("user_info", map("auth", 0)));
        String action = q.p("action");
        if (action == null) return Reply.json(map("user_info", userInfo(l), "server_info", serverInfo(q)));
        if (!l.status().equals("Active")) return Reply.json(map("user_info", map("auth", 0, "status", l.status())));
        String cat = q.p("category_id");
        switch (action) {
            case "get_live_categories": return Reply.json(categories("live"));
            case "get_vod_categories": return Reply.json(categories("vod"));
            case "get_series_categories": return Reply.json(categories("series"));
            case "get_live_streams": return Reply.json(items(LIVE, cat, this::live, q));
            case "get_vod_streams": return Reply.json(items(VOD, cat, this::vod, q));
            case "get_series": return Reply.json(items(SERIES, cat, this::series, q));
            case "get_vod_info": {
                String[] v = find(VOD, q.p("vod_id", "stream_id"));
                return v == null ? Reply.json(List.of()) : Reply.json(vodInfo(v, q, l, false));
            }
            case "get_series_info": {
                String[] v = find(SERIES, q.p("series_id"));
                return v == null ? Reply.json(List.of()) : Reply.json(seriesInfo(v, q, l, false));
            }
            case "get_short_epg":
            case "get_simple_data_table": {
                String[] ch = find(LIVE, q.p("stream_id"));
                if (ch == null) return Reply.json(map("epg_listings", List.of()));
                boolean all = action.equals("get_simple_data_table");
                int limit = q.p("limit") == null ? 4 : Integer.parseInt(q.p("limit"));
                List<Object> out = new ArrayList<>();
                for (long[] pr : programmes()) {
                    if (!all && (pr[1] <= now() || out.size() >= limit)) continue;
                    out.add(listing(ch, pr, all));
                }
                return Reply.json(map("epg_listings", out));
            }
            default: return Reply.json(List.of());
        }
    }

    Map<String, Object> userInfo(Line l) {
        return map("username", l.username, "password", l.password, "message", "", "auth", 1, "status", l.status(),
                "exp_date", String.valueOf(l.expires), "is_trial", l.trial ? "1" : "0", "active_cons", "0",
                "created_at", String.valueOf(l.created), "max_connections", String.valueOf(l.maxConnections),
                "allowed_output_formats", List.of("m3u8", "ts", "rtmp"));
    }

    static Map<String, Object> serverInfo(Req q) {
        String h = q.headers.getOrDefault("host", "127.0.0.1");
        return map("url", h.replaceFirst(":\\d+$", ""), "port", h.contains(":") ? h.replaceFirst(".*:", "") : "80",
                "https_port", "443", "server_protocol", "http", "rtmp_port", "8880", "timezone", "UTC",
                "timestamp_now", now(), "time_now", fmt("yyyy-MM-dd HH:mm:ss", now()));
    }

    static List<Object> categories(String type) {
        List<Object> out = new ArrayList<>();
        for (String[] c : CATEGORIES) if (c[1].equals(type)) out.add(map("category_id", c[0], "category_name", c[2], "parent_id", 0));
        return out;
    }

    interface Item {
        Map<String, Object> of(String[] row, int num, Req q);
    }

    static List<Object> items(String[][] table, String category, Item item, Req q) {
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < table.length; i++)
            if (category == null || category.equals(table[i][1])) out.add(item.of(table[i], i + 1, q));
        return out;
    }

    static String[] find(String[][] table, String id) {
        for (String[] r : table) if (r[0].equals(id)) return r;
        return null;
    }

    static String icon(Req q, String kind, String id) {
        return q.base() + "/images/" + kind + "/" + id + ".png";
    }

    Map<String, Object> live(String[] c, int num, Req q) {
        return map("num", num, "name", c[2], "stream_type", "live", "stream_id", Integer.valueOf(c[0]),
                "stream_icon", icon(q, "live", c[0]), "epg_channel_id", c[3], "added", String.valueOf(now() - 86400 * 100),
                "category_id", c[1], "custom_sid", "", "tv_archive", c[4].equals("0") ? 0 : 1, "direct_source", "",
                "tv_archive_duration", c[4], "is_adult", "0");
    }

    Map<String, Object> vod(String[] v, int num, Req q) {
        return map("num", num, "name", v[2] + " (" + v[3] + ")", "stream_id", Integer.valueOf(v[0]),
                "stream_icon", icon(q, "movie", v[0]), "rating", "7.1", "rating_5based", 3.6, "added",
                String.valueOf(now() - 86400 * 20), "category_id", v[1], "container_extension", v[4], "custom_sid", "",
                "direct_source", "", "tmdb_id", v[6]);
    }

    Map<String, Object> series(String[] v, int num, Req q) {
        return map("num", num, "name", v[2], "title", v[2], "year", v[3], "stream_type", "series", "series_id", Integer.valueOf(v[0]),
                "cover", icon(q, "series", v[0]), "plot", plot(v[2], v[3]), "cast", "A. Actor, B. Actor", "director", "C. Director",
                "genre", category(v[1]), "releaseDate", v[3] + "-03-01", "release_date", v[3] + "-03-01",
                "last_modified", String.valueOf(now() - 86400 * 5), "rating", "8", "rating_5based", 4.0,
                "backdrop_path", List.of(icon(q, "backdrop", v[0])), "youtube_trailer", "", "tmdb_id", v[7],
                "episode_run_time", "30", "category_id", v[1]);
    }

    static String category(String id) {
        for (String[] c : CATEGORIES) if (c[0].equals(id)) return c[2];
        return "";
    }

    static String plot(String name, String year) {
        return name + " is a " + year + " production held by the stand-in panel.";
    }

    Map<String, Object> vodInfo(String[] v, Req q, Line l, boolean b2c) {
        int minutes = Integer.parseInt(v[7]);
        Map<String, Object> info = map("tmdb_id", v[6], "name", v[2], "title", v[2], "movie_image", icon(q, "movie", v[0]),
                "release_date", v[3] + "-06-01", "releasedate", v[3] + "-06-01", "duration", String.format("%02d:%02d:00", minutes / 60, minutes % 60),
                "duration_secs", minutes * 60, "plot", plot(v[2], v[3]), "cast", "A. Actor, B. Actor", "director", "C. Director",
                "genre", category(v[1]), "rating", "7.1", "youtube_trailer", "", "backdrop_path", List.of(icon(q, "backdrop", v[0])));
        Map<String, Object> out = map("info", info, "movie_data", map("stream_id", Integer.valueOf(v[0]), "name", v[2],
                "added", String.valueOf(now() - 86400 * 20), "category_id", v[1], "container_extension", v[4], "custom_sid", "", "direct_source", ""));
        if (b2c) out.put("vod", map("name", v[2], "links", map("720p", streamUrl(q, "movie", l, v[0], v[4]))));
        return out;
    }

    Map<String, Object> seriesInfo(String[] v, Req q, Line l, boolean b2c) {
        List<Object> seasons = new ArrayList<>();
        Map<String, Object> episodes = new LinkedHashMap<>();
        int nSeasons = Integer.parseInt(v[4]), nEpisodes = Integer.parseInt(v[5]);
        for (int s = 1; s <= nSeasons; s++) {
            seasons.add(map("air_date", (Integer.parseInt(v[3]) + s - 1) + "-03-01", "episode_count", nEpisodes, "id", v[0] + s,
                    "name", "Season " + s, "overview", "Season " + s + " of " + v[2], "season_number", s,
                    "cover", icon(q, "season", v[0] + s), "cover_big", icon(q, "season", v[0] + s)));
            List<Object> eps = new ArrayList<>();
            for (int e = 1; e <= nEpisodes; e++) {
                String id = v[0] + s + e;
                Map<String, Object> ep = map("id", id, "episode_num", e, "title", v[2] + " S" + s + "E" + e, "container_extension", "mp4",
                        "info", map("movie_image", icon(q, "episode", id), "plot", "Episode " + e + " of season " + s + ".",
                                "releasedate", (Integer.parseInt(v[3]) + s - 1) + "-03-0" + e, "rating", "8", "duration_secs", 1800,
                                "duration", "00:30:00", "bitrate", 128),
                        "custom_sid", "", "added", String.valueOf(now() - 86400 * 5), "season", s, "direct_source", "");
                if (b2c) ep.put("links", map("720p", streamUrl(q, "series", l, id, "mp4")));
                eps.add(ep);
            }
            episodes.put(String.valueOf(s), eps);
        }
        Map<String, Object> info = series(v, 1, q);
        info.keySet().removeAll(List.of("num", "series_id", "stream_type"));
        return map("seasons", seasons, "info", info, "episodes", episodes);
    }

    static String streamUrl(Req q, String kind, Line l, String id, String ext) {
        return q.base() + "/" + kind + "/" + l.username + "/" + l.password + "/" + id + "." + ext;
    }

    // ---- EPG: hourly programmes from a day back to two days ahead, the same on every channel ----

    static List<long[]> programmes() {
        long start = now() / 3600 * 3600 - 86400;
        List<long[]> out = new ArrayList<>();
        for (int i = 0; i < 72; i++) out.add(new long[]{start + i * 3600L, start + (i + 1) * 3600L});
        return out;
    }

    static String title(String[] ch, long start) {
        return ch[2] + " at " + fmt("HH:mm", start);
    }

    static String desc(String[] ch, long[] pr) {
        return "Programme on " + ch[2] + " from " + fmt("HH:mm", pr[0]) + " to " + fmt("HH:mm", pr[1]) + " UTC.";
    }

    static Map<String, Object> listing(String[] ch, long[] pr, boolean withArchive) {
        Base64.Encoder b64 = Base64.getEncoder();
        int days = Integer.parseInt(ch[4]);
        Map<String, Object> m = map("id", ch[0] + pr[0], "epg_id", ch[0], "title", b64.encodeToString(title(ch, pr[0]).getBytes(StandardCharsets.UTF_8)),
                "lang", "en", "start", fmt("yyyy-MM-dd HH:mm:ss", pr[0]), "end", fmt("yyyy-MM-dd HH:mm:ss", pr[1]),
                "description", b64.encodeToString(desc(ch, pr).getBytes(StandardCharsets.UTF_8)), "channel_id", ch[3],
                "start_timestamp", String.valueOf(pr[0]), "stop_timestamp", String.valueOf(pr[1]), "stream_id", ch[0]);
        if (withArchive) {
            m.put("now_playing", pr[0] <= now() && now() < pr[1] ? 1 : 0);
            m.put("has_archive", days > 0 && pr[1] <= now() && pr[0] >= now() - days * 86400L ? 1 : 0);
        }
        return m;
    }

    static String fmt(String pattern, long seconds) {
        SimpleDateFormat f = new SimpleDateFormat(pattern, java.util.Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(seconds * 1000));
    }

    static String xml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static Reply xmltv(Req q, boolean gzip) throws Exception {
        StringBuilder x = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<tv generator-info-name=\"stand-in panel\">\n");
        for (String[] ch : LIVE)
            x.append("<channel id=\"").append(ch[3]).append("\"><display-name>").append(xml(ch[2]))
                    .append("</display-name><icon src=\"").append(icon(q, "live", ch[0])).append("\"/></channel>\n");
        for (String[] ch : LIVE)
            for (long[] pr : programmes())
                x.append("<programme start=\"").append(fmt("yyyyMMddHHmmss", pr[0])).append(" +0000\" stop=\"")
                        .append(fmt("yyyyMMddHHmmss", pr[1])).append(" +0000\" channel=\"").append(ch[3]).append("\"><title lang=\"en\">")
                        .append(xml(title(ch, pr[0]))).append("</title><desc lang=\"en\">").append(xml(desc(ch, pr))).append("</desc></programme>\n");
        byte[] body = x.append("</tv>\n").toString().getBytes(StandardCharsets.UTF_8);
        if (!gzip) return new Reply(200, "application/xml; charset=utf-8", body);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream z = new GZIPOutputStream(out)) {
            z.write(body);
        }
        return new Reply(200, "application/gzip", out.toByteArray());
    }

    // ---- M3U (get.php?username&password&type=m3u_plus) ----

    private Reply m3u(Req q) {
        Line l = auth(q.p("username"), q.p("password"));
        if (l == null || !l.status().equals("Active")) return Reply.text(401, "text/plain", "");
        String ext = q.p("output") == null ? "ts" : q.p("output");
        StringBuilder m = new StringBuilder("#EXTM3U url-tvg=\"" + q.base() + "/xmltv.php?username=" + l.username + "&password=" + l.password + "\"\n");
        for (String[] c : LIVE)
            entry(m, c[3], c[2], icon(q, "live", c[0]), category(c[1]), streamUrl(q, "live", l, c[0], ext));
        for (String[] v : VOD)
            entry(m, "", v[2] + " (" + v[3] + ")", icon(q, "movie", v[0]), category(v[1]), streamUrl(q, "movie", l, v[0], v[4]));
        for (String[] v : SERIES)
            for (int s = 1; s <= Integer.parseInt(v[4]); s++)
                for (int e = 1; e <= Integer.parseInt(v[5]); e++)
                    entry(m, "", v[2] + " S0" + s + " E0" + e, icon(q, "series", v[0]), v[2], streamUrl(q, "series", l, v[0] + s + e, "mp4"));
        return Reply.text(200, "audio/x-mpegurl", m.toString());
    }

    private static void entry(StringBuilder m, String id, String name, String logo, String group, String url) {
        m.append("#EXTINF:-1 tvg-id=\"").append(id).append("\" tvg-name=\"").append(name).append("\" tvg-logo=\"").append(logo)
                .append("\" group-title=\"").append(group).append("\",").append(name).append('\n').append(url).append('\n');
    }

    // ---- streams: the line must be active; .m3u8 gives a one-segment playlist, anything else the clip (movies and episodes seekable) ----

    private Reply stream(Req q, String user, String pass, String file, String ext) {
        Line l = auth(user, pass);
        if (l == null) return Reply.text(401, "text/plain", "");
        if (!l.status().equals("Active")) return Reply.text(403, "text/plain", "");
        if (file == null || !file.matches("\\d+(\\.\\w+)?")) return Reply.text(404, "text/plain", "");
        if (file.endsWith(".m3u8"))
            return Reply.text(200, "application/vnd.apple.mpegurl", "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n"
                    + "#EXT-X-MEDIA-SEQUENCE:0\n#EXTINF:1.045,\n" + q.path.replaceFirst("[^/]*$", "") + file.replace(".m3u8", ".ts")
                    + "\n#EXT-X-ENDLIST\n");
        if (!q.seg[0].matches("movie|series")) return new Reply(200, "video/mp2t", clip()).header("Accept-Ranges", "none");
        // Movies and episodes: five seconds of the clip, in whole or from a byte range (bytes=a- or a-b) as a player seeks
        byte[] clip = clip(192);
        java.util.regex.Matcher range = java.util.regex.Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(q.headers.getOrDefault("range", ""));
        if (!range.matches()) return new Reply(200, "video/mp2t", clip).header("Accept-Ranges", "bytes");
        int from = Integer.parseInt(range.group(1)), to = range.group(2).isEmpty() ? clip.length - 1 : Math.min(clip.length - 1, Integer.parseInt(range.group(2)));
        if (from > to) return new Reply(416, "video/mp2t", new byte[0]).header("Content-Range", "bytes */" + clip.length);
        return new Reply(206, "video/mp2t", java.util.Arrays.copyOfRange(clip, from, to + 1)).header("Accept-Ranges", "bytes")
                .header("Content-Range", "bytes " + from + "-" + to + "/" + clip.length);
    }

    private static final Map<Integer, byte[]> clips = new ConcurrentHashMap<>();

    /** About one second of the clip (40 frames), as live channels, catch-up and recordings serve it. */
    static byte[] clip() {
        return clip(40);
    }

    /**
     * Silent MPEG-1 Layer III audio (mono, 128 kbit/s, 44.1 kHz: 26 ms a frame) in an MPEG transport stream, one PES
     * with its PTS a frame; the first packet of each carries the PCR, so a player reads the duration from the first
     * and the last PCR and seeks by them.
     */
    static byte[] clip(int frames) {
        return clips.computeIfAbsent(frames, Panel::buildClip);
    }

    private static byte[] buildClip(int frames) {
        byte[] frame = new byte[417];
        frame[0] = (byte) 0xFF; frame[1] = (byte) 0xFB; frame[2] = (byte) 0x90; frame[3] = (byte) 0xC4;
        ByteArrayOutputStream ts = new ByteArrayOutputStream();
        ts.writeBytes(section(0, new byte[]{0x00, (byte) 0xB0, 13, 0, 1, (byte) 0xC1, 0, 0, 0, 1, (byte) 0xF0, 0x00}));
        ts.writeBytes(section(0x1000, new byte[]{0x02, (byte) 0xB0, 18, 0, 1, (byte) 0xC1, 0, 0, (byte) 0xE1, 0x00, (byte) 0xF0, 0,
                0x03, (byte) 0xE1, 0x00, (byte) 0xF0, 0}));
        int cc = 0;
        for (int f = 0; f < frames; f++) {
            long pcr = f * 1152L * 90000 / 44100, pts = 9000 + pcr;
            int length = frame.length + 8;
            ByteArrayOutputStream pes = new ByteArrayOutputStream();
            pes.writeBytes(new byte[]{0, 0, 1, (byte) 0xC0, (byte) (length >> 8), (byte) length, (byte) 0x80, (byte) 0x80, 5,
                    (byte) (0x21 | ((pts >> 29) & 0x0E)), (byte) (pts >> 22), (byte) (((pts >> 14) & 0xFE) | 1), (byte) (pts >> 7), (byte) ((pts << 1) | 1)});
            pes.writeBytes(frame);
            byte[] data = pes.toByteArray();
            for (int pos = 0; pos < data.length; cc++) {
                boolean first = pos == 0;
                byte[] adaptation = first ? new byte[]{7, 0x10, (byte) (pcr >> 25), (byte) (pcr >> 17), (byte) (pcr >> 9), (byte) (pcr >> 1),
                        (byte) ((pcr << 7) | 0x7E), 0} : new byte[0];
                int room = 184 - adaptation.length, n = Math.min(room, data.length - pos);
                if (n < room) {
                    int fill = room - n;
                    byte[] a = new byte[adaptation.length + fill];
                    System.arraycopy(adaptation, 0, a, 0, adaptation.length);
                    if (adaptation.length == 0) {
                        a[0] = (byte) (fill - 1);
                        if (fill > 1) a[1] = 0;
                        for (int i = 2; i < fill; i++) a[i] = (byte) 0xFF;
                    } else {
                        a[0] = (byte) (a.length - 1);
                        for (int i = adaptation.length; i < a.length; i++) a[i] = (byte) 0xFF;
                    }
                    adaptation = a;
                }
                ts.writeBytes(new byte[]{0x47, (byte) ((first ? 0x40 : 0) | 0x01), 0x00, (byte) ((adaptation.length > 0 ? 0x30 : 0x10) | (cc & 0x0F))});
                ts.writeBytes(adaptation);
                ts.write(data, pos, n);
                pos += n;
            }
        }
        return ts.toByteArray();
    }

    /** One PSI section (PAT or PMT) with its MPEG-2 CRC, in one transport packet. */
    private static byte[] section(int pid, byte[] body) {
        byte[] p = new byte[188];
        java.util.Arrays.fill(p, (byte) 0xFF);
        p[0] = 0x47; p[1] = (byte) (0x40 | (pid >> 8)); p[2] = (byte) pid; p[3] = 0x10; p[4] = 0;
        System.arraycopy(body, 0, p, 5, body.length);
        int crc = 0xFFFFFFFF;
        for (byte b : body) {
            crc ^= (b & 0xFF) << 24;
            for (int i = 0; i < 8; i++) crc = crc < 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
        }
        for (int i = 0; i < 4; i++) p[5 + body.length + i] = (byte) (crc >>> (24 - 8 * i));
        return p;
    }

    // ---- OneStream-style b2c API: /play/b2c/v1/{auth|user-info|categories/t|content/t[/id]|xml-epg}?token= ----

    private Reply b2c(Req q, String[] s) throws Exception {
        if (s[0].equals("auth")) {
            Line l = auth(q.p("username"), q.p("password"));
            if (l == null) return Reply.json(401, map("errors", map("message", "Invalid credentials")));
            if (!l.status().equals("Active")) return Reply.json(401, map("errors", map("message",
                    l.status().equals("Expired") ? "Line is expired" : "Line is " + l.status().toLowerCase())));
            String token = "os-" + UUID.randomUUID();
            b2cTokens.put(token, l.username);
            return Reply.json(map("auth_token", token));
        }
        String user = q.p("token") == null ? null : b2cTokens.get(q.p("token"));
        Line l = user == null ? null : lines.get(user);
        if (l == null || !l.status().equals("Active")) return Reply.json(401, map("errors", map("message", "Invalid token")));
        String type = s.length > 1 ? s[1] : "";
        String[][] table = type.matches("live|channels?") ? LIVE : type.matches("movies?|vod") ? VOD : type.matches("series|shows?") ? SERIES : null;
        switch (s[0]) {
            case "user-info": {
                Map<String, Object> info = userInfo(l);
                info.put("expire_at", fmt("yyyy-MM-dd HH:mm:ss", l.expires));
                info.put("created_at", fmt("yyyy-MM-dd HH:mm:ss", l.created));
                return Reply.json(map("user_info", info, "server_info", serverInfo(q)));
            }
            case "xml-epg": return xmltv(q, false);
            case "categories":
                return table == null ? null : Reply.json(map("content", categories(table == LIVE ? "live" : table == VOD ? "vod" : "series")));
            case "content": {
                if (table == null) return null;
                if (s.length > 2) {
                    String[] row = find(table, s[2]);
                    if (row == null) return Reply.json(404, map("errors", map("message", "Not found")));
                    return Reply.json(table == VOD ? vodInfo(row, q, l, true) : table == SERIES ? seriesInfo(row, q, l, true)
                            : b2cItem(table, row, 1, q));
                }
                String search = q.p("search");
                int page = q.p("page") == null ? 1 : Integer.parseInt(q.p("page")), per = q.p("per_page") == null ? 100 : Integer.parseInt(q.p("per_page"));
                List<Object> all = new ArrayList<>();
                for (int i = 0; i < table.length; i++)
                    if (search == null || (table[i][2] + " A. Actor B. Actor").toLowerCase().contains(search.toLowerCase()))
                        all.add(b2cItem(table, table[i], i + 1, q));
                List<Object> content = all.subList(Math.min(all.size(), (page - 1) * per), Math.min(all.size(), page * per));
                return Reply.json(map("content", content, "page", page, "per_page", per, "total", all.size()));
            }
            default: return null;
        }
    }

    private Map<String, Object> b2cItem(String[][] table, String[] row, int num, Req q) {
        Map<String, Object> m = table == LIVE ? live(row, num, q) : table == VOD ? vod(row, num, q) : series(row, num, q);
        m.put("categories", List.of(row[1]));
        return m;
    }

    // ---- code login: app_api_endpoint + code ----

    private Reply codeLogin(Req q, String code) {
        Map<String, Object> reply = codeReply(code);
        return reply == null ? Reply.json(404, map("message", "Invalid code")) : Reply.json(reply);
    }

    /** The line a login code opens, with the server of each content kind; null for an unknown code. */
    Map<String, Object> codeReply(String code) {
        Line l = codes.containsKey(code) ? lines.get(codes.get(code)) : null;
        if (l == null) return null;
        Map<String, Object> info = userInfo(l);
        info.put("token", "code-" + code);
        String base = "http://panel.example", epg = base + "/xmltv.php?username=" + l.username + "&password=" + l.password;
        Map<String, Object> server = new LinkedHashMap<>();
        for (String k : new String[]{"livetv", "movie", "show", "247"})
            server.put(k, map("url", base, "username", l.username, "password", l.password, "type", "XSTREAM", "epgurl", epg));
        return map("user_info", info, "server_info", server);
    }
}
