/*
 * Checks the video option presets built by VideoOptionUtil. The mute flag reaches both GDT mute
 * settings, and the two unmuted presets differ only in feed express type. The splash preload
 * preset is unmuted, sets GDT's splash preload and has no Baidu options.
 */
package com.bytedance.ad.sdk.mediation;

import com.bytedance.msdk.api.TTVideoOption;

import org.junit.Test;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class VideoOptionUtilTest {

    @Test
    public void presetsCarryTheMuteFlagAndSplashPreloadsUnmuted() throws Exception {
        TTVideoOption muted = VideoOptionUtil.getTTVideoOption(true);
        assertTrue(muted.isMuted());
        assertTrue(muted.getGDTExtraOption().isGDTAutoPlayMuted());
        assertTrue(muted.getGDTExtraOption().isGDTDetailPageMuted());

        TTVideoOption unmuted = VideoOptionUtil.getTTVideoOption(false);
        TTVideoOption unmuted2 = VideoOptionUtil.getTTVideoOption2(false);
        assertFalse(unmuted2.isMuted());
        assertFalse(unmuted2.getGDTExtraOption().isGDTAutoPlayMuted());
        assertFalse(unmuted2.getGDTExtraOption().isGDTDetailPageMuted());
        assertEquals(0, unmuted.getGDTExtraOption().getFeedExpressType());
        assertEquals(2, unmuted2.getGDTExtraOption().getFeedExpressType());
        // Compares every declared field of the two GDT options by reflection, skipping only
        // feedExpressType, which was checked above as 0 against 2.
        assertSameValuesExcept(unmuted.getGDTExtraOption(), unmuted2.getGDTExtraOption(), "feedExpressType");
        // An empty skip name matches no field, so every field of the two Baidu options must agree.
        assertSameValuesExcept(unmuted.getBaiduExtraOption(), unmuted2.getBaiduExtraOption(), "");
        assertEquals(unmuted.getAdmobAppVolume(), unmuted2.getAdmobAppVolume(), 0f);

        TTVideoOption splash = VideoOptionUtil.getSplashProLoadTTVideoOption();
        assertFalse(splash.isMuted());
        assertTrue(splash.getGDTExtraOption().isSplashPreLoad());
        assertNull(splash.getBaiduExtraOption());
    }

    /**
     * Only fields declared on expected's own class are read. Each one is made accessible first
     * because the fields are private, and a mismatch reports the field's name.
     */
    private static void assertSameValuesExcept(Object expected, Object actual, String skipped) throws Exception {
        for (Field field : expected.getClass().getDeclaredFields()) {
            field.setAccessible(true);
            if (!field.getName().equals(skipped)) {
                assertEquals(field.getName(), field.get(expected), field.get(actual));
            }
        }
    }
}
