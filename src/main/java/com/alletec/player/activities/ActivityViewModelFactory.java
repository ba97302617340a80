/*
 * Lazily builds the ShowDetailsViewModel for an activity through Koin when invoked, as a
 * no-argument Kotlin function. The constructor captures the activity, qualifier, extras producer
 * and parameters producer, and each call to invoke reads them back. The activity supplies the
 * ViewModelStore, fallback creation extras and Koin scope used for the lookup.
 * SeriesDetailActivity passes an instance to LazyKt.lazy, so the resolution runs on first access.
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

import app.viewmodels.ShowDetailsViewModel;

@SourceDebugExtension({ "SMAP\nActivityVM.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ActivityVM.kt\norg/koin/androidx/viewmodel/ext/android/ActivityVMKt$viewModel$1\n+ 2 ActivityVM.kt\norg/koin/androidx/viewmodel/ext/android/ActivityVMKt\n*L\n1#1,74:1\n66#2,5:75\n64#2,6:80\n*S KotlinDebug\n*F\n+ 1 ActivityVM.kt\norg/koin/androidx/viewmodel/ext/android/ActivityVMKt$viewModel$1\n*L\n47#1:75,5\n47#1:80,6\n*E\n" })
public final class ActivityViewModelFactory implements Function0
{
    // Source of the ViewModelStore, default creation extras and Koin scope; the other three fields
    // may be null and are passed on or checked in invoke.
    public final ComponentActivity $this_activityViewModel;
    public final Qualifier $qualifier;
    public final Function0 $extrasProducer;
    public final Function0 $parameters;

    public ActivityViewModelFactory(final ComponentActivity $this_activityViewModel, final Qualifier $qualifier, final Function0 $extrasProducer, final Function0 $parameters) {
        this.$this_activityViewModel = $this_activityViewModel;
        this.$qualifier = $qualifier;
        this.$extrasProducer = $extrasProducer;
        this.$parameters = $parameters;
    }

    @Override
    public final ViewModel invoke() {
        final ComponentActivity $this_activityViewModel = this.$this_activityViewModel;
        final Qualifier $qualifier = this.$qualifier;
        final Function0 $extrasProducer = this.$extrasProducer;
        final Function0 $parameters = this.$parameters;
        final ViewModelStore viewModelStore = $this_activityViewModel.getViewModelStore();
        CreationExtras extras;
        // With no producer, or a producer that returns null, the activity's default creation
        // extras are used, so resolveViewModel always receives non-null extras.
        if ($extrasProducer == null || (extras = (CreationExtras) $extrasProducer.invoke()) == null) {
            extras = $this_activityViewModel.getDefaultViewModelCreationExtras();
        }
        final Scope scope = AndroidKoinScopeExtKt.getKoinScope($this_activityViewModel);
        // The class is fixed to ShowDetailsViewModel whatever the caller wants, and no explicit
        // key is given; because the instance lives in the activity's ViewModelStore, later calls
        // for the same activity reuse it rather than building a new one.
        return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ShowDetailsViewModel.class), viewModelStore, null, extras, $qualifier, scope, $parameters);
    }
}
