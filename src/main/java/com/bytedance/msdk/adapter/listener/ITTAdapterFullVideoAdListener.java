/*
 * Adapter-side full-video listener type; it adds no members to the inherited callbacks.
 */
package com.bytedance.msdk.adapter.listener;

import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener;

public interface ITTAdapterFullVideoAdListener extends GMFullVideoAdListener {
}
