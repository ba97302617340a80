package com.talnevex.sdk.telemetry;

import com.talnevex.sdk.system.SystemInfo;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

/**
 * System info telemetry message.
 *
 * Creates a message with system information as the payload.
 *
 * @property type "Info"
 * @property name "SysInfo"
 * @property data System information including client ID
 */
public final class SystemInfoMessage extends MessageBase {

    public SystemInfoMessage(@NotNull String clientId, @NotNull SystemInfo systemInfo) {
        // plus builds a new map; a clientId key already present in systemInfo.toMap() is replaced
        // by this one.
        super("Info",
                "SysInfo",
                MapsKt.plus(systemInfo.toMap(), new Pair<>("clientId", clientId))
        );
    }
}
