package com.dorvobex.purplesdk.sdkcore.manager;

import com.dorvobex.purplesdk.sdkcore.PurpleSDK;
import com.dorvobex.purplesdk.sdkmodels.recording.VerifyReceiptReq;
import com.dorvobex.purplesdk.sdknums.PSRecordingStatus;
import com.dorvobex.purplesdk.sdkrequest.cloudsync.recording.requests.PSRecordingRequest;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * A stateless singleton that hands out recording request builders. Every method checks SDK
 * initialization before building.
 */
public final class RecordingManager {
    @NotNull
    public static final RecordingManager INSTANCE = new RecordingManager();

    private RecordingManager() {
    }

    /**
    * Create a builder for cancelling a scheduled recording.
    *
    * @param recordingId The id of the recording you want to cancel
    * @return A builder for the cancel request
    * */
    @NotNull
    public final PSRecordingRequest.CancelScheduleRecording cancelScheduleRecording(@NotNull String recordingId) {
        Intrinsics.checkNotNullParameter(recordingId, "recordingId");
        // Fails here rather than when the builder runs if the SDK is not initialized.
        PurpleSDK.Companion.ensureInitialization();
        return new PSRecordingRequest.CancelScheduleRecording(recordingId);
    }

    /**
     * Create a builder for scheduling a recording.
     * @return CreateScheduleRecording
     * @see PSRecordingRequest.CreateScheduleRecording for more details.
     */
    @NotNull
    public final PSRecordingRequest.CreateScheduleRecording createScheduleRecording() {
        PurpleSDK.Companion.ensureInitialization();
        return new PSRecordingRequest.CreateScheduleRecording();
    }

    /**
     * Create a builder for deleting a scheduled recording.
     *
     * @param programId The id of the program you want to delete
     * @return A builder for the delete request
     * */
    @NotNull
    public final PSRecordingRequest.DeleteScheduledRecording deleteScheduledRecording(@NotNull String programId) {
        Intrinsics.checkNotNullParameter(programId, "programId");
        // Keyed by program id, not recording id, unlike cancelScheduleRecording.
        PurpleSDK.Companion.ensureInitialization();
        return new PSRecordingRequest.DeleteScheduledRecording(programId);
    }

    /**
    * Create a builder for fetching scheduled recordings.
    *
    * @param page The page number
    * @param recordingLimit The number of recordings to fetch per page
    * @param psRecordingStatus The status of the recordings to fetch
    * @return A builder for the fetch request
    * */
    @NotNull
    public final PSRecordingRequest.FetchScheduledRecording fetchScheduledRecording(int page, int recordingLimit, @NotNull PSRecordingStatus psRecordingStatus) {
        Intrinsics.checkNotNullParameter(psRecordingStatus, "psRecordingStatus");
        PurpleSDK.Companion.ensureInitialization();
        return new PSRecordingRequest.FetchScheduledRecording(page, recordingLimit, psRecordingStatus);
    }

    /**
    * Create a builder for verifying a recording receipt.
    *
    * @param verifyReceiptReq The receipt verification request
    * @return A builder for the verify request
    * */
    @NotNull
    public final PSRecordingRequest.VerifyRecordingReceipt verifyRecordingReceipt(@NotNull VerifyReceiptReq verifyReceiptReq) {
        Intrinsics.checkNotNullParameter(verifyReceiptReq, "verifyReceiptReq");
        // The receipt request goes to the builder unchanged. Only null is rejected here.
        PurpleSDK.Companion.ensureInitialization();
        return new PSRecordingRequest.VerifyRecordingReceipt(verifyReceiptReq);
    }
}
