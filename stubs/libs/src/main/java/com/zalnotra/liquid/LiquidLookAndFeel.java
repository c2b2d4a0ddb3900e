/*
 * Stand-in for the third-party "Liquid" look and feel, which no registry serves.
 * A plain look and feel on Swing's own Metal, with the two static switches the
 * programs call; Metal has no stipples or window decorations of its own to switch.
 */
package com.zalnotra.liquid;

import javax.swing.plaf.metal.MetalLookAndFeel;

public class LiquidLookAndFeel extends MetalLookAndFeel {

    public static void setStipples(boolean on) {
    }

    public static void setLiquidDecorations(boolean on, String style) {
    }

    @Override
    public String getName() {
        return "Liquid";
    }

    @Override
    public String getID() {
        return "Liquid";
    }

    @Override
    public String getDescription() {
        return "Stand-in for the Liquid look and feel, on Metal";
    }
}
