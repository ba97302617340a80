/*
 * Shows one announcement as a page. The announcement arrives as JSON in the fragment arguments,
 * written by newInstance and parsed lazily on first use. onCreateView inflates the item layout,
 * applies scaled margins and text sizes only on TV devices, and then fills in the date, title,
 * short description and image from the parsed model.
 */
package com.alletec.player.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.example.purpleiptv.R
import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkmodels.AppAnnounceModel
import com.alletec.player.utils_base.BaseFragment
import app.databinding2.EpgItemBinding
import app.core.ImageUtils
import app.navigation.TimeFormatKt.reformatDate
import app.navigation.scaleHeight
import app.navigation.scaleWidth
import app.navigation.setTextSize

class AnnouncementItemFragment : BaseFragment() {

    lateinit var binding: EpgItemBinding

    /**
     * Parsed at most once, on first access, from the "data" argument. requireArguments throws if
     * the fragment has no arguments, so instances should come from newInstance.
     */
    private val announcementModel by lazy {
        val json = requireArguments().getString("data")
        Gson().fromJson(json, AppAnnounceModel::class.java)
    }

    fun getAnnouncement(): AppAnnounceModel = announcementModel

    // Scaled margins and text sizes for the device layout
    private fun applyLayout() {
        // Each cast to ConstraintLayout.LayoutParams throws unless the view sits directly in a
        // ConstraintLayout. Assigning the params back makes the view apply the changed margins.
        val titleLp = binding.tvTitle.layoutParams as ConstraintLayout.LayoutParams
        titleLp.topMargin = scaleWidth(16)
        titleLp.marginStart = scaleHeight(32)
        binding.tvTitle.layoutParams = titleLp

        val timeLp = binding.tvTime.layoutParams as ConstraintLayout.LayoutParams
        timeLp.marginEnd = scaleHeight(32)
        binding.tvTime.layoutParams = timeLp

        val imageLp = binding.imageAnnouncement.layoutParams as ConstraintLayout.LayoutParams
        imageLp.topMargin = scaleWidth(15)
        imageLp.bottomMargin = scaleWidth(15)
        binding.imageAnnouncement.layoutParams = imageLp

        val descLp = binding.tvDescription.layoutParams as ConstraintLayout.LayoutParams
        descLp.bottomMargin = scaleWidth(16)
        binding.tvDescription.layoutParams = descLp

        binding.tvTitle.setTextSize(13)
        binding.tvTime.setTextSize(10)
        binding.tvDescription.setTextSize(10)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EpgItemBinding.inflate(layoutInflater, container, false)
        // Other devices keep the margins and text sizes from the XML layout.
        if (appData.isTvDevice()) applyLayout()

        binding.tvDescription.isSelected = true
        binding.tvTitle.isSelected = true
        // createdAt must match the yyyy-MM-dd HH:mm:ss pattern. It is shown as day-month-year, and
        // the time is dropped.
        binding.tvTime.text = reformatDate(getAnnouncement().createdAt, "yyyy-MM-dd HH:mm:ss", "dd-MM-yyyy")
        binding.tvTitle.text = getAnnouncement().title
        binding.tvDescription.text = getAnnouncement().shortDescription
        ImageUtils.loadImage(binding.imageAnnouncement, requireActivity(), getAnnouncement().image, R.drawable.announcement_placeholder)
        return binding.root
    }

    companion object {
        fun newInstance(appAnnounceModel: AppAnnounceModel): Fragment =
            AnnouncementItemFragment().apply {
                // The "data" key must match the one announcementModel reads back, so the two must
                // change together.
                arguments = bundleOf("data" to Gson().toJson(appAnnounceModel))
            }
    }
}
