package com.tds.achievement.ui;

import android.content.Context;
import android.view.View;

/**
 * An empty slot of an item's size that completes the section's card.
 */
class ListPlaceHolderView extends View {

    public ListPlaceHolderView(Context context, boolean isLandscape) {
        super(context);
        setLayoutParams(ListItemView.getItemLayoutParams(isLandscape));
    }

    public void setPosition(int position) {
        setBackground(ListItemView.getCardBackground(position));
    }
}
