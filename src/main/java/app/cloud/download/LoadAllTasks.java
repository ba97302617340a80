/*
 * Reads every stored download task through the shared DAO, inside a coroutine body that returns a
 * List. When the DAO field on CloudRecordingDownloadManager is unset, it returns an empty list. A
 * caller therefore gets the same result for no DAO as for a DAO with no rows.
 */
package app.cloud.download;

import com.dorvobex.purplesdk.sdkcore.manager.CloudRecordingDownloadManager;

import app.dao.DownloadTaskDao;

import java.util.List;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class LoadAllTasks extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super List<?>>, Object> {
    public LoadAllTasks(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadAllTasks(continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super List<?>> continuation) {
        // Builds a new instance directly rather than through create; both paths give an equivalent
        // fresh coroutine that holds only the continuation.
        return new LoadAllTasks(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        if (CloudRecordingDownloadManager.downloadTaskDao != null) {
            // The static field is read a second time here, and the inner check guards the value
            // that is actually used.
            DownloadTaskDao downloadTaskDao = CloudRecordingDownloadManager.downloadTaskDao;
            if (downloadTaskDao == null) {
                Intrinsics.throwUninitializedPropertyAccessException("downloadTaskDao");
                downloadTaskDao = null;
            }
            return downloadTaskDao.getAllTasks();
        }
        return CollectionsKt.emptyList();
    }
}
