/*
 * Holds the paused locals of UserProfileSyncKt.syncUserProfiles, plus the resume result and the
 * step label, so that suspend function can continue where it stopped. The locals are a ChannelDao,
 * a map, a list and an iterator.
 */
package app.dao;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendStateContinuation extends ContinuationImpl {
    public ChannelDao dao;
    public Map map;
    public List list;
    public Iterator iterator;
    public Object result;
    public int label;

    public SuspendStateContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the state machine as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        return UserProfileSyncKt.syncUserProfiles(null, null, this);
    }
}
