package app.dashboard

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alletec.player.utils.AppData

/**
 * Base of the app's view models: a log tag, the shared app state, and posting a result to a
 * LiveData from the database and network callbacks' threads.
 */
open class BaseViewModel : ViewModel() {

    protected val TAG: String = javaClass.simpleName

    fun settings(): AppData = AppData.getInstance()

    fun <T> MutableLiveData<T>.post(value: T) {
        postValue(value)
    }
}
