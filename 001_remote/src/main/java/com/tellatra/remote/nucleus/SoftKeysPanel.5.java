package com.tellatra.remote.nucleus;

import com.tellatra.remote.common.controls.CustomToggleButton;
import com.tellatra.remote.common.dialogs.ConfirmDialog;
import com.tellatra.remote.common.dialogs.ErrorDialog;
import com.tellatra.remote.common.dialogs.KeyBoardDialog;
import com.tellatra.remote.common.dialogs.MessageDialog;
import com.tellatra.remote.common.dialogs.RenameDialog;
import com.tellatra.remote.common.handlers.SoftKeysHandler;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JToggleButton;
import javax.swing.event.MenuEvent;
import javax.swing.event.PopupMenuEvent;

/**
 * Swing panel that edits soft key sets and the per-layer profile options. Each edit goes out
 * through softKeysHandler, and most edits are followed by a data or size request. The selected
 * layer's number is read from the selectedDawLayer button name, which must parse as an int.
 */
public class SoftKeysPanel extends JPanel {
    private CustomToggleButton selectedSoftKeyEditButton;
    private CustomToggleButton selectedMenuButton;
    private JRadioButton selectedSoftKeySetButton;

    private JRadioButton selectedDawLayer;
    private boolean unSavedData = false;

    private boolean refreshDawMidiMenu = true;

    private boolean showSubKeys = false;

    private NucleusRemote remote = null;
    private NucleusRemoteForm remoteForm = null;
    private int editPanelType;

    private Vector<com.tellatra.remote.common.data.ProfileItem> profileList;

    // manage profiles...
    private boolean manageProfileDialogOpen = false;

    private int selectedProfileIndex = -1;
    private String selectedProfile = "";

    boolean comboBoxPressed;
    SoftKeysHandler softKeysHandler;
    ManageProfileDialog manageProfileDialog;

    CCScribbleStripDialog ccScribbleStripDialog = null;


    private void showSubKeysCheckBoxActionPerformed(ActionEvent evt)//GEN-FIRST:event_showSubKeysCheckBoxActionPerformed
    {
        if (selectedSoftKeySetButton != softKeySetButton1) {
            showSubKeys = showSubKeysCheckBox.isSelected();
            selectedMenuButton.setSelected(false);
            softKeysHandler.sendGetEditKeyMapData(255, 1, 0);
            softKeysHandler.sendGetEditKeyMapData(255, 0, 0);
        } else {
            showSubKeysCheckBox.setSelected(false);
            showSubKeys = false;
            MessageDialog messageDialog = new MessageDialog(remoteForm, true,
                    "Incorrect Soft Key Set", "Menu sub keys are only available in the \"Default\" and \"User\" soft key sets. ");
            messageDialog.setVisible(true);
            messageDialog = null;
        }
    } //GEN-LAST:event_showSubKeysCheckBoxActionPerformed

    private void hSCheckBoxActionPerformed(ActionEvent evt)//GEN-FIRST:event_hSCheckBoxActionPerformed
    {//GEN-HEADEREND:event_hSCheckBoxActionPerformed
        int handShakeValue = 1;

        if (hSCheckBox.isSelected())
            handShakeValue = 0;

        softKeysHandler.sendSetProfileHandShake(Integer.parseInt(selectedDawLayer.getName()), handShakeValue);
    }//GEN-LAST:event_hSCheckBoxActionPerformed

    private void flipCheckBoxActionPerformed(ActionEvent evt)//GEN-FIRST:event_flipCheckBoxActionPerformed
    {
        int flipValue = 0;

        if (flipCheckBox.isSelected())
            flipValue = 1;

        softKeysHandler.sendSetProfileFlipScribbleStrip(Integer.parseInt(selectedDawLayer.getName()), flipValue);
    } //GEN-LAST:event_flipCheckBoxActionPerformed


    private void transportCancelButton1ActionPerformed(ActionEvent evt) {
    }

    private void blankSaveAsButton1ActionPerformed(ActionEvent evt) {

    }

    private void blankSaveButton1ActionPerformed(ActionEvent evt) {
    }

    private void profileComboBoxPopupMenuWillBecomeVisible(PopupMenuEvent evt) {
        selectedProfileIndex = profileComboBox.getSelectedIndex();
        selectedProfile = profileComboBox.getSelectedItem().toString();
        this.comboBoxPressed = true;
    }

    private void profileComboBoxMousePressed(MouseEvent evt) {

    }

    private void profileComboBoxPopupMenuWillBecomeInvisible(PopupMenuEvent evt) {
    }

    private void profileComboBoxActionPerformed(ActionEvent evt) {
        // 16: plain left click, 18: left click with ctrl
        if (evt.getModifiers() == 16) {
            int comboxSize = ((JComboBox) evt.getSource()).getItemCount();
            ((JComboBox) evt.getSource()).getSelectedIndex();

            // comboBoxPressed is set only when the popup opens, so a selection set in code while
            // the popup is closed does not send a profile change to the unit.
            if (comboxSize > 0 && comboBoxPressed) {
                int selectedDawLayerNum = Integer.parseInt(selectedDawLayer.getName());
                com.tellatra.remote.common.data.ProfileItem profile =
                        (com.tellatra.remote.common.data.ProfileItem) ((JComboBox) evt.getSource()).getSelectedItem();
                String profileName = profile.getName();

                // Picking the profile that was showing when the popup opened sends nothing, and
                // comboBoxPressed stays true.
                if (profileName.equals(selectedProfile))
                    return;

                // Pending edits are saved or undone before the layer's profile changes, so they
                // are not carried into the new profile. Type 0 skips this prompt.
                if (unSavedData && editPanelType != 0) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(remoteForm, true, "Unsaved Soft Key Set",
                            "<html><center>Unsaved Soft Key Set Data<br> Do you want to save data?");
                    confirmDialog.setCancelText("No");
                    confirmDialog.setOkText("Yes");
                    confirmDialog.setVisible(true);
                    if (confirmDialog.getOk())
                        saveEditPanel();
                    else
                        undoEditPanel();
                    confirmDialog = null;
                }

                // The "none" entry is matched in any case and clears the layer's profile instead
                // of setting a profile by that name.
                if (profileName.toLowerCase().equals("none"))
                    softKeysHandler.sendClearProfileForDawLayer(selectedDawLayerNum);
                else
                    softKeysHandler.sendSetProfileForDawLayer(selectedDawLayerNum, profile.getName());

                setRefreshDawMidiMenu(true);
                // Reset so that the next change needs a fresh popup open before it is sent.
                comboBoxPressed = false;
                updateProfileForDawLayer(selectedDawLayerNum);
            }
        } else if (evt.getModifiers() == 18) {
            // A ctrl-click reloads the list and then restores the index saved when the popup
            // opened. This assumes the reload keeps that index valid.
            refreshProfileComboBox();
            profileComboBox.setSelectedIndex(selectedProfileIndex);
        }
    }

    public boolean saveEditPanel() {
        int dawLayer = Integer.parseInt(selectedDawLayer.getName());
        int softkeySetButtonVal = Integer.parseInt(selectedSoftKeySetButton.getName());

        // Read-only profiles cannot be overwritten, so the save turns into save-as, and its result
        // (false on cancel) is returned.
        if (profileList.get(profileComboBox.getSelectedIndex()).getReadOnly())
            return saveAsEditPanel();
        else {
            softKeysHandler.sendSetSaveEditKeyMap();
            softKeysHandler.sendGetEditKeyMapSize();

            if (selectedSoftKeySetButton.isSelected()) {
                // The buttons are named from 1 but key maps are numbered from 0: button "3" maps
                // to "keymap2".
                String keySetName = "keymap" + (softkeySetButtonVal - 1);

                softKeysHandler.sendSetEditKeyMapName(dawLayer, keySetName);
            }

            return true;
        }
    }

    private void cancelEditPanel() {
        int selectedDawLayerNum = Integer.parseInt(selectedDawLayer.getName());
        // "NONE" drops the edit key map for the layer, and the caller may then reload the saved
        // map.
        softKeysHandler.sendSetEditKeyMapName(selectedDawLayerNum, "NONE");
        softKeysHandler.sendGetEditKeyMapSize();
    }


    public void undoEditPanel() {
        // With no unsaved data there is no prompt; only a size request is sent.
        if (unSavedData) {

            Integer.parseInt(selectedDawLayer.getName());
            int softkeySetButtonVal = Integer.parseInt(selectedSoftKeySetButton.getName());
            int selectedDawLayerNum = Integer.parseInt(selectedDawLayer.getName());

            ConfirmDialog confirmDialog = new ConfirmDialog(remoteForm, true, "Confirm Undo",
                    "<html><center>Undo and lose unsaved changes to softkey set");
            confirmDialog.setVisible(true);
            if (confirmDialog.getOk()) {
                // The edit map is dropped first, then the saved map for the current set is
                // reloaded, using the same name rule as in saveEditPanel.
                cancelEditPanel();

                if (selectedSoftKeySetButton.isSelected()) {
                    int offSet = 1;

                    String editPanel = "keymap" + (softkeySetButtonVal - offSet);
                    softKeysHandler.sendSetEditKeyMapName(selectedDawLayerNum, editPanel);
                }
            } else {
                confirmDialog = null;
                return;
            }
            confirmDialog = null;
        }
        softKeysHandler.sendGetEditKeyMapSize();
    }

    private void transportSaveAsButtonActionPerformed(ActionEvent evt) {
        saveAsEditPanel();
    }

    private boolean saveAsEditPanel() {
        // The name is limited to 32 characters.
        RenameDialog newProfileName = new RenameDialog(remoteForm, true, "Save Profile As", "New Profile Name: ", "", 32);
        newProfileName.setLocation(remoteForm.getX() + 300, remoteForm.getY() + 350);
        newProfileName.setVisible(true);

        String newName = newProfileName.getNewName();

        // A cancelled dialog or an empty name returns false and sends nothing.
        if (newProfileName.getOk() && !newName.equals("")) {
            if (profileNameExists(newName)) {
                ConfirmDialog confirmDialog = new ConfirmDialog(remoteForm, true, "Confirm Overwite",
                        "<html><center>Overwrite profile " + newName + "</center>");
                confirmDialog.setVisible(true);
                if (!confirmDialog.getOk()) {
                    confirmDialog = null;
                    newProfileName = null;
                    return false;
                }
                confirmDialog = null;
            }

            newProfileName.setEnabled(false);
            // The completion flag is reset to 0 before sending. A value of -1 after the send means
            // the copy failed and the profile list is not refreshed.
            setProfileCopyComplete(0);
            // The hourglass cursor stays up for the whole send, and the flag is read right after
            // it returns.
            remoteForm.setHourGlassCursor();
            softKeysHandler.sendSaveProfileAs(Integer.parseInt(selectedDawLayer.getName()), newName);
            remoteForm.setNormalCursor();

            if (getProfileCopyComplete() == -1)
                return false;

            int selectedDawLayerNum = Integer.parseInt(selectedDawLayer.getName());
            updateProfileForDawLayer(selectedDawLayerNum);
            newProfileName = null;
            return true;
        }
        return false;
    }

    private void manageProfilesButtonActionPerformed(ActionEvent evt) {
        manageProfileDialog.setLocation(remoteForm.getX() + 200, remoteForm.getY() + 200);
        // The flag is true only while the modal dialog is showing; setVisible blocks until the
        // dialog closes.
        manageProfileDialogOpen = true;
        manageProfileDialog.setVisible(true);
        manageProfileDialogOpen = false;
    }

    private void softKeySaveAsButtonActionPerformed(ActionEvent evt) {
        saveAsEditPanel();
    }

    private void menuMenuItemActionPerformed(ActionEvent evt) {
        softKeysHandler.sendSetNewMenuCmd(Integer.parseInt(selectedDawLayer.getName()), selectedSoftKeyEditButton.getIndex());
        softKeysHandler.sendGetEditKeyMapData(selectedSoftKeyEditButton.getIndex(), 1, 0);
        softKeysHandler.sendGetEditKeyMapSize();
    }

    private void showSubKeysButtonActionPerformed(ActionEvent evt) {
        showSubKeys = showSubKeysButton.isSelected();
        selectedMenuButton.setSelected(false);
        // Index 255 asks for every key. Both rows are requested again because the sub-key view
        // changes what every key shows.
        softKeysHandler.sendGetEditKeyMapData(255, 1, 0);
        softKeysHandler.sendGetEditKeyMapData(255, 0, 0);
    }

    private void dawMidiMenuMenuSelected(MenuEvent evt) {
        // The MIDI function list is fetched once and kept until something sets the refresh flag
        // again, such as a profile change.
        if (refreshDawMidiMenu) {
            softKeysHandler.sendGetMidiFunctionList(Integer.parseInt(selectedDawLayer.getName()));
            setRefreshDawMidiMenu(false);
        }
    }

    private void renameMenuItemActionPerformed(ActionEvent evt) {

        int[] temp = getIndexAndIsTopRow(selectedSoftKeyEditButton.getIndex());
        int keyIndex = temp[0];
        int isTopRow = temp[1];

        // truncate long key names to 6 chars and add star to keycap
        boolean hasStarPostfix = false;
        String oldName;
        if (editPanelType == 1)
            oldName = getTransportEditLabel(selectedSoftKeyEditButton.getIndex()).getText();
        else
            oldName = getSoftKeyEditLabel(selectedSoftKeyEditButton.getIndex()).getText();

        // Names of 7 or more characters are cut to the first 6 for editing and get "*" added back
        // on save. For example, "Record1" is edited as "Record" and saved as "Record*", which is 7
        // characters.
        if (oldName.length() >= 7) {
            oldName = oldName.substring(0, 6);
            hasStarPostfix = true;
        }

        RenameDialog renameDialog = new RenameDialog(remoteForm, true, "Keycap Name", "New Keycap Name (6 char max):", oldName, 6);

        renameDialog.setLocation(selectedSoftKeyEditButton.getLocationOnScreen().x, selectedSoftKeyEditButton.getLocationOnScreen().y);

        renameDialog.setVisible(true);

        String newName = renameDialog.getNewName();

        // A null name is treated as empty, so it falls into the invalid-name branch when OK was
        // pressed.
        if (newName == null)
            newName = "";

        if (renameDialog.getOk()) {
            // Only an empty name or one of exactly one or two spaces is rejected. Other blank
            // strings pass.
            if (!newName.equals("") && !newName.equals(" ") && !newName.equals("  ")) {
                if (hasStarPostfix)
                    newName = newName + "*";

                // In sub-key mode the name goes to the key inside the selected menu, and that
                // menu's sub-key data is requested again.
                if (showSubKeys) {
                    softKeysHandler.sendSetMenuSubKeycapName(Integer.parseInt(selectedDawLayer.getName()),
                            selectedMenuButton.getIndex(), keyIndex, newName);
                    softKeysHandler.sendGetEditKeyMapData(selectedMenuButton.getIndex(), 1, 1);
                } else {
                    softKeysHandler.sendSetKeyCapName(keyIndex, isTopRow, newName);
                    softKeysHandler.sendGetEditKeyMapData(keyIndex, isTopRow, 0);
                }
            } else {
                ErrorDialog errorDialog = new ErrorDialog(remoteForm, true, "",
                        "New keycap name \"" + newName + "\" is invalid!");
                errorDialog.setErrorEvent("Invalid Name");
                errorDialog.setVisible(true);
                errorDialog = null;
            }
        }
        renameDialog = null;
        softKeysHandler.sendGetEditKeyMapSize();
    }

    private void unassignMenuItemActionPerformed(ActionEvent evt) {

        // The key index here comes from the button name, while the other actions use getIndex().
        // The two must agree.
        int[] temp = getIndexAndIsTopRow(Integer.parseInt(selectedSoftKeyEditButton.getName()));
        int keyIndex = temp[0];
        int isTopRow = temp[1];

        // Type 3 keys go through menuSoftKeyCheck first, and a false result stops the action.
        if (selectedSoftKeyEditButton.getKeyType() == 3 && !menuSoftKeyCheck())
            return;

        if (showSubKeys) {
            softKeysHandler.sendSetMenuSubBlankCmd(Integer.parseInt(selectedDawLayer.getName()),
                    selectedMenuButton.getIndex(), keyIndex);
            softKeysHandler.sendGetEditKeyMapData(selectedMenuButton.getIndex(), 1, 1);
        } else {
            softKeysHandler.sendSetKeyBlank(keyIndex, isTopRow);
            softKeysHandler.sendGetEditKeyMapData(keyIndex, isTopRow, 0);

        }
        softKeysHandler.sendGetEditKeyMapSize();
    }

    private void transportCancelButtonActionPerformed(ActionEvent evt) {
        undoEditPanel();
    }

    private void transportSaveButtonActionPerformed(ActionEvent evt) {
        saveEditPanel();
    }

    private void softKeyCancelButtonActionPerformed(ActionEvent evt) {
        undoEditPanel();
    }

    private void softKeySaveButtonActionPerformed(ActionEvent evt)//GEN-FIRST:event_softKeySaveButtonActionPerformed
    {
        saveEditPanel();
    }//GEN-LAST:event_softKeySaveButtonActionPerformed

    private void softKeyPopupMenuPopupMenuWillBecomeInvisible(PopupMenuEvent evt) {
        // The key button is deselected when its popup menu closes.
        selectedSoftKeyEditButton.setSelected(false);
    }

    private void keyAssignMenuItemActionPerformed(ActionEvent evt)//GEN-FIRST:event_keyAssignMenuItemActionPerformed
    {
        int[] convert = getIndexAndIsTopRow(selectedSoftKeyEditButton.getIndex());
        int keyIndex = convert[0];
        int isTopRow = convert[1];

        if (selectedSoftKeyEditButton.getKeyType() == 3 && !menuSoftKeyCheck())
            return;

        KeyBoardDialog keyBoardDialog = new KeyBoardDialog(remoteForm, true, "");
        keyBoardDialog.setVisible(true);

        // A cancelled dialog or an empty shortcut sends nothing, and no size request follows.
        if (keyBoardDialog.getOk() && !keyBoardDialog.getRawShortCut().equals("")) {
            if (showSubKeys) {
                softKeysHandler.sendSetMenuSubUsbCmd(Integer.parseInt(selectedDawLayer.getName()),
                        selectedMenuButton.getIndex(), keyIndex, keyBoardDialog.getRawShortCut());
                softKeysHandler.sendGetEditKeyMapData(selectedMenuButton.getIndex(), 1, 1);
            } else {
                softKeysHandler.sendSetUsbCmd(Integer.parseInt(selectedDawLayer.getName()), keyIndex,
                        isTopRow, keyBoardDialog.getRawShortCut());
                softKeysHandler.sendGetEditKeyMapData(keyIndex, isTopRow, 0);
            }
            // send follow key state
            int fol_key_state = 0;

            if (keyBoardDialog.getFollowKeyState())
                fol_key_state = 1;

            // The follow-key state is sent with the row-relative index in both modes, including
            // sub-key mode.
            softKeysHandler.sendFollowKeyState(Integer.parseInt(selectedDawLayer.getName()), keyIndex, isTopRow, fol_key_state);

            keyBoardDialog = null;

            softKeysHandler.sendGetEditKeyMapSize();
            return;
        }
        keyBoardDialog = null;
    }//GEN-LAST:event_keyAssignMenuItemActionPerformed

    private void ccScribbleCheckBoxActionPerformed(ActionEvent evt) {
        // The box is cleared at once and works only as a trigger for the dialog, never as a stored
        // setting.
        ccScribbleCheckBox.setSelected(false);

        // The CC scribble dialog opens only when the current protocol label reads exactly "CC".
        if (curProtocolLabel.getText().equals("CC")) {
            setHourGlassCursor();
            ccScribbleStripDialog = new CCScribbleStripDialog(remoteForm,
                    true, remote, this,
                    Integer.parseInt(selectedDawLayer.getName()), softKeysHandler);
            setNormalCursor();
            ccScribbleStripDialog.setVisible(true);
            ccScribbleStripDialog = null;
        } else {
            MessageDialog messageDialog = new MessageDialog(remoteForm, true,
                    "Incorrect Profile Protocol", "In order to activate this function you must" +
                    " choose a profile that uses the \"CC\" protocol in \"Profile Setup\" pane.");
            messageDialog.setVisible(true);
            messageDialog = null;
        }
    }

    private void showAutoModeOnActionPerformed(ActionEvent evt) {
        int autoModeOnScribs = 0;

        if (showAutoModeOn.isSelected())
            autoModeOnScribs = 1;

        softKeysHandler.sendSetAutoModeOnScribs(Integer.parseInt(selectedDawLayer.getName()), autoModeOnScribs);
    }

    private void showAutoModeOffActionPerformed(ActionEvent evt) {
        int autoModeOnScribs = 0;

        if (showAutoModeOn.isSelected())
            autoModeOnScribs = 1;

        softKeysHandler.sendSetAutoModeOnScribs(Integer.parseInt(selectedDawLayer.getName()), autoModeOnScribs);
    }

    private void jogWheelWheelActionPerformed(ActionEvent evt) {
        // A radio action fires on the button being selected, and the guard makes sure only the
        // newly chosen mode is sent.
        if (jogWheelWheel.isSelected())
            softKeysHandler.sendSetDefaultWheelMode(Integer.parseInt(selectedDawLayer.getName()), 5);
    }

    private void jogWheelFFRWActionPerformed(ActionEvent evt) {
        if (jogWheelFFRW.isSelected())
            softKeysHandler.sendSetDefaultWheelMode(Integer.parseInt(selectedDawLayer.getName()), 0);
    }

    private void jogWheelPlusMinusActionPerformed(ActionEvent evt) {
        if (jogWheelPlusMinus.isSelected())
            softKeysHandler.sendSetDefaultWheelMode(Integer.parseInt(selectedDawLayer.getName()), 3);
    }

    // Variables declaration - do not modify
    private JCheckBox ccScribbleCheckBox;
    protected JLabel curProtocolLabel;
    private JCheckBox flipCheckBox;
    private JCheckBox hSCheckBox;
    private JRadioButton jogWheelFFRW;
    private JRadioButton jogWheelPlusMinus;
    private JRadioButton jogWheelWheel;
    private JComboBox profileComboBox;
    private JRadioButton showAutoModeOn;
    private JToggleButton showSubKeysButton;
    private JCheckBox showSubKeysCheckBox;
    private JRadioButton softKeySetButton1;
}
