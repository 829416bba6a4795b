/*
 * Immutable value for one achievement entry. The constructor takes every field at once and wraps
 * the rarity level in a nested Stats object, and the getters only read back what was passed.
 * isFullReached works out completion from the two step counts rather than from the fullAchievement
 * flag.
 */
package com.tds.achievement;

/**
 * One achievement, or the user's progress on it. Rarity level: 1 common, 2 uncommon, 3 rare, 4
 * ultra rare.
 */
public class TapAchievementBean {
    private final String achievementId;
    private final String title;
    private final String achieveIcon;
    private final boolean visible;
    private final boolean fullAchievement;
    private final int step;
    private final int reachedStep;
    private final Stats stats;

    public TapAchievementBean(String achievementId, String title, String achieveIcon, boolean visible,
                              boolean fullAchievement, int step, int reachedStep, int level) {
        this.achievementId = achievementId;
        this.title = title;
        this.achieveIcon = achieveIcon;
        this.visible = visible;
        this.fullAchievement = fullAchievement;
        this.step = step;
        this.reachedStep = reachedStep;
        this.stats = new Stats(level);
    }

    public String getAchievementId() {
        return achievementId;
    }

    public String getTitle() {
        return title;
    }

    public String getAchieveIcon() {
        return achieveIcon;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isFullAchievement() {
        return fullAchievement;
    }

    public int getStep() {
        return step;
    }

    public int getReachedStep() {
        return reachedStep;
    }

    /**
     * This compares counts instead of reading fullAchievement. With step 3, a reachedStep of 2
     * gives false and 3 or more gives true; step 0 with reachedStep 0 gives true.
     */
    public boolean isFullReached() {
        return reachedStep >= step;
    }

    public Stats getStats() {
        return stats;
    }

    public static class Stats {
        private final int level;

        Stats(int level) {
            this.level = level;
        }

        public int getLevel() {
            return level;
        }
    }
}
