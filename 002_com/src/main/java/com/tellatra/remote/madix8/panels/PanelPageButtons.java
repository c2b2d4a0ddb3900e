/*
 * Drives a row of page-selection toggle buttons that switch which of three setup panels is visible
 * and tell registered listeners about the switch. The host must call setPages before any page
 * button is clicked, because every handler reads the three panel fields. Each page handler hides
 * the other two panels, shows its own and fires PageChanged with index 0 for routing, 1 for
 * devices or 2 for system. The panel also implements that listener itself, so a page change
 * reported from elsewhere only selects the matching button. A separate I/O stats button opens and
 * closes a statistics frame and reports its state through StatusPageActive, while UserChanged
 * enables the device and system pages only for the admin user.
 */
package com.tellatra.remote.madix8.panels;

import com.tellatra.remote.base.User;
import com.tellatra.remote.base.events.PanelPageButtonsListener;
import com.tellatra.remote.base.events.UserEvent;
import com.tellatra.remote.base.events.UserListener;
import com.tellatra.remote.common.dialogs.IOStatsFrame;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JFrame;

/**
 * Implements PanelPageButtonsListener so that page and status events fired elsewhere can update
 * which buttons look selected here, without moving panels or firing events again.
 */
public class PanelPageButtons extends javax.swing.JPanel implements PanelPageButtonsListener, UserListener{

    private PanelPaths m_PanelPaths;
    private PanelDeviceSetup m_PanelDeviceSetup;    
    private PanelSystemSetup m_PanelSystemSetup;
    /**
     * Holds the open stats frame, or null when none is open; the I/O stats handler uses that null
     * test to choose between opening and closing.
     */
    private JFrame m_IOStats;
    /**
     * Holds PanelPageButtonsListener entries; add, remove and both fire methods synchronize on
     * this panel, so registration from another thread cannot change the list while it is being
     * iterated.
     */
    private transient ArrayList m_listeners = new ArrayList();
     /** Creates new form PanelPageButtons */
    public PanelPageButtons() {
        initComponents();
    }
    
    /**
     * Must run before any page or stats button is used: the handlers dereference these panels
     * without null checks, and the stats frame takes its device object from the paths panel.
     */
    public void setPages(PanelPaths aPathPanel, PanelDeviceSetup aDevicePanel, PanelSystemSetup aSystemSetupPanel)    
    {
        this.m_PanelPaths = aPathPanel;
        this.m_PanelDeviceSetup = aDevicePanel;
        this.m_PanelSystemSetup = aSystemSetupPanel;
       

        
    }
    

   
    
    private void initComponents() {//GEN-BEGIN:initComponents
        buttonGroup1 = new javax.swing.ButtonGroup();
        // Each button subclass turns on anti-aliasing on the given Graphics before the normal
        // paint, so the label text is drawn smoothed.
        btnRouting = new javax.swing.JToggleButton () {
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        btnDevices = new javax.swing.JToggleButton () {
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        btnSystem = new javax.swing.JToggleButton () {
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        btnIOStats = new javax.swing.JToggleButton () {
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        
        setOpaque(false);
        // Absolute layout places the buttons at the x offsets given below: routing at 0, devices
        // at 58, system at 116 and stats at 296, all on row 0.
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());
        
        // The three page buttons share buttonGroup1, so selecting one deselects the others; the
        // stats button is not in the group and toggles on its own.
        buttonGroup1.add(btnRouting);
        btnRouting.setFont(new java.awt.Font("Arial", 0, 12));
        btnRouting.setText("Routing");
        btnRouting.setBorder(null);
        btnRouting.setMargin(new java.awt.Insets(2, 3, 2, 3));
        btnRouting.setMaximumSize(new java.awt.Dimension(60, 23));
        btnRouting.setMinimumSize(new java.awt.Dimension(60, 23));
        btnRouting.setPreferredSize(new java.awt.Dimension(60, 23));
        btnRouting.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnRoutingActionPerformed(evt);
            }
        });
        
        add(btnRouting, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 60, 23));
        
        buttonGroup1.add(btnDevices);
        btnDevices.setFont(new java.awt.Font("Arial", 0, 12));
        btnDevices.setText("Devices");
        btnDevices.setBorder(null);
        // Devices and system pages start disabled and are enabled only when UserChanged sees the
        // admin user.
        btnDevices.setEnabled(false);
        btnDevices.setMargin(new java.awt.Insets(2, 3, 2, 3));
        btnDevices.setPreferredSize(new java.awt.Dimension(60, 23));
        btnDevices.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnDevicesActionPerformed(evt);
            }
        });
        
        add(btnDevices, new org.netbeans.lib.awtextra.AbsoluteConstraints(58, 0, -1, -1));
        
        buttonGroup1.add(btnSystem);
        btnSystem.setFont(new java.awt.Font("Arial", 0, 12));
        btnSystem.setText("System");
        btnSystem.setBorder(null);
        btnSystem.setEnabled(false);
        btnSystem.setMargin(new java.awt.Insets(2, 3, 2, 3));
        btnSystem.setPreferredSize(new java.awt.Dimension(60, 23));
        btnSystem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnSystemActionPerformed(evt);
            }
        });
        
        add(btnSystem, new org.netbeans.lib.awtextra.AbsoluteConstraints(116, 0, -1, -1));
        
        btnIOStats.setText("I/O Stats");
        btnIOStats.setBorder(null);
        btnIOStats.setMargin(new java.awt.Insets(2, 3, 2, 3));
        btnIOStats.setPreferredSize(new java.awt.Dimension(60, 23));
        btnIOStats.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnIOStatsActionPerformed(evt);
            }
        });
        
        add(btnIOStats, new org.netbeans.lib.awtextra.AbsoluteConstraints(296, 0, -1, -1));
        
    }//GEN-END:initComponents

private void btnDevicesActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnDevicesActionPerformed
    //switch to the device setup panel
    if (this.m_PanelPaths.isVisible()){
        this.m_PanelPaths.setVisible(false);
    }
    if (this.m_PanelSystemSetup.isVisible()){
        this.m_PanelSystemSetup.setVisible(false);
    }
    
    // Shown only after the paths and system pages are hidden, so one page is visible; index 1 then
    // tells listeners to select the devices button.
    this.m_PanelDeviceSetup.setVisible(true);
    
    this.firePageChangedEvent(1);
}//GEN-LAST:event_btnDevicesActionPerformed

private void btnRoutingActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnRoutingActionPerformed
    //switch to the routing panel
    if (this.m_PanelDeviceSetup.isVisible()){
        this.m_PanelDeviceSetup.setVisible(false);
    }
    if (this.m_PanelSystemSetup.isVisible()){
        this.m_PanelSystemSetup.setVisible(false);
    }
      // Shown after the other two pages are hidden; index 0 tells listeners to select the routing
      // button.
      this.m_PanelPaths.setVisible(true);
      
      this.firePageChangedEvent(0);

}//GEN-LAST:event_btnRoutingActionPerformed

private void btnSystemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnSystemActionPerformed
    //switch to the system panel

     if (this.m_PanelPaths.isVisible()){    
        this.m_PanelPaths.setVisible(false);
     }
     if (this.m_PanelDeviceSetup.isVisible()){    
          this.m_PanelDeviceSetup.setVisible(false);
     }
     // Shown after the paths and device pages are hidden; index 2 tells listeners to select the
     // system button.
     this.m_PanelSystemSetup.setVisible(true);
    
     this.firePageChangedEvent(2);
}//GEN-LAST:event_btnSystemActionPerformed

private void btnIOStatsActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnIOStatsActionPerformed
    
  // The button acts as an open/close toggle: with no frame open it creates one for the paths
  // panel's device, shows it and announces status true; otherwise it closes the current frame.
  if (this.m_IOStats == null){
        
        this.m_IOStats = new IOStatsFrame(m_PanelPaths.getMadiX8());
      
        this.m_IOStats.setVisible(true);        
        this.fireStatusPageActive(true);
       


        
        // Closing the frame from its own window controls runs this listener, which clears the
        // field and deselects the button through StatusPageActive, then tells listeners the stats
        // page is inactive.
        this.m_IOStats.addWindowListener(new WindowAdapter()    
        {
            public void windowClosed(WindowEvent e)
            {
                StatusPageActive(false);
                fireStatusPageActive(false);
                
                }                
            
            });
  }
  else{
         // dispose queues a window-closed event, so the listener added at creation still runs and
         // sends the inactive status to listeners; nulling the field lets the next click open a
         // new frame.
         this.m_IOStats.setVisible(false);
         this.m_IOStats.dispose();
         this.m_IOStats = null;
   }

 
    

}//GEN-LAST:event_btnIOStatsActionPerformed

    public synchronized void addPageChangeListener(PanelPageButtonsListener l) {
        m_listeners.add(l);
    }

    public synchronized void removePageChangeListener(PanelPageButtonsListener l) {
        m_listeners.remove(l);
    }
    
    /**
     * Calls PageChanged on each registered listener in registration order; with no listeners it
     * does nothing.
     */
    public synchronized void firePageChangedEvent(int aPage) {
        Iterator i = m_listeners.iterator();
        while (i.hasNext()) {
            ((PanelPageButtonsListener) i.next()).PageChanged(aPage);
        }
    }    
    
       public synchronized void fireStatusPageActive(boolean aState)
     {
         Iterator i = m_listeners.iterator(); 
         while (i.hasNext()){
               ((PanelPageButtonsListener) i.next()).StatusPageActive(aState);
           
         }
     }

     /**
      * Selects the matching page button only, with no panel switching and no events; page indices
      * other than 0, 1 or 2 change nothing. Since the three buttons share a ButtonGroup, selecting
      * one clears the others.
      */
     public void PageChanged(int aPage) {
         switch (aPage){
             case 0:
                 btnRouting.setSelected(true);
                 break;
             case 1:
                 btnDevices.setSelected(true);
                 break;
             case 2:
                 this.btnSystem.setSelected(true);
                 break;
             
         }
     }

     /**
      * On false it closes and forgets any open stats frame; the null check means a second false
      * call, such as the one from the window listener after the frame was already cleared, only
      * updates the button. In every case the stats button's selection follows aState.
      */
     public void StatusPageActive(boolean aState)
     {
         if (aState == false){
             if( this.m_IOStats != null){
                 this.m_IOStats.setVisible(false);        
                 this.m_IOStats.dispose();
                 this.m_IOStats = null;
             }
         }
         
         this.btnIOStats.setSelected(aState);
     }

     /**
      * A null user or the plain user name disables the device and system pages, the admin name
      * enables them, and any other name leaves them as they were.
      */
     public void UserChanged(UserEvent anEvent) {
         if ((anEvent.getUser() == null) || (anEvent.getUser().getName().equals(User.USER))){
             this.btnDevices.setEnabled(false);
             this.btnSystem.setEnabled(false);
         }
         else if (anEvent.getUser().getName().equals(User.ADMIN)){
             this.btnDevices.setEnabled(true);
             this.btnSystem.setEnabled(true);
       }
   }
      
    
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JToggleButton btnDevices;
    private javax.swing.JToggleButton btnIOStats;
    private javax.swing.JToggleButton btnRouting;
    private javax.swing.JToggleButton btnSystem;
    private javax.swing.ButtonGroup buttonGroup1;
    // End of variables declaration//GEN-END:variables
   
}
