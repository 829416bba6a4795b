package com.bytedance.msdk.api;

/**
 * Stand-in for the ad SDK's Baidu extra options: keeps every value its Builder sets.
 */
public class BaiduExtraOptions {
    private int gdtExtraOption;
    private boolean cacheVideoOnlyWifi;

    public static class Builder {
        private final BaiduExtraOptions option = new BaiduExtraOptions();

        public Builder setGDTExtraOption(int gdtExtraOption) {
            option.gdtExtraOption = gdtExtraOption;
            return this;
        }

        public Builder setCacheVideoOnlyWifi(boolean cacheVideoOnlyWifi) {
            option.cacheVideoOnlyWifi = cacheVideoOnlyWifi;
            return this;
        }

        public BaiduExtraOptions build() {
            return option;
        }
    }
}
