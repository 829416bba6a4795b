/*
 * Builds an achievement badge as a stack of overlapping child views inside a frame, then updates
 * them from a TapAchievementBean. initLayout creates every child once. Each size goes through
 * UIUtils.dp2pxWithScale with UIManager.SCALE, and sizes are larger when isDetail is set. Children
 * are added in a fixed order, so later ones draw over earlier ones. setData later only toggles
 * visibility, swaps images and text, and resizes the translucent cover that shades the unreached
 * part of the icon. setLevelInfo picks the rarity banner, ornaments and label for levels 1 to 4.
 * isDetail must be set before initLayout runs, because every size choice there reads it.
 */
package com.tds.achievement.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tds.achievement.R;
import com.tds.achievement.TapAchievementBean;
import com.tds.common.utils.UIUtils;
import com.tds.common.widgets.image.TdsImage;

import static com.tds.achievement.ui.UIManager.SCALE;

/**
 * Frame that holds the icon, its covers, the progress bubble, the crown, the rarity banner and the
 * rarity label. It has no own drawing; the look comes only from the child order and visibility.
 */
class ItemIconView extends FrameLayout {

    ImageView iconImage;
    ImageView iconHighlightCoverImage;
    ImageView iconHexagonCoverImage;
    ImageView crownImage;
    ImageView progressImage;
    View progressCoverImage;
    TextView progressText;
    ImageView ultraRareBgImage;
    ImageView levelImage;
    ImageView rightRarityImage;
    TextView levelText;
    ImageView leftRarityImage;
    /**
     * Selects the larger detail sizes in initLayout and the matching cover heights in setData. It
     * is only assigned in the constructor, before initLayout.
     */
    boolean isDetail = false;

    public ItemIconView(Context context) {
        super(context);
        initLayout();
    }

    public ItemIconView(Context context, boolean isDetail) {
        super(context);
        // Assigned before initLayout because the frame, icon, leaves and margin sizes there all
        // branch on it.
        this.isDetail = isDetail;
        initLayout();
    }

    private void initLayout() {
        // Clears existing children so that running initLayout on a populated view rebuilds the
        // stack instead of adding a second one.
        removeAllViews();
        int DEFAULT_WIDTH_HEIGHT = UIUtils.dp2pxWithScale(SCALE, 108);
        int DETAIL_WIDTH_HEIGHT = UIUtils.dp2pxWithScale(SCALE, 136);
        // The frame is 150 by 108 dp in list mode and 178 by 136 dp in detail mode, each scaled by
        // SCALE.
        this.setLayoutParams(new FrameLayout.LayoutParams(UIUtils.dp2pxWithScale(SCALE, isDetail ? 178 : 150), isDetail ? DETAIL_WIDTH_HEIGHT : DEFAULT_WIDTH_HEIGHT));

        // Shared by the icon and the progress cover, so the cover's top edge lines up with the
        // icon's top edge.
        int MARGIN_TOP = UIUtils.dp2pxWithScale(SCALE, 21);

        iconImage = new ImageView(getContext());
        int IMG_WIDTH_HEIGHT = UIUtils.dp2pxWithScale(SCALE, isDetail ? 100 : 72);
        // One params object is used by the icon and both icon covers, so all three overlap
        // exactly. Editing it changes all three.
        FrameLayout.LayoutParams imgLP = new FrameLayout.LayoutParams(IMG_WIDTH_HEIGHT, IMG_WIDTH_HEIGHT);
        imgLP.topMargin = MARGIN_TOP;
        imgLP.gravity = Gravity.CENTER_HORIZONTAL;
        iconImage.setLayoutParams(imgLP);
        iconImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

        iconHighlightCoverImage = new ImageView(getContext());
        iconHighlightCoverImage.setLayoutParams(imgLP);
        iconHighlightCoverImage.setImageResource(R.drawable.ic_achievement_icon_highlight_cover);

        iconHexagonCoverImage = new ImageView(getContext());
        iconHexagonCoverImage.setLayoutParams(imgLP);
        iconHexagonCoverImage.setImageResource(R.drawable.ic_achievement_icon_hexagon_cover);

        crownImage = new ImageView(getContext());
        crownImage.setImageResource(R.drawable.ic_achievement_full_crown);
        int CROWN_WIDTH_HEIGHT = UIUtils.dp2pxWithScale(SCALE, 14);
        FrameLayout.LayoutParams crownImageLP = new FrameLayout.LayoutParams(CROWN_WIDTH_HEIGHT, CROWN_WIDTH_HEIGHT);
        crownImageLP.gravity = Gravity.END | Gravity.TOP;
        crownImageLP.topMargin = UIUtils.dp2pxWithScale(SCALE, 13);
        crownImageLP.rightMargin = UIUtils.dp2pxWithScale(SCALE,47);
        crownImage.setLayoutParams(crownImageLP);

        progressCoverImage = new View(getContext());
        // Starts with zero height. setData sets the real height, and because the top is pinned to
        // the icon's top, the cover shades the icon from the top down.
        FrameLayout.LayoutParams progressCoverImageLP = new FrameLayout.LayoutParams(IMG_WIDTH_HEIGHT, 0);
        progressCoverImageLP.topMargin = MARGIN_TOP;
        progressCoverImageLP.gravity = Gravity.CENTER_HORIZONTAL;
        progressCoverImage.setLayoutParams(progressCoverImageLP);
        // Translucent white fill, so the covered part of the icon looks faded rather than hidden.
        progressCoverImage.setBackground(getProgressCoverDrawable());

        progressImage = new ImageView(getContext());
        int PROGRESS_WIDTH_HEIGHT = UIUtils.dp2pxWithScale(SCALE, 34);
        // Also used by progressText, so the percentage is centred on the bubble image.
        FrameLayout.LayoutParams progressImageLP = new FrameLayout.LayoutParams(PROGRESS_WIDTH_HEIGHT, PROGRESS_WIDTH_HEIGHT);
        progressImageLP.gravity = Gravity.END | Gravity.TOP;
        progressImageLP.topMargin = UIUtils.dp2pxWithScale(SCALE, 9);
        progressImage.setLayoutParams(progressImageLP);
        progressImage.setImageResource(R.drawable.ic_achievement_progress_bubble);
        // Bubble and text stay hidden until setData finds a multi-step achievement that is partly
        // reached.
        progressImage.setVisibility(GONE);

        progressText = new TextView(getContext());
        progressText.setLayoutParams(progressImageLP);
        progressText.setTextColor(Color.WHITE);
        progressText.setTextSize(12);
        progressText.setGravity(Gravity.CENTER);
        progressText.setIncludeFontPadding(false);
        progressText.setVisibility(GONE);


        ultraRareBgImage = new ImageView(getContext());

        // The leaves strip spans the frame-height value (108 or 136 dp) in width and is 45 dp
        // tall, sitting above the banner. It is only shown for ultra rare.
        FrameLayout.LayoutParams ultraRareBgImageLP = new FrameLayout.LayoutParams(isDetail ? DETAIL_WIDTH_HEIGHT : DEFAULT_WIDTH_HEIGHT, UIUtils.dp2pxWithScale(SCALE, 45));
        ultraRareBgImageLP.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        ultraRareBgImageLP.bottomMargin = UIUtils.dp2pxWithScale(SCALE, isDetail ? 17 : 13);
        ultraRareBgImage.setLayoutParams(ultraRareBgImageLP);
        ultraRareBgImage.setImageResource(isDetail ? R.drawable.ic_achievement_leaves_detail : R.drawable.ic_achievement_leaves);
        ultraRareBgImage.setVisibility(GONE);

        levelImage = new ImageView(getContext());
        levelImage.setScaleType(ImageView.ScaleType.FIT_XY);

        // The level banner is 108 dp wide in both modes. Only detail mode lifts it with a 3 dp
        // bottom margin.
        FrameLayout.LayoutParams imageLP = new FrameLayout.LayoutParams(DEFAULT_WIDTH_HEIGHT, UIUtils.dp2pxWithScale(SCALE, 30));
        imageLP.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        if (isDetail) {
            imageLP.bottomMargin = UIUtils.dp2pxWithScale(SCALE, 3);
        }

        levelImage.setLayoutParams(imageLP);


        // Horizontal row of left ornament, label and right ornament. It wraps its content and is
        // centred on the banner near the frame's bottom.
        LinearLayout textRoot = new LinearLayout(getContext());

        FrameLayout.LayoutParams textRootLP = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, UIUtils.dp2pxWithScale(SCALE, 20));
        textRootLP.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        textRootLP.bottomMargin = UIUtils.dp2pxWithScale(SCALE, isDetail ? 10 : 7);
        textRoot.setLayoutParams(textRootLP);
        textRoot.setGravity(Gravity.CENTER);

        leftRarityImage = new ImageView(getContext());
        int IV_WIDTH_HEIGHT = UIUtils.dp2pxWithScale(SCALE, 18);
        // Both rarity ornaments share this 18 dp square params object.
        FrameLayout.LayoutParams ivLP = new FrameLayout.LayoutParams(IV_WIDTH_HEIGHT, IV_WIDTH_HEIGHT);
        leftRarityImage.setLayoutParams(ivLP);
        leftRarityImage.setScaleType(ImageView.ScaleType.FIT_XY);

        rightRarityImage = new ImageView(getContext());
        rightRarityImage.setLayoutParams(ivLP);
        rightRarityImage.setScaleType(ImageView.ScaleType.FIT_XY);

        levelText = new TextView(getContext());
        levelText.setTextColor(Color.WHITE);
        levelText.setTextSize(10);
        // TextView.setLetterSpacing exists only from API 21, so older devices keep the default
        // spacing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            levelText.setLetterSpacing(-0.1f);
        }

        int HORIZONTAL_PADDING = UIUtils.dp2pxWithScale(SCALE, 2);
        levelText.setPadding(HORIZONTAL_PADDING, 0, HORIZONTAL_PADDING, 0);

        textRoot.addView(leftRarityImage);
        textRoot.addView(levelText);
        textRoot.addView(rightRarityImage);

        // Add order is draw order. The bubble and its text go in first, so the icon and covers
        // paint over any overlap. The cover follows the icon so it shades it, and textRoot is last
        // so the label sits on top of the banner.
        this.addView(progressImage);
        this.addView(progressText);
        this.addView(iconImage);
        this.addView(iconHighlightCoverImage);
        this.addView(iconHexagonCoverImage);
        this.addView(progressCoverImage);
        this.addView(crownImage);
        this.addView(ultraRareBgImage);
        this.addView(levelImage);
        this.addView(textRoot);
    }

    private Drawable getProgressCoverDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        // Colour is ARGB white with alpha 0xb3, about 70% opaque.
        drawable.setColor(0xb3ffffff);
        return drawable;
    }


    /**
     * Does nothing when source is null. Otherwise every branch below sets both states of each view
     * it touches, so a view that showed one achievement can be reused for another without
     * leftovers.
     */
    public void setData(TapAchievementBean source) {
        if (source != null) {
            // Fully reached or visible achievements load the real icon and level. Others get the
            // invisible-icon image and level -1, which falls to the default case in setLevelInfo
            // and clears the rarity views.
            if (source.isFullReached() || source.isVisible()) {
                iconHighlightCoverImage.setVisibility(VISIBLE);
                TdsImage.get(getContext()).load(source.getAchieveIcon()).placeholder(R.drawable.ic_achievement_icon_placeholder).into(iconImage);
                setLevelInfo(source.getStats().getLevel());
            } else {
                iconHighlightCoverImage.setVisibility(GONE);
                iconImage.setImageResource(R.drawable.ic_achievement_icon_invisible);
                setLevelInfo(-1);
            }

            // The cover resource is set in both branches, so a view that showed the hexagon
            // switches back to the round cover for a non-full achievement.
            if (source.isFullAchievement()) {
                crownImage.setVisibility(VISIBLE);
                iconHexagonCoverImage.setImageResource(R.drawable.ic_achievement_icon_hexagon_cover);
                iconHexagonCoverImage.setVisibility(VISIBLE);
            } else {
                crownImage.setVisibility(GONE);
                iconHexagonCoverImage.setImageResource(R.drawable.ic_achievement_icon_round_cover);
                iconHexagonCoverImage.setVisibility(VISIBLE);
            }

            // The bubble shows only for a visible, not fully reached achievement with more than
            // one step and at least one step done. For example, step 5 with reachedStep 2 shows
            // it; any single-step achievement never does.
            if (source.isVisible() && !source.isFullReached() && source.getStep() > 1 && source.getReachedStep() > 0) {
                progressImage.setVisibility(VISIBLE);
                progressText.setVisibility(VISIBLE);
            } else {
                progressImage.setVisibility(GONE);
                progressText.setVisibility(GONE);
            }

            if (source.isVisible()) {
                progressCoverImage.setVisibility(VISIBLE);
            } else {
                progressCoverImage.setVisibility(GONE);
            }

            // Integer percentage, truncated: reachedStep 1 of step 3 gives 100 / 3 = 33. It is
            // computed even when the bubble is hidden.
            String progressStr = source.getReachedStep() * 100 / source.getStep() + "";
            progressText.setText(getProgressString(progressStr));

            // Changes the height on the cover's existing params object; initLayout gave it height
            // 0.
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) progressCoverImage.getLayoutParams();
            // With nothing reached, the cover spans the full icon size (100 or 72 dp). Otherwise
            // it spans an 85 or 59 dp range scaled by the unreached fraction. Multiplying before
            // dividing keeps integer precision: with 59 px, step 4 and reachedStep 3, that is 59 *
            // 1 / 4 = 14 px. When reachedStep equals step, the height is 0.
            if (source.getReachedStep() == 0) {
                lp.height = UIUtils.dp2pxWithScale(SCALE, isDetail ? 100 : 72);
            } else {
                lp.height = UIUtils.dp2pxWithScale(SCALE, isDetail ? 85 : 59) * (source.getStep() - source.getReachedStep()) / source.getStep();
            }
        }
    }

    /**
     * Appends a "%" sized at 8 dip through AbsoluteSizeSpan with dip set to true, so a progress of
     * "33" shows as "33" followed by a smaller percent sign.
     */
    private SpannableStringBuilder getProgressString(String progress) {
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(progress);
        SpannableString percentSign = new SpannableString("%");
        percentSign.setSpan(new AbsoluteSizeSpan(8, true), 0, percentSign.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        strBuilder.append(percentSign);
        return strBuilder;
    }


    /**
     * First shrinks the label font until the localized "uncommon" string, measured with the
     * current paint, fits within 70 dp. The reduced size stays on the TextView, so later calls
     * skip the loop once it fits. The switch then sets the banner, ornaments and label.
     */
    private void setLevelInfo(int level) {
        int maxTextWidth = UIUtils.dp2pxWithScale(SCALE, 70);
        // shrink the text until the longest rarity label fits
        while (levelText.getPaint().measureText(UIUtils.getLocalizedString(getContext(), R.string.tds_achievement_string_rarity_uncommon)) > maxTextWidth) {
            // getTextSize is in pixels, so the new size is set with COMPLEX_UNIT_PX. This avoids
            // another density conversion: 30 px becomes 28 px, then 26 px, and so on.
            int size = (int) levelText.getTextSize();
            size -= 2;
            levelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
        // Levels 1 to 4 map to common, uncommon, rare and ultra rare. Only level 4 shows the
        // leaves background. Any other value, including the -1 passed by setData, goes to the
        // default case.
        switch (level) {
            case 1:
                levelImage.setImageResource(R.drawable.ic_achievement_level_common);
                leftRarityImage.setImageResource(R.drawable.ic_achievement_rarity_common_left);
                levelText.setText(UIUtils.getLocalizedString(getContext(), R.string.tds_achievement_string_rarity_common));
                rightRarityImage.setImageResource(R.drawable.ic_achievement_rarity_common_right);
                ultraRareBgImage.setVisibility(GONE);
                break;
            case 2:
                levelImage.setImageResource(R.drawable.ic_achievement_level_uncommon);
                leftRarityImage.setImageResource(R.drawable.ic_achievement_rarity_uncommon_left);
                levelText.setText(UIUtils.getLocalizedString(getContext(), R.string.tds_achievement_string_rarity_uncommon));
                rightRarityImage.setImageResource(R.drawable.ic_achievement_rarity_uncommon_right);
                ultraRareBgImage.setVisibility(GONE);
                break;
            case 3:
                levelImage.setImageResource(R.drawable.ic_achievement_level_rare);
                leftRarityImage.setImageResource(R.drawable.ic_achievement_rarity_rare_left);
                levelText.setText(UIUtils.getLocalizedString(getContext(), R.string.tds_achievement_string_rarity_rare));
                rightRarityImage.setImageResource(R.drawable.ic_achievement_rarity_rare_right);
                ultraRareBgImage.setVisibility(GONE);
                break;
            case 4:
                levelImage.setImageResource(R.drawable.ic_achievement_level_ultra_rare);
                leftRarityImage.setImageResource(R.drawable.ic_achievement_rarity_ultrarare_left);
                levelText.setText(UIUtils.getLocalizedString(getContext(), R.string.tds_achievement_string_rarity_ultra_rare));
                rightRarityImage.setImageResource(R.drawable.ic_achievement_rarity_ultrarare_right);
                ultraRareBgImage.setVisibility(VISIBLE);
                break;
            default:
                // Clears every image and the text so no earlier rarity stays visible on a reused
                // view.
                levelImage.setImageDrawable(null);
                leftRarityImage.setImageDrawable(null);
                levelText.setText("");
                rightRarityImage.setImageDrawable(null);
                ultraRareBgImage.setVisibility(GONE);
                break;
        }

    }
}
