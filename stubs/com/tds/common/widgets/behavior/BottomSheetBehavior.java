package com.tds.common.widgets.behavior;

import android.view.View;

/**
 * Stand-in for the common UI library's BottomSheetBehavior: keeps the peek height that
 * SlideSheetDialog sizes its sheet by. Dragging is not rebuilt, so no callback is ever called.
 */
public class BottomSheetBehavior {
    private int peekHeight;

    public int getPeekHeight() {
        return peekHeight;
    }

    public void setPeekHeight(int peekHeight) {
        this.peekHeight = peekHeight;
    }

    public void addBottomSheetCallback(BottomSheetCallback callback) {
    }

    public abstract static class BottomSheetCallback {
        public abstract void onStateChanged(View bottomSheet, int newState);

        public abstract void onSlide(View bottomSheet, float slideOffset);
    }
}
