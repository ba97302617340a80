/*
 * Shows a dialog that lists the audio, subtitle and video tracks the Media3 DefaultTrackSelector
 * has currently mapped, and lets the user pick a track or disable each one. onCreateView binds the
 * views and click handlers. onViewCreated then reads the selector's mapped track info, records one
 * TrackWithType for each renderer that has tracks, and wires each TrackSelectionView to
 * applyTrackSelection. A pick waits briefly in a coroutine, then rebuilds the selector parameters
 * and assigns them on the main thread; each new pick cancels the one still pending. The optional
 * subtitle download and local file entries close the dialog and hand off to caller callbacks.
 */
package com.alletec.player.dialogs

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.media3.common.C
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector.SelectionOverride
import androidx.media3.exoplayer.trackselection.MappingTrackSelector.MappedTrackInfo
import app.core.PrefsStore
import app.navigation.TrackExtKt.hasTracks
import app.navigation.setDebouncedClickListener
import app.navigation.showTextToast
import com.example.purpleiptv.R
import com.alletec.player.models.TrackWithType
import com.alletec.player.utils.TrackSelectionView
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.core.PrefKeys

/**
 * The trackSelector is both read for the current mapping and written with new parameters;
 * showDownloadOptions only decides whether the download, downloaded and local subtitle entries
 * appear.
 */
class AudioSubtitleDialog(
    private val showDownloadOptions: Boolean = false,
    private val trackSelector: DefaultTrackSelector,
    private val dialogCancel: () -> Unit,
    private val downloadSubtitleClick: () -> Unit,
    private val alreadyDownloadedSubtitleClick: () -> Unit,
    private val localSubtitleClick: () -> Unit
) : DialogFragment() {
    private var rendererTypes: ArrayList<Int>? = null
    private lateinit var txtAudio: TextView
    private lateinit var txtSubtitle: TextView
    private lateinit var txtVideo: TextView
    private lateinit var localSubtitle: TextView
    private lateinit var txtDownloadSubtitle: TextView
    private lateinit var txtDownloadedSubtitle: TextView
    private lateinit var txtHowToDownload: LinearLayout

    private lateinit var trackSelectionAudio: TrackSelectionView
    private lateinit var trackSelectionSubtitle: TrackSelectionView
    private lateinit var trackSelectionVideo: TrackSelectionView
    /**
     * Remembers which panel showTrackSelectionView last opened, so a second tap on the same label
     * toggles that panel instead of reopening it; null until the first tap.
     */
    private var currentTrackSelection: TrackSelectionView? = null
    /**
     * These flags are set in onViewCreated from the collected tracks. The label click handlers in
     * onCreateView read them to choose between opening a panel and showing a toast.
     */
    var isAudioAvailable = false
    var isSubtitleAvailable = false
    var isVideoAvailable = false
    /**
     * Runs after onCreateView, so every lateinit view already exists. The dialog must only be
     * shown once the selector has mapped tracks, because currentMappedTrackInfo is dereferenced
     * with !! and throws while it is still null.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read the current track mapping and selection parameters
        val mappedTrackInfo = trackSelector.currentMappedTrackInfo!!
        val selectionParameters: DefaultTrackSelector.Parameters = trackSelector.parameters

        // Iterate through renderers to find available tracks
        for (i in 0 until mappedTrackInfo.rendererCount) {
            // Renderers with no tracks are skipped, so trackWithTypes holds at most one entry per
            // renderer index.
            if (hasTracks(mappedTrackInfo, i)) {
                val trackType = mappedTrackInfo.getRendererType(i)
                val trackGroups = mappedTrackInfo.getTrackGroups(i)
                rendererTypes?.add(trackType)

                // Store track information in a TrackWithType
                val trackInfo = TrackWithType(
                    trackType,
                    mappedTrackInfo,
                    i,
                    selectionParameters.getRendererDisabled(i),
                    selectionParameters.getSelectionOverride(i, trackGroups),
                    true,
                    false,
                )

                trackWithTypes.add(trackInfo)
            }
        }

        // Determine if audio, subtitle, or video is available
        isAudioAvailable = trackWithTypes.any { it.trackType == C.TRACK_TYPE_AUDIO }
        isSubtitleAvailable = trackWithTypes.any { it.trackType == C.TRACK_TYPE_TEXT }
        isVideoAvailable = trackWithTypes.any { it.trackType == C.TRACK_TYPE_VIDEO }

        // Update UI based on track availability
        if (!isAudioAvailable) {
            txtAudio.text = resources.getString(R.string.track_unavailable)
        }
        // Every panel starts hidden whether or not its type is available; a panel only opens
        // through showTrackSelectionView when its label is tapped.
        trackSelectionAudio.isVisible = false

        if (!isSubtitleAvailable) {
            txtSubtitle.text = resources.getString(R.string.track_unavailable)
        }
        trackSelectionSubtitle.isVisible = false

        if (!isVideoAvailable) {
            txtVideo.text = resources.getString(R.string.track_unavailable)
        }
        trackSelectionVideo.isVisible = false

        // Set up track selection views for each track type
        trackWithTypes.find { it.trackType == C.TRACK_TYPE_AUDIO }?.let { audioTrack ->

            trackSelectionAudio.setShowDisableOption(true)
            // find returns the first audio entry, so with several audio renderers only the lowest
            // renderer index gets a panel; that entry's stored flags configure it.
            trackSelectionAudio.setAllowMultipleOverrides(audioTrack.allowMultipleOverrides)
            trackSelectionAudio.setAllowAdaptiveSelections(audioTrack.allowAdaptiveSelections)

            // The panel starts from the selector's current state for this renderer: its disabled
            // flag and at most one override, wrapped as a one-item list, or an empty list when
            // none is set. Each user change goes straight to applyTrackSelection with this
            // renderer's index.
            trackSelectionAudio.setup(
                mappedTrackInfo,
                audioTrack.rendererIndex,
                audioTrack.initialIsDisabled,
                audioTrack.initialOverride?.let { listOf(it) } ?: emptyList(),
                null,
                txtAudio
            ) { isDisabled, overrides ->
                applyTrackSelection(audioTrack.rendererIndex, mappedTrackInfo, isDisabled, overrides)
            }
        }

        trackWithTypes.find { it.trackType == C.TRACK_TYPE_TEXT }?.let { subtitleTrack ->
            trackSelectionSubtitle.setShowDisableOption(true)
            trackSelectionSubtitle.setAllowMultipleOverrides(subtitleTrack.allowMultipleOverrides)
            trackSelectionSubtitle.setAllowAdaptiveSelections(subtitleTrack.allowAdaptiveSelections)

            // Same wiring as the audio panel, keyed to the first renderer of text type.
            trackSelectionSubtitle.setup(
                mappedTrackInfo,
                subtitleTrack.rendererIndex,
                subtitleTrack.initialIsDisabled,
                subtitleTrack.initialOverride?.let { listOf(it) } ?: emptyList(),
                null,
                txtSubtitle
            ) { isDisabled, overrides ->
                // Apply the selected subtitle track
                applyTrackSelection(subtitleTrack.rendererIndex, mappedTrackInfo, isDisabled, overrides)
            }
        }

        trackWithTypes.find { it.trackType == C.TRACK_TYPE_VIDEO }?.let { videoTrack ->
            trackSelectionVideo.setShowDisableOption(true)
            trackSelectionVideo.setAllowMultipleOverrides(videoTrack.allowMultipleOverrides)
            trackSelectionVideo.setAllowAdaptiveSelections(videoTrack.allowAdaptiveSelections)

            trackSelectionVideo.setup(
                mappedTrackInfo,
                videoTrack.rendererIndex,
                videoTrack.initialIsDisabled,
                videoTrack.initialOverride?.let { listOf(it) } ?: emptyList(),
                null,
                txtVideo
            ) { isDisabled, overrides ->
                applyTrackSelection(videoTrack.rendererIndex, mappedTrackInfo, isDisabled, overrides)
            }
        }
    }
    /**
     * Holds the latest pending selection coroutine so the next call can cancel it; null until the
     * first selection.
     */
    private var selectionJob: Job? = null

    /**
     * Turns one panel change into new DefaultTrackSelector parameters for a single renderer.
     * Settings for other renderers are copied unchanged from the selector's current parameters.
     */
    private fun applyTrackSelection(
        rendererIndex: Int,
        mappedTrackInfo: MappedTrackInfo,
        isDisabled: Boolean,
        overrides: List<SelectionOverride>?
    ) {
        // Cancel any previous selection job that hasn't finished
        selectionJob?.cancel()

        // The previous job is cancelled first and each job waits 50 ms before doing anything, so
        // quick successive picks collapse into the last one. Picks at 0 ms and 20 ms leave only
        // the second, which is applied at about 70 ms.
        selectionJob = scope.launch(Dispatchers.IO) {
            // Initial buffering before applying selection
            delay(50)

            try {
                val rendererTrackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)

                val currentParameters = trackSelector.parameters
                // Existing overrides for this renderer are cleared before any new one is added.
                // Disabling the renderer, or passing an empty override list, therefore leaves the
                // renderer with no override.
                val parametersBuilder = currentParameters.buildUpon()
                    .setRendererDisabled(rendererIndex, isDisabled)
                    .clearSelectionOverrides(rendererIndex)

                // Force text renderer to be enabled when selecting a subtitle track
                val rendererType = mappedTrackInfo.getRendererType(rendererIndex)
                // setRendererDisabled alone would leave text off if the text type had been
                // disabled at type level, so both switches are turned on together.
                if (rendererType == C.TRACK_TYPE_TEXT && !isDisabled) {
                    parametersBuilder.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, false)
                }

                // Only the first override is used even if the panel reports several; a null or
                // empty list adds none.
                overrides?.firstOrNull()?.let { override ->
                    parametersBuilder.setSelectionOverride(
                        rendererIndex,
                        rendererTrackGroups,
                        override
                    )
                }

                val newParameters = parametersBuilder.build()

                // Apply track selection on main thread
                withContext(Dispatchers.Main) {
                    // The parameters are built on the IO dispatcher but assigned on the main
                    // thread, where the rest of this dialog uses the selector.
                    trackSelector.parameters = newParameters
                }
            } catch (e: CancellationException) {
                // Re-throw cancellation exception to properly handle coroutine cancellation
                throw e
            } catch (e: Exception) {
                // Log other exceptions but don't crash
                Log.e("TrackSelection", "Error applying track selection", e)
            }
        }
    }

    /**
     * Keeps at most one of the three panels open. Tapping Audio shows the audio panel, tapping
     * Audio again hides it, and tapping Subtitle next hides audio and shows subtitle. After a
     * toggle hides a panel, currentTrackSelection still points at it, so the next tap on the same
     * label shows it again.
     */
    fun showTrackSelectionView(trackSelectionView: TrackSelectionView) {
        // If we clicked on the current one again, toggle its visibility
        if (currentTrackSelection == trackSelectionView) {
            trackSelectionView.isVisible = trackSelectionView.visibility != View.VISIBLE
            return
        }

        // Hide all track selection views
        trackSelectionAudio.isVisible = false
        trackSelectionSubtitle.isVisible = false
        trackSelectionVideo.isVisible = false

        // Show the requested one and update current selection
        trackSelectionView.isVisible = true
        currentTrackSelection = trackSelectionView
    }

    /**
     * A back press or a touch outside the dialog lands here because onStart makes the dialog
     * cancelable; the caller is told through dialogCancel.
     */
    override fun onCancel(dialog:
                          android.content.DialogInterface
    )
    {
        super.onCancel(dialog)
        dialogCancel()
    }
    /**
     * Both this override and onCancel call dialogCancel. The option handlers in onCreateView close
     * the dialog through dialog?.dismiss(), the Dialog's own method, and not through this
     * override.
     */
    override fun dismiss() {
        super.dismiss()
        dialogCancel()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set the dialog style (theme)
        setStyle(STYLE_NORMAL, R.style.AudioSubtitleDialogTheme)
    }
    /**
     * Binds every view, hides all panels and installs the click handlers. The availability flags
     * these handlers read are filled in afterwards by onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_audio_subtitle, container, false)

        // Initialize UI components
        txtAudio = view.findViewById(R.id.txt_audio)
        txtSubtitle = view.findViewById(R.id.txt_subtitle)
        localSubtitle = view.findViewById(R.id.local_subtitle)
        txtVideo = view.findViewById(R.id.txt_video)
        txtDownloadSubtitle = view.findViewById(R.id.txt_download_subtitle)
        txtDownloadedSubtitle = view.findViewById(R.id.txt_downloaded_subtitle)
        txtHowToDownload = view.findViewById(R.id.txt_how_to_download)
        trackSelectionAudio = view.findViewById(R.id.track_selection_audio)
        trackSelectionSubtitle = view.findViewById(R.id.track_selection_subtitle)
        trackSelectionVideo = view.findViewById(R.id.track_selection_video)

        trackSelectionAudio.isVisible = false
        trackSelectionSubtitle.isVisible = false
        trackSelectionVideo.isVisible = false

        // A tap on the label of a missing type shows a toast instead of a panel. The toast needs
        // the host activity, so nothing is shown while the fragment is detached.
        txtAudio.setOnClickListener {
            if (!isAudioAvailable) {
                activity?.let { ctx ->
                    val message = getString(R.string.no_audio_tracks)
                    ctx.showTextToast(message)
                }
                return@setOnClickListener
            }
            showTrackSelectionView(trackSelectionAudio)
        }
        txtSubtitle.setOnClickListener {
            if (!isSubtitleAvailable) {
                activity?.let { ctx ->
                    val message = getString(R.string.no_subtitle_tracks)
                    ctx.showTextToast(message)
                }
                return@setOnClickListener
            }
            showTrackSelectionView(trackSelectionSubtitle)
        }
        txtVideo.setOnClickListener {
            if (!isVideoAvailable) {
                activity?.let { ctx ->
                    val message = getString(R.string.no_video_tracks)
                    ctx.showTextToast(message)
                }
                return@setOnClickListener
            }
            showTrackSelectionView(trackSelectionVideo)
        }
        txtAudio.isSelected = true
        txtSubtitle.isSelected = true
        txtVideo.isSelected = true
        // A missing device-type preference falls back to "Mobile", so the local file entry is
        // shown unless another device type is stored.
        if (showDownloadOptions) {
            txtDownloadSubtitle.visibility = View.VISIBLE
            txtDownloadedSubtitle.visibility = View.VISIBLE
            txtHowToDownload.visibility = View.VISIBLE
            val deviceType = PrefsStore.getString(PrefKeys.KEY_DEVICE_TYPE, "Mobile")
            localSubtitle.isVisible = deviceType == "Mobile"
        } else {
            txtDownloadSubtitle.visibility = View.GONE
            txtDownloadedSubtitle.visibility = View.GONE
            txtHowToDownload.visibility = View.GONE
            localSubtitle.visibility = View.GONE
        }
        // Each option closes the dialog before calling its callback.
        txtDownloadSubtitle.setDebouncedClickListener() {
            dialog?.dismiss()
            downloadSubtitleClick()
        }
        txtDownloadedSubtitle.setDebouncedClickListener() {
            dialog?.dismiss()
            alreadyDownloadedSubtitleClick()
        }
        localSubtitle.setDebouncedClickListener() {
            dialog?.dismiss()
            localSubtitleClick()
        }
        return view
    }


    /**
     * Runs on the main thread by default. The SupervisorJob keeps a failed selection job from
     * cancelling the scope and the selections after it.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Filled in onViewCreated with one entry per renderer that has tracks, then searched by track
     * type to set availability and wire the panels.
     */
    private val trackWithTypes = ArrayList<TrackWithType>()

    /**
     * Cancelling the scope drops a selection still waiting in its 50 ms delay, so that selection
     * is never applied after the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
    }

    override fun onStart() {
        super.onStart()

        // Allow the dialog to be cancelled
        isCancelable = true

        // Position the dialog on the right side of the screen, vertically centered
        val dialog = dialog
        val window = dialog?.window
        // Gravity.END puts the dialog on the trailing edge, which is the left side in
        // right-to-left layouts.
        val gravity = Gravity.END or Gravity.CENTER_VERTICAL
        window?.setGravity(gravity)

    }
}
