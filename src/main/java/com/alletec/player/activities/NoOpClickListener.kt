/*
 * A click listener whose onClick ignores the view and does nothing.
 */
package com.alletec.player.activities

import android.view.View

class NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View) {
    }

}
