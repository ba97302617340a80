/*
 * Holds a RecordingInterface together with a coroutine scope for running its calls.
 */
package app.data;

import kotlinx.coroutines.CoroutineScope;

import app.api.RecordingInterface;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.CoroutineScopeKt;

public final class RecordingController {
    public final RecordingInterface recordingInterface;
    public final CoroutineScope scope;

    public RecordingController(RecordingInterface recordingInterface) {
        Intrinsics.checkNotNullParameter(recordingInterface, "recordingInterface");
        this.recordingInterface = recordingInterface;
        // A SupervisorJob keeps one failed child from cancelling the rest of the scope, and
        // Dispatchers.IO runs that work off the main thread.
        this.scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));
    }
}
