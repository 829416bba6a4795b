package com.bytedance.msdk.api.v2.ad.interstitialFull;

/**
 * Stand-in for the ad SDK's GMInterstitialFullAdListener: the project calls none of its members.
 */
public interface GMInterstitialFullAdListener {
}
