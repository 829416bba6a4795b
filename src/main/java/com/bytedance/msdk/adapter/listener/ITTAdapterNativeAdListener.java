/*
 * Adapter-side native ad listener type; it declares no methods beyond the inherited ones.
 */
package com.bytedance.msdk.adapter.listener;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdListener;

public interface ITTAdapterNativeAdListener extends GMNativeAdListener {
}
