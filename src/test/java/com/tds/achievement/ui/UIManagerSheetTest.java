/*
 * Fills the shared achievement lists, opens UIManager's sheet in a Robolectric activity and walks
 * the dialog's view tree. It checks row order, card corners, badge states, the locked divider and
 * the detail dialog. setUp clears both static lists, because they outlive each test instance.
 * tearDown dismisses every shown dialog, so that the next test's latest dialog is its own.
 */
package com.tds.achievement.ui;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tds.achievement.R;
import com.tds.achievement.TapAchievement;
import com.tds.achievement.TapAchievementBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UIManagerSheetTest {
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        TapAchievement.getLocalAllAchievementList().clear();
        TapAchievement.getLocalUserAchievementList().clear();
    }

    @After
    public void tearDown() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
    }

    /** UIManager's own example: all A, B, C; the user has B fully reached and D partly. */
    private List<View> showExampleSheet(boolean isLandscape) {
        // The all list holds A, B and C with nothing reached; the user list holds B at 1 of 1 and
        // D at 2 of 3. The tests expect B alone as reached and A, C and D under Locked, so D shows
        // even though it is absent from the all list.
        TapAchievement.getLocalAllAchievementList().addAll(Arrays.asList(
                bean("A", true, false, 1, 0, 1), bean("B", true, false, 1, 0, 1), bean("C", true, false, 1, 0, 1)));
        TapAchievement.getLocalUserAchievementList().addAll(Arrays.asList(
                bean("B", true, false, 1, 1, 1), bean("D", true, false, 3, 2, 1)));
        UIManager.getInstance().showSheet(activity, isLandscape);
        // Reads the sheet from the latest shown dialog, so no other dialog may be shown after it.
        return rows(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    private static TapAchievementBean bean(String title, boolean visible, boolean full, int step, int reachedStep, int level) {
        return new TapAchievementBean(title, title, null, visible, full, step, reachedStep, level);
    }

    /** The sheet's rows in layout order: header, items, placeholders and the divider. */
    private static List<View> rows(View root) {
        return find(root, new ArrayList<>(), ListHeadView.class, ListItemView.class, ListPlaceHolderView.class,
                ListNotReachView.class);
    }

    /** The views of the given types under view, in layout order, not looking inside a match. */
    private static List<View> find(View view, List<View> found, Class<?>... types) {
        // Types are tried in order, and a matched view is added without searching its children, so
        // a ListItemView's inner TextViews are not listed as rows. Children are visited in index
        // order, which gives depth-first layout order.
        for (Class<?> type : types) {
            if (type.isInstance(view)) {
                found.add(view);
                return found;
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                find(((ViewGroup) view).getChildAt(i), found, types);
            }
        }
        return found;
    }

    private static <T extends View> T first(View view, Class<T> type) {
        return type.cast(find(view, new ArrayList<>(), type).get(0));
    }

    /** The rounded corners of a slot's card, top-left, top-right, bottom-right, bottom-left. */
    private static String corners(View slot) {
        // Each corner takes two radii, x then y, so indices 0, 2, 4 and 6 read one per corner. For
        // example, slot 0's card, rounded only at the top-left, encodes as "1000".
        float[] radii = ((GradientDrawable) slot.getBackground()).getCornerRadii();
        return "" + (radii[0] > 0 ? 1 : 0) + (radii[2] > 0 ? 1 : 0) + (radii[4] > 0 ? 1 : 0) + (radii[6] > 0 ? 1 : 0);
    }

    private static String title(View item) {
        return ((TextView) ((ViewGroup) item).getChildAt(1)).getText().toString();
    }

    @Test
    public void portraitSheetListsReachedThenLockedAndCloses() {
        List<View> rows = showExampleSheet(false);
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The eight rows are the header, B, its placeholder, the Locked divider, A, C, D and the
        // placeholder after D.
        assertEquals(8, rows.size());

        ListHeadView head = (ListHeadView) rows.get(0);
        assertEquals("1", head.reachNumberTextView.getText().toString());
        assertEquals("/3", head.allNumberTextView.getText().toString());
        assertEquals(View.VISIBLE, head.reachedContainer.getVisibility());

        assertEquals("B", title(rows.get(1)));
        // B alone in portrait takes slot 6, rounded on both left corners ("1001"); its placeholder
        // takes slot 7, rounded on both right corners ("0110").
        assertEquals("1001", corners(rows.get(1)));
        assertTrue(rows.get(2) instanceof ListPlaceHolderView);
        assertEquals("0110", corners(rows.get(2)));
        assertEquals("Locked", ((TextView) rows.get(3)).getText().toString());
        assertEquals(Arrays.asList("A", "C", "D"), Arrays.asList(title(rows.get(4)), title(rows.get(5)), title(rows.get(6))));
        // The three locked items take slots 0, 1 and 2, and the placeholder takes slot 3, closing
        // a two-by-two card.
        assertEquals(Arrays.asList("1000", "0100", "0001", "0010"),
                Arrays.asList(corners(rows.get(4)), corners(rows.get(5)), corners(rows.get(6)), corners(rows.get(7))));
        // Items of one row share a line; the next row starts a new one.
        assertSame(rows.get(4).getParent(), rows.get(5).getParent());
        assertFalse(rows.get(5).getParent() == rows.get(6).getParent());

        // Calling showSheet again while the sheet is up opens no new dialog.
        UIManager.getInstance().showSheet(activity, false);
        assertSame(sheet, ShadowDialog.getLatestDialog());

        // The first ImageView found in the tree is clicked and the sheet must close, so that view
        // has to stay first in layout order.
        first(sheet.getWindow().getDecorView(), ImageView.class).performClick();
        assertFalse(sheet.isShowing());
    }

    @Test
    public void landscapeSheetFillsColumnsOfTwo() {
        List<View> rows = showExampleSheet(true);
        assertEquals(8, rows.size());
        assertEquals("B", title(rows.get(1)));
        // In landscape the single B takes slot 8, rounded on both top corners, and its placeholder
        // takes slot 9, rounded on both bottom corners: one column of two.
        assertEquals(Arrays.asList("1100", "0011"), Arrays.asList(corners(rows.get(1)), corners(rows.get(2))));
        // In landscape, VerticalTextView puts each character of Locked on its own line.
        assertEquals("L\no\nc\nk\ne\nd", ((TextView) rows.get(3)).getText().toString());
        // Landscape fills columns from top to bottom: A takes slot 0, C slot 2, D slot 1 and the
        // placeholder slot 3, so A and C share the first column's parent.
        assertEquals(Arrays.asList("1000", "0001", "0100", "0010"),
                Arrays.asList(corners(rows.get(4)), corners(rows.get(5)), corners(rows.get(6)), corners(rows.get(7))));
        assertSame(rows.get(4).getParent(), rows.get(5).getParent());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void itemBadgeFollowsVisibilityProgressAndRarity() {
        // Hidden and partial are only in the all list, and full is only in the user list; rows 1,
        // 4 and 5 are expected to be full, hidden and partial.
        TapAchievement.getLocalAllAchievementList().addAll(Arrays.asList(
                bean("hidden", false, false, 1, 0, 2), bean("partial", true, false, 3, 2, 1)));
        TapAchievement.getLocalUserAchievementList().add(bean("full", true, true, 1, 1, 4));
        UIManager.getInstance().showSheet(activity, false);
        List<View> rows = rows(ShadowDialog.getLatestDialog().getWindow().getDecorView());

        ItemIconView full = first(rows.get(1), ItemIconView.class);
        assertEquals(View.VISIBLE, full.crownImage.getVisibility());
        assertEquals("Ultra rare", full.levelText.getText().toString());
        assertEquals(View.VISIBLE, full.ultraRareBgImage.getVisibility());

        ItemIconView hidden = first(rows.get(4), ItemIconView.class);
        // A hidden achievement shows the invisible icon resource, with no rarity label, crown or
        // progress, even though its level is 2.
        assertEquals(R.drawable.ic_achievement_icon_invisible, shadowOf(hidden.iconImage.getDrawable()).getCreatedFromResId());
        assertEquals("", hidden.levelText.getText().toString());
        assertEquals(View.GONE, hidden.crownImage.getVisibility());
        assertEquals(View.GONE, hidden.progressText.getVisibility());

        ItemIconView partial = first(rows.get(5), ItemIconView.class);
        assertEquals(View.VISIBLE, partial.progressImage.getVisibility());
        // Progress of 2 of 3 shows as 66%, so the percentage is truncated rather than rounded to
        // 67.
        assertEquals("66%", partial.progressText.getText().toString());
    }

    @Test
    public void itemClickOpensOneDetail() {
        List<View> rows = showExampleSheet(false);
        int shown = ShadowDialog.getShownDialogs().size();
        rows.get(4).performClick();
        Dialog detail = ShadowDialog.getLatestDialog();
        assertTrue(detail instanceof DetailDialog);
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        // The detail header repeats the sheet's counts, 1 of 3.
        ListHeadView head = first(detail.getWindow().getDecorView(), ListHeadView.class);
        assertEquals("1", head.reachNumberTextView.getText().toString());
        assertEquals("/3", head.allNumberTextView.getText().toString());
        List<String> texts = new ArrayList<>();
        for (View text : find(detail.getWindow().getDecorView(), new ArrayList<>(), TextView.class)) {
            texts.add(((TextView) text).getText().toString());
        }
        assertTrue(texts.toString(), texts.contains("A"));

        // Clicking another item while the detail is showing opens no second dialog.
        rows.get(5).performClick();
        assertSame(detail, ShadowDialog.getLatestDialog());
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
    }
}
