/*
 * Adapter-side rewarded listener type that inherits every callback and adds no members.
 */
package com.bytedance.msdk.adapter.listener;

import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;

public interface ITTAdapterRewardedAdListener extends GMRewardedAdListener {
}
