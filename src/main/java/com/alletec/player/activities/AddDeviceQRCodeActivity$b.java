package com.alletec.player.activities;

import androidx.lifecycle.viewmodel.CreationExtras;

import app.viewmodels.LoginViewModel;

import g50.b_2;

import hb.g1_2;
import hb.l1_2;

import m50.e_2;

import app.darkmode.l_2;

import vw.a_2;

import ww.SourceDebugExtension;

@SourceDebugExtension({"SMAP\nActivityVM.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ActivityVM.kt\norg/koin/androidx/viewmodel/ext/android/ActivityVMKt$viewModel$1\n+ 2 ActivityVM.kt\norg/koin/androidx/viewmodel/ext/android/ActivityVMKt\n*L\n1#1,74:1\n66#2,5:75\n64#2,6:80\n*S KotlinDebug\n*F\n+ 1 ActivityVM.kt\norg/koin/androidx/viewmodel/ext/android/ActivityVMKt$viewModel$1\n*L\n47#1:75,5\n47#1:80,6\n*E\n"})
public final class AddDeviceQRCodeActivity$b implements a_2 {
    public final l_2 $owner;
    public final e50.a_2 $qualifier;
    public final a_2 $extrasProducer;
    public final a_2 $parameters;

    public AddDeviceQRCodeActivity$b(l_2 owner, e50.a_2 qualifier, a_2 extrasProducer, a_2 parameters) {
        this.$owner = owner;
        this.$qualifier = qualifier;
        this.$extrasProducer = extrasProducer;
        this.$parameters = parameters;
    }

    @Override
    public final g1_2 invoke() {
        l_2 owner = this.$owner;
        l1_2 viewModelStore = owner.getViewModelStore();
        CreationExtras extras;
        // Fall back to the owner's default extras when no producer is set or it yields none
        if (this.$extrasProducer == null || (extras = (CreationExtras) this.$extrasProducer.invoke()) == null) {
            extras = owner.getDefaultViewModelCreationExtras();
        }
        b_2 scope = h40.a_2.a(owner);
        // The activity passes null for the qualifier, the extras producer and the parameters, so
        // the owner's default extras are always used there.
        return e_2.h(ww.l1_2.d(LoginViewModel.class), viewModelStore, null, extras, this.$qualifier, scope, this.$parameters, 4, null);
    }
}
