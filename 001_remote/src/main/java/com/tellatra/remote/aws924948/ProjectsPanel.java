/*
 * Shows a project tree and an editing form for the notes of the loaded project and title, and
 * turns tree actions into calls on injected handlers. Tree expansion, the popup menu actions and
 * drag-and-drop build a slash-separated path from the FileId of each node on a tree path and pass
 * it to the ProjectsHandler, FileHandler, DownloadHandler or UploadHandler, which must be set
 * through the setters before those actions run. setFields and SetTitleDetails write into the form
 * with blockUpdate raised, so only user edits enable Save and Undo. Save sends the project info
 * block, title info block and details text through the FileHandler. Undo asks the remote side to
 * send them again.
 */
package com.tellatra.remote.aws924948;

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

import java.awt.Color;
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
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;

import javax.swing.JTree;
import javax.swing.border.LineBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class ProjectsPanel extends javax.swing.JPanel {

    /**
     * Supplies the path of the selected project title for details.txt, and is asked to resend the
     * title details on Undo.
     */
    Remote remote;
    /**
     * The four handlers are set only through the setters after construction; every method that
     * uses one assumes it is already set, including setupPanel(false), which calls
     * projectsHandler.
     */
    private DownloadHandler downloadHandler;
    private UploadHandler uploadHandler;
    private FileHandler fileHandler;
    private ProjectsHandler projectsHandler;
    /**
     * Owner frame for the modal confirm and rename dialogs, so they block this window until
     * closed.
     */
    private Frame parent;
    /**
     * Name of the loaded project, taken from setFields; Save and rename build or compare the path
     * "/projects/" + projectName with it.
     */
    private String projectName = "";
    /**
     * Name of the loaded title, taken from setFields; combined with projectName to form
     * "/projects/" + projectName + "/" + titleName.
     */
    private String titleName = "";
    /**
     * Raised while this class itself writes into the text fields, so NameDocumentListener ignores
     * those writes and Save and Undo stay disabled; each raise is paired with a reset right after
     * the writes.
     */
    private boolean blockUpdate = false;
    /**
     * Tree path under the mouse when the popup menu last opened; every popup menu action works on
     * this node, not on the tree selection.
     */
    private TreePath popupTreePath = null;
    /**
     * Screen coordinates of the last popup, kept so the rename dialog opens where the user
     * clicked.
     */
    private int popupTreeX = 0;
    private int popupTreeY = 0;
    /**
     * Shared default drag source, set in the constructor and used by the gesture listener to start
     * drags.
     */
    DragSource dragSource = null;
    /**
     * MIME type for a reference to an object in this JVM; drag-and-drop passes the source path
     * String through it.
     */
    static DataFlavor localObjectFlavor;
    /**
     * Path stored by Copy; it stays null until the first Copy, and while null the Paste item is
     * never shown.
     */
    private String copySrcPath = null;

    static {
        // The DataFlavor constructor throws the checked ClassNotFoundException, so the flavor is
        // built here and the exception is printed instead of propagated.
        try {
            localObjectFlavor = new DataFlavor("application/x-java-jvm-local-objectref");
        } catch (ClassNotFoundException cnfe) {
            cnfe.printStackTrace();
        }
    }
    /**
     * Declared after the static block on purpose: static initializers run in textual order, so
     * this array reads the flavor already assigned above.
     */
    static DataFlavor[] supportedFlavors = {localObjectFlavor,};

    /**
     * Builds the components first, then replaces each text document with a length-limited one
     * before attaching a listener, since setDocument drops the old document and any listener
     * attached to it.
     */
    public ProjectsPanel(Frame parent, Remote remote) {
        this.remote = remote;
        this.parent = parent;
        initComponents();
        // Each one-line field is limited to 32 characters; setFields cuts the summaries to the
        // same 32 so loaded text fits.
        projectNameTextField.setDocument(new FieldLimitDocument(32));
        projectNameTextField.getDocument().addDocumentListener(new NameDocumentListener());
        // The property key groups the document as "project", "title" or "detail"; the listener
        // shown here treats all groups the same way.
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
        // The notes area allows 8192 characters, the same size as the buffer SetTitleDetails reads
        // details.txt into.
        detailTextArea.setDocument(new FieldLimitDocument(8192));
        detailTextArea.getDocument().addDocumentListener(new NameDocumentListener());
        detailTextArea.getDocument().putProperty("detail", detailTextArea);
        detailTextArea.setLineWrap(true);
        detailTextArea.setWrapStyleWord(true);
        // With single selection, getSelectionPath in the drag gesture listener returns the one
        // node being dragged.
        projectsTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        projectsTree.setShowsRootHandles(true);
        // Right-click handling goes through ProjectTreePopupTrigger, which decides per node which
        // menu items to show.
        projectsTree.addMouseListener(new ProjectTreePopupTrigger());

        dragSource = DragSource.getDefaultDragSource();
        // The tree is both the source of move drags and, in the next line, their drop target, so a
        // node is dragged onto another node of the same tree.
        dragSource.createDefaultDragGestureRecognizer(projectsTree, DnDConstants.ACTION_MOVE, new FileDragGestureListener());
        projectsTree.setDropTarget(new DropTarget(projectsTree, new FileDropTargetListener()));
        projectsLeftScrollPane.setBorder(new LineBorder(new Color(194, 192, 193), 1, false));
        // Menu items start hidden; doPopup sets each one's visibility from the clicked node's
        // FileId before every show.
        renameProjectTreeMenuItem.setVisible(false);
        delectProjectMenuItem.setVisible(false);
        backupProjectMenuItem.setVisible(false);
        copyMenuItem.setVisible(false);
        pasteMenuItem.setVisible(false);

        // Save and Undo stay disabled until the user edits a field.
        saveButton.setEnabled(false);
        undoButton.setEnabled(false);
    }

    /**
     * Turns on antialiasing on the Graphics before the superclass paints; the tree, text fields
     * and notes area repeat the same override in initComponents.
     */
    @Override
    public void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        super.paintComponent(g);
    }

    public void setDownloadHandler(DownloadHandler handler) {
        downloadHandler = handler;
    }

    public void setUploadHandler(UploadHandler handler) {
        uploadHandler = handler;
    }

    public void setFileHandler(FileHandler handler) {
        fileHandler = handler;
    }

    public void setProjectsHandler(ProjectsHandler handler) {
        projectsHandler = handler;
    }

    /**
     * Enables or disables the whole form and the tree together. Disabling clears every field with
     * blockUpdate raised so the clears don't count as edits, disables Save and Undo, and empties
     * the tree through projectsHandler.
     */
    void setupPanel(boolean enabled) {

        projectNameTextField.setEnabled(enabled);
        artistTextField.setEnabled(enabled);
        clientTextField.setEnabled(enabled);
        projectNotesTextField.setEnabled(enabled);

        titleNameTextField.setEnabled(enabled);
        producerTextField.setEnabled(enabled);
        engineerTextField.setEnabled(enabled);
        assistantTextField.setEnabled(enabled);
        titleNotesTextField.setEnabled(enabled);
        detailTextArea.setEnabled(enabled);
        if (!enabled) {
            // Without this flag each setText("") would fire removeUpdate and enable Save and Undo
            // on an empty form.
            blockUpdate = true;
            artistTextField.setText("");
            projectNameTextField.setText("");
            clientTextField.setText("");
            projectNotesTextField.setText("");
            titleNameTextField.setText("");
            producerTextField.setText("");
            engineerTextField.setText("");
            assistantTextField.setText("");
            titleNotesTextField.setText("");
            detailTextArea.setText("");
            blockUpdate = false;
            saveButton.setEnabled(false);
            undoButton.setEnabled(false);
        }
        projectsTree.setEnabled(enabled);
        if (!enabled) {
            // Nodes are removed through the handler rather than by replacing the model here, so
            // the handler's model stays the one the tree shows.
            projectsHandler.removeAllNodes();
        }
        if (enabled) {
            // Focus goes to the tree on enable, since the tree is where the user picks what the
            // form shows.
            projectsTree.requestFocusInWindow();
        }
    }

    /**
     * Marks the form as edited: any insert or remove in a watched document enables Save and Undo
     * unless blockUpdate is raised.
     */
    class NameDocumentListener implements DocumentListener {

        public void insertUpdate(DocumentEvent evt) {
            update(evt);
        }

        public void removeUpdate(DocumentEvent evt) {
            update(evt);
        }

        /**
         * changedUpdate reports attribute changes rather than text edits, so it does not mark the
         * form as edited.
         */
        public void changedUpdate(DocumentEvent evt) {
        }

        public void update(DocumentEvent evt) {

            evt.getDocument();
            // Checked on every insert and remove, so code that fills fields must raise blockUpdate
            // first or the buttons turn on.
            if (!blockUpdate) {
                saveButton.setEnabled(true);
                undoButton.setEnabled(true);
            }
        }
    }

    /**
     * Parses the project and title info blocks into the form. Each block is newline-separated in
     * the layout Save writes: a name line, two further lines, then the person fields and a
     * summary. The name field comes from LineUtil.makeName with the label and node name; skipLine
     * and nextLine then walk the remaining lines. Example: projectInfo "Demo\n1\n0\nart\ncli\nsum"
     * skips three lines, giving artist "art", client "cli" and summary "sum".
     */
    public void setFields(String projectName, String projectInfo, String titleName, String titleInfo) {
        // Stored before parsing so later Save, rename and Undo calls build paths for this project
        // and title.
        this.projectName = projectName;
        this.titleName = titleName;
        String project = "";
        String artist = "";
        String client = "";
        String projectNotes = "";
        String title = "";
        String producer = "";
        String engineer = "";
        String assistant = "";
        String titleNotes = "";

        project = LineUtil.makeName("Project", projectName, projectInfo);
        // Three skips pass the name line and the two lines after it, leaving the artist line
        // first.
        projectInfo = LineUtil.skipLine(projectInfo);
        projectInfo = LineUtil.skipLine(projectInfo);
        projectInfo = LineUtil.skipLine(projectInfo);

        artist = LineUtil.nextLine(projectInfo);
        projectInfo = LineUtil.skipLine(projectInfo);
        client = LineUtil.nextLine(projectInfo);
        projectInfo = LineUtil.skipLine(projectInfo);
        projectNotes = LineUtil.nextLine(projectInfo);
        // A summary longer than 32 characters is cut to its first 32 (indices 0 to 31), the same
        // limit the field's document keeps.
        if (projectNotes.length() > 32) {
            projectNotes = projectNotes.substring(0, 32);
        }

        // The title block has the same three leading lines, then producer, engineer, assistant and
        // summary, one line each.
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
        if (titleNotes.length() > 32) {
            titleNotes = titleNotes.substring(0, 32);
        }
        // Raised so the nine setText calls below don't enable Save and Undo; afterwards both are
        // explicitly disabled because the form now matches the loaded data.
        blockUpdate = true;

        projectNameTextField.setText(project);
        artistTextField.setText(artist);
        clientTextField.setText(client);
        projectNotesTextField.setText(projectNotes);
        titleNameTextField.setText(title);
        producerTextField.setText(producer);
        engineerTextField.setText(engineer);
        assistantTextField.setText(assistant);
        titleNotesTextField.setText(titleNotes);
        blockUpdate = false;
        saveButton.setEnabled(false);
        undoButton.setEnabled(false);
    }

    /**
     * Hands out a new SetTitleDetails actioner bound to this panel, so callers can run the details
     * load later.
     */
    public SetTitleDetails CreateSetTitleDetails() {
        return new SetTitleDetails();
    }

    /**
     * Fetches details.txt of the selected project title into an 8192-byte buffer and shows its
     * text in the notes area when the request succeeds.
     */
    public class SetTitleDetails implements RequestFileDataActioner {

        public void action() {
            // The buffer size equals the 8192-character limit of the notes area, so a saved file
            // fits the buffer.
            byte[] data = new byte[8192];

            // All bytes are zero before the request, so every byte the request does not fill reads
            // as the end of the text.
            for (int i = 0; i < data.length; ++i) {
                data[i] = 0;
            }

            // When the request returns false the notes area keeps its current text.
            boolean requested = fileHandler.requestFileData(remote.getPathToSelectedProjectTitle() + "/details.txt", data);
            if (requested) {
                // The text ends at the first zero byte
                int i = 0;
                // Example: a file holding the 5 bytes "hello" leaves data[5] at zero, so i is 5; a
                // buffer with no zero byte gives i = 8192 and the whole buffer is used.
                while (i < data.length && data[i] != 0) {
                    i++;
                }
                // Loading the notes is not a user edit, so blockUpdate keeps Save and Undo as they
                // are.
                blockUpdate = true;
                // The bytes are decoded with the platform default charset, the same one getBytes
                // uses when Save writes the file.
                detailTextArea.setText(new String(data, 0, i));
                blockUpdate = false;
            }
        }
    }

    /**
     * Starts a move drag when the user drags a tree node whose FileId allows dragging; the drag
     * carries the node's path as a String.
     */
    private class FileDragGestureListener implements DragGestureListener {

        public void dragGestureRecognized(DragGestureEvent inEvent) {
            // The gesture uses the current selection, not the node under the press point; single
            // selection mode makes this one node.
            DefaultMutableTreeNode selectedNode = (DefaultMutableTreeNode) ((JTree) inEvent.getComponent()).getSelectionPath().getLastPathComponent();
            FileId fileId = (FileId) selectedNode.getUserObject();


            if (fileId.isAllowDrag()) {
                // The dragged path is built the same way as the path used by the menu actions, so
                // drop and paste send comparable source paths.
                String srcPath = getFilePath((((JTree) inEvent.getComponent()).getSelectionPath()).getPath());

                if (srcPath != null) {
                    // The move-drop cursor is shown from the start, and FileDragSourceListener
                    // updates it as the drag moves.
                    dragSource.startDrag(inEvent, DragSource.DefaultMoveDrop, new FileTransferable(srcPath),
                            new FileDragSourceListener());
                }
            }
        }
    }

    /**
     * Carries one source path String, offered only under localObjectFlavor.
     */
    class FileTransferable implements Transferable {

        private String srcPath;

        public FileTransferable(String inSrcPath) {
            srcPath = inSrcPath;
        }

        /**
         * Returns the path String itself for the supported flavor; any other flavor throws
         * UnsupportedFlavorException as the Transferable contract requires.
         */
        public Object getTransferData(DataFlavor df) throws UnsupportedFlavorException, IOException {
            if (isDataFlavorSupported(df)) {
                return srcPath;
            } else {
                throw new UnsupportedFlavorException(df);
            }
        }

        /**
         * Only the local object flavor matches, so drop targets asking for other flavors, such as
         * plain strings, are refused.
         */
        public boolean isDataFlavorSupported(DataFlavor df) {
            return (df.equals(localObjectFlavor));
        }

        public DataFlavor[] getTransferDataFlavors() {
            return supportedFlavors;
        }
    }

    /**
     * Keeps the cursor in step with the drag: move-drop while the proposed action includes move,
     * no-drop otherwise or once the pointer leaves a target.
     */
    private class FileDragSourceListener implements DragSourceListener {

        public void dragEnter(DragSourceDragEvent evt) {
            // ACTION_MOVE is a bit flag, so the mask test succeeds for a pure move and for any
            // combined action that includes move.
            if ((evt.getDropAction() & DnDConstants.ACTION_MOVE) != 0) {
                evt.getDragSourceContext().setCursor(DragSource.DefaultMoveDrop);
            } else {
                evt.getDragSourceContext().setCursor(DragSource.DefaultMoveNoDrop);
            }
        }

        public void dragOver(DragSourceDragEvent evt) {
            if ((evt.getDropAction() & DnDConstants.ACTION_MOVE) != 0) {
                evt.getDragSourceContext().setCursor(DragSource.DefaultMoveDrop);
            } else {
                evt.getDragSourceContext().setCursor(DragSource.DefaultMoveNoDrop);
            }
        }

        public void dragExit(DragSourceEvent evt) {
            evt.getDragSourceContext().setCursor(DragSource.DefaultMoveNoDrop);
        }

        /**
         * The drag source does nothing at the end of a drag; the copy request is sent from the
         * drop target's drop method.
         */
        public void dragDropEnd(DragSourceDropEvent evt) {
        }

        public void dropActionChanged(DragSourceDragEvent evt) {
        }
    }

    /**
     * Accepts drags that carry localObjectFlavor, reads the source path when the drag enters and,
     * on drop, passes it with the path of the node under the drop point to
     * ProjectsHandler.copySrcToDest.
     */
    private class FileDropTargetListener implements DropTargetListener {

        /**
         * Read in dragEnter and used by drop; each new entry of a drag overwrites it.
         */
        private String srcPath;

        public void dragEnter(DropTargetDragEvent evt) {
            if (!isValidData(evt)) {
                evt.rejectDrag();
                return;
            }

            evt.acceptDrag(DnDConstants.ACTION_MOVE);
            try {
                // If reading the path fails the exception is printed and srcPath keeps whatever
                // value it held before.
                srcPath = (String) evt.getTransferable().getTransferData(
                        localObjectFlavor);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Checked again on each move so the accept or reject state follows the data, not just the
         * first entry.
         */
        public void dragOver(DropTargetDragEvent evt) {
            if (!isValidData(evt)) {
                evt.rejectDrag();
                return;
            }

            evt.acceptDrag(DnDConstants.ACTION_MOVE);
        }

        public void dropActionChanged(DropTargetDragEvent evt) {
        }

        public void dragExit(DropTargetEvent evt) {
        }

        /**
         * The drop is reported complete before the target is looked up; when the point is over no
         * node, path is null and no copy request is sent.
         */
        public void drop(DropTargetDropEvent evt) {
            if (!isValidData(evt)) {
                evt.rejectDrop();
                return;
            }

            evt.dropComplete(true);
            Point p = evt.getLocation();
            TreePath path = projectsTree.getPathForLocation(p.x, p.y);
            if (path != null) {
                // Example: dropping on the node for title Mix of project Demo gives destPath
                // "/projects/Demo/Mix", and fileId.toString() gives that node's display text.
                String destPath = getFilePath(path.getPath());
                DefaultMutableTreeNode selectedNode = (DefaultMutableTreeNode) path.getLastPathComponent();
                FileId fileId = (FileId) selectedNode.getUserObject();
                projectsHandler.copySrcToDest(srcPath, destPath, fileId.toString());
            }
        }

        /**
         * Two overloads are needed because drag and drop events share a superclass that has no
         * isDataFlavorSupported method.
         */
        private boolean isValidData(DropTargetDropEvent evt) {
            return evt.isDataFlavorSupported(localObjectFlavor);
        }

        private boolean isValidData(DropTargetDragEvent evt) {
            return evt.isDataFlavorSupported(localObjectFlavor);
        }
    }

    /**
     * Opens the tree's popup menu; both press and release are checked because platforms differ on
     * which of them is the popup trigger.
     */
    class ProjectTreePopupTrigger extends MouseAdapter {

        public void mousePressed(MouseEvent e) {
            doPopup(e);
        }

        public void mouseReleased(MouseEvent e) {
            doPopup(e);
        }

        public void doPopup(MouseEvent e) {
            // A disabled tree, as set by setupPanel(false), opens no menu.
            if (e.isPopupTrigger() && projectsTree.isEnabled()) {
                int x = e.getX();
                int y = e.getY();
                TreePath path = projectsTree.getPathForLocation(x, y);
                // A click on empty space gives a null path and shows no menu, so popupTreePath
                // always refers to a node when a menu item runs.
                if (path != null) {
                    DefaultMutableTreeNode selectedNode = (DefaultMutableTreeNode) path.getLastPathComponent();
                    FileId fileId = (FileId) selectedNode.getUserObject();
                    popupTreePath = path;
                    // The tree's on-screen origin is added to the local point so the rename dialog
                    // can be placed at the click in screen coordinates.
                    popupTreeX = x + projectsTree.getLocationOnScreen().x;
                    popupTreeY = y + projectsTree.getLocationOnScreen().y;
                    // Each item's visibility comes from the clicked node's FileId flags, so the
                    // menu offers only what that node allows.
                    renameProjectTreeMenuItem.setVisible(fileId.isAllowRename());
                    delectProjectMenuItem.setVisible(fileId.isAllowDelete());
                    backupProjectMenuItem.setVisible(fileId.isAllowBackup());
                    restoreProjectMenuItem.setVisible(fileId.isAllowRestore());
                    copyMenuItem.setVisible(fileId.isAllowCopy());
                    // Paste appears only on a node that allows paste, after a Copy, when the
                    // copied item's parent directory is a different directory with the same last
                    // name. Example: copy "/projects/A/T1/audio/x.aut" gives srcDir
                    // "/projects/A/T1/audio" and srcDirName "/audio"; right-clicking
                    // "/projects/B/T2/audio" gives destDirName "/audio", so Paste shows, while
                    // right-clicking "/projects/A/T1/audio" hides it because it equals srcDir.
                    if (fileId.isAllowPaste() && copySrcPath != null) {
                        String srcDir = copySrcPath.substring(0, copySrcPath.lastIndexOf('/'));
                        // The substring starts at the last slash, so the names compared keep their
                        // leading "/".
                        String srcDirName = srcDir.substring(srcDir.lastIndexOf('/'), srcDir.length());
                        String destDir = getFilePath(popupTreePath.getPath());
                        String destDirName = destDir.substring(destDir.lastIndexOf('/'), destDir.length());
                        pasteMenuItem.setVisible(!destDir.equals(srcDir) && destDirName.equals(srcDirName));
                    } else {
                        pasteMenuItem.setVisible(false);
                    }

                    // The menu is shown with tree-local coordinates, unlike popupTreeX and
                    // popupTreeY, which are screen coordinates.
                    projectsTreePopupMenu.show(projectsTree, x, y);
                }

            }

        }
    }

    /**
     * Installs the model the ProjectsHandler fills; the tree then shows whatever that model holds.
     */
    public void setProjectsTreeModel(DefaultTreeModel model) {
        projectsTree.setModel(model);

    }

    /**
     * Returns the tree's model cast to DefaultTreeModel, which the rename action also relies on
     * when it reloads a node.
     */
    public DefaultTreeModel getProjectsTreeModel() {
        return (DefaultTreeModel) projectsTree.getModel();
    }

    /**
     * Joins every node on a tree path, root included, as "/" + name + extension. Example: nodes
     * named projects, Demo and take with extensions "", "" and ".aut" give
     * "/projects/Demo/take.aut". An empty array gives "". The slash count of the result is what
     * the delete action uses to tell projects, titles and files apart.
     */
    private String getFilePath(Object[] pathArray) {
        String filePath = "";
        for (int i = 0; i < pathArray.length; ++i) {

            DefaultMutableTreeNode selectedNode = (DefaultMutableTreeNode) pathArray[i];
            FileId fileId = (FileId) selectedNode.getUserObject();
            filePath = filePath + "/" + fileId.getName() + fileId.getExtension();

        }

        return filePath;
    }

    /**
     * Builds every component and places them with fixed pixel positions: the tree on the left, and
     * on the right jPanel1 with the project box, title box, notes area, Save and Undo. The tree,
     * text fields and notes area are anonymous subclasses that turn on antialiasing before
     * painting. Each menu item and button forwards its action to one of the ActionPerformed
     * methods further down.
     */
    private void initComponents() {
        projectsTreePopupMenu = new javax.swing.JPopupMenu();
        renameProjectTreeMenuItem = new javax.swing.JMenuItem();
        delectProjectMenuItem = new javax.swing.JMenuItem();
        backupProjectMenuItem = new javax.swing.JMenuItem();
        restoreProjectMenuItem = new javax.swing.JMenuItem();
        copyMenuItem = new javax.swing.JMenuItem();
        pasteMenuItem = new javax.swing.JMenuItem();
        projectsLeftScrollPane = new javax.swing.JScrollPane();
        projectsTree = new javax.swing.JTree() {
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        }

        ;
        jLabel1 = new javax.swing.JLabel();
        jPanel1 = new javax.swing.JPanel();
        projectNotesPanel = new javax.swing.JPanel();
        projectNameLabel = new javax.swing.JLabel();
        artistLabel = new javax.swing.JLabel();
        clientLabel = new javax.swing.JLabel();
        projectNotesLabel = new javax.swing.JLabel();
        projectNameTextField = new javax.swing.JTextField() {
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        }

        ;
        artistTextField = new javax.swing.JTextField() {
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        }

        ;
        clientTextField = new javax.swing.JTextField() {
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        }

        ;
        projectNotesTextField = new javax.swing.JTextField() {
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        }

        ;
        titleNotesPanel = new javax.swing.JPanel();
        titleNameLabel = new javax.swing.JLabel();
        producerLabel = new javax.swing.JLabel();
        engineerLabel = new javax.swing.JLabel();
        assistantLabel = new javax.swing.JLabel();
        titleNotesLabel = new javax.swing.JLabel();
        titleNameTextField = new javax.swing.JTextField() {
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        }

        ;
        producerTextField = new javax.swing.JTextField() {
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        }

        ;
        engineerTextField = new javax.swing.JTextField() {
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        }

        ;
        assistantTextField = new javax.swing.JTextField() {
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        }

        ;
        titleNotesTextField = new javax.swing.JTextField() {
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        }

        ;
        jLabel3 = new javax.swing.JLabel();
        detailScrollPane = new javax.swing.JScrollPane();
        detailTextArea = new javax.swing.JTextArea() {
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        }

        ;
        jLabel2 = new javax.swing.JLabel();
        saveButton = new javax.swing.JButton();
        undoButton = new javax.swing.JButton();

        // Item order here fixes the order in the popup menu: rename, delete, backup, restore,
        // copy, paste.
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

        // Not opaque, so the parent container's background shows through behind the tree and form.
        setOpaque(false);
        setPreferredSize(new java.awt.Dimension(978, 466));
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        projectsTree.setBackground(new java.awt.Color(249, 249, 249));
        // The tree starts disabled and, with it, the popup menu; setupPanel(true) turns both on.
        projectsTree.setEnabled(false);
        // Only expansion triggers a directory listing request; collapsing leaves the loaded
        // children in place.
        projectsTree.addTreeExpansionListener(new javax.swing.event.TreeExpansionListener() {
            public void treeCollapsed(javax.swing.event.TreeExpansionEvent evt) {
            }

            public void treeExpanded(javax.swing.event.TreeExpansionEvent evt) {
                projectsTreeTreeExpanded(evt);
            }
        });

        projectsLeftScrollPane.setViewportView(projectsTree);

        // The tree's scroll pane sits below the "Projects" heading at a fixed 435 by 374 pixels.
        add(projectsLeftScrollPane, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 38, 435, 374));

        jLabel1.setFont(new java.awt.Font("Tahoma", 1, 16));
        jLabel1.setForeground(new java.awt.Color(33, 33, 33));
        jLabel1.setText("  Projects");
        add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 167, -1));

        jPanel1.setOpaque(false);
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        projectNotesPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Project:", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 13)));
        projectNotesPanel.setOpaque(false);
        projectNotesPanel.setPreferredSize(new java.awt.Dimension(501, 154));

        projectNameLabel.setText("Name:");

        artistLabel.setText("Artist:");

        clientLabel.setText("Client:");

        projectNotesLabel.setText("Summary:");

        // All form fields start disabled until setupPanel(true) enables them.
        projectNameTextField.setEnabled(false);

        artistTextField.setEnabled(false);

        clientTextField.setEnabled(false);

        projectNotesTextField.setEnabled(false);

        // Two columns: labels on the left sized to the widest label, fields on the right sharing
        // the width of the name field.
        org.jdesktop.layout.GroupLayout projectNotesPanelLayout = new org.jdesktop.layout.GroupLayout(projectNotesPanel);
        projectNotesPanel.setLayout(projectNotesPanelLayout);
        projectNotesPanelLayout.setHorizontalGroup(
                projectNotesPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(projectNotesPanelLayout.createSequentialGroup().addContainerGap().add(projectNotesPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false).add(projectNameLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(artistLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(clientLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(projectNotesLabel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 69, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(projectNotesPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false).add(clientTextField).add(artistTextField).add(projectNotesTextField).add(projectNameTextField, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 386, Short.MAX_VALUE)).addContainerGap()));
        projectNotesPanelLayout.setVerticalGroup(
                projectNotesPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(projectNotesPanelLayout.createSequentialGroup().add(projectNotesPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE).add(projectNameTextField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).add(projectNameLabel)).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(projectNotesPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE).add(artistTextField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).add(artistLabel)).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(projectNotesPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE).add(clientTextField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).add(clientLabel)).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(projectNotesPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE).add(projectNotesTextField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).add(projectNotesLabel)).addContainerGap(org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
        // The project box is placed 30 pixels down to leave room for the " Notes" heading above
        // it.
        jPanel1.add(projectNotesPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(1, 30, 496, 140));

        titleNotesPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Title:", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 13)));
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

        // The notes area scrolls inside a raised bevel border, and the layout below fixes its
        // height at 64 pixels.
        detailScrollPane.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED, new java.awt.Color(205, 204, 203), new java.awt.Color(123, 123, 122), new java.awt.Color(205, 204, 203), new java.awt.Color(123, 123, 122)));
        detailScrollPane.setPreferredSize(new java.awt.Dimension(168, 89));
        detailTextArea.setColumns(20);
        detailTextArea.setFont(new java.awt.Font("Tahoma", 0, 12));
        detailTextArea.setTabSize(4);
        detailTextArea.setEnabled(false);
        // This second setFont call replaces the font set a few lines above, so it is the one the
        // notes area shows.
        detailTextArea.setFont(new java.awt.Font("Helvetica", 0, 12));
        detailScrollPane.setViewportView(detailTextArea);

        org.jdesktop.layout.GroupLayout titleNotesPanelLayout = new org.jdesktop.layout.GroupLayout(titleNotesPanel);
        titleNotesPanel.setLayout(titleNotesPanelLayout);
        titleNotesPanelLayout.setHorizontalGroup(
                titleNotesPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(org.jdesktop.layout.GroupLayout.TRAILING, titleNotesPanelLayout.createSequentialGroup().addContainerGap().add(titleNotesPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(titleNotesPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false).add(producerLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(jLabel3, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(engineerLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(titleNameLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).add(titleNotesPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING, false).add(org.jdesktop.layout.GroupLayout.LEADING, assistantLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(org.jdesktop.layout.GroupLayout.LEADING, titleNotesLabel, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 69, Short.MAX_VALUE))).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(titleNotesPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false).add(detailScrollPane, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(titleNotesTextField).add(assistantTextField).add(engineerTextField).add(producerTextField).add(org.jdesktop.layout.GroupLayout.TRAILING, titleNameTextField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 386, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)).addContainerGap(20, Short.MAX_VALUE)));
        titleNotesPanelLayout.setVerticalGroup(
                titleNotesPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(titleNotesPanelLayout.createSequentialGroup().add(titleNotesPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE).add(titleNameLabel).add(titleNameTextField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(titleNotesPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE).add(producerTextField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).add(producerLabel)).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(titleNotesPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE).add(engineerTextField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).add(engineerLabel)).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(titleNotesPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE).add(assistantLabel).add(assistantTextField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(titleNotesPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE).add(titleNotesLabel).add(titleNotesTextField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)).addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED).add(titleNotesPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(jLabel3).add(detailScrollPane, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 64, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)).add(29, 29, 29)));
        jPanel1.add(titleNotesPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(1, 177, 496, 238));

        jLabel2.setFont(new java.awt.Font("Tahoma", 1, 16));
        jLabel2.setForeground(new java.awt.Color(33, 33, 33));
        jLabel2.setText(" Notes");
        jPanel1.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(1, 0, 148, -1));

        // Save starts disabled; only the document listener enables it after a user edit.
        saveButton.setText("Save");
        saveButton.setEnabled(false);
        saveButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveButtonActionPerformed(evt);
            }
        });

        jPanel1.add(saveButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 423, 65, -1));

        // Undo is enabled and disabled in step with Save everywhere in this class.
        undoButton.setText("Undo");
        undoButton.setEnabled(false);
        undoButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                undoButtonActionPerformed(evt);
            }
        });

        jPanel1.add(undoButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(432, 423, 65, -1));

        // The notes column starts at x = 442, just right of the tree's 435-pixel width.
        add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(442, 0, -1, 470));
    }

    /**
     * Confirms, then chooses the call by the slash count of the popup node's path: two slashes, as
     * in "/projects/Demo", delete a project; three, as in "/projects/Demo/Mix", delete a title;
     * five delete a file, but only when its extension is aut or trs. Other depths, or a cancelled
     * dialog, do nothing.
     */
    private void delectProjectMenuItemActionPerformed(ActionEvent evt) {
        DefaultMutableTreeNode selectedNode = (DefaultMutableTreeNode) popupTreePath.getLastPathComponent();
        FileId fileId = (FileId) selectedNode.getUserObject();
        ConfirmDialog confirmDialog;
        String path = getFilePath(popupTreePath.getPath());
        String project = "";
        String title = "";
        confirmDialog = new ConfirmDialog(parent, true, "Delete", "<html>Delete <strong>" + fileId + "</strong></html>!");
        // The dialog is modal, so setVisible blocks until the user answers and getOk then reports
        // the choice.
        confirmDialog.setVisible(true);
        int slashes = ProjectsHandler.countSlashes(path);
        if (confirmDialog.getOk()) {
            if (slashes == 2) {
                project = ProjectsHandler.getTitleFromPath(path);
                projectsHandler.deleteProject(project);
            } else if (slashes == 3) {
                project = ProjectsHandler.getProjectFromPath(path);
                title = ProjectsHandler.getTitleFromPath(path);
                projectsHandler.deleteProjectTitle(project, title);
            } else if (slashes == 5) {
                String extension = "";
                // Example: "/projects/Demo/Mix/audio/take.aut" has five slashes and extension
                // "aut", so it is deleted. With no dot, dotIdx is -1 and the whole path becomes
                // the extension, which never matches.
                int dotIdx = path.lastIndexOf(".");
                extension = extension.concat(path.substring(dotIdx + 1));
                if (extension.equals("aut") || extension.equals("trs")) {
                    fileHandler.deleteFile(path);
                }

            }


        }
        confirmDialog = null;
    }

    /**
     * Restore does not use the clicked node; the upload handler runs on its own.
     */
    private void restoreProjectMenuItemActionPerformed(ActionEvent evt) {
        uploadHandler.uploadArchive();
    }

    /**
     * Downloads an archive of the popup node's directory, named after the node's display text plus
     * ".zip", e.g. "Demo.zip".
     */
    private void backupProjectMenuItemActionPerformed(ActionEvent evt) {
        DefaultMutableTreeNode selectedNode = (DefaultMutableTreeNode) popupTreePath.getLastPathComponent();
        FileId fileId = (FileId) selectedNode.getUserObject();
        downloadHandler.downloadArchive(getFilePath(popupTreePath.getPath()), fileId + ".zip");
    }

    /**
     * Asks for a new name in a modal dialog at the popup's screen point, prefilled with the node's
     * info. The last dialog argument is 32 for directories and 16 for other nodes. The new name is
     * written into the FileId, the node is redrawn, and the change is sent with fileInfoChanged.
     */
    private void renameProjectTreeMenuItemActionPerformed(ActionEvent evt) {

        DefaultMutableTreeNode selectedNode = (DefaultMutableTreeNode) popupTreePath.getLastPathComponent();

        FileId fileId = (FileId) selectedNode.getUserObject();
        RenameDialog renameDialog;
        renameDialog = new RenameDialog(parent, true, "New name", "New name:", fileId.getInfo(), fileId.isIsDir() ? 32 : 16);
        renameDialog.setLocation(popupTreeX, popupTreeY);
        renameDialog.setVisible(true);
        String newName = renameDialog.getNewName();
        // A null result or an unchanged name sends nothing and leaves the tree as it is.
        if (newName != null && !newName.equals(fileId.getInfo())) {
            // The FileId is changed in place and the node reloaded, so the tree shows the new text
            // before the remote side confirms.
            fileId.setInfo(newName);
            ((DefaultTreeModel) projectsTree.getModel()).reload(selectedNode);
            String path = getFilePath(popupTreePath.getPath());
            // Matches only when the renamed node is the loaded project, found by comparing its
            // path with "/projects/" + projectName.
            if (fileId.isIsDir() && fileId.getLabel().equals("Project") && path.equals("/projects/" + projectName)) {
                // A rename of the loaded project or title resends its whole info block, in the same
                // layout as Save, with the new name first. The other fields come from the text boxes.
                String projInfo = newName + "\n" + "1\n" + "0\n" + artistTextField.getText() + "\n"
                        + clientTextField.getText() + "\n" + projectNotesTextField.getText();
                fileHandler.fileInfoChanged(path, projInfo);
                blockUpdate = true;
                // The name field is updated with blockUpdate raised, so the rename does not enable
                // Save and Undo.
                projectNameTextField.setText(newName);
                blockUpdate = false;
            } else if (fileId.isIsDir() && fileId.getLabel().equals("Title") && path.equals("/projects/" + projectName + "/" + titleName)) {
                String titleInfo = newName + "\n" + "1\n" + "0\n" + producerTextField.getText() + "\n" + engineerTextField.getText()
                        + "\n" + assistantTextField.getText() + "\n" + titleNotesTextField.getText();
                fileHandler.fileInfoChanged(path, titleInfo);
                blockUpdate = true;
                titleNameTextField.setText(newName);
                blockUpdate = false;
            } else {
                // Other entries, and a project or title other than the loaded one, carry only their name as info.
                fileHandler.fileInfoChanged(path, newName);
            }
        }

        renameDialog = null;

    }

    /**
     * Every expansion asks the ProjectsHandler for a listing of the expanded node's path, passing
     * that node's expand mode.
     */
    private void projectsTreeTreeExpanded(TreeExpansionEvent evt) {
        FileId fileId = (FileId) ((DefaultMutableTreeNode) evt.getPath().getLastPathComponent()).getUserObject();

        projectsHandler.sendGetDirectoryListPacket(getFilePath(evt.getPath().getPath()), fileId.getExpandMode());
    }

    /**
     * After a Yes in the confirm dialog, asks the remote side to resend the project and title
     * names and the title details; nothing in the form is reset here, and both requests are
     * skipped on No.
     */
    private void undoButtonActionPerformed(ActionEvent evt) {
        ConfirmDialog confirmDialog;
        confirmDialog = new ConfirmDialog(parent, true, "Undo Changes", "<html><center>Lose any unsaved changes to notes<br> Are you sure?");
        confirmDialog.setCancelText("No");
        confirmDialog.setOkText("Yes");
        confirmDialog.setVisible(true);

        if (confirmDialog.getOk()) {
            projectsHandler.sendGetProjectNameAndTitlePacket();
            remote.sendRequestTitleDetails();

        }

        confirmDialog = null;
    }

    /**
     * Sends the form in three steps: the project info block, the title info block, then the notes
     * as details.txt. Each block has the layout setFields parses: name, "1", "0", then the person
     * fields and summary. Example: name "Demo", artist "art", client "cli" and summary "sum" give
     * "Demo\n1\n0\nart\ncli\nsum".
     */
    private void saveButtonActionPerformed(ActionEvent evt) {
        String projInfo = projectNameTextField.getText() + "\n" + "1\n" + "0\n" + artistTextField.getText() + "\n"
                + clientTextField.getText() + "\n" + projectNotesTextField.getText();
        // The project path comes from projectName stored by setFields, not from the tree
        // selection.
        fileHandler.fileInfoChanged("/projects/" + projectName, projInfo);
        String titleInfo = titleNameTextField.getText() + "\n" + "1\n" + "0\n" + producerTextField.getText() + "\n" + engineerTextField.getText() + "\n"
                + assistantTextField.getText() + "\n" + titleNotesTextField.getText();
        fileHandler.fileInfoChanged("/projects/" + projectName + "/" + titleName, titleInfo);
        // The details path comes from the remote's selected project title rather than projectName
        // and titleName, and the text is encoded with the platform default charset.
        fileHandler.sendFileData(remote.getPathToSelectedProjectTitle() + "/details.txt", detailTextArea.getText().getBytes());
        // After sending, the form counts as unchanged, so both buttons are disabled until the next
        // edit.
        saveButton.setEnabled(false);
        undoButton.setEnabled(false);
    }

    /**
     * Records only the popup node's path; nothing is sent until Paste, and the stored path stays
     * after a paste so it can be pasted again.
     */
    private void copyMenuItemActionPerformed(ActionEvent evt) {
        copySrcPath = getFilePath(popupTreePath.getPath());
        System.out.println(copySrcPath);
    }

    /**
     * Sends the stored copy path, the popup node's path and its display text to copySrcToDest, the
     * same call a drag-and-drop uses.
     */
    private void pasteMenuItemActionPerformed(ActionEvent evt) {
        DefaultMutableTreeNode selectedNode = (DefaultMutableTreeNode) popupTreePath.getLastPathComponent();
        FileId fileId = (FileId) selectedNode.getUserObject();
        projectsHandler.copySrcToDest(copySrcPath, getFilePath(popupTreePath.getPath()), fileId.toString());
    }
    /**
     * Components created in initComponents; the nine text fields and the notes area hold the
     * values Save sends and setFields and SetTitleDetails load.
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
