/*
 * Chooses the host for a stream category from a connection's per-category DNS fields, falling back
 * to its domain URL. It can also move one URL onto another URL's scheme and authority.
 * StreamUrlBuilder calls baseUrl for every URL that is not built from code-login data.
 */
package app.config;

import android.net.Uri;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class ServerUrls {
     public static String baseUrl(ConnectionInfoModel connection, PSStreamType streamType) {
        Intrinsics.checkNotNullParameter(streamType, "streamType");
        // A null connection gives null, and no DNS field is read.
        if (connection == null) return null;

        String rawUrl = null;
        // A stream type with no case here leaves rawUrl null, so it takes the domain URL below.
        switch (streamType) {
            case LIVE:
                rawUrl = connection.getLiveDns();
                break;
            case EPG:
                rawUrl = connection.getEpgDns();
                break;
            case VOD:
                rawUrl = connection.getMovieDns();
                break;
            case SERIES:
                rawUrl = connection.getSeriesDns();
                break;
            case CATCHUP:
                rawUrl = connection.getCatchupDns();
                break;
            case _247:
                rawUrl = connection.getSportGuideDns();
                break;
            default:
                rawUrl = null;
        }

        // A blank value counts as missing: a LIVE request whose live DNS is "  " returns
        // getDomainUrl(), which is passed on without any check.
        if (rawUrl == null || StringsKt.isBlank(rawUrl)) {
            rawUrl = connection.getDomainUrl();
        }

        return rawUrl;
    }

    public static String applySchemeOf(String sourceUrl, String target) {
        if (sourceUrl == null) return null;
        if (StringsKt.isBlank(sourceUrl)) return sourceUrl;
        if (target == null || StringsKt.isBlank(target)) return sourceUrl;

        try {
            Uri sourceUri = Uri.parse(sourceUrl);
            Uri authorityUri = Uri.parse(target);

            if (!sourceUri.isAbsolute() || !authorityUri.isAbsolute()) {
                return sourceUrl;
            }

            Uri updatedUri = sourceUri
                .buildUpon()
                .scheme(authorityUri.getScheme())
                .encodedAuthority(authorityUri.getEncodedAuthority())
                .build();

            String newUrl = updatedUri.toString();

            return newUrl;

        } catch (Exception e) {
            return sourceUrl;
        }
    }
}
