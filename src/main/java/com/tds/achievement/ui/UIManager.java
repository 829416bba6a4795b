/*
 * Keeps one shared instance that shows achievement UI: pop toasts are handed to PopToastManager,
 * and showSheet builds a slide-up sheet listing achievements in a two-span RecyclerView grid.
 * showSheet assembles the close strip and the list, records isLandscape, and then calls
 * prepareData. prepareData merges the locally stored catalogue and user lists into reached and
 * not-reached groups. addItems tags each achievement with an item type from its position, group
 * size and orientation, building beanList, which the grid's span lookup also reads. The finished
 * rows and the reached and total counts go to the ListAdapter.
 */
package com.tds.achievement.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tds.achievement.R;
import com.tds.achievement.TapAchievement;
import com.tds.achievement.TapAchievementBean;
import com.tds.common.utils.NavigationBarUtil;
import com.tds.common.utils.UIUtils;
import com.tds.common.widgets.behavior.BottomSheetBehavior;
import com.tds.common.widgets.slidesheet.SlideSheetDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import tds.androidx.recyclerview.widget.GridLayoutManager;
import tds.androidx.recyclerview.widget.RecyclerView;

public class UIManager {

    /**
     * System display density, shared with PopView for dp-to-pixel conversion.
     */
    public static final float SCALE = Resources.getSystem().getDisplayMetrics().density;
    private static UIManager instance;
    private SlideSheetDialog dialog;
    private ListAdapter adapter;
    private List<ListItemWrapper> beanList;
    private boolean isLandscape = false;

    /**
     * Creates the single instance on first use; the second null check under the class lock stops
     * two threads that both passed the first check from each creating one.
     */
    public static UIManager getInstance() {
        if (instance == null) {
            synchronized (UIManager.class) {
                if (instance == null) {
                    instance = new UIManager();
                }
            }
        }
        return instance;
    }

    public void showPopToast(Activity activity, TapAchievementBean achievement) {
        PopToastManager.getInstance().show(activity, achievement);
    }

    public void showSheet(Activity context, boolean isLandscape) {
        this.isLandscape = isLandscape;

        // A call while the sheet is visible does nothing beyond recording the orientation, so only
        // one sheet shows at a time.
        if (dialog != null && dialog.isShowing()) {
            return;
        }

        dialog = new SlideSheetDialog(context, isLandscape);

        LinearLayout viewRoot = new LinearLayout(context);
        viewRoot.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        viewRoot.setOrientation(isLandscape ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);

        GradientDrawable closeBG = new GradientDrawable();
        closeBG.setColor(Color.WHITE);
        int dp16 = UIUtils.dp2pxWithScale(SCALE, 16);

        if (isLandscape) {
            // Radii come in x/y pairs for top-left, top-right, bottom-right and bottom-left:
            // landscape rounds the left corners of a side strip, portrait the top corners of a bar
            // above the list.
            closeBG.setCornerRadii(new float[]{dp16, dp16, 0, 0, 0, 0, dp16, dp16});
        } else {
            closeBG.setCornerRadii(new float[]{dp16, dp16, dp16, dp16, 0, 0, 0, 0});
        }

        FrameLayout closeRoot = new FrameLayout(context);
        LinearLayout.LayoutParams closeRootLP = isLandscape ?
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT) :
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        closeRoot.setLayoutParams(closeRootLP);
        closeRoot.setBackground(closeBG);

        ImageView imageView = new ImageView(context);
        int dp44 = UIUtils.dp2pxWithScale(SCALE, 44);
        int dp12 = UIUtils.dp2pxWithScale(SCALE, 12);
        // A 44dp touch target with 12dp padding on every side leaves a 20dp close icon, aligned to
        // the right.
        FrameLayout.LayoutParams imageViewLP = new FrameLayout.LayoutParams(dp44, dp44);
        imageViewLP.gravity = Gravity.RIGHT;
        imageView.setLayoutParams(imageViewLP);
        imageView.setPadding(dp12, dp12, dp12, dp12);
        imageView.setImageResource(R.drawable.ic_achievement_close);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        closeRoot.addView(imageView);
        viewRoot.addView(closeRoot);

        RecyclerView sheetRV = new RecyclerView(context);
        sheetRV.setBackgroundColor(Color.WHITE);
        sheetRV.setOverScrollMode(View.OVER_SCROLL_NEVER);

        int dp10 = UIUtils.dp2pxWithScale(SCALE, 10);
        // Padding is left off the side next to the close strip: the left edge in landscape, the
        // top edge in portrait.
        if (isLandscape) {
            // 横屏方向
            sheetRV.setPadding(0, dp10, dp10, dp10);
            dialog.dismiss();
        } else {
            // 竖屏方向
            sheetRV.setPadding(dp10, 0, dp10, dp10);
        }

        // Lets rows scroll through the padding area instead of being clipped at it.
        sheetRV.setClipToPadding(false);
        sheetRV.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        GridLayoutManager gridLayoutManager;
        // Landscape scrolls horizontally with two rows; portrait scrolls vertically with two
        // columns.
        if (isLandscape) {
            gridLayoutManager = new GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false);
        } else {
            gridLayoutManager = new GridLayoutManager(context, 2);
        }
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (beanList == null || position > beanList.size()) {
                    return (position == 0) ? 2 : 1;
                }
                int itemType = beanList.get(position).itemType;
                return (itemType == 1 || itemType == 3) ? 2 : 1;
            }
        });
        sheetRV.setLayoutManager(gridLayoutManager);
        adapter = new ListAdapter(isLandscape);
        sheetRV.setAdapter(adapter);
        viewRoot.addView(sheetRV);

        dialog.setContentView(viewRoot, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Peek height is the window's long side minus 80dp.
        dialog.getBehavior().setPeekHeight(UIUtils.getWindowLongLength(context) - UIUtils.dp2pxWithScale(SCALE, 80));
        dialog.getBehavior().addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                // At full expansion (offset 1) the strip becomes a square-cornered white block;
                // any other offset restores the rounded background.
                if (slideOffset == 1f) {
                    closeRoot.setBackgroundColor(Color.WHITE);
                } else {
                    closeRoot.setBackground(closeBG);
                }
            }
        });
        // Runs after the adapter is created, since prepareData hands its rows to it.
        prepareData();

        // The first helper runs on the window before show(); the navigation bar is hidden and the
        // paired clear call is made after it.
        NavigationBarUtil.focusNotAle(dialog.getWindow());
        dialog.show();
        NavigationBarUtil.hideNavigationBar(dialog.getWindow());
        NavigationBarUtil.clearFocusNotAle(dialog.getWindow());
    }

    /**
     * Catalogue entries fill a LinkedHashMap in catalogue order. Each fully reached user entry
     * moves to reachedList in user-list order, and each other user entry replaces the catalogue
     * entry with the same id. Re-putting an existing key does not reorder a LinkedHashMap, so the
     * replacement keeps its place. Example: catalogue A, B, C with user B reached and C partial
     * gives reached [B] and not-reached [A, C], where C is the user's copy.
     */
    private void prepareData() {
        List<TapAchievementBean> allAchievementList = TapAchievement.getLocalAllAchievementList();
        List<TapAchievementBean> userAchievementList = TapAchievement.getLocalUserAchievementList();
        List<TapAchievementBean> reachedList = new ArrayList<>();
        LinkedHashMap<String, TapAchievementBean> notReachHashMap = new LinkedHashMap<>();
        for (TapAchievementBean item : allAchievementList) {
            notReachHashMap.put(item.getAchievementId(), item);
        }
        for (TapAchievementBean item : userAchievementList) {
            if (item.isFullReached()) {
                reachedList.add(item);
                notReachHashMap.remove(item.getAchievementId());
            } else {
                notReachHashMap.put(item.getAchievementId(), item);
            }
        }
        List<TapAchievementBean> notReachList = new ArrayList<>(notReachHashMap.values());

        beanList = new ArrayList<>();
        // Row 0 is the head, counting reached entries against the whole catalogue.
        beanList.add(ListItemWrapper.getHeadInstance(reachedList.size(), allAchievementList.size(), (reachedList.size() > 0)));
        addItems(reachedList);
        // An odd-sized group gets a placeholder so the two-span grid ends evenly; the flag marks a
        // group of exactly one.
        if (reachedList.size() % 2 == 1) {
            beanList.add(ListItemWrapper.getPlaceHolderInstance(reachedList.size() == 1, isLandscape));
        }
        // The divider and not-reached rows are added only when something is left unreached.
        if (notReachList.size() != 0) {
            beanList.add(ListItemWrapper.getNotReachDividerInstance());
            addItems(notReachList);
            if (notReachList.size() % 2 == 1) {
                beanList.add(ListItemWrapper.getPlaceHolderInstance(notReachList.size() == 1, isLandscape));
            }
        }

        adapter.setData(beanList, new Pair<>("" + reachedList.size(), "" + allAchievementList.size()));
    }

    /**
     * Appends one row per achievement, with an item type chosen by index, group size and
     * orientation. Groups of one or two get 6 then 7 (8 then 9 in landscape). With four entries in
     * portrait the types are 0, 1, 2, 3. With five, evenCount is 6, so they are 0, 1, 4, 5, 2, and
     * slot 5, which would get 3, is taken by the placeholder that prepareData adds.
     */
    private void addItems(List<TapAchievementBean> dataList) {
        for (int i = 0; i < dataList.size(); i++) {
            int itemType = 2;
            if (dataList.size() <= 2) {
                if (i == 0) {
                    if (isLandscape) {
                        itemType = 8;
                    } else {
                        itemType = 6;
                    }
                } else {
                    if (isLandscape) {
                        itemType = 9;
                    } else {
                        itemType = 7;
                    }
                }
            } else if (i == 0) {
                itemType = 0;

            } else if (i == 1) {
                itemType = isLandscape ? 2 : 1;

            } else {
                // Rounds an odd size up, so the last two slots of a padded group sit at evenCount
                // - 2 and evenCount - 1.
                int evenCount = (dataList.size() % 2) == 0 ? dataList.size() : dataList.size() + 1;
                if (i == (evenCount - 2)) {
                    itemType = isLandscape ? 1 : 2;
                } else if (i == (evenCount - 1)) {
                    itemType = 3;

                } else if (i % 2 == 0) {
                    itemType = isLandscape ? 10 : 4;

                } else {
                    itemType = isLandscape ? 11 : 5;
                }
            }

            beanList.add(ListItemWrapper.getAchievementInstance(dataList.get(i), itemType));
        }
    }

}
