/*
 * Runs as a coroutine body that asks the manager's Fetch instance for all downloads in one group
 * and passes the list to a callback. DownloadManager.fetchDownloadList launches it on the
 * manager's IO scope; the list reaches the callback later through Fetch, not from this coroutine.
 */
package app.download;

import com.tonyodev.fetch2.Fetch;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import java.util.List;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

public final class FetchDownloadListContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function1 $downloadList;
    public final int $groupId;
    public final DownloadManager this$0;

    public FetchDownloadListContinuation(DownloadManager downloadManager, int groupId, Function1 downloadList, Continuation continuation) {
        super(2, continuation);
        this.this$0 = downloadManager;
        this.$groupId = groupId;
        this.$downloadList = downloadList;
    }

    /**
     * Forwards the list Fetch delivers to the caller's callback unchanged.
     */
    public static final void invokeSuspend$lambda$0(Function1 downloadList,  List downloads) {
        downloadList.invoke(downloads);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Builds a fresh instance with the same manager, group id and callback for the given
        // continuation.
        return new FetchDownloadListContinuation(this.this$0, this.$groupId, this.$downloadList, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((FetchDownloadListContinuation) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Fetch fetch;
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // With a null fetch the coroutine ends without calling the callback, so the caller gets no
        // reply.
        fetch = this.this$0.fetch;
        if (fetch != null) {
            Function1 downloadList = this.$downloadList;
            fetch.getDownloadsInGroup(this.$groupId, downloads -> invokeSuspend$lambda$0(downloadList, downloads));
        }
        return Unit.INSTANCE;
    }
}
