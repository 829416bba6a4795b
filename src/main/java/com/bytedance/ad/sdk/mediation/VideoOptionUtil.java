/*
 * Builds TTVideoOption objects for the mediation SDK, each from a fresh builder chain with no
 * shared state. The first two methods apply one mute flag to the top-level option and to GDT
 * autoplay and detail-page muting, and attach a Baidu extra that caches video only on Wi-Fi. The
 * second method differs only in also setting a Feed express type on the GDT extra. The third
 * builds an unmuted splash-preload option with no Baidu extra.
 */
package com.bytedance.ad.sdk.mediation;

import com.bytedance.msdk.api.BaiduExtraOptions;
import com.bytedance.msdk.api.GDTExtraOption;
import com.bytedance.msdk.api.TTVideoOption;

/**
 * Holds only static factory methods, and each call returns a newly built option object.
 */
public class VideoOptionUtil {

    /**
     * 构建带广点通扩展和百度扩展的视频选项
     **/
    public static TTVideoOption getTTVideoOption(boolean isMuted) {
        //传递广点通扩展
        GDTExtraOption gdtExtraOption = new GDTExtraOption.Builder()
                //设置GDT 是否自动播放视频静音
                .setGDTAutoPlayMuted(isMuted)
                //设置GDT 详情页是否静音
                .setGDTDetailPageMuted(isMuted)
                //GDT 启用详情页
                .setGDTEnableDetailPage(true)
                //设置GDT 是否启用用户的控制
                .setGDTEnableUserControl(false)
                //设置GDT 最大视频时长
                .setGDTMaxVideoDuration(0)
                //设置GDT 最小视频时长
                .setGDTMinVideoDuration(0)
                //自动播放策略
                .setAutoPlayPolicy(0)
                //下载确认策略
                .setDownAPPConfirmPolicy(0)
                .setBrowserType(0)
                .build();
        // The Baidu extra does not depend on isMuted, so only the GDT extra and the top-level
        // option follow the mute flag.
        BaiduExtraOptions baiduExtraOptions = new BaiduExtraOptions.Builder()
                .setGDTExtraOption(2)
                .setCacheVideoOnlyWifi(true)
                .build();
        // With isMuted true, the top-level option, GDT autoplay and the GDT detail page are all
        // muted together, while the AdMob app volume stays at 1.0 either way.
        return new TTVideoOption.Builder()
                //传递视频静音选项
                .setMuted(isMuted)
                .setAdmobAppVolume(1.0f)
                //传递广点通扩展
                .setGDTExtraOption(gdtExtraOption)
                .setBaiduExtraOption(baiduExtraOptions)
                .build();
    }

    /**
     * 与 getTTVideoOption 相同，另外设置了广点通 Feed 模板类型
     **/
    public static TTVideoOption getTTVideoOption2(boolean isMuted) {
        //传递广点通扩展
        GDTExtraOption gdtExtraOption = new GDTExtraOption.Builder()
                //设置GDT 是否自动播放视频静音
                .setGDTAutoPlayMuted(isMuted)
                //设置GDT 详情页是否静音
                .setGDTDetailPageMuted(isMuted)
                //GDT 启用详情页
                .setGDTEnableDetailPage(true)
                //设置GDT 是否启用用户的控制
                .setGDTEnableUserControl(false)
                //设置GDT 最大视频时长
                .setGDTMaxVideoDuration(0)
                //设置GDT 最小视频时长
                .setGDTMinVideoDuration(0)
                //设置GDT Feed模板类型
                .setFeedExpressType(2)
                //自动播放策略
                .setAutoPlayPolicy(0)
                //下载确认策略
                .setDownAPPConfirmPolicy(0)
                .setBrowserType(0)
                .build();
        // Uses the same values as getTTVideoOption, so a change to either method's Baidu extra
        // must be copied to the other to keep them matching.
        BaiduExtraOptions baiduExtraOptions = new BaiduExtraOptions.Builder()
                .setGDTExtraOption(2)
                .setCacheVideoOnlyWifi(true)
                .build();
        // Matches the option built by getTTVideoOption except for the Feed express type set on the
        // GDT extra above.
        return new TTVideoOption.Builder()
                //传递视频静音选项
                .setMuted(isMuted)
                .setAdmobAppVolume(1.0f)
                //传递广点通扩展
                .setGDTExtraOption(gdtExtraOption)
                .setBaiduExtraOption(baiduExtraOptions)
                .build();
    }


    /**
     * The GDT extra sets only the splash preload flag and leaves every other GDT setting at the
     * builder's defaults, while muting is fixed to false.
     */
    public static TTVideoOption getSplashProLoadTTVideoOption() {

        //传递广点通扩展
        GDTExtraOption gdtExtraOption = new GDTExtraOption.Builder()
                //开启广点通开屏预加载
                .setSplashPreLoad(true)
                .build();

        //开屏视频扩展选项
        return new TTVideoOption.Builder()
                //开屏视频不静音
                .setMuted(false)
                //AdMob 的 App 音量
                .setAdmobAppVolume(1.0f)
                //传递广点通扩展
                .setGDTExtraOption(gdtExtraOption)
                .build();
    }

}
