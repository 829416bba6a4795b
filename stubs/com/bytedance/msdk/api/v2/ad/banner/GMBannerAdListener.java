package com.bytedance.msdk.api.v2.ad.banner;

/**
 * Stand-in for the ad SDK's GMBannerAdListener: the project calls none of its members.
 */
public interface GMBannerAdListener {
}
