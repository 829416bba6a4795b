/*
 * Sets up a bold dark-grey label whose text is the localized locked string, with 16dp scaled
 * padding on every side. It is sized to span the row in portrait or the column in landscape.
 */
package com.tds.achievement.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;

import com.tds.achievement.R;
import com.tds.common.utils.UIUtils;

import tds.androidx.recyclerview.widget.RecyclerView;

/**
 * The divider before the unreached section: its label runs across the row in portrait and down
 * the column in landscape.
 */
class ListNotReachView extends VerticalTextView {

    public ListNotReachView(Context context, boolean isLandscape) {
        super(context, isLandscape);
        // Landscape wraps the width and fills the height, so the stacked characters form a narrow
        // column; portrait fills the width and wraps the height for one line across.
        setLayoutParams(isLandscape ? new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.MATCH_PARENT)
                : new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        int dp16 = UIUtils.dp2pxWithScale(UIManager.SCALE, 16);
        setPadding(dp16, dp16, dp16, dp16);
        setGravity(Gravity.CENTER);
        setTextColor(Color.DKGRAY);
        setTextSize(12);
        setTypeface(Typeface.DEFAULT_BOLD);
        setCustomText(UIUtils.getLocalizedString(context, R.string.tds_achievement_string_locked));
    }
}
