/*
 * Checks ShadowPaints' three shadow colours, whose alphas are fixed at 0x44 (68), 0x14 (20) and 0,
 * while setShadowColor replaces only the RGB part. For example, 0xFF123456 becomes 0x44123456,
 * 0x14123456 and 0x00123456. The ambient paint takes the start colour.
 */
package app.shadow;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShadowPaintsTest {
    @Test
    public void shadowColoursTakeAlphas68And20And0() {
        ShadowPaints paints = new ShadowPaints();
        assertEquals(0x44000000, paints.shadowStartColor);
        assertEquals(0x14000000, paints.shadowMiddleColor);
        assertEquals(0, paints.shadowEndColor);
        paints.setShadowColor(0xFF123456);
        assertEquals(0x44123456, paints.shadowStartColor);
        assertEquals(0x14123456, paints.shadowMiddleColor);
        assertEquals(0x00123456, paints.shadowEndColor);
        assertEquals(0x44123456, paints.ambientPaint.getColor());
    }
}
