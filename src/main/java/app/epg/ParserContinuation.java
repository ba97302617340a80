/*
 * Keeps the locals of a suspended EpgManager.fetchEpg call (parser, text, int and object slots,
 * and a step label) so that call can be re-entered later with this object as its continuation.
 */
package app.epg;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.xmlpull.v1.XmlPullParser;

/**
 * Continuación que guarda el estado de EpgManager.fetchEpg entre suspensiones.
 */
public final class ParserContinuation extends ContinuationImpl {
    public EpgManager savedLoader;
    public XmlPullParser parser;
    public Object value;
    public String text;
    public int intValue;
    public Object result;
    public int label;
    public final EpgManager loader;

    public ParserContinuation(final EpgManager loader, final Continuation completion) {
        super(completion);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE sets the sign bit and leaves the lower 31 bits, the saved
        // step, unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.loader.fetchEpg(null, 0, this);
    }
}
