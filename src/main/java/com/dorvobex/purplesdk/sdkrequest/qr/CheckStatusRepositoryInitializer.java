/*
 * Looks up the ApiHolder for one CheckStatusBuilder through Koin. It serves as the initializer
 * behind that builder's lazy repositoryDelegate, so the lookup runs on the first getRepository
 * call and the result is then cached.
 */
package com.dorvobex.purplesdk.sdkrequest.qr;

import app.data.ApiHolder;

import org.koin.core.component.KoinScopeComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the ApiHolder behind CheckStatusBuilder's repositoryDelegate. If the builder is a KoinScopeComponent,
 * it is resolved through b(); otherwise through getKoin().
 */
public final class CheckStatusRepositoryInitializer extends Lambda implements Function0 {
    public final PSQRCodeRequest.CheckStatusBuilder builder;

    public CheckStatusRepositoryInitializer(PSQRCodeRequest.CheckStatusBuilder checkStatusBuilder) {
        super(0);
        this.builder = checkStatusBuilder;
    }

    @Override
    public final Object invoke() {
        org.koin.core.component.KoinComponent checkStatusBuilder = this.builder;
        // A scoped component reads from its own scope. Any other KoinComponent falls back to the
        // root scope of the Koin instance it returns from getKoin.
        if (checkStatusBuilder instanceof KoinScopeComponent) {
            return (ApiHolder) ((KoinScopeComponent) checkStatusBuilder).getScope().get(Reflection.getOrCreateKotlinClass(ApiHolder.class), null, null);
        }
        // No qualifier or parameters are passed, so the unqualified ApiHolder definition is
        // returned. Koin throws if none is registered.
        return (ApiHolder) checkStatusBuilder.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(ApiHolder.class), null, null);
    }
}
