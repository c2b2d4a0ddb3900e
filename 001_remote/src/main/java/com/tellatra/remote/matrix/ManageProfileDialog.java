/*
 * Shows the profiles held by the connected Matrix, shows the selected profile's protocol, and lets
 * the user copy, delete, rename, back up or restore profiles. The list is filled only through
 * setProfileList, and each button handler indexes that Vector with the JList's selected index, so
 * both must stay in step. Each action sends its request through the SoftKeysHandler,
 * DownloadHandler or UploadHandler, so those must be set through their setters before the buttons
 * are used. After sending, most actions call refreshList, which asks the SoftKeysPanel to update.
 * Backup sends a request, then waits on a separate thread for the SoftKeysPanel to clear a shared
 * flag before it downloads.
 */
package com.tellatra.remote.matrix;

import com.tellatra.remote.common.data.ProfileItem;
import com.tellatra.remote.common.dialogs.ConfirmDialog;
import com.tellatra.remote.common.dialogs.ErrorDialog;
import com.tellatra.remote.common.dialogs.RenameDialog;
import com.tellatra.remote.common.handlers.DownloadHandler;
import com.tellatra.remote.common.handlers.SoftKeysHandler;
import com.tellatra.remote.common.handlers.UploadHandler;

import java.awt.Cursor;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.Vector;

import javax.swing.JDialog;

@SuppressWarnings("serial")
public class ManageProfileDialog extends JDialog
{

  /**
   * Milliseconds the backup worker waits for the profile path; it polls in 100 ms steps, so it
   * gives up after 250 polls.
   */
  private final int   TIMEOUT_LIMIT = 25000;
  /**
   * Value handed to the SoftKeysPanel's copy and delete completion setters just before each
   * request is sent.
   */
  private static final int   WAITING        = 0;

  private MatrixRemote        remote;
  private MatrixRemoteForm    remoteForm;
  private SoftKeysPanel       softKeysPanel;

  /**
   * Same Vector the JList shows; a selected index from profileList is used directly as an index
   * into it.
   */
  private Vector<ProfileItem> list;

  int                         cursorCount;

  Cursor                      hourglassCursor = new Cursor(Cursor.WAIT_CURSOR);
  Cursor                      normalCursor    = new Cursor(Cursor.DEFAULT_CURSOR);

  SoftKeysHandler             softKeysHandler;
  DownloadHandler             downloadHandler;
  UploadHandler               uploadHandler;

  /**
   * Creates new form ProfileEditor
   */
  public ManageProfileDialog(Frame parent, boolean modal, MatrixRemote remote,
          SoftKeysPanel softKeysPanel)
  {
    super(parent, modal);
    this.remote = remote;
    // The parent is cast to MatrixRemoteForm, so passing any other Frame type throws
    // ClassCastException here.
    this.remoteForm = (MatrixRemoteForm) parent;
    this.softKeysPanel = softKeysPanel;
    cursorCount = 0;
    initComponents();
  }

  public void setSoftKeysHandler(SoftKeysHandler softKeysHandler)
  {
    this.softKeysHandler = softKeysHandler;
  }
  
  public void setDownloadHandler(DownloadHandler downloadHandler)
  {
    this.downloadHandler = downloadHandler;
  }
  
  public void setUploadHandler(UploadHandler uploadHandler)
  {
    this.uploadHandler = uploadHandler;
  }

  public void setProfileList(Vector<ProfileItem> profList)
  {
    list = profList;
    // Replaces the JList's data with the new Vector; Copy, Delete and Rename are enabled only when
    // it holds at least one profile, while Backup and Restore stay enabled.
    profileList.removeAll();
    profileList.setListData(list);
    profileList.revalidate();
    profileList.repaint();
    copyButton.setEnabled(list.size() > 0);
    deleteButton.setEnabled(list.size() > 0);
    renameButton.setEnabled(list.size() > 0);

  }

  /**
   * The list shown here changes only when setProfileList is called again; this method only asks
   * the SoftKeysPanel to update.
   */
  private void refreshList()
  {
    softKeysPanel.updateProfileForDawLayer();
  }

  /**
   * Returns true when the action must be blocked, after showing a warning. Read-only profiles
   * block every event, while in-use profiles block only "delete", so an in-use, writable profile
   * can be renamed but not deleted. Callers must check that a row is selected first, since an
   * index of -1 makes list.get throw.
   */
  private boolean checkListSelection(String event)
  {
        ProfileItem selectedItem = list.get(profileList.getSelectedIndex());
        if ((selectedItem.getReadOnly())
                || ((selectedItem.getInUse()) && (event.equals("delete"))))
        {
            // Cannot change a read only profile or delete a profile in use
            ErrorDialog errorDialog = new ErrorDialog(remoteForm, true, "",
                    "Cannot " + event + " this profile");
            errorDialog.setErrorEvent("Warning!");
            errorDialog.setVisible(true);
            errorDialog = null;
            return true;
    }
    
    return false;
  }

  /**
   * Interruption is logged and the method returns early, so a polling loop that calls it simply
   * carries on.
   */
  private void sleepForX(long milli)
  {
    try
    {
      Thread.sleep(milli);
    }
    catch (Exception e)
    {
      System.err.println(e);
    }
  }
  
  /**
   * Called from the backup worker thread, not the event thread, and it blocks that thread until
   * the modal dialog is closed.
   */
  private void timeOutErrorDialogBox()
  {
    ErrorDialog errorDialog = new ErrorDialog(remoteForm, true,
            "while editing profiles", "Timed Out waiting for Matrix to reply!");
    errorDialog.setVisible(true);
    errorDialog = null;
  }

  @SuppressWarnings("serial")
private void initComponents()
  {
    // Each component below is an anonymous subclass that turns on antialiasing before normal
    // painting; the dialog is not resizable, so the fixed absolute positions stay valid.
    jPanel1 = new javax.swing.JPanel() {
			@Override
			public void paintComponent(Graphics g){
		    	  
		    	Graphics2D g2 = (Graphics2D) g;
		    	  
		    	g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		    	super.paintComponent(g);
	    	  
			}
		};
    protocolLab = new javax.swing.JLabel() {
			@Override
			public void paintComponent(Graphics g){
		    	  
		    	Graphics2D g2 = (Graphics2D) g;
		    	  
		    	g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		    	super.paintComponent(g);
	    	  
			}
		};
    profileProtocol = new javax.swing.JLabel();
    copyButton = new javax.swing.JButton() {
			@Override
			public void paintComponent(Graphics g){
		    	  
		    	Graphics2D g2 = (Graphics2D) g;
		    	  
		    	g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		    	super.paintComponent(g);
	    	  
			}
		};
    deleteButton = new javax.swing.JButton() {
			@Override
			public void paintComponent(Graphics g){
		    	  
		    	Graphics2D g2 = (Graphics2D) g;
		    	  
		    	g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		    	super.paintComponent(g);
	    	  
			}
		};
    renameButton = new javax.swing.JButton() {
			@Override
			public void paintComponent(Graphics g){
		    	  
		    	Graphics2D g2 = (Graphics2D) g;
		    	  
		    	g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		    	super.paintComponent(g);
	    	  
			}
		};
    backupButton = new javax.swing.JButton() {
			@Override
			public void paintComponent(Graphics g){
		    	  
		    	Graphics2D g2 = (Graphics2D) g;
		    	  
		    	g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		    	super.paintComponent(g);
	    	  
			}
		};
    restoreButton = new javax.swing.JButton() {
			@Override
			public void paintComponent(Graphics g){
		    	  
		    	Graphics2D g2 = (Graphics2D) g;
		    	  
		    	g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		    	super.paintComponent(g);
	    	  
			}
		};
    okButton = new javax.swing.JButton() {
			@Override
			public void paintComponent(Graphics g){
		    	  
		    	Graphics2D g2 = (Graphics2D) g;
		    	  
		    	g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		    	super.paintComponent(g);
	    	  
			}
		};
    jScrollPane1 = new javax.swing.JScrollPane();
    profileList = new javax.swing.JList() {
			@Override
			public void paintComponent(Graphics g){
		    	  
		    	Graphics2D g2 = (Graphics2D) g;
		    	  
		    	g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		    	super.paintComponent(g);
	    	  
			}
		};

    setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
    setTitle("Profile Editor");
    // Matches the 532 by 302 bounds given to jPanel1 further down.
    setMinimumSize(new java.awt.Dimension(532, 302));
    setResizable(false);
    getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

    jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

    protocolLab.setText("Protocol:");
    jPanel1.add(protocolLab, new org.netbeans.lib.awtextra.AbsoluteConstraints(
            150, 270, -1, 20));
    jPanel1.add(profileProtocol, new org.netbeans.lib.awtextra.AbsoluteConstraints(206, 270, 50,
            20));

    copyButton.setText("Copy");
    copyButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt)
      {
        copyButtonActionPerformed(evt);
      }
    });
    jPanel1.add(copyButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 35, 90, 25));

    deleteButton.setText("Delete");
    deleteButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt)
      {
        deleteButtonActionPerformed(evt);
      }
    });
    jPanel1.add(deleteButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 70, 90, 25));

    renameButton.setText("Rename");
    renameButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt)
      {
        renameButtonActionPerformed(evt);
      }
    });
    jPanel1.add(renameButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 105, 90, 25));

    backupButton.setText("Backup");
    backupButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt)
      {
        backupButtonActionPerformed(evt);
      }
    });
    jPanel1.add(backupButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 140, 90, 25));

    restoreButton.setText("Restore");
    restoreButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt)
      {
        restoreButtonActionPerformed(evt);
      }
    });
    jPanel1.add(restoreButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 175, 90, 25));

    okButton.setText("OK");
    okButton.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(java.awt.event.ActionEvent evt)
      {
        okButtonActionPerformed(evt);
      }
    });
    jPanel1.add(okButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 230, 90, 25));

    jScrollPane1
            .setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

    // Single selection keeps getSelectedIndex meaning exactly one row of list.
    profileList.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
    profileList.addListSelectionListener(new javax.swing.event.ListSelectionListener() {
      public void valueChanged(javax.swing.event.ListSelectionEvent evt)
      {
        profileListValueChanged(evt);
      }
    });
    jScrollPane1.setViewportView(profileList);

    jPanel1.add(jScrollPane1, new org.netbeans.lib.awtextra.AbsoluteConstraints(150, 30, 350, 230));

    getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 532, 302));

    pack();
  }

  /**
   * Needs no selection: the upload handler does the restore, and the list refresh is requested
   * afterwards.
   */
  private void restoreButtonActionPerformed(java.awt.event.ActionEvent evt)
  {
    uploadHandler.uploadProfileArchive();
    refreshList();
  }

  /**
   * Returns at once with no selection; the download happens on a worker thread.
   */
  private void backupButtonActionPerformed(java.awt.event.ActionEvent evt)
  {
    if(profileList.getSelectedIndex() < 0)
      return;

    // Final so the anonymous worker thread can capture the name after this handler returns.
    final String profileNameOfSelected = list.get(profileList.getSelectedIndex()).getName();

    softKeysHandler.sendGetProfilePath(profileNameOfSelected);

    // wait for softKeysPanel thread to receive back profile path from matrix
    softKeysPanel.setWaitForProfilePathOfBackup(true);

    // The wait runs off the event thread so the dialog stays responsive. The worker polls every
    // 100 ms until the SoftKeysPanel clears the flag. If 25000 ms pass first, it shows the timeout
    // error, clears the flag itself and returns without downloading. Otherwise it downloads the
    // archive from the path the panel received, naming it after the profile, so "Live" becomes
    // "Live.zip".
    new Thread()
    {
      public void run()
      {
        int count = 0;
        while(softKeysPanel.getWaitForProfilePathOfBackup())
        {
          if(count >= TIMEOUT_LIMIT)
          {
            timeOutErrorDialogBox();
            softKeysPanel.setWaitForProfilePathOfBackup(false);
            return;
          }
          sleepForX(100);
          count += 100;
        }

        downloadHandler.downloadArchive(softKeysPanel.getBackupProfilePath(),
                        profileNameOfSelected + ".zip");
      }
    }.start();
  }

  private void profileListValueChanged(javax.swing.event.ListSelectionEvent evt)
  {
    updateProfileListProtocol();
  }

  private void renameButtonActionPerformed(java.awt.event.ActionEvent evt)
  {
    if(profileList.getSelectedIndex() < 0)
      return;

    // The current name is read before the rename checks because it prefills the dialog and names
    // the profile in the rename request.
    String nameOfSelected = list.get(profileList.getSelectedIndex()).getName();

    // open dialog and get new name
    if( checkListSelection("rename"))
      return;
    
      // The dialog is modal, so setVisible(true) blocks until the user closes it; the results are
      // read afterwards.
      RenameDialog newProfileName = new RenameDialog(remoteForm, true, "Rename Profile", "New Profile Name: ", nameOfSelected, 32);
      newProfileName.setLocation(remoteForm.getX() + 300, remoteForm.getY() + 300);
      newProfileName.setVisible(true);

    String newName = newProfileName.getNewName();
      // A rename is sent only for OK with a non-empty name. A name that already exists shows an
      // error and returns without sending or refreshing. Cancel or an empty name still reaches
      // refreshList.
      if(newProfileName.getOk() && !newName.equals(""))
      {
        newProfileName.setVisible(false);
        if (softKeysPanel.profileNameExists(newName))
        {
          ErrorDialog errorDialog = new ErrorDialog(remoteForm, true,
                  "while renaming profiles", "Cannot rename profile, name already exists!");
          errorDialog.setVisible(true);
          errorDialog = null;
          newProfileName = null;
          return;
        }
        softKeysHandler.sendRenameProfiles(nameOfSelected, newName);
      }
      refreshList();
      newProfileName = null;
    }

  /**
   * Maps protocol code 1 to HUI, 2 to MCU and 3 to CC; any other code, or no selection, shows "-".
   */
  private void updateProfileListProtocol()
  {
    String protocolName = "-";
    if (profileList.getSelectedIndex() != -1)
    {
        int protocol = list.get(profileList.getSelectedIndex()).getProtocol();
        switch (protocol) {
            case 1:
                protocolName = "HUI";
                break;
            case 2:
                protocolName = "MCU";
                break;
            case 3:
                protocolName = "CC";
                break;
        }
    }
    profileProtocol.setText(protocolName);
  }

  /**
   * Deletion needs a selected row that passes checkListSelection and a confirmation in which the
   * name appears in bold HTML.
   */
  private void deleteButtonActionPerformed(java.awt.event.ActionEvent evt)
  {
    if(profileList.getSelectedIndex() < 0)
      return;

    // check If selected item is in use or is read only
    if (checkListSelection("delete"))
            return;

       String nameOfSelected = list.get(profileList.getSelectedIndex()).getName();
       ConfirmDialog confirmDialog = new ConfirmDialog(remoteForm, true,
               "Confirm Delete", "<html><center>Delete profile <strong>'" + nameOfSelected + "'</strong>?</center>");
       confirmDialog.setVisible(true);
       if (confirmDialog.getOk())
       {
               // The completion state is reset to WAITING before the delete request goes out, so
               // the panel starts from a known state when the reply arrives.
               softKeysPanel.setProfileDeleteComplete(WAITING);
               softKeysHandler.sendDeleteProfiles(nameOfSelected);
               refreshList();
       }
        confirmDialog = null;
    }

  /**
   * Unlike rename and delete, copy does not call checkListSelection, so read-only and in-use
   * profiles can be copied; the new-name field starts empty.
   */
  private void copyButtonActionPerformed(java.awt.event.ActionEvent evt)
  {
    if(profileList.getSelectedIndex() < 0)
      return;

    // get selected name
    String nameOfSelected = list.get(profileList.getSelectedIndex()).getName();

    // open dialog and get new name
    RenameDialog newProfileName = new RenameDialog(remoteForm, true, "Copy Profile", "New Profile Name: ", "", 32);
    newProfileName.setLocation(remoteForm.getX() + 300, remoteForm.getY()+ 300);
    newProfileName.setVisible(true);

    String newName = newProfileName.getNewName();
    if(newProfileName.getOk() && !newName.equals(""))
     {
      // Copying onto an existing name asks for confirmation; declining returns without sending
      // anything.
      if (softKeysPanel.profileNameExists(newName))
      {
        // Ask if name to be overwritten is ok.
               ConfirmDialog confirmDialog = new ConfirmDialog(
                       remoteForm, true, "Confirm Overwite",
                       "<html><center>Overwrite profile " + newName
                               + "</center>");
                confirmDialog.setVisible(true);
               if (!confirmDialog.getOk())
               {
                       confirmDialog = null;
              newProfileName = null;
                       return;
               }
            confirmDialog = null;
      }
      newProfileName.setEnabled(false);
      // Completion state goes to WAITING before the copy request is sent, just as for delete.
      softKeysPanel.setProfileCopyComplete(WAITING);
      softKeysHandler.sendCopyProfileToNew(nameOfSelected, newName);
      refreshList();
    }
    newProfileName = null;

  }

  /**
   * Hides rather than disposes, so the same dialog and its list can be shown again later.
   */
  private void okButtonActionPerformed(java.awt.event.ActionEvent evt)
  {// GEN-FIRST:event_okButtonActionPerformed
    setVisible(false);
  }// GEN-LAST:event_okButtonActionPerformed

  // Variables declaration - do not modify
  private javax.swing.JButton backupButton;
  private javax.swing.JButton copyButton;
  private javax.swing.JButton deleteButton;
  private javax.swing.JPanel jPanel1;
  private javax.swing.JScrollPane jScrollPane1;
  private javax.swing.JButton okButton;
  private javax.swing.JList profileList;
  private javax.swing.JLabel profileProtocol;
  private javax.swing.JLabel protocolLab;
  private javax.swing.JButton renameButton;
  private javax.swing.JButton restoreButton;
  // End of variables declaration//GEN-END:variables
  
}
