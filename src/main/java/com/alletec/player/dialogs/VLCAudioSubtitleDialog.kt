/*
 * Shows a side panel where the user can see and switch the audio, subtitle and video tracks of a
 * VLC-backed player, and can optionally reach subtitle download or local-file actions.
 * onCreateView binds the views and wires the subtitle action buttons and the outside tap.
 * onViewCreated reads the player's track info once, shows each current track name and builds one
 * adapter per track kind. Tapping a header opens its grid through visibleTracks, which keeps at
 * most one grid shown at a time. Picking an entry goes through selectTrack to the player, and both
 * dismiss and cancel report back through dialogCancel.
 */
package com.alletec.player.dialogs

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import adapters.TrackListAdapter
import androidx.annotation.Keep
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import app.core.PrefKeys
import app.core.PrefsStore
import app.navigation.setVerticalGridColumns
import com.example.purpleiptv.R2
import com.jaldevan.android.vlcplayer.VLCPlayer
import com.jaldevan.android.vlcplayer.models.TrackModel
import com.alletec.player.customviews.WrapContentVerticalGridView

/**
 * vlcPlayer may be null, and every use of it goes through safe calls. With null, the track info
 * reads as null and picking a track changes nothing.
 */
@Keep
class VLCAudioSubtitleDialog(private val vlcPlayer: VLCPlayer?,
                             private val showDownloadSubOption : Boolean = false,
                             private val dialogCancel: () -> Unit,
                             private val downloadSubtitleClick: () -> Unit,
                             private val alreadyDownloadedSubtitleClick: () -> Unit,
                             private val localSubtitle: () -> Unit) :
    DialogFragment() {

    private lateinit var rootView: LinearLayout
    private lateinit var txtAudio: TextView
    private lateinit var txtSubtitle: TextView
    private lateinit var txtVideo: TextView
    private lateinit var vgvAudioTrack: WrapContentVerticalGridView
    private lateinit var vgvSubtitleTrack: WrapContentVerticalGridView
    private lateinit var vgvVideoTrack: WrapContentVerticalGridView
    private lateinit var vlcTrackListAdapter: TrackListAdapter
    private lateinit var vlcSubtitleTrackListAdapter: TrackListAdapter
    private lateinit var vlcVideoTrackListAdapter: TrackListAdapter
    /**
     * Remembers the grid that visibleTracks opened last, so a second tap on the same header
     * toggles that grid instead of reopening it.
     */
    private var prevTrackSelectionView: WrapContentVerticalGridView? = null
    private lateinit var txtDownloadSubtitle : TextView
    private lateinit var txtDownloadedSubtitle : TextView
    private lateinit var txtHowToDownload : LinearLayout
    private lateinit var txtLocalSubtitle: TextView

    // The framework re-creates the dialog after a rotation or restore through this constructor: no player, no callbacks.
    constructor() : this(null, false, {}, {}, {}, {})

    /**
     * The click handlers below call dismiss() on the Dialog itself, which does not pass through
     * this fragment override.
     */
    override fun dismiss() {
        super.dismiss()
        dialogCancel()
    }

    /**
     * A back press or outside touch on the cancelable dialog arrives here, so the caller is told
     * through dialogCancel in this case too.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dialogCancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, which is why it sits in onCreate and not
        // in a later callback.
        setStyle(STYLE_NORMAL, R2.Styles.trackDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R2.Layouts.dialogVlcAudioSubtitle, container, false)
        rootView = v.findViewById(R2.Id.rootView)
        txtAudio = v.findViewById(R2.Id.txtAudio)
        txtSubtitle = v.findViewById(R2.Id.txtSubtitle)
        txtVideo = v.findViewById(R2.Id.txtVideo)
        txtDownloadSubtitle = v.findViewById(R2.Id.txtDownloadSubtitle)
        txtDownloadedSubtitle = v.findViewById(R2.Id.txtDownloadedSubtitle)
        txtHowToDownload = v.findViewById(R2.Id.txtHowToDownload)
        vgvAudioTrack = v.findViewById(R2.Id.vgvAudioTrack)
        vgvSubtitleTrack = v.findViewById(R2.Id.vgvSubtitleTrack)
        vgvVideoTrack = v.findViewById(R2.Id.vgvVideoTrack)
        txtLocalSubtitle = v.findViewById(R2.Id.txtLocalSubtitle)

        vgvAudioTrack.isSelected = true
        vgvSubtitleTrack.isSelected = true
        vgvVideoTrack.isSelected = true

        // The three download-related views are shown or hidden together. The local-file option
        // also needs the device type to be "Mobile", and a missing preference counts as "Mobile".
        if(showDownloadSubOption){
            txtDownloadSubtitle.isVisible = true
            txtDownloadedSubtitle.isVisible = true
            txtHowToDownload.isVisible = true
            // Local subtitle files are only offered on mobile devices
            if(PrefsStore.getString(PrefKeys.KEY_DEVICE_TYPE, "Mobile") != "Mobile"){
                txtLocalSubtitle.isVisible = false
            }else{
                txtLocalSubtitle.isVisible = true
            }
        }else{
            txtDownloadSubtitle.isVisible = false
            txtDownloadedSubtitle.isVisible = false
            txtHowToDownload.isVisible = false
            txtLocalSubtitle.isVisible = false
        }

        // Each subtitle action closes the dialog first and then runs its callback, so the callback
        // runs while the dialog is already going away.
        txtDownloadSubtitle.setOnClickListener {
            if (dialog != null){
                dialog?.dismiss()
            }
            downloadSubtitleClick()
        }

        // A tap on the root container tells the caller first and then closes the dialog.
        rootView.setOnClickListener {
            dialogCancel()
            if (dialog != null){
                dialog?.dismiss()
            }
        }

        txtDownloadedSubtitle.setOnClickListener {
            if (dialog != null){
                dialog?.dismiss()
            }
            alreadyDownloadedSubtitleClick()
        }

        txtLocalSubtitle.setOnClickListener {
            if (dialog != null){
                dialog?.dismiss()
            }
            localSubtitle()
        }

        return v
    }

    override fun onStart() {
        super.onStart()
        // Keeping the dialog cancelable lets a back press or outside touch reach onCancel.
        isCancelable = true
        val window = dialog?.window
        // Anchors the window to the end edge and centres it vertically.
        window?.setGravity(Gravity.CENTER_VERTICAL or Gravity.END)
    }

    @SuppressLint("WrongConstant")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The track info is read only once, so the lists do not show tracks the player reports
        // after the dialog opens.
        val trackInfo = vlcPlayer?.trackInfo

        // Each label uses the name of the first track marked isCurrentTrack. It falls back to the
        // noTrackSelected string when the player, the info, the list or a current track is
        // missing.
        val selectedAudioTrack = trackInfo?.audioTrackInfo?.find { it.isCurrentTrack }?.name
            ?: resources.getString(R2.Strings.noTrackSelected)
        val selectedSubtitleTrack = trackInfo?.subtitleTrackInfo?.find { it.isCurrentTrack }?.name
            ?: resources.getString(R2.Strings.noTrackSelected)
        val selectedVideoTrack = trackInfo?.videoTrackInfo?.find { it.isCurrentTrack }?.name
            ?: resources.getString(R2.Strings.noTrackSelected)

        txtAudio.requestFocus()
        txtAudio.text = selectedAudioTrack
        // Strips the path prefix only from this first label, so "player/files/en.srt" shows as
        // "en.srt". Later picks in the subtitle grid show model.name as it is.
        txtSubtitle.text = selectedSubtitleTrack.replace("player/files/", "")
        txtVideo.text = selectedVideoTrack

        // Only the audio grid gets its column count set here.
        vgvAudioTrack.setVerticalGridColumns(1)
        // A null model from the adapter is ignored. Otherwise the player switches to that track
        // and the header shows the track's name.
        vlcTrackListAdapter = TrackListAdapter(trackInfo?.audioTrackInfo){ _, model->
            if (model != null){
                selectTrack(model)
                txtAudio.text = model.name
            }
        }
        vgvAudioTrack.adapter = vlcTrackListAdapter

        vlcSubtitleTrackListAdapter = TrackListAdapter(trackInfo?.subtitleTrackInfo){ _, model ->
            if (model != null){
                selectTrack(model)
                txtSubtitle.text = model.name
            }
        }
        vgvSubtitleTrack.adapter = vlcSubtitleTrackListAdapter

        vlcVideoTrackListAdapter = TrackListAdapter(trackInfo?.videoTrackInfo){ _, model ->
            if (model != null){
                selectTrack(model)
                txtVideo.text = model.name
            }
        }
        vgvVideoTrack.adapter = vlcVideoTrackListAdapter

        txtAudio.setOnClickListener {
            // The toast appears only when track info exists and the list is empty. A null
            // trackInfo or a null list falls through and opens the grid anyway.
            if (trackInfo != null && trackInfo.audioTrackInfo?.isEmpty() == true) {
                Toast.makeText(requireActivity(), getString(R2.Strings.noAudioTrack), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            visibleTracks(vgvAudioTrack)
        }
        txtSubtitle.setOnClickListener {
            if (trackInfo != null && trackInfo.subtitleTrackInfo?.isEmpty() == true) {
                Toast.makeText(requireActivity(), getString(R2.Strings.noSubtitleTrack), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            visibleTracks(vgvSubtitleTrack)
        }
        txtVideo.setOnClickListener {
            if (trackInfo != null && trackInfo.videoTrackInfo?.isEmpty() == true) {
                Toast.makeText(requireActivity(), getString(R2.Strings.noVideoTrack), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            visibleTracks(vgvVideoTrack)
        }
    }


    /**
     * Tracks of any type outside 0, 1 and 2 are ignored.
     */
    private fun selectTrack(model: TrackModel) {
        // Track types: 0 = subtitle, 1 = audio, 2 = video
        when(model.type) {
            1 -> {
                vlcPlayer?.mMediaPlayer?.setAudioTrack(model.id)
            }
            2 -> {
                vlcPlayer?.mMediaPlayer?.setVideoTrack(model.id)
            }
            0 -> {
                vlcPlayer?.mMediaPlayer?.setSpuTrack(model.id)
            }
            else -> { //Nothing executes here
            }
        }
    }

    /**
     * Example: tapping the audio header hides all three grids, shows the audio grid and remembers
     * it. A second tap hides it, and a third tap shows it again, because the remembered grid stays
     * the audio grid. Tapping the subtitle header then hides all grids and shows only the subtitle
     * grid.
     */
    private fun visibleTracks(trackSelectionView: WrapContentVerticalGridView?) {
        if (prevTrackSelectionView != null && prevTrackSelectionView == trackSelectionView) {
            trackSelectionView?.let { it.isVisible = !it.isVisible }
            return
        }
        vgvAudioTrack.isVisible = false
        vgvSubtitleTrack.isVisible = false
        vgvVideoTrack.isVisible = false
        trackSelectionView?.isVisible = true
        prevTrackSelectionView = trackSelectionView
    }
}
