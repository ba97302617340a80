package com.alletec.player.activities;

import androidx.lifecycle.viewmodel.CreationExtras;

import org.koin.core.scope.Scope;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import org.koin.androidx.viewmodel.GetViewModelKt;

import androidx.activity.ComponentActivity;

import app.viewmodels.DashboardViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nActivityVM.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ActivityVM.kt\norg/koin/androidx/viewmodel/ext/android/ActivityVMKt$viewModel$1\n+ 2 ActivityVM.kt\norg/koin/androidx/viewmodel/ext/android/ActivityVMKt\n*L\n1#1,74:1\n66#2,5:75\n64#2,6:80\n*S KotlinDebug\n*F\n+ 1 ActivityVM.kt\norg/koin/androidx/viewmodel/ext/android/ActivityVMKt$viewModel$1\n*L\n47#1:75,5\n47#1:80,6\n*E\n")
public final class ViewModelInitializer implements Function0 {
    public final Function0 $CreationExtras;
    public final Function0 $initData;
    public final org.koin.core.qualifier.Qualifier $qualifier;
    public final ComponentActivity this_viewModel;

    public ViewModelInitializer(ComponentActivity activity, org.koin.core.qualifier.Qualifier qualifier, Function0 extrasProducer, Function0 parameters) {
        this.this_viewModel = activity;
        this.$qualifier = qualifier;
        this.$initData = extrasProducer;
        this.$CreationExtras = parameters;
    }

    @Override
    public final ViewModel invoke() {
        ComponentActivity activity = this.this_viewModel;
        org.koin.core.qualifier.Qualifier qualifier = this.$qualifier;
        Function0 extrasProducer = this.$initData;
        Function0 parameters = this.$CreationExtras;
        ViewModelStore viewModelStore = activity.getViewModelStore();
        CreationExtras defaultViewModelCreationExtras;
        if (extrasProducer == null || (defaultViewModelCreationExtras = (CreationExtras) extrasProducer.invoke()) == null) {
            defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
        }
        Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(activity);
        return GetViewModelKt.resolveViewModel$default(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(DashboardViewModel.class), viewModelStore, null, defaultViewModelCreationExtras, qualifier, scope, parameters, 4, null);
    }
}
