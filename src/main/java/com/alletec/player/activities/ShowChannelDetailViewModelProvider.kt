/*
 * Builds a ShowChannelDetailsViewModel through Koin when invoked. It resolves the model in the
 * activity's view model store and Koin scope, using an optional qualifier and optional creation
 * parameters.
 */
package com.alletec.player.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import app.viewmodels.ShowChannelDetailsViewModel
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class ShowChannelDetailViewModelProvider(
    private val owner: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parametersProducer: (() -> ParametersHolder)?
) : Function0<ShowChannelDetailsViewModel> {
    override fun invoke(): ShowChannelDetailsViewModel {
        // Extras come from the given producer when there is one, and otherwise from the activity's
        // default creation extras.
        return resolveViewModel(
            ShowChannelDetailsViewModel::class,
            owner.viewModelStore,
            extras = extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = owner.getKoinScope(),
            parameters = parametersProducer
        )
    }
}
