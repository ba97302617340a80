/*
 * Bridges data binding to Kotlin Flow. A factory creates a StateFlowListener for each bound field,
 * and that listener collects the field's flow on a lifecycle owner's scope and calls
 * handleFieldChange on the binder for each emission. The owner is held weakly, and each listener
 * runs at most one collection job, which a new owner, a new flow or a cancel replaces or stops.
 * updateFlowRegistration wraps updateRegistration so the binding's mInStateFlowRegisterObserver
 * flag is raised only for the length of that call.
 */
package app.databinding

import androidx.annotation.RestrictTo
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
object DataBindingListeners {

    @JvmField
    val LISTENER_FACTORY = DashboardBinding { viewDataBinding, localFieldId, referenceQueue ->
        StateFlowListener(viewDataBinding, localFieldId, referenceQueue!!).getListener()
    }

    class StateFlowListener(
        binding: ViewBinding?,
        localFieldId: Int,
        referenceQueue: ReferenceQueue<ViewBinding>
    ): PsBackupDbData<Flow<Any>> {
        var ownerRef: WeakReference<LifecycleOwner>? = null
        var collectionJob: Job? = null

        private val listener: WeakListener<Flow<Any>>

        init {
            listener = WeakListener(binding, localFieldId, this, referenceQueue)
        }

        /**
         * Passing the same owner again does nothing. Otherwise the running job is cancelled, and a
         * non-null owner restarts collection of whatever flow the WeakListener currently holds;
         * passing null only drops the owner reference.
         */
        override fun setLifecycleOwner(newLifecycleOwner: LifecycleOwner?) {
            if (ownerRef?.get() != newLifecycleOwner) {
                collectionJob?.cancel()
                if (newLifecycleOwner == null) {
                    ownerRef = null
                } else {
                    ownerRef = WeakReference(newLifecycleOwner)
                    val flow = listener.observable
                    flow?.let { startCollection(newLifecycleOwner, it) }
                }
            }
        }

        override fun onFlowChanged(flow: Flow<Any>?) {
            val owner = ownerRef?.get()
            if (owner != null && flow != null) {
                startCollection(owner, flow)
            }
        }

        override fun cancelCollection(flow: Flow<Any>?) {
            collectionJob?.cancel()
            collectionJob = null
        }

        /**
         * Cancelling first keeps one job per listener. repeatOnLifecycle runs the block each time
         * the owner reaches STARTED and cancels it when it drops below, so values are forwarded
         * only while started. The emitted value is ignored; the listener's current observable is
         * passed with 0.
         */
        fun startCollection(owner: LifecycleOwner, flow: Flow<Any>) {
            collectionJob?.cancel()
            collectionJob = owner.lifecycleScope.launch {
                owner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    flow.collect {
                        listener.binder?.handleFieldChange(
                            listener.localFieldId,
                            listener.observable,
                            0
                        )
                    }
                }
            }
        }

        override fun getListener(): WeakListener<Flow<Any>> {
            return listener
        }
    }

    @JvmStatic
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    fun updateFlowRegistration(
        viewDataBinding: ViewBinding,
        localFieldId: Int,
        flow: Flow<Any>?
    ): Boolean {
        // Flag the binding while a flow observer is being registered
        viewDataBinding.mInStateFlowRegisterObserver = true
        try {
            return viewDataBinding.updateRegistration(localFieldId, flow, LISTENER_FACTORY)
        } finally {
            viewDataBinding.mInStateFlowRegisterObserver = false
        }
    }
}
