/*
 * Forwards one string to SearchSubtitleSteps.searchSubtitleInternalApiCall as its last argument.
 * It comes after the subtitle URL, the playlist request, the found flag, the result holder and the
 * failure and success callbacks.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import com.dorvobex.purplesdk.sdkmodels.OpenSubtitlesUrl;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Lambda;

/**
 * Adapts a one-string callback to searchSubtitleInternalApiCall. The same AtomicBoolean and
 * result holder instances are stored, so every invocation works on state shared with whoever
 * created this callback.
 */
public final class SearchSubtitleCallback extends Lambda<Unit> implements Function1<String, Unit> {

    public final OpenSubtitlesUrl url;
    public final PMediaMCloudPlaylistRequest request;
    /**
     * Held by reference, so a change made by any holder is seen by every later call through this
     * object.
     */
    public final AtomicBoolean subtitleFound;
    /**
     * Kotlin Ref wrapper whose element field the called step can reassign and the creator can
     * read.
     */
    public final Ref.ObjectRef resultHolder;
    public final Function1 onFailure;
    public final Function2 onSuccess;

    public SearchSubtitleCallback(OpenSubtitlesUrl urls, PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest, AtomicBoolean atomicBoolean, Ref.ObjectRef objectRef, Function1 function1, Function2 function2) {
        super(1);
        this.url = urls;
        this.request = pMediaMCloudPlaylistRequest;
        this.subtitleFound = atomicBoolean;
        this.resultHolder = objectRef;
        this.onFailure = function1;
        this.onSuccess = function2;
    }

    @Override
    public Unit invoke(String o) {
        // Returns Unit whatever the step does, so results can reach callers only through the
        // callbacks and the shared holders.
        SearchSubtitleSteps.searchSubtitleInternalApiCall(this.url, this.request, this.subtitleFound, this.resultHolder, this.onFailure, this.onSuccess, o);
        return Unit.INSTANCE;
    }
}
