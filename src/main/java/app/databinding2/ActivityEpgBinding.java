package app.databinding2;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;

import com.alletec.player.epg.EPGView;
import com.example.purpleiptv.R;

/**
 * View binding for the activity_epg layout of the guide screen: the chosen programme's details and
 * the preview player on top, the category row, and the guide with its empty text and loader.
 */
public final class ActivityEpgBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final TextView tvCategoryName;
    @NonNull
    public final TextView epgCurrentProgrammeName;
    @NonNull
    public final TextView epgCurrentProgrammeTime;
    @NonNull
    public final TextView liveCurrentEpgDescription;
    @NonNull
    public final TextView epgTextNoInformation;
    @NonNull
    public final TextView btnOpenChannel;
    @NonNull
    public final FrameLayout playerContainer;
    @NonNull
    public final HorizontalGridView hgCategory;
    @NonNull
    public final EPGView epgView;
    @NonNull
    public final TextView textNoEpg;
    @NonNull
    public final ProgressBar epgProgressBar;

    private ActivityEpgBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.tvCategoryName = rootView.findViewById(R.id.tv_category_name);
        this.epgCurrentProgrammeName = rootView.findViewById(R.id.epg_current_programme_name);
        this.epgCurrentProgrammeTime = rootView.findViewById(R.id.epg_current_programme_time);
        this.liveCurrentEpgDescription = rootView.findViewById(R.id.live_current_epg_description);
        this.epgTextNoInformation = rootView.findViewById(R.id.epg_text_no_information);
        this.btnOpenChannel = rootView.findViewById(R.id.btn_open_channel);
        this.playerContainer = rootView.findViewById(R.id.player_container);
        this.hgCategory = rootView.findViewById(R.id.hg_category);
        // The guide sizes its columns from the activity's window, so it is made here, with the
        // activity the layout was inflated for, rather than by the layout file.
        this.epgView = new EPGView(rootView.getContext());
        this.epgView.onFinishInflate();
        ((FrameLayout) rootView.findViewById(R.id.epg_view_container)).addView(this.epgView,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        this.textNoEpg = rootView.findViewById(R.id.text_no_epg);
        this.epgProgressBar = rootView.findViewById(R.id.epg_progress_bar);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEpgBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActivityEpgBinding((LinearLayout) inflater.inflate(R.layout.activity_epg, null, false));
    }
}
