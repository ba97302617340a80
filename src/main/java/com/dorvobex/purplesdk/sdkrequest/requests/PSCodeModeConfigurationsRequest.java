/*
 * Turns the app mode string from the session configuration into a PSCodeModeConfigurations holding
 * flags for the login screen. The session is fetched lazily on first use, and each init call
 * builds a new result object. Matching modes set their own flags and return at once, while any
 * other string falls through to the universal flag. The OneStream and both Xstream spellings copy
 * server selection and multi-profile from the configuration, whereas M3U turns both off.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import com.dorvobex.purplesdk.sdkmodels.ConfigModel;
import com.dorvobex.purplesdk.sdknums.PSCodeModeConfigurations;

import org.jetbrains.annotations.NotNull;

import org.koin.core.component.KoinComponent;

import app.config.AppSession;

import org.koin.core.Koin;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PSCodeModeConfigurationsRequest implements KoinComponent {

    /**
     * The AppSession is obtained on the first call to getPsData and reused after that.
     */
    private final @NotNull Lazy psData$delegate = LazyKt.lazy(new PsDataInitializer(this));

    private final AppSession getPsData() {
        return (AppSession) psData$delegate.getValue();
    }


    @NotNull
    public final PSCodeModeConfigurations init() {
        // init assumes the session already holds a configuration whose app_mode is set.
        ConfigModel configurations = getPsData().config;
        PSCodeModeConfigurations pSCodeModeConfigurations = new PSCodeModeConfigurations();
        String str = configurations.getApp_mode();
        switch (str) {
            // For M3U, playlist naming and DNS selection are forced off whatever the configuration
            // says.
            case "M3U":
                pSCodeModeConfigurations.setPlaylistName(false);
                pSCodeModeConfigurations.setDnsSelection(false);
                return pSCodeModeConfigurations;
            case "MacKey":
                pSCodeModeConfigurations.setMacKey(true);
                return pSCodeModeConfigurations;
            // The OneStream and Xstream-style modes take DNS selection from server_selection and
            // playlist naming from multi_profile.
            case "OneStream":
                pSCodeModeConfigurations.setDnsSelection(configurations.getServer_selection());
                pSCodeModeConfigurations.setPlaylistName(configurations.getMulti_profile());
                return pSCodeModeConfigurations;
            case "Xsream":
                pSCodeModeConfigurations.setDnsSelection(configurations.getServer_selection());
                pSCodeModeConfigurations.setPlaylistName(configurations.getMulti_profile());
                return pSCodeModeConfigurations;
            case "Xstream":
                pSCodeModeConfigurations.setDnsSelection(configurations.getServer_selection());
                pSCodeModeConfigurations.setPlaylistName(configurations.getMulti_profile());
                return pSCodeModeConfigurations;
            case "CodeLogin":
                pSCodeModeConfigurations.setLoginCode(true);
                return pSCodeModeConfigurations;
            case "Activate":
                pSCodeModeConfigurations.setActivateDevice(true);
                return pSCodeModeConfigurations;
            default:
                break;
        }
        // Only reached when no case matched. The match is case-sensitive, so for example "m3u" or
        // "Portal" gets only the universal flag set.
        pSCodeModeConfigurations.setUniversal(true);
        return pSCodeModeConfigurations;
    }

    @NotNull
    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
