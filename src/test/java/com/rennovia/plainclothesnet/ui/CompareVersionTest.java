/*
 * Checks MainActivity.compareVersion, which returns 1, 0 or -1 when the first version is newer,
 * equal or older.
 */
package com.rennovia.plainclothesnet.ui;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The update check's version rule: numeric parts compared left to right, trailing zero parts don't count. */
@RunWith(RobolectricTestRunner.class)
public class CompareVersionTest {

    @Test
    public void versionsCompareByNumericParts() {
        assertEquals(0, MainActivity.compareVersion("1.2", "1.2"));
        assertEquals(1, MainActivity.compareVersion("1.10", "1.9"));
        assertEquals(-1, MainActivity.compareVersion("1.9", "1.10"));
        // Parts compare as numbers, so 2 is below 10, although "2.0" sorts after "10.0" as text.
        assertEquals(-1, MainActivity.compareVersion("2.0", "10.0"));
        assertEquals(0, MainActivity.compareVersion("1.0", "1.0.0"));
        assertEquals(1, MainActivity.compareVersion("1.0.1", "1.0"));
        assertEquals(-1, MainActivity.compareVersion("1.0", "1.0.0.2"));
    }
}
