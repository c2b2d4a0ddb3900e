/*
 * Draws a channel tile as a stack of labels over an image label whose icon shows the tile's state.
 * It tracks two hover areas: the whole tile image and a smaller combo panel holding the element
 * name. Two inner mouse adapters, one per area, update the shared selected, focus and pressed
 * flags and pick icon and text colours through the setButton methods. Pressing the combo area
 * selects the tile and pressing the image clears a selection. Clicks, hover highlighting and
 * setSelected only act while the tile is enabled and not protected.
 */
package com.tellatra.remote.common.controls;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.ToolTipManager;

public class MatrixChannelButton extends javax.swing.JPanel
{
    private boolean selected = false;
    private boolean buttonFocused = false;
    private boolean comboBoxFocused = false;
    private boolean comboBoxPressed = false;
    /**
     * The tile's own enablement flag, read by every handler and by setSelected; it starts true.
     */
    private boolean enabled = true;
    /**
     * True means the tile is locked. It starts locked, so clicks and setSelected have no effect
     * until setProtected(false).
     */
    private boolean protect = true;

    ImageIcon buttonUpComboUp;
    ImageIcon buttonOverComboUp;
    ImageIcon buttonDownComboUp;
    ImageIcon buttonDownComboDown;
    ImageIcon buttonOverComboDown;
    ImageIcon buttonSelectedComboUp;

    Point buttonHitPoint1;
    Point buttonHitPoint2;
    Point comboHitPoint1;
    Point comboHitPoint2;
    Point popupPoint;
    Color lightGrey = new Color(210,210,210);
    Color darkGrey = new Color(150,150,150);

    Toolkit toolkit = Toolkit.getDefaultToolkit();

    public MatrixChannelButton()
    {
        buttonUpComboUp = new ImageIcon
        ( toolkit.getImage(getClass().getResource("/channel_unselected_combo_up.png")) );
        buttonOverComboUp = new ImageIcon
        ( toolkit.getImage(getClass().getResource("/channel_over_combo_up.png")) );
        buttonDownComboUp = new ImageIcon
        ( toolkit.getImage(getClass().getResource("/channel_down_combo_up.png")) );
        buttonDownComboDown = new ImageIcon
        ( toolkit.getImage(getClass().getResource("/channel_down_combo_down.png")) );
        buttonOverComboDown = new ImageIcon
        ( toolkit.getImage(getClass().getResource("/channel_over_combo_down.png")) );
        buttonSelectedComboUp = new ImageIcon
        ( toolkit.getImage(getClass().getResource("/channel_selected_combo_up.png")) );



        this.initComponents();
        image.setIcon(buttonUpComboUp);


        this.createToolTip();
        ToolTipManager.sharedInstance().setDismissDelay(6000);

        buttonHitPoint1 = new Point(3,3);
        buttonHitPoint2 = new Point(117,61);
        comboHitPoint1 = new Point(8,31);
        comboHitPoint2 = new Point(111,50);
        // Returned by getPopupPoint; its y of 51 is the bottom edge of the combo panel, placed at
        // y 34 with height 17.
        popupPoint = new Point(8,51);

        // The image label fills the whole tile beneath the other children, so it gets the tile's
        // pointer events. Events over the 100 by 17 combo panel at (10,34) go to the combo adapter
        // instead.
        image.addMouseListener(new ButtonMouseAdapter());
        comboBox.addMouseListener(new ComboBoxMouseAdapter());
    }

    public void paintComponent(Graphics g)
    {
        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        super.paintComponent(g);
    }

    /**
     * Disabling hides both name labels, drops the selection and shows the plain up look. Enabling
     * redraws the up look only when the mouse is over neither area, so a current hover highlight
     * is left alone.
     */
    public void setEnabled(boolean b)
    {
        enabled = b;
        channelName.setVisible(enabled);
        elementName.setVisible(enabled);

        if(enabled)
        {
            if(!buttonFocused && !comboBoxFocused)
                setButtonUpComboUp();
        }
        else
        {
            selected = false;
            setButtonUpComboUp();
        }
    }

    /**
     * While protected the name labels are disabled, which Swing draws greyed. Unprotecting clears
     * the selection and resets the look; protecting resets it only when the mouse is over neither
     * area.
     */
    public void setProtected(boolean b)
    {
        protect = b;
        channelName.setEnabled(!protect);
        elementName.setEnabled(!protect);

        if(protect)
        {
            if(!buttonFocused && !comboBoxFocused)
                setButtonUpComboUp();
        }
        else
        {
            selected = false;
            setButtonUpComboUp();
        }
    }

    public JLabel getImageLabel()
    {
        return image;
    }

    public JPanel getComboBox()
    {
        return comboBox;
    }

    public void setChannelNumber(int i)
    {
        channelNumber.setText(""+i);
    }

    /**
     * Parses the number label's text, which starts as "16" and is replaced by setChannelNumber;
     * any non-numeric text makes parseInt throw NumberFormatException.
     */
    public int getChannelNumber()
    {
        return Integer.parseInt(channelNumber.getText());
    }

    public void setChannelNumberVisible(boolean visible)
    {
        channelNumber.setVisible(visible);
    }

    public void setChannelName(String name)
    {
        channelName.setText(name);
    }

    public String getChannelName()
    {
        return channelName.getText();
    }

    public JLabel getChannelNameLabel()
    {
        return channelName;
    }

    /**
     * The tip goes on the combo panel, so it shows when hovering the element area rather than the
     * whole tile.
     */
    public void setElementName(String name, String tip)
    {
        elementName.setText(name);
        comboBox.setToolTipText(tip);
    }

    public String getElementName()
    {
        return elementName.getText();
    }

    public boolean isSelected()
    {
        return selected;
    }

    /**
     * Ignored while disabled or protected. The new look is drawn at once only when the mouse is
     * over neither area; otherwise the exit handlers draw it when the pointer leaves.
     */
    public void setSelected(boolean b)
    {
        if(enabled && !protect)
        {
            selected = b;

            if(!buttonFocused && !comboBoxFocused)
            {
                if(selected)
                    setButtonSelectedComboUp();
                else
                    setButtonUpComboUp();
            }
        }
    }

    public boolean isComboBoxFocused()
    {
        return comboBoxFocused;
    }

    public boolean isComboBoxPressed()
    {
        return comboBoxPressed;
    }

    public Point getPopupPoint()
    {
        return popupPoint;
    }

    public boolean isButtonFocused()
    {
        return buttonFocused;
    }

    /**
     * Each state method sets the icon and text colours together: a black name and dark-grey number
     * on the plain image, a white name and light-grey number on the hover and selected images.
     */
    public void setButtonUpComboUp()
    {
        channelName.setForeground(Color.BLACK);
        channelNumber.setForeground(darkGrey);
        image.setIcon(buttonUpComboUp);
    }

    public void setButtonOverComboUp()
    {
        image.setIcon(buttonOverComboUp);

        channelName.setForeground(Color.WHITE);
        channelNumber.setForeground(lightGrey);
    }

    public void setButtonSelectedComboUp()
    {
        image.setIcon(buttonSelectedComboUp);
        channelName.setForeground(Color.WHITE);
        channelNumber.setForeground(lightGrey);
    }

    class ButtonMouseAdapter extends MouseAdapter
    {
        /**
         * Presses on the tile image only clear a selection and never select; selecting is left to
         * the combo area or setSelected.
         */
        public void mousePressed(MouseEvent e)
        {
            if(enabled && !protect && selected)
            {
                selected = false;
                setButtonUpComboUp();
            }
        }

        public void mouseEntered(MouseEvent e)
        {
            if(enabled && !protect)
            {
                buttonFocused = true;

                if(selected)
                    setButtonSelectedComboUp();
                else
                    setButtonOverComboUp();
            }
        }

        public void mouseExited(MouseEvent e)
        {
            // Focus is cleared whether or not the tile is enabled or protected, so a tile locked
            // while hovered still ends in the plain up look on exit.
            buttonFocused = false;

            if(enabled && selected && !protect)
                setButtonSelectedComboUp();
            else
                setButtonUpComboUp();
        }
    }

    class ComboBoxMouseAdapter extends MouseAdapter
    {
        /**
         * Pressing the combo area both selects the tile and marks it pressed. The pressed flag
         * stays set until a release while focused, or an exit.
         */
        public void mousePressed(MouseEvent e)
        {
            if(enabled && !protect)
            {
                selected = true;
                comboBoxPressed = true;
                setButtonSelectedComboUp();
            }
        }

        public void mouseReleased(MouseEvent e)
        {
            // A release only counts while comboBoxFocused is set, which mouseEntered allows only
            // when enabled and unprotected; mouseExited clears the pressed flag in every case.
            if(comboBoxFocused)
            {
                comboBoxPressed = false;
            }
        }

        public void mouseEntered(MouseEvent e)
        {
            if(enabled && !protect)
            {
                comboBoxFocused = true;

                if(selected)
                    setButtonSelectedComboUp();
                else
                    setButtonOverComboUp();
            }
        }

        public void mouseExited(MouseEvent e)
        {
            comboBoxPressed = false;
            // Exit resets both combo flags before choosing the look, so later calls to
            // isComboBoxFocused and isComboBoxPressed return false.
            comboBoxFocused = false;

            if(enabled && selected && !protect)
                setButtonSelectedComboUp();
            else
                setButtonUpComboUp();
        }
    }


    private void initComponents()
    {//GEN-BEGIN:initComponents
        // Each text label turns on antialiasing before its normal paint so the text is smoothed,
        // as the panel's own paintComponent does.
        channelNumber = new javax.swing.JLabel()
        {
            public void paintComponent(Graphics g)
            {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        channelName = new javax.swing.JLabel()
        {
            public void paintComponent(Graphics g)
            {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        elementName = new javax.swing.JLabel()
        {
            public void paintComponent(Graphics g)
            {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };

        comboBox = new javax.swing.JPanel();
        image = new javax.swing.JLabel();

        setMaximumSize(new java.awt.Dimension(120, 65));
        setMinimumSize(new java.awt.Dimension(120, 65));
        setOpaque(false);
        setPreferredSize(new java.awt.Dimension(120, 65));
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        channelNumber.setFont(new java.awt.Font("Tahoma", 0, 10));
        channelNumber.setForeground(new java.awt.Color(84, 83, 82));
        // These are the initial texts, shown until setChannelNumber and setChannelName replace
        // them.
        channelNumber.setText("16");
        channelNumber.setFocusable(false);
        add(channelNumber, new org.netbeans.lib.awtextra.AbsoluteConstraints(8, 3, 18, 16));

        channelName.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        channelName.setText("WWWWWW");
        add(channelName, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 8, 100, 18));

        elementName.setFont(new java.awt.Font("Tahoma", 0, 10));
        elementName.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        elementName.setMaximumSize(new java.awt.Dimension(85, 17));
        elementName.setMinimumSize(new java.awt.Dimension(85, 17));
        elementName.setPreferredSize(new java.awt.Dimension(85, 17));
        add(elementName, new org.netbeans.lib.awtextra.AbsoluteConstraints(11, 34, -1, -1));

        comboBox.setMaximumSize(new java.awt.Dimension(100, 17));
        comboBox.setMinimumSize(new java.awt.Dimension(100, 17));
        comboBox.setOpaque(false);
        comboBox.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        // The combo panel covers the element name's row: both start at y 34, and the label is 85
        // wide inside the panel's 100.
        add(comboBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 34, 100, 17));

        // Added last so it paints beneath everything else; at 122 by 66 it is slightly larger than
        // the 120 by 65 size fixed above.
        add(image, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 122, 66));

    }//GEN-END:initComponents


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel channelName;
    private javax.swing.JLabel channelNumber;
    private javax.swing.JPanel comboBox;
    private javax.swing.JLabel elementName;
    private javax.swing.JLabel image;
    // End of variables declaration//GEN-END:variables

}
