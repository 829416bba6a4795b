/*
 * Builds a dialog with no title, in code: the sheet's header counts on top, then a badge of the
 * chosen achievement and its title, all stacked and centred in one padded white vertical layout.
 */
package com.tds.achievement.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.Pair;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tds.achievement.TapAchievementBean;
import com.tds.common.utils.UIUtils;

/**
 * One achievement in detail size under the sheet's header. status holds the sheet's reached count
 * and total as strings.
 */
class DetailDialog extends Dialog {

    public DetailDialog(Activity activity, TapAchievementBean source, Pair<String, String> status) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        int dp16 = UIUtils.dp2pxWithScale(UIManager.SCALE, 16);
        root.setPadding(dp16, dp16, dp16, dp16);

        ListHeadView headView = new ListHeadView(activity);
        // Both strings of status must parse as integers, or the constructor throws
        // NumberFormatException. reachNum > 0 is passed as the third argument, so ("0","3") gives
        // false and ("1","3") gives true.
        int reachNum = Integer.parseInt(status.first);
        headView.updateText(reachNum, Integer.parseInt(status.second), reachNum > 0);
        root.addView(headView);

        // The true argument asks ItemIconView for the detail size, unlike ListItemView's
        // one-argument form.
        ItemIconView iconView = new ItemIconView(activity, true);
        iconView.setData(source);
        root.addView(iconView);

        TextView titleText = new TextView(activity);
        titleText.setTextColor(Color.BLACK);
        titleText.setTextSize(16);
        titleText.setGravity(Gravity.CENTER);
        titleText.setText(source.getTitle());
        root.addView(titleText);

        setContentView(root);
    }
}
