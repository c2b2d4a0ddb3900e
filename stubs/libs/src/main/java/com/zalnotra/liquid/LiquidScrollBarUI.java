/*
 * Stand-in for the scroll bar UI of the third-party "Liquid" look and feel,
 * which no registry serves: Swing's basic scroll bar UI.
 */
package com.zalnotra.liquid;

import javax.swing.plaf.basic.BasicScrollBarUI;

public class LiquidScrollBarUI extends BasicScrollBarUI {
}
