/*
 * Fetches the ApiHolder a GenerateQRBuilder uses, as the initializer of its lazy
 * repositoryDelegate. The lookup happens when getRepository is first called, not when the builder
 * is constructed.
 */
package com.dorvobex.purplesdk.sdkrequest.qr;

import app.data.ApiHolder;

import org.koin.core.component.KoinScopeComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the ApiHolder behind GenerateQRBuilder's repositoryDelegate. If the builder is a KoinScopeComponent,
 * it is resolved through b(); otherwise through getKoin().
 */
public final class GenerateQRRepositoryInitializer extends Lambda implements Function0 {
    public final PSQRCodeRequest.GenerateQRBuilder builder;

    public GenerateQRRepositoryInitializer(PSQRCodeRequest.GenerateQRBuilder generateQRBuilder) {
        // Arity zero matches Function0, whose invoke takes no arguments.
        super(0);
        this.builder = generateQRBuilder;
    }

    @Override
    public final Object invoke() {
        org.koin.core.component.KoinComponent generateQRBuilder = this.builder;
        // Scoped components look the ApiHolder up in their own scope. Plain components go to the
        // root scope of the Koin they return from getKoin, and the lookup throws there when no
        // definition exists.
        if (generateQRBuilder instanceof KoinScopeComponent) {
            return (ApiHolder) ((KoinScopeComponent) generateQRBuilder).getScope().get(Reflection.getOrCreateKotlinClass(ApiHolder.class), null, null);
        }
        return (ApiHolder) generateQRBuilder.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ApiHolder.class), null, null);
    }
}
