/*
 * Adapter-side interstitial listener type that inherits every callback and adds no members.
 */
package com.bytedance.msdk.adapter.listener;

import com.bytedance.msdk.api.v2.ad.interstitial.GMInterstitialAdListener;

public interface ITTAdapterInterstitialListener extends GMInterstitialAdListener {
}
