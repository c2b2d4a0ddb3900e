/*
 * Shows a tree of remote projects and titles beside editable note fields for the loaded project
 * and title, and turns user actions into calls on the download, upload, file and projects
 * handlers. The owner must call the handler setters first, since setupPanel, the popup actions,
 * drag and drop, tree expansion and Save all call into those handlers. setFields fills the project
 * and title fields from their info text, SetTitleDetails fills the notes area from details.txt,
 * and Save writes all three back in the same line layout. The blockUpdate flag separates
 * programmatic text changes from user edits, so only user typing enables Save and Undo. Tree paths
 * are turned into slash-separated strings by getFilePath, and these strings are what copy, paste,
 * drag and drop, rename, delete and backup send to the handlers.
 */
package com.tellatra.remote.duality;

import com.tellatra.remote.base.Remote;
import com.tellatra.remote.common.data.FieldLimitDocument;
import com.tellatra.remote.common.data.FileId;
import com.tellatra.remote.common.data.RequestFileDataActioner;
import com.tellatra.remote.common.dialogs.ConfirmDialog;
import com.tellatra.remote.common.dialogs.RenameDialog;
import com.tellatra.remote.common.handlers.DownloadHandler;
import com.tellatra.remote.common.handlers.FileHandler;
import com.tellatra.remote.common.handlers.ProjectsHandler;
import com.tellatra.remote.common.handlers.UploadHandler;
import com.tellatra.remote.common.util.LineUtil;

import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTree;
import javax.swing.border.LineBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * A Swing panel with the projects tree on the left and the Project and Title note groups on the
 * right, all placed with absolute layout constraints in initComponents.
 */
public class ProjectsPanel extends javax.swing.JPanel {

    /**
     * Supplies the selected title's path for details.txt and sends the title-details request when
     * Undo is confirmed.
     */
    Remote remote ;

    /**
     * The handlers are only stored by the setters and used on demand, so each one must be set
     * before the action that uses it runs.
     */
    private DownloadHandler downloadHandler;
    private UploadHandler uploadHandler;
    private FileHandler fileHandler;
    private ProjectsHandler projectsHandler;

    private Frame parent;
    /**
     * Name of the loaded project, set by setFields and used to build the "/projects/<project>"
     * path that Save and the rename check use.
     */
    private String projectName = "";
    /**
     * Name of the loaded title, set by setFields and joined under the project path when Save
     * writes the title info.
     */
    private String titleName = "" ;
    
    /**
     * While true, document changes come from code rather than the user, and NameDocumentListener
     * leaves Save and Undo unchanged.
     */
    private boolean blockUpdate = false ;
    /**
     * Tree path under the last popup trigger; the rename, delete, backup, copy and paste actions
     * all read it, so it must be set by doPopup before any of them runs.
     */
    private TreePath popupTreePath = null;
    /**
     * Screen coordinates of the popup click (tree-relative point plus the tree's screen location);
     * used to place the rename dialog.
     */
    private int popupTreeX = 0 ;
    private int popupTreeY = 0 ;

    
    /**
     * Shared default drag source; startDrag is called on it from the gesture listener.
     */
    DragSource dragSource = null;
    /**
     * Single flavor used both to offer and to accept drags, so only transfers carrying this flavor
     * are accepted by the tree's drop target.
     */
    static DataFlavor localObjectFlavor;
    
    static {
        try {
            // If this constructor throws, the exception is printed and the flavor stays null.
            localObjectFlavor = new DataFlavor ("application/x-java-jvm-local-objectref");
        } catch (ClassNotFoundException cnfe) {
            cnfe.printStackTrace();
        }
    }
    /**
     * Static initializers run in text order, so this array is built after the static block has
     * assigned localObjectFlavor; moving it above the block would store null.
     */
    static DataFlavor[] supportedFlavors = { localObjectFlavor };
    
    
    /**
     * Slash path recorded by Copy; stays null until the first Copy, and while it is null the Paste
     * item is never shown.
     */
    private String copySrcPath = null;
    /**
     * Builds the components, then replaces each text document and adds a change listener to each,
     * sets up the tree, the popup handler and drag and drop, and starts with Save and Undo
     * disabled.
     */
    public ProjectsPanel(Frame parent, Remote remote) {

        this.remote = remote ;
        
        this.parent = parent ;
        initComponents();

        // The document is replaced before the listener is added, because a listener added to the
        // old document would not see changes made to the new one.
        projectNameTextField.setDocument(new FieldLimitDocument(32));
        projectNameTextField.getDocument().addDocumentListener(new NameDocumentListener());
        // The property key groups the document with the project fields; the title fields use
        // "title" and the notes area "detail".
        projectNameTextField.getDocument().putProperty("project", projectNameTextField);
        
        artistTextField.setDocument(new FieldLimitDocument(32));
        artistTextField.getDocument().addDocumentListener(new NameDocumentListener());
        artistTextField.getDocument().putProperty("project", artistTextField);
        
        clientTextField.setDocument(new FieldLimitDocument(32));
        clientTextField.getDocument().addDocumentListener(new NameDocumentListener());
        clientTextField.getDocument().putProperty("project", clientTextField);
        
        projectNotesTextField.setDocument(new FieldLimitDocument(32));
        projectNotesTextField.getDocument().addDocumentListener(new NameDocumentListener());
        projectNotesTextField.getDocument().putProperty("project", projectNotesTextField);
        
        titleNameTextField.setDocument(new FieldLimitDocument(32));
        titleNameTextField.getDocument().addDocumentListener(new NameDocumentListener());
        titleNameTextField.getDocument().putProperty("title", titleNameTextField);
 
       producerTextField.setDocument(new FieldLimitDocument(32));
        producerTextField.getDocument().addDocumentListener(new NameDocumentListener());
        producerTextField.getDocument().putProperty("title", producerTextField);
        
        engineerTextField.setDocument(new FieldLimitDocument(32));
        engineerTextField.getDocument().addDocumentListener(new NameDocumentListener());
        engineerTextField.getDocument().putProperty("title", engineerTextField);
        
        assistantTextField.setDocument(new FieldLimitDocument(32));
        assistantTextField.getDocument().addDocumentListener(new NameDocumentListener());
        assistantTextField.getDocument().putProperty("title", assistantTextField);
         
        titleNotesTextField.setDocument(new FieldLimitDocument(32));
        titleNotesTextField.getDocument().addDocumentListener(new NameDocumentListener());
        titleNotesTextField.getDocument().putProperty("title", titleNotesTextField);
        
        // The notes area is given 8192, the same size as the buffer SetTitleDetails reads
        // details.txt into.
        detailTextArea.setDocument(new FieldLimitDocument(8192));
        detailTextArea.getDocument().addDocumentListener(new NameDocumentListener());
        detailTextArea.getDocument().putProperty("detail", detailTextArea);
      
        detailTextArea.setLineWrap(true) ;
        detailTextArea.setWrapStyleWord(true) ;
        
        projectsTree.getSelectionModel().setSelectionMode
        (TreeSelectionModel.SINGLE_TREE_SELECTION);
        projectsTree.setShowsRootHandles(true);
        projectsTree.addMouseListener(new ProjectTreePopupTrigger());
    
        // Drags start only from the tree and only as moves; the same tree is also the drop target,
        // so files are moved by dragging between nodes of this one tree.
        dragSource = DragSource.getDefaultDragSource();
        dragSource.createDefaultDragGestureRecognizer(
                                projectsTree, DnDConstants.ACTION_MOVE, new FileDragGestureListener());
        projectsTree.setDropTarget(new DropTarget(projectsTree, new FileDropTargetListener()));
        
        projectsLeftScrollPane.setBorder(new LineBorder(new java.awt.Color(194, 192, 193), 1, false)) ;
        
        // These popup items stay hidden until doPopup sets each one from the flags of the clicked
        // node.
        renameProjectTreeMenuItem.setVisible(false);
        delectProjectMenuItem.setVisible(false);
        backupProjectMenuItem.setVisible(false);
        copyMenuItem.setVisible(false);
        pasteMenuItem.setVisible(false);
        
        // Nothing is edited yet, so there is nothing to save or undo.
        saveButton.setEnabled(false);
        undoButton.setEnabled(false) ;
    }   
    
    /**
     * The antialiasing hint is set before the superclass paints, so that painting uses it.
     */
    public void paintComponent(Graphics g) {
       Graphics2D g2 = (Graphics2D) g;
       g2.setRenderingHint
          (RenderingHints.KEY_ANTIALIASING,
           RenderingHints.VALUE_ANTIALIAS_ON);
       super.paintComponent(g);
    }
    
    public void setDownloadHandler(DownloadHandler downloadHandler)
    {
        this.downloadHandler = downloadHandler;
    }
    
    public void setUploadHandler(UploadHandler uploadHandler)
    {
        this.uploadHandler = uploadHandler;
    }
    
    public void setFileHandler(FileHandler fileHandler)
    {
        this.fileHandler = fileHandler;
    }
    
    public void setProjectsHandler(ProjectsHandler projectsHandler)
    {
        this.projectsHandler = projectsHandler;
    }
    
    /**
     * Turns the editing area and tree on or off together. Turning it off also clears every field
     * and empties the tree through projectsHandler, which must already be set; turning it on moves
     * focus to the tree.
     */
    void setupPanel(boolean b)
    {
        projectNameTextField.setEnabled(b);
        
        artistTextField.setEnabled(b);
        clientTextField.setEnabled(b) ;
        projectNotesTextField.setEnabled(b);
        
        titleNameTextField.setEnabled(b);
        producerTextField.setEnabled(b);
        engineerTextField.setEnabled(b);
        assistantTextField.setEnabled(b);
        titleNotesTextField.setEnabled(b);
        detailTextArea.setEnabled(b) ;
        
        if (!b)
        {  
            // Clearing the text fires document events; the flag keeps them from enabling Save and
            // Undo, which are then turned off explicitly.
            blockUpdate = true ;
            
            artistTextField.setText("");
            projectNameTextField.setText("");
            clientTextField.setText("") ;
            projectNotesTextField.setText("");

            titleNameTextField.setText("");
            producerTextField.setText("");
            engineerTextField.setText("");
            assistantTextField.setText("");
            titleNotesTextField.setText("");
            detailTextArea.setText("") ;
            
            blockUpdate = false ;
            saveButton.setEnabled(false);
            undoButton.setEnabled(false) ;
        }
        
        projectsTree.setEnabled(b);
        
        if (!b)
          projectsHandler.removeAllNodes() ;
        
        if (b)
            projectsTree.requestFocusInWindow() ;
    }
    
               /**
                * Marks the notes as changed on any insert or remove in a field, unless blockUpdate
                * shows that the change came from code. changedUpdate is empty because it reports
                * attribute changes, not text.
                */
               class NameDocumentListener implements DocumentListener
               {
                    public void insertUpdate (DocumentEvent evt) { update (evt); }
                    public void removeUpdate (DocumentEvent evt) { update (evt); }
                    public void changedUpdate (DocumentEvent evt) {}
                    public void update (DocumentEvent evt)
                    {
                        evt.getDocument();
                        
                        if (!blockUpdate)
                        {
                            saveButton.setEnabled(true);
                            undoButton.setEnabled(true) ;
                        }
                    }
               }
               

               /**
                * Fills the ten note fields from a project info text and a title info text. Save
                * writes each info text as name, "1", "0", then the remaining fields one per line;
                * this method calls skipLine three times before reading the first of those fields,
                * matching that layout, and then skips once per further field.
                */
               public void setFields(String projectName, String projectInfo, String titleName, String titleInfo)
               {
                  this.projectName = projectName;
                  this.titleName = titleName;

                  String project = "", artist = "", client = "", projectNotes = "";
                  String title = "", producer = "", engineer = "", assistant = "", titleNotes = "";
                
                  // The name field's text comes from makeName with the label, the stored name and
                  // the full info text, before any lines are skipped.
                  project = LineUtil.makeName("Project", projectName, projectInfo);
                  
                  projectInfo = LineUtil.skipLine(projectInfo);
                  projectInfo = LineUtil.skipLine(projectInfo);
                  projectInfo = LineUtil.skipLine(projectInfo);
                  
                  // nextLine reads from the current position and skipLine moves past it, so each
                  // skip here advances to the next field.
                  artist = LineUtil.nextLine(projectInfo);
                  
                  projectInfo = LineUtil.skipLine(projectInfo);
                  
                  client = LineUtil.nextLine(projectInfo);
                  
                  projectInfo = LineUtil.skipLine(projectInfo);
                  
                  projectNotes = LineUtil.nextLine(projectInfo);
                  // Longer summaries are cut to their first 32 characters; a 40-character line
                  // keeps characters 0 to 31. The field's document was given the same value, 32.
                  if (projectNotes.length() > 32)
                    projectNotes = projectNotes.substring(0, 32);
                  
                  // The title info follows the same layout, with four fields after the three
                  // leading lines: producer, engineer, assistant and summary.
                  title = LineUtil.makeName("Title", titleName, titleInfo);
                  
                  titleInfo = LineUtil.skipLine(titleInfo);
                  titleInfo = LineUtil.skipLine(titleInfo);
                  titleInfo = LineUtil.skipLine(titleInfo);
                  
                  producer = LineUtil.nextLine(titleInfo);

                  titleInfo = LineUtil.skipLine(titleInfo);
                  
                  engineer = LineUtil.nextLine(titleInfo);
                  
                  titleInfo = LineUtil.skipLine(titleInfo);
                  
                  assistant = LineUtil.nextLine(titleInfo);
               
                  titleInfo = LineUtil.skipLine(titleInfo);
                  
                  titleNotes = LineUtil.nextLine(titleInfo);
                  if (titleNotes.length() > 32)
                    titleNotes = titleNotes.substring(0, 32);
                  
                  // Every setText below fires document events; with the flag set they do not
                  // enable Save or Undo, and after the load both buttons are explicitly disabled
                  // because the fields now match the stored info.
                  blockUpdate = true  ;
                  
                  projectNameTextField.setText(project);
                  
                  artistTextField.setText(artist);
                  clientTextField.setText(client) ;
                  projectNotesTextField.setText(projectNotes);
                  
                  titleNameTextField.setText(title);
                  
                  producerTextField.setText(producer);
                  engineerTextField.setText(engineer);
                  assistantTextField.setText(assistant);
                  titleNotesTextField.setText(titleNotes);
                  
                  blockUpdate = false ;
                  saveButton.setEnabled(false);
                  undoButton.setEnabled(false) ;
               }
               
               /**
                * Gives callers an actioner bound to this panel, whose action loads the selected
                * title's details.txt into the notes area.
                */
               public SetTitleDetails CreateSetTitleDetails()
               {
                  return new SetTitleDetails();
               }

               /**
                * Inner class, so action() reads and writes this panel's fields and uses its
                * fileHandler and remote.
                */
               public class SetTitleDetails implements RequestFileDataActioner
               {
                  @Override
                  public void action()
                  {
                    // The buffer is zeroed so that the first zero byte after the received data
                    // marks where it ends.
                    byte data[] = new byte[8192] ;
                    int len ;
                    
                    for (int i = 0 ; i < data.length ; i++)
                    {
                         data[i] = 0 ;
                    }

                    // requestFileData fills the buffer and returns whether it succeeded; on false
                    // the notes area is left as it was.
                    if (fileHandler.requestFileData(remote.getPathToSelectedProjectTitle() + "/details.txt", data))
                    {
                        // Finds the text length as the index of the first zero byte; with no zero
                        // byte the loop ends at 8192 and the whole buffer is used. For example,
                        // received bytes "abc" followed by zeros give len 3.
                        for (len = 0 ; len < data.length ; len++)
                        {
                            if (data[len] == 0)
                                break ;                    
                        }
                        // The flag keeps this load from counting as a user edit; the bytes are
                        // decoded with the platform's default charset, the same one Save uses for
                        // getBytes.
                        blockUpdate = true  ;
                        detailTextArea.setText(new String(data, 0, len)) ;
                        blockUpdate = false  ;
                    } 
                  }
               }
    /**
     * Starts a move drag from the tree's current selection when that node's FileId allows
     * dragging; the node's slash path is what the drag carries.
     */
    private class FileDragGestureListener implements DragGestureListener
    {
        
        public void dragGestureRecognized (DragGestureEvent event)
        {
            // Reads the selected node, not the node under the gesture point, so the tree must have
            // a selection when the gesture is recognized.
            FileId fileId = (FileId)((DefaultMutableTreeNode) ((JTree)event.getComponent()).getSelectionPath().getLastPathComponent()).getUserObject() ;
            if (fileId.isAllowDrag())
            {
                String srcPath = getFilePath(((JTree)event.getComponent()).getSelectionPath().getPath()) ;
                // getFilePath builds its result by joining, so the check only matters for the drag
                // it guards; a non-null path starts the drag with the move cursor.
                if (srcPath != null)
                    dragSource.startDrag(event, DragSource.DefaultMoveDrop, new FileTransferable(srcPath), new FileDragSourceListener());
            }
        }
    }
    
    /**
     * Carries a single slash path string and offers only localObjectFlavor; asking for any other
     * flavor throws UnsupportedFlavorException.
     */
    class FileTransferable implements Transferable
    {
        private String srcPath ;
        public FileTransferable(String srcPath)
        {
            this.srcPath = srcPath ;
        }
        
        public Object getTransferData (DataFlavor df) throws UnsupportedFlavorException, java.io.IOException
        {
            if (isDataFlavorSupported(df))
            {
                return srcPath ;
            }
            throw new UnsupportedFlavorException(df);
        }
        
        /**
         * DataFlavor.equals compares MIME types, so a flavor built elsewhere from the same MIME
         * string also matches.
         */
        public boolean isDataFlavorSupported(DataFlavor df)
        {
            return (df.equals(localObjectFlavor));
        }
        
        public DataFlavor[] getTransferDataFlavors()
        {
            return supportedFlavors;
        }
    }

    /**
     * Only changes the cursor: the move-drop cursor when the current action includes a move, the
     * no-drop cursor otherwise. Nothing is done when the drag ends, because the copy is started by
     * the drop target.
     */
    private class FileDragSourceListener implements DragSourceListener
    {
        public void dragEnter (DragSourceDragEvent evt)
        {
            // The drop action is a bit mask, so the test checks the move bit rather than equality.
            if ((evt.getDropAction() & DnDConstants.ACTION_MOVE) != 0)
                evt.getDragSourceContext().setCursor(DragSource.DefaultMoveDrop);
            else
                evt.getDragSourceContext().setCursor(DragSource.DefaultMoveNoDrop);
        }
        
        public void dragOver (DragSourceDragEvent evt) 
        {
            if ((evt.getDropAction() & DnDConstants.ACTION_MOVE) != 0)
                evt.getDragSourceContext().setCursor(DragSource.DefaultMoveDrop);
            else
                evt.getDragSourceContext().setCursor(DragSource.DefaultMoveNoDrop);
        }

        public void dragExit (DragSourceEvent evt)
        {
            evt.getDragSourceContext().setCursor(DragSource.DefaultMoveNoDrop);
        }

        public void dragDropEnd (DragSourceDropEvent evt) {}
        public void dropActionChanged(DragSourceDragEvent evt) {}
    }

    /**
     * Accepts moves that carry localObjectFlavor and, on drop, asks projectsHandler to copy the
     * dragged path to the node under the drop point.
     */
    private class FileDropTargetListener implements DropTargetListener
    { 
        /**
         * Source path saved in dragEnter and used later by drop, so a drop relies on dragEnter
         * having run first for the same drag.
         */
        private String srcPath ;
        public void dragEnter (DropTargetDragEvent evt)
        {
            if (!isValidData(evt))
            {
                evt.rejectDrag();
                return;
            }
            evt.acceptDrag(DnDConstants.ACTION_MOVE);
            try
            {
                // The data is read when the drag enters rather than at drop; any failure is
                // printed and srcPath keeps its previous value.
                srcPath = (String)evt.getTransferable().getTransferData (localObjectFlavor);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        public void dragOver (DropTargetDragEvent evt)
        {
            if (!isValidData(evt))
            {
                evt.rejectDrag();
                return;
            }
            evt.acceptDrag(DnDConstants.ACTION_MOVE);
        }

        public void dropActionChanged (DropTargetDragEvent evt) {}
        public void dragExit (DropTargetEvent evt) {}

        public void drop (DropTargetDropEvent evt)
        {
            if (!isValidData(evt))
            {
                evt.rejectDrop();
                return;
            }
            
            // The drop is reported complete before the target is found, so a drop over empty
            // space, where no path is found, still counts as complete while nothing is copied.
            evt.dropComplete(true);
            
            Point p = evt.getLocation();
            TreePath path = projectsTree.getPathForLocation(p.x, p.y);
            if (path != null)
            {
                // Both the destination path and the node's string form are passed on, so the
                // handler gets the folder path and the display text of the target node.
                String destPath = getFilePath(path.getPath()) ;
                FileId fileId =
                            (FileId)((DefaultMutableTreeNode)path.getLastPathComponent()).getUserObject();
                projectsHandler.copySrcToDest(srcPath,destPath,fileId.toString()) ;
            }
        }

        /**
         * Two overloads are needed because drag events and drop events are different types; both
         * check only the flavor.
         */
        private boolean isValidData(DropTargetDropEvent evt)
        {
            return (evt.isDataFlavorSupported(localObjectFlavor));
        }

        private boolean isValidData (DropTargetDragEvent evt)
        {
            return (evt.isDataFlavorSupported(localObjectFlavor));
        }
    }

    
    /**
     * Shows the tree popup menu for the node under the mouse. The check runs on both press and
     * release, because isPopupTrigger is true on press on some platforms and on release on others.
     */
    class ProjectTreePopupTrigger extends MouseAdapter 
    {
         @Override
         public void mousePressed (MouseEvent e) 
         {
           doPopup(e);
         }
         
          @Override
          public void mouseReleased (MouseEvent e) 
          {
            doPopup(e);
          }

        public void doPopup (MouseEvent e) 
        {
             if (e.isPopupTrigger())
            {
                int x = e.getX();
                int y = e.getY();
            // Only a click on a node opens the menu; clicks on empty tree space do nothing.
            TreePath path = projectsTree.getPathForLocation(x, y);
            if (path != null)
            {
                FileId fileId = (FileId)((DefaultMutableTreeNode)path.getLastPathComponent()).getUserObject();
                // Saved for the menu actions, which run after the menu closes and no longer have
                // the mouse event.
                popupTreePath = path ;
                popupTreeX = x + projectsTree.getLocationOnScreen().x ;
                popupTreeY = y + projectsTree.getLocationOnScreen().y ;
                
                // Each item's visibility comes straight from the node's FileId flags, so the menu
                // differs between node kinds.
                renameProjectTreeMenuItem.setVisible(fileId.isAllowRename());
                delectProjectMenuItem.setVisible(fileId.isAllowDelete());
                backupProjectMenuItem.setVisible(fileId.isAllowBackup());
                restoreProjectMenuItem.setVisible(fileId.isAllowRestore());
                
                copyMenuItem.setVisible(fileId.isAllowCopy());
                // Paste is hidden unless a Copy has been made and the rules below allow it.
                pasteMenuItem.setVisible(false);
                if (fileId.isAllowPaste() && copySrcPath != null)
                {
                    // Paste is offered only into a different folder with the same last name as the
                    // copied item's folder. For example, copy "/p/A/Audio/x.wav" gives srcDir
                    // "/p/A/Audio" and srcDirName "/Audio"; a target "/p/B/Audio" gives
                    // destDirName "/Audio" and differs from srcDir, so Paste shows, while
                    // "/p/A/Audio" itself or "/p/B/Mix" hides it.
                    String srcDir = copySrcPath.substring(0,copySrcPath.lastIndexOf('/'));
                    String srcDirName = srcDir.substring(srcDir.lastIndexOf('/'),srcDir.length());
                    
                    String destDir = getFilePath(popupTreePath.getPath());
                    String destDirName = destDir.substring(destDir.lastIndexOf('/'),destDir.length());
                    
                    pasteMenuItem.setVisible(!destDir.equals(srcDir) && destDirName.equals(srcDirName));
                }
                
                // Shown at the tree-relative point; the screen point saved above is only used for
                // the rename dialog.
                projectsTreePopupMenu.show(projectsTree, x, y);
            }
        }
        }

    }

    /**
     * The caller supplies the model, and getProjectsTreeModel casts back to DefaultTreeModel, so
     * the model set here must be a DefaultTreeModel.
     */
    public void setProjectsTreeModel(DefaultTreeModel treeModel)
    {
        projectsTree.setModel(treeModel);
    }
    
    public DefaultTreeModel getProjectsTreeModel()
    {
        return(DefaultTreeModel)(projectsTree.getModel());
    }
    
    /**
     * Joins each node's name and extension along the path, root first, each preceded by "/". For
     * nodes named "projects", "Demo" and "mix" with extensions "", "" and ".wav", the result is
     * "/projects/Demo/mix.wav"; an empty array gives "". Every node must hold a FileId, or the
     * cast fails.
     */
    private String getFilePath(Object[] pathArray)
    {
        String filePath = "" ;
        for (int i = 0 ; i < pathArray.length ; i++)
        {
            FileId fileId =
                (FileId)((DefaultMutableTreeNode)pathArray[i]).getUserObject();
            filePath = filePath + "/" + fileId.getName() + fileId.getExtension() ;
        }
        return filePath ;
    }

    @SuppressWarnings({"unchecked", "deprecation"})
    private void initComponents() {

        projectsTreePopupMenu = new javax.swing.JPopupMenu();
        renameProjectTreeMenuItem = new javax.swing.JMenuItem();
        delectProjectMenuItem = new javax.swing.JMenuItem();
        backupProjectMenuItem = new javax.swing.JMenuItem();
        restoreProjectMenuItem = new javax.swing.JMenuItem();
        copyMenuItem = new javax.swing.JMenuItem();
        pasteMenuItem = new javax.swing.JMenuItem();
        projectsLeftScrollPane = new javax.swing.JScrollPane();
        // Each component subclass sets the antialiasing hint before calling the superclass paint,
        // in the same way as the panel's own paintComponent.
        projectsTree = new javax.swing.JTree(){
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        jLabel1 = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        projectNotesPanel = new javax.swing.JPanel();
        projectNameLabel = new javax.swing.JLabel();
        artistLabel = new javax.swing.JLabel();
        clientLabel = new javax.swing.JLabel();
        projectNotesLabel = new javax.swing.JLabel();
        projectNameTextField = new javax.swing.JTextField(){
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        artistTextField = new javax.swing.JTextField(){
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        clientTextField = new javax.swing.JTextField(){
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        projectNotesTextField = new javax.swing.JTextField(){
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        titleNotesPanel = new javax.swing.JPanel();
        titleNameLabel = new javax.swing.JLabel();
        producerLabel = new javax.swing.JLabel();
        engineerLabel = new javax.swing.JLabel();
        assistantLabel = new javax.swing.JLabel();
        titleNotesLabel = new javax.swing.JLabel();
        titleNameTextField = new javax.swing.JTextField(){
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        producerTextField = new javax.swing.JTextField(){
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        engineerTextField = new javax.swing.JTextField(){
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        assistantTextField = new javax.swing.JTextField(){
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        titleNotesTextField = new javax.swing.JTextField(){
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        jLabel3 = new javax.swing.JLabel();
        detailScrollPane = new javax.swing.JScrollPane();
        detailTextArea = new javax.swing.JTextArea(){
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        jLabel2 = new javax.swing.JLabel();
        saveButton = new javax.swing.JButton();
        undoButton = new javax.swing.JButton();

        // Each menu item forwards to a private handler method further down; all of these handlers
        // read popupTreePath, which doPopup sets.
        renameProjectTreeMenuItem.setLabel("Rename");
        renameProjectTreeMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                renameProjectTreeMenuItemActionPerformed(evt);
            }
        });

        projectsTreePopupMenu.add(renameProjectTreeMenuItem);

        delectProjectMenuItem.setLabel("Delete");
        delectProjectMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                delectProjectMenuItemActionPerformed(evt);
            }
        });

        projectsTreePopupMenu.add(delectProjectMenuItem);

        backupProjectMenuItem.setText("Backup Project");
        backupProjectMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                backupProjectMenuItemActionPerformed(evt);
            }
        });

        projectsTreePopupMenu.add(backupProjectMenuItem);

        restoreProjectMenuItem.setText("Restore Project");
        restoreProjectMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                restoreProjectMenuItemActionPerformed(evt);
            }
        });

        projectsTreePopupMenu.add(restoreProjectMenuItem);

        copyMenuItem.setText("Copy");
        copyMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                copyMenuItemActionPerformed(evt);
            }
        });

        projectsTreePopupMenu.add(copyMenuItem);

        pasteMenuItem.setText("Paste");
        pasteMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                pasteMenuItemActionPerformed(evt);
            }
        });

        projectsTreePopupMenu.add(pasteMenuItem);

        setOpaque(false);
        setPreferredSize(new java.awt.Dimension(978, 466));
        // Absolute layout: every child is placed with an explicit position and, where given, a
        // size; -1 leaves that dimension at its preferred size.
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        projectsTree.setBackground(new java.awt.Color(249, 249, 249));
        projectsTree.setEnabled(false);
        // Only expansion is handled; expanding a node requests its directory listing, while
        // collapsing does nothing.
        projectsTree.addTreeExpansionListener(new javax.swing.event.TreeExpansionListener() {
            public void treeCollapsed(javax.swing.event.TreeExpansionEvent evt) {
            }
            public void treeExpanded(javax.swing.event.TreeExpansionEvent evt) {
                projectsTreeTreeExpanded(evt);
            }
        });
        projectsLeftScrollPane.setViewportView(projectsTree);

        // The tree's scroll pane sits under the "Projects" label at x 0, y 38, with a size of 435
        // by 374.
        add(projectsLeftScrollPane, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 38, 435, 374));

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 16));
        jLabel1.setForeground(new java.awt.Color(33, 33, 33));
        jLabel1.setText("  Projects");
        add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 167, -1));

        jPanel1.setOpaque(false);
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        projectNotesPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Project:", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION,
            new java.awt.Font("Tahoma", 1, 13))
    );
    projectNotesPanel.setOpaque(false);
    projectNotesPanel.setPreferredSize(new java.awt.Dimension(501, 154));
    projectNameLabel.setText("Name:");

    artistLabel.setText("Artist:");

    clientLabel.setText("Client:");

    projectNotesLabel.setText("Summary:");

    projectNameTextField.setEnabled(false);

    artistTextField.setEnabled(false);

    clientTextField.setEnabled(false);

    projectNotesTextField.setEnabled(false);

    // Two columns: the labels on the left and the text fields on the right, with the name field
    // given a preferred width of 386 and allowed to grow.
    org.jdesktop.layout.GroupLayout projectNotesPanelLayout = new org.jdesktop.layout.GroupLayout(projectNotesPanel);
    projectNotesPanel.setLayout(projectNotesPanelLayout);
    projectNotesPanelLayout.setHorizontalGroup(
        projectNotesPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
        .add(projectNotesPanelLayout.createSequentialGroup()
            .addContainerGap()
            .add(projectNotesPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false)
                .add(projectNameLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(artistLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(clientLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(projectNotesLabel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 69, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(projectNotesPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false)
                .add(clientTextField)
                .add(artistTextField)
                .add(projectNotesTextField)
                .add(projectNameTextField, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 386, Short.MAX_VALUE))
            .addContainerGap())
    );
    projectNotesPanelLayout.setVerticalGroup(
        projectNotesPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
        .add(projectNotesPanelLayout.createSequentialGroup()
            .add(projectNotesPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                .add(projectNameTextField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(projectNameLabel))
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(projectNotesPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                .add(artistTextField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(artistLabel))
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(projectNotesPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                .add(clientTextField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(clientLabel))
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(projectNotesPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                .add(projectNotesTextField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(projectNotesLabel))
            .addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    );

    // The right-hand panel holds the Project group at y 30, the Title group at y 177, and the Save
    // and Undo buttons at y 423.
    jPanel1.add(projectNotesPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(1, 30, 496, 140));

    titleNotesPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Title:", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION,
        new java.awt.Font("Tahoma", 1, 13)));
    titleNotesPanel.setOpaque(false);
    titleNotesPanel.setPreferredSize(new java.awt.Dimension(501, 291));
    titleNotesPanel.setRequestFocusEnabled(false);
    titleNameLabel.setText("Name:");

    producerLabel.setText("Producer:");

    engineerLabel.setText("Engineer:");

    assistantLabel.setText("Assistant:");

    titleNotesLabel.setText("Summary:");

    titleNameTextField.setEnabled(false);

    producerTextField.setEnabled(false);

    engineerTextField.setEnabled(false);

    assistantTextField.setEnabled(false);

    titleNotesTextField.setEnabled(false);

    jLabel3.setText("Notes:");

    detailScrollPane.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED, new java.awt.Color(205, 204, 203), new java.awt.Color(123, 123, 122), new java.awt.Color(205, 204, 203), new java.awt.Color(123, 123, 122)));
    detailScrollPane.setPreferredSize(new java.awt.Dimension(168, 89));
    detailTextArea.setColumns(20);
    detailTextArea.setFont(new java.awt.Font("Tahoma", 0, 12));
    detailTextArea.setTabSize(4);
    detailTextArea.setEnabled(false);
    // This font replaces the one set a few lines above, so the notes area uses Helvetica 12.
    detailTextArea.setFont(new java.awt.Font("Helvetica", java.awt.Font.PLAIN, 12));
    detailScrollPane.setViewportView(detailTextArea);

    // Same two-column pattern as the Project group, with the notes scroll pane in the field column
    // at a height of 64.
    org.jdesktop.layout.GroupLayout titleNotesPanelLayout = new org.jdesktop.layout.GroupLayout(titleNotesPanel);
    titleNotesPanel.setLayout(titleNotesPanelLayout);
    titleNotesPanelLayout.setHorizontalGroup(
        titleNotesPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
        .add(org.jdesktop.layout.GroupLayout.TRAILING, titleNotesPanelLayout.createSequentialGroup()
            .addContainerGap()
            .add(titleNotesPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                .add(titleNotesPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false)
                    .add(producerLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(jLabel3, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(engineerLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(titleNameLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .add(titleNotesPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING, false)
                    .add(org.jdesktop.layout.GroupLayout.LEADING, assistantLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .add(org.jdesktop.layout.GroupLayout.LEADING, titleNotesLabel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 69, Short.MAX_VALUE)))
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(titleNotesPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false)
                .add(detailScrollPane, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(titleNotesTextField)
                .add(assistantTextField)
                .add(engineerTextField)
                .add(producerTextField)
                .add(org.jdesktop.layout.GroupLayout.TRAILING, titleNameTextField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 386, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
            .addContainerGap(20, Short.MAX_VALUE))
    );
    titleNotesPanelLayout.setVerticalGroup(
        titleNotesPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
        .add(titleNotesPanelLayout.createSequentialGroup()
            .add(titleNotesPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                .add(titleNameLabel)
                .add(titleNameTextField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(titleNotesPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                .add(producerTextField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(producerLabel))
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(titleNotesPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                .add(engineerTextField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(engineerLabel))
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(titleNotesPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                .add(assistantLabel)
                .add(assistantTextField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(titleNotesPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                .add(titleNotesLabel)
                .add(titleNotesTextField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(titleNotesPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                .add(jLabel3)
                .add(detailScrollPane, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 64, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
            .add(29, 29, 29))
    );

    jPanel1.add(titleNotesPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(1, 177, 496, 238));

    jLabel2.setFont(new java.awt.Font("Tahoma", 1, 16));
    jLabel2.setForeground(new java.awt.Color(33, 33, 33));
    jLabel2.setText(" Notes");
    jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(1, 0, 148, -1));

    saveButton.setText("Save");
    saveButton.setEnabled(false);
    saveButton.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent evt) {
            saveButtonActionPerformed(evt);
        }
    });

    jPanel1.add(saveButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 423, 65, -1));

    undoButton.setText("Undo");
    undoButton.setEnabled(false);
    undoButton.addActionListener(new java.awt.event.ActionListener() {
        public void actionPerformed(java.awt.event.ActionEvent evt) {
            undoButtonActionPerformed(evt);
        }
    });

    jPanel1.add(undoButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(432, 423, 65, -1));

    // The right-hand panel starts at x 442, just right of the tree's scroll pane, which ends at x
    // 435.
    add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(442, 0, -1, 470));

    }

    /**
     * Deletes the node under the popup after the user confirms, by sending its slash path to
     * fileHandler.deleteFile; the tree itself is not changed here.
     */
    private void delectProjectMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) popupTreePath.getLastPathComponent() ;
        FileId fileId = (FileId) node.getUserObject() ;
        
        ConfirmDialog confirmDialog =
                            new ConfirmDialog(parent, true, "Delete", "<html>Delete <strong>" + fileId + "</strong></html>!")  ;
        
        confirmDialog.setVisible(true);
        
        // getOk is read after setVisible returns; the node name is shown in the dialog's message.
        if (confirmDialog.getOk())
            fileHandler.deleteFile(getFilePath(popupTreePath.getPath()));
        
        confirmDialog = null ;
    }

    /**
     * Does not use the clicked node; the upload handler's uploadArchive is called with no path.
     */
    private void restoreProjectMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
        uploadHandler.uploadArchive();
    }

    /**
     * Downloads the clicked node's path as an archive whose file name is the node's string form
     * plus ".zip", for example "Demo.zip".
     */
    private void backupProjectMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) popupTreePath.getLastPathComponent() ;
        FileId fileId = (FileId) node.getUserObject() ;
        downloadHandler.downloadArchive(getFilePath(popupTreePath.getPath()), fileId + ".zip");
    }

    /**
     * Opens a rename dialog at the popup's screen point with the node's info as the starting text,
     * and on a changed, non-null name stores it in the FileId, reloads that node in the tree and
     * tells fileHandler.
     */
    private void renameProjectTreeMenuItemActionPerformed (java.awt.event.ActionEvent evt) {
        DefaultMutableTreeNode node = (DefaultMutableTreeNode) popupTreePath.getLastPathComponent() ;
        FileId fileId = (FileId) node.getUserObject() ;
        
        // The last argument is 32 for directory nodes and 16 for others.
        RenameDialog renameDialog = new RenameDialog(parent, true, "New name", "New name:", fileId.getInfo(), (fileId.isIsDir() ? 32 : 16)) ;
        
        renameDialog.setLocation(popupTreeX, popupTreeY);
        
        renameDialog.setVisible(true);

        String newName = renameDialog.getNewName();
        // A cancelled dialog gives null and an unchanged name gives equal text; in both cases
        // nothing is updated or sent.
        if ((newName != null) && !(newName.equals(fileId.getInfo())))
        {
            fileId.setInfo(newName);
    
            ((DefaultTreeModel)projectsTree.getModel()).reload(node);
            
            // The loaded project and title keep their other fields in the info text, so these are
            // rebuilt from the current field contents, with the new name as the first line.
            String path = getFilePath(popupTreePath.getPath());
            // A node counts as the loaded project only if it is a directory labelled "Project"
            // whose path matches the one built from projectName.
            if ((fileId.isIsDir()) && fileId.getLabel().equals("Project") && path.equals("/projects/" + projectName))
            {
                // The same six-line layout that Save writes: new name, "1", "0", artist, client,
                // summary.
                String projInfo = newName + "\n" + "1\n" + "0\n"
                                            + artistTextField.getText() + "\n" + clientTextField.getText() + "\n"
                                            + projectNotesTextField.getText() ;
                fileHandler.fileInfoChanged(path, projInfo) ;
                // Updating the field under blockUpdate shows the new name without enabling Save or
                // Undo.
                blockUpdate = true ;
                projectNameTextField.setText(newName);
                blockUpdate = false ;
            }
            else
            if ((fileId.isIsDir()) && fileId.getLabel().equals("Title") && path.equals("/projects/" + projectName + "/" + titleName))
            {
                // The title uses the seven-line layout: new name, "1", "0", producer, engineer,
                // assistant, summary.
                String titleInfo = newName + "\n" + "1\n" + "0\n"
                                            + producerTextField.getText() + "\n" + engineerTextField.getText() + "\n"
                                            + assistantTextField.getText() + "\n" + titleNotesTextField.getText() ;
                
                fileHandler.fileInfoChanged(path, titleInfo);
                blockUpdate = true ;
                titleNameTextField.setText(newName);
                blockUpdate = false ;
            }
            else
            {
                // Other nodes, and a project or title other than the loaded one, are sent the name alone.
                fileHandler.fileInfoChanged(path, newName);
            }
            
        }

        renameDialog = null;
    }

    /**
     * Expanding a node asks projectsHandler for that directory's listing, passing the node's slash
     * path and its FileId expand mode.
     */
    private void projectsTreeTreeExpanded(javax.swing.event.TreeExpansionEvent evt) {
        FileId fileId = (FileId) ((DefaultMutableTreeNode) evt.getPath().getLastPathComponent()).getUserObject() ;
        projectsHandler.sendGetDirectoryListPacket(getFilePath(evt.getPath().getPath()) , fileId.getExpandMode());
    }

    /**
     * After a confirmed prompt, discards edits by asking the projects handler and remote to send
     * the project, title and details again; the fields are refilled only when those replies
     * arrive.
     */
    private void undoButtonActionPerformed(java.awt.event.ActionEvent evt) {
        ConfirmDialog confirmDialog =
               new ConfirmDialog(parent, true, "Undo Changes", "<html><center>Lose any unsaved changes to notes<br> Are you sure?")  ;
        
        // The prompt is a question, so the button labels become Yes and No.
        confirmDialog.setCancelText("No");
        confirmDialog.setOkText("Yes");
        confirmDialog.setVisible(true);
        
        if (confirmDialog.getOk())
        {
            projectsHandler.sendGetProjectNameAndTitlePacket() ;
            remote.sendRequestTitleDetails() ;
        }

        confirmDialog = null ;

    }

    /**
     * Writes the project info, the title info and the notes text back in the layouts setFields and
     * SetTitleDetails read, then disables Save and Undo. projectName and titleName must already be
     * set by setFields.
     */
    private void saveButtonActionPerformed (java.awt.event.ActionEvent evt) {
        // Example: name "Demo", artist "A", client "C" and summary "S" give "Demo\n1\n0\nA\nC\nS".
        String projInfo = projectNameTextField.getText() + "\n" + "1\n" + "0\n"
                + artistTextField.getText() + "\n" + clientTextField.getText() + "\n"
                    + projectNotesTextField.getText() ;
                fileHandler.fileInfoChanged("/projects/" + projectName, projInfo) ;

               String titleInfo = titleNameTextField.getText() + "\n" + "1\n" + "0\n"
                   + producerTextField.getText() + "\n" + engineerTextField.getText() + "\n"
                   + assistantTextField.getText() + "\n" + titleNotesTextField.getText() ;

                fileHandler.fileInfoChanged("/projects/" + projectName + "/" + titleName, titleInfo);

               // The notes are written as bytes in the platform's default charset to the selected
               // title's details.txt, the same file SetTitleDetails reads back.
               fileHandler.sendFileData(remote.getPathToSelectedProjectTitle() + "/details.txt", detailTextArea.getText().getBytes()) ;
                        
               
               saveButton.setEnabled(false);
               undoButton.setEnabled(false) ;
    }

    /**
     * Records the clicked node's path so that a later popup can offer Paste; nothing is copied
     * until Paste is chosen.
     */
    private void copyMenuItemActionPerformed(java.awt.event.ActionEvent evt) 
    {
        copySrcPath = getFilePath(popupTreePath.getPath()) ;
        System.out.println(copySrcPath);
        
    }

    /**
     * Copies the recorded path into the clicked node, passing the node's string form as the drop
     * path does; doPopup shows this item only after a Copy, so copySrcPath is set here.
     */
    private void pasteMenuItemActionPerformed(java.awt.event.ActionEvent evt) {
        FileId fileId = (FileId)((DefaultMutableTreeNode)popupTreePath.getLastPathComponent()).getUserObject() ;
        projectsHandler.copySrcToDest(copySrcPath,getFilePath(popupTreePath.getPath()),fileId.toString()) ;
    }


        /**
         * Components created in initComponents; the popup item for deletion is named
         * delectProjectMenuItem, and that name is used throughout.
         */
        private javax.swing.JLabel artistLabel;
        private javax.swing.JTextField artistTextField;
        private javax.swing.JLabel assistantLabel;
        private javax.swing.JTextField assistantTextField;
        private javax.swing.JMenuItem backupProjectMenuItem;
        private javax.swing.JLabel clientLabel;
        private javax.swing.JTextField clientTextField;
        private javax.swing.JMenuItem copyMenuItem;
        private javax.swing.JMenuItem delectProjectMenuItem;
        private javax.swing.JScrollPane detailScrollPane;
        private javax.swing.JTextArea detailTextArea;
        private javax.swing.JLabel engineerLabel;
        private javax.swing.JTextField engineerTextField;
        private javax.swing.JLabel jLabel1;
        private javax.swing.JLabel jLabel2;
        private javax.swing.JLabel jLabel3;
        private javax.swing.JPanel jPanel1;
        private javax.swing.JMenuItem pasteMenuItem;
        private javax.swing.JLabel producerLabel;
        private javax.swing.JTextField producerTextField;
        private javax.swing.JLabel projectNameLabel;
        private javax.swing.JTextField projectNameTextField;
        private javax.swing.JLabel projectNotesLabel;
        private javax.swing.JPanel projectNotesPanel;
        private javax.swing.JTextField projectNotesTextField;
        private javax.swing.JScrollPane projectsLeftScrollPane;
        private javax.swing.JTree projectsTree;
        private javax.swing.JPopupMenu projectsTreePopupMenu;
        private javax.swing.JMenuItem renameProjectTreeMenuItem;
        private javax.swing.JMenuItem restoreProjectMenuItem;
        private javax.swing.JButton saveButton;
        private javax.swing.JLabel titleNameLabel;
        private javax.swing.JTextField titleNameTextField;
        private javax.swing.JLabel titleNotesLabel;
        private javax.swing.JPanel titleNotesPanel;
        private javax.swing.JTextField titleNotesTextField;
        private javax.swing.JButton undoButton;
    
}
