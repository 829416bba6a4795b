/*
 * The Builder writes each value into one TTVideoOption that build returns, so later setter calls
 * still change it.
 */
package com.bytedance.msdk.api;

/**
 * Stand-in for the ad SDK's video options of an ad request: keeps every value its Builder sets.
 */
public class TTVideoOption {
    private boolean muted;
    private float admobAppVolume;
    private GDTExtraOption gdtExtraOption;
    private BaiduExtraOptions baiduExtraOption;

    public boolean isMuted() {
        return muted;
    }

    public float getAdmobAppVolume() {
        return admobAppVolume;
    }

    public GDTExtraOption getGDTExtraOption() {
        return gdtExtraOption;
    }

    public BaiduExtraOptions getBaiduExtraOption() {
        return baiduExtraOption;
    }

    public static class Builder {
        private final TTVideoOption option = new TTVideoOption();

        public Builder setMuted(boolean muted) {
            option.muted = muted;
            return this;
        }

        public Builder setAdmobAppVolume(float admobAppVolume) {
            option.admobAppVolume = admobAppVolume;
            return this;
        }

        public Builder setGDTExtraOption(GDTExtraOption gdtExtraOption) {
            option.gdtExtraOption = gdtExtraOption;
            return this;
        }

        public Builder setBaiduExtraOption(BaiduExtraOptions baiduExtraOption) {
            option.baiduExtraOption = baiduExtraOption;
            return this;
        }

        public TTVideoOption build() {
            return option;
        }
    }
}
