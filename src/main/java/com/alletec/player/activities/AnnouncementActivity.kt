package com.alletec.player.activities

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.dashboard.BaseActivity
import com.alletec.player.fragments.AnnouncementItemFragment
import com.example.purpleiptv.R

/**
 * The announcements of the remote config, one page each (newest first as the config lists them).
 */
class AnnouncementActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_announcement, null)
        setupLogo(root)
        val announcements = settings.configData().announceArray
        root.findViewById<TextView>(R.id.txt_no_announcements).visibility =
            if (announcements.isEmpty()) View.VISIBLE else View.GONE
        root.findViewById<ViewPager2>(R.id.vp_announcements).adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = announcements.size
            override fun createFragment(position: Int): Fragment =
                AnnouncementItemFragment.newInstance(announcements[position])
        }
    }
}
