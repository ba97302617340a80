package com.alletec.player.activities

import androidx.lifecycle.viewmodel.CreationExtras
import viewmodels.ShowDetailViewModel
import hb.g1_2
import m50.e_2
import e50.a_2
import app.darkmode.l_2

private class ShowDetailViewModelInitializer(
        private val owner: l_2,
        private val qualifier: a_2?,
        private val extrasProducer: (() -> CreationExtras)?,
        private val parameters: (() -> Any?)?
    ) : () -> g1_2 {
        /**
         * Store and extras are read on each invocation, not captured at construction.
         */
        override fun invoke(): g1_2 {
            val store = owner.viewModelStore
            // A supplied producer overrides the owner's default creation extras.
            val resolvedExtras = extrasProducer?.invoke() ?: owner.defaultViewModelCreationExtras
            val scope = h40.a_2.a(owner)
            return e_2.h(ShowDetailViewModel::class, store, null, resolvedExtras, qualifier, scope, parameters)
        }
    }
