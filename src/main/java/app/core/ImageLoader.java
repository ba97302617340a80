package app.core;

import android.widget.ImageView;

import org.jetbrains.annotations.NotNull;

/**
 * Loads an image into a view, showing the placeholder while it loads and when it fails.
 */
public interface ImageLoader {

    void loadImage(@NotNull ImageView view, @NotNull String url, int placeholder);

    void loadImageResource(@NotNull ImageView view, int resource, int placeholder);
}
