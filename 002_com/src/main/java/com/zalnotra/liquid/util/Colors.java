package com.zalnotra.liquid.util;

import java.awt.Color;
import java.awt.image.BufferedImage;

/**
 Colour helpers: darker and lighter shades by a percentage, and a clear fill tile.
 */

public class Colors {

    private static BufferedImage clearFill;

    /**
     Divides each colour channel by percent/100 (percent above 100 darkens).
     */
    public static Color dark(Color color, int percent) {
        // A percent above 100 darkens and one below 100 lightens. For example, percent 200 gives
        // factor 0.5, so a channel of 200 becomes 100.
        return scale(color, 100.0 / percent);
    }

    /**
     Multiplies each colour channel by percent/100, capped at 255.
     */
    public static Color light(Color color, int percent) {
        return scale(color, percent / 100.0);
    }

    private static Color scale(Color color, double factor) {
        // The cast truncates. Alpha is kept unchanged.
        return new Color(Math.min(255, (int) (color.getRed() * factor)),
                Math.min(255, (int) (color.getGreen() * factor)),
                Math.min(255, (int) (color.getBlue() * factor)),
                color.getAlpha());
    }

    /**
     A small transparent tile for a TexturePaint.
     */
    public static BufferedImage getClearFill() {
        // Created on first use and shared by every caller.
        if (clearFill == null) {
            // A new ARGB image starts fully transparent.
            clearFill = new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB);
        }
        return clearFill;
    }
}
