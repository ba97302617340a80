package com.alletec.player.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * A focusable button of the dashboard menus: an icon above its label. Layouts may give their own
 * icon and label as children; otherwise both are created here.
 */
public class ImageTextButtonVertical extends LinearLayout {

    @Nullable
    private ImageView imageView;

    @Nullable
    private TextView textView;

    // android:src and android:text of the layout tag, for the icon and label made here
    @Nullable
    private final Drawable icon;

    @Nullable
    private final CharSequence label;

    public ImageTextButtonVertical(Context context) {
        this(context, null);
    }

    public ImageTextButtonVertical(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageTextButtonVertical(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setFocusable(true);
        setClickable(true);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.src, android.R.attr.text});
        icon = a.getDrawable(0);
        label = a.getText(1);
        a.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (textView == null && getChildAt(i) instanceof TextView) {
                textView = (TextView) getChildAt(i);
            } else if (imageView == null && getChildAt(i) instanceof ImageView) {
                imageView = (ImageView) getChildAt(i);
            }
        }
        if (imageView == null) {
            imageView = new ImageView(getContext());
            imageView.setImageDrawable(icon);
            addView(imageView, 0);
        }
        if (textView == null) {
            textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER);
            textView.setText(label);
            addView(textView);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // The icon and label follow the button's state so their selectors can show it.
        if (imageView != null) imageView.setSelected(selected);
        if (textView != null) textView.setSelected(selected);
    }

    @Nullable
    public ImageView getImageView() {
        return imageView;
    }

    @Nullable
    public TextView getTextView() {
        return textView;
    }
}
