/*
 * Builds playback URLs for live, movie, series, 24/7 and catch-up streams from the connection of
 * an AppSession that Koin supplies on first use. Each builder tries up to three credential sources
 * in order. The first is code-login JSON, parsed with Gson into a URL, username and password per
 * category. The second is a ONESTREAM login or playlist type, which prefers a ready-made link from
 * the media's playing list. The third is the connection's own username and password on the host
 * that ServerUrls.baseUrl picks. Stream URLs take the form base/typeName/user/pass/id.extension;
 * catch-up URLs use either a timeshift.php query or a /timeshift/ path.
 */
package app.config;

import android.net.Uri;
import app.api.endpoints.StringUtils;
import app.api.endpoints.TimeStamps;
import com.google.gson.Gson;
import com.dorvobex.purplesdk.sdkmodels.CatchupShowModel;
import com.dorvobex.purplesdk.sdkmodels.Episodes;
import com.dorvobex.purplesdk.sdkmodels.MediaInfoModel;
import com.dorvobex.purplesdk.sdkmodels.OSLinkMovieSeriesModel;
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription;
import com.dorvobex.purplesdk.sdkmodels.mode_code.ModelServerInfo;
import com.dorvobex.purplesdk.sdkmodels.mode_code.ServerInfo;
import com.dorvobex.purplesdk.sdkmodels.models.LiveChannelForSc;
import com.dorvobex.purplesdk.sdknums.PSLoginType;
import com.dorvobex.purplesdk.sdknums.PSPlaylistType;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

/**
 * Implements KoinComponent only to reach Koin through getKoin; its only state is the lazy session
 * below.
 */
public final class StreamUrlBuilder implements KoinComponent {

    /**
     * SessionResolver runs on the first session() call. Kotlin's default synchronized lazy then
     * hands the same AppSession to every later call and thread, so this builder keeps reading that
     * object's fields rather than PSPrefs.
     */
    public final Lazy sessionLazy = LazyKt.lazy(new SessionResolver(this));

    public final AppSession session() {
        // The cast holds because SessionResolver asks Koin for the AppSession class.
        return (AppSession) sessionLazy.getValue();
    }

    /**
     * Builds a playable stream URL.
     *
     * @param builder   builder that resolves the URL
     * @param type      stream type (LIVE, VOD, SERIES, etc.)
     * @param id        media id or raw url
     * @param extension container (ts, m3u8, mp4, etc.)
     */
    public static String buildStreamUrl (
        StreamUrlBuilder builder,
        PSStreamType type,
        String id,
        String extension
    ) {
        // No episode links are passed, so a ONESTREAM series never uses a playing link here and
        // needs a non-blank extension to get a URL.
        return builder.streamUrl(type, id, extension, null);
    }

    public static String buildStreamUrlWithModel (
        StreamUrlBuilder builder,
        PSStreamType type,
        String id,
        String extension,
        MediaInfoModel model
    ) {
        // No episode links are passed: under ONESTREAM a movie can use the model's first playing
        // link, but a series falls back to the built URL.
        return builder.mediaStreamUrl(type, id, extension, model, null);

    }

    /**
     * Builds a catch-up URL for a recorded show. isOldCatchup picks the timeshift.php query form
     * over the /timeshift/ path form, and the result is null when the start cannot be formatted.
     */
    public final String catchupUrl(CatchupShowModel catchup,boolean isOldCatchup) {
        Intrinsics.checkNotNullParameter(catchup, "catchup");
        // The timestamp difference is divided by 60, so a stop 3600 after the start gives duration
        // 60. Integer division drops any remainder: a gap of 3599 gives 59.
        long duration = (catchup.getStop_timestamp() - catchup.getStart_timestamp()) / 60;
        String start = TimeStamps.formatStart(catchup.getStart());
        // A start that TimeStamps cannot format ends the call with null before the session is
        // touched.
        if (start == null) return null;
        if (isOldCatchup){
            if (session().isCodeLogin()){
                // Code login takes the host and credentials from the livetv entry of the parsed
                // server info, not from the connection, and the JSON is parsed again on every
                // call.
                ModelServerInfo serverInfo = new Gson().fromJson(session().getConnection().getCodeLoginData(), ModelServerInfo.class);
                // Old form:
                // livetvUrl/streaming/timeshift.php?username=u&password=p&stream=id&start=s&duration=d.
                // Uri.encode escapes u and p so that reserved characters stay inside their query
                // values.
                return serverInfo.getServerInfo().getLivetv().getUrl()
                       + "/streaming/timeshift.php?username="
                       + Uri.encode(serverInfo.getServerInfo().getLivetv().getUsername())
                       + "&password="
                       + Uri.encode(serverInfo.getServerInfo().getLivetv().getPassword())
                       + "&stream="
                       + catchup.getStream_id()
                       + "&start="
                       + start
                       + "&duration="
                       + duration;
            }

            // Without code login, the host comes from the catch-up DNS, with the domain URL as
            // fallback inside ServerUrls.baseUrl; the credentials come from the connection.
            return ServerUrls.baseUrl(session().getConnection(), 
                PSStreamType.CATCHUP) + "/streaming/timeshift.php?username="
                   + Uri.encode(session().getConnection().getUsername())
                   + "&password="
                   + Uri.encode(session().getConnection().getPassword())
                   + "&stream="
                   + catchup.getStream_id()
                   + "&start="
                   + start
                   + "&duration="
                   + duration;

        } else {
            // Path form under code login: the livetv credentials go straight into path segments,
            // without the Uri.encode used by the query form.
            if (session().isCodeLogin()){
                ModelServerInfo serverInfo = new Gson().fromJson(session().getConnection().getCodeLoginData(), ModelServerInfo.class);
                String username = serverInfo.getServerInfo().getLivetv().getUsername();
                String password = serverInfo.getServerInfo().getLivetv().getPassword();
                String streamId = catchup.getStream_id();
                return serverInfo.getServerInfo().getLivetv()
                       .getUrl()
                       + "/timeshift/"
                       + username
                       + "/"
                       + password
                       + "/"
                       + duration
                       + "/"
                       + start
                       + "/"
                       + streamId
                       + ".ts";
            }
            // Gives base/timeshift/user/pass/duration/start/streamId.ts; for example, duration 60
            // and stream 42 end the URL with /60/, then the formatted start, then /42.ts.
            String baseUrl = ServerUrls.baseUrl(session().getConnection(), PSStreamType.CATCHUP);
            StringBuilder builder = new StringBuilder();
            builder.append(baseUrl);
            builder.append("/timeshift/");
            builder.append(session().getConnection().getUsername());
            builder.append("/");
            builder.append(session().getConnection().getPassword());
            builder.append("/");
            builder.append(duration);
            builder.append("/");
            builder.append(start);
            builder.append("/");
            builder.append(catchup.getStream_id());
            builder.append(".ts");
            return builder.toString();
        }


    }

    /**
     * Same two layouts as catchupUrl, but for a guide entry whose time difference is divided by
     * 60000: an entry spanning 5,400,000 gives duration 90. The stream id comes from the caller,
     * not from the entry.
     */
    public final String epgCatchupUrl(EPGModelDescription epg, String streamId,boolean isOldCatchup) {
        Intrinsics.checkNotNullParameter(epg, "epg");
        // Both epg and streamId must be non-null; checkNotNullParameter throws otherwise.
        Intrinsics.checkNotNullParameter(streamId, "streamId");
        long duration = (epg.getEndTime() - epg.getStartTime()) / 60000;
        // toTimeStamp formats the entry's numeric start time, whereas catchupUrl passes the show's
        // getStart() to formatStart.
        String start = TimeStamps.toTimeStamp(epg.getStartTime());
        if (start == null) return null;
        if (isOldCatchup){
            if (session().isCodeLogin()){
                ModelServerInfo serverInfo = new Gson().fromJson(session().getConnection().getCodeLoginData(), ModelServerInfo.class);
                return serverInfo.getServerInfo().getLivetv().getUrl()
                       + "/streaming/timeshift.php?username="
                       + Uri.encode(serverInfo.getServerInfo().getLivetv().getUsername())
                       + "&password="
                       + Uri.encode(serverInfo.getServerInfo().getLivetv().getPassword())
                       + "&stream="
                       + streamId
                       + "&start="
                       + start
                       + "&duration="
                       + duration;
            }
            // Query form on the catch-up host, with the connection's credentials encoded and the
            // caller's stream id.
            return ServerUrls.baseUrl(session().getConnection(), PSStreamType.CATCHUP) + "/streaming/timeshift.php?username="
                   + Uri.encode(session().getConnection().getUsername())
                   + "&password="
                   + Uri.encode(session().getConnection().getPassword())
                   + "&stream="
                   + streamId
                   + "&start="
                   + start
                   + "&duration="
                   + duration;
        } else {
            // Code login uses the livetv credentials for catch-up here as well, matching
            // catchupUrl.
            if (session().isCodeLogin()){
                ModelServerInfo serverInfo = new Gson().fromJson(session().getConnection().getCodeLoginData(), ModelServerInfo.class);
                String username = serverInfo.getServerInfo().getLivetv().getUsername();
                String password = serverInfo.getServerInfo().getLivetv().getPassword();
                return serverInfo.getServerInfo().getLivetv()
                       .getUrl()
                       + "/timeshift/"
                       + username
                       + "/"
                       + password
                       + "/"
                       + duration
                       + "/"
                       + start
                       + "/"
                       + streamId
                       + ".ts";
            }
            // Same base/timeshift/user/pass/duration/start/id.ts form as catchupUrl, using the
            // caller's streamId.
            String baseUrl = ServerUrls.baseUrl(session().getConnection(), PSStreamType.CATCHUP);
            StringBuilder builder = new StringBuilder();
            builder.append(baseUrl);
            builder.append("/timeshift/");
            builder.append(session().getConnection().getUsername());
            builder.append("/");
            builder.append(session().getConnection().getPassword());
            builder.append("/");
            builder.append(duration);
            builder.append("/");
            builder.append(start);
            builder.append("/");
            builder.append(streamId);
            builder.append(".ts");
            return builder.toString();
        }
    }

    /**
     * Same as epgCatchupUrl, with the stream id read from the live channel entry itself.
     */
    public final String channelCatchupUrl( LiveChannelForSc epg,boolean isOldCatchup) {
        Intrinsics.checkNotNullParameter(epg, "epg");
        long duration = (epg.getEndTime() - epg.getStartTime()) / 60000;
        String start = TimeStamps.toTimeStamp(epg.getStartTime());
        if (start == null) return null;
        if (isOldCatchup){
            if (session().isCodeLogin()){
                ModelServerInfo serverInfo = new Gson().fromJson(session().getConnection().getCodeLoginData(), ModelServerInfo.class);
                return serverInfo.getServerInfo().getLivetv().getUrl()
                       + "/streaming/timeshift.php?username="
                       + Uri.encode(serverInfo.getServerInfo().getLivetv().getUsername())
                       + "&password="
                       + Uri.encode(serverInfo.getServerInfo().getLivetv().getPassword())
                       + "&stream="
                       + epg.getStreamId()
                       + "&start="
                       + start
                       + "&duration="
                       + duration;
            }

            // Query form on the catch-up host, with encoded connection credentials and the
            // channel's stream id.
            return ServerUrls.baseUrl(session().getConnection(), PSStreamType.CATCHUP) + "/streaming/timeshift.php?username="
                   + Uri.encode(session().getConnection().getUsername())
                   + "&password="
                   + Uri.encode(session().getConnection().getPassword())
                   + "&stream="
                   + epg.getStreamId()
                   + "&start="
                   + start
                   + "&duration="
                   + duration;
        } else {
            if (session().isCodeLogin()){
                ModelServerInfo serverInfo = new Gson().fromJson(session().getConnection().getCodeLoginData(), ModelServerInfo.class);
                String username = serverInfo.getServerInfo().getLivetv().getUsername();
                String password = serverInfo.getServerInfo().getLivetv().getPassword();
                String streamId = epg.getStreamId();
                return serverInfo.getServerInfo().getLivetv()
                       .getUrl()
                       + "/timeshift/"
                       + username
                       + "/"
                       + password
                       + "/"
                       + duration
                       + "/"
                       + start
                       + "/"
                       + streamId
                       + ".ts";
            }
            // Path form with the connection's unencoded credentials, mirroring the other two
            // catch-up builders.
            String baseUrl = ServerUrls.baseUrl(session().getConnection(), PSStreamType.CATCHUP);
            StringBuilder builder = new StringBuilder();
            builder.append(baseUrl);
            builder.append("/timeshift/");
            builder.append(session().getConnection().getUsername());
            builder.append("/");
            builder.append(session().getConnection().getPassword());
            builder.append("/");
            builder.append(duration);
            builder.append("/");
            builder.append(start);
            builder.append("/");
            builder.append(epg.getStreamId());
            builder.append(".ts");
            return builder.toString();
        }


    }

    /**
     * Resolves a playable stream URL from one of the three credential sources. Under code login,
     * EPG and CATCHUP types give null, and in every form the extension is appended as given.
     */
    public final String streamUrl(
        PSStreamType streamType,
        String streamId,
        String extension,
        Episodes links
    ) {
        // streamType and streamId must be non-null; links may be null and then simply offers no
        // playing link.
        Intrinsics.checkNotNullParameter(streamType, "streamType");
        Intrinsics.checkNotNullParameter(streamId, "streamId");

        // 1️⃣ Absolute URL shortcut
        if (StringsKt.startsWith(streamId, "http", false)) {
            // The prefix test is case-sensitive, so ids starting with http or https are returned
            // as they are, while one starting with HTTP is not.
            return streamId;
        }

        if (session().isCodeLogin()) {
            // The server info JSON is parsed on each call, and each category below reads its own
            // url, username and password from it.
            ModelServerInfo mServer = new Gson().fromJson(session().getConnection().getCodeLoginData(), ModelServerInfo.class);
            ServerInfo serverInfo = mServer.getServerInfo();
            switch (streamType) {
                case LIVE:
                    // For example, LIVE with id 101 and extension ts gives livetvUrl/ + getNm() +
                    // /user/pass/101.ts.
                    return serverInfo.getLivetv().getUrl()
                           + "/"
                           + streamType.getNm()
                           + "/"
                           + serverInfo.getLivetv().getUsername()
                           + "/"
                           + serverInfo.getLivetv().getPassword()
                           + "/"
                           + streamId
                           + "."
                           + extension;
                case VOD:
                    // Movies use the movie entry's host and credentials, series below use the show
                    // entry.
                    return serverInfo.getMovie().getUrl()
                           + "/"
                           + streamType.getNm()
                           + "/"
                           + serverInfo.getMovie().getUsername()
                           + "/"
                           + serverInfo.getMovie().getPassword()
                           + "/"
                           + streamId
                           + "."
                           + extension;
                case SERIES:
                    return serverInfo.getShow().getUrl()
                           + "/"
                           + streamType.getNm()
                           + "/"
                           + serverInfo.getShow().getUsername()
                           + "/"
                           + serverInfo.getShow().getPassword()
                           + "/"
                           + streamId
                           + "."
                           + extension;
                // 24/7 streams use the jsonMember247 credentials but a fixed /live/ segment in
                // place of the type name.
                case _247:
                    return serverInfo.getJsonMember247().getUrl()
                           + "/live/"
                           + serverInfo.getJsonMember247().getUsername()
                           + "/"
                           + serverInfo.getJsonMember247().getPassword()
                           + "/"
                           + streamId
                           + "."
                           + extension;
                default:
                    // EPG and CATCHUP have no code-login stream form, so they give null.
                    return null;
            }
        }
        // 2️⃣ OneStream handling for SERIES
        if (session().getConnection().getLoginType() == PSLoginType.ONESTREAM ||
            session().getConnection().getPlaylistType() == PSPlaylistType.ONESTREAM) {

            // Computed before the switch so that the series fallback and the shared return below
            // use the same host.
            String baseUrl = ServerUrls.baseUrl(session().getConnection(), streamType);

            // Only SERIES gets special handling; other types break out to the shared return.
            switch (streamType) {
                case SERIES:
                    if (links != null) {
                        ArrayList<OSLinkMovieSeriesModel> playingLinkList =
                            links.getPlayingLinkList();

                        if (playingLinkList != null) {
                            // firstOrNull gives null for an empty list, so an empty playing list,
                            // a null first entry or a null link all reach the built URL.
                            OSLinkMovieSeriesModel linkModel = CollectionsKt.firstOrNull(playingLinkList);

                            if (linkModel != null) {
                                String link = linkModel.getLink();
                                if (link != null) {
                                    return link;
                                }
                            }
                        }
                    }

                    // fallback for OneStream series
                    if (StringUtils.isNullOrBlankOrNullText(extension)) {
                        // With no link found, the built series URL needs an extension, and a null
                        // or blank one gives null.
                        return null;
                    }

                    return baseUrl + "/" +
                           streamType.getNm() + "/" +
                           session().getConnection().getUsername() + "/" +
                           session().getConnection().getPassword() + "/" +
                           streamId + "." + extension;

                default:
                    break;
            }

            // Types other than SERIES under ONESTREAM get the same form as the default path below,
            // without an extension check.
            return baseUrl + "/" +
                   streamType.getNm() + "/" +
                   session().getConnection().getUsername() + "/" +
                   session().getConnection().getPassword() + "/" +
                   streamId + "." + extension;
        }

        // 3️⃣ Default playlist URL
        return ServerUrls.baseUrl(session().getConnection(), streamType) + "/" +
               streamType.getNm() + "/" +
               session().getConnection().getUsername() + "/" +
               session().getConnection().getPassword() + "/" +
               streamId + "." + extension;
    }

    /**
     * For media streams (VOD / SERIES) with metadata.
     */
    public final String mediaStreamUrl(
        PSStreamType streamType,
        String streamId,
        String extension,
        MediaInfoModel movie,
        Episodes links
    ) {

        // Works like streamUrl with two differences: it rejects a blank extension before parsing
        // code-login data, and under ONESTREAM a movie can use the first link from its
        // MediaInfoModel.
        Intrinsics.checkNotNullParameter(streamType, "streamType");
        Intrinsics.checkNotNullParameter(streamId, "streamId");

        // 1️⃣ Absolute URL shortcut
        if (StringsKt.startsWith(streamId, "http", false) ) {
            // The same case-sensitive http prefix shortcut as in streamUrl.
            return streamId;
        }

        if (session().isCodeLogin()){
            if (StringUtils.isNullOrBlankOrNullText(extension)) {
                // Because the extension is checked first, a blank one gives null for every type
                // under code login, before any JSON is parsed.
                return null;
            }
            ModelServerInfo mServer = new Gson().fromJson(session().getConnection().getCodeLoginData(), ModelServerInfo.class);
            ServerInfo serverInfo = mServer.getServerInfo();
            // Same mapping from category to server info entry as streamUrl's code-login switch,
            // including the fixed /live/ segment for _247.
            switch (streamType) {
                case LIVE:
                    return serverInfo.getLivetv().getUrl()
                           + "/"
                           + streamType.getNm()
                           + "/"
                           + serverInfo.getLivetv().getUsername()
                           + "/"
                           + serverInfo.getLivetv().getPassword()
                           + "/"
                           + streamId
                           + "."
                           + extension;
                case VOD:
                    return serverInfo.getMovie().getUrl()
                           + "/"
                           + streamType.getNm()
                           + "/"
                           + serverInfo.getMovie().getUsername()
                           + "/"
                           + serverInfo.getMovie().getPassword()
                           + "/"
                           + streamId
                           + "."
                           + extension;
                case SERIES:
                    return serverInfo.getShow().getUrl()
                           + "/"
                           + streamType.getNm()
                           + "/"
                           + serverInfo.getShow().getUsername()
                           + "/"
                           + serverInfo.getShow().getPassword()
                           + "/"
                           + streamId
                           + "."
                           + extension;
                case _247:
                    return serverInfo.getJsonMember247().getUrl()
                           + "/live/"
                           + serverInfo.getJsonMember247().getUsername()
                           + "/"
                           + serverInfo.getJsonMember247().getPassword()
                           + "/"
                           + streamId
                           + "."
                           + extension;
                default:
                    return null;
            }
        }

        // 2️⃣ OneStream handling (VOD / SERIES)
        if (session().getConnection().getLoginType() == PSLoginType.ONESTREAM ||
            session().getConnection().getPlaylistType() == PSPlaylistType.ONESTREAM) {

            // The host for the requested category, falling back to the domain URL.
            String baseUrl = ServerUrls.baseUrl(session().getConnection(), streamType);

            switch (streamType) {

                case VOD:
                    // A movie takes the first non-null link from its model's playing list;
                    // otherwise it needs a non-blank extension to build a URL.
                    if (movie != null) {
                        ArrayList<OSLinkMovieSeriesModel> codecDataList = movie.getPlayingLinkList();
                        if (codecDataList != null) {
                            OSLinkMovieSeriesModel linkModel = CollectionsKt.firstOrNull(codecDataList);
                            if (linkModel != null) {
                                String link = linkModel.getLink();
                                if (link != null) {
                                    return link;
                                }
                            }
                        }
                    }
                    if (StringUtils.isNullOrBlankOrNullText(extension)) {
                        return null;
                    }
                    return baseUrl + "/" +
                           streamType.getNm() + "/" +
                           session().getConnection().getUsername() + "/" +
                           session().getConnection().getPassword() + "/" +
                           streamId + "." + extension;

                case SERIES:
                    // Series read the episode links passed in, not the movie model, so the
                    // buildStreamUrlWithModel path always reaches the extension check here.
                    if (links != null) {
                        ArrayList<OSLinkMovieSeriesModel> codecDataList =
                            links.getPlayingLinkList();
                        if (codecDataList != null) {
                            OSLinkMovieSeriesModel linkModel = CollectionsKt.firstOrNull(codecDataList);
                            if (linkModel != null) {
                                String link = linkModel.getLink();
                                if (link != null) {
                                    return link;
                                }
                            }
                        }
                    }
                    if (StringUtils.isNullOrBlankOrNullText(extension)) {
                        return null;
                    }
                    return baseUrl + "/" +
                           streamType.getNm() + "/" +
                           session().getConnection().getUsername() + "/" +
                           session().getConnection().getPassword() + "/" +
                           streamId + "." + extension;

                default:
                    // Other types, LIVE included, get the built URL without any extension check.
                    return baseUrl + "/" +
                           streamType.getNm() + "/" +
                           session().getConnection().getUsername() + "/" +
                           session().getConnection().getPassword() + "/" +
                           streamId + "." + extension;
            }

        }

        // 3️⃣ Default playlist URL
        return ServerUrls.baseUrl(session().getConnection(), streamType)
               + "/"
               + streamType.getNm()
               + "/"
               + session().getConnection().getUsername()
               + "/"
               + session().getConnection().getPassword()
               + "/"
               + streamId
               + "."
               + extension;
    }

    @Override
    public final Koin getKoin() {
        // Returns Koin's global instance, so Koin must be started before session() first resolves
        // its value.
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
