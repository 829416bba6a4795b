/*
 * Header row that shows a reached count over a total next to an icon, plus an "unlocked" marker
 * that updateText shows only when a reach record exists. The constructor flag sets the
 * arrangement. In landscape, the header is a horizontal strip with the icon above the counts and
 * the marker as a column to the right. In portrait, it is a vertical block with the icon beside
 * the counts and the marker row below. initLayout builds the views once, and updateText fills them
 * on each bind.
 */
package com.tds.achievement.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tds.achievement.R;
import com.tds.common.utils.UIUtils;

class ListHeadView extends LinearLayout {
    TextView reachNumberTextView;
    TextView allNumberTextView;
    LinearLayout reachedContainer;

    /**
     * Without the flag the header is built in portrait form.
     */
    public ListHeadView(Context context) {
        super(context);
        initLayout(false);
    }

    public ListHeadView(Context context, boolean isLandscape) {
        super(context);
        initLayout(isLandscape);
    }

    private void initLayout(boolean isLandscape) {
        Context context = getContext();
        if (isLandscape) {
            // Landscape wraps its width and fills the height; portrait fills the width and wraps
            // its height.
            this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            setOrientation(HORIZONTAL);
        } else {
            this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            setOrientation(VERTICAL);
        }

        this.setGravity(Gravity.CENTER);

        // Icon and counts are stacked in landscape and sit side by side in portrait, the opposite
        // of the outer orientation.
        LinearLayout textParent = new LinearLayout(context);
        textParent.setGravity(Gravity.CENTER);
        if (isLandscape) {
            textParent.setOrientation(VERTICAL);
        } else {
            textParent.setOrientation(HORIZONTAL);
        }

        ImageView iconImg = new ImageView(context);
        int ICON_WIDTH_HEIGHT = UIUtils.dp2pxWithScale(UIManager.SCALE, 48);
        ViewGroup.LayoutParams iconLP = new ViewGroup.LayoutParams(ICON_WIDTH_HEIGHT, ICON_WIDTH_HEIGHT);
        iconImg.setLayoutParams(iconLP);
        iconImg.setImageResource(R.drawable.ic_achievement_landing_icon);


        LinearLayout layout = new LinearLayout(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(layoutParams);
        // Bottom gravity aligns the 14 sp total with the bottom of the 30 sp reached count, so for
        // example "/10" sits low beside a large "3".
        layout.setGravity(Gravity.BOTTOM);

        reachNumberTextView = new TextView(context);
        reachNumberTextView.setTextColor(Color.BLACK);
        reachNumberTextView.setTextSize(30);
        reachNumberTextView.setSingleLine();

        allNumberTextView = new TextView(context);
        allNumberTextView.setTextColor(Color.BLACK);
        allNumberTextView.setTextSize(14);
        allNumberTextView.setSingleLine();

        layout.addView(reachNumberTextView);
        layout.addView(allNumberTextView);

        textParent.addView(iconImg);
        textParent.addView(layout);

        reachedContainer = new LinearLayout(context);
        reachedContainer.setGravity(Gravity.CENTER);
        // In landscape the marker column sits 50 dp right of the counts with an 8 dp right margin.
        // In portrait the marker row sits 30 dp below with an 8 dp bottom margin.
        if (isLandscape) {
            reachedContainer.setOrientation(VERTICAL);
            LayoutParams ll = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ll.setMargins(UIUtils.dp2pxWithScale(UIManager.SCALE, 50), 0, UIUtils.dp2pxWithScale(UIManager.SCALE, 8), 0);
            reachedContainer.setLayoutParams(ll);
        } else {
            reachedContainer.setOrientation(HORIZONTAL);
            LayoutParams ll = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ll.setMargins(0, UIUtils.dp2pxWithScale(UIManager.SCALE, 30), 0, UIUtils.dp2pxWithScale(UIManager.SCALE, 8));
            reachedContainer.setLayoutParams(ll);
        }

        ImageView reachImg = new ImageView(context);

        int REACH_IMG_WIDTH_HEIGHT = UIUtils.dp2pxWithScale(UIManager.SCALE, 12);

        reachImg.setImageResource(R.drawable.ic_achievement_reach);
        ViewGroup.LayoutParams reachImgLP = new ViewGroup.LayoutParams(REACH_IMG_WIDTH_HEIGHT, REACH_IMG_WIDTH_HEIGHT);
        reachImg.setLayoutParams(reachImgLP);

        LayoutParams ll = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The landscape flag goes to VerticalTextView. setEms(1) makes the view one em wide, so in
        // landscape the label stacks roughly one character per line, 2 dp below the image.
        // Portrait puts it 2 dp to the image's right.
        VerticalTextView textView = new VerticalTextView(context, isLandscape);
        textView.setTextSize(10);
        textView.setCustomText(UIUtils.getLocalizedString(getContext(), R.string.tds_achievement_string_unlocked));
        if (isLandscape) {
            ll.setMargins(0, UIUtils.dp2pxWithScale(UIManager.SCALE, 2), 0, 0);
            textView.setEms(1);
        } else {
            ll.setMargins(UIUtils.dp2pxWithScale(UIManager.SCALE, 2), 0, 0, 0);
        }
        textView.setLayoutParams(ll);
        textView.setTextColor(Color.BLACK);
        textView.setTypeface(Typeface.DEFAULT_BOLD);

        reachedContainer.addView(reachImg);
        reachedContainer.addView(textView);

        addView(textParent);
        addView(reachedContainer);

    }

    /**
     * Writes the count and a slash-prefixed total, for example 3 and 10 become "3" and "/10".
     * Without a reach record the marker is set to GONE, so it takes no space.
     */
    public void updateText(int reachNumber, int allNumber, boolean hasReachRecord) {
        reachNumberTextView.setText(String.valueOf(reachNumber));
        allNumberTextView.setText("/" + allNumber);
        if (hasReachRecord) {
            reachedContainer.setVisibility(VISIBLE);
        } else {
            reachedContainer.setVisibility(GONE);
        }
    }

}
