package com.tds.common.widgets.image;

import android.content.Context;
import android.graphics.Outline;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

/**
 * Stand-in for the common UI library's RoundNetImageView: an image clipped to round corners that
 * shows its default image for an empty URL and loads any other through TdsImage.
 */
public class RoundNetImageView extends ImageView {
    private int defaultImageResId;

    public RoundNetImageView(Context context, final int radius) {
        super(context);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }

    public void setDefaultImageResId(int resId) {
        this.defaultImageResId = resId;
    }

    public void setImageUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            setImageResource(defaultImageResId);
        } else {
            TdsImage.get(getContext()).load(url).placeholder(defaultImageResId).into(this);
        }
    }
}
