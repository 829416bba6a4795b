package com.tds.achievement.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tds.achievement.TapAchievementBean;
import com.tds.common.utils.UIUtils;

import tds.androidx.recyclerview.widget.RecyclerView;

import static com.tds.achievement.ui.UIManager.SCALE;

/**
 * One achievement of the sheet: its badge with the title under it, on the card background of its
 * slot.
 */
class ListItemView extends LinearLayout {
    private static final int ITEM_WIDTH = 166;
    private static final int ITEM_HEIGHT = 140;

    private final ItemIconView iconView;
    private final TextView titleText;

    public ListItemView(Context context, boolean isLandscape) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setLayoutParams(getItemLayoutParams(isLandscape));

        iconView = new ItemIconView(context);
        addView(iconView);

        titleText = new TextView(context);
        titleText.setTextColor(Color.BLACK);
        titleText.setTextSize(12);
        titleText.setGravity(Gravity.CENTER);
        titleText.setSingleLine();
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        int dp8 = UIUtils.dp2pxWithScale(SCALE, 8);
        titleText.setPadding(dp8, 0, dp8, 0);
        addView(titleText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setSourceBean(TapAchievementBean source, int positionType) {
        iconView.setData(source);
        titleText.setText(source.getTitle());
        setBackground(getCardBackground(positionType));
    }

    /**
     * A slot keeps a fixed size along the list: its width in a landscape column, its height in a
     * portrait row.
     */
    static RecyclerView.LayoutParams getItemLayoutParams(boolean isLandscape) {
        return isLandscape ? new RecyclerView.LayoutParams(UIUtils.dp2pxWithScale(SCALE, ITEM_WIDTH), LayoutParams.MATCH_PARENT)
                : new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, UIUtils.dp2pxWithScale(SCALE, ITEM_HEIGHT));
    }

    /**
     * Rounds the corners of the section's card that the slot holds: 0 top-left, 1 top-right, 2
     * bottom-left, 3 bottom-right, 6 both left, 7 both right, 8 both top, 9 both bottom; any other
     * slot none.
     */
    static Drawable getCardBackground(int position) {
        float radius = UIUtils.dp2pxWithScale(SCALE, 8);
        float topLeft = (position == 0 || position == 6 || position == 8) ? radius : 0;
        float topRight = (position == 1 || position == 7 || position == 8) ? radius : 0;
        float bottomRight = (position == 3 || position == 7 || position == 9) ? radius : 0;
        float bottomLeft = (position == 2 || position == 6 || position == 9) ? radius : 0;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(0xfff5f5f5);
        // Radii run top-left, top-right, bottom-right, bottom-left.
        drawable.setCornerRadii(new float[]{topLeft, topLeft, topRight, topRight,
                bottomRight, bottomRight, bottomLeft, bottomLeft});
        return drawable;
    }
}
