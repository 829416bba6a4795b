package com.tds.achievement;

import java.util.ArrayList;
import java.util.List;

/**
 * The library's local lists, kept in memory and filled by the host app: every achievement of
 * the game, and the user's progress entries.
 */
public class TapAchievement {
    private static final List<TapAchievementBean> localAllAchievementList = new ArrayList<>();
    private static final List<TapAchievementBean> localUserAchievementList = new ArrayList<>();

    public static List<TapAchievementBean> getLocalAllAchievementList() {
        return localAllAchievementList;
    }

    public static List<TapAchievementBean> getLocalUserAchievementList() {
        return localUserAchievementList;
    }
}
