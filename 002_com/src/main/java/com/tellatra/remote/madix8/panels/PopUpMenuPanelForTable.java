/*
 * Adds a right-click menu to a JTable that holds either device rows or preset rows, and runs
 * rename, delete, preview and load on the selected row. The constructor hooks a mouse listener to
 * the table. That listener selects the row under the pointer and shows the menu when the platform
 * popup trigger fires. Each menu item reports back through ActionAdapter, which matches the item's
 * label text to pick a handler. setItems builds the menu for the current user, and UserChanged
 * rebuilds it so enabled states follow the user.
 */
package com.tellatra.remote.madix8.panels;

import com.tellatra.remote.base.DeviceDataModel;
import com.tellatra.remote.base.MADIX8;
import com.tellatra.remote.base.PresetDataModel;
import com.tellatra.remote.base.User;
import com.tellatra.remote.base.events.UserEvent;
import com.tellatra.remote.base.events.UserListener;
import com.tellatra.remote.common.data.Device;
import com.tellatra.remote.common.data.Preset;
import com.tellatra.remote.common.dialogs.ErrorDialog;
import com.tellatra.remote.common.dialogs.NotificationDialog;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTable;

import org.jdesktop.layout.GroupLayout;

public class PopUpMenuPanelForTable extends JPanel implements UserListener{

  JPopupMenu popupMenu = new JPopupMenu();
  JTable table;
  MADIX8 m_MadiX8;
  private JFrame m_MainForm;
  private PanelPaths m_PanelPaths;
  /**
   * These labels are both the visible item text and the keys ActionAdapter matches on, so renaming
   * one changes what is shown and what is dispatched.
   */
  private static String COPY_CMD = "Copy";
  private static String CUT_CMD = "Cut";
  private static String DELETE_CMD = "Delete";
  private static String RENAME_CMD = "Rename";
  private static String PREVIEW_CMD = "Preview";
  private static String LOAD_CMD = "Load";


  /**
   * Dispatch goes by the clicked item's text, so an item whose label matches none of the four
   * commands does nothing.
   */
  class ActionAdapter implements ActionListener {
    PopUpMenuPanelForTable adapter;

    ActionAdapter(PopUpMenuPanelForTable adapter) {
      this.adapter = adapter;
    }
    public void actionPerformed(ActionEvent e) {
      JMenuItem item = (JMenuItem)e.getSource();
      if (item.getText().equals(RENAME_CMD)) adapter.renameItem(e);
      else if (item.getText().equals(DELETE_CMD)) adapter.deleteItem(e);
      else if (item.getText().equals(PREVIEW_CMD)) adapter.previewPreset(e);
      else if (item.getText().equals(LOAD_CMD)) adapter.loadPreset(e);
    }
  }

  class PopupListener implements MouseListener{
    public void mousePressed(MouseEvent e) {
      showPopup(e);
    }

    /**
     * Both press and release call showPopup because isPopupTrigger is true on press on some
     * platforms and on release on others; each call also re-selects the row.
     */
    public void mouseReleased(MouseEvent e) {
      showPopup(e);
    }

    private void showPopup(MouseEvent e) {

      Point p =e.getPoint();

      // rowAtPoint gives -1 outside any row; the checks below reject it, so no menu opens
      // there and the selection is left as it is.
      int row =table.rowAtPoint(p);
      if(table.getModel() instanceof DeviceDataModel)
      {
        // The row must fall inside the model's data vector; a click below the last row selects
        // nothing and opens no menu.
        if (row >= 0 && row < ((DeviceDataModel)table.getModel()).getDataVector().size())
        {
          // Any press on a valid row selects it, even a plain left click; only the popup trigger
          // also shows the menu.
          table.getSelectionModel().setSelectionInterval(row,row);
          if (e.isPopupTrigger()) {
            popupMenu.show(e.getComponent(), e.getX(), e.getY());
          }
        }
      }
      else if(table.getModel() instanceof PresetDataModel)
      {
        if (row >= 0 && row < ((PresetDataModel)table.getModel()).getDataVector().size())
        {
          table.getSelectionModel().setSelectionInterval(row,row);
          if (e.isPopupTrigger()) {
            popupMenu.show(e.getComponent(), e.getX(), e.getY());
          }
        }
      }
    }
    public void mouseClicked(MouseEvent e) {}
    public void mouseEntered(MouseEvent e) {}
    public void mouseExited(MouseEvent e) {}
  }


  public PopUpMenuPanelForTable(JTable aTable, JFrame aForm, MADIX8 aMadi, JPanel aPanel) {
    initComponents();
    table = aTable;
    // Only an instance whose class is exactly PanelPaths is kept; any other panel, including a
    // subclass, leaves m_PanelPaths null.
    if (aPanel.getClass() == PanelPaths.class)
      m_PanelPaths = (PanelPaths) aPanel;
    MouseListener popupListener = new PopupListener();
    table.addMouseListener(popupListener);
    m_MadiX8 = aMadi;
    m_MainForm = aForm;
    // This runs after table is assigned because setItems checks the table's model type to decide
    // whether the preset items are added.
    setItems(m_MadiX8.getUser());
  }

  private void setItems(User aUser)
  {
    // Clearing first keeps repeated calls from UserChanged from adding the same items again.
    popupMenu.removeAll();
    if(table.getModel() instanceof PresetDataModel)
    {
      // Each item overrides paintComponent to switch on antialiasing before the normal painting.
      JMenuItem menuItem = new JMenuItem(PREVIEW_CMD){
      public void paintComponent(Graphics g)
      {
        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        super.paintComponent(g);
      }
    };
      menuItem.addActionListener(new ActionAdapter(this));
      popupMenu.add(menuItem);
      menuItem = new JMenuItem(LOAD_CMD){
      public void paintComponent(Graphics g)
      {
        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        super.paintComponent(g);
      }
    };
      menuItem.addActionListener(new ActionAdapter(this));

      // Load needs a logged-in user, while Preview stays enabled even with no user.
      if(aUser == null)
      {
        menuItem.setEnabled(false);
      }
      else
      {
        menuItem.setEnabled(true);
      }
      popupMenu.add(menuItem);

      popupMenu.addSeparator();
    }
    // Delete and Rename are added for both model types, so a preset table shows Preview, Load, a
    // separator, Delete and Rename, and a device table shows only Delete and Rename.
    JMenuItem menuItem = new JMenuItem(DELETE_CMD){
      public void paintComponent(Graphics g)
      {
        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        super.paintComponent(g);
      }
    };
    menuItem.addActionListener(new ActionAdapter(this));

    // Disable if User or no user
    if(aUser == null || aUser.getName().equals(User.USER))
    {
      menuItem.setEnabled(false);
    }
    else
    {
      menuItem.setEnabled(true);
    }
    popupMenu.add(menuItem);

    menuItem = new JMenuItem(RENAME_CMD){
      public void paintComponent(Graphics g)
      {
        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        super.paintComponent(g);
      }
    };
    menuItem.addActionListener(new ActionAdapter(this));
    // Disable if User or no user
    if(aUser == null || aUser.getName().equals(User.USER))
    {
      menuItem.setEnabled(false);
    }
    else
    {
      menuItem.setEnabled(true);
    }
    popupMenu.add(menuItem);
  }

  public void renameItem(ActionEvent e)
  {
    // The row comes from the selection the popup listener set on the right click.
    int row = table.getSelectedRow();

    if(table.getModel() instanceof DeviceDataModel)
    {
      // Both model types start the same in-place edit of column 0 and take focus so typed keys
      // reach the cell editor.
      table.changeSelection(row, row, false, false);
      table.setEditingColumn(0);
      table.setEditingRow(row);
      table.editCellAt(row, 0);
      table.requestFocusInWindow();
    }
    else if(table.getModel() instanceof PresetDataModel)
    {
      table.changeSelection(row, row, false, false);
      table.setEditingColumn(0);
      table.setEditingRow(row);
      table.editCellAt(row, 0);
      table.requestFocusInWindow();
    }
  }

  public void deleteItem(ActionEvent e)
  {
    int row = table.getSelectedRow();

    if(table.getModel() instanceof DeviceDataModel)
    {
      Device dev = (Device)((DeviceDataModel)table.getModel()).get(row);
      // A device that is routed is refused with an error, and no confirmation is asked.
      if(dev.isActive())
      {
        ErrorDialog.getValue(m_MainForm, "<HTML><P>" + "Cannot delete a device that is currently routed !" + "</P></HTML>");
      }
      else {
        int answer = NotificationDialog.getValue(m_MainForm,
                "<html><p>Do you really want to delete Device: " + dev.getName() + " ?</p></html>", "OK", "Cancel");
        // Deletion goes ahead only when the dialog returns 1 and a MADIX8 instance exists; any
        // other answer leaves everything unchanged.
        if (answer == 1 && m_MadiX8 != null) {
          try {
            // The remote delete runs first, then the local delete, then the row is removed, so if
            // an earlier step throws, the row stays in the table and the error dialog reports the
            // message.
            m_MadiX8.deleteDevice(dev.getName());
            dev.delete();
            ((DeviceDataModel) table.getModel()).removeAt(row);
          } catch (Exception ex) {
            ErrorDialog.getValue(m_MainForm, "Delete " + dev.getName() + "failed \n" + ex.getMessage());
          }
        }
      }
    }
    else if(table.getModel() instanceof PresetDataModel)
    {
      Preset pres =(Preset)((PresetDataModel)table.getModel()).get(row);
      int answer = NotificationDialog.getValue(m_MainForm,
              "<html><p>Do you really want to delete Preset : " + pres.getName() + " ?</p></html>", "OK", "Cancel");
      if(answer == 1 && m_MadiX8 != null)
      {
        try
        {
          // As with devices, the row is removed only after deletePreset returns without an
          // exception.
          m_MadiX8.deletePreset(pres.getName());
          ((PresetDataModel)table.getModel()).removeAt(row);

        }
        catch(Exception ex)
        {
          ErrorDialog.getValue(m_MainForm, "Delete " + pres.getName() + "failed \n" +  ex.getMessage());
        }
      }
    }
  }

  public void previewPreset(ActionEvent e)
  {
    int row = table.getSelectedRow();

    if(table.getModel() instanceof PresetDataModel)
    {
      // Preview acts only on a preset table; on a device table this handler does nothing.
      Preset pres =(Preset)((PresetDataModel)table.getModel()).get(row);
      m_PanelPaths.previewPreset(pres);
    }
  }

  public void loadPreset(ActionEvent e)
  {
    int row = table.getSelectedRow();

    if(table.getModel() instanceof PresetDataModel)
    {
      Preset pres =(Preset)((PresetDataModel)table.getModel()).get(row);
      m_PanelPaths.loadPreset(pres);
    }
  }

  @Override
  public void UserChanged(UserEvent anEvent)
  {
    // The menu is rebuilt for the new user, which may be null, so Load, Delete and Rename are
    // enabled or disabled again.
    setItems(anEvent.getUser());
  }

	 // <editor-fold defaultstate="collapsed" desc=" Generated Code "> //GEN-BEGIN:initComponents
   private void initComponents()
  {

	 // The layout gives the empty panel a preferred size of 400 by 300 that may shrink to 0 or
	 // grow up to Short.MAX_VALUE in each direction.
	 GroupLayout layout = new GroupLayout(this);
	 this.setLayout(layout);
	 layout.setHorizontalGroup(
		layout.createParallelGroup(GroupLayout.LEADING)
		  .add(0, 400, Short.MAX_VALUE)
	 );
	 layout.setVerticalGroup(
		layout.createParallelGroup(GroupLayout.LEADING)
		  .add(0, 300, Short.MAX_VALUE)
	 );
  }// </editor-fold>//GEN-END:initComponents

}
