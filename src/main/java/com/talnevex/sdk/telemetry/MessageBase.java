package com.talnevex.sdk.telemetry;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Base telemetry message structure.
 *
 * Messages have the following structure:
 * - type: Message category (e.g., "Info")
 * - name: Message identifier (e.g., "SysInfo")
 * - data: Key-value pairs containing the actual data
 *
 * @param type Message type/category
 * @param name Message name/identifier
 * @param data Message payload
 */
public class MessageBase {

    @NotNull
    private final String type;

    @NotNull
    private final String name;

    @NotNull
    private final Map<String, Object> data;

    @SuppressWarnings("unchecked")
    public MessageBase(@NotNull String type, @NotNull String name, @NotNull Map<String, ? extends Object> data) {
        this.type = type;
        this.name = name;
        // The cast keeps the caller's map instance without copying, so later changes to that map
        // show through getData.
        this.data = (Map<String, Object>) data;
    }

    @NotNull
    public String getType() {
        return type;
    }

    @NotNull
    public String getName() {
        return name;
    }

    @NotNull
    public Map<String, Object> getData() {
        return data;
    }
}
