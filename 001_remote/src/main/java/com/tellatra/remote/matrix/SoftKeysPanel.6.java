package com.tellatra.remote.matrix;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class SoftKeysPanel extends JPanel {

    //the current standard IDs for DAW layers 1 to 4, 0 = none
    private int protocolDawLayer1 = 0;
    private int protocolDawLayer2 = 0;
    private int protocolDawLayer3 = 0;
    private int protocolDawLayer4 = 0;

    //flags marking a protocol change on DAW layers 1 to 4
    private boolean protocolChangeDawLayer1 = false;
    private boolean protocolChangeDawLayer2 = false;
    private boolean protocolChangeDawLayer3 = false;
    private boolean protocolChangeDawLayer4 = false;

    //define whether we're currently in the middle of doing a scribble strip update
    private boolean waitingForScrbbleStripUpdate = false;
    
    /**
     * This stays null until something assigns a dialog. Until then setCCScribbleStripString has no
     * effect.
     */
    CCScribbleStripDialog ccScribbleStripDialog = null;

    /**
     * Method for obtaining the standard identifier for the DAW protocol on a particular layer
     * @param num the layer number to retrieve the standard identifier for
     * @return the standard identifier for the DAW protocol on the indicated layer, 0 for an unknown layer
     */
    public int getProtocolForDawLayer(int num) {
        // A layer outside 1 to 4 returns 0, the same value as a layer with no protocol. Callers
        // cannot tell an invalid layer from an empty one.
        int prot = 0;//none
          switch(num)
          {
              case 1: prot =  protocolDawLayer1; break;
              case 2: prot = protocolDawLayer2; break;
              case 3: prot =  protocolDawLayer3; break;
              case 4: prot =  protocolDawLayer4; break;
          }
          return(prot);
    }

     /**
     * Method for setting the standard identifier for the DAW protocol on a particular layer
     * @param num the layer number to set
     * @param prot the identifier for the protocol to set, 0 for none
     */
    public void setProtocolForDawLayer(int num, int prot)
    {
        // A layer outside 1 to 4 is ignored without any error, and no field changes.
        switch(num)
        {
            case 1: protocolDawLayer1 = prot; break;
            case 2: protocolDawLayer2 = prot; break;
            case 3: protocolDawLayer3 = prot; break;
            case 4: protocolDawLayer4 = prot; break;
        }//end switch
    }//end setProtocolForDawLayer

    /**
     * Retrieves whether we are changing the protocol on the given layer
     * @param num the layer number to check
     * @return whether we are changing the protocol on the given layer
     */
    public boolean getProtocolChangeOnDawLayer(int num) {
        //by default return false
        boolean aReturnValue = false;
          switch(num)
          {
              case 1: aReturnValue =  protocolChangeDawLayer1; break;
              case 2: aReturnValue = protocolChangeDawLayer2; break;
              case 3: aReturnValue =  protocolChangeDawLayer3; break;
              case 4: aReturnValue =  protocolChangeDawLayer4; break;
          }
          return( aReturnValue );
    }

    /**
     * Retrieves whether we are changing the protocol on any of the layers
     * @return whether we are changing the protocol on any of the layers
     */
    public boolean getAnyProtocolChangeOnDawLayers() {
        // This is true while at least one of the four layers has its change flag set. It becomes
        // false only after all four are cleared.
        return( (protocolChangeDawLayer1 || protocolChangeDawLayer2 || protocolChangeDawLayer3 || protocolChangeDawLayer4));
    }

     /**
     * Sets a flag depending on whether we are currently changing the protocol on the  DAW layer indicated
     * @param num  the DAW layer we are checking on
     * @param val the flag value to set
     */
    private void setProtocolChangeOnDawLayer(int num, boolean val)
    {
        // This method is private. Outside code can read the change flags but cannot set them, and
        // a layer outside 1 to 4 is ignored.
        switch(num)
          {
              case 1: protocolChangeDawLayer1 = val; break;
              case 2: protocolChangeDawLayer2 = val; break;
              case 3: protocolChangeDawLayer3 = val; break;
              case 4: protocolChangeDawLayer4 = val; break;
          }
    }

    private JRadioButton getDawRadioButton( int num ) {
        // Returns null for any layer outside 1 to 4, so callers must check before use.
        JRadioButton aResult = null;
        switch(num)
          {
              case 1: aResult = dawRadioButton1; break;
              case 2: aResult = dawRadioButton2; break;
              case 3: aResult = dawRadioButton3; break;
              case 4: aResult = dawRadioButton4; break;
          }
        return(aResult);
    }
    
    private JRadioButton getTransportRadioButton( int num ) {
        JRadioButton aResult = null;
        switch(num)
        {
            case 0: aResult = transMasRadioButton1; break;
            // Unlike the other lookups, transport radio buttons are numbered from 0: numbers 0 to
            // 4 map to transMasRadioButton1 to 5. Passing a 1-based number shifts the result by
            // one button, and 5 returns null.
            case 1: aResult = transMasRadioButton2; break;
            case 2: aResult = transMasRadioButton3; break;
            case 3: aResult = transMasRadioButton4; break;
            case 4: aResult = transMasRadioButton5; break;
        }
        return(aResult);
    }
    
    
    private JRadioButton getSoftKeySetButton( int num ) {
        // Soft key sets are numbered 1 to 6. Any other number returns null.
        JRadioButton aResult = null;
        switch(num)
        {
            case 1: aResult = softKeySetButton1; break;
            case 2: aResult = softKeySetButton2; break;
            case 3: aResult = softKeySetButton3; break;
            case 4: aResult = softKeySetButton4; break;
            case 5: aResult = softKeySetButton5; break;
            case 6: aResult = softKeySetButton6; break;
        }
        return(aResult);
    }
    
    private CustomToggleButton getsoftKeyEditButton( int num ) {
        // Soft key edit buttons are numbered 1 to 16. Any other number returns null, unlike the
        // transport edit lookup, which falls back to button 10.
        CustomToggleButton aResult = null;
        switch(num)
        {
            case 1: aResult = softKeyEditButton1; break;
            case 2: aResult = softKeyEditButton2; break;
            case 3: aResult = softKeyEditButton3; break;
            case 4: aResult = softKeyEditButton4; break;
            case 5: aResult = softKeyEditButton5; break;
            case 6: aResult = softKeyEditButton6; break;
            case 7: aResult = softKeyEditButton7; break;
            case 8: aResult = softKeyEditButton8; break;
            case 9: aResult = softKeyEditButton9; break;
            case 10: aResult = softKeyEditButton10; break;
            case 11: aResult = softKeyEditButton11; break;
            case 12: aResult = softKeyEditButton12; break;
            case 13: aResult = softKeyEditButton13; break;
            case 14: aResult = softKeyEditButton14; break;
            case 15: aResult = softKeyEditButton15; break;
            case 16: aResult = softKeyEditButton16; break;
        }
        return(aResult);
    }
    
    private JLabel getSoftKeyEditLabel( int num ) {
        // Soft key edit labels are numbered 1 to 16, matching getsoftKeyEditButton. Any other
        // number returns null.
        JLabel aResult = null;
        switch(num)
        {
            case 1: aResult = softKeyEditLabel1; break;
            case 2: aResult = softKeyEditLabel2; break;
            case 3: aResult = softKeyEditLabel3; break;
            case 4: aResult = softKeyEditLabel4; break;
            case 5: aResult = softKeyEditLabel5; break;
            case 6: aResult = softKeyEditLabel6; break;
            case 7: aResult = softKeyEditLabel7; break;
            case 8: aResult = softKeyEditLabel8; break;
            case 9: aResult = softKeyEditLabel9; break;
            case 10: aResult = softKeyEditLabel10; break;
            case 11: aResult = softKeyEditLabel11; break;
            case 12: aResult = softKeyEditLabel12; break;
            case 13: aResult = softKeyEditLabel13; break;
            case 14: aResult = softKeyEditLabel14; break;
            case 15: aResult = softKeyEditLabel15; break;
            case 16: aResult = softKeyEditLabel16; break;
        }
        return(aResult);
    }
    
    // any number without its own button, 10 to 12 included, maps to button 10
    private CustomToggleButton getTransportEditButton( int num ) {
        // This lookup never falls through to null. Numbers 10, 11 and 12, and any number outside 1
        // to 24 (0, negatives, 25 and up), all return transportEditButton10. A caller cannot tell
        // a bad number from a real request for button 10.
        CustomToggleButton aResult = transportEditButton10;
        switch(num)
        {
            case 1: aResult = transportEditButton1; break;
            case 2: aResult = transportEditButton2; break;
            case 3: aResult = transportEditButton3; break;
            case 4: aResult = transportEditButton4; break;
            case 5: aResult = transportEditButton5; break;
            case 6: aResult = transportEditButton6; break;
            case 7: aResult = transportEditButton7; break;
            case 8: aResult = transportEditButton8; break;
            case 9: aResult = transportEditButton9; break;

            // There are no cases for 11 and 12 because no button fields exist for them. Adding
            // such a field also needs a case here, or it stays unreachable behind the default.
            case 13: aResult = transportEditButton13; break;
            case 14: aResult = transportEditButton14; break;
            case 15: aResult = transportEditButton15; break;
            case 16: aResult = transportEditButton16; break;
            case 17: aResult = transportEditButton17; break;
            case 18: aResult = transportEditButton18; break;
            case 19: aResult = transportEditButton19; break;
            case 20: aResult = transportEditButton20; break;
            case 21: aResult = transportEditButton21; break;
            case 22: aResult = transportEditButton22; break;
            case 23: aResult = transportEditButton23; break;
            case 24: aResult = transportEditButton24; break;
        }
        return(aResult);
    }
    
    // any number without its own label, 10 to 12 included, maps to label 10
    private JLabel getTransportEditLabel( int num ) {
        // This is the same fallback as getTransportEditButton. Numbers 10 to 12 and anything
        // outside 1 to 24 return transportEditLabel10, so the button and label lookups stay paired
        // for every input.
        JLabel aResult = transportEditLabel10;
        switch(num)
        {
            case 1: aResult = transportEditLabel1; break;
            case 2: aResult = transportEditLabel2; break;
            case 3: aResult = transportEditLabel3; break;
            case 4: aResult = transportEditLabel4; break;
            case 5: aResult = transportEditLabel5; break;
            case 6: aResult = transportEditLabel6; break;
            case 7: aResult = transportEditLabel7; break;
            case 8: aResult = transportEditLabel8; break;
            case 9: aResult = transportEditLabel9; break;

            // Keep these cases in step with getTransportEditButton. A number that maps to one
            // button must map to its matching label.
            case 13: aResult = transportEditLabel13; break;
            case 14: aResult = transportEditLabel14; break;
            case 15: aResult = transportEditLabel15; break;
            case 16: aResult = transportEditLabel16; break;
            case 17: aResult = transportEditLabel17; break;
            case 18: aResult = transportEditLabel18; break;
            case 19: aResult = transportEditLabel19; break;
            case 20: aResult = transportEditLabel20; break;
            case 21: aResult = transportEditLabel21; break;
            case 22: aResult = transportEditLabel22; break;
            case 23: aResult = transportEditLabel23; break;
            case 24: aResult = transportEditLabel24; break;

        }
        return(aResult);
    }

  
    public void setCCScribbleStripString( int controlNum , String cCScribbleStripString) {
        // When no scribble strip dialog is attached, the string is dropped and not stored for
        // later. Only a dialog present at call time receives it.
        if ( ccScribbleStripDialog != null ) {
            ccScribbleStripDialog.setCCScribbleStripString( controlNum , cCScribbleStripString );
        }
    }
    
    public boolean isWaitingForScrbbleStripUpdate()
    {
        return(waitingForScrbbleStripUpdate);
    }

    /**
     * Method for indicating whether we are waiting for a scribble strip update
     * @param aVal whether we are waiting for a scribble strip update
     */
    public void setWaitingForScrbbleStripUpdate( boolean aVal )
    {
        waitingForScrbbleStripUpdate = aVal;
    }
    
    /**
     * Each numbered field is reached through a switch in its lookup method. A new field needs a
     * matching case there.
     */
    private javax.swing.JRadioButton dawRadioButton1;
    private javax.swing.JRadioButton dawRadioButton2;
    private javax.swing.JRadioButton dawRadioButton3;
    private javax.swing.JRadioButton dawRadioButton4;
    private javax.swing.JRadioButton softKeySetButton1;
    private javax.swing.JRadioButton softKeySetButton2;
    private javax.swing.JRadioButton softKeySetButton3;
    private javax.swing.JRadioButton softKeySetButton4;
    private javax.swing.JRadioButton softKeySetButton5;
    private javax.swing.JRadioButton softKeySetButton6;
    private CustomToggleButton transportEditButton1;
    private CustomToggleButton transportEditButton2;
    private CustomToggleButton transportEditButton3;
    private CustomToggleButton transportEditButton4;
    private CustomToggleButton transportEditButton5;
    private CustomToggleButton transportEditButton6;
    private CustomToggleButton transportEditButton7;
    private CustomToggleButton transportEditButton8;
    private CustomToggleButton transportEditButton9;
    private CustomToggleButton transportEditButton10;
    /**
     * This list has no transportEditButton11 or transportEditButton12, and the transport lookups
     * rely on that gap.
     */
    private CustomToggleButton transportEditButton13;
    private CustomToggleButton transportEditButton14;
    private CustomToggleButton transportEditButton15;
    private CustomToggleButton transportEditButton16;
    private CustomToggleButton transportEditButton17;
    private CustomToggleButton transportEditButton18;
    private CustomToggleButton transportEditButton19;
    private CustomToggleButton transportEditButton20;
    private CustomToggleButton transportEditButton21;
    private CustomToggleButton transportEditButton22;
    private CustomToggleButton transportEditButton23;
    private CustomToggleButton transportEditButton24;
    private CustomToggleButton softKeyEditButton1;
    private CustomToggleButton softKeyEditButton2;
    private CustomToggleButton softKeyEditButton3;
    private CustomToggleButton softKeyEditButton4;
    private CustomToggleButton softKeyEditButton5;
    private CustomToggleButton softKeyEditButton6;
    private CustomToggleButton softKeyEditButton7;
    private CustomToggleButton softKeyEditButton8;
    private CustomToggleButton softKeyEditButton9;
    private CustomToggleButton softKeyEditButton10;
    private CustomToggleButton softKeyEditButton11;
    private CustomToggleButton softKeyEditButton12;
    private CustomToggleButton softKeyEditButton13;
    private CustomToggleButton softKeyEditButton14;
    private CustomToggleButton softKeyEditButton15;
    private CustomToggleButton softKeyEditButton16;

    private javax.swing.JLabel softKeyEditLabel1;
    private javax.swing.JLabel softKeyEditLabel10;
    private javax.swing.JLabel softKeyEditLabel11;
    private javax.swing.JLabel softKeyEditLabel12;
    private javax.swing.JLabel softKeyEditLabel13;
    private javax.swing.JLabel softKeyEditLabel14;
    private javax.swing.JLabel softKeyEditLabel15;
    private javax.swing.JLabel softKeyEditLabel16;
    private javax.swing.JLabel softKeyEditLabel2;
    private javax.swing.JLabel softKeyEditLabel3;
    private javax.swing.JLabel softKeyEditLabel4;
    private javax.swing.JLabel softKeyEditLabel5;
    private javax.swing.JLabel softKeyEditLabel6;
    private javax.swing.JLabel softKeyEditLabel7;
    private javax.swing.JLabel softKeyEditLabel8;
    private javax.swing.JLabel softKeyEditLabel9;
    private javax.swing.JLabel transportEditLabel1;
    private javax.swing.JLabel transportEditLabel10;
    private javax.swing.JLabel transportEditLabel13;
    private javax.swing.JLabel transportEditLabel14;
    private javax.swing.JLabel transportEditLabel15;
    private javax.swing.JLabel transportEditLabel16;
    private javax.swing.JLabel transportEditLabel17;
    private javax.swing.JLabel transportEditLabel18;
    private javax.swing.JLabel transportEditLabel19;
    private javax.swing.JLabel transportEditLabel2;
    private javax.swing.JLabel transportEditLabel20;
    private javax.swing.JLabel transportEditLabel21;
    private javax.swing.JLabel transportEditLabel22;
    private javax.swing.JLabel transportEditLabel23;
    private javax.swing.JLabel transportEditLabel24;
    private javax.swing.JLabel transportEditLabel3;
    private javax.swing.JLabel transportEditLabel4;
    private javax.swing.JLabel transportEditLabel5;
    private javax.swing.JLabel transportEditLabel6;
    private javax.swing.JLabel transportEditLabel7;
    private javax.swing.JLabel transportEditLabel8;
    private javax.swing.JLabel transportEditLabel9;
    private javax.swing.JRadioButton transMasRadioButton1;
    private javax.swing.JRadioButton transMasRadioButton2;
    private javax.swing.JRadioButton transMasRadioButton3;
    private javax.swing.JRadioButton transMasRadioButton4;
    private javax.swing.JRadioButton transMasRadioButton5;
}
