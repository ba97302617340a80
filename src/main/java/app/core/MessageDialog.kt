/*
 * A non-cancelable dialog that shows one message line, with show and dismiss helpers that do
 * nothing when the activity is null, finishing or destroyed. The message is stored before the view
 * exists and copied into it in onCreate, so it can be set before the first show.
 */
package app.core

import android.app.Activity
import android.os.Bundle
import android.widget.TextView
import app.dashboard.BaseDialog
import com.example.purpleiptv.R

class MessageDialog(var activity: Activity?, messageIn: String? = "") : BaseDialog(activity!!, R.style.DialogTheme) {

    private val logTag: String = MessageDialog::class.java.simpleName

    private var messageView: TextView? = null
    var message: String? = messageIn
        set(value) {
            field = value
            messageView?.text = value
        }

    fun updateMessage(msg: String) {
        messageView?.text = msg
    }

    fun dismissIfAlive() {
        val act = activity ?: return
        if (act.isFinishing || act.isDestroyed) return
        this.dismiss()
    }

    fun showIfAlive(): MessageDialog {
        val act = activity ?: return this
        if (!act.isFinishing && !act.isDestroyed) show()
        return this
    }

    fun showMessage(msg: String, dismissPreviousIfShowing: Boolean = true): MessageDialog {
        val act = activity ?: return this
        if (act.isFinishing || act.isDestroyed) return this
        message = msg
        show()
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps cannot close it, so callers must use dismissIfAlive or
        // dismiss.
        setCancelable(false)

        setContentView(R.layout.dialog_message)

        messageView = findViewById(R.id.txt_message)
        messageView?.text = message
    }
}
