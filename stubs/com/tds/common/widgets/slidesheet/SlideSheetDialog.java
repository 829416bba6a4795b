package com.tds.common.widgets.slidesheet;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.tds.common.widgets.behavior.BottomSheetBehavior;

/**
 * Stand-in for the common UI library's SlideSheetDialog: a sheet along the bottom edge, or the
 * right edge in landscape, as long as the behaviour's peek height, on a transparent window.
 */
public class SlideSheetDialog extends Dialog {
    private final boolean isLandscape;
    private final BottomSheetBehavior behavior = new BottomSheetBehavior();

    public SlideSheetDialog(Context context, boolean isLandscape) {
        super(context);
        this.isLandscape = isLandscape;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public BottomSheetBehavior getBehavior() {
        return behavior;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(isLandscape ? Gravity.RIGHT : Gravity.BOTTOM);
        int peekHeight = behavior.getPeekHeight();
        window.setLayout(isLandscape ? peekHeight : ViewGroup.LayoutParams.MATCH_PARENT,
                isLandscape ? ViewGroup.LayoutParams.MATCH_PARENT : peekHeight);
    }
}
