/*
 * Handles the numeric status and message returned by a device-code activation call. Status 1 is
 * success: with checkCodeStatusOnly the success listener gets 200, otherwise the side response
 * listener gets the device code and the activation device list is fetched. On any other status, a
 * status-only check reports error 7. Otherwise the message text decides the path: "Code not found"
 * may start a cleanup coroutine on dbScope, and the four inactive/expired messages may retry
 * activation. "Device code limit reached" reports error 36, and everything else reports error 7.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import com.dorvobex.purplesdk.sdkcallbacks.SdkCallback;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import app.config.PsConfigurations;
import app.errors.ErrorMessages;

import com.dorvobex.purplesdk.sdkexception.CustomException;
import com.dorvobex.purplesdk.sdkmodels.PSError;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ActivateDeviceResultHandler extends Lambda implements Function2 {
    /**
     * The checkCodeStatusOnly, deletePlaylistOnCodeDelete and retryOnInactive flags on this
     * configuration choose the branch taken in invoke.
     */
    public final PsConfigurations $config;
    public final PSLoginRequest this$0;
    public final String $deviceCode;

    public ActivateDeviceResultHandler(PsConfigurations psConfigurations, PSLoginRequest pSLoginRequest, String string2, SdkCallback activateDeviceCallback) {
        super(2);
        this.$config = psConfigurations;
        this.this$0 = pSLoginRequest;
        this.$deviceCode = string2;
    }

    @Override
    public final Object invoke(Object v0, Object v7) {
        // v0 is the numeric status and v7 the server message, which is compared below against
        // fixed texts with exact, case-sensitive matches.
        int n = ((Number) v0).intValue();
        String it = (String) v7;
        if (n == 1) {
            if (this.$config.checkCodeStatusOnly) {
                Function1 function1 = this.this$0.hSuccessListener;
                if (function1 != null) {
                    function1.invoke(200);
                }
            } else {
                Function1 function1 = this.this$0.hSideResponseListener;
                if (function1 != null) {
                    function1.invoke(this.$deviceCode);
                }
                // The side listener runs before the list fetch is started.
                this.this$0.fetchActivateDeviceList(this.$config);
            }
        } else if (this.$config.checkCodeStatusOnly) {
            // In status-only mode the message is looked up from the device code, not from the
            // server text. A resolved string is reported as a CustomException with code 7.
            String string2 = ErrorMessages.resolveMessage(this.$deviceCode);
            if (string2 != null) {
                Function1 function12 = this.this$0.hErrorListener;
                Unit result;
                if (function12 != null) {
                    function12.invoke(new PSError(new CustomException(string2), 7));
                    result = Unit.INSTANCE;
                } else {
                    result = null;
                }
                // result stays null only when no listener was set. In that case the code falls
                // through to the generic dispatch, which checks the listener field again.
                if (result != null) {
                    return Unit.INSTANCE;
                }
            }
            Function1 function12 = this.this$0.hErrorListener;
            if (function12 != null) {
                ErrorDispatcher.dispatch(null, 7, function12);
                Unit result = Unit.INSTANCE;
            }
        } else if (Intrinsics.areEqual(it, "Code not found") && this.$config.deletePlaylistOnCodeDelete) {
            BuildersKt.launch(this.this$0.dbScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) -> new LoginActivateCoroutine(this.this$0, this.$deviceCode).invoke(continuation));
        } else if (!(Intrinsics.areEqual(it, "Device is Inactive") || Intrinsics.areEqual(it, "Device is Expired") || Intrinsics.areEqual(it, "Code is Expired") || Intrinsics.areEqual(it, "Code is Inactive")) || !this.$config.retryOnInactive) {
            if (Intrinsics.areEqual(it, "Device code limit reached")) {
                // A reached limit uses error code 36 instead of 7, but still prefers a message
                // resolved from the device code.
                String string3 = ErrorMessages.resolveMessage(this.$deviceCode);
                if (string3 != null) {
                    Function1 function13 = this.this$0.hErrorListener;
                    Unit result;
                    if (function13 != null) {
                        function13.invoke(new PSError(new CustomException(string3), 36));
                        result = Unit.INSTANCE;
                    } else {
                        result = null;
                    }
                    if (result != null) {
                        return Unit.INSTANCE;
                    }
                }
                Function1 function14 = this.this$0.hErrorListener;
                if (function14 != null) {
                    ErrorDispatcher.dispatch(null, 36, function14);
                    Unit result = Unit.INSTANCE;
                }
            } else {
                // Any other message, "Code not found" included when cleanup is off, reports code
                // 7, preferring a resolved message.
                String string4 = ErrorMessages.resolveMessage(this.$deviceCode);
                if (string4 != null) {
                    Function1 function1 = this.this$0.hErrorListener;
                    Unit result;
                    if (function1 != null) {
                        function1.invoke(new PSError(new CustomException(string4), 7));
                        result = Unit.INSTANCE;
                    } else {
                        result = null;
                    }
                    if (result != null) {
                        return Unit.INSTANCE;
                    }
                }
                Function1 function1 = this.this$0.hErrorListener;
                if (function1 != null) {
                    ErrorDispatcher.dispatch(null, 7, function1);
                    Unit result = Unit.INSTANCE;
                }
            }
        } else {
            // This is the remaining case: an inactive/expired message with retryOnInactive set
            // re-runs the activation request on dbScope. The handler returns without waiting for
            // it.
            BuildersKt.launch(this.this$0.dbScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2<CoroutineScope, Continuation<? super Unit>, Object>) (scope, continuation) -> ActivateDeviceRequestKt.activateDeviceRequest(this.this$0, this.$deviceCode, continuation));
        }
        return Unit.INSTANCE;
    }
}
