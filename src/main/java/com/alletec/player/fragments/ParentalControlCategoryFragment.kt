/*
 * Shows parental-control category lists for live TV, movies and series in three vertical grids,
 * filled one after another from a single feed in the activity-scoped view model. After the view is
 * created, it observes that view model's base models and requests live categories. Each non-null
 * emission fills the grid for the current stream type, advances the type to VOD and then SERIES,
 * clears the feed and requests the next type. Picking a category sets the loading flag and passes
 * the category to updateParentalControl. A host can call moveFocus to shift focus between grids
 * and hasLiveTvFocus to query the live grid.
 */
package com.alletec.player.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.core.Logger2
import app.databinding2.FragmentParentalControlBinding
import app.navigation.configureVerticalGrid
import app.viewmodels.CloudAccountViewModel
import adapters.ParentalCategoryAdapter
import com.dorvobex.purplesdk.sdkmodels.BaseModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.alletec.player.utils_base.BaseFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ParentalControlCategoryFragment : BaseFragment() {

    companion object {
        @JvmStatic
        fun create() = ParentalControlCategoryFragment()
    }

    private val viewModel: CloudAccountViewModel by activityViewModel()
    private lateinit var binding: FragmentParentalControlBinding
    /**
     * Says which grid the next emission fills. It becomes null after series, which stops further
     * loads and makes setAdapters ignore any later list.
     */
    private var streamType: PSStreamType? = null
    private var movieAdapter: ParentalCategoryAdapter? = null
    private var seriesAdapter: ParentalCategoryAdapter? = null
    private var liveTvAdapter: ParentalCategoryAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentParentalControlBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            vgvPCLiveTv.requestFocus()

            observeData()
            // The observer reads streamType to route each result, so it must be LIVE before the
            // first live list arrives.
            streamType = PSStreamType.LIVE
            viewModel.loadCategories(streamType!!)
        }
    }

    // Categories are loaded one stream type after another: live, then movies, then series.
    fun observeData() {
        viewModel.baseModels.observe(viewLifecycleOwner, Observer {
            it?.let {models->
                binding.progressBarPlayer.visibility = View.GONE
                setAdapters(models)

                // For example, a first emission while LIVE fills the live grid, switches to VOD
                // and requests movie categories. After the series emission the type becomes null
                // and nothing more is requested.
                streamType = when (streamType) {
                    PSStreamType.LIVE -> PSStreamType.VOD
                    PSStreamType.VOD -> PSStreamType.SERIES
                    else -> null
                }
                // Clearing the shared value keeps a delivered list from being replayed into the
                // next grid. The resulting null emission is skipped by the let above.
                viewModel.mutableBaseModels.value = null

                streamType?.let {  viewModel.loadCategories(it) }
            }
        })
    }

    fun hasLiveTvFocus(): Boolean {
        return binding.vgvPCLiveTv.hasFocus()
    }
    fun setAdapters(models: List<BaseModel>?) {
        Logger2.logTagMessage(TAG, "check parental category >> setAdapter streamType=$streamType  ")
        // All three grids are reconfigured on every call, although only one adapter is replaced.
        context?.let { binding.vgvPCLiveTv.configureVerticalGrid(it) }
        context?.let { binding.vgvPCMovie.configureVerticalGrid(it) }
        context?.let { binding.vgvPCSeries.configureVerticalGrid(it) }
        when (streamType) {
            PSStreamType.LIVE -> {
                // Each grid gets a fresh adapter per emission; an empty list is used when models
                // is null.
                liveTvAdapter = ParentalCategoryAdapter(models.orEmpty()) {
                    viewModel.mutableLoading.value = true
                    viewModel.updateParentalControl(it)
                }
                binding.vgvPCLiveTv.adapter = liveTvAdapter
            }
            PSStreamType.VOD -> {
                movieAdapter =
                    ParentalCategoryAdapter(models.orEmpty()) {
                        viewModel.mutableLoading.value = true
                        viewModel.updateParentalControl(it)
                    }
                binding.vgvPCMovie.adapter = movieAdapter
            }
            PSStreamType.SERIES -> {
                seriesAdapter = ParentalCategoryAdapter(models.orEmpty()) {
                    viewModel.mutableLoading.value = true
                    viewModel.updateParentalControl(it)
                }
                binding.vgvPCSeries.adapter = seriesAdapter
            }
            else -> {}
        }
    }

    /**
     * Right moves live to movies to series, and left moves the reverse. A target grid is used only
     * if it has child views. When no move applies, it returns true without changing focus.
     */
    fun moveFocus(isRight: Boolean): Boolean {
        Logger2.logTagMessage(
            TAG, "setFocus >>  isRight=$isRight >> " +
                    "liveTv=${binding.vgvPCLiveTv.hasFocus()}" +
                    "  movie=${binding.vgvPCMovie.hasFocus()}" +
                    "  series=${binding.vgvPCSeries.hasFocus()}"
        )
        if (isRight) {
            if (binding.vgvPCLiveTv.hasFocus()) {
                // Moving right from live returns straight away, so one call never skips past
                // movies to series.
                if (binding.vgvPCMovie.childCount != 0) {
                    return binding.vgvPCMovie.requestFocus()
                }
            }
            if (binding.vgvPCMovie.hasFocus()) {
                if (binding.vgvPCSeries.childCount != 0) {
                    return binding.vgvPCSeries.requestFocus()
                }
            }
        } else {
            if (binding.vgvPCMovie.hasFocus()) {
                if (binding.vgvPCLiveTv.childCount != 0) {
                    return binding.vgvPCLiveTv.requestFocus()
                }
            }
            if (binding.vgvPCSeries.hasFocus()) {
                if (binding.vgvPCMovie.childCount != 0) {
                    return binding.vgvPCMovie.requestFocus()
                }
            }
        }
        return true
    }

}
