/*
 * Builds the ProfileViewModel for an activity's lazy delegate. It gathers the activity's
 * ViewModelStore, creation extras and Koin scope and hands them to Koin's resolveViewModel.
 */
package com.alletec.player.activities;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.viewmodels.ProfileViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/* Resolves the ProfileViewModel through Koin when the activity's lazy view model is first read. */
public final class ViewModelInitializer implements Function0 {
    public final Function0 $extrasProducer;
    public final ComponentActivity $this_viewModel;
    public final Qualifier $qualifier;
    public final Function0 $parameters;

    /**
     * AddProfileActivity passes null for the qualifier and for both producers.
     */
    public ViewModelInitializer(ComponentActivity componentActivity, Qualifier qualifier, Function0 action, Function0 action2) {
        this.$this_viewModel = componentActivity;
        this.$qualifier = qualifier;
        this.$extrasProducer = action;
        this.$parameters = action2;
    }

    @Override
    public final ViewModel invoke() {
        ComponentActivity componentActivity = this.$this_viewModel;
        Qualifier qualifier = this.$qualifier;
        Function0 action = this.$extrasProducer;
        Function0 action2 = this.$parameters;
        ViewModelStore viewModelStore = componentActivity.getViewModelStore();
        CreationExtras creationExtras;
        // An extras producer that is null, or that returns null, falls back to the activity's
        // default creation extras.
        if (action == null || (creationExtras = (CreationExtras) action.invoke()) == null) {
            creationExtras = componentActivity.getDefaultViewModelCreationExtras();
        }
        Scope scope = AndroidKoinScopeExtKt.getKoinScope(componentActivity);
        // The activity's own store is used, so later resolutions for this activity return the
        // instance already stored there.
        return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ProfileViewModel.class), viewModelStore, null, creationExtras, qualifier, scope, action2);
    }
}
