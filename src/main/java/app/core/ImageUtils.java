package app.core;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ImageUtils {

    private ImageUtils() {
    }

    /**
     * Loads the image at url into the view through Glide, tied to the context's lifecycle (an
     * activity's when it is one); the placeholder shows while loading and stays when the url is
     * empty or fails.
     */
    public static void loadImage(@NotNull ImageView view, @NotNull Context context, @Nullable String url, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(view);
    }
}
