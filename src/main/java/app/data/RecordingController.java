package app.data;

import kotlinx.coroutines.CoroutineScope;

import recording.RecordingInterface;
import runtime.NullChecks;
import scopes.DispatcherPool;
import scopes.JobFactory;
import scopes.ScopeFactory;

public final class RecordingController {
    public final RecordingInterface recordingInterface;
    public final CoroutineScope scope;

    public RecordingController(RecordingInterface recordingInterface) {
        NullChecks.checkNotNullParameter(recordingInterface, "recordingInterface");
        this.recordingInterface = recordingInterface;
        // The scope gets its own job on a background dispatcher. Cancelling it stops only
        // coroutines launched here.
        this.scope = ScopeFactory.create(JobFactory.newJob(null, 1, null).plus(DispatcherPool.background()));
    }
}
