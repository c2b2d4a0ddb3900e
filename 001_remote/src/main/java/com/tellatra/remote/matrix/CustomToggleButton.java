package com.tellatra.remote.matrix;

import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.ToolTipManager;

/**
 * A label drawn as a toggle button: the icon shows the state, and presses count only inside the
 * rectangle from hitPoint1 to hitPoint2.
 */
@SuppressWarnings("serial")
public class CustomToggleButton extends JLabel
{
    ImageIcon  buttonDown, buttonUp, buttonFocus;

    boolean    isSelected       = false;
    boolean    hasMouseFocus    = false;
    /**
     * Starts disabled, so mouse events do nothing until setDisabled(false) is called.
     */
    boolean    isDisabled       = true;

    
    int        keyType          = 0;
    int        index            = 0;

    Point      hitPoint1        = new Point();
    Point      hitPoint2        = new Point();
    private Point popupPoint    = new Point();

    /**
     * ===========================================================
     * no-arg constructor
     */
    public CustomToggleButton()
    {
        super("");

        buttonDown = new ImageIcon(Toolkit.getDefaultToolkit().getImage(this
                                        .getClass().getResource("/defaultButtonDown.png")));
        buttonUp = new ImageIcon(Toolkit.getDefaultToolkit().getImage(this
                                        .getClass().getResource("/defaultButtonUp.png")));
        buttonFocus = new ImageIcon(Toolkit.getDefaultToolkit().getImage(this
                                        .getClass().getResource("/defaultButtonFocus.png")));

        setIcon(buttonUp);
        createToolTip();
        ToolTipManager.sharedInstance().setDismissDelay(6000);
        hitPoint1.x = 3;
        hitPoint1.y = 3;
        // The hit area is inset 3 pixels from the left, top and right, and runs down to y = 27.
        // For example, a 60-pixel-wide icon accepts x from 3 to 57.
        hitPoint2.x = buttonUp.getIconWidth() - 3;
        hitPoint2.y = 27;
        // Offset kept for callers through getPopupPoint. Nothing in this class reads it.
        popupPoint = new Point(-7, -12);
        addMouseListener(new CustomButtonMouseAdapter());
    }
    
    /**
     * ===========================================================
     * Constructor - icons passed in by filename in strings
     * 
     * @param up
     * @param down
     * @param focus
     */
    public CustomToggleButton(String up, String down, String focus)
    {
        super("");
        try
        {
            // The hit points are set only after all three icons load. If loading throws, the hit
            // area stays at (0,0)-(0,0) and the mouse listener is never added.
            buttonUp = new ImageIcon(Toolkit.getDefaultToolkit().getImage(
                                        this.getClass().getResource(up)));
            buttonDown = new ImageIcon(Toolkit.getDefaultToolkit().getImage(
                                        this.getClass().getResource(down)));
            buttonFocus = new ImageIcon(Toolkit.getDefaultToolkit().getImage(
                                        this.getClass().getResource(focus)));
            setIcon(buttonUp);
            addMouseListener(new CustomButtonMouseAdapter());
            hitPoint1.x = 0;
            hitPoint1.y = 0;
            // With icons passed by name, the hit area covers the whole icon.
            hitPoint2.x = buttonUp.getIconWidth();
            hitPoint2.y = buttonUp.getIconHeight();
        }
        catch (Exception e)
        {
            System.err.println(e);
            System.out.println("Bugger pictures for custom button not loaded!");
        }
    }

    /**
     * ===========================================================
     * Constructor - icons passed in
     * 
     * @param up
     * @param down
     * @param focus
     */
    public CustomToggleButton(ImageIcon up, ImageIcon down, ImageIcon focus)
    {
        super("");
        try
        {
            // The hit points are not set here, so the hit area stays at (0,0)-(0,0) until
            // setHitPoint1 and setHitPoint2 are called. Until then only a press exactly at the
            // top-left pixel toggles the button.
            buttonUp = up;
            buttonDown = down;
            buttonFocus = focus;
            setIcon(buttonUp);
            addMouseListener(new CustomButtonMouseAdapter());
        }
        catch (Exception e)
        {
            System.err.println(e);
            System.out.println("Bugger pictures for custom button not loaded!");
        }
    }
    
  /**==================================================================
   * Method used to set the Up Icon by filename as a String 
   * @param file to set as the UP icon
   */
    public void setUpIcon(String up)
    {
        buttonUp = new ImageIcon(Toolkit.getDefaultToolkit().getImage(this.getClass().getResource(up)));
        setIcon(buttonUp);
    }
    
  /**==================================================================
   * Method used to set the Up Icon by a passed in iconImage 
   * @param file to set as the UP icon
   */
    public void setUpIcon(ImageIcon up)
    {
        buttonUp = up;
        setIcon(buttonUp);
    }
    
  /**==================================================================
   * Method used to set the Down Icon by filename as a String 
   * @param file to set as the DOWN icon
   */
    public void setDownIcon(String down)
    {
        // Only the stored icon changes. The visible icon is not refreshed until the next state
        // change redraws it.
        buttonDown = new ImageIcon(Toolkit.getDefaultToolkit().getImage(this.getClass().getResource(down)));
    }
    
  /**==================================================================
   * Method used to set the Down Icon by a passed in iconImage 
   * @param file to set as the DOWN icon
   */
     public void setDownIcon(ImageIcon down)
     {
         buttonDown = down;
     }
    
  /**==================================================================
   * Method used to set the Focus Icon by filename as a String 
   * @param file to set as the FOCUS icon
   */
    public void setFocusIcon(String focus)
    {
       buttonFocus = new ImageIcon(Toolkit.getDefaultToolkit().getImage(this.getClass().getResource(focus)));
    }
    
  /**==================================================================
   * Method used to set the Focus Icon by a passed in iconImage 
   * @param file to set as the FOCUS icon
   */
    public void setFocusIcon(ImageIcon focus)
    {
       buttonFocus = focus;
    }

    /**
     * ===========================================================
     * 
     * @param boolean selected
     */
    public void setSelected(boolean selected)
    {
        isSelected = selected;
        // Sets the state from code without checking isDisabled and without changing hasMouseFocus.
        if (isSelected) // if selected, /then set pushed icon, else spring back
            setIcon(buttonDown);
        else
            setIcon(buttonUp);

    }

    /**
     * ===========================================================
     * 
     * @return boolean selected
     */
    public boolean getSelected()
    {
        return isSelected;
    }

    /**
     * ===========================================================
     * 
     * @return boolean MouseFocus
     */
    public boolean getHasMouseFocus()
    {
        return hasMouseFocus;
    }
    
  /**==================================================================
   * Method to set the internal index of the button 
   * @param i
   */
    public void setIndex(int i)
    {
        index = i;
    }

    /** ===========================================================
     * Method to return internal index of this button
     * @return index
     */
    public int getIndex()
    {
        return index;
    }

    /** ===========================================================
     * Overide label's methods to ensure text can't be set / got
     */
    public void setText(String text)
    {
    }

    public String getText()
    {
        return "";
    }

    /**==========================================================
     * method to change the hit testing area
     * 
     * @param self explanatory
     */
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

    /**==========================================================
     * method to find out if mouse event has occured within button's hit area
     * 
     * @param p point of investigation
     * @return true or false
     */
    public boolean isInHitArea(Point p)
    {
        boolean result = false;
        // Both corners are inclusive. If hitPoint2 is left of or above hitPoint1, no point ever
        // matches.
        if ((p.x >= hitPoint1.x) && (p.x <= hitPoint2.x) && (p.y >= hitPoint1.y)
                && (p.y <= hitPoint2.y))
            result = true;
        return result;
    }
    
    /** =========================================================
     * Sets button disabled state
     * @param b
     */
    public void setDisabled(boolean b)
    {
        isDisabled = b;
    }
    
    /**=========================================================
     * Returns disabled state
     * @return disabled state
     */
    public boolean getDisabled()
    {
        return isDisabled;
    }
    
    /** =========================================================
     * Reurns the soft key type where it's used
     * @return
     */
    public int getKeyType()
    {
      return keyType;
    }
    
    /** =========================================================
     * Sets the type of soft key
     * @param i
     */
    public void setKeytype(int i)
    {
      keyType = i;
    }

    class CustomButtonMouseAdapter extends MouseAdapter
    {
        public void mousePressed(MouseEvent e)
        {
            if (!isDisabled)
            {
                if (isInHitArea(e.getPoint()))
                {
                    // The state flips on press, not on release. When the button is deselected it
                    // shows the focus icon rather than the up icon, because the pointer is still
                    // over it.
                    isSelected = !isSelected;
                    if (isSelected)
                        setIcon(buttonDown);
                    else
                        setIcon(buttonFocus);
                }
            }
        }

        public void mouseReleased(MouseEvent e)
        {
            if (!isDisabled)
            {
                // do nothing
            }
        }

        public void mouseEntered(MouseEvent e)
        {
            if (!isDisabled)
            {
                // Focus is gained only if the pointer enters inside the hit area. Exiting always
                // clears focus.
                if (isInHitArea(e.getPoint()))
                {
                    hasMouseFocus = true;
                    if (isSelected)
                        setIcon(buttonDown);
                    else
                        setIcon(buttonFocus);
                }
            }
        }

        public void mouseExited(MouseEvent e)
        {
            if (!isDisabled)
            {
                hasMouseFocus = false;
                if (!isSelected)
                    setIcon(buttonUp);
                else
                    setIcon(buttonDown);
            }
        }

    }

}
