package com.alletec.player.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Icon-over-label button with a count badge in its top end corner (the announcements button). The
 * badge starts hidden; callers show it and set the count.
 */
public class ImageTextButtonConstraintVertical extends ConstraintLayout {

    private final ImageView imageView;

    private final TextView textView;

    private final TextView txtAnnouncementCount;

    public ImageTextButtonConstraintVertical(Context context) {
        this(context, null);
    }

    public ImageTextButtonConstraintVertical(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageTextButtonConstraintVertical(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFocusable(true);
        setClickable(true);
        imageView = new ImageView(context);
        imageView.setId(View.generateViewId());
        textView = new TextView(context);
        textView.setId(View.generateViewId());
        textView.setGravity(Gravity.CENTER);
        txtAnnouncementCount = new TextView(context);
        txtAnnouncementCount.setId(View.generateViewId());
        txtAnnouncementCount.setGravity(Gravity.CENTER);
        txtAnnouncementCount.setVisibility(View.GONE);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.src, android.R.attr.text});
        imageView.setImageDrawable(a.getDrawable(0));
        textView.setText(a.getText(1));
        a.recycle();

        LayoutParams image = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        image.topToTop = LayoutParams.PARENT_ID;
        image.startToStart = LayoutParams.PARENT_ID;
        image.endToEnd = LayoutParams.PARENT_ID;
        addView(imageView, image);

        LayoutParams text = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        text.topToBottom = imageView.getId();
        text.startToStart = LayoutParams.PARENT_ID;
        text.endToEnd = LayoutParams.PARENT_ID;
        addView(textView, text);

        LayoutParams badge = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        badge.topToTop = imageView.getId();
        badge.endToEnd = imageView.getId();
        addView(txtAnnouncementCount, badge);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        imageView.setSelected(selected);
        textView.setSelected(selected);
    }

    @Nullable
    public ImageView getImageView() {
        return imageView;
    }

    @Nullable
    public TextView getTextView() {
        return textView;
    }

    @Nullable
    public TextView getTxtAnnouncementCount() {
        return txtAnnouncementCount;
    }
}
