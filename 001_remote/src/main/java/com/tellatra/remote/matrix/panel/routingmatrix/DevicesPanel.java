/*
 * A Swing panel that shows sixteen device buttons in two columns of eight, with a "Devices" title
 * and number labels, over a background image. The constructor only builds and places the
 * components. devicesPanelInit must be called afterwards: it stores the routing matrix panel,
 * initialises the first getNumberOfDevices() buttons, and attaches right-click listeners to them.
 * setPanelVisible and the popup listener both read that stored panel, so they depend on that call
 * having run. getDevice maps a 0-based index to a button field and returns null past index 15,
 * which caps the loops at sixteen buttons.
 */
package com.tellatra.remote.matrix.panel.routingmatrix;

import com.tellatra.remote.matrix.MatrixRemote;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class DevicesPanel extends JPanel 
{
    /**
     * Link back to the routing matrix panel; it stays null until devicesPanelInit runs, and it
     * supplies both the device count and the popup handling.
     */
    RoutingMatrixPanel rmp = null;
    /**
     * Prefix for each button's name, followed by a space and the 1-based number; for example,
     * index 2 becomes "Insert Dev 3".
     */
    public static final String BUTTON_NAME_DEVICE = "Insert Dev";
    
    /**
     * Only lays out the components; the buttons have no number, name or listener until
     * devicesPanelInit is called.
     */
    public DevicesPanel()
    {    
        initComponents();        
    }
    
    /**
     * add mouse listeners to buttons
     * @param rm
     * @param matpan - the link back to the routing matrix panel
     */
    public void devicesPanelInit(MatrixRemote rm, RoutingMatrixPanel matpan)
    {      
        // Stored before the loop because the loop bound is read through rmp.
        rmp = matpan;
        int idx = 0;
        DeviceButton db = getDevice(idx);
        // Stops at whichever comes first, the device count or the end of the buttons; with a count
        // of 10, buttons 1 to 10 are initialised and 11 to 16 keep their constructed state, and a
        // count above 16 still stops after button 16 because getDevice returns null.
        while (db != null && idx < rmp.getNumberOfDevices())
        {
            // The button number is idx + 1, so the first button, at index 0, gets number 1 and the
            // name "Insert Dev 1".
            db.deviceButtonInit(rm, null, 0, idx + 1, BUTTON_NAME_DEVICE + " " + (idx + 1));  // giving it the button number (starting at 1)
            idx++;
            db = getDevice(idx);
        } 

        // Unlike the loop above, this one has no null check, so it relies on the device count
        // being 16 or fewer; only the counted buttons get the popup listener.
        for (idx = 0; idx < rmp.getNumberOfDevices(); idx++)
        {   
        	/**
        	 * add mouse listener for popup right-click
        	 */
        	(getDevice(idx)).getButtonLabel().addMouseListener(new DevPanePopupTrigger());
        }
    }
    
    /**
     * turns on/off visibility of the panel
     * @param enabled
     */
    void setPanelVisible(boolean enabled)
    {        
        /*
         *  iterate over the device buttons
         *   and turn the visibility on/off 
         */
        int idx = 0;
        // Uses the same bounded walk as devicesPanelInit, so rmp must already be set; buttons past
        // the device count are left with their visibility unchanged.
        DeviceButton db = getDevice(idx);
        while (db != null && idx < rmp.getNumberOfDevices())
        {
            db.setVisible(enabled);
            idx++;
            db = getDevice(idx);
        } 
    }
    
    /**
     * Right-click popup listener for devices panel
     */
    class DevPanePopupTrigger extends MouseAdapter 
    { 
    	/**
    	 * Both press and release are forwarded, with a flag telling the routing matrix panel which
    	 * of the two occurred.
    	 */
    	@Override
        public void mousePressed(MouseEvent e) 
    	{ 
    		doPopup(e, true);
    	} 
    	
    	@Override
        public void mouseReleased(MouseEvent e) 
    	{ 
    		doPopup(e, false);
    	} 
    	
    	/**
    	 * Reads the outer panel's rmp; these listeners are only added inside devicesPanelInit
    	 * after rmp is assigned, so it is set whenever an event arrives.
    	 */
    	private void doPopup(MouseEvent e, boolean mousePress) 
    	{ 
            rmp.doDevicesPanePopup(e, mousePress);
        } 
    } 

    // Variables declaration - do not modify
    private JPanel deviceIcons;
    /**
     * The field names count from 1, while getDevice counts from 0, so deviceButton1 is index 0 and
     * deviceButton16 is index 15.
     */
    private DeviceButton deviceButton1;
    private DeviceButton deviceButton10;
    private DeviceButton deviceButton11;
    private DeviceButton deviceButton12;
    private DeviceButton deviceButton13;
    private DeviceButton deviceButton14;
    private DeviceButton deviceButton15;
    private DeviceButton deviceButton16;
    private DeviceButton deviceButton2;
    private DeviceButton deviceButton3;
    private DeviceButton deviceButton4;
    private DeviceButton deviceButton5;
    private DeviceButton deviceButton6;
    private DeviceButton deviceButton7;
    private DeviceButton deviceButton8;
    private DeviceButton deviceButton9;
    private JLabel deviceNumberLabel1;
    private JLabel deviceNumberLabel10;
    private JLabel deviceNumberLabel11;
    private JLabel deviceNumberLabel12;
    private JLabel deviceNumberLabel13;
    private JLabel deviceNumberLabel14;
    private JLabel deviceNumberLabel15;
    private JLabel deviceNumberLabel16;
    private JLabel deviceNumberLabel2;
    private JLabel deviceNumberLabel3;
    private JLabel deviceNumberLabel4;
    private JLabel deviceNumberLabel5;
    private JLabel deviceNumberLabel6;
    private JLabel deviceNumberLabel7;
    private JLabel deviceNumberLabel8;
    private JLabel deviceNumberLabel9;
    private JLabel devicesBGLabel;
    private JLabel devicesTitleLabel;
    private JPanel titleAndDeviceNumbers;
    // End of variables declaration//GEN-END:variables

    /**
     * Lays out the components on the screen
     */
    private void initComponents() 
    {

        // Every component is created before any layout call, because the add calls below need all
        // of them to exist.
        deviceIcons = new JPanel();
        deviceButton1 = new DeviceButton();
  		deviceButton2 = new DeviceButton();
  		deviceButton3 = new DeviceButton();
  		deviceButton4 = new DeviceButton();
  		deviceButton5 = new DeviceButton();
  		deviceButton6 = new DeviceButton();
  		deviceButton7 = new DeviceButton();
  		deviceButton8 = new DeviceButton();
  		deviceButton9 = new DeviceButton();
  		deviceButton10 = new DeviceButton();
  		deviceButton11 = new DeviceButton();
  		deviceButton12 = new DeviceButton();
  		deviceButton13 = new DeviceButton();
  		deviceButton14 = new DeviceButton();
  		deviceButton15 = new DeviceButton();
  		deviceButton16 = new DeviceButton();
        titleAndDeviceNumbers = new JPanel();
        devicesTitleLabel = new JLabel();
        deviceNumberLabel1 = new JLabel();
        deviceNumberLabel2 = new JLabel();
        deviceNumberLabel3 = new JLabel();
        deviceNumberLabel4 = new JLabel();
        deviceNumberLabel5 = new JLabel();
        deviceNumberLabel6 = new JLabel();
        deviceNumberLabel7 = new JLabel();
        deviceNumberLabel8 = new JLabel();
        deviceNumberLabel9 = new JLabel();
        deviceNumberLabel10 = new JLabel();
        deviceNumberLabel11 = new JLabel();
        deviceNumberLabel12 = new JLabel();
        deviceNumberLabel13 = new JLabel();
        deviceNumberLabel14 = new JLabel();
        deviceNumberLabel15 = new JLabel();
        deviceNumberLabel16 = new JLabel();
        devicesBGLabel = new JLabel();

        // AbsoluteLayout places each child at the x, y, width and height given in its
        // AbsoluteConstraints, and -1 for width or height means the component's preferred size.
        setLayout(new AbsoluteLayout());

        deviceIcons.setOpaque(false);
        deviceIcons.setLayout(new AbsoluteLayout());

        // Rows are 43 pixels apart, with buttons 1 to 8 at x 0 and buttons 9 to 16 at x 100; for
        // example, button 5 sits at y 4 × 43 = 172.
        deviceIcons.add(deviceButton1, new AbsoluteConstraints(0, 0, -1, -1));
        deviceIcons.add(deviceButton2, new AbsoluteConstraints(0, 43, -1, -1));
        deviceIcons.add(deviceButton3, new AbsoluteConstraints(0, 86, -1, -1));
        deviceIcons.add(deviceButton4, new AbsoluteConstraints(0, 129, -1, -1));
        deviceIcons.add(deviceButton5, new AbsoluteConstraints(0, 172, -1, -1));
        deviceIcons.add(deviceButton6, new AbsoluteConstraints(0, 215, -1, -1));
        deviceIcons.add(deviceButton7, new AbsoluteConstraints(0, 258, -1, -1));
        deviceIcons.add(deviceButton8, new AbsoluteConstraints(0, 301, -1, -1));
        deviceIcons.add(deviceButton9, new AbsoluteConstraints(100, 0, -1, -1));
        deviceIcons.add(deviceButton10, new AbsoluteConstraints(100, 43, -1, -1));
        deviceIcons.add(deviceButton11, new AbsoluteConstraints(100, 86, -1, -1));
        deviceIcons.add(deviceButton12, new AbsoluteConstraints(100, 129, -1, -1));
        deviceIcons.add(deviceButton13, new AbsoluteConstraints(100, 172, -1, -1));
        deviceIcons.add(deviceButton14, new AbsoluteConstraints(100, 215, -1, -1));
        deviceIcons.add(deviceButton15, new AbsoluteConstraints(100, 258, -1, -1));
        deviceIcons.add(deviceButton16, new AbsoluteConstraints(100, 301, -1, -1));

        // The button grid is offset to (20, 56) within this panel, so button 1 appears at absolute
        // (20, 56).
        add(deviceIcons, new AbsoluteConstraints(20, 56, 180, 350));

        titleAndDeviceNumbers.setOpaque(false);
        titleAndDeviceNumbers.setLayout(new AbsoluteLayout());

        devicesTitleLabel.setHorizontalAlignment(SwingConstants.CENTER);
        devicesTitleLabel.setText("Devices");
        devicesTitleLabel.setVerticalAlignment(SwingConstants.TOP);
        // The title is centred in a 50 by 15 box at x 70 near the top of the label panel.
        titleAndDeviceNumbers.add(devicesTitleLabel, new AbsoluteConstraints(70, 0, 50, 15));

        deviceNumberLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        deviceNumberLabel1.setText("1");
        deviceNumberLabel1.setHorizontalTextPosition(SwingConstants.CENTER);
        // Number labels use the same 43-pixel step as the buttons, starting at y 33; for example,
        // label 2 sits at 33 + 43 = 76. Because their panel is placed at y 31, label 1 lands at
        // absolute y 64, beside button 1 at y 56.
        titleAndDeviceNumbers.add(deviceNumberLabel1, new AbsoluteConstraints(0, 33, 20, 20));

        deviceNumberLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        deviceNumberLabel2.setText("2");
        deviceNumberLabel2.setHorizontalTextPosition(SwingConstants.CENTER);
        titleAndDeviceNumbers.add(deviceNumberLabel2, new AbsoluteConstraints(0, 76, 20, 20));

        deviceNumberLabel3.setHorizontalAlignment(SwingConstants.CENTER);
        deviceNumberLabel3.setText("3");
        deviceNumberLabel3.setHorizontalTextPosition(SwingConstants.CENTER);
        titleAndDeviceNumbers.add(deviceNumberLabel3, new AbsoluteConstraints(0, 119, 20, 20));

        deviceNumberLabel4.setHorizontalAlignment(SwingConstants.CENTER);
        deviceNumberLabel4.setText("4");
        deviceNumberLabel4.setHorizontalTextPosition(SwingConstants.CENTER);
        titleAndDeviceNumbers.add(deviceNumberLabel4, new AbsoluteConstraints(0, 162, 20, 20));

        deviceNumberLabel5.setHorizontalAlignment(SwingConstants.CENTER);
        deviceNumberLabel5.setText("5");
        deviceNumberLabel5.setHorizontalTextPosition(SwingConstants.CENTER);
        titleAndDeviceNumbers.add(deviceNumberLabel5, new AbsoluteConstraints(0, 205, 20, 20));

        deviceNumberLabel6.setHorizontalAlignment(SwingConstants.CENTER);
        deviceNumberLabel6.setText("6");
        deviceNumberLabel6.setHorizontalTextPosition(SwingConstants.CENTER);
        titleAndDeviceNumbers.add(deviceNumberLabel6, new AbsoluteConstraints(0, 248, 20, 20));

        deviceNumberLabel7.setHorizontalAlignment(SwingConstants.CENTER);
        deviceNumberLabel7.setText("7");
        deviceNumberLabel7.setHorizontalTextPosition(SwingConstants.CENTER);
        titleAndDeviceNumbers.add(deviceNumberLabel7, new AbsoluteConstraints(0, 291, 20, 20));

        deviceNumberLabel8.setHorizontalAlignment(SwingConstants.CENTER);
        deviceNumberLabel8.setText("8");
        deviceNumberLabel8.setHorizontalTextPosition(SwingConstants.CENTER);
        titleAndDeviceNumbers.add(deviceNumberLabel8, new AbsoluteConstraints(0, 334, 20, 20));

        deviceNumberLabel9.setHorizontalAlignment(SwingConstants.CENTER);
        deviceNumberLabel9.setText("9");
        deviceNumberLabel9.setHorizontalTextPosition(SwingConstants.CENTER);
        // The second column of labels, 9 to 16, sits at x 101, lining up with the button column at
        // x 100.
        titleAndDeviceNumbers.add(deviceNumberLabel9, new AbsoluteConstraints(101, 33, 20, 20));

        deviceNumberLabel10.setHorizontalAlignment(SwingConstants.CENTER);
        deviceNumberLabel10.setText("10");
        deviceNumberLabel10.setHorizontalTextPosition(SwingConstants.CENTER);
        titleAndDeviceNumbers.add(deviceNumberLabel10, new AbsoluteConstraints(101, 76, 20, 20));

        deviceNumberLabel11.setHorizontalAlignment(SwingConstants.CENTER);
        deviceNumberLabel11.setText("11");
        deviceNumberLabel11.setHorizontalTextPosition(SwingConstants.CENTER);
        titleAndDeviceNumbers.add(deviceNumberLabel11, new AbsoluteConstraints(101, 119, 20, 20));

        deviceNumberLabel12.setHorizontalAlignment(SwingConstants.CENTER);
        deviceNumberLabel12.setText("12");
        deviceNumberLabel12.setHorizontalTextPosition(SwingConstants.CENTER);
        titleAndDeviceNumbers.add(deviceNumberLabel12, new AbsoluteConstraints(101, 162, 20, 20));

        deviceNumberLabel13.setHorizontalAlignment(SwingConstants.CENTER);
        deviceNumberLabel13.setText("13");
        deviceNumberLabel13.setHorizontalTextPosition(SwingConstants.CENTER);
        titleAndDeviceNumbers.add(deviceNumberLabel13, new AbsoluteConstraints(101, 205, 20, 20));

        deviceNumberLabel14.setHorizontalAlignment(SwingConstants.CENTER);
        deviceNumberLabel14.setText("14");
        deviceNumberLabel14.setHorizontalTextPosition(SwingConstants.CENTER);
        titleAndDeviceNumbers.add(deviceNumberLabel14, new AbsoluteConstraints(101, 248, 20, 20));

        deviceNumberLabel15.setHorizontalAlignment(SwingConstants.CENTER);
        deviceNumberLabel15.setText("15");
        deviceNumberLabel15.setHorizontalTextPosition(SwingConstants.CENTER);
        titleAndDeviceNumbers.add(deviceNumberLabel15, new AbsoluteConstraints(101, 291, 20, 20));

        deviceNumberLabel16.setHorizontalAlignment(SwingConstants.CENTER);
        deviceNumberLabel16.setText("16");
        deviceNumberLabel16.setHorizontalTextPosition(SwingConstants.CENTER);
        titleAndDeviceNumbers.add(deviceNumberLabel16, new AbsoluteConstraints(101, 334, 20, 20));

        // Added after the button grid, so in Swing's order, where earlier-added children are drawn
        // on top, it lies beneath the buttons.
        add(titleAndDeviceNumbers, new AbsoluteConstraints(0, 31, 120, 370));

        // The image is loaded from the classpath and must be present there; it is added last, so
        // it is drawn beneath every other component as the panel background.
        devicesBGLabel.setIcon(new ImageIcon(getClass().getResource("/MatrixV2Images/Devices-BG.png"))); //NOI18N
        add(devicesBGLabel, new AbsoluteConstraints(0, 0, -1, -1));
    }
    
    /**
     * Gets the device button (first one is index 0)
     * @param index
     * @return the device button, or null if the index is out of range
     */
    DeviceButton getDevice(int index)
    {
        // Starts as null, so any index outside 0 to 15, including a negative one, falls through
        // the switch and returns null.
        DeviceButton lab = null;

        // Each case maps a 0-based index to the field numbered one higher; for example, case 8
        // returns deviceButton9.
        switch (index)
        {
            case 0 : lab = deviceButton1;
                     break;
          	case 1 : lab = deviceButton2;
          		  break;
          	case 2 : lab = deviceButton3;
          		  break;
          	case 3 : lab = deviceButton4;
          		  break;
          	case 4 : lab = deviceButton5;
          		  break;
          	case 5 : lab = deviceButton6;
          		  break;
          	case 6 : lab = deviceButton7;
          		  break;
          	case 7 : lab = deviceButton8;
          		  break;
          	case 8 : lab = deviceButton9;
          		  break;
          	case 9 : lab = deviceButton10;
          		  break;
          	case 10 : lab = deviceButton11;
          		  break;
          	case 11 : lab = deviceButton12;
          		  break;
          	case 12 : lab = deviceButton13;
          		  break;
          	case 13 : lab = deviceButton14;
          		  break;
          	case 14 : lab = deviceButton15;
          		  break;
                
            case 15 : lab = deviceButton16;
                     break;
        }

        // Callers use a null result as the end marker when walking the buttons in order.
        return lab;
    }
}
