/*
 * Paints a JPanel as usual and then draws its image on top at the fixed point (10, 100). It also
 * holds a helper that draws a box with rounded corners, a texture-filled interior and blended
 * corner pixels, using colour shades from Colors.
 */
package com.zalnotra.liquid.util;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.TexturePaint;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

public class Panel extends JPanel {

	/**
	 * Set only by the constructor and drawn by paint.
	 */
	Image image;
	static Color buttonBg = new Color( 215, 231, 249 );
	static Color bg = new Color( 246, 245, 244 );

	public Panel( Image image ) {
		this.image = image;
	}

	/**
	 * super.paint runs first so the image lands over the background, border and children; in the
	 * reverse order they would cover it.
	 */
	@Override
	public void paint( Graphics g ) {
		super.paint( g );

		// now paint the image
		g.drawImage( image, 10, 100, null );
	}

	/**
	 * Draws the outline with edge lines that stop 2 pixels short of each corner, plus single
	 * diagonal pixels, so the corners look rounded; then adds light bands along the top and bottom
	 * and solid colour strips down both sides.
	 */
	private void drawIt( Graphics g, int x, int y, int width, int height, Color color, Color clearColor2 ) {
		// right and bottom are inclusive last pixel coordinates: x=0 with width=10 gives right=9.
		final int right = x + width - 1;
		final int bottom = y + height - 1;

		g.setColor( Colors.dark( color, 115 ) );
		g.drawLine( x + 2, y, right - 2, y );
		g.drawLine( x, y + 2, x, bottom - 2 );
		g.drawLine( x + 1, y + 1, x + 1, y + 1 );

		g.setColor( Colors.dark( color, 150 ) );
		g.drawLine( x + 2, bottom, right - 2, bottom );
		g.drawLine( right, y + 2, right, bottom - 2 );
		g.drawLine( right - 1, bottom - 1, right - 1, bottom - 1 );

		g.setColor( Colors.dark( color, 132 ) );
		g.drawLine( right - 1, y + 1, right - 1, y + 1 );
		g.drawLine( x + 1, bottom - 1, x + 1, bottom - 1 );

		g.setColor( Colors.light( color, 105 ) );
		g.drawLine( x + 2, y + 1, right - 2, y + 1 );
		g.drawLine( x + 1, y + 2, right - 1, y + 2 );
		g.drawLine( x + 1, y + 3, x + 2, y + 3 );
		g.drawLine( right - 2, y + 3, right - 1, y + 3 );
		g.drawLine( x + 1, y + 4, x + 1, y + 4 );
		g.drawLine( right - 1, y + 4, right - 1, y + 4 );

		g.setColor( Colors.light( color, 110 ) );
		g.drawLine( x + 2, bottom - 1, right - 2, bottom - 1 );
		g.drawLine( x + 1, bottom - 2, right - 1, bottom - 2 );
		g.drawLine( x + 1, bottom - 3, x + 2, bottom - 3 );
		g.drawLine( right - 2, bottom - 3, right - 1, bottom - 3 );
		g.drawLine( x + 1, bottom - 4, x + 1, bottom - 4 );
		g.drawLine( right - 1, bottom - 4, right - 1, bottom - 4 );

		g.setColor( color );
		g.drawLine( x + 1, y + 5, x + 1, bottom - 5 );
		g.drawLine( x + 2, y + 4, x + 2, bottom - 4 );

		g.drawLine( right - 1, y + 5, right - 1, bottom - 5 );
		g.drawLine( right - 2, y + 4, right - 2, bottom - 4 );

		Graphics2D g2 = (Graphics2D) g;

		BufferedImage bi = Colors.getClearFill();

		TexturePaint tp = new TexturePaint( bi, new Rectangle2D.Float( 0, 0, bi.getWidth(), bi.getHeight() ) );

		Paint old = g2.getPaint();

		g2.setPaint( tp );

		// Fills the interior, inset 2 pixels on each side, with the tiled image, then restores the
		// previous paint so later drawing is not textured.
		g2.fillRect( x + 2, y + 2, width - 4, height - 4 );
		g2.setPaint( old );
	
		Color clearColor = Colors.dark( color, 130 );
		// Halving each channel before adding keeps the average within 0–255; red values 200 and
		// 101 give 100+50=150.
		int avR = (clearColor.getRed() >> 1) + (clearColor2.getRed() >> 1 );
		int avG = (clearColor.getGreen() >> 1) + (clearColor2.getGreen() >> 1 );
		int avB = (clearColor.getBlue() >> 1) + (clearColor2.getBlue() >> 1 );
		g.setColor( new Color( avR, avG, avB ) );

		// The corner pixels left open by the outline get the blended colour.
		g.drawLine( x + 1, y, x + 1, y );
		g.drawLine( x, y + 1, x, y + 1 );
		g.drawLine( x + 1, bottom, x + 1, bottom );
		g.drawLine( x, bottom - 1, x, bottom - 1 );

		g.drawLine( right - 1, y, right - 1, y );
		g.drawLine( right, y + 1, right, y + 1 );
		g.drawLine( right - 1, bottom, right - 1, bottom );
		g.drawLine( right, bottom - 1, right, bottom - 1 );

	}
}
