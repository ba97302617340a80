/*
 * Searches for subtitles for a movie or a series episode through PurpleSDK, lists the results, and
 * lets the user switch the search language or pick a result. onCreateView binds the views and
 * reads the saved language, then onViewCreated starts the first search and wires both grids and
 * the language toggle. Choosing a language saves it and runs the search again, and picking a
 * result dismisses the dialog and passes the item to downloadSubtitleClick. The language is held
 * as one "name code" string that is split on a space, and cancel and dismiss both report to
 * dialogCancel.
 */
package com.alletec.player.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.RecyclerView
import app.core.Logger2
import app.core.PrefsStore
import app.navigation.setDebouncedClickListener
import app.navigation.setVerticalGridColumns
import app.navigation.showTextToast
import adapters.DownloadSubtitleAdapter
import adapters.LanguageSubtitleAdapter
import com.example.purpleiptv.R
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.OpenSubtitleItem
import com.dorvobex.purplesdk.sdkmodels.OpenSubtitlesUrl
import com.dorvobex.purplesdk.sdkmodels.PSCloudError
import com.dorvobex.purplesdk.sdknums.PSStreamType
import com.alletec.player.models.LanguageItem
import com.alletec.player.utils.MyApplication
import app.core.PrefKeys
import androidx.leanback.widget.OnChildViewHolderSelectedListener

class SubtitleDownloadDialog(
   private val streamType : PSStreamType,
   private val streamId:String,
   private val movieName:String = "",
   private val seriesName:String = "",
   private val episodeNumber:Int?=0,
   private val seasonNumber:Int?=0,
    private val dialogCancel: () -> Unit,
    private val downloadSubtitleClick: (openSubtitleModel: OpenSubtitleItem)->Unit

) : DialogFragment() {

    private lateinit var progressBar : ProgressBar
    private lateinit var vgvSubtitleList : VerticalGridView
    private lateinit var vgvLanguageList : VerticalGridView
    private lateinit var txtNoSubtitle : TextView
    private lateinit var txtSelectedSubtitleLanguage : TextView
    private var downloadSubtitleAdapter : DownloadSubtitleAdapter? = null
    private var languageSubtitleAdapter : LanguageSubtitleAdapter? = null
    /**
     * Holds the language as "name code", such as "English eng": the first word is shown on the
     * toggle label and the second is sent as the search language.
     */
    private var selectedLanguage = ""
    /**
     * Set by onCancel so that the onDismiss which follows a cancel does not call dialogCancel a
     * second time.
     */
    private var cancelHandled = false

    /**
     * Row indexes last reported by each grid's selection listener; they stay -1 until a row has
     * been selected, so the D-pad rule never fires before then.
     */
    private var languagePosition = -1
    private var subtitlePosition = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.SubtitleDownloadDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): android.app.Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Back closes the language list; D-pad up from the first row moves focus to the language selector
        dialog.setOnKeyListener { di, code, event ->
            if(code == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP){
                // With the language list open, Back only returns to the subtitle grid and consumes
                // the key; otherwise false lets the default handling cancel the dialog.
                if (vgvLanguageList.visibility == View.VISIBLE) {
                    vgvLanguageList.visibility = View.GONE
                    vgvSubtitleList.visibility = View.VISIBLE
                    return@setOnKeyListener true
                } else {
                    return@setOnKeyListener false
                }
            }
            else if(code == KeyEvent.KEYCODE_DPAD_UP && event.action == KeyEvent.ACTION_DOWN){
                // On the first row (position 0) the label takes focus, but the key is still not
                // consumed, so the default D-pad handling also runs.
                if (vgvLanguageList.visibility==View.VISIBLE && languagePosition == 0){
                    txtSelectedSubtitleLanguage.requestFocus()
                }
                if (vgvSubtitleList.visibility==View.VISIBLE && subtitlePosition == 0){
                    txtSelectedSubtitleLanguage.requestFocus()
                }
                return@setOnKeyListener false
            }
            else {
                return@setOnKeyListener false
            }
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_subtitle_download,container,false)

        // These lateinit views must be bound here, before onViewCreated calls loadSubtitles, which
        // writes to them.
        txtSelectedSubtitleLanguage = view.findViewById(R.id.txtSelectedSubtitleLanguage)
        txtNoSubtitle = view.findViewById(R.id.txtNoSubtitle)
        progressBar = view.findViewById(R.id.progressBar)
        vgvSubtitleList = view.findViewById(R.id.vgvSubtitleList)
        vgvLanguageList = view.findViewById(R.id.vgvLanguageList)

        vgvSubtitleList.setVerticalGridColumns(1)
        vgvLanguageList.setVerticalGridColumns(1)

        // Falls back to "English eng" when no language has been saved, so both split indexes used
        // in loadSubtitles exist on the first run.
        selectedLanguage = PrefsStore.getString(PrefKeys.KEY_DEFAULT_SUBTITLE_LANGUAGE,"English eng")
        return view
    }

    override fun onStart() {
        super.onStart()
        isCancelable = true
        // Anchors the dialog window to the end edge of the screen, vertically centred.
        dialog?.window?.setGravity(Gravity.END or Gravity.CENTER_VERTICAL)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The first search starts before the language adapter is built, because it only needs
        // selectedLanguage and the views bound in onCreateView.
        loadSubtitles()

        languageSubtitleAdapter = LanguageSubtitleAdapter(
            ArrayList(MyApplication.getSubtitleLanguages())
        ) { language -> onLanguageSelected(language) }

        vgvLanguageList.adapter = languageSubtitleAdapter

        vgvLanguageList.setOnChildViewHolderSelectedListener(object :
            OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(
                parent: RecyclerView,
                child: RecyclerView.ViewHolder?,
                position: Int,
                subposition: Int
            ) {
                super.onChildViewHolderSelected(parent, child, position, subposition)
                languagePosition = position
            }
        })

        // Toggles between the language list and the subtitle list
        txtSelectedSubtitleLanguage.setDebouncedClickListener {
            txtNoSubtitle.visibility = View.GONE
            // Three cases: if the language list is open, hide it and show the subtitle grid; if
            // there is no language adapter, show a toast; otherwise open the language list in
            // place of the subtitle grid.
            if (languageSubtitleAdapter == null || vgvLanguageList.visibility == View.VISIBLE) {
                if (vgvLanguageList.visibility == View.VISIBLE) {
                    vgvLanguageList.visibility = View.GONE
                    vgvSubtitleList.visibility = View.VISIBLE
                }
                else {
                    requireActivity().showTextToast(resources.getString(R.string.subtitle_languages_unavailable))
                }
            }
            else {
                txtNoSubtitle.visibility = View.GONE
                vgvLanguageList.visibility = View.VISIBLE
                vgvSubtitleList.visibility = View.GONE
            }
        }

        vgvSubtitleList.setOnChildViewHolderSelectedListener(object :
            OnChildViewHolderSelectedListener() {
            override fun onChildViewHolderSelected(
                parent: RecyclerView,
                child: RecyclerView.ViewHolder?,
                position: Int,
                subposition: Int
            ) {
                super.onChildViewHolderSelected(parent, child, position, subposition)
                subtitlePosition = position
            }
        })
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!cancelHandled) dialogCancel.invoke()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        cancelHandled = true
        dialogCancel.invoke()
    }

    private fun onLanguageSelected(languageItem: LanguageItem){
        selectedLanguage = "${languageItem.name} ${languageItem.code}"
        // Saves the choice so the next dialog opens with this language, then hides the list and
        // searches again; loadSubtitles makes the subtitle grid visible again.
        PrefsStore.put(PrefKeys.KEY_DEFAULT_SUBTITLE_LANGUAGE, selectedLanguage)
        vgvLanguageList.visibility = View.GONE
        loadSubtitles()
    }

    /**
     * Shows the progress bar and sends an asynchronous search, and showSubtitles or
     * showSearchError hides the bar when the SDK answers. For "English eng" the label reads
     * "English" and the request language is "eng".
     */
    fun loadSubtitles(){
        txtSelectedSubtitleLanguage.text = selectedLanguage.split(" ")[0]
        txtNoSubtitle.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
        vgvSubtitleList.visibility = View.VISIBLE

        // VOD searches by movie name; every other stream type searches by series name together
        // with episode and season.
        val reqItem: OpenSubtitlesUrl = if(streamType == PSStreamType.VOD){
            OpenSubtitlesUrl(streamType, query = movieName, languages = selectedLanguage.split(" ")[1])
        }else{
            OpenSubtitlesUrl(streamType, query = seriesName, languages = selectedLanguage.split(" ")[1], episodeNumber = episodeNumber, seasonNumber = seasonNumber)
        }

        Logger2.logTagMessage("SUBTITLEEE", "OPEN $reqItem")

        val activity = activity
        // Without an attached activity no request is sent, so the progress bar stays visible.
        if (activity != null)
            PurpleSDK.searchSubtitle(
                activity,
                reqItem,
                hSuccessListener = { _, items -> showSubtitles(items) },
                hErrorListener = { error -> showSearchError(activity, error) }
            )
    }

    private fun showSubtitles(list : List<OpenSubtitleItem>?){
        // The SDK callback can arrive after the fragment has been removed, so it returns before
        // touching any view.
        if(!isAdded)  {
            return
        }
        progressBar.visibility = View.GONE
        // A null result becomes an empty list, which shows the "no subtitle" text above an empty
        // grid.
        val subtitleList =  ArrayList(list ?: arrayListOf())
        txtNoSubtitle.visibility = if(subtitleList.isEmpty()) View.VISIBLE else View.GONE

        // The adapter is rebuilt for every search, and it gets function references for its
        // downloaded-state check and its row click.
        downloadSubtitleAdapter = DownloadSubtitleAdapter(
            subtitleList,
            ::isSubtitleDownloaded,
            ::onSubtitleSelected
        )

        vgvSubtitleList.adapter = downloadSubtitleAdapter
    }

    private fun isSubtitleDownloaded(openSubtitleModel: OpenSubtitleItem): Boolean{
        // Checks the SDK's local subtitle table for this stream id and item, so the adapter can
        // mark results already on the device.
        return PurpleSDK.db.subtitle().isSubtitleExist(streamId, openSubtitleModel)
    }

    private fun onSubtitleSelected(position : Int,openSubtitleItem: OpenSubtitleItem){
        // Dismissing triggers onDismiss, and since cancelHandled is still false, dialogCancel runs
        // before downloadSubtitleClick receives the item.
        dialog?.dismiss()
        downloadSubtitleClick.invoke(openSubtitleItem)
    }

    private fun showSearchError(activity: FragmentActivity, error: PSCloudError){
        if(!isAdded)  {
            return
        }
        // On failure the progress bar is hidden and a toast is shown, while the grid keeps
        // whatever adapter it already had.
        progressBar.visibility = View.GONE
        activity.showTextToast(getString(R.string.subtitle_search_failed))
    }
}
