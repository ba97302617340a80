/*
 * Converts a PSError from a subtitle search into a PSCloudError. It passes that error to
 * SearchSubtitleSteps.searchSubtitleResolveError along with the shared completion flag, result
 * holder, request and error callback.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import com.dorvobex.purplesdk.sdkmodels.PSCloudError;
import com.dorvobex.purplesdk.sdkmodels.PSError;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Ref;

/**
 * <p>Handler for PSError failures from subtitle searches, converting them to cloud errors and resolving completion.</p>
 */
public final class SearchSubtitleErrorHandler extends Lambda implements Function1 {
    /**
     * A flag shared with the other steps of the same search. It is passed through unchanged.
     */
    public final AtomicBoolean completed;
    public final Ref.ObjectRef resultHolder;
    public final PMediaMCloudPlaylistRequest request;
    public final Function1 errorCallback;

    public SearchSubtitleErrorHandler(AtomicBoolean completed, Ref.ObjectRef resultHolder,
                               PMediaMCloudPlaylistRequest request, Function1 errorCallback) {
        super(1);
        this.completed = completed;
        this.resultHolder = resultHolder;
        this.request = request;
        this.errorCallback = errorCallback;
    }

    @Override
    public final Object invoke(Object o) {
        PSError it = (PSError) o;
        // A null error fails this check before any conversion happens.
        Intrinsics.checkNotNullParameter(it, "it");
        Throwable cause;
        // The cloud error keeps the original throwable and error code. Its message is the
        // throwable's localized message, or null when there is no throwable.
        SearchSubtitleSteps.searchSubtitleResolveError(
                this.completed, this.resultHolder, this.request, this.errorCallback,
                new PSCloudError(it.getT(), it.getErrorCode(),
                        (cause = it.getT()) != null ? cause.getLocalizedMessage() : null));
        return Unit.INSTANCE;
    }
}
