package com.tellatra.remote.matrix;
import com.tellatra.remote.common.dialogs.ConfirmDialog;
import com.tellatra.remote.common.handlers.SoftKeysHandler;

import java.awt.Color;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JRadioButton;

/*
 * Soft key, DAW layer and transport panel handling: popup menus, mouse
 * listeners for the key set, DAW layer and transport buttons, and the
 * edit panel updates.
 */
public class SoftKeysPanel extends javax.swing.JPanel {

  private JMenuItem keyAssignMenuItem;
  private JMenu dawMidiMenu;
  private javax.swing.JMenuItem menuMenuItem;
  private javax.swing.JMenuItem unassignMenuItem;
  private javax.swing.JMenuItem renameMenuItem;
  private javax.swing.JPopupMenu softKeyPopupMenu;
  private javax.swing.JCheckBox showSubKeysCheckBox;

  private javax.swing.JPanel transportPanel;
  private javax.swing.JPanel softKeyPanel;

  SoftKeysHandler softKeysHandler;

  private com.tellatra.remote.matrix.CustomToggleButton selectedSoftKeyEditButton;
  private com.tellatra.remote.matrix.CustomToggleButton selectedMenuButton;

  private javax.swing.JRadioButton selectedSoftKeySetButton;
  private javax.swing.JRadioButton selectedDawLayer;
  private javax.swing.JRadioButton selectedTransportMaster;
  private boolean unSavedData = false;
  private boolean showSubKeys = false;
  private MatrixRemoteForm remoteForm = null;
  private int editPanelType;

  private boolean blankPanelCalled = true;

  class SoftKeyButtonPopupTrigger extends MouseAdapter {

    @Override
    public void mousePressed(MouseEvent e) {
      Point p = e.getPoint();
      CustomToggleButton source = (CustomToggleButton) e.getSource();
      if (!source.getDisabled() && source.isInHitArea(p)) {
        // In sub-key mode, keys 0 to 8 act as menu selectors rather than opening the popup.
        // Pressing one deselects any other selected menu key and requests that key's map data, or
        // requests with index 255 when the key is not selected.
        if (showSubKeys && source.getIndex() <= 8) {
          if (selectedMenuButton.getSelected() && selectedMenuButton.getIndex() != source.getIndex()) {
            selectedMenuButton.setSelected(false);
          }
          if (source.getSelected()) {
            softKeysHandler.sendGetEditKeyMapData(source.getIndex(), 0, 1);
          }
          else {
            softKeysHandler.sendGetEditKeyMapData(255, 0, 0);
          }
          selectedMenuButton = source;
          return;
        }
        int width = 83;
        int height = 0;
        // The popup is shown on the button's parent, so the point is moved into the parent's
        // coordinates using the button position and its popup offset.
        p.x = source.getX() + source.getPopupPoint().x - 3;
        p.y = source.getY() + source.getHeight() + source.getPopupPoint().y;
        if (p != null) {
          selectedSoftKeyEditButton = source;

          unassignMenuItem.setVisible(true);
          dawMidiMenu.setVisible(true);
          keyAssignMenuItem.setVisible(true);
          menuMenuItem.setVisible(true);
          renameMenuItem.setVisible(true);

          // The popup height follows the number of visible items. All five items use 110, one
          // hidden item uses 90, and two hidden items use 65.
          if (editPanelType == 2) {
            height = 110;
            if (source.getIndex() > 8) {
              menuMenuItem.setVisible(false);
              height = 90;
            }
          }
          else if (editPanelType == 1) {
            menuMenuItem.setVisible(false);
            height = 90;

            if (source.getIndex() == 22) {
              dawMidiMenu.setVisible(false);
              height = 65;
            }
          }

          selectedSoftKeyEditButton.setSelected(true);
          softKeyPopupMenu.setPopupSize(width, height);
          softKeyPopupMenu.show(source.getParent(), p.x, p.y);
        }
        else {
          System.err.println("Point has no point : SoftKeyButtonPopupTrigger");
        }
      }
    }
  }

  class DawMidiMenuItemFunctionListerner extends MouseAdapter {

    @Override
    public void mouseReleased(MouseEvent e) {
      int dawLayer = Integer.parseInt(selectedDawLayer.getName());
      int functionIndex = Integer.parseInt(((JMenuItem) e.getSource()).getName());
      // Key type 3 is the type drawn in the menu colour; for it, assignment goes on only if
      // menuSoftKeyCheck allows it.
      if (selectedSoftKeyEditButton.getKeyType() == 3) {
        if (!menuSoftKeyCheck()) {
          return;
        }
      }
      switch (editPanelType) {
        case 1:
        case 2:
          int buttonIndex = selectedSoftKeyEditButton.getIndex();
          int temp[] = getIndexAndIsTopRow(buttonIndex);
          int keyIndex = temp[0];
          int isTopRow = temp[1];
          // In sub-key mode the command targets a sub-key of the selected menu key. Otherwise it
          // targets the row and index of the key itself. Either way, the edited data and the map
          // size are then requested again.
          if (showSubKeys) {
            softKeysHandler.sendSetMenuSubMidiCmd(dawLayer, selectedMenuButton.getIndex(), keyIndex, functionIndex);
            softKeysHandler.sendGetEditKeyMapData(selectedMenuButton.getIndex(), 1, 1);
          }
          else {
            softKeysHandler.sendSetMidiCmd(dawLayer, isTopRow, keyIndex, functionIndex);
            softKeysHandler.sendGetEditKeyMapData(keyIndex, isTopRow, 0);
          }
          softKeysHandler.sendGetEditKeyMapSize();
          break;
        default:
          break;
      }
    }
  }

  class SoftKeyButtonSetTrigger extends MouseAdapter {

    @Override
    public void mousePressed(MouseEvent e) {
      String keySetName = "";
      JRadioButton source = (JRadioButton) e.getSource();
      // Layer and set button names are parsed as integers, so every such button must carry a
      // numeric name.
      int dawLayer = Integer.parseInt(selectedDawLayer.getName());

      if (!source.isEnabled()) {
        return;
      }

      // A pending protocol change on the current layer blocks changing the set and shows the
      // restart dialog instead.
      if (getProtocolChangeOnDawLayer(dawLayer)) {
        restartErrorDialogBox();
        return;
      }

      softKeysHandler.sendGetEditKeyMapSize();

      // Type 0 means no edit panel is shown, so no save prompt is needed. After Yes or No, the
      // edit panel is cancelled before the new set is loaded. A failed save aborts the set change.
      if (unSavedData && editPanelType != 0) {
        ConfirmDialog confirmDialog = new ConfirmDialog(remoteForm, true, "Unsaved Soft Key Set", "<html><center>Unsaved Soft Key Set Data<br> Do you want to save data?");
        confirmDialog.setCancelText("No");
        confirmDialog.setOkText("Yes");
        confirmDialog.setVisible(true);
        if (confirmDialog.getOk()) {
          if (!saveEditPanel()) {
            confirmDialog = null;
            return;
          }
          // wait 300 ms with the busy cursor shown
          setHourGlassCursor();
          sleepForX(300);
          setNormalCursor();
        }
        confirmDialog = null;
        cancelEditPanel();
      }
      // Pressing the set that is already selected only keeps it selected and sends nothing.
      if (selectedSoftKeySetButton == null) {
        selectedSoftKeySetButton = source;
        selectedSoftKeySetButton.setSelected(true);
      }
      else if (selectedSoftKeySetButton.getName().equals(source.getName())) {
        selectedSoftKeySetButton.setSelected(true);
        return;
      }
      else {
        selectedSoftKeySetButton.setSelected(false);
        selectedSoftKeySetButton = source;
        selectedSoftKeySetButton.setSelected(true);
      }
      int softkeySetButtonVal = 0;
      if (selectedSoftKeySetButton.isSelected()) {
        softkeySetButtonVal = Integer.parseInt(selectedSoftKeySetButton.getName());
        // Set button names must be numeric; button "3" sends "keymap2", which setSoftKeySet maps
        // back to button 3.
        keySetName = "keymap" + (softkeySetButtonVal - 1);
      }
      else {
        softkeySetButtonVal = 0;
        keySetName = "NONE";
      }

      // Changing set always leaves sub-key mode, so the refetch that follows fills the normal
      // rows.
      showSubKeysCheckBox.setSelected(false);
      showSubKeys = false;

      // Both rows, top and bottom, are requested with index 255 after the name is set.
      softKeysHandler.sendSetEditKeyMapName(dawLayer, keySetName);
      softKeysHandler.sendGetEditKeyMapData(255, 1, 0);
      softKeysHandler.sendGetEditKeyMapData(255, 0, 0);

    }
  }

  class DawLayerMouseListerner extends MouseAdapter {

    @Override
    public void mousePressed(MouseEvent e) {
      JRadioButton source = (JRadioButton) e.getSource();

      JRadioButton lastSelectedDawLayer = selectedDawLayer;
      // sleep for 150 ms and reset window cursor
      setHourGlassCursor();
      softKeysHandler.sendGetEditKeyMapSize();
      sleepForX(150);
      setNormalCursor();

      if (unSavedData) {
        ConfirmDialog confirmDialog = new ConfirmDialog(remoteForm, true, "Unsaved Soft Key Set", "<html><center>Unsaved Soft Key Set Data<br> Do you want to save data?");
        confirmDialog.setOkText("Yes");
        confirmDialog.setCancelText("No");

        confirmDialog.setVisible(true);
        if (confirmDialog.getOk()) {
          // If the save fails, the radio selection returns to the current layer and the layer
          // change is abandoned.
          if (!saveEditPanel()) {
            source.setSelected(false);
            selectedDawLayer.setSelected(true);
            confirmDialog = null;
            return;
          }
        }
        else {
          cancelEditPanel();
        }
        confirmDialog = null;

      }
      if (selectedDawLayer == null) {
        selectedDawLayer = source;
        selectedDawLayer.setSelected(true);
      }
      else if (selectedDawLayer.getName().equals(source.getName())) {
        selectedDawLayer.setSelected(true);
        return;
      }
      else {
        selectedDawLayer.setSelected(false);
        selectedDawLayer = source;
        selectedDawLayer.setSelected(true);
      }
      // The profile and transport lock are refreshed only after the selection really changes.
      int dawLayer = Integer.parseInt(selectedDawLayer.getName());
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

      JRadioButton source = (JRadioButton) e.getSource();

      if (selectedTransportMaster == null) {
        selectedTransportMaster = source;
        selectedTransportMaster.setSelected(true);
      }
      else if (selectedTransportMaster.getName().equals(source.getName())) {
        selectedTransportMaster.setSelected(true);
      }
      else {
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

  private void setSoftKeysEditPanel(int softkeySetButtonVal) {

    // Set values map to panels: 0 hides both panels, 1 shows the transport panel, and 2 to 6 show
    // the soft key panel. Any other value leaves both the panels and editPanelType as they were.
    switch (softkeySetButtonVal) {
      case 0:
        transportPanel.setVisible(false);
        softKeyPanel.setVisible(false);
        editPanelType = 0;
        break;
      case 1:
        softKeyPanel.setVisible(false);
        transportPanel.setVisible(true);
        editPanelType = 1;
        break;
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
        transportPanel.setVisible(false);
        softKeyPanel.setVisible(true);
        editPanelType = 2;
        break;
      default:
        break;
    }

  }

  public void setSoftKeySet(String keySetName) {
    int keyMapValue;
    if (!keySetName.equals("NONE") && keySetName.length() > 6) {
      // Key set names have the form "keymapN", and the digits after the six-letter prefix give N.
      // For example, "keymap2" gives 2, which selects panel value 3 and set button 3. This mirrors
      // how the set trigger builds the name from a button name minus one.
      keyMapValue = Integer.parseInt(keySetName.substring(6));
      if (keyMapValue > 0 || keyMapValue < 5) {
        setSoftKeysEditPanel(keyMapValue + 1);
        selectedSoftKeySetButton = getSoftKeySetButton(keyMapValue + 1);
        selectedSoftKeySetButton.setSelected(true);
      }
    }
    else {
      if (keySetName.equals("NONE")) {
        // only the first "NONE" blanks the edit panel
        if (blankPanelCalled) {
          setSoftKeysEditPanel(0);
          if (selectedSoftKeySetButton != null) {
            selectedSoftKeySetButton.setSelected(false);
          }
        }

        blankPanelCalled = false;
      }
      else {
        System.out.println("ERROR in 'setSoftKeySet': \"" + keySetName + "\"");
      }
    }
  }

  public void setDawLayer(int dawLayer) {
    // Only layers 1 to 4 change the selection. For other values the previous selection is
    // reasserted, so one must already exist.
    if (dawLayer > 0 && dawLayer < 5) {
      selectedDawLayer = getDawRadioButton(dawLayer);
      for (int i = 1; i < 5; i++) {
        if (i != dawLayer) {
          getDawRadioButton(i).setSelected(false);
        }
      }
    }
    selectedDawLayer.setSelected(true);
  }

  public void setTransportLayer(int transportLayer) {
    // Transport layers 0 to 4 are accepted; other values are ignored without any change.
    if (transportLayer < 0 || transportLayer > 4) {
      return;
    }

    selectedTransportMaster = getTransportRadioButton(transportLayer);
    for (int i = 0; i < 5; i++) {
      if (i != transportLayer) {
        getTransportRadioButton(i).setSelected(false);
      }
    }
    selectedTransportMaster.setSelected(true);
  }

  public void updateEditKeyData(int keyIndex, int isTopRow, int keyType, String keyCapName, String data, int showSubs) {
    int index;
    Color normal = new Color(255, 177, 42); // orange
    Color menu = new Color(255, 238, 42);   // yellow

    CustomToggleButton curKey;

    JLabel curLabel;

    // Three cases follow. The first is sub-key data while in sub-key mode, shown on the key for
    // its row. The second is normal data outside sub-key mode. The third is normal data arriving
    // while in sub-key mode.
    if (showSubKeys && showSubs == 1) {
      index = getEditButtonIndex(isTopRow, 0);
      if (editPanelType == 2) {
        curKey = getsoftKeyEditButton(index);
        curLabel = getSoftKeyEditLabel(index);
        curLabel.setForeground(normal);
        curLabel.setText(keyCapName);
        curKey.setDisabled(false);
        curKey.setToolTipText(data);
        curKey.setKeytype(keyType);
      }
    }
    else {
      if (!showSubKeys && showSubs == 0) {
        index = getEditButtonIndex(keyIndex, isTopRow);

        if (editPanelType == 2) {
          curKey = getsoftKeyEditButton(index);
          curLabel = getSoftKeyEditLabel(index);
          // Menu keys, type 3, get the yellow label; all others get orange.
          if (keyType == 3) {
            curLabel.setForeground(menu);
          }
          else {
            curLabel.setForeground(normal);
          }
          curKey.setKeytype(keyType);
        }
        else if (editPanelType == 1) {
          curKey = getTransportEditButton(index);
          curLabel = getTransportEditLabel(index);
          curKey.setKeytype(keyType);
        }
        else {
          return;
        }
        curLabel.setText(keyCapName);
        curKey.setDisabled(false);
        curKey.setToolTipText(data);
        curKey.setKeytype(keyType);
      }
      else {
        if (showSubKeys) {
          index = getEditButtonIndex(keyIndex, isTopRow);

          if (editPanelType == 2) {
            curKey = getsoftKeyEditButton(index);
            curLabel = getSoftKeyEditLabel(index);
            curLabel.setForeground(normal);
            curKey.setKeytype(keyType);
            // Slots 0 to 8 hold the menu keys in sub-key mode. Non-menu keys there are blanked and
            // disabled.
            if (index <= 8) {
              if (keyType != 3) {
                curLabel.setText("");
                curKey.setToolTipText(null);
                curKey.setDisabled(true);
                return;
              }
              // menu key
              curLabel.setForeground(menu);
              curLabel.setText(keyCapName);
              curKey.setDisabled(false);
              curKey.setToolTipText(data);
              curKey.setKeytype(keyType);
            }
            else {
              // With a menu key selected, the upper slots hold that menu's sub-keys, so normal
              // data must not overwrite them. Otherwise they are cleared and reset to type 0.
              if (selectedMenuButton.getSelected()) {
                return;
              }
              else {
                curLabel.setText("");
                curKey.setToolTipText(null);
                curKey.setDisabled(true);
                curKey.setKeytype(0);
                return;
              }
            }
          }
        }
      }
    }

  }
}
