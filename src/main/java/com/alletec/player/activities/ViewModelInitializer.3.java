package com.alletec.player.activities;

import androidx.lifecycle.viewmodel.CreationExtras;

import g50.b_2;

import hb.g1_2;
import hb.l1_2;

import m50.e_2;

import app.darkmode.l_2;

import app.viewmodels.DashboardViewModel;

import vw.a_2;

import ww.r1_2;

@r1_2("SMAP\nActivityVM.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ActivityVM.kt\norg/koin/androidx/viewmodel/ext/android/ActivityVMKt$viewModel$1\n+ 2 ActivityVM.kt\norg/koin/androidx/viewmodel/ext/android/ActivityVMKt\n*L\n1#1,74:1\n66#2,5:75\n64#2,6:80\n*S KotlinDebug\n*F\n+ 1 ActivityVM.kt\norg/koin/androidx/viewmodel/ext/android/ActivityVMKt$viewModel$1\n*L\n47#1:75,5\n47#1:80,6\n*E\n")
public final class ViewModelInitializer implements a_2 {
    public final a_2 $CreationExtras;
    public final a_2 $initData;
    public final e50.a_2 $qualifier;
    public final l_2 this_viewModel;

    public ViewModelInitializer(l_2 activity, e50.a_2 qualifier, a_2 extrasProducer, a_2 parameters) {
        this.this_viewModel = activity;
        this.$qualifier = qualifier;
        this.$initData = extrasProducer;
        this.$CreationExtras = parameters;
    }

    @Override
    public final g1_2 invoke() {
        l_2 activity = this.this_viewModel;
        e50.a_2 qualifier = this.$qualifier;
        a_2 extrasProducer = this.$initData;
        a_2 parameters = this.$CreationExtras;
        l1_2 viewModelStore = activity.getViewModelStore();
        CreationExtras defaultViewModelCreationExtras;
        if (extrasProducer == null || (defaultViewModelCreationExtras = (CreationExtras) extrasProducer.invoke()) == null) {
            defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
        }
        b_2 scope = h40.a_2.a(activity);
        return e_2.h(ww.l1_2.d(DashboardViewModel.class), viewModelStore, null, defaultViewModelCreationExtras, qualifier, scope, parameters, 4, null);
    }
}
