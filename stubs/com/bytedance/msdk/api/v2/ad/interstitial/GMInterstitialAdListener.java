package com.bytedance.msdk.api.v2.ad.interstitial;

/**
 * Stand-in for the ad SDK's GMInterstitialAdListener: the project calls none of its members.
 */
public interface GMInterstitialAdListener {
}
