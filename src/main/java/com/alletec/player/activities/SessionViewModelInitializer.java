/*
 * The factory that the SessionViewModel lazy delegate in ChooseProfileActivity invokes on first
 * access, through getPlaylistModel. invoke resolves SessionViewModel through Koin, using the
 * owning activity's Koin scope and its ViewModelStore. As a result, later lookups through that
 * store share the same instance.
 */
package com.alletec.player.activities;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import org.koin.core.qualifier.Qualifier;

import org.koin.core.scope.Scope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.SourceDebugExtension;

import org.koin.androidx.viewmodel.GetViewModelKt;

import app.viewmodels.SessionViewModel;

@SourceDebugExtension({"SMAP\nActivityVM.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ActivityVM.kt\norg/koin/androidx/viewmodel/ext/android/ActivityVMKt$viewModel$1\n+ 2 ActivityVM.kt\norg/koin/androidx/viewmodel/ext/android/ActivityVMKt\n*L\n1#1,74:1\n66#2,5:75\n64#2,6:80\n*S KotlinDebug\n*F\n+ 1 ActivityVM.kt\norg/koin/androidx/viewmodel/ext/android/ActivityVMKt$viewModel$1\n*L\n47#1:75,5\n47#1:80,6\n*E\n"})
public final class SessionViewModelInitializer implements Function0 {
    // All four values are fixed at construction. ChooseProfileActivity supplies only the owner and
    // leaves the other three null.
    public final ComponentActivity owner;
    public final Qualifier qualifier;
    public final Function0 extrasProducer;
    public final Function0 parametersProducer;

    public SessionViewModelInitializer(ComponentActivity owner, Qualifier qualifier, Function0 extrasProducer, Function0 parametersProducer) {
        this.owner = owner;
        this.qualifier = qualifier;
        this.extrasProducer = extrasProducer;
        this.parametersProducer = parametersProducer;
    }

    @Override
    public final ViewModel invoke() {
        ComponentActivity activity = this.owner;
        Qualifier viewModelQualifier = this.qualifier;
        Function0 extrasSource = this.extrasProducer;
        Function0 parameters = this.parametersProducer;
        ViewModelStore viewModelStore = activity.getViewModelStore();
        CreationExtras extras;
        // The producer's extras win when a producer exists and it returns non-null; otherwise the
        // activity's default creation extras are used.
        if (extrasSource == null || (extras = (CreationExtras) extrasSource.invoke()) == null) {
            extras = activity.getDefaultViewModelCreationExtras();
        }
        Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(activity);
        // The key is passed as null, so the store key is left to Koin's own choice.
        return GetViewModelKt.resolveViewModel(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SessionViewModel.class), viewModelStore, null, extras, viewModelQualifier, scope, parameters);
    }
}
