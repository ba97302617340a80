package app.core;

import g00.d0_2;
import g00.k0_2;

import k4.v_2;

import p30.l_2;

import vv.y2_2;

@v_2(parameters = 0)
public final class EventFlow {
    @l_2
    public static final EventFlow instance;
    /**
     * Created once at class load and shared; getEvents always returns this same object.
     */
    @l_2
    public static final d0_2<y2_2> eventFlow;
    public static final int VERSION;

    static {
        EventFlow flow = new EventFlow();
        instance = flow;
        eventFlow = k0_2.b(0, 0, null, 6, null);
        VERSION = 8;
    }

    @l_2
    public final d0_2<y2_2> getEvents() {
        return eventFlow;
    }

}
