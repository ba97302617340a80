/*
 * Produces a ShowDetailsViewModel on demand as a no-argument function. It resolves the model
 * through Koin against the owning activity's ViewModelStore and Koin scope.
 */
package com.alletec.player.activities

import androidx.lifecycle.viewmodel.CreationExtras
import app.viewmodels.ShowDetailsViewModel
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.qualifier.Qualifier
import androidx.activity.ComponentActivity
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersHolder

@OptIn(KoinInternalApi::class)
private class ShowDetailViewModelInitializer(
        private val owner: ComponentActivity,
        private val qualifier: Qualifier?,
        private val extrasProducer: (() -> CreationExtras)?,
        private val parameters: (() -> ParametersHolder)?
    ) : () -> ViewModel {
        /**
         * Store, extras and scope are read on each call, so the producers run when the model is
         * requested, not at construction.
         */
        override fun invoke(): ViewModel {
            val store = owner.viewModelStore
            // The activity's default creation extras are used only when no extras producer was
            // supplied.
            val resolvedExtras = extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras
            val scope = owner.getKoinScope()
            // Qualifier and parameters are passed through to Koin unchanged.
            return resolveViewModel(ShowDetailsViewModel::class, store, null, resolvedExtras, qualifier, scope, parameters)
        }
    }
