/*
 * Adapts a two-argument callback to a one-argument one by pairing the stored string with the
 * received value. The value is cast to Integer, so a non-Integer argument throws
 * ClassCastException, while null passes through as null.
 */
package imdb.scrape;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class SecondArgBinder extends Lambda implements Function1 {
	public final Function2 secondArgCallback;
	public final String boundValue;
	public SecondArgBinder(Function2 secondArgCallback, String boundValue) {
		super(1);
		this.secondArgCallback = secondArgCallback;
		this.boundValue = boundValue;
	}

	@Override // kotlin.jvm.functions.Function1
	public final Object invoke(final Object obj) {
		final Integer n = (Integer)obj;
		this.secondArgCallback.invoke(this.boundValue, n);
		return Unit.INSTANCE;
	}
}
