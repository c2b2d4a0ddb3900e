/*
 * Shows one routing chain as a vertical column of six insert slots under the chain's name, each
 * slot a DeviceButton with a triangle arrow label above it. setRemote must run first: it numbers
 * the six buttons, binds them to the MatrixRemote and hides every arrow. setChain stores a
 * ChainListItem and calls updateChainDisplay, which empties every slot it touches, hides all
 * arrows, then fills a slot and shows its arrow only when the remote resolves that slot's insert
 * number to a list item. The shared state is the remote, the current chain and the fixed six-slot
 * mapping that the two index lookups provide.
 */
package com.tellatra.remote.matrix.panel.routingmatrix;

import com.tellatra.remote.common.data.ChainListItem;
import com.tellatra.remote.common.data.ListItem;
import com.tellatra.remote.matrix.MatrixRemote;

import javax.swing.JButton;
import javax.swing.JLabel;

public class ChainDisplay extends javax.swing.JPanel {

    /**
     * Prefix for each button's name; setRemote appends the 1-based slot number, giving "Chain
     * Display 1" through "Chain Display 6".
     */
    public final static String BUTTON_NAME_CHAIN_DISPLAY = "Chain Display";
    
    /**
     * Stays null until setRemote runs; updateChainDisplay dereferences it whenever a slot holds an
     * insert, so setRemote must come before setChain.
     */
    private MatrixRemote remote;
        
    /**
     * Null means no chain is shown; updateChainDisplay then clears the name and all six slots.
     */
    private ChainListItem chainListItem = null;
    
    /**
     * Creates new form ChainDisplay
     */
    public ChainDisplay() {
        initComponents();
    }
    
    public void setRemote(MatrixRemote rm) {
		remote = rm;

		// idx is the 0-based slot to fetch, and it is incremented before the init call so each
		// button gets its 1-based number: slot 0 gets 1 and the name "Chain Display 1". The loop
		// ends after six buttons, when idx reaches 6 or the lookup returns null.
		int idx = 0;
		DeviceButton but = getChainDispInsertSlot(idx);
		while (but != null && idx < 6) {
			idx++;
			but.deviceButtonInit(rm, null, idx, 0, BUTTON_NAME_CHAIN_DISPLAY + " " + idx);
			but = getChainDispInsertSlot(idx);
		}

		// hide Arrows
		allArrowsVis(false);
	}

    // convenience methods 
    public DeviceButton getChainDispInsertSlot(int idx) {
		// Maps 0-based slot indexes 0 to 5 onto the six buttons from top to bottom; any other
		// index yields null, so callers that use the result directly must stay in that range.
		switch (idx) {
			case 0 : {return deviceButton1;}
			case 1 : {return deviceButton2;}
			case 2 : {return deviceButton3;}
			case 3 : {return deviceButton4;}
			case 4 : {return deviceButton5;}
			case 5 : {return deviceButton6;}
		}
		return null; // DEFAULT
    }

	// convenience methods 
    public JLabel getChainDispRoutingArrow(int idx) {
		// Same 0-based slot mapping as getChainDispInsertSlot, so arrow n sits above button n.
		switch (idx) {
			case 0 : {return routingLabel1;}
			case 1 : {return routingLabel2;}
			case 2 : {return routingLabel3;}
			case 3 : {return routingLabel4;}
			case 4 : {return routingLabel5;}
			case 5 : {return routingLabel6;}
		}

		return null; // DEFAULT
    }
    
    class MatrixChainDispButton extends JButton {
        ListItem listItem = null;
        /**
         * Holds the 1-based slot number passed to the constructor; initComponents creates these
         * buttons with slots 1 to 6.
         */
        int channelInsertSlot = 1;
        public MatrixChainDispButton(int insertSlot) {
            channelInsertSlot = insertSlot;
        }
    }
   
    void setChainName(String name) {
        // Wrapping the name in html tags makes the JLabel render it as HTML, so markup characters
        // in the name are interpreted rather than shown literally.
        chainName.setText("<html>" + name + "</html>");
    }
    
    void setChainDispInsName(int insertNumber, int insertSlotNumber) {
       // insertNumber is the 1-based insert from the chain data, while insertSlotNumber is the
       // 0-based display position.
       DeviceButton but = getChainDispInsertSlot(insertSlotNumber);
       but.setChainDispInsertSlot(insertNumber);
    }

    void setChain(ChainListItem cli) {
        chainListItem = cli;
        updateChainDisplay();        
    }
    
    public ChainListItem getChain() {
        return chainListItem;
    }

    void arrowVis(int insertSlotNumber, boolean vis) {
        JLabel ar = getChainDispRoutingArrow(insertSlotNumber);
        // Throws NullPointerException if the slot is outside 0 to 5, because the lookup then
        // returns null.
        ar.setVisible(vis);
    }

    void allArrowsVis(boolean vis) {
        for (int insertSlotNumber = 0; insertSlotNumber < 6 ; insertSlotNumber++) {
            arrowVis(insertSlotNumber, vis);
        }
    }
    
    void updateChainDisplay() {
        // Worked case: getAllChainInserts returns {"3", null}. All arrows are hidden and slot 0 is
        // emptied. "3" parses to insert 3, which is list index 2. If the remote has an item there,
        // button 0 shows insert 3 and arrow 0 appears. Slot 1 is emptied and left without an
        // arrow.
        if (chainListItem != null) {
            setChainName(chainListItem.getName());
            String[] allIns = chainListItem.getAllChainInserts();
            // Hiding every arrow first means only slots whose insert resolves end up with a
            // visible arrow.
            allArrowsVis(false);
            // One entry per display slot, so the array is expected to hold at most six entries.
            // Each non-null entry must be a decimal integer, otherwise parseInt throws
            // NumberFormatException.
            for (int insertSlotNumber = 0; insertSlotNumber < allIns.length ; insertSlotNumber++) {
                // Each slot that has an entry is cleared before it is filled, so an unresolved or
                // null entry leaves that slot blank rather than showing the previous chain's
                // insert.
                getChainDispInsertSlot(insertSlotNumber).emptyInsert();
                if (allIns[insertSlotNumber] != null) {
                    int insert = Integer.parseInt(allIns[insertSlotNumber]);
                    // The chain stores 1-based insert numbers, while the remote's insert list is
                    // 0-based.
                    int insertListIndex = insert - 1;
                    ListItem li = remote.getInsertListItemFromListIdx(insertListIndex);
                    // An insert number the remote cannot resolve leaves the slot empty and its
                    // arrow hidden.
                    if (li != null) {
                        setChainDispInsName(insert, insertSlotNumber);
                        // show arrow
                        arrowVis(insertSlotNumber, true);
                    }
                }
            }
        } else {
            // empty chain name
            chainName.setText("");
            allArrowsVis(false);
            // With no chain, all six slots are cleared, not just the ones the last chain used.
            for (int insertSlotNumber = 0; insertSlotNumber < 6 ; insertSlotNumber++) {
               getChainDispInsertSlot(insertSlotNumber).emptyInsert();
            }
        }
    }
    
    void setPanelVisible(boolean enabled) {

        // Showing makes all six arrows visible whatever the slots contain; a later
        // updateChainDisplay call narrows the arrows back to the slots that hold an insert.
        for (int idx = 0 ; idx < 6 ; idx++) {
            // show or hide Arrows
            arrowVis(idx, enabled);
            // show or hide children
            getChainDispInsertSlot(idx).setVisible(enabled);
        }
    }
    
    
    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Each of these buttons stores its 1-based slot number.
        ChainInsert1 = new MatrixChainDispButton(1);
        ChainInsert2 = new MatrixChainDispButton(2);
        ChainInsert3 = new MatrixChainDispButton(3);
        ChainInsert4 = new MatrixChainDispButton(4);
        ChainInsert5 = new MatrixChainDispButton(5);
        ChainInsert6 = new MatrixChainDispButton(6);
        chainName = new javax.swing.JLabel();
        routingLabel1 = new javax.swing.JLabel();
        routingLabel2 = new javax.swing.JLabel();
        routingLabel3 = new javax.swing.JLabel();
        routingLabel4 = new javax.swing.JLabel();
        routingLabel5 = new javax.swing.JLabel();
        routingLabel6 = new javax.swing.JLabel();
        deviceButton1 = new DeviceButton();
        deviceButton2 = new DeviceButton();
        deviceButton3 = new DeviceButton();
        deviceButton4 = new DeviceButton();
        deviceButton5 = new DeviceButton();
        deviceButton6 = new DeviceButton();
        chainsDisplayBG = new javax.swing.JLabel();

        ChainInsert1.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        ChainInsert1.setBorder(null);

        ChainInsert2.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        ChainInsert2.setBorder(null);

        ChainInsert3.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        ChainInsert3.setBorder(null);

        ChainInsert4.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        ChainInsert4.setBorder(null);

        ChainInsert5.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        ChainInsert5.setBorder(null);

        ChainInsert6.setFont(new java.awt.Font("Tahoma", 0, 10)); // NOI18N
        ChainInsert6.setBorder(null);

        // AbsoluteLayout places every child at fixed pixel coordinates. The slots are spaced about
        // 52 pixels apart vertically, with each button a few pixels below its arrow.
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        chainName.setBackground(new java.awt.Color(255, 255, 255));
        chainName.setFont(new java.awt.Font("Tahoma", 0, 9)); // NOI18N
        chainName.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        add(chainName, new org.netbeans.lib.awtextra.AbsoluteConstraints(2, 0, 80, 15));

        routingLabel1.setIcon(new javax.swing.ImageIcon(getClass().getResource("/MatrixV2Images/Routing-Triangle.png"))); // NOI18N
        add(routingLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(33, 17, -1, -1));

        routingLabel2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/MatrixV2Images/Routing-Triangle.png"))); // NOI18N
        add(routingLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(33, 67, -1, -1));

        routingLabel3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/MatrixV2Images/Routing-Triangle.png"))); // NOI18N
        add(routingLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(33, 119, -1, -1));

        routingLabel4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/MatrixV2Images/Routing-Triangle.png"))); // NOI18N
        add(routingLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(33, 170, -1, -1));

        routingLabel5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/MatrixV2Images/Routing-Triangle.png"))); // NOI18N
        add(routingLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(33, 223, -1, -1));

        routingLabel6.setIcon(new javax.swing.ImageIcon(getClass().getResource("/MatrixV2Images/Routing-Triangle.png"))); // NOI18N
        add(routingLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(33, 275, -1, -1));
        add(deviceButton1, new org.netbeans.lib.awtextra.AbsoluteConstraints(3, 25, -1, -1));
        add(deviceButton2, new org.netbeans.lib.awtextra.AbsoluteConstraints(3, 77, -1, -1));
        add(deviceButton3, new org.netbeans.lib.awtextra.AbsoluteConstraints(3, 129, -1, -1));
        add(deviceButton4, new org.netbeans.lib.awtextra.AbsoluteConstraints(3, 181, -1, -1));
        add(deviceButton5, new org.netbeans.lib.awtextra.AbsoluteConstraints(3, 233, -1, -1));
        add(deviceButton6, new org.netbeans.lib.awtextra.AbsoluteConstraints(3, 285, -1, -1));

        chainsDisplayBG.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        chainsDisplayBG.setIcon(new javax.swing.ImageIcon(getClass().getResource("/MatrixV2Images/ChainsDisplayBG.png"))); // NOI18N
        // Added last, so it has the highest child index, and Swing paints it beneath the name,
        // arrows and buttons as the panel's background.
        add(chainsDisplayBG, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));
    }// </editor-fold>//GEN-END:initComponents


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton ChainInsert1;
    private javax.swing.JButton ChainInsert2;
    private javax.swing.JButton ChainInsert3;
    private javax.swing.JButton ChainInsert4;
    private javax.swing.JButton ChainInsert5;
    private javax.swing.JButton ChainInsert6;
    private javax.swing.JLabel chainName;
    private javax.swing.JLabel chainsDisplayBG;
    private DeviceButton deviceButton1;
    private DeviceButton deviceButton2;
    private DeviceButton deviceButton3;
    private DeviceButton deviceButton4;
    private DeviceButton deviceButton5;
    private DeviceButton deviceButton6;
    private javax.swing.JLabel routingLabel1;
    private javax.swing.JLabel routingLabel2;
    private javax.swing.JLabel routingLabel3;
    private javax.swing.JLabel routingLabel4;
    private javax.swing.JLabel routingLabel5;
    private javax.swing.JLabel routingLabel6;
    // End of variables declaration//GEN-END:variables
}
