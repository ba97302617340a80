package com.alletec.player.activities

import androidx.lifecycle.viewmodel.CreationExtras
import m50.e_2
import app.darkmode.l_2
import app.viewmodels.PurpleLoginViewModel

/**
 * Creates the [PurpleLoginViewModel] for [owner] through Koin.
 */
internal class ViewModelProviderThree(
    private val owner: l_2,
    private val qualifier: e50.a_2?,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> Any?)?
) : () -> PurpleLoginViewModel {

    override fun invoke(): PurpleLoginViewModel {
        val store = owner.viewModelStore
        // A supplied extrasProducer takes precedence; the owner's default creation extras are used
        // only when it is null.
        val extras = extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras
        val scope = h40.a_2.a(owner)

        // The qualifier and parameters are passed through unchanged, including when they are null.
        return e_2.h(
            clazz = PurpleLoginViewModel::class,
            store = store,
            extras = extras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }
}
