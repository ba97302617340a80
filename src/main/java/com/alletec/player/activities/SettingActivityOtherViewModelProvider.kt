/*
 * Resolves a LoginViewModel through Koin, tied to the given activity's ViewModelStore and Koin
 * scope. As a Function0, it can be passed anywhere a no-argument factory is expected, such as a
 * lazy delegate.
 */
package com.alletec.player.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

import app.viewmodels.LoginViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.annotation.KoinInternalApi

/**
 * The opt-in permits the Koin internal API used in invoke.
 */
@OptIn(KoinInternalApi::class)
internal class SettingActivityOtherViewModelProvider(private val owner: ComponentActivity, private val qualifier: Qualifier?, private val extrasProducer: (() -> CreationExtras?)?, private val parameters: (() -> ParametersHolder)?) : Function0<LoginViewModel> {
    public override operator fun invoke(): LoginViewModel {
        // Extras come from extrasProducer when it is set and returns non-null. Otherwise the
        // activity's defaultViewModelCreationExtras are used. The qualifier and parameters are
        // passed through unchanged.
        return resolveViewModel(vmClass = LoginViewModel::class, viewModelStore = owner.viewModelStore, key = null, extras = (extrasProducer?.let { it() } ?: owner.defaultViewModelCreationExtras), qualifier = qualifier, scope = owner.getKoinScope(), parameters = parameters)
    }
}
