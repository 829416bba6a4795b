package com.bytedance.msdk.api.v2.ad.reward;

/**
 * Stand-in for the ad SDK's GMRewardedAdListener: the project calls none of its members.
 */
public interface GMRewardedAdListener {
}
