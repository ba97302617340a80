/*
 * Shows a dialog listing the subtitles stored for one stream and hands the chosen one to a
 * callback supplied by the caller. onCreateView binds the progress bar, the empty-message text and
 * the grid; onViewCreated shows the progress bar and asks the PurpleSDK database for the stream's
 * subtitles, and its callback fills the grid or shows the empty message. Clicking a row dismisses
 * the dialog and passes that row's model to applySubtitle, while cancelling and dismissing both
 * call dialogCancel. The view fields stay null until onCreateView runs, so the other methods
 * depend on the fragment's lifecycle order.
 */
package com.alletec.player.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.example.purpleiptv.R;
import com.dorvobex.purplesdk.sdkcore.PurpleSDK;
import com.dorvobex.purplesdk.sdkmodels.entity_models.SubtitleModel;

import adapters.AlreadyDownloadedSubtitleAdapter;

import app.navigation.ViewExtKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.leanback.widget.OnChildViewHolderSelectedListener;

public final class DownloadedSubtitleDialog extends DialogFragment {
    public static final int STABLE = 8;
    public final Function0<Unit> dialogCancel;
    public final String streamId;
    public AlreadyDownloadedSubtitleAdapter downloadedSubtitleAdapter;
    public final Function1<SubtitleModel, Unit> applySubtitle;
    public ProgressBar progressBar;
    /**
     * Position reported by the grid's selection listener; -1 until a row is selected.
     */
    public int selectedIndex;
    public TextView txtNoSubtitle;
    public VerticalGridView vgvSubtitleList;

    public DownloadedSubtitleDialog(String streamId, Function0<Unit> dialogCancel, Function1<? super SubtitleModel, Unit> applySubtitle) {
        this.streamId = streamId;
        this.dialogCancel = dialogCancel;
        // A function that accepts any supertype of SubtitleModel can be called with a
        // SubtitleModel, so it is stored under the narrower type.
        this.applySubtitle = (Function1<SubtitleModel, Unit>) applySubtitle;
        this.selectedIndex = -1;
    }

    public static final void updateSelectedIndex(DownloadedSubtitleDialog dialog, int index) {
        dialog.selectedIndex = index;
    }

    // Shows the subtitles saved for the stream, or the empty message when there are none
    public static final Unit onSubtitlesLoaded(DownloadedSubtitleDialog dialog, List list) {
        ProgressBar progressBar = dialog.progressBar;
        // The progress bar is hidden before any branch runs; a null list and an empty list both
        // end at the empty message.
        progressBar.setVisibility(View.GONE);
        if (list != null) {
            if (true ^ list.isEmpty()) {
                // Each row click reaches onSubtitleClicked with the row's index and model.
                dialog.downloadedSubtitleAdapter = new AlreadyDownloadedSubtitleAdapter(list, (index, subtitleModel) -> onSubtitleClicked(dialog, (int) index, subtitleModel));
                VerticalGridView verticalGridView = dialog.vgvSubtitleList;
                AlreadyDownloadedSubtitleAdapter alreadyDownloadedSubtitleAdapter = dialog.downloadedSubtitleAdapter;
                verticalGridView.setAdapter(alreadyDownloadedSubtitleAdapter);
                return Unit.INSTANCE;
            }
            dialog.txtNoSubtitle.setVisibility(View.VISIBLE);
            return Unit.INSTANCE;
        }
        dialog.txtNoSubtitle.setVisibility(View.VISIBLE);
        return Unit.INSTANCE;
    }

    public static final Unit onSubtitleClicked(DownloadedSubtitleDialog dialog, int index, SubtitleModel subtitleModel) {
        Dialog shownDialog = dialog.getDialog();
        if (shownDialog != null) {
            // Dismissal comes before the callback, and when the fragment has no dialog the
            // callback still runs.
            shownDialog.dismiss();
        }
        dialog.applySubtitle.invoke(subtitleModel);
        return Unit.INSTANCE;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        this.dialogCancel.invoke();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0 is STYLE_NORMAL, so only the theme changes.
        setStyle(0, R.style.SubtitleDialogTheme);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.dialog_downloaded_subtitle, container, false);
        View findViewById = inflate.findViewById(R.id.txtNoSubtitle);
        this.txtNoSubtitle = (TextView) findViewById;
        View findViewById2 = inflate.findViewById(R.id.progressBar);
        this.progressBar = (ProgressBar) findViewById2;
        View findViewById3 = inflate.findViewById(R.id.vgvSubtitleList);
        VerticalGridView verticalGridView = (VerticalGridView) findViewById3;
        this.vgvSubtitleList = verticalGridView;
        // The grid is set up through ViewExtKt.setVerticalGridColumns with 1 before it gets an
        // adapter.
        ViewExtKt.setVerticalGridColumns(verticalGridView, 1);
        return inflate;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        this.dialogCancel.invoke();
    }

    @Override
    public void onStart() {
        Window window;
        super.onStart();
        setCancelable(true);
        Dialog dialog = getDialog();
        // Returns early when there is no dialog or window, for instance when the fragment is not
        // shown as a dialog.
        if (dialog == null || (window = dialog.getWindow()) == null) {
            return;
        }
        // Places the dialog at the end edge, the right in left-to-right layouts, centred
        // vertically.
        window.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ProgressBar progressBar = this.progressBar;
        progressBar.setVisibility(View.VISIBLE);
        // The list comes back through the callback, which hands it to onSubtitlesLoaded; the
        // progress bar stays visible until then.
        PurpleSDK.Companion.getDb().subtitle().getSubtitleByStreamId(this.streamId, list -> onSubtitlesLoaded(this, list));
        VerticalGridView verticalGridView = this.vgvSubtitleList;
        verticalGridView.setOnChildViewHolderSelectedListener(new OnChildViewHolderSelectedListener() {
            @Override
            public void onChildViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subposition) {
                super.onChildViewHolderSelected(parent, child, position, subposition);
                DownloadedSubtitleDialog.updateSelectedIndex(DownloadedSubtitleDialog.this, position);
            }
        });
    }
}
