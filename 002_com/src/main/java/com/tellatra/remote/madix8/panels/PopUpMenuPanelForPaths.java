package com.tellatra.remote.madix8.panels;

import com.tellatra.remote.base.User;
import com.tellatra.remote.base.events.UserEvent;
import com.tellatra.remote.base.events.UserListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

/**
 * Context menu of the path area: "Add Path", open to the admin only, like the Add Path button.
 */
public class PopUpMenuPanelForPaths extends JPanel implements UserListener {

    private static String ADD_CMD = "Add Path";
    private JPopupMenu popupMenu = new JPopupMenu();
    private JMenuItem addItem = new JMenuItem(ADD_CMD);

    public PopUpMenuPanelForPaths(final PanelPaths aPanel, JPanel aPathArea) {
        addItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                aPanel.createNewPathButton();
            }
        });
        popupMenu.add(addItem);
        // Set from the current user here; later changes arrive through UserChanged.
        setItems(aPanel.getMadiX8().getUser());
        aPathArea.addMouseListener(new MouseAdapter() {
            // Some platforms signal the popup on press and others on release, so both are checked.
            public void mousePressed(MouseEvent e) {
                showPopup(e);
            }

            public void mouseReleased(MouseEvent e) {
                showPopup(e);
            }

            private void showPopup(MouseEvent e) {
                if (e.isPopupTrigger()) {
                    popupMenu.show(e.getComponent(), e.getX(), e.getY());
                }
            }
        });
    }

    private void setItems(User aUser) {
        // Enabled for the admin user only. With nobody logged in it stays disabled.
        addItem.setEnabled(aUser != null && aUser.getName().equals(User.ADMIN));
    }

    public void UserChanged(UserEvent anEvent) {
        setItems(anEvent.getUser());
    }
}
