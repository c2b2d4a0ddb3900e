package com.tellatra.remote.madix8.panels;

import com.tellatra.remote.base.MADIX8;
import com.tellatra.remote.base.User;
import com.tellatra.remote.madix8.RemoteForm;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Login/Logout menu opened by the form's login button, for the unit whose tab is shown.
 */
public class PopUpMenuPanelForLogin extends javax.swing.JPanel {

    private static String LOGIN_CMD = "Login";
    private static String LOGOUT_CMD = "Logout";
    private JPopupMenu popupMenu = new JPopupMenu();
    private RemoteForm m_MainForm;
    private MADIX8 m_MadiX8;

    public PopUpMenuPanelForLogin(RemoteForm aForm, final JButton aButton) {
        m_MainForm = aForm;
        aButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Rebuilt on every open, so the items match the current unit and user.
                setItems();
                // A negative y of the menu's full height opens it above the button.
                popupMenu.show(aButton, 0, -popupMenu.getPreferredSize().height);
            }
        });
    }

    public void setMadiX8(MADIX8 aMadiX8) {
        m_MadiX8 = aMadiX8;
    }

    public void setUser(User aUser) {
        setItems();
    }

    /** Login needs a unit; Logout also needs a logged-in user. */
    private void setItems() {
        // Old items are dropped first, since setItems runs on every open and on every user change.
        popupMenu.removeAll();
        JMenuItem login = new JMenuItem(LOGIN_CMD);
        // Disabled until a unit tab is shown.
        login.setEnabled(m_MadiX8 != null);
        login.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                m_MainForm.showLoginPage();
            }
        });
        popupMenu.add(login);
        User user = m_MadiX8 == null ? null : m_MadiX8.getUser();
        // The Logout item also shows the user's name.
        JMenuItem logout = new JMenuItem(user == null ? LOGOUT_CMD : LOGOUT_CMD + " " + user.getName());
        logout.setEnabled(user != null);
        logout.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Clearing the user logs out, and the form then returns to the paths page.
                m_MadiX8.setUser(null);
                m_MainForm.showPathsPage();
            }
        });
        popupMenu.add(logout);
    }
}
