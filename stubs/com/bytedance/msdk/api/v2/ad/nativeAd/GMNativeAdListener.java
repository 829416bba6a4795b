package com.bytedance.msdk.api.v2.ad.nativeAd;

/**
 * Stand-in for the ad SDK's GMNativeAdListener: the project calls none of its members.
 */
public interface GMNativeAdListener {
}
