/*
 * Resolves a DashboardViewModel for one activity through Koin each time it is invoked. It reads
 * the activity's ViewModelStore, takes creation extras from the optional producer or else from the
 * activity's defaults, and finds the activity's Koin scope. All of these, with the stored
 * qualifier and parameter supplier, go to resolveViewModel. The four constructor values are kept
 * unchanged and read again on every invoke call.
 */
package com.alletec.player.activities;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.SourceDebugExtension;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

import app.viewmodels.DashboardViewModel;

@SourceDebugExtension("SMAP\nActivityVM.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ActivityVM.kt\norg/koin/androidx/viewmodel/ext/android/ActivityVMKt$viewModel$1\n+ 2 ActivityVM.kt\norg/koin/androidx/viewmodel/ext/android/ActivityVMKt\n*L\n1#1,74:1\n66#2,5:75\n64#2,6:80\n*S KotlinDebug\n*F\n+ 1 ActivityVM.kt\norg/koin/androidx/viewmodel/ext/android/ActivityVMKt$viewModel$1\n*L\n47#1:75,5\n47#1:80,6\n*E\n")
public final class DashboardViewModelInitializer implements Function0 {
    public final ComponentActivity owner;
    /**
     * Chooses which Koin definition of DashboardViewModel is used; it is passed through unchanged.
     */
    public final Qualifier qualifier;
    public final Function0 extrasProducer;
    /**
     * Handed unchanged to resolveViewModel as the parameter supplier for the view model's
     * definition.
     */
    public final Function0 parameters;

    public DashboardViewModelInitializer(ComponentActivity owner, Qualifier qualifier, Function0 extrasProducer, Function0 parameters) {
        this.owner = owner;
        this.qualifier = qualifier;
        this.extrasProducer = extrasProducer;
        this.parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        var owner = this.owner;
        var qualifier = this.qualifier;
        var extrasProducer = this.extrasProducer;
        var parameters = this.parameters;
        // The view model is stored in this activity's own store, so its lifetime follows that
        // activity.
        ViewModelStore viewModelStore = owner.getViewModelStore();

        CreationExtras defaultViewModelCreationExtras;
        // Fall back to the activity's extras when no producer is given or it yields nothing.
        if (extrasProducer == null || (defaultViewModelCreationExtras = (CreationExtras) extrasProducer.invoke()) == null) {
            defaultViewModelCreationExtras = owner.getDefaultViewModelCreationExtras();
        }
        // The owner's Koin scope is passed so that dependencies are resolved in the scope tied to
        // this activity.
        final Scope koinScope = AndroidKoinScopeExtKt.getKoinScope(owner);

        return GetViewModelKt.resolveViewModel(
                Reflection.getOrCreateKotlinClass(DashboardViewModel.class),
                viewModelStore,
                null,
                defaultViewModelCreationExtras,
                qualifier,
                koinScope,
                parameters
        );
    }
}
