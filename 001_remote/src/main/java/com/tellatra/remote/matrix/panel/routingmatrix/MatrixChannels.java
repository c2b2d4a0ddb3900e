/*
 * Shows eight MatrixChannel strips side by side and routes desk-channel updates to whichever strip
 * currently shows that channel. setMatrixChannelsStartChan gives the strips consecutive channel
 * numbers. The lookup and visibility methods treat the value matrixChannel1 reports from
 * getDispChan as the start of an eight-channel window. Updates for a channel outside that window
 * are dropped. The strips are created in initComponents, which the constructor runs, so every
 * other method relies on it having run first; matrixChannelsInit then hands each strip the shared
 * remote and form.
 */
package com.tellatra.remote.matrix.panel.routingmatrix;

import com.tellatra.remote.matrix.MatrixRemote;
import com.tellatra.remote.matrix.MatrixRemoteForm;

import java.awt.Color;
import java.beans.Customizer;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**************************************************************************************************
 
 ***************************************************************************************************

 MATRIX REMOTE -  MATRIX PANEL - CHANNELS

 **************************************************************************************************
 **************************************************************************************************/
public class MatrixChannels extends JPanel implements Customizer {

    private Object bean;
    /**
     * Set only by matrixChannelsInit and passed on unchanged to every strip; nothing in this panel
     * calls it directly.
     */
    private MatrixRemote remote;
    /**
     * Set alongside remote and handed to each strip in the same init loop.
     */
    private MatrixRemoteForm remoteForm;
    /**
     * Number of strips on the panel; loops and window arithmetic use it, while both switch
     * statements list exactly eight strips, so the constant and the switches must agree.
     */
    private final int NUMVISCHANS = 8;

    /**
     * Creates new form MatrixChannels
     */
    public MatrixChannels() {
        initComponents();
    }

    /**
     * Customizer hook; it only records the bean and does not push anything to the strips.
     */
    @Override
    public void setObject(Object bean) {
        this.bean = bean;
    }

    /**
     * Numbers the strips consecutively from startChan, e.g. startChan 17 gives strip 1 channel 17
     * and strip 8 channel 24.
     */
    public void setMatrixChannelsStartChan(int startChan) {
        for (int idx = 1; idx <= NUMVISCHANS; idx++) {
            MatrixChannel mc = getMatrixChannel(idx);
            if (mc != null) {            
                // Strip idx gets startChan plus its 0-based position, so strip 1 always receives
                // startChan itself.
                mc.setChannel(idx + startChan - 1);
            }            
        }
    }

    /**
     * Fields are stored before the loop so each strip receives the same remote and form this panel
     * keeps.
     */
    public void matrixChannelsInit(MatrixRemote rem, MatrixRemoteForm remF) {

        remote = rem;
        remoteForm = remF;

        for (int idx = 1; idx <= NUMVISCHANS; idx++) {
            
            MatrixChannel mc = getMatrixChannel(idx);
            
            if (mc != null) {
                
                mc.matrixChannelInit(remote, remoteForm);
            }            
        }
    }

    /**
     * Returns the channel strip currently showing the given desk channel, or null if it is not visible.
     */
    public MatrixChannel getMatrixDispChanFromDeskChan(int idx) {
        
        MatrixChannel mc = null;
        // The window start is read from the first strip on every call, so it follows any
        // renumbering without a cached value.
        int firstDispChan = matrixChannel1.getDispChan();
        int lastDispChan = firstDispChan + NUMVISCHANS - 1;
       
        // Channels outside the window leave mc null, which callers use to skip updates for hidden
        // channels.
        if (idx >= firstDispChan && idx <= lastDispChan) {
            // Converts the desk channel to a 1-based strip position, e.g. firstDispChan 9 and idx
            // 12 give 12 - 9 + 1 = 4, selecting matrixChannel4.
            idx = idx - firstDispChan + 1;
            switch (idx) {
                case 1:    mc = matrixChannel1;      break;
                case 2:    mc = matrixChannel2;      break;
                case 3:    mc = matrixChannel3;      break;
                case 4:    mc = matrixChannel4;      break;
                case 5:    mc = matrixChannel5;      break;
                case 6:    mc = matrixChannel6;      break;
                case 7:    mc = matrixChannel7;      break;
                case 8:    mc = matrixChannel8;      break;
                default:   mc = null;                break;
            }
        }
        return mc;
    }

    /**
     * Maps a 1-based strip position to its field; any index outside 1 to 8 returns null, which the
     * init and numbering loops check for.
     */
    public MatrixChannel getMatrixChannel(int idx) {
        
        MatrixChannel mc;
        
        switch (idx) {
            case 1:    mc = matrixChannel1;      break;
            case 2:    mc = matrixChannel2;      break;
            case 3:    mc = matrixChannel3;      break;
            case 4:    mc = matrixChannel4;      break;
            case 5:    mc = matrixChannel5;      break;
            case 6:    mc = matrixChannel6;      break;
            case 7:    mc = matrixChannel7;      break;
            case 8:    mc = matrixChannel8;      break;
            default:   mc = null;                break;
        }
        
        return mc;
    }

    /**
     * A new line border is built on every call, one pixel wide in light grey (240, 240, 240).
     */
    Border defaultBorder() {
        return BorderFactory.createLineBorder(new Color(240, 240, 240), 1);
    }

    /**
     * Same one-pixel width as defaultBorder, so switching between the two does not shift a strip's
     * content.
     */
    Border highlightBorder() {
        return BorderFactory.createLineBorder(Color.GREEN, 1);
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        matrixChannel1 = new com.tellatra.remote.matrix.panel.routingmatrix.MatrixChannel();
        matrixChannel2 = new com.tellatra.remote.matrix.panel.routingmatrix.MatrixChannel();
        matrixChannel3 = new com.tellatra.remote.matrix.panel.routingmatrix.MatrixChannel();
        matrixChannel4 = new com.tellatra.remote.matrix.panel.routingmatrix.MatrixChannel();
        matrixChannel5 = new com.tellatra.remote.matrix.panel.routingmatrix.MatrixChannel();
        matrixChannel6 = new com.tellatra.remote.matrix.panel.routingmatrix.MatrixChannel();
        matrixChannel7 = new com.tellatra.remote.matrix.panel.routingmatrix.MatrixChannel();
        matrixChannel8 = new com.tellatra.remote.matrix.panel.routingmatrix.MatrixChannel();

        // Absolute layout: the strips sit in one row at fixed x offsets roughly 90 pixels apart,
        // starting at 0, at their preferred sizes (-1, -1).
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // All eight strips register the same enter and exit handlers, so hover handling cannot
        // tell strips apart except through evt's source.
        matrixChannel1.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                chansMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                chansMouseExited(evt);
            }
        });
        jPanel1.add(matrixChannel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));

        matrixChannel2.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                chansMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                chansMouseExited(evt);
            }
        });
        jPanel1.add(matrixChannel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(91, 0, -1, -1));

        matrixChannel3.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                chansMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                chansMouseExited(evt);
            }
        });
        jPanel1.add(matrixChannel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(181, 0, -1, -1));

        matrixChannel4.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                chansMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                chansMouseExited(evt);
            }
        });
        jPanel1.add(matrixChannel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(271, 0, -1, -1));

        matrixChannel5.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                chansMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                chansMouseExited(evt);
            }
        });
        jPanel1.add(matrixChannel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(361, 0, -1, -1));

        matrixChannel6.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                chansMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                chansMouseExited(evt);
            }
        });
        jPanel1.add(matrixChannel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(451, 0, -1, -1));

        matrixChannel7.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                chansMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                chansMouseExited(evt);
            }
        });
        jPanel1.add(matrixChannel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(541, 0, -1, -1));

        matrixChannel8.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                chansMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                chansMouseExited(evt);
            }
        });
        jPanel1.add(matrixChannel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(631, 0, -1, -1));

        // The inner panel is placed at the origin of this panel with its preferred size.
        add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));
    }// </editor-fold>//GEN-END:initComponents

    private void chansMouseEntered(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_chansMouseEntered
    }//GEN-LAST:event_chansMouseEntered

    private void chansMouseExited(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_chansMouseExited
    }//GEN-LAST:event_chansMouseExited


    /**
     * Same inclusive window test as getMatrixDispChanFromDeskChan, e.g. a first channel of 9 makes
     * 9 to 16 visible and 17 not.
     */
    boolean channelIsVisible(int chan) {

        boolean result = false;

        // get disp chan of first chan on this panel
        int firstDispChan = getMatrixChannel(1).getDispChan();
        // get disp chan of last chan on this panel
        int lastDispChan = firstDispChan + NUMVISCHANS - 1;

        if ((chan >= firstDispChan) && (chan <= lastDispChan)) {
            result = true;
        }

        return result;
    }

    /**
     * No range check is made, so hidden channels yield positions outside 1 to 8, e.g. first 9 and
     * channel 3 give 3 - 9 + 1 = -5; callers should test channelIsVisible first.
     */
    int deskChanToDisplayChan(int channel) {
        int firstchan = getMatrixChannel(1).getDispChan();
        return channel - firstchan + 1;
    }

    /**
     * Forwards the chain name, insert slot and insert number only when the channel is on screen;
     * otherwise the update is ignored here.
     */
    void updateChainToChannel(int channel, String chainName, int chInsertSlot, int insertNumber) {
        MatrixChannel mc = getMatrixDispChanFromDeskChan(channel);
        if (mc != null) {
            mc.updateChannelInsert(chainName, chInsertSlot, insertNumber);
        }
    }

    /**
     * Clears all eight strips whatever channels they show; positions 1 to 8 always resolve to a
     * strip, so no null check is needed.
     */
    void clearChanMatrixInfo() {
        for (int idx = 1; idx <= NUMVISCHANS; idx++) {
            getMatrixChannel(idx).clearInserts();
        }
    }

    /**
     * Clears a single strip, and only when chanNum falls inside the visible window.
     */
    void clearChanInsertsDisplay(int chanNum) {
        MatrixChannel mc = getMatrixDispChanFromDeskChan(chanNum);
        if (mc != null) {
            mc.clearInserts();
        }
    }

    /**
     * Enables or disables every strip together, independent of which channels they show.
     */
    void setPanelEnabled(boolean enabled) {
        for (int idx = 1; idx <= NUMVISCHANS; idx++) {
            getMatrixChannel(idx).setChannelEnabled(enabled);
        }
    }

    /**
     * Passes the stereo-insert flag to the strip showing chanNum; a hidden channel is skipped.
     */
    void updateHasStereoInserts(int chanNum, int hasStereoInserts) {
        MatrixChannel mc = getMatrixDispChanFromDeskChan(chanNum);
        if (mc != null) {
            mc.updateHasStereoInserts(hasStereoInserts);
        }
    }

    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:variables
    private javax.swing.JPanel jPanel1;
    /**
     * The eight strip fields are filled by initComponents; matrixChannel1 also defines the start
     * of the visible window for every lookup.
     */
    private com.tellatra.remote.matrix.panel.routingmatrix.MatrixChannel matrixChannel1;
    private com.tellatra.remote.matrix.panel.routingmatrix.MatrixChannel matrixChannel2;
    private com.tellatra.remote.matrix.panel.routingmatrix.MatrixChannel matrixChannel3;
    private com.tellatra.remote.matrix.panel.routingmatrix.MatrixChannel matrixChannel4;
    private com.tellatra.remote.matrix.panel.routingmatrix.MatrixChannel matrixChannel5;
    private com.tellatra.remote.matrix.panel.routingmatrix.MatrixChannel matrixChannel6;
    private com.tellatra.remote.matrix.panel.routingmatrix.MatrixChannel matrixChannel7;
    private com.tellatra.remote.matrix.panel.routingmatrix.MatrixChannel matrixChannel8;
    // End of variables declaration//GEN-END:variables
}
