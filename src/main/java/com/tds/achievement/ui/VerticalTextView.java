package com.tds.achievement.ui;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * A label that reads one character a line in landscape, and as given in portrait.
 */
class VerticalTextView extends TextView {
    private final boolean isLandscape;

    public VerticalTextView(Context context, boolean isLandscape) {
        super(context);
        this.isLandscape = isLandscape;
    }

    public void setCustomText(String text) {
        setText(isLandscape ? TextUtils.join("\n", text.split("")) : text);
    }
}
