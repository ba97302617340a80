/*
 * Deletes a stored download task by its unique id inside a coroutine that returns Unit. Unlike the
 * other DAO tasks here, it has no outer null guard, so it cannot quietly do nothing when the DAO
 * is missing.
 */
package app.cloud.download;

import com.dorvobex.purplesdk.sdkcore.manager.CloudRecordingDownloadManager;

import app.dao.DownloadTaskDao;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteTaskById extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * The id is passed straight to deleteTask; create carries it into every new instance.
     */
    public final String $uniqueId;

    public DeleteTaskById(String uniqueId, Continuation continuation) {
        super(2, continuation);
        this.$uniqueId = uniqueId;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DeleteTaskById(this.$uniqueId, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((DeleteTaskById) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // No suspension point follows, so the delete completes before invokeSuspend returns.
        // throwOnFailure surfaces a failed resume result first.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // Fails with an uninitialized-property error when the DAO has not been set yet.
        DownloadTaskDao downloadTaskDao = CloudRecordingDownloadManager.downloadTaskDao;
        if (downloadTaskDao == null) {
            // This call always throws, so the null assignment below it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("downloadTaskDao");
            downloadTaskDao = null;
        }
        downloadTaskDao.deleteTask(this.$uniqueId);
        return Unit.INSTANCE;
    }
}
