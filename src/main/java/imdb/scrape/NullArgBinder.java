/*
 * Adapts a two-argument callback to a one-argument one: the received value is dropped and the
 * callback runs with the stored string and null.
 */
package imdb.scrape;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class NullArgBinder extends Lambda implements Function1 {
	public final Function2 nullArgCallback;
	public final String boundValue;
	public NullArgBinder(Function2 nullArgCallback, String boundValue) {
		super(1);
		this.nullArgCallback = nullArgCallback;
		this.boundValue = boundValue;
	}

	@Override // kotlin.jvm.functions.Function1
	public final Object invoke(final Object obj) {
		this.nullArgCallback.invoke(this.boundValue, null);
		return Unit.INSTANCE;
	}
}
