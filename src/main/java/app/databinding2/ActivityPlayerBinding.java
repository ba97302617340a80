package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.purpleiptv.R;

/**
 * View binding for the activity_player layout of the full-screen player: the container the chosen
 * player's surface goes into, the ad overlay placeholder, the title line, the time line, the
 * subtitle button, the loader and the error text.
 */
public final class ActivityPlayerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout playerContainer;
    @NonNull
    public final View dummyViewVast;
    @NonNull
    public final TextView speedText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final ImageView btnSubtitle;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView errorText;

    private ActivityPlayerBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        this.playerContainer = rootView.findViewById(R.id.player_container);
        this.dummyViewVast = rootView.findViewById(R.id.dummy_view_vast);
        this.speedText = rootView.findViewById(R.id.speed_text);
        this.timeText = rootView.findViewById(R.id.time_text);
        this.btnSubtitle = rootView.findViewById(R.id.btn_subtitle);
        this.progressBar = rootView.findViewById(R.id.progress_bar);
        this.errorText = rootView.findViewById(R.id.error_text);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return new ActivityPlayerBinding((FrameLayout) inflater.inflate(R.layout.activity_player, null, false));
    }
}
