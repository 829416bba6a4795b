/*
 * The Builder writes each value into one GDTExtraOption, and build returns that same object.
 * Further setter calls on the Builder still change options already built.
 */
package com.bytedance.msdk.api;

/**
 * Stand-in for the ad SDK's GDT extra options: keeps every value its Builder sets.
 */
public class GDTExtraOption {
    private boolean gdtAutoPlayMuted;
    private boolean gdtDetailPageMuted;
    private boolean gdtEnableDetailPage;
    private boolean gdtEnableUserControl;
    private int gdtMaxVideoDuration;
    private int gdtMinVideoDuration;
    private int feedExpressType;
    private int autoPlayPolicy;
    private int downAPPConfirmPolicy;
    private int browserType;
    private boolean splashPreLoad;

    public boolean isGDTAutoPlayMuted() {
        return gdtAutoPlayMuted;
    }

    public boolean isGDTDetailPageMuted() {
        return gdtDetailPageMuted;
    }

    public int getFeedExpressType() {
        return feedExpressType;
    }

    public boolean isSplashPreLoad() {
        return splashPreLoad;
    }

    public static class Builder {
        private final GDTExtraOption option = new GDTExtraOption();

        public Builder setGDTAutoPlayMuted(boolean gdtAutoPlayMuted) {
            option.gdtAutoPlayMuted = gdtAutoPlayMuted;
            return this;
        }

        public Builder setGDTDetailPageMuted(boolean gdtDetailPageMuted) {
            option.gdtDetailPageMuted = gdtDetailPageMuted;
            return this;
        }

        public Builder setGDTEnableDetailPage(boolean gdtEnableDetailPage) {
            option.gdtEnableDetailPage = gdtEnableDetailPage;
            return this;
        }

        public Builder setGDTEnableUserControl(boolean gdtEnableUserControl) {
            option.gdtEnableUserControl = gdtEnableUserControl;
            return this;
        }

        public Builder setGDTMaxVideoDuration(int gdtMaxVideoDuration) {
            option.gdtMaxVideoDuration = gdtMaxVideoDuration;
            return this;
        }

        public Builder setGDTMinVideoDuration(int gdtMinVideoDuration) {
            option.gdtMinVideoDuration = gdtMinVideoDuration;
            return this;
        }

        public Builder setFeedExpressType(int feedExpressType) {
            option.feedExpressType = feedExpressType;
            return this;
        }

        public Builder setAutoPlayPolicy(int autoPlayPolicy) {
            option.autoPlayPolicy = autoPlayPolicy;
            return this;
        }

        public Builder setDownAPPConfirmPolicy(int downAPPConfirmPolicy) {
            option.downAPPConfirmPolicy = downAPPConfirmPolicy;
            return this;
        }

        public Builder setBrowserType(int browserType) {
            option.browserType = browserType;
            return this;
        }

        public Builder setSplashPreLoad(boolean splashPreLoad) {
            option.splashPreLoad = splashPreLoad;
            return this;
        }

        public GDTExtraOption build() {
            return option;
        }
    }
}
