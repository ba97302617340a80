package app.http;

import app.api.ConfigModel2;
import app.api.PrimaryModel;

import com.dorvobex.purplesdk.sdkretrofit.UserAgentProvider;

import kotlin.jvm.functions.Function0;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the SDK's Retrofit services. Every request carries the SDK's user agent and, where the
 * service has one, the bearer token stored at the time of the request. The services take whole URLs
 * (@Url) or paths their client rewrites, so the builder's base URL is only a placeholder.
 */
public final class ServiceFactory {
    static final String PLACEHOLDER_BASE_URL = "http://localhost/";

    private ServiceFactory() {
    }

    /** The playlist-server and metadata calls, sent without a token. */
    public static ConfigModel2 createService(UserAgentProvider userAgentProvider) {
        return build(client(userAgentProvider, null).build(), ConfigModel2.class);
    }

    /** The QR-login service, sent without a token. */
    public static PrimaryModel createPrimaryService(UserAgentProvider userAgentProvider) {
        return build(client(userAgentProvider, null).build(), PrimaryModel.class);
    }

    static OkHttpClient.Builder client(UserAgentProvider userAgentProvider, Function0<String> token) {
        return new OkHttpClient.Builder().addInterceptor(chain -> {
            Request.Builder request = chain.request().newBuilder().header("User-Agent", userAgentProvider.getUserAgentCode());
            String bearer = token != null ? token.invoke() : null;
            if (bearer != null && !bearer.isEmpty()) {
                request.header("Authorization", "Bearer " + bearer);
            }
            return chain.proceed(request.build());
        });
    }

    static <T> T build(OkHttpClient client, Class<T> service) {
        return new Retrofit.Builder().baseUrl(PLACEHOLDER_BASE_URL).client(client)
                .addConverterFactory(GsonConverterFactory.create()).build().create(service);
    }
}
