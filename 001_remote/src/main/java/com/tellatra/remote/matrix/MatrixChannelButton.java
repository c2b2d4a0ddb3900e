/*
 * Draws one fixed 120 by 65 channel tile: a background image label whose icon shows the state,
 * with a channel number, a channel name cut to six characters and an element name laid over it,
 * plus a transparent combo area. Two mouse adapters, one on the image label and one on the combo
 * panel, share the selected, focused and pressed flags and pick one of six icons and label colors
 * from them. setSelected changes the look only while neither area is hovered, and the exit
 * handlers then restore the selected or plain look. setEnabled resets the look and either adds the
 * mouse listeners or strips them.
 */
package com.tellatra.remote.matrix;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.ToolTipManager;

public class MatrixChannelButton extends JPanel{
    /**
     * Set to true by a press on either area. No mouse handler clears it, so only
     * setSelected(false) turns a clicked tile back to unselected.
     */
    private boolean selected = false;
    private boolean buttonFocused = false;
    /**
     * True from mouseEntered to mouseExited on the combo panel. While this or buttonFocused is
     * set, setSelected leaves the icon alone.
     */
    private boolean comboBoxFocused = false;
    private boolean buttonPressed = false;
    private boolean comboBoxPressed = false;
    /**
     * Kept apart from the component's own enabled property, because setEnabled below does not call
     * the superclass.
     */
    private boolean enabled = true;
    ImageIcon buttonUpComboUp;
    ImageIcon buttonOverComboUp;
    ImageIcon buttonDownComboUp;
    ImageIcon buttonDownComboDown;
    ImageIcon buttonOverComboDown;
    ImageIcon buttonSelectedComboUp;
    
    /**
     * Opposite corners of the button and combo rectangles in panel coordinates. They are set in
     * the constructor and not read in this class.
     */
    Point buttonHitPoint1, buttonHitPoint2;
    Point comboHitPoint1, comboHitPoint2;
    
    /**
     * Its y value of 51 is the bottom edge of the combo panel, which is placed at y=34 with height
     * 17.
     */
    Point popupPoint;
   
    /**
     * lightGrey colors the channel number on every highlighted look, and darkGrey colors it on the
     * plain up look.
     */
    Color lightGrey = new Color(210,210,210);
    Color darkGrey = new Color(150,150,150);
    
    Toolkit toolkit = Toolkit.getDefaultToolkit();

    /** Creates new form MatrixChannelButton */
    public MatrixChannelButton() {
        // The six state icons are loaded once from the classpath root and then swapped in by the
        // setButton methods.
        buttonUpComboUp = new ImageIcon(toolkit.getImage(getClass().getResource("/channel_unselected_combo_up.png")));
        buttonOverComboUp = new ImageIcon(toolkit.getImage(getClass().getResource("/channel_over_combo_up.png")));
        buttonDownComboUp = new ImageIcon(toolkit.getImage(getClass().getResource("/channel_down_combo_up.png")));
        buttonDownComboDown = new ImageIcon(toolkit.getImage(getClass().getResource("/channel_down_combo_down.png")));
        buttonOverComboDown = new ImageIcon(toolkit.getImage(getClass().getResource("/channel_over_combo_down.png")));
        buttonSelectedComboUp = new ImageIcon(toolkit.getImage(getClass().getResource("/channel_selected_combo_up.png")));
       
        initComponents();
        
        // This must follow initComponents, which creates the image label. It replaces the icon
        // that initComponents loaded with the cached one.
        image.setIcon(buttonUpComboUp);
        
        createToolTip();
        // The shared ToolTipManager is application-wide, so this 6000 ms dismiss delay applies to
        // every tooltip, not just this tile's.
        ToolTipManager.sharedInstance().setDismissDelay(6000);
        
        buttonHitPoint1 = new Point(3,3);
        buttonHitPoint2 = new Point(117,61);
        comboHitPoint1 = new Point(8,31);
        comboHitPoint2 = new Point(111,50);
        popupPoint = new Point(8,51);
        
        //add mouse adapters
        this.image.addMouseListener(new ButtonMouseAdapter());
        // Because the combo panel is added before the image label, it sits above it. The pointer
        // over the combo area is then handled by the combo adapter, and the image adapter sees an
        // exit.
        this.comboBox.addMouseListener(new ComboBoxMouseAdapter());
    }
    
    /**
     * Always resets to the up look, even when the tile is selected. Each call with true adds one
     * more listener pair, so enabling a tile that is already enabled makes every event run twice.
     */
    public void setEnabled(boolean enable){
        enabled = enable;
        setButtonUpComboUp();
        if(enable){
            image.addMouseListener(new ButtonMouseAdapter());
            comboBox.addMouseListener(new ComboBoxMouseAdapter());
        }else{
            // Removes every mouse listener on both components, including any that other code
            // attached through getImageLabel or getComboBox.
            MouseListener[] imageListeners = image.getMouseListeners();
            for(int i=0; i<imageListeners.length; i++)
                image.removeMouseListener(imageListeners[i]);
            
            MouseListener[] comboBoxListeners = comboBox.getMouseListeners();
            for(int i=0; i<comboBoxListeners.length; i++)
                comboBox.removeMouseListener(comboBoxListeners[i]);
        }
    }
    
    /**
     * The argument is ignored. The method returns the flag stored by setEnabled and overloads,
     * rather than overrides, the no-argument isEnabled.
     */
    public boolean isEnabled(boolean enable){
        return enabled;
    }
    
    
    
    
   
   
   /**
    * The hint is set before super so that anything the superclass draws is antialiased.
    */
   public void paintComponent(Graphics g){
        Graphics2D g2 = (Graphics2D)g;
        //set the render quality
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        super.paintComponent(g);
    }
    
    public JLabel getImageLabel(){
        return image;
    }
    
    public JPanel getComboBox(){
        return comboBox;
    }
    
    /*
     * Channel number
     */
    
    public void setChannelNumber(int number){
        // The number is stored only as label text. getChannelNumber parses it back, and the text
        // can only come from this int or the initial "16", so parsing succeeds.
        channelNumber.setText("" + number);
    }
    
    public int getChannelNumber(){
        return Integer.parseInt(channelNumber.getText());
    }
    
    /*
     * Channel Name
     */
    
    public void setChannelName(String name){
        // Keeps at most the first six characters, so "Guitar L" becomes "Guitar" and "Drums" stays
        // whole.
        if(name.length() > 6){
            channelName.setText(name.substring(0,6));
        }else{
            channelName.setText(name);
        }
    }
    
    public String getChannelName(){
        return channelName.getText();
    }
    
    public JLabel getChannelNameLabel(){
        return channelName;
    }
    
    /*
     * Element Name
     */
    
    public void setElementName(String name){
        elementName.setText(name);
        
        // The metrics come from the label's font, so this also works before the button is on screen.
        FontMetrics metrics = elementName.getFontMetrics(elementName.getFont());
        
        int width = metrics.stringWidth(name);
        
        // The label is laid out at its preferred width of 85. Before layout getWidth() is 0, so
        // any non-empty name gets a tooltip at that point.
        if(width > elementName.getWidth()){
            //set tooltip text
            image.setToolTipText("<html>" + name);
            comboBox.setToolTipText("<html>" + name);
        }else{
            image.setToolTipText(null);
            comboBox.setToolTipText(null);
        }
       
    }
    
    public String getElementName(){
        return elementName.getText();
    }
    
    /*
     * Selected
     */
    
    public boolean isSelected(){
        return selected;
    }
    
    public void setSelected(boolean select){
        // Disabled tiles ignore the call. When an area is hovered, the flag still changes but the
        // icon does not: after setSelected(true), the next mouseExited shows the selected look.
        if(enabled){
            selected = select;
            if(!buttonFocused && !comboBoxFocused){
                if(select){
                    setButtonSelectedComboUp();
                }else{
                     setButtonUpComboUp();
                }
            }
        }
    }
    
    public boolean isComboBoxFocused(){
        return comboBoxFocused;
    }
    
    public boolean isComboBoxPressed(){
        return comboBoxPressed;
    }
    
    
    
    public Point getPopupPoint(){
        return popupPoint;
    }
    
    
    
    public boolean isButtonFocused(){
        return buttonFocused;
    }
    
    
    
    /**
     * The plain look is the only one with a black name and dark grey number. Every other look uses
     * white and light grey. None of these methods touch the state flags.
     */
    public void setButtonUpComboUp(){
        channelName.setForeground(Color.BLACK);
        channelNumber.setForeground(darkGrey);
        image.setIcon(buttonUpComboUp);
    }
    
    public void setButtonOverComboUp(){
        image.setIcon(buttonOverComboUp);
        channelName.setForeground(Color.WHITE);
        channelNumber.setForeground(lightGrey);
    }
    
    public void setButtonOverComboDown(){
        image.setIcon(buttonOverComboDown);
        channelName.setForeground(Color.WHITE);
        channelNumber.setForeground(lightGrey);
    }
    
    public void setButtonDownComboUp(){
        image.setIcon(buttonDownComboUp);
        channelName.setForeground(Color.WHITE);
        channelNumber.setForeground(lightGrey);
    }  
    
    public void setButtonDownComboDown(){
        image.setIcon(buttonDownComboDown);
        channelName.setForeground(Color.WHITE);
        channelNumber.setForeground(lightGrey);
    } 
    
    public void setButtonSelectedComboUp(){
        image.setIcon(buttonSelectedComboUp);
        channelName.setForeground(Color.WHITE);
        channelNumber.setForeground(lightGrey);
    }
    
    
    
    
    
    
    class ButtonMouseAdapter extends MouseAdapter{

        /**
         * Pressing selects the tile as well as showing the down icon.
         */
        public void mousePressed(MouseEvent e) {
            selected = true;
            buttonPressed = true;
            setButtonDownComboUp();
        }
        
        /**
         * If the pointer was dragged off before release, mouseExited has already set the look and
         * cleared buttonFocused, so nothing changes here.
         */
        public void mouseReleased(MouseEvent e){
            buttonPressed = false;
            if(buttonFocused){
                setButtonOverComboUp();
            }
        }
        
        public void mouseEntered(MouseEvent e){
            buttonFocused = true;
            setButtonOverComboUp();
        }
        
        /**
         * Restores the selected look or the plain look from the selected flag and drops any press.
         */
        public void mouseExited(MouseEvent e){
            buttonFocused = false;
            buttonPressed = false;
            if(selected){
                setButtonSelectedComboUp();
            }else{
                setButtonUpComboUp();
            }
        }
        
    }
    
    
    
    class ComboBoxMouseAdapter extends MouseAdapter{

        /**
         * A combo press also marks the tile selected and the button pressed, and shows both halves
         * down.
         */
        public void mousePressed(MouseEvent e) {
            selected = true;
            buttonPressed = true;
            comboBoxPressed = true;
            setButtonDownComboDown();
        }
        
        /**
         * The pressed flags are cleared here only if the pointer is still over the combo.
         * Otherwise mouseExited has already cleared them.
         */
        public void mouseReleased(MouseEvent e){
            if(comboBoxFocused){
                comboBoxPressed = false;
                buttonPressed = false;
                setButtonOverComboDown();
            }
        }
        
        public void mouseEntered(MouseEvent e){
            comboBoxFocused = true;
            setButtonOverComboDown();
        }
        
        public void mouseExited(MouseEvent e){
            comboBoxPressed = false;
            comboBoxFocused = false;
            buttonPressed = false;
            if(selected){
                setButtonSelectedComboUp();
            }else{
                setButtonUpComboUp();
            }
        }
        
    }
    
    class ChannelButtonAction implements ActionListener{

        public void actionPerformed(java.awt.event.ActionEvent e) {
        }
        
    }
    
    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
    private void initComponents() {
        // Each of the three labels overrides paintComponent only to turn on antialiasing before
        // its text is drawn.
        channelNumber = new JLabel(){
        
            public void paintComponent(Graphics g){
                Graphics2D g2 = (Graphics2D)g;
                //set the render quality
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        }
        ;
        channelName = new JLabel(){
        
            public void paintComponent(Graphics g){
                Graphics2D g2 = (Graphics2D)g;
                //set the render quality
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        }
        ;
        elementName = new JLabel(){
        
            public void paintComponent(Graphics g){
                Graphics2D g2 = (Graphics2D)g;
                //set the render quality
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        }
        ;
        comboBox = new javax.swing.JPanel();
        image = new javax.swing.JLabel();

        // Equal minimum, preferred and maximum sizes pin the tile at 120 by 65 in any layout that
        // honors them.
        setMaximumSize(new java.awt.Dimension(120, 65));
        setMinimumSize(new java.awt.Dimension(120, 65));
        setOpaque(false);
        setPreferredSize(new java.awt.Dimension(120, 65));
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        channelNumber.setFont(new java.awt.Font("Tahoma", 0, 10));
        channelNumber.setForeground(new java.awt.Color(84, 83, 82));
        // The initial value, so getChannelNumber returns 16 until setChannelNumber is called.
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
        // The -1 width and height make the layout use the label's preferred size of 85 by 17.
        add(elementName, new org.netbeans.lib.awtextra.AbsoluteConstraints(11, 34, -1, -1));

        comboBox.setMaximumSize(new java.awt.Dimension(100, 17));
        comboBox.setMinimumSize(new java.awt.Dimension(100, 17));
        comboBox.setOpaque(false);
        comboBox.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        // The empty, transparent panel serves only as the combo hit area. It overlaps the element
        // name label.
        add(comboBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 34, 100, 17));

        image.setIcon(new javax.swing.ImageIcon(getClass().getResource("/channel_unselected_combo_up.png")));
        // Added last, so it is lowest in Swing's z-order and drawn behind the labels. Its 122 by
        // 66 bounds overhang the 120 by 65 panel by 2 and 1 pixels.
        add(image, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 122, 66));

    }// </editor-fold>//GEN-END:initComponents

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel channelName;
    private javax.swing.JLabel channelNumber;
    private javax.swing.JPanel comboBox;
    private javax.swing.JLabel elementName;
    /**
     * The background label whose icon shows the state. It receives the mouse events for the button
     * area.
     */
    private javax.swing.JLabel image;
    // End of variables declaration//GEN-END:variables
    
}
