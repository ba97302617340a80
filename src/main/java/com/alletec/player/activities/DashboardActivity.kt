package com.alletec.player.activities

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import app.viewmodels.DashboardViewModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.EPGModelDescription
import com.alletec.player.utils.AppSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class DashboardActivity : ComponentActivity() {

    private val dashboardViewModel by viewModel<DashboardViewModel>()

    private fun changeBottomListContent() {
        // lifecycleScope cancels this work once the activity is destroyed.
        lifecycleScope.launch {
            // Rows are built on the main thread whatever dispatcher started the coroutine.
            withContext(Dispatchers.Main) {
                addRowForType(AppSettings.streamType)
            }
        }
    }

    private fun addRowForType(model: Int) {
    }

    // EPG entries ordered by their start time
    private fun sortByStartTime(list: List<EPGModelDescription>): List<EPGModelDescription> =
        list.sortedBy { it.startTime }
}
