package app.download;

import fs.f_2;
import fs.j_2;

import iw.d_2;

import java.util.List;

import jw.q_2;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import vv.l1_2;
import vv.y2_2;

import vw.a_2;

/**
 * Deletes every listed download by its id, then reports success through onSuccess.
 */
public final class DeleteDownloadsContinuation extends q_2 implements Function2<CoroutineScope, Continuation<? super y2_2>, Object> {
    public final List $downloads;
    public final a_2 $onSuccess;
    public final DownloadManager this$0;

    public DeleteDownloadsContinuation(List downloads, a_2 onSuccess, DownloadManager downloadManager, Continuation continuation) {
        this.$downloads = downloads;
        this.$onSuccess = onSuccess;
        this.this$0 = downloadManager;
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DeleteDownloadsContinuation(this.$downloads, this.$onSuccess, this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DeleteDownloadsContinuation) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(y2_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        j_2 fetch;
        d_2.l();
        l1_2.n(result);
        // fetch is read again for each item, and ids met while it is null are skipped without any
        // error.
        for (f_2 download : (Iterable<f_2>) this.$downloads) {
            fetch = this.this$0.fetch;
            if (fetch != null) {
                fetch.W0(download.getId());
            }
        }
        // This is called even when no delete was issued, for example when fetch stayed null
        // throughout.
        this.$onSuccess.invoke();
        return y2_2.a;
    }
}
