/*
 * Builds a CloudAccountViewModel on demand through Koin, using the activity's ViewModelStore and
 * Koin scope. It works the same way as the LoginViewModel provider, differing only in the class it
 * resolves.
 */
package com.alletec.player.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

import app.viewmodels.CloudAccountViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

/**
 * The opt-in covers the Koin internal calls made by invoke.
 */
@OptIn(KoinInternalApi::class)
internal class SettingActivityViewModelProvider(private val owner: ComponentActivity, private val qualifier: Qualifier?, private val extrasProducer: (() -> CreationExtras?)?, private val parameters: (() -> ParametersHolder)?) : Function0<CloudAccountViewModel> {
    public override operator fun invoke(): CloudAccountViewModel {
        // A null extrasProducer, or one returning null, falls back to
        // owner.defaultViewModelCreationExtras. The key is left null.
        return resolveViewModel(vmClass = CloudAccountViewModel::class, viewModelStore = owner.viewModelStore, key = null, extras = (extrasProducer?.let { it() } ?: owner.defaultViewModelCreationExtras), qualifier = qualifier, scope = owner.getKoinScope(), parameters = parameters)
    }
}
