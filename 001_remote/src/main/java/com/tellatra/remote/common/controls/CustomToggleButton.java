/*
 * Draws a toggle button as a text-less label whose icon swaps between up, down and focus images as
 * the mouse enters, presses and leaves. An inner mouse adapter flips the shared isSelected flag
 * and picks the icon. It does this only for points inside a rectangle bounded by two hit points,
 * and only once isDisabled has been cleared. setSelected changes the state from code. The index,
 * key type and popup point are only stored and returned for callers.
 */
package com.tellatra.remote.common.controls;

import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.ToolTipManager;

public class CustomToggleButton extends JLabel
{
    ImageIcon buttonDown;
    ImageIcon buttonUp;
    ImageIcon buttonFocus;
    boolean isSelected = false;
    boolean hasMouseFocus = false;
    /**
     * Starts true, so the button ignores every mouse event until setDisabled(false) is called.
     */
    boolean isDisabled = true;
    int keyType = 0;
    int index = 0;	// number of button
    Point hitPoint1 = new Point();
    Point hitPoint2 = new Point();
    
    private Point popupPoint = new Point();

    public CustomToggleButton()
    {
        super("");

        buttonDown = new ImageIcon( Toolkit.getDefaultToolkit().
            getImage(getClass().getResource("/defaultButtonDown.png")) );
        buttonUp = new ImageIcon( Toolkit.getDefaultToolkit().
            getImage(getClass().getResource("/defaultButtonUp.png")) );
        buttonFocus = new ImageIcon( Toolkit.getDefaultToolkit().
            getImage(getClass().getResource("/defaultButtonFocus.png")) );

        this.setIcon(buttonUp);
        this.createToolTip();
        ToolTipManager.sharedInstance().setDismissDelay(6000);


        // The default hit area trims a 3-pixel margin on the left, right and top and stops at y
        // 27; with a 40-pixel-wide up icon it spans x 3 to 37.
        hitPoint1.x = 3;
        hitPoint1.y = 3;
        // ImageIcon waits for its image to load before returning, so getIconWidth here gives the
        // real width of the up image.
        hitPoint2.x = buttonUp.getIconWidth()-3;
        hitPoint2.y = 27;

        popupPoint = new Point(-7, -12);


        this.addMouseListener(new CustomButtonMouseAdapter());
    }

    public CustomToggleButton(String up, String down, String focus)
    {
        super("");

        try
        {
            buttonUp = new ImageIcon( Toolkit.getDefaultToolkit().
                getImage(getClass().getResource(up)) );
            buttonDown = new ImageIcon( Toolkit.getDefaultToolkit().
                getImage(getClass().getResource(down)) );
            buttonFocus = new ImageIcon( Toolkit.getDefaultToolkit().
                getImage(getClass().getResource(focus)) );
            this.setIcon(buttonUp);

            this.addMouseListener(new CustomButtonMouseAdapter());

            // With explicit image paths the hit area covers the whole up icon, from (0,0) to its
            // width and height.
            hitPoint1.x = 0;
            hitPoint1.y = 0;
            hitPoint2.x = buttonUp.getIconWidth();
            hitPoint2.y = buttonUp.getIconHeight();
       }
       catch(Exception e)
       {
          System.err.println(e);
          System.out.println("Bugger pictures for custom button not loaded!");
       }
    }

    public CustomToggleButton(ImageIcon up, ImageIcon down, ImageIcon focus)
    {
        super("");

        try
        {
            buttonUp = up;
            buttonDown = down;
            buttonFocus = focus;
            this.setIcon(buttonUp);

            this.addMouseListener(new CustomButtonMouseAdapter());
       }
       catch(Exception e)
       {
          System.err.println(e);
          System.out.println("Bugger pictures for custom button not loaded!");
       }
    }

    public void setUpIcon(String up)
    {
        buttonUp = new ImageIcon( Toolkit.getDefaultToolkit().
            getImage(getClass().getResource(up)) );
        this.setIcon(buttonUp);
    }

    public void setUpIcon(ImageIcon up)
    {
        buttonUp = up;
        this.setIcon(buttonUp);
    }

    public void setDownIcon(String down)
    {
        buttonDown = new ImageIcon( Toolkit.getDefaultToolkit().
            getImage(getClass().getResource(down)) );
    }

    public void setDownIcon(ImageIcon down)
    {
        buttonDown = down;
    }

    public void setFocusIcon(String focus)
    {
        buttonFocus = new ImageIcon( Toolkit.getDefaultToolkit().
            getImage(getClass().getResource(focus)) );
    }

    public void setFocusIcon(ImageIcon focus)
    {
        buttonFocus = focus;
    }

    /**
     * Sets the state from code and shows the down or up icon at once, without the focus icon even
     * when the mouse is over the button.
     */
    public void setSelected(boolean b)
    {
        isSelected = b;

        if (isSelected)
        this.setIcon(buttonDown);
        else
        this.setIcon(buttonUp);
    }

    public boolean getSelected()
    {
        return isSelected;
    }

    public boolean getHasMouseFocus()
    {
        return hasMouseFocus;
    }

    public void setIndex(int i)
    {
        index = i;
    }

    public int getIndex()
    {
        return index;
    }

    /**
     * Text is ignored and getText always returns an empty string, so the label only ever shows its
     * icon.
     */
    public void setText(String text)
    {
        return;
    }

    public String getText()
    {
        return "";
    }

    public void setHitPoint1(int x, int y)
    {
        hitPoint1.x = x;
        hitPoint1.y = y;
    }

    public void setHitPoint2(int x, int y)
    {
        hitPoint2.x = x;
        hitPoint2.y = y;
    }

    public void setPopupPoint(Point p)
    {
        popupPoint = p;
    }

    public Point getPopupPoint()
    {
        return popupPoint;
    }

    /**
     * Bounds are inclusive on all four sides: with hit points (3,3) and (37,27), point (37,27) is
     * inside and (38,27) is not.
     */
    public boolean isInHitArea(Point p)
    {
        boolean result = false;

        if (p.x >= hitPoint1.x && p.x <= hitPoint2.x && p.y >= hitPoint1.y && p.y <= hitPoint2.y)
            result = true;

        return result;
    }

    public void setDisabled(boolean b)
    {
        isDisabled = b;
    }

    public boolean getDisabled()
    {
        return isDisabled;
    }

    public int getKeyType()
    {return keyType;}

    public void setKeytype(int i)
    {keyType = i;}

    class CustomButtonMouseAdapter extends MouseAdapter
    {
        /**
         * Each press inside the hit area flips the state. After unselecting, the focus icon rather
         * than the up icon is shown, since the pointer is still over the button.
         */
        public void mousePressed(MouseEvent e)
        {
            if(!isDisabled && isInHitArea(e.getPoint()))
            {
                isSelected = !isSelected;

                if(isSelected)
                CustomToggleButton.this.setIcon(buttonDown);
                else
                CustomToggleButton.this.setIcon(buttonFocus);
            }
        }

        public void mouseReleased(MouseEvent e)
        {
            if(!isDisabled)
            {
            }
        }

        public void mouseEntered(MouseEvent e)
        {
            // The entry position must itself be in the hit area; entering through the trimmed
            // margin leaves hasMouseFocus false and the icon unchanged.
            if(!isDisabled && isInHitArea(e.getPoint()))
            {
                hasMouseFocus = true;

                if(isSelected)
                CustomToggleButton.this.setIcon(buttonDown);
                else
                CustomToggleButton.this.setIcon(buttonFocus);
            }
        }

        public void mouseExited(MouseEvent e)
        {
            // Exit skips the hit-area test, so leaving always restores the up or down icon to
            // match the selection.
            if(!isDisabled)
            {
                hasMouseFocus = false;

                if(!isSelected)
                CustomToggleButton.this.setIcon(buttonUp);
                else
                CustomToggleButton.this.setIcon(buttonDown);
            }
        }
    }
}
