/*
 * Starts loading live channels, VOD or series once a fetch response arrives, choosing the loader
 * by stream type. Each branch launches a coroutine in the StreamRepository's scope. The coroutine
 * gets the raw response, the effective login type and the category list held in a shared Ref,
 * together with a notifier that calls back into the PSFetchDataRequest when loading finishes. The
 * caller's login type is replaced by ONESTREAM when the configuration says so. An unsupported
 * stream type is reported as error 6.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.epg.ChannelLoadCoroutineKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import app.config.PsConfigurations;
import app.epg.SeriesImporter;
import app.epg.StreamRepository;
import app.epg.VodLoadContinuation;

import com.dorvobex.purplesdk.sdkmodels.PSError;
import com.dorvobex.purplesdk.sdknums.PSLoginType;
import com.dorvobex.purplesdk.sdknums.PSPlaylistType;
import com.dorvobex.purplesdk.sdknums.PSStreamType;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AuthFetchDispatcher extends Lambda implements Function3 {

    public final PsConfigurations config;

    public final PSFetchDataRequest request;

    /**
     * The list is read through element only when each coroutine body runs, so it uses whatever
     * list the Ref holds at that moment, not the list present at construction.
     */
    public final Ref.ObjectRef categoryList;

    public AuthFetchDispatcher(PsConfigurations psConfigurations, PSFetchDataRequest pSFetchDataRequest, Ref.ObjectRef objectRef) {
        super(3);
        this.config = psConfigurations;
        this.request = pSFetchDataRequest;
        this.categoryList = objectRef;
    }

    @Override
    public final Object invoke(Object res, Object obj2, Object obj3) {
        PSLoginType psLoginType = (PSLoginType) obj2;
        PSStreamType pSStreamType = (PSStreamType) obj3;
        PSLoginType pSLoginType;
        Intrinsics.checkNotNullParameter(res, "res");
        Intrinsics.checkNotNullParameter(psLoginType, "temp");
        Intrinsics.checkNotNullParameter(pSStreamType, "streamType");
        // A OneStream login or playlist always loads its categories as OneStream.
        if (this.config.psLoginType == PSLoginType.ONESTREAM || this.config.playlistType == PSPlaylistType.ONESTREAM) {
            pSLoginType = PSLoginType.ONESTREAM;
        } else {
            pSLoginType = psLoginType;
        }

        switch (pSStreamType) {
            case LIVE: {
                StreamRepository psAuthData = this.request.getPsAuthData();
                // launch returns at once. Channel loading then runs in psAuthData.scope and
                // reports through FetchDataDoneNotifier.
                BuildersKt.launch(psAuthData.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) -> ChannelLoadCoroutineKt.loadChannels(psAuthData, res, pSLoginType, (ArrayList) this.categoryList.element, new FetchDataDoneNotifier(this.request), continuation));
                return Unit.INSTANCE;
            }
            case VOD: {
                StreamRepository psAuthData = this.request.getPsAuthData();
                // VOD reports completion through VodSuccessNotifier, which gives the success
                // listener code 3.
                BuildersKt.launch(psAuthData.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) -> new VodLoadContinuation(pSLoginType, psAuthData, res, (ArrayList) this.categoryList.element, new VodSuccessNotifier(this.request)).run(continuation));
                return Unit.INSTANCE;
            }
            case SERIES: {
                StreamRepository psAuthData = this.request.getPsAuthData();
                // The series import receives the request's API repository rather than the stream
                // repository, though it is still launched in the stream repository's scope.
                BuildersKt.launch(psAuthData.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) -> new SeriesImporter(pSLoginType, this.request.getPsApiRepository(), res, (ArrayList) this.categoryList.element, new FetchDataSuccessCallback(this.request)).run(continuation));
                return Unit.INSTANCE;
            }
            default: {
                // Any other stream type returns null instead of Unit when no error listener is
                // set.
                Function1<PSError, Unit> hErrorListener = this.request.getHErrorListener();
                if (hErrorListener != null) {
                    hErrorListener.invoke(new PSError(new IllegalStateException("Do not forget to pass required credential"), 6));
                    return Unit.INSTANCE;
                }
                return null;
            }
        }
    }
}
