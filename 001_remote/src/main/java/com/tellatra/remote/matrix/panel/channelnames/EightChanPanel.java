/*
 * Holds one row of eight channel-name slots and picks a slot by taking the channel number modulo
 * eight, so ChanNamesPanel can pass its zero-based numbers unchanged. Setup, naming and enabling
 * calls are forwarded to the ChanNamesChan in that slot, and panelEnable switches all eight at
 * once.
 */
package com.tellatra.remote.matrix.panel.channelnames;

import com.tellatra.remote.common.handlers.ChanSettingsHandler;
import com.tellatra.remote.matrix.MatrixRemote;
import com.tellatra.remote.matrix.MatrixRemoteForm;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class EightChanPanel extends JPanel
{
    /**
     * Slots per row; the modulo in each lookup depends on it matching the eight cases in
     * getChanScribbleStrip.
     */
    private final int NUM_CHANS_ON_SCRIBBLE_STRIP = 8;


    /**
     * Creates new form EightChanPanel
     */
    public EightChanPanel()
    {
        initComponents();
    }

    public void setupChans(MatrixRemote rm, MatrixRemoteForm mrf,
                            ChanSettingsHandler csh,  int chanVal)
    {
        // Only the slot index is reduced. The full zero-based number is passed on, so channel 19
        // goes to slot 3 with 19 as its value.
        getChanScribbleStrip(chanVal % NUM_CHANS_ON_SCRIBBLE_STRIP).setupChan(rm, mrf,
                csh, chanVal);
    }

    public void setChanName(int zeroBasedChanNum, String name)
    {
        // For non-negative numbers the remainder always falls in 0 to 7, so a slot is found.
        getChanScribbleStrip(zeroBasedChanNum%NUM_CHANS_ON_SCRIBBLE_STRIP).setChanName(name);
    }

    public String getChanName(int zeroBasedChanNum)
    {
        return getChanScribbleStrip(zeroBasedChanNum%NUM_CHANS_ON_SCRIBBLE_STRIP).getChanName();
    }
    
    /**
     * Ignores which channels the row actually carries, so a row is always switched as a whole.
     */
    public void panelEnable(boolean state)
    {
        // Turn On / Off every channel on this strip

        for (int chan = 0; chan < NUM_CHANS_ON_SCRIBBLE_STRIP; chan++)        
            getChanScribbleStrip(chan).setChanEnabled(state);
        
    }
    
    /**
     * Returns null for any index outside 0 to 7; the callers' modulo avoids that for non-negative
     * numbers.
     */
    private ChanNamesChan getChanScribbleStrip(int pZeroBasedChannelNumber)
    {
        ChanNamesChan result = null;

        switch(pZeroBasedChannelNumber)
        {
            case 0:
                result = chanNamesChan1;
                break;
            case 1:
                result = chanNamesChan2;
                break;
            case 2:
                result = chanNamesChan3;
                break;
            case 3:
                result = chanNamesChan4;
                break;
            case 4:
                result = chanNamesChan5;
                break;
            case 5:
                result = chanNamesChan6;
                break;
            case 6:
                result = chanNamesChan7;
                break;
            case 7:
                result = chanNamesChan8;
                break;
        }

        return result;
    }
    
    
     /**
      * Slots are placed 106 pixels apart starting at x 35, and the background image is added last
      * so it is painted behind them.
      */
     private void initComponents()
    {
        chanNamesChan1 = new ChanNamesChan();
        chanNamesChan2 = new ChanNamesChan();
        chanNamesChan3 = new ChanNamesChan();
        chanNamesChan4 = new ChanNamesChan();
        chanNamesChan5 = new ChanNamesChan();
        chanNamesChan6 = new ChanNamesChan();
        chanNamesChan7 = new ChanNamesChan();
        chanNamesChan8 = new ChanNamesChan();
        chanStripBG = new JLabel();

        setOpaque(false);
        setLayout(new AbsoluteLayout());

        add(chanNamesChan1, new AbsoluteConstraints(35, 25, -1, -1));
        add(chanNamesChan2, new AbsoluteConstraints(141, 25, -1, -1));
        add(chanNamesChan3, new AbsoluteConstraints(247, 25, -1, -1));
        add(chanNamesChan4, new AbsoluteConstraints(353, 25, -1, -1));
        add(chanNamesChan5, new AbsoluteConstraints(459, 25, -1, -1));
        add(chanNamesChan6, new AbsoluteConstraints(565, 25, -1, -1));
        add(chanNamesChan7, new AbsoluteConstraints(671, 25, -1, -1));
        add(chanNamesChan8, new AbsoluteConstraints(777, 25, -1, -1));

        chanStripBG.setIcon(new ImageIcon(getClass().getResource("/channel_bg.png")));
        add(chanStripBG, new AbsoluteConstraints(0, 0, -1, -1));
    }

    // Variables declaration                   
    private ChanNamesChan chanNamesChan1;
    private ChanNamesChan chanNamesChan2;
    private ChanNamesChan chanNamesChan3;
    private ChanNamesChan chanNamesChan4;
    private ChanNamesChan chanNamesChan5;
    private ChanNamesChan chanNamesChan6;
    private ChanNamesChan chanNamesChan7;
    private ChanNamesChan chanNamesChan8;
    private JLabel chanStripBG;
    // End of variables declaration
}
