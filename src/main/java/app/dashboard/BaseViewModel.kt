package app.dashboard

import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alletec.player.utils.AppData

/**
 * Base of the app's view models: a log tag, the shared app state, and the way results reach their
 * LiveData (SDK callbacks may arrive on any thread).
 */
open class BaseViewModel() : ViewModel() {

    constructor(@Suppress("UNUSED_PARAMETER") application: Application) : this()

    /** Holds the runtime subclass name. */
    val TAG: String = this::class.java.simpleName

    fun settings(): AppData = AppData.getInstance()

    /** Sets the value at once on the main thread, and posts it from any other thread. */
    fun <T> MutableLiveData<T>.post(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) this.value = value else postValue(value)
    }
}
