package com.dorvobex.purplesdk.sdkrequest.qr;

import app.config.AppSession;

import org.koin.core.component.KoinScopeComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the AppSession behind CheckStatusBuilder's psDataDelegate. If the builder is a KoinScopeComponent, the
 * session is resolved through b(); otherwise it is resolved through getKoin().
 */
public final class CheckStatusPsDataInitializer extends Lambda implements Function0 {
    public final PSQRCodeRequest.CheckStatusBuilder builder;

    public CheckStatusPsDataInitializer(PSQRCodeRequest.CheckStatusBuilder checkStatusBuilder) {
        super(0);
        this.builder = checkStatusBuilder;
    }

    @Override
    public final Object invoke() {
        org.koin.core.component.KoinComponent checkStatusBuilder = this.builder;
        if (checkStatusBuilder instanceof KoinScopeComponent) {
            return (AppSession) ((KoinScopeComponent) checkStatusBuilder).getScope().get(Reflection.getOrCreateKotlinClass(AppSession.class), null, null);
        }
        return (AppSession) checkStatusBuilder.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AppSession.class), null, null);
    }
}
