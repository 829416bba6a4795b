/*
 * Empty interface with no methods, usable only as a marker type.
 */
package com.bytedance.msdk.adapter.listener;

public interface ITTAdatperCallback {
}
