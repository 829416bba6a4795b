package com.tds.achievement.ui;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tds.achievement.TapAchievementBean;
import com.tds.common.utils.UIUtils;

import java.util.LinkedList;

/**
 * Queues unlocked achievements and shows them one after another in a single PopView at the top of
 * the activity's window.
 */
class PopToastManager {
    private static PopToastManager instance;
    private final LinkedList<TapAchievementBean> queue = new LinkedList<>();
    private PopView popView;

    /**
     * Single instance, created lazily on first use.
     */
    public static PopToastManager getInstance() {
        if (instance == null) {
            synchronized (PopToastManager.class) {
                if (instance == null) {
                    instance = new PopToastManager();
                }
            }
        }
        return instance;
    }

    /**
     * While a toast is up the achievement only joins the queue; the toast takes it in turn.
     */
    public void show(Activity activity, TapAchievementBean achievement) {
        queue.add(achievement);
        if (popView != null) {
            return;
        }
        ViewGroup container = activity.findViewById(android.R.id.content);
        PopView view = new PopView(activity);
        popView = view;
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(view.getSize(), view.dp40);
        lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        lp.topMargin = UIUtils.dp2pxWithScale(UIManager.SCALE, 10);
        view.setCallback(new PopView.PopViewAnimCallback() {
            @Override
            public void onDismiss() {
                container.removeView(view);
                popView = null;
                // One queued while the toast was leaving starts a new toast.
                TapAchievementBean next = queue.poll();
                if (next != null) {
                    show(activity, next);
                }
            }

            @Override
            public void onAnimEnd() {
                TapAchievementBean next = queue.poll();
                if (next != null) {
                    view.showNext(next);
                } else {
                    view.dismiss();
                }
            }
        });
        container.addView(view, lp);
        view.start();
    }
}
