/*
 * Builds the StreamViewModel for an activity when its lazy delegate is first read. invoke takes
 * the owner's ViewModelStore and chooses creation extras. It then passes them, with the stored
 * qualifier and parameters producer, to a factory call that returns the ViewModel. The class
 * requested is always StreamViewModel.
 */
package com.alletec.player.activities;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.viewmodels.StreamViewModel;

import org.koin.core.scope.Scope;

import org.koin.androidx.viewmodel.GetViewModelKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension({"SMAP\nActivityVM.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ActivityVM.kt\norg/koin/androidx/viewmodel/ext/android/ActivityVMKt$viewModel$1\n+ 2 ActivityVM.kt\norg/koin/androidx/viewmodel/ext/android/ActivityVMKt\n*L\n1#1,74:1\n66#2,5:75\n64#2,6:80\n*S KotlinDebug\n*F\n+ 1 ActivityVM.kt\norg/koin/androidx/viewmodel/ext/android/ActivityVMKt$viewModel$1\n*L\n47#1:75,5\n47#1:80,6\n*E\n"})
public final class StreamViewModelInitializer implements Function0 {

    public final ComponentActivity owner;

    public final org.koin.core.qualifier.Qualifier qualifier;

    public final Function0 extrasProducer;

    public final Function0 parametersProducer;

    // qualifier, extrasProducer and parametersProducer may each be null; FetchDataActivity passes
    // null for all three.
    public StreamViewModelInitializer(ComponentActivity owner, org.koin.core.qualifier.Qualifier qualifier, Function0 extrasProducer, Function0 parametersProducer) {
        super();
        this.owner = owner;
        this.qualifier = qualifier;
        this.extrasProducer = extrasProducer;
        this.parametersProducer = parametersProducer;
    }

    @Override
    public final ViewModel invoke() {
        ComponentActivity storeOwner = this.owner;
        org.koin.core.qualifier.Qualifier qualifier = this.qualifier;
        Function0 extrasProducer = this.extrasProducer;
        Function0 parametersProducer = this.parametersProducer;

        ViewModelStore viewModelStore = storeOwner.getViewModelStore();
        CreationExtras extras;
        // Fall back to the activity's default extras when none are supplied
        if (extrasProducer != null && (extras = (CreationExtras) extrasProducer.invoke()) != null) {

        } else {
            extras = storeOwner.getDefaultViewModelCreationExtras();
        }
        Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(storeOwner);
        // Runs on every invoke; the lazy delegate in FetchDataActivity makes it run once per
        // activity instance.
        return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(StreamViewModel.class), viewModelStore, null, extras, qualifier, scope, parametersProducer);
    }
}
