package com.tellatra.remote.matrix;

import com.tellatra.remote.common.data.ProfileItem;
import com.tellatra.remote.common.dialogs.ConfirmDialog;
import com.tellatra.remote.common.dialogs.ErrorDialog;
import com.tellatra.remote.common.dialogs.KeyBoardDialog;
import com.tellatra.remote.common.dialogs.RenameDialog;
import com.tellatra.remote.common.handlers.SoftKeysHandler;
import java.util.Vector;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JRadioButton;
import javax.swing.JToggleButton;

public class SoftKeysPanel extends javax.swing.JPanel {

  private JCheckBox ccScribbleCheckBox;

  private JCheckBox dBReadoutCheckBox;

  private JCheckBox flipCheckBox;

  private JCheckBox hSCheckBox;

  private JComboBox profileComboBox;

  private JToggleButton showSubKeysButton;

  private JCheckBox showSubKeysCheckBox;

  private CustomToggleButton selectedSoftKeyEditButton;

  private CustomToggleButton selectedMenuButton;

  private JRadioButton selectedSoftKeySetButton;

  private JRadioButton selectedDawLayer;

  private boolean unSavedData = false;

  private boolean refreshDawMidiMenu = true;

  private boolean showSubKeys = false;

  private MatrixRemote remote = null;

  private MatrixRemoteForm remoteForm = null;

  private int editPanelType;

  private Vector<ProfileItem> profileList;

  private boolean manageProfileDialogOpen = false;

  private int selectedProfileIndex = -1;

  private String selectedProfile = "";

  boolean comboBoxPressed;

  ManageProfileDialog manageProfileDialog;

  SoftKeysHandler softKeysHandler;

  CCScribbleStripDialog ccScribbleStripDialog = null;

  private void showSubKeysCheckBoxActionPerformed(
      java.awt.event.ActionEvent evt) {// GEN-FIRST:event_showSubKeysCheckBoxActionPerformed
    // Both edit key map rows are requested again (index 255, rows 1 and 0) so the panel redraws in
    // the new sub-key mode; the menu button selection is cleared first.
    showSubKeys = showSubKeysCheckBox.isSelected();
    selectedMenuButton.setSelected(false);
    softKeysHandler.sendGetEditKeyMapData(255, 1, 0);
    softKeysHandler.sendGetEditKeyMapData(255, 0, 0);
  }// GEN-LAST:event_showSubKeysCheckBoxActionPerformed

  private void ccScribbleCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_ccScribbleCheckBoxActionPerformed
    setHourGlassCursor();
    ccScribbleStripDialog = new CCScribbleStripDialog(remoteForm, true, remote, this, Integer
        .parseInt(selectedDawLayer.getName()), softKeysHandler);
    setNormalCursor();
    ccScribbleStripDialog.setVisible(true);
    // The checkbox only opens the dialog; it is unticked once the modal dialog closes, so it never
    // stays ticked.
    ccScribbleCheckBox.setSelected(false);
    ccScribbleStripDialog = null;
  }// GEN-LAST:event_ccScribbleCheckBoxActionPerformed

  private void hSCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_hSCheckBoxActionPerformed
    // The value sent is inverted from the checkbox: ticked sends 0 and unticked sends 1.
    int handShakeValue = 1;
    if (hSCheckBox.isSelected()) {
      handShakeValue = 0;
    }
    softKeysHandler.sendSetProfileHandShake(Integer.parseInt(selectedDawLayer.getName()),
        handShakeValue);
  }// GEN-LAST:event_hSCheckBoxActionPerformed

  private void ccScribbleButtonActionPerformed(java.awt.event.ActionEvent evt) {
    setHourGlassCursor();
    ccScribbleStripDialog = new CCScribbleStripDialog(remoteForm, true, remote, this, Integer
        .parseInt(selectedDawLayer.getName()), softKeysHandler);
    setNormalCursor();
    ccScribbleStripDialog.setVisible(true);
    ccScribbleStripDialog = null;
  }

  private void flipCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {
    int flipValue = 0;
    if (flipCheckBox.isSelected()) {
      flipValue = 1;
    }
    softKeysHandler.sendSetProfileFlipScribbleStrip(
        Integer.parseInt(selectedDawLayer.getName()), flipValue);
  }

  /**
   * Records the selection before the user changes it, so the action handler can tell an actual
   * change apart and the Ctrl-click path can restore it.
   */
  private void profileComboBoxPopupMenuWillBecomeVisible(javax.swing.event.PopupMenuEvent evt) {
    selectedProfileIndex = profileComboBox.getSelectedIndex();
    selectedProfile = profileComboBox.getSelectedItem().toString();
    comboBoxPressed = true;
  }

  /**
   * Runs only for a plain left click (modifier value 16) after the popup opened; a Ctrl-held click
   * (18) reloads the list and restores the index that was recorded when the popup opened.
   */
  private void profileComboBoxActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_profileComboBoxActionPerformed

    // 16: left button; 18: left button with Ctrl held
    if (evt.getModifiers() == 16) {
      int comboxSize = ((JComboBox) evt.getSource()).getItemCount();
      ((JComboBox) evt.getSource()).getSelectedIndex();
      // comboBoxPressed is set only when the popup opens, so selection changes made in code (items
      // added, setSelectedIndex) do not send profile commands.
      if (comboxSize > 0 && comboBoxPressed) {
        int selectedDawLayerNum = Integer.parseInt(selectedDawLayer.getName());
        ProfileItem profile = (ProfileItem) ((JComboBox) evt.getSource()).getSelectedItem();

        String profileName = profile.getName();

        // Picking the profile that was already selected does nothing and leaves comboBoxPressed
        // set.
        if (profileName.equals(selectedProfile)) {
          return;
        }

        // Unsaved edits are saved or undone before the layer switches profile, so they are not
        // lost in the switch or applied to the new profile.
        if (unSavedData && editPanelType != 0) {
          ConfirmDialog confirmDialog = new ConfirmDialog(remoteForm, true,
              "Unsaved Soft Key Set",
              "<html><center>Unsaved Soft Key Set Data<br> Do you want to save data?");
          confirmDialog.setCancelText("No");
          confirmDialog.setOkText("Yes");

          confirmDialog.setVisible(true);
          if (confirmDialog.getOk()) {
            saveEditPanel();
          } else {
            undoEditPanel();
          }
          confirmDialog = null;
        }

        // The entry named "none" (any letter case) clears the layer's profile instead of setting
        // one by that name.
        if (profileName.toLowerCase().equals("none")) {
          softKeysHandler.sendClearProfileForDawLayer(selectedDawLayerNum);
        } else {
          softKeysHandler.sendSetProfileForDawLayer(selectedDawLayerNum, profile.getName());
        }

        // The DAW MIDI menu is marked stale so it is fetched again the next time it opens.
        setRefreshDawMidiMenu(true);
        comboBoxPressed = false;
        updateProfileForDawLayer(selectedDawLayerNum);
      }
    } else if (evt.getModifiers() == 18) {
      refreshProfileComboBox();
      profileComboBox.setSelectedIndex(selectedProfileIndex);
    }
  }

  private void transportSaveAsButtonActionPerformed(java.awt.event.ActionEvent evt) {
    saveAsEditPanel();
  }

  /**
   * Exact, case-sensitive match against the loaded profile list; an empty list gives false.
   */
  public boolean profileNameExists(String newName) {
    boolean found = false;
    for (int i = 0; i < profileList.size(); i++) {
      if (profileList.get(i).getName().equals(newName)) {
        found = true;
        break;
      }
    }
    return found;
  }

  /**
   * Asks for a new profile name of up to 32 characters and saves the current layer's profile under
   * it. Returns true only when the copy did not report failure.
   */
  private boolean saveAsEditPanel() {
    RenameDialog newProfileName = new RenameDialog(remoteForm, true, "Save Profile As",
        "New Profile Name: ", "", 32);

    newProfileName.setLocation(remoteForm.getX() + 300, remoteForm.getY() + 350);
    newProfileName.setVisible(true);
    String newName = newProfileName.getNewName();
    // A cancelled dialog or an empty name saves nothing.
    if (newProfileName.getOk() && !newName.equals("")) {
      // An existing name needs an explicit overwrite confirmation; declining returns false and
      // sends nothing.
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
      // The completion flag is reset before sending, so a -1 read afterwards comes from this save
      // and not from an earlier one.
      setProfileCopyComplete(0);
      remoteForm.setHourGlassCursor();

      softKeysHandler.sendSaveProfileAs(Integer.parseInt(selectedDawLayer.getName()), newName);
      remoteForm.setNormalCursor();
      if (getProfileCopyComplete() == -1) {
        return false;
      } else {
        int selectedDawLayerNum = Integer.parseInt(selectedDawLayer.getName());
        updateProfileForDawLayer(selectedDawLayerNum);
      }
      newProfileName = null;
      return true;
    }
    return false;
  }

  private void manageProfilesButtonActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_manageProfilesButtonActionPerformed
    manageProfileDialog.setLocation(remoteForm.getX() + 200, remoteForm.getY() + 200);
    manageProfileDialogOpen = true;
    // The flag is true only while the modal dialog is showing, because setVisible blocks until the
    // dialog closes.
    manageProfileDialog.setVisible(true);
    manageProfileDialogOpen = false;
  }// GEN-LAST:event_manageProfilesButtonActionPerformed

  private void softKeySaveAsButtonActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_softKeySaveAsButtonActionPerformed
    saveAsEditPanel();
  }// GEN-LAST:event_softKeySaveAsButtonActionPerformed

  private void menuMenuItemActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_menuMenuItemActionPerformed
    softKeysHandler.sendSetNewMenuCmd(Integer.parseInt(selectedDawLayer.getName()),
        selectedSoftKeyEditButton.getIndex());
    softKeysHandler.sendGetEditKeyMapData(selectedSoftKeyEditButton.getIndex(),
        1, 0);
    softKeysHandler.sendGetEditKeyMapSize();
  }// GEN-LAST:event_menuMenuItemActionPerformed

  private void showSubKeysButtonActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_showSubKeysButtonActionPerformed
    showSubKeys = showSubKeysButton.isSelected();
    selectedMenuButton.setSelected(false);
    softKeysHandler.sendGetEditKeyMapData(255, 1, 0);
    softKeysHandler.sendGetEditKeyMapData(255, 0, 0);
  }// GEN-LAST:event_showSubKeysButtonActionPerformed

  private void dawMidiMenuMenuSelected(javax.swing.event.MenuEvent evt) {// GEN-FIRST:event_dawMidiMenuMenuSelected
    // The MIDI function list is requested only when marked stale, not each time the menu opens.
    if (refreshDawMidiMenu) {
      softKeysHandler.sendGetMidiFunctionList(Integer.parseInt(selectedDawLayer.getName()));
      this.setRefreshDawMidiMenu(false);
    }
  }// GEN-LAST:event_dawMidiMenuMenuSelected

  private void renameMenuItemActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_renameMenuItemActionPerformed
    int[] temp = getIndexAndIsTopRow(selectedSoftKeyEditButton.getIndex());
    int keyIndex = temp[0];
    int isTopRow = temp[1];
    String oldName;
    boolean hasStarPostfix = false;
    if (editPanelType == 1) {
      oldName = getTransportEditLabel(selectedSoftKeyEditButton.getIndex()).getText();
    }

    else {
      oldName = getSoftKeyEditLabel(selectedSoftKeyEditButton.getIndex()).getText();
    }
    // Labels of 7 or more characters are cut to their first 6 to fit the dialog's 6-character
    // limit, and a trailing "*" is added back after the rename. For example, "Record*" is edited
    // as "Record".
    if (oldName.length() >= 7) {
      oldName = oldName.substring(0, 6);
      hasStarPostfix = true;
    }
    RenameDialog renameDialog = new RenameDialog(remoteForm, true, "Keycap Name",
        "New Keycap Name (6 char max):", oldName, 6);
    renameDialog.setLocation(selectedSoftKeyEditButton.getLocationOnScreen().x,
        selectedSoftKeyEditButton.getLocationOnScreen().y);
    renameDialog.setVisible(true);
    String newName = renameDialog.getNewName();
    if (newName == null) {
      newName = "";
    }
    if (renameDialog.getOk()) {
      // Empty names and names made only of one or two spaces are rejected.
      if (!newName.equals("") && !newName.equals(" ") && !newName.equals("  ")) {
        if (hasStarPostfix) {
          newName = newName + "*";
        }
        // In sub-key mode the rename goes to the selected menu's sub key and that menu is
        // reloaded; otherwise the key on the main map is renamed and only that key is reloaded.
        if (showSubKeys) {
          softKeysHandler.sendSetMenuSubKeycapName(Integer.parseInt(selectedDawLayer.getName()),
              selectedMenuButton.getIndex(), keyIndex, newName);
          softKeysHandler.sendGetEditKeyMapData(selectedMenuButton.getIndex(), 1,
              1);
        } else {
          softKeysHandler.sendSetKeyCapName(keyIndex, isTopRow, newName);
          softKeysHandler.sendGetEditKeyMapData(keyIndex, isTopRow, 0);
        }
      } else {
        ErrorDialog errorDialog = new ErrorDialog(remoteForm, true, "", "New keycap name \""
            + newName + "\" is invalid!");
        errorDialog.setErrorEvent("Invalid Name");
        errorDialog.setVisible(true);
        errorDialog = null;
      }
    }
    renameDialog = null;
    // The key map size is requested after every rename attempt, including cancelled and rejected
    // ones.
    softKeysHandler.sendGetEditKeyMapSize();
  }// GEN-LAST:event_renameMenuItemActionPerformed

  private void unassignMenuItemActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_unassignMenuItemActionPerformed
    // The key index is read from the button's name here, while the other edit actions use
    // getIndex().
    int[] temp = getIndexAndIsTopRow(Integer.parseInt(selectedSoftKeyEditButton.getName()));
    int keyIndex = temp[0];
    int isTopRow = temp[1];
    // menu soft keys must pass menuSoftKeyCheck before they can be changed
    if (selectedSoftKeyEditButton.getKeyType() == 3) {
      if (!menuSoftKeyCheck()) {
        return;
      }
    }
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

  /**
   * Read-only profiles cannot be saved in place and go to Save As instead; the return value is
   * that dialog's result.
   */
  public boolean saveEditPanel() {
    int dawLayer = Integer.parseInt(selectedDawLayer.getName());
    int softkeySetButtonVal = Integer.parseInt(selectedSoftKeySetButton.getName());

    if (profileList.get(profileComboBox.getSelectedIndex()).getReadOnly()) {
      return saveAsEditPanel();
    }
    softKeysHandler.sendSetSaveEditKeyMap();
    softKeysHandler.sendGetEditKeyMapSize();
    if (this.selectedSoftKeySetButton.isSelected()) {
      // Set buttons are named from 1 while keymap names start at 0, so button "3" reloads
      // "keymap2".
      String keySetName = "keymap" + (softkeySetButtonVal - 1);
      softKeysHandler.sendSetEditKeyMapName(dawLayer, keySetName);
    }
    return true;
  }

  private void cancelEditPanel() {
    int selectedDawLayerNum = Integer.parseInt(selectedDawLayer.getName());
    // Setting the edit key map name to "NONE" drops the pending edits.
    softKeysHandler.sendSetEditKeyMapName(selectedDawLayerNum, "NONE");
    softKeysHandler.sendGetEditKeyMapSize();
  }

  public void undoEditPanel() {
    // The confirmation is shown only when there are unsaved edits; declining leaves the edits and
    // skips the size refresh.
    if (unSavedData) {
      int softkeySetButtonVal = Integer.parseInt(selectedSoftKeySetButton.getName());
      int selectedDawLayerNum = Integer.parseInt(selectedDawLayer.getName());
      ConfirmDialog confirmDialog = new ConfirmDialog(remoteForm, true, "Confirm Undo",
          "<html><center>Undo and lose unsaved changes to softkey set");
      confirmDialog.setVisible(true);
      if (!confirmDialog.getOk()) {
        confirmDialog = null;
        return;
      }
      cancelEditPanel();
      // After cancelling, the selected soft key set is loaded again so the panel shows the saved
      // version.
      if (selectedSoftKeySetButton.isSelected()) {
        int offSet = 1;
        String editPanel = "keymap" + (softkeySetButtonVal - offSet);
        softKeysHandler.sendSetEditKeyMapName(selectedDawLayerNum, editPanel);
      }
      confirmDialog = null;
    }
    softKeysHandler.sendGetEditKeyMapSize();
  }

  private void transportCancelButtonActionPerformed(java.awt.event.ActionEvent evt) {
    undoEditPanel();
  }

  private void transportSaveButtonActionPerformed(java.awt.event.ActionEvent evt) {
    saveEditPanel();
  }

  private void softKeyCancelButtonActionPerformed(java.awt.event.ActionEvent evt) {
    undoEditPanel();
  }

  private void softKeySaveButtonActionPerformed(java.awt.event.ActionEvent evt) {
    saveEditPanel();
  }

  private void softKeyPopupMenuPopupMenuWillBecomeInvisible(javax.swing.event.PopupMenuEvent evt) {// GEN-FIRST:event_softKeyPopupMenuPopupMenuWillBecomeInvisible

    // The edited key is deselected once its popup closes, whatever item was chosen.
    selectedSoftKeyEditButton.setSelected(false);
  }// GEN-LAST:event_softKeyPopupMenuPopupMenuWillBecomeInvisible

  private void keyAssignMenuItemActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_keyAssignMenuItemActionPerformed
    int[] convert = getIndexAndIsTopRow(selectedSoftKeyEditButton.getIndex());
    int keyIndex = convert[0];
    int isTopRow = convert[1];
    // menu soft keys must pass menuSoftKeyCheck before they can be changed
    if (selectedSoftKeyEditButton.getKeyType() == 3) {
      if (!menuSoftKeyCheck()) {
        return;
      }
    }
    KeyBoardDialog keyBoardDialog = new KeyBoardDialog(remoteForm, true, "");
    keyBoardDialog.setVisible(true);

    if (keyBoardDialog.getOk()) {
      // An empty shortcut or a cancelled dialog sends nothing and requests no refresh.
      if (!keyBoardDialog.getRawShortCut().equals("")) {
        if (showSubKeys) {
          softKeysHandler.sendSetMenuSubUsbCmd(Integer.parseInt(selectedDawLayer.getName()),
              selectedMenuButton.getIndex(), keyIndex, keyBoardDialog.getRawShortCut());
          softKeysHandler.sendGetEditKeyMapData(selectedMenuButton.getIndex(),
              1, 1);
        } else {
          softKeysHandler.sendSetUsbCmd(Integer.parseInt(selectedDawLayer.getName()), keyIndex,
              isTopRow, keyBoardDialog.getRawShortCut());
          softKeysHandler.sendGetEditKeyMapData(keyIndex, isTopRow, 0);
        }
        // The follow-key-state flag is sent for both main and sub keys, always using the main-map
        // index and row.
        int fol_key_state = 0;
        if (keyBoardDialog.getFollowKeyState()) {
          fol_key_state = 1;
        }
        softKeysHandler.sendFollowKeyState(Integer.parseInt(selectedDawLayer.getName()), keyIndex,
            isTopRow, fol_key_state);
        keyBoardDialog = null;
        softKeysHandler.sendGetEditKeyMapSize();
        return;
      }
    }
    keyBoardDialog = null;
  }// GEN-LAST:event_keyAssignMenuItemActionPerformed

  private void dBReadoutCheckBoxActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_dBReadoutCheckBoxActionPerformed
    boolean status = false;
    if (dBReadoutCheckBox.isSelected()) {
      status = true;
    }
    softKeysHandler.sendSetFaderDbReadoutStatus(Integer.parseInt(selectedDawLayer.getName()),
        status);
  }// GEN-LAST:event_dBReadoutCheckBoxActionPerformed

  public int getDawLayer() {
    return Integer.parseInt(selectedDawLayer.getName());
  }

}
