package com.dorvobex.purplesdk.sdkrequest.qr;

import app.config.AppSession;

import org.koin.core.component.KoinScopeComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the AppSession behind GenerateQRBuilder's psDataDelegate. If the builder is a KoinScopeComponent, the
 * session is resolved through b(); otherwise it is resolved through getKoin().
 */
public final class GenerateQRPsDataInitializer extends Lambda implements Function0 {
    public final PSQRCodeRequest.GenerateQRBuilder builder;

    public GenerateQRPsDataInitializer(PSQRCodeRequest.GenerateQRBuilder generateQRBuilder) {
        super(0);
        this.builder = generateQRBuilder;
    }

    @Override
    public final Object invoke() {
        org.koin.core.component.KoinComponent generateQRBuilder = this.builder;
        if (generateQRBuilder instanceof KoinScopeComponent) {
            return (AppSession) ((KoinScopeComponent) generateQRBuilder).getScope().get(Reflection.getOrCreateKotlinClass(AppSession.class), null, null);
        }
        return (AppSession) generateQRBuilder.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AppSession.class), null, null);
    }
}
