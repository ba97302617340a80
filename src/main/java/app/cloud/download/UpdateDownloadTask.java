/*
 * Persists a record's download status and progress through the shared DAO, matched by unique id,
 * in a coroutine returning Unit. OnDownloadFailed launches it on the IO dispatcher once the status
 * is FAILED. The write is skipped when CloudRecordingDownloadManager has no DAO.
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

public final class UpdateDownloadTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final CloudRecordModel $model;

    public UpdateDownloadTask(CloudRecordModel cloudRecordModel, Continuation continuation) {
        super(2, continuation);
        this.$model = cloudRecordModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new UpdateDownloadTask(this.$model, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Each invoke runs a fresh copy made by create, so one instance can be started more than
        // once without sharing run state.
        return ((UpdateDownloadTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // throwOnFailure rethrows a failed resume result before any DAO access; no suspension
        // follows.
        ResultKt.throwOnFailure(result);
        if (CloudRecordingDownloadManager.downloadTaskDao != null) {
            DownloadTaskDao downloadTaskDao = CloudRecordingDownloadManager.downloadTaskDao;
            // The field is read a second time, and this check guards that second read.
            if (downloadTaskDao == null) {
                Intrinsics.throwUninitializedPropertyAccessException("downloadTaskDao");
                downloadTaskDao = null;
            }
            downloadTaskDao.updateStatusAndProgress(this.$model.getDownloadStatus(), this.$model.getProgress(), this.$model.getUniqueId());
        }
        return Unit.INSTANCE;
    }
}
