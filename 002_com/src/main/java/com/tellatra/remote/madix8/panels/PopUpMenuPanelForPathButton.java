/*
 * Builds and shows a right-click menu for one path button, offering mute or unmute, lock or
 * unlock, rename, a colour submenu, delete and clear, and forwards each choice to that button. The
 * constructor builds the menu for the device's current user and attaches one mouse listener to
 * both the button and its name text field. setItems rebuilds the whole menu from scratch: it picks
 * item labels from the button's current mute and lock state and enables items from the user and
 * the lock state. It runs again whenever the user changes or the path's colour, lock or mute
 * status changes. The panel has no layout and no children; only its popup menu is ever shown.
 */
package com.tellatra.remote.madix8.panels;

import com.tellatra.remote.base.ImageLoader;
import com.tellatra.remote.base.MADIX8;
import com.tellatra.remote.base.User;
import com.tellatra.remote.base.events.PathChangedEvent;
import com.tellatra.remote.base.events.PathChangedListener;
import com.tellatra.remote.base.events.UserEvent;
import com.tellatra.remote.base.events.UserListener;
import com.tellatra.remote.common.controls.MadiPathButton;
import com.tellatra.remote.common.data.PathData;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;

public class PopUpMenuPanelForPathButton extends javax.swing.JPanel implements UserListener, PathChangedListener{

    /**
     * Owned by this panel and shown on whichever component received the popup trigger; setItems
     * empties and refills it.
     */
    JPopupMenu popupMenu = new JPopupMenu();
    private MadiPathButton m_MadiPathButton;
    
    /**
     * These labels are both the visible item text and the keys ActionAdapter compares against, so
     * changing a label changes which handler that item reaches.
     */
    private static String CLEAR_CMD = "Clear Path";
    private static String MUTE_CMD = "Mute Path";
    private static String UNMUTE_CMD = "Unmute Path";
    private static String LOCK_CMD = "Lock Path";
    private static String UNLOCK_CMD = "Unlock Path";
    private static String RENAME_CMD = "Rename";
    private static String COLOUR_CMD = "Colour";
    private static String DELETE_CMD = "Delete";   
    /**
     * Kept so that path-change callbacks, which carry no user, can rebuild the menu for the
     * device's current user.
     */
    private MADIX8 m_MadiX8;
    
    private void mutePath(ActionEvent e) {        
        m_MadiPathButton.mutePath();
    }
    private void unmutePath(ActionEvent e) {
        m_MadiPathButton.unmutePath();
    }

    private void lockPath(ActionEvent e) {
        m_MadiPathButton.LockPath();
    }
    
    private void renamePath(ActionEvent e) {        
        m_MadiPathButton.RenamePath();
    }
    
    /**
     * Takes a PathData colour constant instead of the event, because the colour is worked out from
     * the clicked item's icon.
     */
    private void colorPath(int aColor) {        
        m_MadiPathButton.setPathColor(aColor);
    }
    
    private void deletePath(ActionEvent e) {
        m_MadiPathButton.DeletePath();
    }
    
    private void clearPath(ActionEvent e) {
        m_MadiPathButton.ClearPath();
    }
    
    //dispatches a menu selection by the item's text, or by its icon for the colour items
    class ActionAdapter implements ActionListener {
        /**
         * Holds the panel whose private path actions it calls; every menu item gets its own
         * adapter instance pointing at the same panel.
         */
        PopUpMenuPanelForPathButton adapter;
        ActionAdapter(PopUpMenuPanelForPathButton adapter) {
            this.adapter = adapter;
        }
        public void actionPerformed(ActionEvent e) {
            JMenuItem item = (JMenuItem) e.getSource();
            // Text labels are tested first; the colour items carry only an icon and match no
            // label, so they fall through to the icon checks.
            if (item.getText().equals(MUTE_CMD))                
                adapter.mutePath(e);
            else if (item.getText().equals(UNMUTE_CMD))                  
                adapter.unmutePath(e);
            else if (item.getText().equals(LOCK_CMD))                
                adapter.lockPath(e);
            else if (item.getText().equals(UNLOCK_CMD))                  
                adapter.lockPath(e);
            else if (item.getText().equals(RENAME_CMD))                             
                adapter.renamePath(e); 
            else if (item.getText().equals(DELETE_CMD))                 
                adapter.deletePath(e); 
            else if (item.getText().equals(CLEAR_CMD))                 
                adapter.clearPath(e); 
            else{
      
                // Icons are compared with equals against fresh calls to ImageLoader, so a match
                // depends on those getters returning icons equal to the ones placed on the items
                // in setItems.
                if (item.getIcon().equals(ImageLoader.getInstance().getPathColorBlue()))                                 
                    adapter.colorPath(PathData.BLUE); 
                else if (item.getIcon().equals(ImageLoader.getInstance().getPathColorGreen()))                  
                    adapter.colorPath(PathData.GREEN); 
                if (item.getIcon().equals(ImageLoader.getInstance().getPathColorMagenta()))                  
                    adapter.colorPath(PathData.MAGENTA); 
                if (item.getIcon().equals(ImageLoader.getInstance().getPathColorOrange()))                  
                    adapter.colorPath(PathData.ORANGE); 
                if (item.getIcon().equals(ImageLoader.getInstance().getPathColorPurple()))                  
                    adapter.colorPath(PathData.PURPLE); 
                if (item.getIcon().equals(ImageLoader.getInstance().getPathColorRed()))                  
                    adapter.colorPath(PathData.RED); 
                if (item.getIcon().equals(ImageLoader.getInstance().getPathColorTurkoise()))                  
                    adapter.colorPath(PathData.TURKOISE); 
                if (item.getIcon().equals(ImageLoader.getInstance().getPathColorYellow()))                  
                    adapter.colorPath(PathData.YELLOW); 
            }
}
}
    
    class PopupListener implements MouseListener {
        public void mousePressed(MouseEvent e) {
            showPopup(e);
        }

        public void mouseReleased(MouseEvent e) {
            showPopup(e);
        }

        /**
         * Runs on both press and release because Swing reports the popup trigger on press on some
         * platforms and on release on others; the menu opens at the mouse position inside the
         * clicked component.
         */
        private void showPopup(MouseEvent e) {
            e.getPoint();
            if (e.isPopupTrigger()) {
                popupMenu.show(e.getComponent(),
                e.getX(), e.getY());
            }
        }
        public void mouseClicked(MouseEvent e) {}
        public void mouseEntered(MouseEvent e) {}
        public void mouseExited(MouseEvent e) {}
    }
    
    /** Creates new form PopUpMenuPanelForPathButton */
    public PopUpMenuPanelForPathButton(MADIX8 aMadi, MadiPathButton aButton) {        
        
        initComponents();        
        m_MadiX8 = aMadi;
        m_MadiPathButton = aButton;    
       
        // The first menu reflects whoever is logged in when the button is created; later changes
        // arrive through UserChanged and the path callbacks.
        setItems(aMadi.getUser());
        MouseListener popupListener = new PopupListener();
        m_MadiPathButton.addMouseListener(popupListener) ;
        // The same listener is registered on the name field, so right-clicks over the name open
        // the menu as well.
        m_MadiPathButton.txtPathName.addMouseListener(popupListener);
        
    }
    
  
    /**
     * Enable rules, item by item: mute or unmute, rename, delete and clear need a non-null user
     * and an unlocked path; lock or unlock needs a non-null user whose name is not the plain user,
     * whatever the lock state; the colour submenu depends only on the lock. Example: an admin on a
     * locked path sees only Unlock enabled, while a plain user on an unlocked path has every entry
     * enabled except Lock.
     */
    public void setItems(User aUser){
       
       
        // Clearing first stops repeated calls from stacking duplicate items.
        popupMenu.removeAll();
        JMenuItem menuItem;
        // The label follows the current state: a muted path offers Unmute, otherwise Mute.
        if (m_MadiPathButton.isMuted()){
            menuItem = new JMenuItem(UNMUTE_CMD){
      public void paintComponent(Graphics g) {
          Graphics2D g2 = (Graphics2D) g;
          g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
          super.paintComponent(g);
      }
  };
        }
        else{
            menuItem = new JMenuItem(MUTE_CMD){
      public void paintComponent(Graphics g) {
          Graphics2D g2 = (Graphics2D) g;
          g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
          super.paintComponent(g);
      }
  };
         
        }
            menuItem.addActionListener(new ActionAdapter(this));
            if (aUser == null)
                menuItem.setEnabled(false);
       else if (m_MadiPathButton.isLocked())                
            menuItem.setEnabled(false);
       else
             menuItem.setEnabled(true);
       
        popupMenu.add(menuItem);
           
        // The lock item's label likewise mirrors the lock state; this item keeps default painting
        // without the anti-aliasing override.
        if (m_MadiPathButton.isLocked()){
            menuItem = new JMenuItem(UNLOCK_CMD);            
        }
        else{
           
            menuItem = new JMenuItem(LOCK_CMD);
          
        }
        menuItem.addActionListener(new ActionAdapter(this));    
        
        // The test looks at the user's name, not the lock, so any logged-in user other than the
        // plain user can both lock and unlock.
        if ( (aUser != null) && (!aUser.getName().equals(User.USER ) ) ){
            menuItem.setEnabled(true);            
        }
        else{
           menuItem.setEnabled(false);
       }
       popupMenu.add(menuItem);
        
        popupMenu.addSeparator();
        menuItem = new JMenuItem(RENAME_CMD){
      public void paintComponent(Graphics g) {
          Graphics2D g2 = (Graphics2D) g;
          g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
          super.paintComponent(g);
      }
  };
        menuItem.addActionListener(new ActionAdapter(this));
       
       // For a logged-in user the first setEnabled(true) is replaced straight away by the lock
       // test, so the lock alone decides.
       if (aUser == null)
            menuItem.setEnabled(false);
       else{
            menuItem.setEnabled(true);    
            if (m_MadiPathButton.isLocked())                
                menuItem.setEnabled(false);
            else
                menuItem.setEnabled(true);
       }
        //disable for locked paths
        popupMenu.add(menuItem);
                
        JMenu colourMenu = new JMenu(COLOUR_CMD){
      public void paintComponent(Graphics g) {
          Graphics2D g2 = (Graphics2D) g;
          g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
          super.paintComponent(g);
      }
  };
        // The eight colour items have no text; each shows one colour icon, centred, and
        // ActionAdapter identifies it by that icon.
        menuItem = new JMenuItem(ImageLoader.getInstance().getPathColorBlue());
        menuItem.addActionListener(new ActionAdapter(this));
        menuItem.setHorizontalAlignment(SwingConstants.CENTER);
        colourMenu.add(menuItem);  
        menuItem = new JMenuItem(ImageLoader.getInstance().getPathColorGreen());
        menuItem.addActionListener(new ActionAdapter(this));
        menuItem.setHorizontalAlignment(SwingConstants.CENTER);
        colourMenu.add(menuItem);        
        menuItem = new JMenuItem(ImageLoader.getInstance().getPathColorMagenta());        
        menuItem.addActionListener(new ActionAdapter(this));
        menuItem.setHorizontalAlignment(SwingConstants.CENTER);
        colourMenu.add(menuItem);
        menuItem = new JMenuItem(ImageLoader.getInstance().getPathColorOrange()); 
        menuItem.addActionListener(new ActionAdapter(this));
        menuItem.setHorizontalAlignment(SwingConstants.CENTER);
        colourMenu.add(menuItem);
        menuItem = new JMenuItem(ImageLoader.getInstance().getPathColorPurple());
        menuItem.addActionListener(new ActionAdapter(this));
        menuItem.setHorizontalAlignment(SwingConstants.CENTER);
        colourMenu.add(menuItem);
        menuItem = new JMenuItem(ImageLoader.getInstance().getPathColorRed());        
        menuItem.addActionListener(new ActionAdapter(this));
        menuItem.setHorizontalAlignment(SwingConstants.CENTER);
        colourMenu.add(menuItem);
        menuItem = new JMenuItem(ImageLoader.getInstance().getPathColorTurkoise()); 
        menuItem.addActionListener(new ActionAdapter(this));
        menuItem.setHorizontalAlignment(SwingConstants.CENTER);
        colourMenu.add(menuItem);  
        menuItem = new JMenuItem(ImageLoader.getInstance().getPathColorYellow());
        menuItem.addActionListener(new ActionAdapter(this));
        menuItem.setHorizontalAlignment(SwingConstants.CENTER);
        colourMenu.add(menuItem);
       
        // Only the lock state governs the submenu; a null user does not disable it.
        if (m_MadiPathButton.isLocked())
            colourMenu.setEnabled(false);
        else
            colourMenu.setEnabled(true);
          
        colourMenu.addActionListener(new ActionAdapter(this));       
        popupMenu.add(colourMenu);
        
        
        
        popupMenu.addSeparator();
        // Delete and Clear follow the same rule as Mute: disabled with no user or on a locked
        // path.
        menuItem = new JMenuItem(DELETE_CMD){
      public void paintComponent(Graphics g) {
          Graphics2D g2 = (Graphics2D) g;
          g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
          super.paintComponent(g);
      }
  };
        menuItem.addActionListener(new ActionAdapter(this));
        
        if (aUser == null)
           menuItem.setEnabled(false);    
        else if (m_MadiPathButton.isLocked())
           menuItem.setEnabled(false);
        else
           menuItem.setEnabled(true);        
        popupMenu.add(menuItem);
        
        
        menuItem = new JMenuItem(CLEAR_CMD){
      public void paintComponent(Graphics g) {
          Graphics2D g2 = (Graphics2D) g;
          g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
          super.paintComponent(g);
      }
  };
        menuItem.addActionListener(new ActionAdapter(this));
               
        if (aUser == null)
           menuItem.setEnabled(false);
        else if (m_MadiPathButton.isLocked())
           menuItem.setEnabled(false);
        else
           menuItem.setEnabled(true);        
        popupMenu.add(menuItem);
    }
    
    /**
     * Rebuilds for the new user; a null user, as after logout, leaves every item disabled except
     * the colour submenu when the path is unlocked.
     */
    public void UserChanged(UserEvent anEvent) {        
        this.setItems(anEvent.getUser());
    }

    /**
     * Name, source and destination changes affect no label or enable rule, so nothing is rebuilt.
     */
    public void PathNameChanged(String aPathName){
        
    }

    public void PathSourceChanged(PathChangedEvent anEvent)
     {
       
     }

     public void PathDestinationChanged(PathChangedEvent anEvent)
     {
       
     }

     /**
      * Rebuilds for the device's current user; the colour value itself is not used, because no
      * menu item reflects the chosen colour.
      */
     public void PathColorChanged(int aColor)
     {
         this.setItems(this.m_MadiX8.getUser());
     }

     /**
      * setItems reads the lock state back from the button rather than from aLockStatus, so the
      * button must already report the new state when this is called.
      */
     public void PathLockStatusChanged(boolean aLockStatus)
     {        
          this.setItems(this.m_MadiX8.getUser());
     }

     /**
      * As with locking, the Mute or Unmute label comes from the button's isMuted, not from
      * aMuteStatus.
      */
     public void PathMuteStatusChanged(boolean aMuteStatus)
     {
          this.setItems(this.m_MadiX8.getUser());
     }
     
    
   
    /**
     * Null layout and no child components: the panel only holds the popup and its listeners.
     */
    private void initComponents() {
        this.setLayout(null);
      
        
    }
    
}
