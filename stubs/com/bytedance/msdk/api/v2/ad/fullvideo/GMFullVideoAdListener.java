package com.bytedance.msdk.api.v2.ad.fullvideo;

/**
 * Stand-in for the ad SDK's GMFullVideoAdListener: the project calls none of its members.
 */
public interface GMFullVideoAdListener {
}
