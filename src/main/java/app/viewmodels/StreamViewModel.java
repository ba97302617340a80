/*
 * Loads stream catalogues and M3U data from the SDK and publishes them through LiveData. LIVE, VOD
 * and SERIES loads share one LiveData and one request counter. Each load takes a new counter value
 * and captures it, and its callbacks publish only if no later load has started since. M3U loading
 * is separate and has no such guard.
 */
package app.viewmodels;

import androidx.lifecycle.LiveData;

import com.dorvobex.purplesdk.sdkcore.PurpleSDK;
import com.dorvobex.purplesdk.sdkmodels.PSError;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

import androidx.lifecycle.MutableLiveData;

import androidx.annotation.NonNull;

import app.dashboard.BaseViewModel;

public final class StreamViewModel extends BaseViewModel {

    /**
     * Shared target for every stream type; it holds either a catalogue response or an error.
     */
    @NonNull
    public final MutableLiveData<Object> streamData = new MutableLiveData<>();
    @NonNull
    public final LiveData<Object> streamDataLiveData = streamData;
    /**
     * Holds the latest M3U response or error from fetchM3uData.
     */
    @NonNull
    public final MutableLiveData<Object> m3uData = new MutableLiveData<>();
    @NonNull
    public final LiveData<Object> m3uDataLiveData = m3uData;
    /**
     * Increases by one on every loadStreamsByType call; callbacks compare their captured copy
     * against it to detect newer requests.
     */
    private int streamRequestId;

    /**
     * Overlapping calls are not guarded, so each one publishes and whichever reply arrives last
     * wins.
     */
    public void fetchM3uData() {
        PurpleSDK.Companion.fetchM3UData()
                .onResponse(res -> {
                    m3uData.setValue(res);
                    return null;
                })
                .onError(it -> {
                    m3uData.setValue(it);
                    return null;
                })
                .execute();
    }

    public void loadStreamsByType(@NonNull
                                  PSStreamType streamType) {
        // LIVE, VOD and SERIES all publish to the one streamData; only the latest request's
        // outcome is published.
        final int requestId = ++streamRequestId;
        // Example: a LIVE call gets id 1, then a VOD call gets id 2; when the LIVE reply arrives,
        // 1 != 2, so it is dropped.
        switch (streamType) {
            case LIVE:
                PurpleSDK.Companion.fetchLiveTv()
                        .onResponse(it -> {
                            if (requestId == streamRequestId) streamData.setValue(it);
                            return null;
                        })
                        .onError(it -> {
                            if (requestId == streamRequestId) streamData.setValue(it);
                            return null;
                        })
                        .execute();
                break;

            case VOD:
                PurpleSDK.Companion.fetchVod()
                        .onResponse(it -> {
                            if (requestId == streamRequestId) streamData.setValue(it);
                            return null;
                        })
                        .onError(it -> {
                            if (requestId == streamRequestId) streamData.setValue(it);
                            return null;
                        })
                        .execute();
                break;

            case SERIES:
                PurpleSDK.Companion.fetchSeries()
                        .onResponse(it -> {
                            if (requestId == streamRequestId) streamData.setValue(it);
                            return null;
                        })
                        .onError(it -> {
                            if (requestId == streamRequestId) streamData.setValue(it);
                            return null;
                        })
                        .execute();
                break;

            // The counter has already been incremented, so any earlier request still in flight is
            // discarded as well.
            default:
                // Unsupported stream types are reported as an error
                streamData.setValue(new PSError());
        }
    }

    @NonNull
    public LiveData<Object> getStreamDataLiveData() {
        return streamDataLiveData;
    }

    @NonNull
    public LiveData<Object> getM3uDataLiveData() {
        return m3uDataLiveData;
    }

}
