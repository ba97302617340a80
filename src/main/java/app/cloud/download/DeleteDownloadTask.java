/*
 * Deletes the stored download task that matches a cloud record's unique id, inside a coroutine
 * body that yields a Boolean. The DAO comes from a static field on CloudRecordingDownloadManager.
 * When that field is unset, nothing is deleted and the result is false. Otherwise deleteTask runs
 * and the result is true.
 */
package app.cloud.download;

import com.dorvobex.purplesdk.sdkcore.manager.CloudRecordingDownloadManager;
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudRecordModel;

import app.dao.DownloadTaskDao;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteDownloadTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {
    /**
     * Record captured when the coroutine is built; create copies it into each fresh instance, so
     * every run deletes the same id.
     */
    public final CloudRecordModel $model;

    public DeleteDownloadTask(CloudRecordModel cloudRecordModel, Continuation continuation) {
        super(2, continuation);
        this.$model = cloudRecordModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DeleteDownloadTask(this.$model, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Boolean> continuation) {
        return ((DeleteDownloadTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Reports whether the DAO was available to delete the task.
        boolean daoAvailable;
        // The body never suspends, so it runs to the end inside this one call. throwOnFailure
        // rethrows if the coroutine was resumed with a failure.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        if (CloudRecordingDownloadManager.downloadTaskDao != null) {
            DownloadTaskDao downloadTaskDao = CloudRecordingDownloadManager.downloadTaskDao;
            if (downloadTaskDao == null) {
                Intrinsics.throwUninitializedPropertyAccessException("downloadTaskDao");
                downloadTaskDao = null;
            }
            downloadTaskDao.deleteTask(this.$model.getUniqueId());
            daoAvailable = true;
        } else {
            daoAvailable = false;
        }
        // True only means the DAO was present and deleteTask was called, not that a row with that
        // id existed.
        return Boxing.boxBoolean(daoAvailable);
    }
}
