package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;

import com.example.purpleiptv.R;

/**
 * View binding for the activity_show_channel_detail layout of the live TV browser: the category
 * switcher, search field and channel list on one side; the preview player, the channel's current
 * programme with its remaining time and the channel's guide on the other.
 */
public final class ActivityShowChannelDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout layoutChannels;
    @NonNull
    public final LinearLayout layoutDetail;
    @NonNull
    public final ImageView btnPrevious;
    @NonNull
    public final ImageView btnNext;
    @NonNull
    public final TextView txtCategoryType;
    @NonNull
    public final EditText edtSearch;
    @NonNull
    public final VerticalGridView vgvChannelList;
    @NonNull
    public final TextView txtNoChannels;
    @NonNull
    public final ProgressBar progressChannels;
    @NonNull
    public final FrameLayout playerContainer;
    @NonNull
    public final TextView txtChannelName;
    @NonNull
    public final TextView txtProgrammeTitle;
    @NonNull
    public final View groupRemainingProgramme;
    @NonNull
    public final ProgressBar remainingProgressBar;
    @NonNull
    public final TextView remainingTimeText;
    @NonNull
    public final VerticalGridView vgvEpgList;
    @NonNull
    public final TextView txtNoEpg;

    private ActivityShowChannelDetailBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.layoutChannels = rootView.findViewById(R.id.layout_channels);
        this.layoutDetail = rootView.findViewById(R.id.layout_detail);
        this.btnPrevious = rootView.findViewById(R.id.btn_previous);
        this.btnNext = rootView.findViewById(R.id.btn_next);
        this.txtCategoryType = rootView.findViewById(R.id.txt_category_type);
        this.edtSearch = rootView.findViewById(R.id.edt_search);
        this.vgvChannelList = rootView.findViewById(R.id.vgv_channel_list);
        this.txtNoChannels = rootView.findViewById(R.id.txt_no_channels);
        this.progressChannels = rootView.findViewById(R.id.progress_channels);
        this.playerContainer = rootView.findViewById(R.id.player_container);
        this.txtChannelName = rootView.findViewById(R.id.txt_channel_name);
        this.txtProgrammeTitle = rootView.findViewById(R.id.txt_programme_title);
        this.groupRemainingProgramme = rootView.findViewById(R.id.group_remaining_programme);
        this.remainingProgressBar = rootView.findViewById(R.id.remaining_progress_bar);
        this.remainingTimeText = rootView.findViewById(R.id.remaining_time_text);
        this.vgvEpgList = rootView.findViewById(R.id.vgv_epg_list);
        this.txtNoEpg = rootView.findViewById(R.id.txt_no_epg);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShowChannelDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActivityShowChannelDetailBinding((LinearLayout) inflater.inflate(R.layout.activity_show_channel_detail, null, false));
    }
}
