/*
 * On Android M and later, rebuilds a rating bar's progress drawable so each star image is drawn by
 * a shape whose shader repeats it horizontally, with the progress layers clipped from the start
 * edge by level. The constructor runs the conversion once, recursing through wrappers and layer
 * lists down to bitmaps and rasterizing vectors on the way. The first bitmap reached is kept in
 * the bitmap field, and onMeasure uses its width to size the bar to its star count.
 */
package com.alletec.player.customviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.VectorDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import androidx.appcompat.R;

import androidx.appcompat.widget.AppCompatRatingBar;

public class SvgRatingBar extends AppCompatRatingBar {
    /**
     * Null until the first bitmap conversion; while null, onMeasure keeps the superclass
     * measurement.
     */
    public Bitmap bitmap;

    public SvgRatingBar(Context context) {
        this(context,null);
    }

    public SvgRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.ratingBarStyle);
    }

    public SvgRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyProgressDrawable();
    }

    private Shape getDrawableShape() {
        // Eight radii, an x and y pair for each of the four corners, give 5-pixel rounded corners;
        // the null inset and inner radii make a filled shape.
        float[] arr = new float[]{5, 5, 5, 5, 5, 5, 5, 5};
        return new RoundRectShape(arr, null, null);
    }

    // Turns the star images into horizontally repeating shape drawables, clipped for the progress layers
    @SuppressLint("RestrictedApi")
    public final Drawable convertDrawable(Drawable drawable, boolean isBar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A wrapper keeps its identity: its inner drawable is converted and set back, and one
            // with no inner drawable reaches the final return unchanged.
            if (DrawableWrappers.isDrawableWrapper(drawable)) {
                DrawableWrapper drawableWrapper = DrawableWrappers.asDrawableWrapper(drawable);
                Drawable realDrawable = drawableWrapper.getDrawable();
                if (realDrawable != null) {
                    realDrawable = convertDrawable(realDrawable, isBar);
                    drawableWrapper.setDrawable(realDrawable);
                    return drawable;
                }
            } else if (drawable instanceof LayerDrawable) {
                LayerDrawable layerDrawable = (LayerDrawable) drawable;
                int count = layerDrawable.getNumberOfLayers();
                Drawable[] drawables = new Drawable[count];
                for (int i = 0; i < count; i++) {
                    int id = layerDrawable.getId(i);
                    // Only the progress and secondary progress layers are clipped; other layers,
                    // such as the background, show the full row of stars.
                    boolean isProgress = id == android.R.id.progress || id == android.R.id.secondaryProgress;
                    drawables[i] = convertDrawable(layerDrawable.getDrawable(i), isProgress);
                }

                LayerDrawable newLayerDrawable = new LayerDrawable(drawables);
                // Copying the ids lets the progress bar find its progress layers in the new list
                // when it sets their levels.
                for (int i = 0; i < count; i++) {
                    newLayerDrawable.setId(i, layerDrawable.getId(i));
                }
                return newLayerDrawable;
            } else if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                Bitmap bitmap = bitmapDrawable.getBitmap();
                if (this.bitmap == null) {
                    this.bitmap = bitmap;
                }

                ShapeDrawable shapeDrawable = new ShapeDrawable(getDrawableShape());
                Shader.TileMode tileMode = Shader.TileMode.REPEAT;
                // REPEAT in x tiles the star across the shape's width while CLAMP in y keeps one
                // row; the original colour filter is carried over so tinting survives.
                BitmapShader bitmapShader = new BitmapShader(bitmap, tileMode, Shader.TileMode.CLAMP);
                shapeDrawable.getPaint().setShader(bitmapShader);
                shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
                if (isBar) {
                    // A horizontal ClipDrawable shows a share of its width set by its level, 0 to
                    // 10000; a rating of 2.5 out of 5 gives level 5000 and reveals the left half.
                    return new ClipDrawable(shapeDrawable, Gravity.START | Gravity.CENTER_VERTICAL, ClipDrawable.HORIZONTAL);
                }

                return shapeDrawable;
            } else if (drawable instanceof VectorDrawable) {
                // Vectors have no bitmap, so they are rendered first and then pass through the
                // bitmap branch.
                return convertDrawable(drawableToBitmapDrawable(drawable), isBar);
            } else if (drawable instanceof VectorDrawableCompat) {
                return convertDrawable(drawableToBitmapDrawable(drawable), isBar);
            }
        }

        return drawable;
    }

    public final BitmapDrawable drawableToBitmapDrawable(Drawable drawable) {
        // Renders at the intrinsic size; createBitmap throws if either dimension is zero or
        // negative, as for drawables with no intrinsic size (-1).
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return new BitmapDrawable(getResources(), bitmap);
    }

    public final void applyProgressDrawable() {
        Drawable p = getProgressDrawable();
        p = convertDrawable(p, false);
        // The cast needs the converted drawable to be a LayerDrawable, which the layer-list branch
        // returns.
        setProgressDrawable((LayerDrawable) p);
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (bitmap != null) {
            // With 5 stars of 48-pixel bitmaps the wanted width is 240; an AT_MOST spec of 200
            // yields 200 plus the too-small state bit, EXACTLY yields the spec size, and
            // UNSPECIFIED yields 240.
            int widthSize = getNumStars() * bitmap.getWidth();
            int measureWidth = View.resolveSizeAndState(widthSize, widthMeasureSpec, 0);
            int measureHeight = getMeasuredHeight();
            setMeasuredDimension(measureWidth, measureHeight);
        }
    }
}
