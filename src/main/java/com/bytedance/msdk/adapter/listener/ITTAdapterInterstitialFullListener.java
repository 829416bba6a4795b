/*
 * Adapter-side interstitial-full listener type; it declares nothing beyond the inherited
 * callbacks.
 */
package com.bytedance.msdk.adapter.listener;

import com.bytedance.msdk.api.v2.ad.interstitialFull.GMInterstitialFullAdListener;

public interface ITTAdapterInterstitialFullListener extends GMInterstitialFullAdListener {
}
