/*
 * Shows and edits the names of up to 32 channels laid out as four rows of eight, plus controls for
 * the lower scribble strip and for channel-name presets. A channel number is turned into a row by
 * dividing by eight and handed to EightChanPanel, which picks the slot inside the row. Clears,
 * resets and radio-button changes go out through the ChanSettingsHandler. setChanName, the update
 * methods and setChanNamesPresetList only change what is shown and send nothing back.
 * setChanSettingsHandler must run before enablePanel, because it fixes the channel count and
 * supplies the handler that enablePanel uses.
 */
package com.tellatra.remote.matrix.panel.channelnames;

import com.tellatra.remote.common.data.ListItem;
import com.tellatra.remote.common.dialogs.ConfirmDialog;
import com.tellatra.remote.common.handlers.ChanSettingsHandler;
import com.tellatra.remote.matrix.MatrixRemote;
import com.tellatra.remote.matrix.MatrixRemoteForm;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class ChanNamesPanel extends javax.swing.JPanel  
{
    /**
     * Channel count, set in setChanSettingsHandler to the remote's channels plus
     * NUM_EXTRA_MIXDOWN_INPUTS; it stays 0 until then, so the enable, clear and reset loops do
     * nothing before that call.
     */
    private int maxChans;
    
    /**
     * Added to the remote's channel count; with 16 device channels the total is 32, which is
     * exactly the four strips of eight that getStripPanel can return.
     */
    public final int NUM_EXTRA_MIXDOWN_INPUTS = 16;    
    
    private MatrixRemote remote = null;
    private MatrixRemoteForm remoteForm = null;
    private ChanSettingsHandler chanSettingsHandler = null;
    /**
     * Last state given to enablePanel; update17To32Scribbles reads it so that a disabled panel
     * keeps every strip off.
     */
    private boolean panelEnabled;
    
    
	 /**
	  * Preset list last received through setChanNamesPresetList; it is null until then, and while
	  * it is null the preset dialog is not opened.
	  */
	 private Vector<ListItem> myChanNamePresetList = null;
    /**
     * Dialog last opened by launchChanNamesPresetDialog; null until the first opening, after which
     * each new list is pushed into it.
     */
    private ChanNamePresetLoadSaveDialog chanNamesLoadSave = null;
    /**
     * Whether the preset dialog is for SAVING or LOADING; set by the save and load click handlers
     * just before the dialog opens, and passed along with every list.
     */
    private int chanNamesMode = DORMANT;
	 
	 public static final int DORMANT = 0;
    public static final int SAVING = 1;
    public static final int LOADING = 2;

    /**
     * Icon pairs swapped by the mouse enter and exit handlers; the ...-2 image is the same one
     * initComponents puts on the label at start.
     */
    private ImageIcon loadPresetOn = new ImageIcon(getClass().getResource("/MatrixV2Images/Load Preset Button/Load-Preset-Button-2.png"));
    private ImageIcon loadPresetOnHover = new ImageIcon(getClass().getResource("/MatrixV2Images/Load Preset Button/Load-Preset-Button-1.png"));

    private ImageIcon savePresetOn = new ImageIcon(getClass().getResource("/MatrixV2Images/Save Preset Button/Save-Preset-Button-2.png"));
    private ImageIcon savePresetOnHover = new ImageIcon(getClass().getResource("/MatrixV2Images/Save Preset Button/Save-Preset-Button-1.png"));
	 
    /**
     * Creates new form ChanNamesPanel
     */
    public ChanNamesPanel(MatrixRemote pRemote, MatrixRemoteForm pRemoteForm) 
    {
		  // Components are built before the remote and form are stored; no channel slot is wired
		  // up until setChanSettingsHandler runs.
		  initComponents();
	 
        remote = pRemote;
        remoteForm = pRemoteForm;
    }
    
    public void setChanSettingsHandler(ChanSettingsHandler pChanSettingsHandler)
    {
        chanSettingsHandler = pChanSettingsHandler;        
        // Example: a remote reporting 16 channels gives maxChans 32, so the loop below sets up
        // zero-based channels 0 to 31 across all four strips.
        maxChans = remote.getNumChans() + NUM_EXTRA_MIXDOWN_INPUTS;
                
        // Setup all Chans
        for (int zeroBasedChan = 0; zeroBasedChan < (maxChans); ++zeroBasedChan)
        {
            // Each channel reaches its strip through getStripPanel and then its slot inside the
            // strip; the zero-based number itself is passed down unchanged.
            getStripPanel(zeroBasedChan).setupChans(remote, remoteForm, pChanSettingsHandler, zeroBasedChan);
        }
    }
    
 
    @Override
    public void paintComponent(Graphics g) 
    {
        Graphics2D g2 = (Graphics2D) g;
        
        
        // Set before super.paintComponent so that the panel's own painting is antialiased.
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

        super.paintComponent(g);
    }

    
    /**
     * Picks the row for a zero-based channel by integer division by eight: channel 19 gives 19 / 8
     * = 2, the third strip. Channels 32 and above match no case and give null.
     */
    private EightChanPanel getStripPanel(int pZeroBasedChannelNumber)
    {
        EightChanPanel result = null;
        
        int zeroBasedStripNum = pZeroBasedChannelNumber / 8;
        
        switch(zeroBasedStripNum)
        {
            case 0:
                result = eightChanPanel1;
                break;
            case 1:
                result = eightChanPanel2;
                break;
            case 2:
                result = eightChanPanel3;
                break;
            case 3:
                result = eightChanPanel4;
                break;
        }

        return result;
    }
    
    public void setChanName(int pOneBasedChanNum, String pName)
    {
        // The one-based number is turned into a zero-based one for both the strip lookup and the
        // slot inside it; channel 9 becomes 8, which is strip 2, slot 0.
        getStripPanel(pOneBasedChanNum - 1).setChanName(pOneBasedChanNum - 1, pName);
    }
    
    public String getChanName(int pOneBasedChanNum)
    {
        // Same one-based to zero-based mapping as setChanName.
        return getStripPanel(pOneBasedChanNum - 1).getChanName(pOneBasedChanNum - 1);
    }
    
    
    /**
     * Nonzero means selected. Unlike the radio button's own action handler, this sends nothing to
     * the device; it only shows the value and refreshes which strips are enabled.
     */
    public void update1732RadButton(int on)
    {
        lowerScrib17to32RadButt.setSelected(on != 0);
        update17To32Scribbles();
    }
    
    /**
     * Same as update1732RadButton, but for the flip button: nonzero selects it, and nothing is
     * sent.
     */
    public void updateFlipScribRadButton(int on)
    {
        lowerScribFlipStripRadButt.setSelected(on != 0);
        update17To32Scribbles();
    }
    
    /**
     * Both buttons are cleared first. As a result, mode 1 selects only DISPLAY 17-32, mode 2
     * selects only FLIP SCRIBBLE STRIP, and any other value leaves both unselected.
     */
    public void updateLowerScribMode(int mode)
    {
        lowerScrib17to32RadButt.setSelected(false);
        lowerScribFlipStripRadButt.setSelected(false);
        
        if (mode == 1)
        {
            lowerScrib17to32RadButt.setSelected(true);
        }
        if (mode == 2)
        {
            lowerScribFlipStripRadButt.setSelected(true);
        }        
        update17To32Scribbles();
    }
    
    /**
     * Decides which strips can be used; zero-based channels 16 and 24 stand for the third and
     * fourth strips. With the panel enabled, the first two strips are left as they are. Strips
     * three and four and the flip button are switched off, then back on only if DISPLAY 17-32 is
     * selected. With the panel disabled, all four strips are switched off.
     */
    void update17To32Scribbles() {
        
        if (panelEnabled) {
            // Reset everything
            getStripPanel(16).panelEnable(false);
            getStripPanel(24).panelEnable(false);
            // The flip button can only be used while DISPLAY 17-32 is selected, so it is turned
            // off here together with the lower strips.
            lowerScribFlipStripRadButt.setEnabled(false);
            // If Lower Scribble Strip is in use then...
            if (lowerScrib17to32RadButt.isSelected()) {
                // Enable Flip Scribble Strip click
                lowerScribFlipStripRadButt.setEnabled(true);
                // Enable channels 17-32
                getStripPanel(16).panelEnable(true);  
                getStripPanel(24).panelEnable(true);              
            }

        } else {
            // If Panel is not enabled then just turn off everything
            getStripPanel(0).panelEnable(false);
            getStripPanel(8).panelEnable(false);
            getStripPanel(16).panelEnable(false);
            getStripPanel(24).panelEnable(false);
        }
    }
    
    
    /**
     * Enables or disables the buttons and every strip. When enabling, it then asks the device,
     * through the handler, for the channel names, the 17-32 and flip states and the preset list.
     */
    public void enablePanel(boolean state)
    {
        panelEnabled=state;
        resetAllChannelNamesButton.setEnabled(state);
        clearAllChannelNamesButton.setEnabled(state);
		  saveChanNames.setEnabled(state);
		  loadChanNames.setEnabled(state);
        lowerScrib17to32RadButt.setEnabled(state);
        lowerScribFlipStripRadButt.setEnabled(state);
        
        for (int i = 0; i < maxChans; ++i)
        {
            // panelEnable acts on a whole strip, so each strip gets the same call once for every
            // channel it holds; strips past maxChans are left as they were.
            getStripPanel(i).panelEnable(state);
        }
        
        if (state)
        {
            // Needs setChanSettingsHandler to have run first, because chanSettingsHandler is null
            // before that.
            chanSettingsHandler.sendGetChanNamesAndImagesPacket(0,0);
            chanSettingsHandler.sendGetDisplay1732();
            chanSettingsHandler.sendGetFlipScribStrip();
				chanSettingsHandler.sendGetChanNamesPresetList();
        }
             
        // Must come after the loop above, which has just enabled strips three and four; this call
        // switches them back off unless DISPLAY 17-32 is selected.
        update17To32Scribbles();
    }
    
    
    /**
     * Builds a fixed absolute layout. Swing paints children added later beneath those added
     * earlier, so each background label is added last to sit behind everything. The two radio
     * buttons, added to this panel before chanNamesPanel, stay on top of it.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        // <editor-fold defaultstate="collapsed" desc=" Generated Code ">
        lowerScrib17to32RadButt = new JRadioButton();
        lowerScribFlipStripRadButt = new JRadioButton();
        chanNamesPanel = new JPanel();
        channelNamesTitle = new JLabel(){
            @Override
            public void paintComponent(Graphics g) {
            
                Graphics2D g2 = (Graphics2D) g;

                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

                super.paintComponent(g);
            }
        };;
        saveChanNames = new JLabel();
        loadChanNames = new JLabel();
        eightChanPanel1 = new EightChanPanel();
        eightChanPanel2 = new EightChanPanel();
        eightChanPanel3 = new EightChanPanel();
        eightChanPanel4 = new EightChanPanel();
        clearAllChannelNamesButton = new JButton();
        resetAllChannelNamesButton = new JButton();
        chanNamesBGLabel = new JLabel();

        setBackground(new Color(220, 220, 220));
        setOpaque(false);
        setLayout(new AbsoluteLayout());

        lowerScrib17to32RadButt.setText("DISPLAY 17-32");
        lowerScrib17to32RadButt.setOpaque(false);
        // The two radio buttons are not put in a ButtonGroup, so each one toggles on its own.
        lowerScrib17to32RadButt.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                lowerScrib17to32RadButtActionPerformed(evt);
            }
        });

        add(lowerScrib17to32RadButt, new AbsoluteConstraints(50, 213, -1, -1));

        lowerScribFlipStripRadButt.setText("FLIP SCRIBBLE STRIP");
        lowerScribFlipStripRadButt.setOpaque(false);
        lowerScribFlipStripRadButt.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                lowerScribFlipStripRadButtActionPerformed(evt);
            }
        });

        add(lowerScribFlipStripRadButt, new AbsoluteConstraints(190, 213, -1, -1));

        chanNamesPanel.setBackground(new Color(220, 220, 220));
        chanNamesPanel.setOpaque(false);
        chanNamesPanel.setLayout(new AbsoluteLayout());

        channelNamesTitle.setBackground(new Color(0, 0, 0));
        channelNamesTitle.setFont(new Font("Tahoma", 1, 14));
        channelNamesTitle.setForeground(new Color(255, 255, 255));
        channelNamesTitle.setHorizontalAlignment(SwingConstants.CENTER);
        channelNamesTitle.setText("Channel Names");
        // The title spans the full 920-pixel width, so centred text sits in the middle of the
        // panel.
        chanNamesPanel.add(channelNamesTitle, new AbsoluteConstraints(0, 9, 920, 20));
        
        saveChanNames.setHorizontalAlignment(SwingConstants.CENTER);
        saveChanNames.setIcon(new ImageIcon(getClass().getResource("/MatrixV2Images/Save Preset Button/Save-Preset-Button-2.png")));
        saveChanNames.setVerticalAlignment(SwingConstants.TOP);
		  // A JLabel used as a button: it has no action event, so clicks and hovering are handled
		  // by a mouse listener. Each handler checks isEnabled, so a disabled label neither opens
		  // the dialog nor changes its icon.
		  saveChanNames.addMouseListener(new MouseAdapter()
        {
            @Override
            public void mouseClicked(MouseEvent evt)
            {
                saveChanNamesMouseClicked(evt);
            }
            @Override
            public void mouseEntered(MouseEvent evt)
            {
                saveChanNamesMouseEntered(evt);
            }
            @Override
            public void mouseExited(MouseEvent evt)
            {
                saveChanNamesMouseExited(evt);
            }
        });
		  chanNamesPanel.add(saveChanNames, new AbsoluteConstraints(823, 2, 98, 33));
		  
        
        loadChanNames.setHorizontalAlignment(SwingConstants.CENTER);
        loadChanNames.setIcon(new ImageIcon(getClass().getResource("/MatrixV2Images/Load Preset Button/Load-Preset-Button-2.png")));
        loadChanNames.setVerticalAlignment(SwingConstants.TOP);
		  loadChanNames.addMouseListener(new MouseAdapter()
        {
            @Override
            public void mouseClicked(MouseEvent evt)
            {
                loadChanNamesMouseClicked(evt);
            }
            @Override
            public void mouseEntered(MouseEvent evt)
            {
                loadChanNamesMouseEntered(evt);
            }
            @Override
            public void mouseExited(MouseEvent evt)
            {
                loadChanNamesMouseExited(evt);
            }
        });
		  chanNamesPanel.add(loadChanNames, new AbsoluteConstraints(723, 2, 98, 33));
		  

        // Rows are added top to bottom in the order getStripPanel expects: eightChanPanel1 holds
        // channels 1 to 8 and eightChanPanel4 holds channels 25 to 32.
        chanNamesPanel.add(eightChanPanel1, new AbsoluteConstraints(10, 40, -1, -1));
        chanNamesPanel.add(eightChanPanel2, new AbsoluteConstraints(10, 120, -1, -1));
        chanNamesPanel.add(eightChanPanel3, new AbsoluteConstraints(10, 220, -1, -1));
        chanNamesPanel.add(eightChanPanel4, new AbsoluteConstraints(10, 300, -1, -1));

        clearAllChannelNamesButton.setText("Clear Names");
        clearAllChannelNamesButton.setPreferredSize(new Dimension(137, 23));
        clearAllChannelNamesButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                clearAllChannelNamesButtonActionPerformed(evt);
            }
        });

        chanNamesPanel.add(clearAllChannelNamesButton, new AbsoluteConstraints(250, 410, 110, 25));

        resetAllChannelNamesButton.setText("Reset Names");
        resetAllChannelNamesButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                resetAllChannelNamesButtonActionPerformed(evt);
            }
        });

        chanNamesPanel.add(resetAllChannelNamesButton, new AbsoluteConstraints(570, 410, 110, 25));

        // Added after every other child of chanNamesPanel, so it is painted behind them.
        chanNamesBGLabel.setIcon(new ImageIcon(getClass().getResource("/MatrixV2Images/GenericBG.png")));
        chanNamesPanel.add(chanNamesBGLabel, new AbsoluteConstraints(0, 0, -1, -1));

        add(chanNamesPanel, new AbsoluteConstraints(0, 0, -1, -1));
    }// </editor-fold>//GEN-END:initComponents

    private void clearAllChannelNamesButtonActionPerformed(ActionEvent evt)//GEN-FIRST:event_clearAllChannelNamesButtonActionPerformed
    {//GEN-HEADEREND:event_clearAllChannelNamesButtonActionPerformed
        // Nothing changes unless Yes is chosen; getOk is read as soon as setVisible returns.
        ConfirmDialog confirmDialog  = new ConfirmDialog(remoteForm, true, "Clear Channel Names", "<html><center>Are you sure you want to clear all channel names?");
        confirmDialog.setCancelText("No");
        confirmDialog.setOkText("Yes");
        confirmDialog.setVisible(true);
                
        if (confirmDialog.getOk()) {
        
            // Goes one-based through every channel and sends an empty name to the handler, instead
            // of editing the strips directly.
            for (int i = 1; i <= maxChans; ++i)
            {            
                chanSettingsHandler.chanNameChanged(i, "");
            }
        }
        
    }//GEN-LAST:event_clearAllChannelNamesButtonActionPerformed

    private void resetAllChannelNamesButtonActionPerformed(ActionEvent evt)//GEN-FIRST:event_resetAllChannelNamesButtonActionPerformed
    {//GEN-HEADEREND:event_resetAllChannelNamesButtonActionPerformed
        ConfirmDialog confirmDialog  = new ConfirmDialog(remoteForm, true, "Reset Channel Names", "<html><center>Are you sure you want to reset all channel names?");
        confirmDialog.setCancelText("No");
        confirmDialog.setOkText("Yes");
        confirmDialog.setVisible(true);
                
        if (confirmDialog.getOk()) {
        
            for (int i = 1; i <= maxChans; ++i)
            {            
                // Default names are built from the one-based number, so channel 5 becomes "Chan5".
                chanSettingsHandler.chanNameChanged(i, "Chan" + i);
            }
        }
    }//GEN-LAST:event_resetAllChannelNamesButtonActionPerformed
  
	 /*****************************************************************************
     * CHANNEL NAME PRESET HANDLER! 
     *****************************************************************************/
    public void setChanNamesPresetList(Vector<ListItem> pChanNamesPresetList)
    {
        // Stores the list and, if a preset dialog has already been created, refreshes it with the
        // current SAVING or LOADING mode.
        myChanNamePresetList = pChanNamesPresetList;
        
        if(chanNamesLoadSave != null)
        {
            chanNamesLoadSave.setList(myChanNamePresetList, chanNamesMode);
        }
    }
  
    /**
     * Opens a new preset dialog or hides the current one, and does nothing until a preset list has
     * arrived. Each opening builds a fresh dialog, passes it this panel and the handler, and
     * replaces the reference that setChanNamesPresetList uses.
     */
    void launchChanNamesPresetDialog(boolean pTurnOnOrOff)
    {
        if(myChanNamePresetList != null)
        {
            if(pTurnOnOrOff)
            {
                chanNamesLoadSave = new ChanNamePresetLoadSaveDialog(remoteForm, true, remote, this, chanSettingsHandler);
                chanNamesLoadSave.setList(myChanNamePresetList, chanNamesMode);                    
                // setList comes before setVisible, so the dialog shows the list and mode when it
                // first appears.
                chanNamesLoadSave.setVisible(true);
            }
            else 
            {
                chanNamesLoadSave.setVisible(false);
            }
        }      
    }
    
    
    private void lowerScribFlipStripRadButtActionPerformed(ActionEvent evt)//GEN-FIRST:event_lowerScribFlipStripRadButtActionPerformed
    {//GEN-HEADEREND:event_lowerScribFlipStripRadButtActionPerformed
        int value;
        if (lowerScribFlipStripRadButt.isSelected())
            value = 1;
        else
            value = 0;
        // The selection is sent as 1 or 0, and the strips are then refreshed locally without
        // waiting for the device.
        chanSettingsHandler.sendSetFlipScribStrip(value);
        update17To32Scribbles();
    }//GEN-LAST:event_lowerScribFlipStripRadButtActionPerformed

    private void lowerScrib17to32RadButtActionPerformed(ActionEvent evt)//GEN-FIRST:event_lowerScrib17to32RadButtActionPerformed
    {//GEN-HEADEREND:event_lowerScrib17to32RadButtActionPerformed
        int value;
        if (lowerScrib17to32RadButt.isSelected())
            value = 1;
        else
            value = 0;
        // Same pattern as the flip button: send 1 or 0, then refresh which strips can be used.
        chanSettingsHandler.sendSetDisplay1732(value);
        update17To32Scribbles();
    }//GEN-LAST:event_lowerScrib17to32RadButtActionPerformed
	  
	 /********************************************************
     * BUTTON EVENT HANDLER METHODS 
     *******************************************************/    
	 private void saveChanNamesMouseClicked(MouseEvent evt)//GEN-FIRST:event_saveChanNamesMouseClicked
    {//GEN-HEADEREND:event_saveChanNamesMouseClicked
        if(saveChanNames.isEnabled())
        {
            // The mode is set before the launch because launchChanNamesPresetDialog hands
            // chanNamesMode to the new dialog.
            chanNamesMode = SAVING;
            launchChanNamesPresetDialog(true);
        }
    }//GEN-LAST:event_saveChanNamesMouseClicked

    private void saveChanNamesMouseEntered(MouseEvent evt)//GEN-FIRST:event_saveChanNamesMouseEntered
    {//GEN-HEADEREND:event_saveChanNamesMouseEntered
        if(saveChanNames.isEnabled())
        {
            // Hover swaps in the ...-1 image; the exit handler below restores the ...-2 image.
            saveChanNames.setIcon(savePresetOnHover);
        }
    }//GEN-LAST:event_saveChanNamesMouseEntered

    private void saveChanNamesMouseExited(MouseEvent evt)//GEN-FIRST:event_saveChanNamesMouseExited
    {//GEN-HEADEREND:event_saveChanNamesMouseExited
        if(saveChanNames.isEnabled())
        {
            saveChanNames.setIcon(savePresetOn);
        }
    }//GEN-LAST:event_saveChanNamesMouseExited

    private void loadChanNamesMouseClicked(MouseEvent evt)//GEN-FIRST:event_loadChanNamesMouseClicked
    {//GEN-HEADEREND:event_loadChanNamesMouseClicked
        if(loadChanNames.isEnabled())
        {
            // LOADING is set here, as SAVING is for the save label, so the dialog opens in the
            // right mode.
            chanNamesMode = LOADING;
            launchChanNamesPresetDialog(true);
        }
    }//GEN-LAST:event_loadChanNamesMouseClicked

    private void loadChanNamesMouseEntered(MouseEvent evt)//GEN-FIRST:event_loadChanNamesMouseEntered
    {//GEN-HEADEREND:event_loadChanNamesMouseEntered
        if(loadChanNames.isEnabled())
        {
            loadChanNames.setIcon(loadPresetOnHover);
        }
    }//GEN-LAST:event_loadChanNamesMouseEntered

    private void loadChanNamesMouseExited(MouseEvent evt)//GEN-FIRST:event_loadChanNamesMouseExited
    {//GEN-HEADEREND:event_loadChanNamesMouseExited
        if(loadChanNames.isEnabled())
        {
            loadChanNames.setIcon(loadPresetOn);
        }
    }//GEN-LAST:event_loadChanNamesMouseExited
	 
    /**
     * Returns the stored preset list itself, or null if none has arrived.
     */
    public Vector<ListItem> getMatrixPresetList(){
        return myChanNamePresetList;
    }
    
    /**
     * Reports the local radio button state, whether it was set by a click or by
     * update1732RadButton or updateLowerScribMode.
     */
    public boolean lowerScribMode17to32IsSelected(){
        return lowerScrib17to32RadButt.isSelected();
    }
	 
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JLabel chanNamesBGLabel;
    private JPanel chanNamesPanel;
    private JLabel channelNamesTitle;
    private JButton clearAllChannelNamesButton;
    private EightChanPanel eightChanPanel1;
    private EightChanPanel eightChanPanel2;
    private EightChanPanel eightChanPanel3;
    private EightChanPanel eightChanPanel4;
	 private JLabel loadChanNames;
    private JRadioButton lowerScrib17to32RadButt;
    private JRadioButton lowerScribFlipStripRadButt;
    private JButton resetAllChannelNamesButton;
    private JLabel saveChanNames;
    // End of variables declaration//GEN-END:variables
    
   

}
