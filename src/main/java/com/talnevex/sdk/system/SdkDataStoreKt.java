package com.talnevex.sdk.system;

import org.jetbrains.annotations.NotNull;

/**
 * Renaming either constant leaves data saved under the old alias or file unread.
 */
public final class SdkDataStoreKt {

    /** Alias used in the key store */
    @NotNull
    private static final String KEY_STORE_ALIAS = "msv.private";
    /** Name of the settings file */
    @NotNull
    private static final String SETTINGS_FILE_NAME = "settings.ds";
}
