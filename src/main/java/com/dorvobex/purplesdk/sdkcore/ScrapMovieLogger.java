/*
 * Function object that casts its one argument to String and passes it to PSLogger.d with the
 * prefix "scrapMovie: " and the tag "SCRAPMOVIE", then returns Unit.
 */
package com.dorvobex.purplesdk.sdkcore;

import com.dorvobex.purplesdk.sdkutils.PSLogger;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ScrapMovieLogger extends Lambda implements Function1 {
    public static final ScrapMovieLogger INSTANCE = new ScrapMovieLogger();

    public ScrapMovieLogger() {
        super(1);
    }

    public static void logScrapMovie(String it) {
        PSLogger.INSTANCE.d("scrapMovie: " + it, "SCRAPMOVIE");
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-String argument fails this cast with ClassCastException; null passes the cast and
        // logs as "scrapMovie: null".
        logScrapMovie((String) obj);
        return Unit.INSTANCE;
    }
}
