/*
 * Runs as a coroutine body that deletes each given download through the manager's Fetch instance
 * and then calls the success callback. DownloadManager.notifyRemoveAllDownloads launches it on the
 * manager's IO scope once Fetch returns a non-empty download list.
 */
package app.download;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Fetch;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import java.util.List;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DeleteDownloadsContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final List $downloads;
    public final Function0 $onSuccess;
    public final DownloadManager this$0;

    public DeleteDownloadsContinuation(List downloads, Function0 onSuccess, DownloadManager downloadManager, Continuation continuation) {
        super(2, continuation);
        this.$downloads = downloads;
        this.$onSuccess = onSuccess;
        this.this$0 = downloadManager;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Copies the captured list, callback and manager into a fresh instance bound to the given
        // continuation; the scope value is not stored.
        return new DeleteDownloadsContinuation(this.$downloads, this.$onSuccess, this.this$0, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((DeleteDownloadsContinuation) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Fetch fetch;
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // Has no suspension point, so the body runs through in one call. With a null fetch every
        // delete is skipped, yet onSuccess still runs; three downloads with a set fetch give three
        // delete calls, then one onSuccess.
        for (Download download : (Iterable<Download>) this.$downloads) {
            fetch = this.this$0.fetch;
            if (fetch != null) {
                fetch.delete(download.getId());
            }
        }
        this.$onSuccess.invoke();
        return Unit.INSTANCE;
    }
}
