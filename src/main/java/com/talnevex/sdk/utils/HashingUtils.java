/*
 * Computes an HMAC-SHA256 digest of a string under a key and shortens it to a hex tag. The class
 * holds no state and is reached through INSTANCE. Each call builds its own Mac, so calls do not
 * share cryptographic state.
 */
package com.talnevex.sdk.utils;

import java.nio.charset.Charset;
import java.util.Objects;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HashingUtils {

    @NotNull
    public static final HashingUtils INSTANCE = new HashingUtils();

    private HashingUtils() {}

    /**
     * Computes HMAC-SHA256 of the given data with the specified key.
     * Returns lowercase hex string, or null on failure.
     */
    @Nullable
    public final String hmacSha256(@NotNull String data, @NotNull String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            // Both key and data are encoded as UTF-8, so the same text gives the same bytes
            // whatever the platform's default charset.
            byte[] keyBytes = key.getBytes(Charset.forName("UTF-8"));
            SecretKeySpec secretKeySpec = new SecretKeySpec(
                    Objects.requireNonNull(keyBytes),
                    "HmacSHA256"
            );
            mac.init(secretKeySpec);
            byte[] hashBytes = mac.doFinal(data.getBytes(Charset.forName("UTF-8")));
            // Only the first 16 of the 32 digest bytes are kept, each printed as two lowercase hex
            // digits, giving 32 characters; for example, byte -1 becomes "ff" and byte 10 becomes
            // "0a".
            return CollectionsKt.joinToString(
                    kotlin.collections.ArraysKt.take(hashBytes, 16),
                    "",
                    "",
                    "",
                    -1,
                    "...",
                    (Function1<Byte, CharSequence>) b -> String.format("%02x", b)
            );
        } catch (Exception e) {
            // Any exception, such as an unavailable algorithm, is logged and turned into null, so
            // callers must handle a null result.
            Logger.Companion.e("HashingUtils",
                    "Failed to compute HMAC-SHA256: " + e.getMessage()
            );
            return null;
        }
    }
}
