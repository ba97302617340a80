/*
 * Callback run when a download finishes. It marks the record COMPLETED, persists that on the IO
 * dispatcher, calls taskCompleted on the download queue, and then hands the record to a
 * main-thread coroutine.
 */
package app.cloud.download;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;

import com.dorvobex.purplesdk.sdkcore.manager.CloudRecordingDownloadManager;
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel;
import com.dorvobex.purplesdk.sdknums.PSDownloadStatus;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OnDownloadCompleted extends Lambda implements Function0 {
    public final CloudRecordModel $model;

    @Override
    public final Object invoke() {
        // Status is set before the IO launch, so the persistence coroutine reads COMPLETED from
        // the model when it runs.
        this.$model.setDownloadStatus(PSDownloadStatus.COMPLETED.toString());
        // Each launch builds a fresh standalone scope, so these coroutines are not cancelled along
        // with any caller.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateDownloadProgress(this.$model, null));
        CloudRecordingDownloadManager.downloadQueue.taskCompleted();
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new EmitStatusThenProcessQueue(this.$model));
        return Unit.INSTANCE;
    }

    public OnDownloadCompleted(CloudRecordModel cloudRecordModel) {
        super(0);
        this.$model = cloudRecordModel;
    }
}
