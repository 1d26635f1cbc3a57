/*
 * Keeps the paints, colours and gradient buffers for drawing a shadow. One colour becomes three
 * alpha levels, and the strongest of them colours ambientPaint. blurPaint and fillPaint share a
 * dithered fill style.
 */
package app.shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public class ShadowPaints {

  /**
   * Static, so every instance shares it; its three slots line up with the three entries of
   * stopPositions.
   */
  public static final int[] colorBuffer = new int[3];

  public static final float[] stopPositions = new float[] {0f, .5f, 1f};

  /**
   * Four slots, one for each of the four entries of shadowStops; also shared by every instance.
   */
  public static final int[] shadowColorBuffer = new int[4];

  public static final float[] shadowStops = new float[] {0f, 0f, .5f, 1f};

  public int shadowStartColor;

  public int shadowMiddleColor;


  public int shadowEndColor;

  public final Path outlinePath = new Path();

  // Paints
  public final Paint ambientPaint;
  public final Paint fillPaint;
  public final Paint blurPaint;
  public Paint clearPaint = new Paint();

  public ShadowPaints() {
    ambientPaint = new Paint();
    // Must come after ambientPaint is assigned, because setShadowColor writes to it. For black it
    // gives 0x44000000, 0x14000000 and 0x00000000.
    setShadowColor(Color.BLACK);

    clearPaint.setColor(Color.TRANSPARENT);

    blurPaint = new Paint(Paint.DITHER_FLAG);
    blurPaint.setStyle(Paint.Style.FILL);

    // Copied after the style is set, so fillPaint also gets the dither flag and FILL.
    fillPaint = new Paint(blurPaint);
  }

  /**
   * Derives three variants of the given color with alphas 68, 20 and 0 and
   * applies the first one to {@link #ambientPaint}.
   */
  public void setShadowColor(int color) {
    shadowStartColor = ColorUtils.setAlphaComponent(color, 68);
    shadowMiddleColor = ColorUtils.setAlphaComponent(color, 20);
    shadowEndColor = ColorUtils.setAlphaComponent(color, 0);
    ambientPaint.setColor(shadowStartColor);
  }
}
