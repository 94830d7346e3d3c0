/*
 * Checks the unit steps of ConverUtil.fomartSpeed. Below 1024 the value stays in B/s as a whole
 * number; each step of 1024 moves up to KB/s, MB/s and then GB/s, with two decimals.
 */
package com.gs.handphonecleaner.ui.tabcommonlyused.speedmeasure;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConverUtilTest {

    @Test
    public void eachUnitStartsAt1024OfTheOneBelow() {
        assertArrayEquals(new String[]{"1023", "B/s"}, ConverUtil.INSTANCE.fomartSpeed(1023));
        assertArrayEquals(new String[]{"1.00", "KB/s"}, ConverUtil.INSTANCE.fomartSpeed(1024));
        assertArrayEquals(new String[]{"1.50", "KB/s"}, ConverUtil.INSTANCE.fomartSpeed(1536));
        assertArrayEquals(new String[]{"1.00", "MB/s"}, ConverUtil.INSTANCE.fomartSpeed(1L << 20));
        assertArrayEquals(new String[]{"1.00", "GB/s"}, ConverUtil.INSTANCE.fomartSpeed(1L << 30));
        // GB/s is the largest unit, so 2^41 shows as 2048.00 rather than moving on to a larger
        // unit.
        assertArrayEquals(new String[]{"2048.00", "GB/s"}, ConverUtil.INSTANCE.fomartSpeed(1L << 41));
    }
}
