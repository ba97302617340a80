/*
 * Exposes cloud-device and plan operations from the SDK to the UI as LiveData. Each public method
 * builds one SDK request, attaches a success and an error callback, and runs it. Both callbacks
 * post into the same LiveData, so an observer receives either a success message or an error object
 * and must tell them apart by type. Every LiveData field is paired with a read-only alias that
 * refers to the same instance, and the getters return those aliases.
 */
package app.viewmodels;

import androidx.lifecycle.LiveData;

import com.dorvobex.purplesdk.sdkcore.PurpleSDK;
import com.dorvobex.purplesdk.sdkmodels.cloudsync.AddDeviceModel;
import com.dorvobex.purplesdk.sdkmodels.cloudsync.GetPlansListResponse;

import androidx.lifecycle.MutableLiveData;

import java.util.Objects;

import androidx.annotation.NonNull;

import app.dashboard.BaseViewModel;

public final class CloudDeviceViewModel extends BaseViewModel {


    /**
     * Holds the last add-device outcome, success message or error alike, which is why it is typed
     * Object.
     */
    @NonNull
    public final MutableLiveData<Object> addDeviceResult = new MutableLiveData<>();
    /**
     * The same instance as addDeviceResult, typed as LiveData so observers cannot post into it.
     */
    @NonNull
    public final LiveData<Object> addDeviceResultLiveData = addDeviceResult;

    @NonNull
    public final MutableLiveData<Object> deviceList = new MutableLiveData<>();
    @NonNull
    public final LiveData<Object> deviceListLiveData = deviceList;

    @NonNull
    public final MutableLiveData<Object> planList = new MutableLiveData<>();
    @NonNull
    public final LiveData<Object> planListLiveData = planList;

    @NonNull
    public final MutableLiveData<Object> activateDeviceResult = new MutableLiveData<>();
    @NonNull
    public final LiveData<Object> activateDeviceResultLiveData = activateDeviceResult;

    @NonNull
    public final MutableLiveData<Object> deleteDeviceResult = new MutableLiveData<>();
    @NonNull
    public final LiveData<Object> deleteDeviceResultLiveData = deleteDeviceResult;

    /**
     * Returned read-only by getLoadingState; the getter hands out this same instance.
     */
    @NonNull
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    @NonNull
    public final LiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    /**
     * Sends the device ID and the plan ID to setRequiredParams in that order, then runs the
     * request; the outcome lands in activateDeviceResult.
     */
    public void activateDevice(@NonNull
                               String device_id, @NonNull
                               String plan_id) {
        PurpleSDK.Companion.activateDeviceCUser()
                .setRequiredParams(device_id, plan_id)
                .onSuccessResponse((requestKey, msg) -> {
                    // postValue may be called from any thread; if several posts arrive before the
                    // main thread delivers, observers see only the latest.
                    activateDeviceResult.postValue(msg);
                    Objects.toString(msg);
                    return null;
                }).onErrorResponse(
                        it -> {
                            activateDeviceResult.postValue(it);
                            Objects.toString(it);
                            return null;
                        }
                ).execute();
    }

    /**
     * The whole AddDeviceModel is passed to the SDK builder as is; success or error is posted to
     * addDeviceResult.
     */
    public void addDevice(@NonNull
                          AddDeviceModel deviceModel) {
        PurpleSDK.Companion.addDeviceCUser()
                .setAddDeviceModel(deviceModel)
                .onSuccessResponse((requestKey, msg) -> {
                    addDeviceResult.postValue(msg);
                    Objects.toString(msg);
                    return null;
                }).onErrorResponse(it -> {
                    addDeviceResult.postValue(it);
                    Objects.toString(it);
                    return null;
                }).execute();
    }

    /**
     * Deletes by ID and reports into deleteDeviceResult, so a failed delete replaces a previous
     * success there.
     */
    public void deleteDevice(@NonNull
                             String deviceId) {
        PurpleSDK.Companion.deleteDeviceCUser()
                .setRequiredParams(deviceId)
                .onSuccessResponse((requestKey, msg) -> {
                    deleteDeviceResult.postValue(msg);
                    return null;
                }).onErrorResponse(it -> {
                    deleteDeviceResult.postValue(it);
                    Objects.toString(it);
                    return null;
                }).execute();
    }


    /**
     * Takes no parameters; deviceList ends up holding either the SDK's list message or its error
     * object.
     */
    public void fetchDeviceList() {
        PurpleSDK.Companion.fetchDeviceListCUser()

                .onSuccessResponse((requestKey, msg) -> {
                    deviceList.postValue(msg);
                    return null;
                }).onErrorResponse(it -> {
                    deviceList.postValue(it);
                    Objects.toString(it);
                    return null;
                }).execute();
    }

    public void fetchPlanList() {
        PurpleSDK.Companion.fetchPlanListCloud()

                .onSuccessResponse((requestKey, msg) -> {
                    // Only a GetPlansListResponse is unwrapped, and its data is posted rather than
                    // the response itself; any other success type posts nothing and leaves the
                    // previous value in place.
                    if (msg instanceof GetPlansListResponse) {
                        planList.postValue(((GetPlansListResponse) msg).getData());
                    }
                    Objects.toString(msg);
                    return null;
                }).onErrorResponse(it -> {
                    // On failure the error object itself is posted, so planList holds either plan
                    // data or an error.
                    planList.postValue(it);
                    Objects.toString(it);
                    return null;
                }).execute();
    }

    /**
     * Returns the read-only alias of activateDeviceResult, not a copy.
     */
    @NonNull
    public LiveData<Object> getActivateDeviceResultLiveData() {
        return activateDeviceResultLiveData;
    }

    @NonNull
    public LiveData<Object> getAddDeviceResultLiveData() {
        return addDeviceResultLiveData;
    }

    @NonNull
    public LiveData<Object> getDeleteDeviceResultLiveData() {
        return deleteDeviceResultLiveData;
    }

    @NonNull
    public LiveData<Object> getDeviceListLiveData() {
        return deviceListLiveData;
    }

    @NonNull
    public LiveData<Object> getPlanListLiveData() {
        return planListLiveData;
    }
}
