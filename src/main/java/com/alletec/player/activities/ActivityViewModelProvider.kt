/*
 * Supplies a ShowChannelDetailsViewModel for the given activity, resolved through Koin. As a
 * function with no arguments, nothing is resolved until it is invoked. Each call reads the
 * activity's view model store, creation extras and Koin scope. It then lets resolveViewModel
 * create the model or return the one the store already holds.
 */
package com.alletec.player.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.viewmodels.ShowChannelDetailsViewModel
import org.koin.core.annotation.KoinInternalApi

@OptIn(KoinInternalApi::class)
class ActivityViewModelProvider(
    private val componentActivity: ComponentActivity,
    private val qualifier: Qualifier?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?
) : () -> ShowChannelDetailsViewModel {
    override fun invoke(): ShowChannelDetailsViewModel {
        val viewModelStore = componentActivity.viewModelStore
        // Extras from the given producer are used first, and the activity's default extras only
        // when there is no producer.
        val defaultViewModelCreationExtras: CreationExtras =
            extrasProducer?.invoke() ?: componentActivity.defaultViewModelCreationExtras
        val scope = componentActivity.getKoinScope()
        return resolveViewModel(
            ShowChannelDetailsViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }
}
