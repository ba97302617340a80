/*
 * Produces the activity's LoginViewModel when it is invoked: it takes the owner's ViewModelStore,
 * chooses creation extras and asks Koin to resolve the view model within the owner's Koin scope.
 * The qualifier and the parameters producer are passed on unchanged. The activity builds it with
 * all three optional arguments set to null.
 */
package com.alletec.player.activities;

import androidx.lifecycle.viewmodel.CreationExtras;

import app.viewmodels.LoginViewModel;

import org.koin.core.scope.Scope;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import org.koin.androidx.viewmodel.GetViewModelKt;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension({"SMAP\nActivityVM.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ActivityVM.kt\norg/koin/androidx/viewmodel/ext/android/ActivityVMKt$viewModel$1\n+ 2 ActivityVM.kt\norg/koin/androidx/viewmodel/ext/android/ActivityVMKt\n*L\n1#1,74:1\n66#2,5:75\n64#2,6:80\n*S KotlinDebug\n*F\n+ 1 ActivityVM.kt\norg/koin/androidx/viewmodel/ext/android/ActivityVMKt$viewModel$1\n*L\n47#1:75,5\n47#1:80,6\n*E\n"})
public final class LoginViewModelInitializer implements Function0 {
    public final ComponentActivity $owner;
    public final org.koin.core.qualifier.Qualifier $qualifier;
    public final Function0 $extrasProducer;
    public final Function0 $parameters;

    public LoginViewModelInitializer(ComponentActivity owner, org.koin.core.qualifier.Qualifier qualifier, Function0 extrasProducer, Function0 parameters) {
        this.$owner = owner;
        this.$qualifier = qualifier;
        this.$extrasProducer = extrasProducer;
        this.$parameters = parameters;
    }

    @Override
    public final ViewModel invoke() {
        ComponentActivity owner = this.$owner;
        ViewModelStore viewModelStore = owner.getViewModelStore();
        CreationExtras extras;
        // Fall back to the owner's default extras when no producer is set or it yields none
        if (this.$extrasProducer == null || (extras = (CreationExtras) this.$extrasProducer.invoke()) == null) {
            extras = owner.getDefaultViewModelCreationExtras();
        }
        Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(owner);
        return GetViewModelKt.resolveViewModel(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(LoginViewModel.class), viewModelStore, null, extras, this.$qualifier, scope, this.$parameters);
    }
}
