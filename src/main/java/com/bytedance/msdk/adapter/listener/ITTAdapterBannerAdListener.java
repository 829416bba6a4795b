/*
 * Adapter-side banner listener type that inherits every callback and declares nothing new.
 */
package com.bytedance.msdk.adapter.listener;

import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;

public interface ITTAdapterBannerAdListener extends GMBannerAdListener {
}
