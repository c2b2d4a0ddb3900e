package com.tellatra.remote.nucleus;

import com.tellatra.remote.common.controls.CustomToggleButton;
import com.tellatra.remote.common.handlers.SoftKeysHandler;
import java.awt.event.ActionEvent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Keeps per-layer state for DAW layers 1 to 3 in separate fields, with a switch per accessor to
 * map the layer number to its field. Adding a layer means extending every switch below as well as
 * the aggregate check.
 */
public class SoftKeysPanel extends JPanel
{

    /**
     * Set only through the private setter, so outside code can read these flags but not change
     * them.
     */
    private boolean protocolChangeDawLayer1 = false;
    private boolean protocolChangeDawLayer2 = false;
    private boolean protocolChangeDawLayer3 = false;

    private boolean initiatedDawLayer1 = false;
    private boolean initiatedDawLayer2 = false;
    private boolean initiatedDawLayer3 = false;


    private int protocolDawLayer1 = 0;
    private int protocolDawLayer2 = 0;
    private int protocolDawLayer3 = 0;


    private void jogWheelTracksActionPerformed(ActionEvent evt)
    {
        if (jogWheelTracks.isSelected())
        {
            // The selected layer button's component name must hold a plain integer, as parseInt
            // throws NumberFormatException on anything else. The value 4 is sent as the wheel mode
            // only when the tracks option is selected; deselecting sends nothing.
            softKeysHandler.sendSetDefaultWheelMode(java.lang.Integer.parseInt(selectedDawLayer.getName()), 4);
        }
    }

    
    public int getDawLayer()
    {
        // The layer number comes from the name of the selected layer radio button, not from its
        // text. That button's name must parse as an integer, and selectedDawLayer must not be
        // null, or this call throws.
        return java.lang.Integer.parseInt(selectedDawLayer.getName());
    }
    
    /**
     * Valid layers are 1 to 3. Any other value prints a message to standard output and reads as
     * false, so an invalid layer cannot be told apart from an uninitiated one.
     */
    public boolean getInitiatedDawLayer(int layer)
    {
        switch (layer)
        {
            case 1:
                return initiatedDawLayer1;

            case 2:
                return initiatedDawLayer2;

            case 3:
                return initiatedDawLayer3;

            default:
                System.out.println("Error: getInitiatedDawLayer(" + layer + ") - parameter not valid (not between 1 & 4)");
                return false;
        }
    }
    
    /**
     * Layers outside 1 to 3 are ignored without any message, unlike the getter.
     */
    public void setInitiatedDawLayer(int layer, boolean b)
    {
        switch (layer)
        {
            case 1:
                initiatedDawLayer1 = b;
                break;

            case 2:
                initiatedDawLayer2 = b;
                break;

            case 3:
                initiatedDawLayer3 = b;
                break;

            default:
                break;
        }
    }

    
    /**
     * Unknown layers read as 0, the same value each layer holds before a protocol is set, so
     * callers cannot tell the two cases apart.
     */
    public int getProtocolForDawLayer(int layer)
    {
        switch (layer)
        {
            case 1:
                return protocolDawLayer1;

            case 2:
                return protocolDawLayer2;

            case 3:
                return protocolDawLayer3;

            default:
                return 0;
        }
    }

    
    /**
     * Layers outside 1 to 3 are ignored without any message, so a bad layer number drops the
     * protocol value.
     */
    public void setProtocolForDawLayer(int layer, int prot)
    {
        switch (layer)
        {
            case 1:
                protocolDawLayer1 = prot;
                break;

            case 2:
                protocolDawLayer2 = prot;
                break;

            case 3:
                protocolDawLayer3 = prot;
                break;

            default:
                break;
        }
    }
    
    
    /**
     * Valid layers are 1 to 3. Others print a message and read as false, the same as "no change
     * pending".
     */
    public boolean getProtocolChangeOnDawLayer(int layer)
    {
        switch (layer)
        {
            case 1:
                return protocolChangeDawLayer1;

            case 2:
                return protocolChangeDawLayer2;

            case 3:
                return protocolChangeDawLayer3;

            default:
                System.out.println("Error: getProtocolChangeOnDawLayer(" + layer + ") - parameter not valid (not between 1 & 4)");
                return false;
        }
    }
    
    
    /**
     * True if at least one of the three layers has a pending protocol change. It reads the fields
     * directly, so it never prints the invalid layer message.
     */
    public boolean getAnyProtocolChangeOnDawLayers()
    {
        return protocolChangeDawLayer1 || protocolChangeDawLayer2 || protocolChangeDawLayer3;
    }

    
    /**
     * Private, so only this panel can raise or clear a layer's change flag. Layers outside 1 to 3
     * are ignored.
     */
    private void setProtocolChangeOnDawLayer(int layer, boolean b)
    {
        switch (layer)
        {
            case 1:
                protocolChangeDawLayer1 = b;
                break;

            case 2:
                protocolChangeDawLayer2 = b;
                break;

            case 3:
                protocolChangeDawLayer3 = b;
                break;

            default:
                break;
        }
    }


    /**
     * Layers are numbered from 1 here, matching the layer accessors above. Any other number
     * returns null.
     */
    private JRadioButton getDawRadioButton(int num)
    {
        switch (num)
        {
            case 1:
                return dawRadioButton1;
            case 2:
                return dawRadioButton2;
            case 3:
                return dawRadioButton3;
            default:
                return null;
        }
    }

    /**
     * Numbered from 0, unlike the layer and soft key set lookups, so index 0 is the first
     * transport button and 4 already returns null.
     */
    private JRadioButton getTransportRadioButton(int num)
    {
        switch (num)
        {
            case 0:
                return transMasRadioButton1;
            case 1:
                return transMasRadioButton2;
            case 2:
                return transMasRadioButton3;
            case 3:
                return transMasRadioButton4;
            default:
                return null;
        }
    }

    /**
     * Sets are numbered 1 to 4. Any other number returns null.
     */
    private JRadioButton getSoftKeySetButton(int num)
    {
        switch (num)
        {
            case 1:
                return softKeySetButton1;
            case 2:
                return softKeySetButton2;
            case 3:
                return softKeySetButton3;
            case 4:
                return softKeySetButton4;
            default:
                return null;
        }
    }

    private CustomToggleButton getsoftKeyEditButton(int num)
    {
        // the second soft key set uses buttons 17 to 32
        if (selectedSoftKeySetButton == softKeySetButton2) num = num + 16;
        
        switch (num)
        {
            case 1:
                return softKeyEditButton1;
            case 2:
                return softKeyEditButton2;
            case 3:
                return softKeyEditButton3;
            case 4:
                return softKeyEditButton4;
            case 5:
                return softKeyEditButton5;
            case 6:
                return softKeyEditButton6;
            case 7:
                return softKeyEditButton7;
            case 8:
                return softKeyEditButton8;
            case 9:
                return softKeyEditButton9;
            case 10:
                return softKeyEditButton10;
            case 11:
                return softKeyEditButton11;
            case 12:
                return softKeyEditButton12;
            case 13:
                return softKeyEditButton13;
            case 14:
                return softKeyEditButton14;
            case 15:
                return softKeyEditButton15;
            case 16:
                return softKeyEditButton16;
            case 17:
                return softKeyEditButton17;
            case 18:
                return softKeyEditButton18;
            case 19:
                return softKeyEditButton19;
            case 20:
                return softKeyEditButton20;
            case 21:
                return softKeyEditButton21;
            case 22:
                return softKeyEditButton22;
            case 23:
                return softKeyEditButton23;
            case 24:
                return softKeyEditButton24;
            case 25:
                return softKeyEditButton25;
            case 26:
                return softKeyEditButton26;
            case 27:
                return softKeyEditButton27;
            case 28:
                return softKeyEditButton28;
            case 29:
                return softKeyEditButton29;
            case 30:
                return softKeyEditButton30;
            case 31:
                return softKeyEditButton31;
            case 32:
                return softKeyEditButton32;
            default:
                return null;
        }
    }

    private JLabel getSoftKeyEditLabel(int num)
    {
        // Same shift as the edit button lookup, so a button and its label for one index always
        // come from the same set. With set two selected, index 16 maps to label 32, and index 17
        // maps past the range and yields null.
        if (selectedSoftKeySetButton == softKeySetButton2) num = num + 16;

        switch (num)
        {
            case 1:
                return softKeyEditLabel1;
            case 2:
                return softKeyEditLabel2;
            case 3:
                return softKeyEditLabel3;
            case 4:
                return softKeyEditLabel4;
            case 5:
                return softKeyEditLabel5;
            case 6:
                return softKeyEditLabel6;
            case 7:
                return softKeyEditLabel7;
            case 8:
                return softKeyEditLabel8;
            case 9:
                return softKeyEditLabel9;
            case 10:
                return softKeyEditLabel10;
            case 11:
                return softKeyEditLabel11;
            case 12:
                return softKeyEditLabel12;
            case 13:
                return softKeyEditLabel13;
            case 14:
                return softKeyEditLabel14;
            case 15:
                return softKeyEditLabel15;
            case 16:
                return softKeyEditLabel16;
            case 17:
                return softKeyEditLabel17;
            case 18:
                return softKeyEditLabel18;
            case 19:
                return softKeyEditLabel19;
            case 20:
                return softKeyEditLabel20;
            case 21:
                return softKeyEditLabel21;
            case 22:
                return softKeyEditLabel22;
            case 23:
                return softKeyEditLabel23;
            case 24:
                return softKeyEditLabel24;
            case 25:
                return softKeyEditLabel25;
            case 26:
                return softKeyEditLabel26;
            case 27:
                return softKeyEditLabel27;
            case 28:
                return softKeyEditLabel28;
            case 29:
                return softKeyEditLabel29;
            case 30:
                return softKeyEditLabel30;
            case 31:
                return softKeyEditLabel31;
            case 32:
                return softKeyEditLabel32;
            default:
                return null;
        }
    }


    private CustomToggleButton getTransportEditButton(int num)
    {
        switch (num)
        {
            case 1:
                return transportEditButton01;
            case 2:
                return transportEditButton02;
            case 3:
                return transportEditButton03;
            case 4:
                return transportEditButton04;
            case 5:
                return transportEditButton05;
            case 6:
                return transportEditButton06;
            case 7:
                return transportEditButton07;
            case 8:
                return transportEditButton08;
            case 9:
                return transportEditButton09;
            case 10:
                return transportEditButton10;
            case 11:
                return transportEditButton11;
            case 12:
                return transportEditButton12;
            case 13:
                return transportEditButton13;
            case 14:
                return transportEditButton14;
            case 15:
                return transportEditButton15;
            case 16:
                return transportEditButton16;
            case 17:
                return transportEditButton17;
            case 18:
                return transportEditButton18;
            case 19:
                return transportEditButton19;
            case 20:
                return transportEditButton20;
            case 21:
                return transportEditButton21;
            case 22:
                return transportEditButton22;
            case 23:
                return transportEditButton23;
            case 30:
                return transportEditButton30;
            default:
                // Every number not listed, including 0, negatives and 24 to 29, falls through to
                // button 24 rather than null. Callers therefore never get null here, but a bad
                // index silently targets button 24. Index 30 is handled on its own.
                return transportEditButton24;
        }
    }

    private JLabel getTransportEditLabel(int num)
    {
        switch (num)
        {
            case 1:
                return transportEditLabel01;
            case 2:
                return transportEditLabel02;
            case 3:
                return transportEditLabel03;
            case 4:
                return transportEditLabel04;
            case 5:
                return transportEditLabel05;
            case 6:
                return transportEditLabel06;
            case 7:
                return transportEditLabel07;
            case 8:
                return transportEditLabel08;
            case 9:
                return transportEditLabel09;
            case 10:
                return transportEditLabel10;
            case 11:
                return transportEditLabel11;
            case 12:
                return transportEditLabel12;
            case 13:
                return transportEditLabel13;
            case 14:
                return transportEditLabel14;
            case 15:
                return transportEditLabel15;
            case 16:
                return transportEditLabel16;
            case 17:
                return transportEditLabel17;
            case 18:
                return transportEditLabel18;
            case 19:
                return transportEditLabel19;
            case 20:
                return transportEditLabel20;
            case 21:
                return transportEditLabel21;
            case 22:
                return transportEditLabel22;
            case 23:
                return transportEditLabel23;
            case 30:
                return transportEditLabel30;
            default:
                // Mirrors the transport button lookup: unlisted numbers, including 24 to 29, all
                // resolve to label 24, and 30 has its own label. Keep both switches in step so a
                // button and its label stay paired.
                return transportEditLabel24;
        }
    }

    /**
     * Does nothing until the scribble strip dialog exists, so strings sent before it is created
     * are dropped, not queued.
     */
    public void setCCScribbleStripString(int index, String s)
    {
        if (ccScribbleStripDialog != null)
            ccScribbleStripDialog.setCCScribbleStripString(index, s);
    }

    /**
     * Package-private so other classes in this package can reach the handler. This panel sends
     * wheel mode changes through it.
     */
    SoftKeysHandler softKeysHandler;
    /**
     * Compared by reference in the edit button and label lookups to decide whether to apply the
     * second set's offset.
     */
    private JRadioButton selectedSoftKeySetButton;

    /**
     * Its component name holds the layer number that getDawLayer and the jog wheel handler parse.
     */
    private JRadioButton selectedDawLayer;

    private JRadioButton dawRadioButton1;
    private JRadioButton dawRadioButton2;
    private JRadioButton dawRadioButton3;
    private JRadioButton jogWheelTracks;

    private CustomToggleButton softKeyEditButton1;
    private CustomToggleButton softKeyEditButton10;
    private CustomToggleButton softKeyEditButton11;
    private CustomToggleButton softKeyEditButton12;
    private CustomToggleButton softKeyEditButton13;
    private CustomToggleButton softKeyEditButton14;
    private CustomToggleButton softKeyEditButton15;
    private CustomToggleButton softKeyEditButton16;
    private CustomToggleButton softKeyEditButton17;
    private CustomToggleButton softKeyEditButton18;
    private CustomToggleButton softKeyEditButton19;
    private CustomToggleButton softKeyEditButton2;
    private CustomToggleButton softKeyEditButton20;
    private CustomToggleButton softKeyEditButton21;
    private CustomToggleButton softKeyEditButton22;
    private CustomToggleButton softKeyEditButton23;
    private CustomToggleButton softKeyEditButton24;
    private CustomToggleButton softKeyEditButton25;
    private CustomToggleButton softKeyEditButton26;
    private CustomToggleButton softKeyEditButton27;
    private CustomToggleButton softKeyEditButton28;
    private CustomToggleButton softKeyEditButton29;
    private CustomToggleButton softKeyEditButton3;
    private CustomToggleButton softKeyEditButton30;
    private CustomToggleButton softKeyEditButton31;
    private CustomToggleButton softKeyEditButton32;
    private CustomToggleButton softKeyEditButton4;
    private CustomToggleButton softKeyEditButton5;
    private CustomToggleButton softKeyEditButton6;
    private CustomToggleButton softKeyEditButton7;
    private CustomToggleButton softKeyEditButton8;
    private CustomToggleButton softKeyEditButton9;

    private JLabel softKeyEditLabel1;
    private JLabel softKeyEditLabel10;
    private JLabel softKeyEditLabel11;
    private JLabel softKeyEditLabel12;
    private JLabel softKeyEditLabel13;
    private JLabel softKeyEditLabel14;
    private JLabel softKeyEditLabel15;
    private JLabel softKeyEditLabel16;
    private JLabel softKeyEditLabel17;
    private JLabel softKeyEditLabel18;
    private JLabel softKeyEditLabel19;
    private JLabel softKeyEditLabel2;
    private JLabel softKeyEditLabel20;
    private JLabel softKeyEditLabel21;
    private JLabel softKeyEditLabel22;
    private JLabel softKeyEditLabel23;
    private JLabel softKeyEditLabel24;
    private JLabel softKeyEditLabel25;
    private JLabel softKeyEditLabel26;
    private JLabel softKeyEditLabel27;
    private JLabel softKeyEditLabel28;
    private JLabel softKeyEditLabel29;
    private JLabel softKeyEditLabel3;
    private JLabel softKeyEditLabel30;
    private JLabel softKeyEditLabel31;
    private JLabel softKeyEditLabel32;
    private JLabel softKeyEditLabel4;
    private JLabel softKeyEditLabel5;
    private JLabel softKeyEditLabel6;
    private JLabel softKeyEditLabel7;
    private JLabel softKeyEditLabel8;
    private JLabel softKeyEditLabel9;

    private JRadioButton softKeySetButton1;
    private JRadioButton softKeySetButton2;
    private JRadioButton softKeySetButton3;
    private JRadioButton softKeySetButton4;

    private JRadioButton transMasRadioButton1;
    private JRadioButton transMasRadioButton2;
    private JRadioButton transMasRadioButton3;
    private JRadioButton transMasRadioButton4;

    private CustomToggleButton transportEditButton01;
    private CustomToggleButton transportEditButton02;
    private CustomToggleButton transportEditButton03;
    private CustomToggleButton transportEditButton04;
    private CustomToggleButton transportEditButton05;
    private CustomToggleButton transportEditButton06;
    private CustomToggleButton transportEditButton07;
    private CustomToggleButton transportEditButton08;
    private CustomToggleButton transportEditButton09;
    private CustomToggleButton transportEditButton10;
    private CustomToggleButton transportEditButton11;
    private CustomToggleButton transportEditButton12;
    private CustomToggleButton transportEditButton13;
    private CustomToggleButton transportEditButton14;

    private JLabel transportEditLabel01;

}
