/*
 * Draws a pill-shaped achievement toast: a black rounded background plus a row holding a round
 * icon and a single-line white title, centred in a frame that is targetWidth wide and 40dp high.
 * start() pops a 40dp circle in, then fades the title in while widening the pill to targetWidth.
 * showNext() shrinks the current icon and title and grows them back with the next achievement, and
 * dismiss() collapses everything. After start() and after each swap, a one-second timer reports
 * onAnimEnd to the callback; dismiss() reports onDismiss, so the owner decides what comes next.
 * bgView and root share one LayoutParams object, so each width change moves both together.
 */
package com.tds.achievement.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tds.achievement.R;
import com.tds.achievement.TapAchievementBean;
import com.tds.common.utils.UIUtils;
import com.tds.common.widgets.image.RoundNetImageView;

class PopView extends FrameLayout {

    /**
     * Animation timings in milliseconds; DURATION_INTERVAL_IN_QUEUE is the hold after an entry or
     * swap before onAnimEnd fires.
     */
    private static final int DURATION_CIRCLE_IN = 200;
    private static final int DURATION_CIRCLE_OUT = 300;
    private static final int DURATION_DISMISS = 300;
    private static final int DURATION_START_CIRCLE_UP = 200;
    private static final int DURATION_START_WIDTH_UP = 200;
    /**
     * Counted from the end of the pop-in scale, so the pill stays a circle for 300ms while the
     * 200ms title fade already runs.
     */
    private static final int DURATION_START_WIDTH_UP_DELAY = 300;
    private static final int DURATION_INTERVAL_IN_QUEUE = 1000;

    private View bgView;
    private LinearLayout root;
    private RoundNetImageView iconImage;
    private TextView titleText;
    /**
     * Pill height and corner radius, and the diameter of the collapsed circle that the width
     * animation starts from.
     */
    int dp40 = UIUtils.dp2pxWithScale(UIManager.SCALE, 40);
    /**
     * Width of the expanded pill: 180dp unless the width constructor or resetWidth sets it.
     */
    int targetWidth = UIUtils.dp2pxWithScale(UIManager.SCALE, 180);

    public PopView(Context context) {
        super(context);
        initLayout();
    }

    /**
     * Uses a caller-given pixel width for the expanded pill in place of the 180dp default.
     */
    public PopView(Context context, int width) {
        super(context);
        targetWidth = width;
        initLayout();
    }

    /**
     * Rebuilds all child views, so any icon and title set by showNext are replaced by the default
     * logo and title.
     */
    public void resetWidth(int width) {
        targetWidth = width;
        initLayout();
    }

    public int getSize() {
        return targetWidth;
    }

    /**
     * Rebuilds the view tree from scratch; removeAllViews first lets resetWidth call it again
     * without stacking duplicate children. The frame is sized targetWidth by dp40, while the
     * children start as a dp40 circle via resetLayoutToDefault.
     */
    private void initLayout() {
        removeAllViews();

        Context context = getContext();

        setLayoutParams(new LayoutParams(targetWidth, dp40));

        bgView = new View(context);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.BLACK);
        // A radius equal to the full height rounds both ends, so at dp40 width the background is a
        // circle and, once widened, a pill.
        bg.setCornerRadius(dp40);
        bgView.setBackground(bg);

        root = new LinearLayout(context);

        int dp7 = UIUtils.dp2pxWithScale(UIManager.SCALE, 7);
        root.setPadding(dp7, 0, dp7, 0);
        root.setGravity(Gravity.CENTER_VERTICAL);

        int dp26 = UIUtils.dp2pxWithScale(UIManager.SCALE, 26);
        iconImage = new RoundNetImageView(context, dp26);

        iconImage.setLayoutParams(new LayoutParams(dp26, dp26));
        root.addView(iconImage);

        titleText = new TextView(context);
        titleText.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        titleText.setTextColor(Color.WHITE);
        titleText.setTextSize(12);
        titleText.setPadding(UIUtils.dp2pxWithScale(UIManager.SCALE, 4), 0, 0, 0);
        // Single line with an end ellipsis keeps long titles inside the 40dp pill; the title
        // starts invisible at alpha 0.
        titleText.setSingleLine();
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        titleText.setAlpha(0f);
        root.addView(titleText);

        // Gives bgView and root their centred dp40 starting size before they are added to the
        // frame.
        resetLayoutToDefault();

        addView(bgView);
        addView(root);
    }

    /**
     * Returns the toast to its collapsed state: both layers centred at dp40 by dp40 at full scale,
     * with the default logo icon and the localized default title hidden at alpha 0. start() calls
     * it, so a reused view does not keep the width or content of its last run.
     */
    private void resetLayoutToDefault() {
        LayoutParams bgLP = new LayoutParams(dp40, dp40);
        bgLP.gravity = Gravity.CENTER;
        bgView.setLayoutParams(bgLP);
        // root receives the very same LayoutParams instance as bgView, so the width animator can
        // edit one object and apply it to both.
        root.setLayoutParams(bgLP);

        bgView.setScaleX(1f);
        bgView.setScaleY(1f);

        iconImage.setDefaultImageResId(R.drawable.ic_achievement_pop_logo);
        iconImage.setImageUrl("");
        iconImage.setScaleX(1f);
        iconImage.setScaleY(1f);

        titleText.setText(UIUtils.getLocalizedString(getContext(), R.string.tds_achievement_string_pop_title));
        titleText.setAlpha(0f);
    }

    private PopViewAnimCallback callback;

    public void setCallback(PopViewAnimCallback callback) {
        this.callback = callback;
    }

    /**
     * Plays the entry: the circle scales from 0 to 1 in 200ms. Then the title fades in over 200ms
     * while, after a further 300ms, the width grows from dp40 to targetWidth over 200ms. The whole
     * run takes 200 + 300 + 200 = 700ms, after which timer() holds for one more second before
     * onAnimEnd.
     */
    public void start() {
        resetLayoutToDefault();

        AnimatorSet animatorSet = new AnimatorSet();

        // Scales background and content together so the circle pops in from nothing.
        ValueAnimator scaleAnim = ValueAnimator.ofFloat(0, 1).setDuration(DURATION_CIRCLE_IN);
        scaleAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float scale = (float) animation.getAnimatedValue();
                bgView.setScaleX(scale);
                bgView.setScaleY(scale);

                root.setScaleX(scale);
                root.setScaleY(scale);
            }
        });
        ObjectAnimator titleAlphaAnim = ObjectAnimator.ofFloat(titleText, "alpha", 0, 1).setDuration(DURATION_START_CIRCLE_UP);

        ValueAnimator widthChangeAnimator = ValueAnimator.ofInt(dp40, targetWidth).setDuration(DURATION_START_WIDTH_UP);
        widthChangeAnimator.setStartDelay(DURATION_START_WIDTH_UP_DELAY);
        widthChangeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Editing root's params and setting them again triggers a relayout; giving the
                // same object to bgView keeps the black background exactly as wide as the content.
                LayoutParams rootLp = (LayoutParams) root.getLayoutParams();
                rootLp.width = (int) animation.getAnimatedValue();
                root.setLayoutParams(rootLp);

                bgView.setLayoutParams(rootLp);
            }
        });

        // The title fade and the delayed width change both start once scaleAnim ends.
        animatorSet.play(titleAlphaAnim).with(widthChangeAnimator).after(scaleAnim);

        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The display hold begins only after the whole set has finished.
                timer();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        animatorSet.start();
    }

    /**
     * Swaps in the next achievement without collapsing the pill. Icon scale and title alpha fall
     * from 1 to 0 over 300ms, and only when that ends does itemAnimUp load the new content, so the
     * old icon and text are never changed while visible.
     */
    public void showNext(TapAchievementBean achievement) {
        ValueAnimator valueAnim = ValueAnimator.ofFloat(1, 0).setDuration(DURATION_CIRCLE_OUT);
        valueAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float size = (float) animation.getAnimatedValue();
                iconImage.setScaleX(size);
                iconImage.setScaleY(size);
                titleText.setAlpha(size);
            }
        });
        valueAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                itemAnimUp(achievement);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        valueAnim.start();
    }

    /**
     * Sets the new icon URL and title while they are invisible. It then grows the icon and fades
     * the title back to full over 200ms and starts the same one-second hold as start().
     */
    private void itemAnimUp(TapAchievementBean achievement) {
        iconImage.setImageUrl(achievement.getAchieveIcon());
        titleText.setText(achievement.getTitle());

        ValueAnimator valueAnim = ValueAnimator.ofFloat(0, 1).setDuration(DURATION_START_CIRCLE_UP);
        valueAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float size = (float) animation.getAnimatedValue();
                iconImage.setScaleX(size);
                iconImage.setScaleY(size);
                titleText.setAlpha(size);
            }
        });
        valueAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                timer();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        valueAnim.start();
    }

    public void dismiss() {
        // Animates an int from 100 to 0 over 300ms and derives three staggered values from it. The
        // background scales with the whole range, the icon shrinks only across 100 to 80, and the
        // title fades across 100 to 50. At 90, for example, the background is 0.9, the icon 0.5
        // and the title 0.8; by 50 the icon and title are gone while the background is still half
        // size.
        ValueAnimator valueAnim = ValueAnimator.ofInt(100, 0).setDuration(DURATION_DISMISS);
        valueAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int size = (int) animation.getAnimatedValue();
                bgView.setScaleX(size / 100f);
                bgView.setScaleY(size / 100f);
                iconImage.setScaleX(Math.max(size - 80, 0) / 20f);
                iconImage.setScaleY(Math.max(size - 80, 0) / 20f);
                titleText.setAlpha(Math.max(size - 50, 0) / 50f);
            }
        });
        valueAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // onDismiss fires only after the collapse has finished and the background has
                // reached zero scale.
                if (callback != null) {
                    callback.onDismiss();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        valueAnim.start();
    }

    /**
     * Holds the current content for DURATION_INTERVAL_IN_QUEUE ms. onTick is left empty, and
     * onFinish reports onAnimEnd to the callback if one is set.
     */
    private void timer() {
        new CountDownTimer(DURATION_INTERVAL_IN_QUEUE, DURATION_INTERVAL_IN_QUEUE) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                if (callback != null) {
                    callback.onAnimEnd();
                }
            }
        }.start();
    }

    /**
     * Owner hooks: onAnimEnd after each one-second hold that follows start() or a showNext() swap,
     * and onDismiss after dismiss() ends; each call is null-checked, so no callback need be set.
     */
    interface PopViewAnimCallback {
        void onDismiss();
        void onAnimEnd();
    }

}
