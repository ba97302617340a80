package com.talnevex.sdk.telemetry;

import org.jetbrains.annotations.NotNull;

public final class TelemetryManagerKt {
    /**
     * Generates a unique session ID based on the API token.
     * Format: first 4 chars of token (or "xxxx" for short tokens) + timestamp
     *
     * @param token The API token
     * @return A session ID string
     */
    @NotNull
    public static String generateSessionId(@NotNull String token) {
        // Token "abcdef" at 12345 ms gives "abcd12345"; a token of four chars or fewer, such as
        // "abcd", gives "xxxx12345".
        return (token.length() > 4 ? token.substring(0, 4) : "xxxx") + System.currentTimeMillis();
    }

    /**
     * Creates a TelemetryConfig from an API token.
     *
     * @param token The API token
     * @return A TelemetryConfig with default SDK settings
     */
    @NotNull
    public static TelemetryConfig makeTelemetryConfig(@NotNull String token) {
        // Each call starts a new session ID from the current time, even for the same token.
        return new TelemetryConfig(
                token,
                "massivesdk",
                "1.7.0",
                generateSessionId(token),
                "android"
        );
    }
}
