package com.alletec.player.activities;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import e50.a_2;

import g50.b_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.SourceDebugExtension;

import m50.e_2;

import viewmodels.ProfileViewModel;

@SourceDebugExtension({"SMAP\nActivityVM.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ActivityVM.kt\norg/koin/androidx/viewmodel/ext/android/ActivityVMKt$viewModel$1\n+ 2 ActivityVM.kt\norg/koin/androidx/viewmodel/ext/android/ActivityVMKt\n*L\n1#1,74:1\n66#2,5:75\n64#2,6:80\n*S KotlinDebug\n*F\n+ 1 ActivityVM.kt\norg/koin/androidx/viewmodel/ext/android/ActivityVMKt$viewModel$1\n*L\n47#1:75,5\n47#1:80,6\n*E\n"})
public final class ProfileViewModelInitializer implements Function0 {
    public final ComponentActivity owner;
    public final a_2 qualifier;
    public final Function0 extrasProducer;
    public final Function0 parametersProducer;

    public ProfileViewModelInitializer(ComponentActivity owner, a_2 qualifier, Function0 extrasProducer, Function0 parametersProducer) {
        this.owner = owner;
        this.qualifier = qualifier;
        this.extrasProducer = extrasProducer;
        this.parametersProducer = parametersProducer;
    }

    @Override
    public final ViewModel invoke() {
        ComponentActivity activity = this.owner;
        a_2 viewModelQualifier = this.qualifier;
        Function0 extrasSource = this.extrasProducer;
        Function0 parameters = this.parametersProducer;
        ViewModelStore viewModelStore = activity.getViewModelStore();
        CreationExtras extras;
        if (extrasSource == null || (extras = (CreationExtras) extrasSource.invoke()) == null) {
            extras = activity.getDefaultViewModelCreationExtras();
        }
        b_2 scope = h40.a_2.a(activity);
        return e_2.h(ww.l1_2.d(ProfileViewModel.class), viewModelStore, null, extras, viewModelQualifier, scope, parameters, 4, null);
    }
}
