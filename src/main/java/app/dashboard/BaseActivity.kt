package app.dashboard

import android.content.Context
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.core.EventFlow
import app.core.Logger2
import app.core.PrefsStore
import app.navigation.TimeFormatKt.formatDate
import app.navigation.TimeFormatKt.formatTime
import app.core.PrefKeys
import app.viewmodels.CloudAccountViewModel
import app.viewmodels.LoginViewModel
import app.viewmodels.SessionViewModel
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.alletec.player.activities.FetchDataActivity
import com.alletec.player.activities.LoginActivity
import com.alletec.player.activities.LoginOptionActivity
import com.alletec.player.activities.NewTVLoginOptionActivity
import com.alletec.player.activities.SplashActivity
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class BaseActivity : AppCompatActivity() {
    private val cloudAccountViewModel: CloudAccountViewModel by viewModel()
    private val sessionViewModel: SessionViewModel by viewModel()
    private val loginViewModel: LoginViewModel by viewModel()

    protected abstract val context: Context

    val model: SettingModel by inject()

    /**
     * Holds the runtime subclass name, not "BaseActivity".
     */
    var TAG = this::class.java.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every subclass gets the observer, so a subclass that overrides onCreate must call super.
        setupObserver()
    }

    /**
     * Re-checks the logged-in device whenever a verification is triggered,
     * except on the login and start-up screens.
     */
    private fun setupObserver() {
        lifecycleScope.launch {
            // Collection is cancelled when the activity drops below STARTED and restarts on each
            // start, so stopped activities in the back stack do not verify.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                EventFlow.eventFlow.collect {
                    Logger2.logTagMessage(TAG, "verifyLoginDeviceTriggerFlow collect, activity=${this@repeatOnLifecycle::class.java.simpleName}")
                    // The check is made on the abstract context, not on this, so a subclass's
                    // choice of context decides whether it is excluded. Screens before and around
                    // login never trigger verification.
                    if (this@BaseActivity.context !is SplashActivity && this@BaseActivity.context !is FetchDataActivity && this@BaseActivity.context !is LoginOptionActivity &&
                        this@BaseActivity.context !is LoginActivity && this@BaseActivity.context !is NewTVLoginOptionActivity
                    ) {
                        val currentUserEmail = PrefsStore.getString(PrefKeys.LoginUserEmail)
                        Logger2.logTagMessage(TAG, "verifyLoginDeviceTriggerFlow: email=$currentUserEmail")
                        // An empty stored email means no user is logged in, so no verification
                        // call is made.
                        if (currentUserEmail.length > 0) {
                            Logger2.logTagMessage(TAG, "verifyLoginDeviceTriggerFlow: calling settingModel.verifyLoggedInDevice")
                            model.verifyUserLogin(
                                PurpleSDK.getMacAddress(),
                                currentUserEmail,
                                "com.example.tvapp"
                            )
                        }
                    } else {
                        Logger2.logTagMessage(TAG, "verifyLoginDeviceTriggerFlow: skipped, activity is excluded")
                    }
                }
            }
        }
    }

    /**
     * Refreshes the time and date views when the time format setting changes,
     * otherwise shows the received text.
     */
    fun observeTimeFormat(
        events: Observable<String>,
        tvTime: TextView?,
        tvDate: TextView?,
        tvTimeFormat: TextView?
    ): Disposable =
        events.subscribe { event ->
            when (event) {
                "update_time_format_setting" -> {
                    // This one event value is a command and is never shown; any other string goes
                    // straight into tvTimeFormat.
                    tvTime?.text = formatTime(this)
                    tvDate?.text = formatDate(this)
                }

                else -> tvTimeFormat?.text = event
            }
        }
}
