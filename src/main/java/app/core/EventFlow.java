/*
 * Provides one app-wide stream of Unit signals. It is reached through the singleton instance or
 * the static field. Collectors learn only that an event happened, not what it was.
 */
package app.core;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

@StabilityInferred(parameters = 0)
public final class EventFlow {
    @NotNull
    public static final EventFlow instance;
    @NotNull
    public static final MutableSharedFlow<Unit> eventFlow;
    public static final int VERSION;

    static {
        EventFlow flow = new EventFlow();
        instance = flow;
        // With no replay and no extra buffer, a collector that subscribes late misses earlier
        // signals, and emit suspends until the current collectors take the value.
        eventFlow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        VERSION = 8;
    }

    @NotNull
    public final MutableSharedFlow<Unit> getEvents() {
        return eventFlow;
    }

}
