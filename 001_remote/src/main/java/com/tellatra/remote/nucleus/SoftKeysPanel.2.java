package com.tellatra.remote.nucleus;

import com.tellatra.remote.common.controls.CustomToggleButton;
import com.tellatra.remote.common.dialogs.ConfirmDialog;
import com.tellatra.remote.common.handlers.SoftKeysHandler;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButton;

public class SoftKeysPanel extends JPanel {

    private NucleusRemoteForm remoteForm = null;

    private CustomToggleButton selectedSoftKeyEditButton;
    private CustomToggleButton selectedMenuButton;
    private JRadioButton selectedSoftKeySetButton;
    private JRadioButton selectedDawLayer;
    private JRadioButton selectedTransportMaster;
    private boolean unSavedData = false;
    private boolean showSubKeys = false;
    private int editPanelType;
    private boolean blankPanelCalled = true;
    Cursor normalCursor = new Cursor(Cursor.DEFAULT_CURSOR);

    /**
     * Resets both this panel's cursor and the form's cursor, since both are changed during waits.
     */
    private void setNormalCursor() {
        this.setCursor(normalCursor);
        remoteForm.setNormalCursor();
    }

    /**
     * Value 0 is the blank panel, 1 is the transport panel, 2 is the default soft-key panel, and 3
     * or 4 is the user soft-key panel. Both soft-key variants share editPanelType 2. Any other
     * value changes no panel and keeps the old editPanelType, but the checkboxes are still shown.
     */
    private void setSoftKeysEditPanel(int softkeySetButtonVal) {
        
        switch (softkeySetButtonVal) {
            case 0:
                xDawTransportPanel.setVisible(false);
                blankPanel.setVisible(true);
                softKeyPanel.setVisible(false);
                editPanelType = 0;
                break;
            case 1:
                xDawTransportPanel.setVisible(true);
                blankPanel.setVisible(false);
                softKeyPanel.setVisible(false);
                editPanelType = 1;
                break;
            case 2:
                xDawTransportPanel.setVisible(false);
                blankPanel.setVisible(false);
                softKeyPanel.setVisible(true);
                softKeysUserPanel.setVisible(false);
                softKeysDefaultPanel.setVisible(true);
                editPanelType = 2;
                break;
            case 3:
            case 4:
                xDawTransportPanel.setVisible(false);
                blankPanel.setVisible(false);
                softKeyPanel.setVisible(true);
                softKeysUserPanel.setVisible(true);
                softKeysDefaultPanel.setVisible(false);
                editPanelType = 2;
                break;
        }
        ccScribbleCheckBox.setVisible(true);
        showSubKeysCheckBox.setVisible(true);
    }
 
    public void setSoftKeySet(String keySetName) {
        // Names follow the "keymap" + (button value - 1) form built when a set is chosen, and
        // "keymap" is six characters long. So "keymap2" parses to 2 and selects edit panel and set
        // button 3.
        if (!(keySetName.equals("NONE")) && keySetName.length() > 6) {
            int keyMapValue = Integer.parseInt(keySetName.substring(6));
            if ((keyMapValue > 0) || (keyMapValue <= 4)) {
                setSoftKeysEditPanel(keyMapValue + 1);
                selectedSoftKeySetButton = getSoftKeySetButton(keyMapValue + 1);
                selectedSoftKeySetButton.setSelected(true);
            }

        } else if (keySetName.equals("NONE")) {
            // blankPanelCalled starts true, so only the first "NONE" shows the blank panel and
            // clears the set selection. Every later "NONE" only shows the blank-panel buttons.
            if (blankPanelCalled) {
                setBlankPanelButtonsVisible(false);
                setSoftKeysEditPanel(0);
                if (selectedSoftKeySetButton != null){
                    selectedSoftKeySetButton.setSelected(false);
                }
            } else {
                setBlankPanelButtonsVisible(true);
            }
            blankPanelCalled = false;
        } else {
            System.out.println("ERROR in 'setSoftKeySet': \"" + keySetName + "\"");
        }
    }

    private JPanel blankButtonsPanel;
    private JPanel blankPanel;
    private JCheckBox showSubKeysCheckBox;
    private JCheckBox ccScribbleCheckBox;
    private JRadioButton softKeySetButton2;
    SoftKeysHandler softKeysHandler;
    private JMenu dawMidiMenu;
    private JMenuItem keyAssignMenuItem;
    private JMenuItem menuMenuItem;
    private JMenuItem renameMenuItem;
    private JPanel softKeyPanel;
    private JPopupMenu softKeyPopupMenu;
    private JPanel softKeysDefaultPanel;
    private JPanel softKeysUserPanel;
    private JMenuItem unassignMenuItem;
    private JPanel xDawTransportPanel;


    /**
     * Used for "blank screen" - all data has been reset and no menu been
     * selected yet.
     */
    private void setBlankPanelButtonsVisible(boolean b) {
        blankButtonsPanel.setVisible(b);
    }

    /**
     * Layers 1 to 3 are valid. Any other value keeps the previous selection and re-checks it.
     */
    public void setDawLayer(int dawLayer) {
        if (dawLayer > 0 && dawLayer <= 3) {
            selectedDawLayer = getDawRadioButton(dawLayer);
            for (int i = 1; i <= 3; i++) {
                if (i != dawLayer) {
                    getDawRadioButton(i).setSelected(false);
                }
            }
        }
        selectedDawLayer.setSelected(true);
    }

    public void setTransportLayer(int transportLayer) {
        // Transport layers 0 to 2 are valid; any other value changes nothing.
        if (transportLayer >= 0 && transportLayer < 3) {
            selectedTransportMaster = getTransportRadioButton(transportLayer);
            for (int i = 0; i < 3; i++) {
                if (i != transportLayer) {
                    getTransportRadioButton(i).setSelected(false);
                }
            }
            selectedTransportMaster.setSelected(true);
        }
    }

    /**
     * Set button 2 uses grey labels; every other set uses amber.
     */
    private Color getColourForSoftKeyEditLabelNormal(JRadioButton button) {
        if (button == softKeySetButton2) {
            return new Color(65, 65, 65);
        } else {
            return new Color(255, 177, 42);
        }
    }

    private Color getColourForSoftKeyEditLabelMenu(JRadioButton button) {
        if (button == softKeySetButton2) {
            return new Color(150, 150, 150);
        } else {
            return new Color(255, 238, 42);
        }
    }

    public void updateEditKeyData(int keyIndex, int isTopRow, int keyType, String keyCapName, String data, int showSubs) {

        new Font("Courier", Font.BOLD, 15);
        new Font("Courier", Font.BOLD | Font.ITALIC, 15);
        Color normal = getColourForSoftKeyEditLabelNormal(selectedSoftKeySetButton);
        Color menu = getColourForSoftKeyEditLabelMenu(selectedSoftKeySetButton);
        CustomToggleButton curKey;
        JLabel curLabel;

        // Sub-key rows (showSubs 1) are only drawn while sub-keys are shown, and normal rows
        // (showSubs 0) only while they are hidden. Data for the other mode is handled by the last
        // branch.
        if (showSubKeys && showSubs == 1) {
            int index = this.getEditButtonIndex(isTopRow, 0);
            if (editPanelType == 2) {
                curKey = getsoftKeyEditButton(index);
                curLabel = getSoftKeyEditLabel(index);
                curLabel.setForeground(normal);
                curLabel.setText(keyCapName);
                curKey.setDisabled(false);
                curKey.setToolTipText(data);
                curKey.setKeytype(keyType);
            }
        } else if (showSubKeys == false && showSubs == 0) {
            int index = this.getEditButtonIndex(keyIndex, isTopRow);
            if (editPanelType == 2) {
                curKey = getsoftKeyEditButton(index);
                curLabel = getSoftKeyEditLabel(index);
                if (keyType == 3) {
                    curLabel.setForeground(menu);
                } else {
                    curLabel.setForeground(normal);
                }
                curKey.setKeytype(keyType);
            } else if (editPanelType == 1) {
                curKey = getTransportEditButton(index);
                curLabel = getTransportEditLabel(index);
                curKey.setKeytype(keyType);
            } else {
                return;
            }
            curLabel.setText(keyCapName);
            curKey.setDisabled(false);
            curKey.setToolTipText(data);
            curKey.setKeytype(keyType);

        } else if (showSubKeys) {
            int index = this.getEditButtonIndex(keyIndex, isTopRow);
            if (editPanelType == 2) {
                curKey = getsoftKeyEditButton(index);
                curLabel = getSoftKeyEditLabel(index);
                curLabel.setForeground(normal);
                curKey.setKeytype(keyType);
                // In sub-key mode, keys with index 8 or lower only keep their contents when they
                // are menu keys (type 3). All other keys there are blanked and disabled.
                if (index <= 8) {
                    if (keyType != 3) {
                        // leave non-menu keys empty
                        curLabel.setText("");
                        curKey.setToolTipText(null);
                        curKey.setDisabled(true);
                        return;
                    } else {
                        curLabel.setForeground(menu);
                        curLabel.setText(keyCapName);
                        curKey.setDisabled(false);
                        curKey.setToolTipText(data);
                        curKey.setKeytype(keyType);
                    }
                } else if (!selectedMenuButton.getSelected()) {
                    // bottom row, menu not selected: leave empty
                    curLabel.setText("");
                    curKey.setToolTipText(null);
                    curKey.setDisabled(true);
                    curKey.setKeytype(0);
                    return;
                }
            } else {
                return;
            }
        }
    }

    class SoftKeyButtonPopupTrigger extends MouseAdapter {

        @Override
        public void mousePressed(MouseEvent e) {

            int height;
            int width = 83;
            Point p = e.getPoint();
            CustomToggleButton source = (CustomToggleButton) e.getSource();
            
            if (!source.getDisabled() && source.isInHitArea(p)) {
                // In sub-key mode, keys with index 8 or lower act as menu selectors rather than
                // opening the popup. Only one of them stays selected. A selected key requests its
                // own sub-key data, and a deselected key requests index 255 instead.
                if (showSubKeys && source.getIndex() <= 8) {
                    if (selectedMenuButton.getSelected() && selectedMenuButton.getIndex() != source.getIndex()) {
                        selectedMenuButton.setSelected(false);
                    }
                    if (source.getSelected()) {
                        softKeysHandler.sendGetEditKeyMapData(source.getIndex(), 0, 1);
                    } else {
                        softKeysHandler.sendGetEditKeyMapData(255, 0, 0);
                    }
                    selectedMenuButton = source;
                    
                } else {
                    // The popup is placed just under the button, offset by the button's popup
                    // point and shifted 3 pixels left.
                    p.x = source.getX() + source.getPopupPoint().x - 3;
                    p.y = source.getY() + source.getHeight() + source.getPopupPoint().y;
                    if (p == null) {
                        System.err.println("Point has no point : SoftKeyButtonPopupTrigger");
                        return;
                    }
                    height = 0;
                    selectedSoftKeyEditButton = source;
                    unassignMenuItem.setVisible(true);
                    dawMidiMenu.setVisible(true);
                    keyAssignMenuItem.setVisible(true);
                    menuMenuItem.setVisible(true);
                    renameMenuItem.setVisible(true);
                    // The popup height follows the visible items: 110 with all five, and 90 with
                    // one hidden. Transport key 30 also hides the DAW/MIDI menu, which leaves 65.
                    if(editPanelType == 2) {
                        height = 110;
                        if(source.getIndex() > 8) {
                            menuMenuItem.setVisible(false);
                            height = 90;
                        }
                    }
                    else if(editPanelType == 1) {
                        menuMenuItem.setVisible(false);
                        height = 90;
                        if(source.getIndex() == 30) {
                            dawMidiMenu.setVisible(false);
                            height = 65;
                        }
                    }
                    selectedSoftKeyEditButton.setSelected(true);
                    softKeyPopupMenu.setPopupSize(width, height);
                    softKeyPopupMenu.show(source.getParent(), p.x, p.y);
                }
            }
        }
    }

    class DawMidiMenuItemFunctionListerner extends MouseAdapter {

        @Override
        public void mouseReleased(MouseEvent e) {
            // Layer and function indices come from component names, which must hold integer
            // strings; otherwise parseInt throws.
            int dawLayer = Integer.parseInt(selectedDawLayer.getName());
            int functionIndex = Integer.parseInt(((JMenuItem) e.getSource()).getName());
            int keyIndex, isTopRow;

            //-- validation
            if (selectedSoftKeyEditButton.getKeyType() == 3) {
                if (!menuSoftKeyCheck()) {
                    return;
                }
            }

            switch (editPanelType) {
                case 0:
                    // do nothing
                    break;
                case 1:
                case 2:
                    int buttonIndex = selectedSoftKeyEditButton.getIndex();
                    int[] temp = getIndexAndIsTopRow(buttonIndex);
                    keyIndex = temp[0];
                    isTopRow = temp[1];
                    // In sub-key mode the command goes into the selected menu key's submenu, and
                    // that submenu is reloaded. Otherwise the key itself is set and its row is
                    // reloaded.
                    if (showSubKeys) {
                        softKeysHandler.sendSetMenuSubMidiCmd(dawLayer, selectedMenuButton.getIndex(), keyIndex, functionIndex);
                        softKeysHandler.sendGetEditKeyMapData(selectedMenuButton.getIndex(), 1, 1);

                    } else {
                        softKeysHandler.sendSetMidiCmd(dawLayer, isTopRow, keyIndex, functionIndex);
                        softKeysHandler.sendGetEditKeyMapData(keyIndex, isTopRow, 0);
                    }
                    // now get the new size...
                    softKeysHandler.sendGetEditKeyMapSize();
                    break;
            }
        }
    }

    class SoftKeyButtonSetTrigger extends MouseAdapter {

        @Override
        public void mousePressed(MouseEvent e) {

            JRadioButton source;
            int softkeySetButtonVal;
            int dawLayer;
            String keySetName = "";

            source = (JRadioButton) e.getSource();
            dawLayer = Integer.parseInt(selectedDawLayer.getName());

            if (!source.isEnabled()) {
                return;
            }

            // A pending protocol change on this layer blocks switching sets and shows the restart
            // dialog instead.
            if (getProtocolChangeOnDawLayer(dawLayer)) {
                restartErrorDialogBox();
                return;
            }

            softKeysHandler.sendGetEditKeyMapSize();

            if (unSavedData && (editPanelType != 0)) {
                ConfirmDialog confirmDialog = new ConfirmDialog(remoteForm, true, "Unsaved Soft Key Set", "<html><center>Unsaved Soft Key Set Data<br> Do you want to save data?");
                confirmDialog.setCancelText("No");
                confirmDialog.setOkText("Yes");
                confirmDialog.setVisible(true);
                if (confirmDialog.getOk()) {
                    // If saving fails, the switch is abandoned and the current set stays selected.
                    if (saveEditPanel() == false) {
                        confirmDialog = null;
                        return;
                    }
                    // The pause after saving runs before cancelEditPanel resets the edit state.
                    setHourGlassCursor();
                    sleepForX(300L);
                    setNormalCursor();
                }
                confirmDialog = null;
                cancelEditPanel();
            }

            if (selectedSoftKeySetButton == null) {
                selectedSoftKeySetButton = source;
                selectedSoftKeySetButton.setSelected(true);
            } else if (selectedSoftKeySetButton.getName().equals(source.getName())) {
                selectedSoftKeySetButton.setSelected(true);
                return;
            } else {
                selectedSoftKeySetButton.setSelected(false);
                selectedSoftKeySetButton = source;
                selectedSoftKeySetButton.setSelected(true);

            }
            if (selectedSoftKeySetButton.isSelected()) {
                softkeySetButtonVal = Integer.parseInt(selectedSoftKeySetButton.getName());
                // Button value 3 gives the name "keymap2"; setSoftKeySet reverses this mapping.
                keySetName = "keymap" + (softkeySetButtonVal - 1);
            } else {
                softkeySetButtonVal = 0;
                keySetName = "NONE";
            }

            // reset show sub keys buttons
            showSubKeysCheckBox.setSelected(false);
            showSubKeys = false;

            // Index 255 asks for the whole row; both rows are reloaded for the new set.
            softKeysHandler.sendSetEditKeyMapName(dawLayer, keySetName);
            softKeysHandler.sendGetEditKeyMapData(255, 1, 0);
            softKeysHandler.sendGetEditKeyMapData(255, 0, 0);
        }
    }

    class DawLayerMouseListerner extends MouseAdapter {

        @Override
        public void mousePressed(MouseEvent e) {
            int dawLayer;
            JRadioButton source;
            JRadioButton lastSelectedDawLayer;

            source = (JRadioButton) e.getSource();
            lastSelectedDawLayer = selectedDawLayer;

            setHourGlassCursor();
            softKeysHandler.sendGetEditKeyMapSize();
            sleepForX(150L);
            setNormalCursor();

            if (unSavedData) {
                ConfirmDialog confirmDialog = new ConfirmDialog(remoteForm, true, "Unsaved Soft Key Set", "<html><center>Unsaved Soft Key Set Data<br> Do you want to save data?");
                confirmDialog.setOkText("Yes");
                confirmDialog.setCancelText("No");
                confirmDialog.setVisible(true);
                if (confirmDialog.getOk()) {
                    // If saving fails, the radio selection goes back to the previous layer and the
                    // layer is not changed.
                    if (saveEditPanel() == false) {
                        source.setSelected(false);
                        selectedDawLayer.setSelected(true);
                        confirmDialog = null;
                        return;
                    }
                } else {
                    cancelEditPanel();
                }
                confirmDialog = null;
            }

            if (selectedDawLayer == null) {
                selectedDawLayer = source;
                selectedDawLayer.setSelected(true);
            } else if (selectedDawLayer.getName().equals(source.getName())) {
                selectedDawLayer.setSelected(true);
                return;
            } else {
                selectedDawLayer.setSelected(false);
                selectedDawLayer = source;
                selectedDawLayer.setSelected(true);

            }

            dawLayer = Integer.parseInt(selectedDawLayer.getName());
            // Once the profile is updated for the new layer, the transport lock is queried again
            // because it is read per DAW layer.
            updateProfileForDawLayer(dawLayer);

            softKeysHandler.sendGetTransportLockDawLayer();
        }

        @Override
        public void mouseReleased(MouseEvent e) {
        }
    }

    class TransportMouseListerner extends MouseAdapter {

        @Override
        public void mousePressed(MouseEvent e) {
            JRadioButton source;

            source = (JRadioButton) e.getSource();

            if (selectedTransportMaster == null) {
                selectedTransportMaster = source;
                selectedTransportMaster.setSelected(true);
            } else if (selectedTransportMaster.getName().equals(source.getName())) {
                selectedTransportMaster.setSelected(true);
            } else {
                selectedTransportMaster.setSelected(false);
                selectedTransportMaster = source;
                selectedTransportMaster.setSelected(true);
            }
            softKeysHandler.sendSetTransportLockDawLayer(Integer.parseInt(selectedTransportMaster.getName()));

        }

        @Override
        public void mouseReleased(MouseEvent e) {
        }
    }

}
