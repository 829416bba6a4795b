package com.tds.achievement.ui;

import com.tds.achievement.TapAchievementBean;

/**
 * One row of the sheet's list. itemType is the view type: 1 header, 2 achievement, 3 not-reached
 * divider, 4 placeholder. itemPosition is the slot position that UIManager.addItems gives.
 */
class ListItemWrapper {
    int itemType;
    TapAchievementBean achievement;
    int itemPosition;
    int reachNum;
    int allNum;
    boolean hasReachedRecord;

    private ListItemWrapper(int itemType) {
        this.itemType = itemType;
    }

    static ListItemWrapper getHeadInstance(int reachNum, int allNum, boolean hasReachedRecord) {
        ListItemWrapper wrapper = new ListItemWrapper(1);
        wrapper.reachNum = reachNum;
        wrapper.allNum = allNum;
        wrapper.hasReachedRecord = hasReachedRecord;
        return wrapper;
    }

    static ListItemWrapper getAchievementInstance(TapAchievementBean achievement, int itemPosition) {
        ListItemWrapper wrapper = new ListItemWrapper(2);
        wrapper.achievement = achievement;
        wrapper.itemPosition = itemPosition;
        return wrapper;
    }

    static ListItemWrapper getNotReachDividerInstance() {
        return new ListItemWrapper(3);
    }

    /**
     * The placeholder fills the section's last slot: 3, or for a single item the slot beside it,
     * 7 in portrait and 9 in landscape.
     */
    static ListItemWrapper getPlaceHolderInstance(boolean isSingle, boolean isLandscape) {
        ListItemWrapper wrapper = new ListItemWrapper(4);
        wrapper.itemPosition = isSingle ? (isLandscape ? 9 : 7) : 3;
        return wrapper;
    }
}
