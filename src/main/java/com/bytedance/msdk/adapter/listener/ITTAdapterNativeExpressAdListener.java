/*
 * Adapter-side native express listener type; its body is empty, so only the inherited callbacks
 * apply.
 */
package com.bytedance.msdk.adapter.listener;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;

public interface ITTAdapterNativeExpressAdListener extends GMNativeExpressAdListener {

}
