/*
 * Shows one LED image in a small fixed-size Swing panel by swapping the icon of a single label.
 * setLEDColour picks which of three preloaded images counts as on, while the off image is null, so
 * off shows no icon. setState fixes the LED on or off at once; in flash mode each pollLED call
 * sets the image, so the blink rate follows how often the caller polls.
 */
package com.tellatra.remote.common.controls;

import com.tellatra.remote.base.ImageLoader;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Graphical LED display. Supports on, off or flashing states.
 * Performance is dependent on the polling frequency received by the pollLED method.
 */
public class LED extends JPanel {

    Toolkit toolkit = Toolkit.getDefaultToolkit();
    public final static int RED     = 0;
    public final static int GREEN   = 1;
    public final static int AMBER   = 2;
    public final static int LEDCONT = 4;
    public final static int LEDBLINK2HZ = 4;
    public final static int LEDBLINK8HZ = 1;
    
    public final static int LEDOFF = 0;
    public final static int LEDON = 1;
    public final static int LEDFLASH = 2;
    
    boolean Off = true;
    ImageIcon offBitmap;
    ImageIcon onBitmap;
    
    ImageIcon greenOn = ImageLoader.getInstance().getLEDGreen();
    ImageIcon amberOn = ImageLoader.getInstance().getLEDYellow();
    ImageIcon redOn = ImageLoader.getInstance().getLEDRed();
        
    int pollsBeforeStateChange = 1;
    int countDown = 1;
    /**
     * Starts in flash mode, so pollLED drives the image until setState picks on or off.
     */
    private int state = LEDFLASH;
    private JLabel lblLEDImage;

    public LED() {
        offBitmap = null;
        onBitmap = greenOn;
        pollsBeforeStateChange = 1;
        initComponents();
    }

    /**
     * Acts only in flash mode, showing the on image when aState is true; in on or off mode the
     * call changes nothing.
     */
    public void pollLED(boolean aState) {
        if (state == LEDFLASH) {
            if (aState)
                lblLEDImage.setIcon(onBitmap);
            else
                lblLEDImage.setIcon(offBitmap);
        }        
    }
        
    /**
     * LEDFLASH sets no icon here; the current image stays until the next pollLED.
     */
    public void setState(int s) {
        state = s;
        if (state == LEDOFF)
            lblLEDImage.setIcon(offBitmap);
        if (state == LEDON)
           lblLEDImage.setIcon(onBitmap);
    }
    
    /**
     * Unknown values keep the current colour, and the label shows a new colour only at the next
     * setState or pollLED.
     */
    public void setLEDColour(int c) {
        switch (c) {
            case RED:onBitmap = redOn; break;
            case GREEN:onBitmap = greenOn; break;
            case AMBER:onBitmap = amberOn; break;
        }
    }
    
    public void setPollCount(int p) {
        pollsBeforeStateChange = p;
    }
    
    private void initComponents() {
        lblLEDImage = new JLabel();

        setMaximumSize(new Dimension(19, 19));
        setOpaque(false);
        setPreferredSize(new Dimension(21,21));
        setLayout(null);

        add(lblLEDImage);
        lblLEDImage.setBounds(0, 0, 21, 21);

    }    
}
