/*
 * Wraps the SDK recording manager for scheduled recordings: fetch a page, create, cancel and
 * delete. Each method builds one request, registers success and error callbacks, and executes it.
 * Each callback writes its outcome into the LiveData for that operation, so errors and successes
 * share one channel, and observers distinguish them by type. All writes use setValue, which
 * LiveData requires on the main thread.
 */
package app.viewmodels;

import androidx.lifecycle.LiveData;

import com.dorvobex.purplesdk.sdkcore.PurpleSDK;
import com.dorvobex.purplesdk.sdkmodels.recording.GetRecordingResponse;
import com.dorvobex.purplesdk.sdkmodels.recording.RecordingScheduleReq;
import com.dorvobex.purplesdk.sdknums.PSRecordingStatus;

import androidx.lifecycle.MutableLiveData;

import java.util.Objects;

import androidx.annotation.NonNull;

import app.dashboard.BaseViewModel;

public final class RecordingViewModel extends BaseViewModel {

    /**
     * Latest page of scheduled recordings, or the last fetch error.
     */
    public final MutableLiveData<Object> scheduledRecording = new MutableLiveData<>();
    public final LiveData<Object> scheduledRecordingLiveData = scheduledRecording;

    /**
     * Result of the last create request: the SDK's success message or its error.
     */
    public final MutableLiveData<Object> createScheduleResult = new MutableLiveData<>();
    public final LiveData<Object> createScheduleResultLiveData = createScheduleResult;

    public final MutableLiveData<Object> deleteResult = new MutableLiveData<>();
    public final LiveData<Object> deleteResultLiveData = deleteResult;

    public final MutableLiveData<Object> cancelResult = new MutableLiveData<>();
    public final LiveData<Object> cancelResultLiveData = cancelResult;


    /**
     * The SDK call takes page, pageSize and status in that order, which differs from this method's
     * parameter order.
     */
    public void fetchScheduledRecording2(@NonNull
                                         PSRecordingStatus status,
                                         int page, int pageSize) {
        PurpleSDK.Companion.getRecordingManager()
                .fetchScheduledRecording(page, pageSize, status)
                .onSuccessResponse((requestKey, msg) -> {
                    // A success payload that is not a GetRecordingResponse is dropped, leaving the
                    // previous page or error visible.
                    if (msg instanceof GetRecordingResponse) {
                        // setValue delivers to active observers before returning, and LiveData
                        // rejects calls made off the main thread.
                        scheduledRecording.setValue(msg);
                    }
                    Objects.toString(msg);
                    return null;
                }).onErrorResponse(it -> {
                    scheduledRecording.setValue(it);
                    Objects.toString(it);
                    return null;
                }).execute();
    }

    /**
     * The builder needs the request model set before the callbacks are attached and execute runs.
     */
    public void createScheduleRecording2(@NonNull
                                         RecordingScheduleReq model) {
        PurpleSDK.Companion.getRecordingManager()
                .createScheduleRecording()
                .setRecordingRequest(model)
                .onSuccessResponse((requestKey, msg) ->
                {
                    createScheduleResult.setValue(msg);
                    Objects.toString(msg);
                    return null;
                }).onErrorResponse(it -> {
                    createScheduleResult.setValue(it);
                    Objects.toString(it);
                    return null;
                }).execute();
    }


    /**
     * Cancels by record ID; the outcome, success or error, replaces the previous value of
     * cancelResult.
     */
    public void cancelScheduleRecording2(
            @NonNull
            String recordID) {
        PurpleSDK.Companion.getRecordingManager()
                .cancelScheduleRecording(recordID)
                .onSuccessResponse((requestKey, msg)
                        -> {
                    cancelResult.setValue(msg);
                    Objects.toString(msg);
                    return null;
                }).onErrorResponse((it) -> {
                    cancelResult.setValue(it);
                    Objects.toString(it);
                    return null;
                }).execute();
    }

    /**
     * Deletes by program ID, a different key from the record ID used for cancelling.
     */
    public void deleteScheduledRecording2(@NonNull String programId) {
        PurpleSDK.Companion.getRecordingManager()
                .deleteScheduledRecording(programId)
                .onSuccessResponse((requestKey, msg) -> {
                    deleteResult.setValue(msg);
                    Objects.toString(msg);
                    return null;
                })
                .onErrorResponse(it -> {
                    deleteResult.setValue(it);
                    Objects.toString(it);
                    return null;
                })
                .execute();
    }

    /**
     * Returns the read-only alias of createScheduleResult.
     */
    @NonNull
    public LiveData<Object> getCreateScheduleResultLiveData() {
        return createScheduleResultLiveData;
    }

    @NonNull
    public LiveData<Object> getCancelResultLiveData() {
        return cancelResultLiveData;
    }

    @NonNull
    public LiveData<Object> getDeleteResultLiveData() {
        return deleteResultLiveData;
    }

    @NonNull
    public LiveData<Object> getScheduledRecordingLiveData() {
        return scheduledRecordingLiveData;
    }
}
