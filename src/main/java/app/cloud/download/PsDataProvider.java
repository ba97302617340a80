/*
 * Zero-argument function that returns CloudRecordingDownloadManager's getPSData result afresh on
 * every invoke; it holds no state, so it is shared as one static INSTANCE.
 */
package app.cloud.download;

import com.dorvobex.purplesdk.sdkcore.manager.CloudRecordingDownloadManager;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PsDataProvider extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return CloudRecordingDownloadManager.INSTANCE.getPSData();
    }

    public PsDataProvider() {
        super(0);
    }

    public static final PsDataProvider INSTANCE = new PsDataProvider();
}
