/*
 * Stores a record's status and progress in the shared DAO under its unique id, in a coroutine
 * returning Unit. OnDownloadCompleted launches it on the IO dispatcher after setting the status to
 * COMPLETED. With no DAO set on CloudRecordingDownloadManager, it does nothing.
 */
package app.cloud.download;

import com.dorvobex.purplesdk.sdkcore.manager.CloudRecordingDownloadManager;
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel;

import app.dao.DownloadTaskDao;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateDownloadProgress extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final CloudRecordModel $model;

    public UpdateDownloadProgress(CloudRecordModel cloudRecordModel, Continuation continuation) {
        super(2, continuation);
        this.$model = cloudRecordModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // create ignores the scope value and pairs the captured model with the new continuation.
        return new UpdateDownloadProgress(this.$model, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((UpdateDownloadProgress) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // A missing DAO is treated as nothing to persist rather than as an error, unlike
        // DeleteTaskById.
        if (CloudRecordingDownloadManager.downloadTaskDao != null) {
            DownloadTaskDao downloadTaskDao = CloudRecordingDownloadManager.downloadTaskDao;
            if (downloadTaskDao == null) {
                Intrinsics.throwUninitializedPropertyAccessException("downloadTaskDao");
                downloadTaskDao = null;
            }
            // Values are read from the model at run time. If status is COMPLETED and progress is
            // 100 when this runs, those two are written for that id.
            downloadTaskDao.updateStatusAndProgress(this.$model.getDownloadStatus(), this.$model.getProgress(), this.$model.getUniqueId());
        }
        return Unit.INSTANCE;
    }
}
