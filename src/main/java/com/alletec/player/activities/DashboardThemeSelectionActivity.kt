package com.alletec.player.activities

import android.os.Bundle
import app.dashboard.BaseActivity
import app.databinding2.FragmentHostBinding
import app.navigation.openDashboard
import com.alletec.player.fragments.ThemeSelectionFragment
import com.alletec.player.utils.ThemeSelectionListener
import com.example.purpleiptv.R

/**
 * Lets the user pick the dashboard layout. Opened from the settings (the "fromSetting" extra), the
 * fragment confirms the change itself and reopens the dashboard; otherwise the choice comes back
 * through onThemeSelected and the chosen dashboard opens.
 */
class DashboardThemeSelectionActivity : BaseActivity(), ThemeSelectionListener {

    private lateinit var binding: FragmentHostBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentHostBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (savedInstanceState == null) {
            val fromSetting = intent.getBooleanExtra("fromSetting", false)
            replaceFragment(ThemeSelectionFragment.newInstance(fromSetting), R.id.fragmentContainer)
        }
    }

    override fun onThemeSelected(layout: String) {
        openDashboard(true)
        finish()
    }
}
