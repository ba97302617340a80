/*
 * Writes a record's current download status and progress to the shared DAO, keyed by its unique
 * id, in a coroutine that returns Unit. If the DAO field on CloudRecordingDownloadManager is
 * unset, the write is skipped without error.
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

public final class PersistDownloadTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Held by reference, so the values written are whatever the model holds when invokeSuspend
     * runs, not when the coroutine was launched.
     */
    public final CloudRecordModel $model;

    public PersistDownloadTask(CloudRecordModel cloudRecordModel, Continuation continuation) {
        super(2, continuation);
        this.$model = cloudRecordModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PersistDownloadTask(this.$model, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((PersistDownloadTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Nothing here suspends, so the single write finishes within this call.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        if (CloudRecordingDownloadManager.downloadTaskDao != null) {
            DownloadTaskDao downloadTaskDao = CloudRecordingDownloadManager.downloadTaskDao;
            if (downloadTaskDao == null) {
                Intrinsics.throwUninitializedPropertyAccessException("downloadTaskDao");
                downloadTaskDao = null;
            }
            // Arguments go in the order status, progress, id. For example, a model with status
            // FAILED and progress 40 writes those two values to the row for its id.
            downloadTaskDao.updateStatusAndProgress(this.$model.getDownloadStatus(), this.$model.getProgress(), this.$model.getUniqueId());
        }
        return Unit.INSTANCE;
    }
}
