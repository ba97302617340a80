/*
 * Forwards a list of SeriesModel results to the PSFetchDataRequest's actors-series listener when
 * one is registered.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SeriesListCallback extends Lambda implements Function1 {
    public final PSFetchDataRequest this$0;

    public SeriesListCallback(PSFetchDataRequest request) {
        super(1);
        this.this$0 = request;
    }

    @Override
    public final Object invoke(Object value) {
        ArrayList arrayList = (ArrayList) value;
        // A null list throws here before any listener runs, so a listener only ever receives a
        // non-null list, which may be empty.
        Intrinsics.checkNotNullParameter(arrayList, "list");
        Function1<ArrayList<SeriesModel>, Unit> hActorsSeriesListener = this.this$0.getHActorsSeriesListener();
        if (hActorsSeriesListener != null) {
            hActorsSeriesListener.invoke(arrayList);
        }
        return Unit.INSTANCE;
    }
}
