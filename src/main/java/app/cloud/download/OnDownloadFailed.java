/*
 * Callback for a failed download. It marks the record FAILED, stores its status and progress on
 * the IO dispatcher, calls taskCompleted on the download queue, and then starts a main-thread
 * coroutine with the record.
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

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class OnDownloadFailed extends Lambda<Unit> implements Function1<Exception, Unit> {
    public final CloudRecordModel $model;

    @Override
    public final Unit invoke(Exception exception) {
        // Set first, so UpdateDownloadTask reads FAILED from the shared model instead of the
        // earlier status.
        this.$model.setDownloadStatus(PSDownloadStatus.FAILED.toString());
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateDownloadTask(this.$model, null));
        // taskCompleted runs synchronously here, before the main-thread coroutine is even
        // launched.
        CloudRecordingDownloadManager.downloadQueue.taskCompleted();
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshStatusThenProcessQueue(this.$model));
        return Unit.INSTANCE;
    }

    public OnDownloadFailed(CloudRecordModel cloudRecordModel) {
        super(1);
        this.$model = cloudRecordModel;
    }
}
