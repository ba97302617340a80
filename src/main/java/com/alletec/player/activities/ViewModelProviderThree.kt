/*
 * Serves as a no-argument factory for a PurpleLoginViewModel tied to one activity, resolving it
 * through Koin from the activity's ViewModelStore, creation extras and Koin scope.
 */
package com.alletec.player.activities

import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.android.ext.android.getKoinScope
import androidx.activity.ComponentActivity
import app.viewmodels.PurpleLoginViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder

/**
 * Creates the [PurpleLoginViewModel] for [owner] through Koin.
 */
@OptIn(KoinInternalApi::class)
internal class ViewModelProviderThree(
    private val owner: ComponentActivity,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PurpleLoginViewModel {

    override fun invoke(): PurpleLoginViewModel {
        val store = owner.viewModelStore
        val extras = extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras
        // Uses the activity's own Koin scope when it is a scope component, otherwise the root
        // scope.
        val scope = owner.getKoinScope()

        // Returns the instance already held in the store, creating it only if absent; the
        // parameters lambda is passed unevaluated.
        return resolveViewModel(
            vmClass = PurpleLoginViewModel::class,
            viewModelStore = store,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }
}
