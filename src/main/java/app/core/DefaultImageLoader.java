package app.core;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import org.jetbrains.annotations.NotNull;

/**
 * The ImageLoader of the screens, through Glide: the request follows the view's lifecycle, and an
 * empty or failing URL leaves the placeholder in place.
 */
public final class DefaultImageLoader implements ImageLoader {

    @Override
    public void loadImage(@NotNull ImageView view, @NotNull String url, int placeholder) {
        Glide.with(view).load(url).placeholder(placeholder).error(placeholder).into(view);
    }

    @Override
    public void loadImageResource(@NotNull ImageView view, int resource, int placeholder) {
        Glide.with(view).load(resource).placeholder(placeholder).error(placeholder).into(view);
    }
}
