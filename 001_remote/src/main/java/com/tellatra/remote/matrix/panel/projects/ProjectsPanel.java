/*
 * Swing panel that shows a tree of projects and their titles beside editable notes for the open
 * project and title, and turns tree actions into requests on handlers it is given. The constructor
 * receives MatrixRemote and the parent frame, and the four handlers arrive later through setters;
 * setupPanel then enables or disables everything, and setFields fills the note fields from two
 * line-based info records that saveButtonActionPerformed writes back in the same layout. Tree
 * expansion, popup-menu items, buttons, drag and drop, title copy and paste, and header clicks all
 * turn tree paths into slash-separated file paths with getFilePath and pass them to
 * ProjectsHandler, FileHandler, DownloadHandler or UploadHandler. The shared blockUpdate flag
 * separates field changes made by code from user edits, so only user edits enable Save and Undo.
 * popupTreePath carries the node that the current menu item or button acts on.
 */
package com.tellatra.remote.matrix.panel.projects;

import com.tellatra.remote.common.data.FieldLimitDocument;
import com.tellatra.remote.common.data.RequestFileDataActioner;
import com.tellatra.remote.common.dialogs.ConfirmDialog;
import com.tellatra.remote.common.dialogs.RenameDialog;
import com.tellatra.remote.common.handlers.DownloadHandler;
import com.tellatra.remote.common.handlers.FileHandler;
import com.tellatra.remote.common.handlers.ProjectsHandler;
import com.tellatra.remote.common.handlers.UploadHandler;
import com.tellatra.remote.common.util.LineUtil;
import com.tellatra.remote.matrix.MatrixRemote;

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
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.border.LineBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.Document;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class ProjectsPanel extends javax.swing.JPanel
{

    /**
     * Source of error dialogs, preset lists, the project root node and the path of the selected
     * title, and the target of the title-details request sent by Undo.
     */
    MatrixRemote remote;
    /**
     * Used only by the Backup menu item, which asks it for a zip archive of the node under the
     * popup.
     */
    private DownloadHandler downloadHandler;
    /**
     * Used only by the Restore menu item; uploadArchive is called with no path, so the target is
     * left to the handler.
     */
    private UploadHandler uploadHandler;
    /**
     * Carries delete, info-record writes, and the read and write of details.txt. Like the other
     * handlers it is null until its setter runs, so the actions that use it must not fire before
     * then.
     */
    private FileHandler fileHandler;
    /**
     * Receives directory-list, select-title, copy and name/title requests, and clears the tree.
     * setupPanel(false) calls removeAllNodes on it, so setProjectsHandler must run before the
     * first setupPanel(false).
     */
    private ProjectsHandler projectsHandler;
    /**
     * Owner frame passed to every dialog this panel creates.
     */
    private Frame parent;
    /**
     * Name of the open project as stored on disk, kept from the last setFields call. Paths such as
     * "/projects/" + projectName and the node lookups in getOpenTitleProjectNode use this value,
     * not the text in projectNameTextField, which the user may have edited.
     */
    private String projectName = "";
    /**
     * Name of the open title from the last setFields call. It is used with projectName to build
     * the title's path and to find the open title node.
     */
    private String titleName = "";
    /**
     * True only while code is writing into the text fields. NameDocumentListener checks it so that
     * loading or clearing fields does not enable Save and Undo; every writer sets it back to false
     * right after its setText calls.
     */
    private boolean blockUpdate = false;
    /**
     * Mirrors the last setupPanel argument. It gates drag starts, sort header clicks and the
     * header colouring.
     */
    private boolean panelEnabled = false;
    /**
     * Tree path that the popup actions operate on. ProjectTreePopupTrigger sets it when the menu
     * opens, and the Rename, Delete and Open Title buttons copy the current selection into it
     * before calling the matching menu handler.
     */
    private TreePath popupTreePath = null;
    /**
     * Sort direction toggled by clicking the already-active column header. Other code reads it
     * through getSortAscending.
     */
    private boolean sortAscending = true;
    /**
     * True when the Name column is the active sort key, false for the Created column. Other code
     * reads it through getSortByName.
     */
    private boolean sortByName = true;
    /**
     * Dialog created by launchNewTitleDialog, kept so the panel holds the most recent one.
     */
    private NewProjectTitleDialog newTitleDialog = null;
    private NewProjectTitleDialog newProjectDialog = null;
    /**
     * Shared default drag source; its gesture recognizer is bound to the tree in the constructor,
     * and startDrag is called on it.
     */
    DragSource dragSource = null;
    /**
     * Flavor for a reference to a Java object inside this JVM, so the TreePath itself passes
     * through drag and drop without being serialized. It is built in the static block below; if
     * that throws ClassNotFoundException the stack trace is printed and the flavor stays null.
     */
    static DataFlavor localObjectFlavor;

    static
    {
        try
        {
            // The MIME type string names the JVM-local object-reference type that DataFlavor
            // defines, and with no class parameter it falls back to a general object
            // representation.
            localObjectFlavor = new DataFlavor("application/x-java-jvm-local-objectref");
        } catch (ClassNotFoundException cnfe)
        {
            cnfe.printStackTrace();
        }
    }
    /**
     * Static initializers run in text order, so this array is built after the static block above
     * and holds the flavor it created. Moving this declaration above the block would put null into
     * the array.
     */
    static DataFlavor[] supportedFlavors =
    {
        localObjectFlavor
    };
    /**
     * Pending request to select the open title in the tree. It stays true until selectTitleInTree
     * finds the title node, so later calls can finish a selection whose nodes were not loaded yet.
     */
    private boolean showCurrentTitleInTree = false;
    /**
     * Path stored by Copy Title; paste reads it. While it is null setupPanel keeps the Paste item
     * disabled. It refers to the nodes that were in the tree when Copy ran.
     */
    private TreePath clipboardCopySource = null;
    /**
     * Counter shared by the recursive calls of findSuitableDestName. It is reset to 0 each time a
     * free name is found, so each search starts from (1).
     */
    private int uniqueFileNumber = 0;
    /**
     * Component counts of a TreePath at each tree level: root alone is 1, root and project is 2,
     * root, project and title is 3. For path [root, P, T], getPathComponent(PROJECTS_PATH_COUNT -
     * 1) is index 1, which is P.
     */
    private final int ROOT_PATH_COUNT = 1;
    private final int PROJECTS_PATH_COUNT = ROOT_PATH_COUNT + 1;
    private final int TITLES_PATH_COUNT = PROJECTS_PATH_COUNT + 1;
    /**
     * Path of the open title, set when selectTitleInTree finds and selects it.
     */
    private TreePath openTitleTreePath;

    /**
     * The parent frame and remote are stored first. initComponents then creates every Swing
     * component, which the rest of the constructor needs.
     */
    public ProjectsPanel(Frame parent, MatrixRemote remote)
    {
        this.remote = remote;
        this.parent = parent;

        initComponents();

        // setDocument replaces the field's document, so the limit document must be set before the
        // listener is added; a listener added first would stay on the discarded document.
        projectNameTextField.setDocument(new FieldLimitDocument(32));
        projectNameTextField.getDocument().addDocumentListener(new NameDocumentListener());
        // The property key tags each document with its group ("project", "title" or "detail") and
        // points back to its field. Every field in a group uses the same key.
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

        // The 8192-character cap matches the 8 * 1024 byte buffer that SetTitleDetails reads
        // details.txt into.
        detailTextArea.setDocument(new FieldLimitDocument(8192));
        detailTextArea.getDocument().addDocumentListener(new NameDocumentListener());
        detailTextArea.getDocument().putProperty("detail", detailTextArea);
        // Word-wrapping lines in the notes area keeps long notes inside the fixed-width scroll
        // pane.
        detailTextArea.setLineWrap(true);
        detailTextArea.setWrapStyleWord(true);

        // Single selection keeps getSelectionPath unambiguous for the buttons, Copy and Paste,
        // which each act on that one path.
        projectsTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
        projectsTree.setShowsRootHandles(true);
        // A right-button press or release on a node opens the context menu built in
        // initComponents.
        projectsTree.addMouseListener(new ProjectTreePopupTrigger());

        dragSource = DragSource.getDefaultDragSource();

        // Only the move action is offered. The recognizer calls FileDragGestureListener, which
        // decides whether a drag actually starts.
        dragSource.createDefaultDragGestureRecognizer(
                projectsTree,
                DnDConstants.ACTION_MOVE,
                new FileDragGestureListener());

        // The drop target is the same tree, so drags begin and end inside projectsTree and only
        // the local-object flavor is ever accepted.
        projectsTree.setDropTarget(new DropTarget(projectsTree, new FileDropTargetListener()));

        projectsLeftScrollPane.setBorder(new LineBorder(new Color(194, 192, 193), 1, false));

        // Track Sheet, Save and Undo start greyed out. setupPanel enables Track Sheet, and
        // document edits enable Save and Undo.
        setEnableButton(trackButton, false);
        setEnableButton(saveButton, false);
        setEnableButton(undoButton, false);
    }

    /**
     * Sets the enabled state and the text colour together: black when enabled, light grey (180,
     * 180, 180) when disabled. This way Save, Undo and Track Sheet look greyed the same way
     * whatever the look and feel does.
     */
    private void setEnableButton(javax.swing.JButton button, boolean enabled)
    {
        button.setEnabled(enabled);
        if (enabled) {
            button.setForeground(Color.BLACK);
        } else {
            button.setForeground(new Color(180,180,180));
        }
    }

    /**
     * The antialiasing hint is set on the Graphics before super.paintComponent draws, so the
     * panel's own painting is smoothed. The same override is repeated on the tree, text fields,
     * text area and menu items in initComponents.
     */
    @Override
    public void paintComponent(Graphics g)
    {
        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        super.paintComponent(g);
    }

    /**
     * Injection setters store the handler references; each must be called before the actions that
     * use that handler can run.
     */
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
     * Turns the whole panel on or off for one argument. Disabling also clears every text field and
     * area and empties the tree through projectsHandler, so setProjectsHandler must have run
     * before then. Enabling leaves field contents as they are and does not touch Save or Undo.
     */
    public void setupPanel(boolean enabled)
    {
        panelEnabled = enabled;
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
        newProjectButton.setEnabled(enabled);
        newTitleButton.setEnabled(enabled);
        openTitleButton.setEnabled(enabled);
        setEnableButton(trackButton, enabled);

        // The clearing runs under blockUpdate because each setText("") fires a remove event.
        // Without the flag, disabling the panel would enable Save and Undo.
        if (!enabled)
        {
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
        }

        // While the tree is disabled, doPopup ignores mouse presses, so no context menu can open.
        projectsTree.setEnabled(enabled);
        if (!enabled)
        {
            // Removing the nodes when disabled means a later enable starts from an empty tree
            // until directory lists are requested again.
            projectsHandler.removeAllNodes();
        }

        // Focus goes to the tree on enable so keyboard navigation starts there.
        if (enabled)
        {
            projectsTree.requestFocusInWindow();
        }
        // The header styling depends on panelEnabled, which was just updated. Calling it here
        // switches the headers between the active sort look and the all-light disabled look.
        updateProjectPaneColumnTitles();

        // Paste stays disabled until a Copy has stored a source path. If a copy exists, its
        // enabled state is left unchanged across re-enables.
        if (clipboardCopySource == null)
        {
            titlePasteMenuItem.setEnabled(false);
        }
    }

    /**
     * Package-level accessors return the live text of each field, including unsaved edits.
     * getProjectName and getTitleName read the text boxes, which can differ from the projectName
     * and titleName fields that the file paths use.
     */
    String getProjectName()
    {
        return projectNameTextField.getText();
    }

    String getTitleName()
    {
        return titleNameTextField.getText();
    }

    String getArtist()
    {
        return artistTextField.getText();
    }

    String getProducer()
    {
        return producerTextField.getText();
    }

    String getClient()
    {
        return clientTextField.getText();
    }

    String getEngineer()
    {
        return engineerTextField.getText();
    }

    String getAssistant()
    {
        return assistantTextField.getText();
    }

    /**
     * The summary accessors return the one-line notes fields, not the multi-line details area.
     */
    String getProjectSummary()
    {
        return projectNotesTextField.getText();
    }

    String getTitleSummary()
    {
        return titleNotesTextField.getText();
    }

    /**
     * Read by other code to order the directory listings that refreshProjectTree requests.
     */
    public boolean getSortAscending()
    {
        return sortAscending;
    }

    public boolean getSortByName()
    {
        return sortByName;
    }

    /**
     * Treats any insert or remove in a watched document as a user edit and enables Save and Undo.
     * Edits made while blockUpdate is true are skipped. One instance is created per document in
     * the constructor.
     */
    class NameDocumentListener implements DocumentListener
    {

        @Override
        public void insertUpdate(DocumentEvent evt)
        {
            update(evt);
        }

        @Override
        public void removeUpdate(DocumentEvent evt)
        {
            update(evt);
        }

        /**
         * Attribute-only changes leave the text unchanged, so they do not count as edits.
         */
        @Override
        public void changedUpdate(DocumentEvent e)
        {
        }

        /**
         * The document is fetched but the decision depends only on blockUpdate. Once enabled, Save
         * and Undo stay on until save, setFields or disabling turns them off.
         */
        public void update(DocumentEvent evt)
        {
            Document doc = evt.getDocument();

            if (!blockUpdate)
            {
                setEnableButton(saveButton, true);
                setEnableButton(undoButton, true);
            }
        }

    }

    /**
     * Splits two newline-separated info records into the nine note fields and shows them as the
     * saved state. The record layout matches what saveButtonActionPerformed writes: name, "1",
     * "0", then artist, client and summary for a project; name, "1", "0", then producer, engineer,
     * assistant and summary for a title. Passing a different layout shifts every field.
     */
    public void setFields(String projectName, String projectInfo,
                          String titleName, String titleInfo)
    {
        // The names are kept before parsing because getOpenTitleProjectNode, getOpenTitleNode,
        // rename and save rebuild paths from them.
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

        // The displayed project name comes from LineUtil.makeName, which is given the label, the
        // stored name and the whole record; the record variable is then walked with skipLine and
        // nextLine.
        project = LineUtil.makeName("Project", projectName, projectInfo);
        // Three skips pass the name line and the two fixed lines ("1" and "0") written by save, so
        // the next read is the artist line. Then client is read after one more skip, and the
        // summary after another.
        projectInfo = LineUtil.skipLine(projectInfo);
        projectInfo = LineUtil.skipLine(projectInfo);
        projectInfo = LineUtil.skipLine(projectInfo);
        artist = LineUtil.nextLine(projectInfo);
        projectInfo = LineUtil.skipLine(projectInfo);
        client = LineUtil.nextLine(projectInfo);
        projectInfo = LineUtil.skipLine(projectInfo);
        projectNotes = LineUtil.nextLine(projectInfo);

        // The summary is cut to 32 characters, the same limit the constructor gives the summary
        // field's document. For example, a 40-character stored summary shows only its first 32
        // characters.
        if (projectNotes.length() > 32)
        {
            projectNotes = projectNotes.substring(0, 32);
        }

        // The title record is read the same way, with one extra field: after the three skips it
        // yields producer, engineer, assistant and summary.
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
        {
            titleNotes = titleNotes.substring(0, 32);
        }

        // All nine setText calls run under blockUpdate, so loading data does not count as an edit.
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
        // After loading, the fields match what is stored, so Save and Undo are turned off even if
        // edits had enabled them before.
        setEnableButton(saveButton, false);
        setEnableButton(undoButton, false);

    }

    /**
     * Factory for the inner actioner, tied to this panel instance so action() can reach
     * fileHandler, remote and the details area.
     */
    public SetTitleDetails CreateSetTitleDetails()
    {
        return new SetTitleDetails();
    }

    /**
     * Loads the selected title's details.txt into the details area. It is handed out as a
     * RequestFileDataActioner, so the code that holds it decides when action() runs.
     */
    public class SetTitleDetails implements RequestFileDataActioner
    {

        @Override
        public void action()
        {
            // The buffer size is 8 KiB, matching the details area's 8192-character limit. The
            // zero-terminator scan below depends on every byte the read leaves untouched being
            // zero.
            byte[] bytes = new byte[8 * 1024];

            for (int i = 0; i < bytes.length; i++)
            {
                bytes[i] = 0;

            }
            // The area is updated only when requestFileData reports success. On failure the area
            // keeps whatever text it had.
            if (fileHandler.requestFileData(remote.getPathToSelectedProjectTitle() + "/details.txt", bytes))
            {
                // the text ends at the first zero byte
                int len;
                // Worked example: a 5-byte file leaves bytes[5] at zero, so len stops at 5. A file
                // that fills all 8192 bytes leaves the loop with len = 8192 and uses the whole
                // buffer.
                for (len = 0; len < bytes.length; len++)
                {
                    if (bytes[len] == 0)
                    {
                        break;
                    }

                }
                // Bytes become text with the platform default charset, the same one
                // saveButtonActionPerformed uses in getBytes(). The write runs under blockUpdate
                // so loading the details does not enable Save.
                blockUpdate = true;
                detailTextArea.setText(new String(bytes, 0, len));
                blockUpdate = false;
            }
        }

    }

    /**
     * Starts a move drag only when the panel is enabled, a node is selected, and that node's
     * MatrixFileId allows dragging. The drag carries the selected TreePath inside a
     * FileTransferable.
     */
    private class FileDragGestureListener implements DragGestureListener
    {

        @Override
        public void dragGestureRecognized(DragGestureEvent event)
        {
            TreePath currentSelection;
            try
            {
                // A NullPointerException here is caught and treated as no selection, so the
                // gesture is ignored.
                currentSelection = ((JTree) event.getComponent()).getSelectionPath();
            } catch (NullPointerException npe)
            {
                currentSelection = null;
            }

            if ((panelEnabled) && (currentSelection != null))
            {
                // The tree is expected to hold only ProjectJTreeNode nodes whose user object is a
                // MatrixFileId. The same cast appears in every tree action in this class.
                MatrixFileId fileId = (MatrixFileId) ((ProjectJTreeNode) currentSelection.getLastPathComponent()).getUserObject();


                if (fileId.isAllowDrag())
                {
                    TreePath srcPath = currentSelection;
                    // DefaultMoveDrop is the starting cursor, and FileDragSourceListener updates
                    // the cursor while the drag moves.
                    dragSource.startDrag(event, DragSource.DefaultMoveDrop, new FileTransferable(srcPath), new FileDragSourceListener());
                }
            }
        }

    }

    /**
     * Carries one TreePath through drag and drop under the single local-object flavor. Because
     * that flavor is a JVM-local reference, the receiver gets the same TreePath object.
     */
    class FileTransferable implements Transferable
    {

        TreePath srcPath;

        public FileTransferable(TreePath srcPath)
        {
            this.srcPath = srcPath;
        }

        /**
         * Any flavor other than localObjectFlavor is refused with UnsupportedFlavorException.
         */
        @Override
        public Object getTransferData(DataFlavor df) throws UnsupportedFlavorException, IOException
        {
            if (isDataFlavorSupported(df))
            {
                return srcPath;
            } else
            {
                throw new UnsupportedFlavorException(df);
            }

        }

        @Override
        public boolean isDataFlavorSupported(DataFlavor df)
        {
            return (df.equals(localObjectFlavor));
        }

        /**
         * Returns the shared static array itself, so callers see the one-element list built at
         * class load.
         */
        @Override
        public DataFlavor[] getTransferDataFlavors()
        {
            return supportedFlavors;
        }

    }

    /**
     * Sets the drag cursor from the current drop action: the move-drop cursor when the MOVE bit is
     * set, the no-drop cursor otherwise or when the pointer leaves a target.
     */
    private class FileDragSourceListener implements DragSourceListener
    {

        /**
         * Bitwise test: a drop action of ACTION_MOVE (or one that includes it) gives a non-zero
         * result and the drop cursor. ACTION_COPY alone gives zero and the no-drop cursor.
         */
        @Override
        public void dragEnter(DragSourceDragEvent evt)
        {
            if ((evt.getDropAction() & DnDConstants.ACTION_MOVE) != 0)
            {
                evt.getDragSourceContext().setCursor(DragSource.DefaultMoveDrop);
            } else
            {
                evt.getDragSourceContext().setCursor(DragSource.DefaultMoveNoDrop);
            }
        }

        @Override
        public void dragOver(DragSourceDragEvent evt)
        {
            if ((evt.getDropAction() & DnDConstants.ACTION_MOVE) != 0)
            {
                evt.getDragSourceContext().setCursor(DragSource.DefaultMoveDrop);
            } else
            {
                evt.getDragSourceContext().setCursor(DragSource.DefaultMoveNoDrop);
            }
        }

        @Override
        public void dragExit(DragSourceEvent evt)
        {
            evt.getDragSourceContext().setCursor(DragSource.DefaultMoveNoDrop);
        }

        /**
         * Nothing happens at the source when the drop ends. The tree is changed only through the
         * copy request sent by the drop target, and the dragged node is not removed here.
         */
        @Override
        public void dragDropEnd(DragSourceDropEvent evt)
        {
        }

        @Override
        public void dropActionChanged(DragSourceDragEvent evt)
        {
        }

    }

    /**
     * Accepts moves of local-object data onto the tree and turns each drop into a copy request
     * from the dragged node's path to the node under the pointer.
     */
    private class FileDropTargetListener implements DropTargetListener
    {

        /**
         * Source path captured in dragEnter and read in drop. This relies on dragEnter running
         * before drop during the same drag; if the transfer data cannot be read, the previous
         * value stays.
         */
        private TreePath srcPath;

        @Override
        public void dragEnter(DropTargetDragEvent evt)
        {
            if (!isValidData(evt))
            {
                evt.rejectDrag();
                return;
            }

            // The drag is accepted before the data is read, so a failure to read it only prints a
            // trace and leaves srcPath as it was.
            evt.acceptDrag(DnDConstants.ACTION_MOVE);
            try
            {
                srcPath = (TreePath) evt.getTransferable().getTransferData(localObjectFlavor);
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        @Override
        public void dragOver(DropTargetDragEvent evt)
        {
            if (!isValidData(evt))
            {
                evt.rejectDrag();
                return;
            }

            evt.acceptDrag(DnDConstants.ACTION_MOVE);
        }

        @Override
        public void dropActionChanged(DropTargetDragEvent e)
        {
        }

        @Override
        public void dragExit(DropTargetEvent evt)
        {
        }

        /**
         * A drop on blank space, where no path lies under the pointer, does nothing beyond
         * completing the drop. A drop on any node copies srcPath under that node.
         */
        @Override
        public void drop(DropTargetDropEvent evt)
        {
            if (!isValidData(evt))
            {
                evt.rejectDrop();
                return;
            }
            // Completion is reported before the destination is checked, so a drop outside every
            // row still ends as a successful drop.
            evt.dropComplete(true);

            Point p = evt.getLocation();
            // The destination is the row under the drop point, not the tree selection.
            TreePath destTreePath = projectsTree.getPathForLocation(p.x, p.y);
            if (destTreePath != null)
            {
                // getFilePath builds the slash path of each end. For example, dragging [root, A,
                // Mix] onto [root, B] gives source ".../A/Mix" and destination ".../B" under the
                // root's own path segment.
                String sourcePath = getFilePath(srcPath.getPath());
                MatrixFileId sourceFileId = (MatrixFileId) ((ProjectJTreeNode) srcPath.getLastPathComponent()).getUserObject();
                String destPath = getFilePath(destTreePath.getPath());
                MatrixFileId destFileId = (MatrixFileId) ((ProjectJTreeNode) destTreePath.getLastPathComponent()).getUserObject();
                // The new name is checked against the destination node's existing children. If B
                // already holds "Mix", the copy is named "Mix(1)".
                String copiedDestTitleName = findSuitableDestName((ProjectJTreeNode) destTreePath.getLastPathComponent(), sourceFileId.getNameToSortBy());
                // The destination node's toString, its MatrixFileId and both ids are passed so the
                // handler has the display form and the structured ids.
                projectsHandler.copySrcToDestTakesFileId(sourcePath, destPath, destFileId.toString(), sourceFileId, destFileId, copiedDestTitleName);
            }
        }

        /**
         * Two overloads exist because drop and drag events each have their own
         * isDataFlavorSupported, and their common superclass lacks it. Both accept only
         * localObjectFlavor.
         */
        private boolean isValidData(DropTargetDropEvent evt)
        {
            if (evt.isDataFlavorSupported(
                    localObjectFlavor))
            {
                return true;
            } else
            {
                return false;
            }

        }

        private boolean isValidData(DropTargetDragEvent evt)
        {
            if (evt.isDataFlavorSupported(
                    localObjectFlavor))
            {
                return true;
            } else
            {
                return false;
            }

        }

    }

    /**
     * Opens the tree context menu on the node under the pointer, showing only the items that
     * node's MatrixFileId allows.
     */
    class ProjectTreePopupTrigger extends MouseAdapter
    {

        /**
         * Both press and release are checked because platforms differ on which event carries the
         * popup trigger. doPopup acts only on the one where isPopupTrigger is true.
         */
        @Override
        public void mousePressed(MouseEvent e)
        {
            doPopup(e);
        }

        @Override
        public void mouseReleased(MouseEvent e)
        {
            doPopup(e);
        }

        /**
         * Does nothing when the tree is disabled or no row lies under the pointer, so the menu
         * never opens over blank space.
         */
        public void doPopup(MouseEvent e)
        {
            if (projectsTree.isEnabled())
            {

                int x = e.getX();
                int y = e.getY();
                TreePath path = projectsTree.getPathForLocation(x, y);
                if (path != null)
                {
                    if (e.isPopupTrigger())
                    {
                        MatrixFileId fileId = (MatrixFileId) ((ProjectJTreeNode) path.getLastPathComponent()).getUserObject();
                        // The node under the pointer is selected first, because Copy and Paste
                        // read projectsTree's selection rather than popupTreePath.
                        projectsTree.setSelectionPath(path);
                        // popupTreePath is set before the menu is shown, so whichever menu handler
                        // runs next acts on this node.
                        popupTreePath = path;
                        newProjectMenuItem.setVisible(fileId.isAllowNewProject());
                        newTitleMenuItem.setVisible(fileId.isAllowNewTitle());
                        renameProjectTreeMenuItem.setVisible(fileId.isAllowRename());
                        duplicateProjectMenuItem.setVisible(fileId.isAllowDuplicate());
                        deleteProjectMenuItem.setVisible(fileId.isAllowDelete());
                        backupProjectMenuItem.setVisible(fileId.isAllowBackup());
                        restoreProjectMenuItem.setVisible(fileId.isAllowRestore());
                        selectProjectTreeMenuItem.setVisible(fileId.isAllowSelect());
                        // Copy uses the same permission as Open, so only nodes that can be opened
                        // can be copied.
                        titleCopyMenuItem.setVisible(fileId.isAllowSelect());
                        // Paste is shown wherever a new title is allowed. Whether it is enabled
                        // depends on whether Copy has stored a source.
                        titlePasteMenuItem.setVisible(fileId.isAllowNewTitle());

                        projectsTreePopupMenu.show(projectsTree, x, y);
                    }

                }
            }

        }

    }

    /**
     * Replaces the tree's model; the nodes are expected to be ProjectJTreeNode objects holding
     * MatrixFileId values.
     */
    public void setProjectsTreeModel(DefaultTreeModel treeModel)
    {
        projectsTree.setModel(treeModel);
    }

    /**
     * The cast assumes the model installed through setProjectsTreeModel is a DefaultTreeModel; the
     * rename handler makes the same assumption when it reloads a node.
     */
    public DefaultTreeModel getProjectsTreeModel()
    {
        return (DefaultTreeModel) (projectsTree.getModel());
    }

    /**
     * Joins "/" + name + extension for every component, root included. For example, a root named
     * "projects" with empty extension, a project "Demo" and a title "Take1" give
     * "/projects/Demo/Take1". The rename and save paths built from projectName match tree paths
     * only when the root's name and extension give "projects".
     */
    private String getFilePath(Object[] pathArray)
    {

        String filePath = "";
        for (int i = 0; i < pathArray.length; i++)
        {
            MatrixFileId fileId = (MatrixFileId) ((ProjectJTreeNode) pathArray[i]).getUserObject();
            filePath += "/" + fileId.getName() + fileId.getExtension();
        }
        return filePath;
    }

    /**
     * Returns the first child of parent whose MatrixFileId name equals name exactly
     * (case-sensitive), or null when parent is null or no child matches. The search is linear over
     * the model's children.
     */
    public Object getNode(Object parent, String name)
    {
        if (parent != null)
        {
            for (int i = 0; i < projectsTree.getModel().getChildCount(parent); i++)
            {
                ProjectJTreeNode node = (ProjectJTreeNode) projectsTree.getModel().getChild(parent, i);
                MatrixFileId fileId = (MatrixFileId) node.getUserObject();
                if (fileId.getName().equals(name))
                {
                    return projectsTree.getModel().getChild(parent, i);
                }
            }
        }
        return null;
    }

    /**
     * Looks up the open project by its stored name under the model root. It returns null when that
     * project's node is not in the tree, for example after the nodes are cleared.
     */
    public ProjectJTreeNode getOpenTitleProjectNode()
    {
        Object root = projectsTree.getModel().getRoot();
        return (ProjectJTreeNode) getNode(root, projectName);
    }

    /**
     * If the project lookup returns null, getNode returns null too, so this yields null instead of
     * throwing.
     */
    public ProjectJTreeNode getOpenTitleNode()
    {
        return (ProjectJTreeNode) getNode(getOpenTitleProjectNode(), titleName);
    }

    /**
     * Returns the project-level ancestor of the current selection, so selecting a title still
     * yields its project. With no selection, or only the root selected, it shows an error dialog
     * and returns null, which callers must handle.
     */
    public ProjectJTreeNode getSelectedProjectNode()
    {
        ProjectJTreeNode result = null;
        TreePath selectedPath = projectsTree.getSelectionPath();

        if (selectedPath != null)
        {
            // A path of at least two components reaches project level. Component index 1 is then
            // the project, whether the selection ends at the project or at one of its titles.
            if (selectedPath.getPathCount() >= PROJECTS_PATH_COUNT)
            {
                result = (ProjectJTreeNode) selectedPath.getPathComponent(PROJECTS_PATH_COUNT - 1);
            }
        }

        // The error dialog is shown from inside this getter, so callers should not show a second
        // one when they get null.
        if (result == null)
        {
            remote.cmdErrorDialogBox("selecting project", "Please select a project");
        }

        return result;
    }

    /**
     * Returns the title component of the selection, or null when the selection stops above title
     * level.
     */
    public ProjectJTreeNode getSelectedTitleNode()
    {
        TreePath selectedPath = projectsTree.getSelectionPath();

        // The selection path is used without a null test, so callers need a current selection.
        if (selectedPath.getPathCount() >= TITLES_PATH_COUNT)
        {
            return (ProjectJTreeNode) selectedPath.getPathComponent(TITLES_PATH_COUNT - 1);
        } else
        {
            return null;
        }
    }

    /**
     * With start true, sets a pending request; any call while the request is pending tries to
     * expand the open project and select the open title. The request is cleared only after the
     * title node is found, so a call with false can retry once more nodes exist.
     */
    public void selectTitleInTree(boolean start)
    {

        // A false argument never clears a pending request; it only retries it.
        if (start)
        {
            showCurrentTitleInTree = true;
        }
        if (showCurrentTitleInTree)
        {
            Object root = projectsTree.getModel().getRoot();

            if (root != null)
            {
                // The open project and title are found by their stored names, so a missing node
                // just leaves the request pending.
                Object project = getNode(root, projectName);
                if (project != null)
                {
                    Object projectPath[] =
                    {
                        root, project
                    };
                    // Expanding fires projectsTreeTreeExpanded, which requests the project's
                    // directory list. A later call can then find a title that is not loaded yet.
                    projectsTree.expandPath(new TreePath(projectPath));
                    // getNode returns null when the project has no child with the stored title
                    // name, which skips the selection block.
                    Object title = getNode(project, titleName);
                    if (title != null)
                    {
                        Object tilePath[] =
                        {
                            root, project, title
                        };
                        // The remembered path is built from the real node objects, so expandPath
                        // and setSelectionPath act on the live rows.
                        openTitleTreePath = new TreePath(tilePath);
                        projectsTree.expandPath(openTitleTreePath);
                        projectsTree.setSelectionPath(openTitleTreePath);
                        // The request is cleared only here, after the title is actually selected.
                        showCurrentTitleInTree = false;
                    }

                }

            }

        }

    }

    /**
     * Creates every component, registers all listeners, and places everything with absolute
     * coordinates. The constructor must call it before any field is used, since every component
     * field is first assigned here.
     */
    private void initComponents() { 
        projectsTreePopupMenu = new javax.swing.JPopupMenu();

        // Each menu item, the tree and each text component is an anonymous subclass whose
        // paintComponent turns on antialiasing before normal painting, the same pattern the panel
        // uses.
        newProjectMenuItem = new javax.swing.JMenuItem()
        {
            @Override
            public void paintComponent(Graphics g)
            {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };

        newTitleMenuItem = new javax.swing.JMenuItem()
        {
            @Override
            public void paintComponent(Graphics g)
            {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };

        duplicateProjectMenuItem = new javax.swing.JMenuItem()
        {
            @Override
            public void paintComponent(Graphics g)
            {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };

        renameProjectTreeMenuItem = new javax.swing.JMenuItem()
        {
            @Override
            public void paintComponent(Graphics g)
            {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };

        deleteProjectMenuItem = new javax.swing.JMenuItem()
        {
            @Override
            public void paintComponent(Graphics g)
            {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };

        backupProjectMenuItem = new javax.swing.JMenuItem()
        {
            @Override
            public void paintComponent(Graphics g)
            {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };

        restoreProjectMenuItem = new javax.swing.JMenuItem()
        {
            @Override
            public void paintComponent(Graphics g)
            {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };

        selectProjectTreeMenuItem = new javax.swing.JMenuItem()
        {
            @Override
            public void paintComponent(Graphics g)
            {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };

        titleCopyMenuItem = new javax.swing.JMenuItem()
        {
            @Override
            public void paintComponent(Graphics g)
            {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };

        titlePasteMenuItem = new javax.swing.JMenuItem()
        {
            @Override
            public void paintComponent(Graphics g)
            {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };

        renameButton = new javax.swing.JButton();
        deleteButton = new javax.swing.JButton();
        projectsLeftScrollPane = new javax.swing.JScrollPane();
        // The tree's anonymous subclass is the instance that the constructor later gives its
        // selection mode, mouse listener, drag recognizer and drop target.
        projectsTree = new javax.swing.JTree()
        {
            @Override
            public void paintComponent(Graphics g)
            {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        projectsTitleLabel = new javax.swing.JLabel();
        notesPanel = new javax.swing.JPanel();
        projectNotesPanel = new javax.swing.JPanel();
        projectNameLabel = new javax.swing.JLabel();
        artistLabel = new javax.swing.JLabel();
        clientLabel = new javax.swing.JLabel();
        projectNotesLabel = new javax.swing.JLabel();
        projectNameTextField = new javax.swing.JTextField()
        {
            @Override
            public void paintComponent(Graphics g)
            {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        artistTextField = new javax.swing.JTextField()
        {
            @Override
            public void paintComponent(Graphics g)
            {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        clientTextField = new javax.swing.JTextField()
        {
            @Override
            public void paintComponent(Graphics g)
            {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        projectNotesTextField = new javax.swing.JTextField()
        {
            @Override
            public void paintComponent(Graphics g)
            {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        titleNotesPanel = new javax.swing.JPanel();
        titleNameLabel = new javax.swing.JLabel();
        producerLabel = new javax.swing.JLabel();
        engineerLabel = new javax.swing.JLabel();
        assistantLabel = new javax.swing.JLabel();
        titleNotesLabel = new javax.swing.JLabel();
        titleNameTextField = new javax.swing.JTextField()
        {
            @Override
            public void paintComponent(Graphics g)
            {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        producerTextField = new javax.swing.JTextField()
        {
            @Override
            public void paintComponent(Graphics g)
            {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        engineerTextField = new javax.swing.JTextField()
        {
            @Override
            public void paintComponent(Graphics g)
            {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        assistantTextField = new javax.swing.JTextField()
        {
            @Override
            public void paintComponent(Graphics g)
            {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        titleNotesTextField = new javax.swing.JTextField()
        {
            @Override
            public void paintComponent(Graphics g)
            {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        notesFieldTitle = new javax.swing.JLabel();
        detailScrollPane = new javax.swing.JScrollPane();
        detailTextArea = new javax.swing.JTextArea()
        {
            @Override
            public void paintComponent(Graphics g)
            {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        notesTitleLabel = new javax.swing.JLabel();
        trackButton = new javax.swing.JButton();
        saveButton = new javax.swing.JButton();
        undoButton = new javax.swing.JButton();
        newProjectButton = new javax.swing.JButton();
        newTitleButton = new javax.swing.JButton();
        openTitleButton = new javax.swing.JButton();
        fileNameSortDirectionIndicator = new javax.swing.JLabel();
        fileNameLabel = new javax.swing.JLabel();
        fileDateSortDirectionIndicator = new javax.swing.JLabel();
        fileDateLabel = new javax.swing.JLabel();

        // Each popup item's listener forwards to a private handler. Those handlers read
        // popupTreePath, which doPopup set just before the menu opened.
        newProjectMenuItem.setText("New Project");
        newProjectMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                newProjectMenuItemActionPerformed(evt);
            }
        });

        projectsTreePopupMenu.add(newProjectMenuItem);

        newTitleMenuItem.setText("New Title");
        newTitleMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                newTitleMenuItemActionPerformed(evt);
            }
        });

        projectsTreePopupMenu.add(newTitleMenuItem);

        duplicateProjectMenuItem.setText("Duplicate");
        duplicateProjectMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                duplicateProjectMenuItemActionPerformed(evt);
            }
        });

        projectsTreePopupMenu.add(duplicateProjectMenuItem);

        renameProjectTreeMenuItem.setText("Rename");
        renameProjectTreeMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                renameProjectTreeMenuItemActionPerformed(evt);
            }
        });

        projectsTreePopupMenu.add(renameProjectTreeMenuItem);

        deleteProjectMenuItem.setText("Delete");
        deleteProjectMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                deleteProjectMenuItemActionPerformed(evt);
            }
        });

        projectsTreePopupMenu.add(deleteProjectMenuItem);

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

        selectProjectTreeMenuItem.setText("Open");
        selectProjectTreeMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                selectProjectTreeMenuItemActionPerformed(evt);
            }
        });

        projectsTreePopupMenu.add(selectProjectTreeMenuItem);

        titleCopyMenuItem.setText("Copy Title to Clipboard");
        titleCopyMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                titleCopyMenuItemActionPerformed(evt);
            }
        });

        projectsTreePopupMenu.add(titleCopyMenuItem);

        titlePasteMenuItem.setText("Paste Title from Clipboard");
        // The hover listener swaps the Paste item's text colour between white and black as the
        // pointer enters and leaves.
        titlePasteMenuItem.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseEntered(java.awt.event.MouseEvent evt) {
                titlePasteMenuItemMouseEntered(evt);
            }
            public void mouseExited(java.awt.event.MouseEvent evt) {
                titlePasteMenuItemMouseExited(evt);
            }
        });
        // Paste gets both the hover listener above and an action listener. Only the action
        // listener starts a copy.
        titlePasteMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                titlePasteMenuItemActionPerformed(evt);
            }
        });

        projectsTreePopupMenu.add(titlePasteMenuItem);

        // Rename and Delete buttons start disabled and unfocusable. When pressed they copy the
        // selection into popupTreePath and reuse the menu handlers.
        renameButton.setText("Rename");
        renameButton.setEnabled(false);
        renameButton.setFocusable(false);
        renameButton.setPreferredSize(new java.awt.Dimension(80, 35));
        renameButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                renameButtonActionPerformed(evt);
            }
        });

        deleteButton.setText("Delete");
        deleteButton.setEnabled(false);
        deleteButton.setFocusable(false);
        deleteButton.setPreferredSize(new java.awt.Dimension(80, 35));
        deleteButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                deleteButtonActionPerformed(evt);
            }
        });

        // The panel is not opaque, so whatever is behind it shows through.
        setOpaque(false);
        setPreferredSize(new java.awt.Dimension(978, 466));
        // AbsoluteLayout places children at fixed pixel rectangles, so the coordinates in each add
        // call set the whole arrangement.
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        projectsTree.setBackground(new java.awt.Color(249, 249, 249));
        // The tree starts disabled, so doPopup ignores mouse presses until setupPanel(true)
        // enables it.
        projectsTree.setEnabled(false);
        // Every expansion, whether from the user or from expandPath in code, sends a
        // directory-list request for that node. Collapsing sends nothing.
        projectsTree.addTreeExpansionListener(new javax.swing.event.TreeExpansionListener() {
            public void treeExpanded(javax.swing.event.TreeExpansionEvent evt) {
                projectsTreeTreeExpanded(evt);
            }
            public void treeCollapsed(javax.swing.event.TreeExpansionEvent evt) {
            }
        });
        projectsLeftScrollPane.setViewportView(projectsTree);

        add(projectsLeftScrollPane, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 52, 435, 360));

        projectsTitleLabel.setFont(new java.awt.Font("Tahoma", 1, 16));
        projectsTitleLabel.setForeground(new java.awt.Color(33, 33, 33));
        projectsTitleLabel.setText("  Projects");
        add(projectsTitleLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 167, -1));

        notesPanel.setOpaque(false);
        notesPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        projectNotesPanel.setBorder(javax.swing.BorderFactory.createTitledBorder(null, "Project:", javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION, javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Tahoma", 1, 13)));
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

        // GroupLayout lines up the project labels in one column and the fields in a second column
        // that can stretch, with one baseline row per label and field pair.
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
                .addContainerGap(17, Short.MAX_VALUE))
        );

        // The project box sits below the Notes heading and the title box below it inside
        // notesPanel. Both use absolute rectangles.
        notesPanel.add(projectNotesPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(1, 30, 496, 140));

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

        notesFieldTitle.setText("Notes:");

        // A raised bevel border frames the details scroll pane.
        detailScrollPane.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED, new java.awt.Color(205, 204, 203), new java.awt.Color(123, 123, 122), new java.awt.Color(205, 204, 203), new java.awt.Color(123, 123, 122)));
        detailScrollPane.setPreferredSize(new java.awt.Dimension(168, 89));

        detailTextArea.setColumns(20);
        detailTextArea.setFont(new java.awt.Font("Tahoma", 0, 12));
        detailTextArea.setTabSize(4);
        detailTextArea.setEnabled(false);
        // This second setFont call replaces the Tahoma font set a few lines earlier, so the
        // details area renders in Helvetica 12.
        detailTextArea.setFont(new java.awt.Font("Helvetica", 0, 12));
        detailScrollPane.setViewportView(detailTextArea);

        org.jdesktop.layout.GroupLayout titleNotesPanelLayout = new org.jdesktop.layout.GroupLayout(titleNotesPanel);
        titleNotesPanel.setLayout(titleNotesPanelLayout);
        titleNotesPanelLayout.setHorizontalGroup(
            titleNotesPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, titleNotesPanelLayout.createSequentialGroup()
                .addContainerGap()
                .add(titleNotesPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
                .add(titleNotesPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false)
                .add(producerLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(notesFieldTitle, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(engineerLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(titleNameLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .add(titleNotesPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING, false)
                .add(org.jdesktop.layout.GroupLayout.LEADING, assistantLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .add(org.jdesktop.layout.GroupLayout.LEADING, titleNotesLabel, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 69, Short.MAX_VALUE)))
            .addPreferredGap(org.jdesktop.layout.LayoutStyle.RELATED)
            .add(titleNotesPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false)
            .add(detailScrollPane, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .add(titleNotesTextField)
            .add(assistantTextField)
            .add(engineerTextField)
            .add(producerTextField)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, titleNameTextField, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 386, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
            .addContainerGap(15, Short.MAX_VALUE))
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
                .add(notesFieldTitle)
                .add(detailScrollPane, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 64, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                .add(29, 29, 29))
        );

        notesPanel.add(titleNotesPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(1, 177, 496, 238));

        notesTitleLabel.setFont(new java.awt.Font("Tahoma", 1, 16));
        notesTitleLabel.setForeground(new java.awt.Color(33, 33, 33));
        notesTitleLabel.setText(" Notes");
        notesPanel.add(notesTitleLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(1, 0, 148, -1));

        // HTML text lets the button label break across two centred lines.
        trackButton.setText("<html><center>Track<br>Sheet");
        trackButton.setEnabled(false);
        trackButton.setPreferredSize(new java.awt.Dimension(85, 35));
        trackButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                trackButtonActionPerformed(evt);
            }
        });
        notesPanel.add(trackButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(228, 421, -1, -1));

        saveButton.setText("<html><center>Save");
        saveButton.setEnabled(false);
        saveButton.setPreferredSize(new java.awt.Dimension(85, 35));
        saveButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveButtonActionPerformed(evt);
            }
        });
        notesPanel.add(saveButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(319, 421, -1, -1));

        undoButton.setText("<html><center>Undo");
        undoButton.setEnabled(false);
        undoButton.setPreferredSize(new java.awt.Dimension(85, 35));
        undoButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                undoButtonActionPerformed(evt);
            }
        });
        notesPanel.add(undoButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 421, -1, -1));

        add(notesPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(442, 0, -1, 470));

        // These three buttons sit under the tree at fixed x offsets 0, 258 and 344.
        newProjectButton.setText("<html><centre>New Project</html>");
        newProjectButton.setFocusable(false);
        newProjectButton.setPreferredSize(new java.awt.Dimension(80, 35));
        newProjectButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                newProjectButtonActionPerformed(evt);
            }
        });
        add(newProjectButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 420, -1, -1));

        newTitleButton.setText("<html><centre>New Title</html>");
        newTitleButton.setFocusable(false);
        newTitleButton.setPreferredSize(new java.awt.Dimension(80, 35));
        newTitleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                newTitleButtonActionPerformed(evt);
            }
        });
        add(newTitleButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(258, 420, -1, -1));

        openTitleButton.setText("<html><centre>Open Title</html>");
        openTitleButton.setFocusable(false);
        openTitleButton.setMaximumSize(new java.awt.Dimension(61, 35));
        openTitleButton.setMinimumSize(new java.awt.Dimension(61, 35));
        openTitleButton.setPreferredSize(new java.awt.Dimension(80, 35));
        openTitleButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                openTitleButtonActionPerformed(evt);
            }
        });
        add(openTitleButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(344, 420, -1, -1));

        fileNameSortDirectionIndicator.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // Both sort indicators load the up arrow from the classpath at build time.
        // updateProjectPaneColumnTitles later swaps the icon and visibility.
        fileNameSortDirectionIndicator.setIcon(new javax.swing.ImageIcon(getClass().getResource("/MatrixV2Images/SortDirIndUp.png")));
        fileNameSortDirectionIndicator.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        add(fileNameSortDirectionIndicator, new org.netbeans.lib.awtextra.AbsoluteConstraints(190, 37, 25, 10));

        fileNameLabel.setBackground(new java.awt.Color(153, 153, 153));
        fileNameLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        fileNameLabel.setText("Name");
        fileNameLabel.setOpaque(true);
        // Clicking the Name header switches sorting to names or flips the direction. The Created
        // header below does the same for dates.
        fileNameLabel.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                fileNameLabelMouseClicked(evt);
            }
        });
        add(fileNameLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 30, 220, 21));

        fileDateSortDirectionIndicator.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        fileDateSortDirectionIndicator.setIcon(new javax.swing.ImageIcon(getClass().getResource("/MatrixV2Images/SortDirIndUp.png")));
        fileDateSortDirectionIndicator.setVerticalAlignment(javax.swing.SwingConstants.TOP);
        add(fileDateSortDirectionIndicator, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 37, 25, 10));

        fileDateLabel.setBackground(new java.awt.Color(153, 153, 153));
        fileDateLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        fileDateLabel.setText("Created");
        fileDateLabel.setOpaque(true);
        // The Created header's click handler only acts while panelEnabled is true, like the Name
        // header's.
        fileDateLabel.addMouseListener(new java.awt.event.MouseAdapter() {
            public void mouseClicked(java.awt.event.MouseEvent evt) {
                fileDateLabelMouseClicked(evt);
            }
        });
        add(fileDateLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 30, 215, 21));
    }


    /**
     * Deletes the node under popupTreePath after confirmation. It refuses the open project or open
     * title, and identity is checked by node reference against the nodes found from projectName
     * and titleName. Other titles inside the open project can still be deleted.
     */
    private void deleteProjectMenuItemActionPerformed(java.awt.event.ActionEvent evt)
    {

        ProjectJTreeNode node = (ProjectJTreeNode) popupTreePath.getLastPathComponent();
        MatrixFileId fileId = (MatrixFileId) (node.getUserObject());
        ProjectJTreeNode currentProjectNode = getOpenTitleProjectNode();
        ProjectJTreeNode currentTitleNode = getOpenTitleNode();

        // Comparing with == works because getNode returns the model's own child objects. If either
        // lookup returns null, that comparison is simply false.
        if (((currentProjectNode == node) || (currentTitleNode == node)))
        {
            remote.cmdErrorDialogBox("deleting project title", "Deleting the open title is not allowed. ");
        } else
        {
            // The dialog text uses the MatrixFileId's toString form inside HTML bold tags.
            ConfirmDialog confirmDialog = new ConfirmDialog(parent, true, "Delete", "<html>Delete <strong>" + fileId + "</strong></html>!");
            confirmDialog.setVisible(true);
            // getOk is read right after setVisible(true) returns. The delete request uses the
            // slash path of the whole popup path.
            if (confirmDialog.getOk())
            {
                fileHandler.deleteFile(getFilePath(popupTreePath.getPath()));
            }

        }
    }

    /**
     * Restore ignores the node under the popup; the upload handler is asked for an archive with no
     * target path.
     */
    private void restoreProjectMenuItemActionPerformed(java.awt.event.ActionEvent evt)
    {
        uploadHandler.uploadArchive();
    }

    /**
     * Downloads an archive of the node under the popup. The suggested file name is the node's
     * toString plus ".zip", for example "Demo" gives "Demo.zip".
     */
    private void backupProjectMenuItemActionPerformed(java.awt.event.ActionEvent evt)
    {
        ProjectJTreeNode node = (ProjectJTreeNode) popupTreePath.getLastPathComponent();
        MatrixFileId fileId = (MatrixFileId) (node.getUserObject());
        downloadHandler.downloadArchive(getFilePath(popupTreePath.getPath()), fileId + ".zip");
    }

    /**
     * Edits the display info of the node under popupTreePath. The dialog's last argument is 32 for
     * directories and 16 otherwise. Nothing is sent when the dialog returns null or the unchanged
     * info.
     */
    private void renameProjectTreeMenuItemActionPerformed(java.awt.event.ActionEvent evt)
    {
        ProjectJTreeNode node = (ProjectJTreeNode) popupTreePath.getLastPathComponent();
        MatrixFileId fileId = (MatrixFileId) (node.getUserObject());

        // The dialog starts with the current info text, which is what gets compared and replaced,
        // not the name used in paths.
        RenameDialog renameDialog = new RenameDialog(parent, true, "New name", "New name:", fileId.getInfo(), (fileId.isIsDir()) ? 32 : 16);
        renameDialog.setVisible(true);
        String newName = renameDialog.getNewName();

        // A null result or unchanged text leaves the tree and the stored data untouched.
        if ((newName != null) && !newName.equals(fileId.getInfo()))
        {
            // The node's info is changed and its row reloaded before any request is sent, so the
            // tree shows the new text at once.
            fileId.setInfo(newName);
            ((DefaultTreeModel) projectsTree.getModel()).reload(node);

            // The path is built from getName values, which this method never changes, so it still
            // addresses the same file.
            String path = getFilePath(popupTreePath.getPath());
            // Example: with projectName "Demo" and a root whose name gives "projects", a
            // Project-labelled directory at "/projects/Demo" is the open project and takes the
            // full-record branch.
            if (fileId.isIsDir() && fileId.getLabel().equals("Project") && path.equals("/projects/" + projectName))
            {
                // Renaming the open project or title rewrites the whole info record in the
                // setFields layout, taking the other fields from the text boxes. Other nodes send
                // only the new name as their info.
                String projInfo = newName + "\n"
                                + "1\n"
                                + "0\n"
                                + artistTextField.getText() + "\n"
                                + clientTextField.getText() + "\n"
                                + projectNotesTextField.getText();
                fileHandler.fileInfoChanged(path, projInfo);
                // The text box is updated under blockUpdate so renaming does not count as an
                // unsaved edit.
                blockUpdate = true;
                projectNameTextField.setText(newName);
                blockUpdate = false;
            } else if (fileId.isIsDir() && fileId.getLabel().equals("Title") && path.equals("/projects/" + projectName + "/" + titleName))
            {
                // Same rebuild for the open title: a Title-labelled directory at
                // "/projects/<projectName>/<titleName>" gets the full seven-line title record
                // built from the current text boxes.
                String titleInfo = newName + "\n"
                                 + "1\n"
                                 + "0\n"
                                 + producerTextField.getText() + "\n"
                                 + engineerTextField.getText() + "\n"
                                 + assistantTextField.getText() + "\n"
                                 + titleNotesTextField.getText();

                // Any unsaved producer, engineer, assistant or summary edits are written along
                // with the new name, because this record is built from the text boxes.
                fileHandler.fileInfoChanged(path, titleInfo);
                blockUpdate = true;
                titleNameTextField.setText(newName);
                blockUpdate = false;
            } else
            {
                // Every other node, including closed projects and titles, stores just the new name
                // as its info.
                fileHandler.fileInfoChanged(path, newName);
            }
        }
        renameDialog = null;
    }

    /**
     * Asks for the expanded node's directory list with that node's expand mode. It also runs for
     * expansions started in code, so repaintProjectTree and selectTitleInTree both trigger a
     * reload this way.
     */
    private void projectsTreeTreeExpanded(javax.swing.event.TreeExpansionEvent evt)
    {
        MatrixFileId fileId = (MatrixFileId) (((ProjectJTreeNode) evt.getPath().getLastPathComponent()).getUserObject());
        projectsHandler.sendGetDirectoryListPacket(getFilePath(evt.getPath().getPath()), fileId.getExpandMode());
    }

    /**
     * On Yes, re-requests the project/title names and the title details instead of resetting
     * fields locally. The fields and the Save and Undo buttons stay as they are until setFields
     * and SetTitleDetails refill them.
     */
    private void undoButtonActionPerformed(java.awt.event.ActionEvent evt)
    {

        // The Cancel and OK labels are changed to No and Yes before the dialog is shown.
        ConfirmDialog confirmDialog = new ConfirmDialog(parent, true, "Undo Changes", "<html><center>Lose any unsaved changes to notes<br> Are you sure?");
        confirmDialog.setCancelText("No");
        confirmDialog.setOkText("Yes");

        confirmDialog.setVisible(true);
        // Nothing is sent on No, so edits and the lit buttons remain.
        if (confirmDialog.getOk())
        {
            projectsHandler.sendGetProjectNameAndTitlePacket();
            remote.sendRequestTitleDetails();
        }
        confirmDialog = null;

    }

    /**
     * Writes both info records and the details text without waiting for any result, then treats
     * the fields as saved. Paths come from projectName and titleName, so a name typed into the
     * Name box changes the stored info but not which file is written.
     */
    private void saveButtonActionPerformed(java.awt.event.ActionEvent evt)
    {
        // Example: name "Demo", artist "A", client "C", summary "S" give "Demo\n1\n0\nA\nC\nS".
        // setFields reads this layout back, and the two fixed middle lines are always written the
        // same way.
        String projInfo = projectNameTextField.getText() + "\n"
                + "1\n"
                + "0\n"
                + artistTextField.getText() + "\n"
                + clientTextField.getText() + "\n"
                + projectNotesTextField.getText();
        // The project record goes to the open project's directory under "/projects/".
        fileHandler.fileInfoChanged("/projects/" + projectName, projInfo);

        // The title record has one more field than the project record: producer, engineer,
        // assistant and summary follow the two fixed lines.
        String titleInfo = titleNameTextField.getText() + "\n"
                + "1\n"
                + "0\n"
                + producerTextField.getText() + "\n"
                + engineerTextField.getText() + "\n"
                + assistantTextField.getText() + "\n"
                + titleNotesTextField.getText();
        // The title record goes to "/projects/<projectName>/<titleName>", the open title.
        fileHandler.fileInfoChanged("/projects/" + projectName + "/" + titleName, titleInfo);

        // Details go to details.txt under the path MatrixRemote reports for the selected title,
        // encoded with the platform default charset that SetTitleDetails also uses to decode.
        fileHandler.sendFileData(remote.getPathToSelectedProjectTitle() + "/details.txt", detailTextArea.getText().getBytes());

        // Save and Undo are turned off right after the requests are sent, whatever their result.
        setEnableButton(saveButton, false);
        setEnableButton(undoButton, false);

    }

    /**
     * Shows the track sheet dialog; the panel keeps no reference once setVisible returns.
     */
    private void trackButtonActionPerformed(java.awt.event.ActionEvent evt)
    {
        DisplayNotesDialog displayNotesDialog = new DisplayNotesDialog(parent, true, remote);
        displayNotesDialog.setVisible(true);
        displayNotesDialog = null;
    }

    /**
     * Only a true argument does anything. It first asks the tree to select the open title, then
     * opens the new-title dialog prefilled with at most the first 20 characters of the open
     * project's sort name.
     */
    void launchNewTitleDialog(boolean visible)
    {
        if (visible)
        {
            // Selecting the open title first makes it the tree selection while the dialog is open.
            selectTitleInTree(true);
            newTitleDialog = new NewProjectTitleDialog(parent, true, this, projectsHandler, remote, "title");
            newTitleDialog.setMatrixPresetList(remote.getMatrixPresetList());
            newTitleDialog.setChanNamesList(remote.getChanNamesPresetList());

            // The open project's node must be in the tree, because getOpenTitleProjectNode's
            // result is used directly.
            String name = ((MatrixFileId) getOpenTitleProjectNode().getUserObject()).getNameToSortBy();
            // Example: a 25-character project name becomes its first 20 characters; a 12-character
            // name is kept whole.
            int nameLen = (name.length() >= 20) ? 20 : name.length();
            name = name.substring(0, nameLen);
            newTitleDialog.setProjNameTextField(name);
            newTitleDialog.setVisible(true);
        }
    }

    /**
     * Opens the dialog in "project" mode with the same preset and channel-name lists as the title
     * dialog, but with no prefilled name.
     */
    void launchNewProjectDialog(boolean visible)
    {
        if (visible)
        {
            newProjectDialog = new NewProjectTitleDialog(parent, true, this, projectsHandler, remote, "project");
            newProjectDialog.setMatrixPresetList(remote.getMatrixPresetList());
            newProjectDialog.setChanNamesList(remote.getChanNamesPresetList());
            newProjectDialog.setVisible(true);
        }
    }

    private void newProjectButtonActionPerformed(java.awt.event.ActionEvent evt)
    {
        launchNewProjectDialog(true);
    }

    /**
     * Copies the selection into popupTreePath so the menu handler acts on it. With no selection
     * the handler receives a null path.
     */
    private void renameButtonActionPerformed(java.awt.event.ActionEvent evt)
    {
        popupTreePath = projectsTree.getSelectionPath();
        renameProjectTreeMenuItemActionPerformed(evt);
    }

    /**
     * Delete reuses the menu handler, including its refusal for the open project and title.
     */
    private void deleteButtonActionPerformed(java.awt.event.ActionEvent evt)
    {

        popupTreePath = projectsTree.getSelectionPath();
        deleteProjectMenuItemActionPerformed(evt);
    }

    private void newTitleButtonActionPerformed(java.awt.event.ActionEvent evt)
    {
        launchNewTitleDialog(true);
    }

    /**
     * Open Title reuses the menu handler, which handles both a null path and a root-only path with
     * an error dialog.
     */
    private void openTitleButtonActionPerformed(java.awt.event.ActionEvent evt)
    {
        popupTreePath = projectsTree.getSelectionPath();
        selectProjectTreeMenuItemActionPerformed(evt);
    }

    private void newProjectMenuItemActionPerformed(java.awt.event.ActionEvent evt)
    {
        launchNewProjectDialog(true);
    }

    private void newTitleMenuItemActionPerformed(java.awt.event.ActionEvent evt)
    {
        launchNewTitleDialog(true);
    }

    /**
     * Asks to open the node at popupTreePath, sending its parent's name and its own name. For
     * [root, P, T] it sends ("P", "T"); for a project path [root, P] the pair is the root's name
     * and "P".
     */
    private void selectProjectTreeMenuItemActionPerformed(java.awt.event.ActionEvent evt)
    {
        if (popupTreePath != null)
        {
            // The root has no parent path, so choosing it gives the same error as having no
            // selection.
            if (popupTreePath.getParentPath() != null)
            {
                MatrixFileId fileId = (MatrixFileId) (((ProjectJTreeNode) popupTreePath.getLastPathComponent()).getUserObject());
                MatrixFileId parentFileId = (MatrixFileId) (((ProjectJTreeNode) popupTreePath.getParentPath().getLastPathComponent()).getUserObject());
                // Names come from getName, the values used in file paths, not the display info.
                projectsHandler.sendSelectTitle(parentFileId.getName(), fileId.getName());
            } else
            {
                remote.cmdErrorDialogBox("opening project title", "Please select the title you want to open first.");
            }
        } else
        {
            remote.cmdErrorDialogBox("opening project title", "Please select the title you want to open first.");
        }
    }

    /**
     * Copies the node under the popup into its own parent under a free name. For example, title
     * "Mix" in a project already holding "Mix" and "Mix(1)" is duplicated as "Mix(2)".
     */
    private void duplicateProjectMenuItemActionPerformed(java.awt.event.ActionEvent evt)
    {
        MatrixFileId sourceFileId = (MatrixFileId) ((ProjectJTreeNode) popupTreePath.getLastPathComponent()).getUserObject();
        String sourceFilePath = getFilePath(popupTreePath.getPath());

        // The parent path is used without a null test, so Duplicate relies on the menu showing it
        // only for nodes below the root.
        MatrixFileId parentFileId = (MatrixFileId) ((ProjectJTreeNode) popupTreePath.getParentPath().getLastPathComponent()).getUserObject();
        String destFilePath = getFilePath(popupTreePath.getParentPath().getPath());

        // Names are checked against the parent's children, the siblings of the source node.
        String copiedDestTitleName = findSuitableDestName((ProjectJTreeNode) popupTreePath.getParentPath().getLastPathComponent(), sourceFileId.getNameToSortBy());

        // The parent is both the destination path and the destination id, as in paste and drop.
        projectsHandler.copySrcToDestTakesFileId(sourceFilePath,
                destFilePath,
                parentFileId.toString(),
                sourceFileId,
                parentFileId,
                copiedDestTitleName);
    }

    /**
     * Sets the header look from panelEnabled, sortByName and sortAscending. Both arrows get the
     * same up or down icon, but only the active column shows its arrow and has the darker
     * background.
     */
    void updateProjectPaneColumnTitles()
    {
        ImageIcon IconUp = new ImageIcon(getClass().getResource("/MatrixV2Images/SortDirIndUp.png"));
        ImageIcon IconDown = new ImageIcon(getClass().getResource("/MatrixV2Images/SortDirIndDown.png"));

        // Both header icons are reloaded from the classpath on every call, before the branch uses
        // them.
        if (panelEnabled)
        {
            if (sortAscending)
            {
                fileDateSortDirectionIndicator.setIcon(IconUp);
                fileNameSortDirectionIndicator.setIcon(IconUp);
            } else
            {
                fileDateSortDirectionIndicator.setIcon(IconDown);
                fileNameSortDirectionIndicator.setIcon(IconDown);
            }
            // Only the active sort column shows its arrow and gets the darker (150, 150, 150)
            // background; the other column is light and has no arrow.
            if (sortByName)
            {
                fileDateLabel.setBackground(new Color(240, 240, 240));
                fileNameLabel.setBackground(new Color(150, 150, 150));
                fileDateSortDirectionIndicator.setVisible(false);
                fileNameSortDirectionIndicator.setVisible(true);
            } else
            {
                fileDateLabel.setBackground(new Color(150, 150, 150));
                fileNameLabel.setBackground(new Color(240, 240, 240));
                fileDateSortDirectionIndicator.setVisible(true);
                fileNameSortDirectionIndicator.setVisible(false);
            }

        } else
        {
            // When disabled, both headers are light and both arrows hidden, whatever the stored
            // sort state.
            fileDateLabel.setBackground(new Color(240, 240, 240));
            fileNameLabel.setBackground(new Color(240, 240, 240));
            fileDateSortDirectionIndicator.setVisible(false);
            fileNameSortDirectionIndicator.setVisible(false);
            }
    }

    /**
     * Collapses and re-expands the selected row, which fires projectsTreeTreeExpanded and so
     * requests that node's list again. The selection is then put back.
     */
    public void repaintProjectTree()
    {
        TreePath temp;
        temp = projectsTree.getSelectionPath();
        // Collapsing first makes the following expandPath a real expansion, so the expansion
        // listener fires.
        projectsTree.collapsePath(temp);
        projectsTree.expandPath(temp);
        projectsTree.setSelectionPath(temp);
    }

    /**
     * Rebuilds the tree from scratch: clears the nodes, requests the root's list with expand mode
     * 1, then re-requests the open project and title names. The root node is read from remote
     * after the clear, so it must remain available.
     */
    public void refreshProjectTree()
    {
        // Clearing comes first so replies to the new list request are not added next to stale
        // nodes.
        projectsHandler.removeAllNodes();
        // The root's path is "/" plus its name, the same first segment getFilePath produces for
        // every node.
        projectsHandler.sendGetDirectoryListPacket("/" + ((MatrixFileId) ((ProjectJTreeNode) remote.getProjectRootNode()).getUserObject()).getName(), 1);
        projectsHandler.sendGetProjectNameAndTitlePacket();
    }

    /**
     * Clicking Created while date is already the sort key flips the direction; clicking it while
     * sorting by name switches to date and keeps the direction. Example: name ascending, click
     * gives date ascending, click again gives date descending.
     */
    private void fileDateLabelMouseClicked(java.awt.event.MouseEvent evt)
    {
        if (panelEnabled)
        {
            // The direction flips only when this column was already active.
            if (!sortByName)
            {
                sortAscending = !sortAscending;
            }
            sortByName = false;

            updateProjectPaneColumnTitles();
            refreshProjectTree();
        }
    }

    /**
     * Mirrors the Created header for the Name column. The tree is refreshed after each click so
     * the new order reaches the directory requests.
     */
    private void fileNameLabelMouseClicked(java.awt.event.MouseEvent evt)
    {
        if (panelEnabled)
        {
            // As with Created, only a repeat click on the active Name column flips the direction.
            if (sortByName)
            {
                sortAscending = !sortAscending;
            }
            sortByName = true;

            updateProjectPaneColumnTitles();
            refreshProjectTree();
        }
    }

    /**
     * Stores the selected path as the paste source and relabels the Paste item with its name. No
     * system clipboard is used; the path stays in this panel until the next Copy.
     */
    private void titleCopyMenuItemActionPerformed(java.awt.event.ActionEvent evt)
    {

        // doPopup selected the node under the pointer before the menu opened, so the selection
        // here is the node that was right-clicked.
        clipboardCopySource = projectsTree.getSelectionPath();
        String srcName = ((MatrixFileId) ((ProjectJTreeNode) clipboardCopySource.getLastPathComponent()).getUserObject()).getNameToSortBy();
        // From here on the Paste item stays enabled, because setupPanel only disables it while
        // clipboardCopySource is null.
        titlePasteMenuItem.setEnabled(true);
        titlePasteMenuItem.setText("<html>Paste <strong>" + srcName + "</strong> from Clipboard</html>");
    }

    /**
     * Reports whether any direct child of node has exactly the given sort name. Despite the
     * parameter name, any name is checked, including suffixed forms such as "Mix(2)".
     */
    private boolean nodeNameMatch(ProjectJTreeNode node, String projectName)
    {
        Enumeration nodes;
        // A NullPointerException from children() is treated as no children, so the name counts as
        // free.
        try
        {
            nodes = node.children();
        } catch (NullPointerException npe)
        {
            return false;
        }
        while (nodes.hasMoreElements())
        {
            ProjectJTreeNode child = (ProjectJTreeNode) nodes.nextElement();

            MatrixFileId FileId = (MatrixFileId) child.getUserObject();
            // Matching uses getNameToSortBy, the same value callers pass in from the source node,
            // so both sides compare the same kind of name.
            if (FileId.getNameToSortBy().equals(projectName))
            {
                return true;
            }
        }
        return false;
    }

    // Strips a trailing numeric "(n)" suffix from the name, if there is one.
    private String removeBracketedVersionNumber(String fileName)
    {
        // Worked examples: "Mix(3)" gives "Mix"; "Mix(x)" and "Mix()" stay unchanged because the
        // contents do not parse; "Mix (2)" gives "Mix " with its space kept. The cut starts at the
        // last "(" even when text follows the ")", so "Mix(3) final" gives "Mix".
        boolean NaN = false;
        String existingName = fileName;
        int lastOpeningBracket = existingName.lastIndexOf("(");
        int lastClosingBracket = existingName.lastIndexOf(")");
        // The closing bracket must come after the opening one, so "Mix)(" is left alone.
        if ((lastOpeningBracket != -1) && (lastClosingBracket > lastOpeningBracket))
        {
            String verNumStr = existingName.substring(lastOpeningBracket + 1, lastClosingBracket);
            try
            {
                // The parsed value is used only as a check that the bracket holds an integer.
                // Negative numbers pass, and values too large for an int fail and keep the suffix.
                int verNum = Integer.parseInt(verNumStr);
            } catch (NumberFormatException nfe)
            {
                // A non-integer bracket marks the name as having no version number, which stops
                // the cut below.
                NaN = true;
            }
        }
        // The bracket position test is repeated because NaN stays false when no bracket pair
        // exists.
        if ((lastOpeningBracket != -1) && (lastClosingBracket > lastOpeningBracket) && !NaN)
        {
            existingName = existingName.substring(0, lastOpeningBracket);
        }
        return existingName;
    }

    // Appends an increasing "(n)" suffix until the name is unique among the node's children.
    public String findSuitableDestName(ProjectJTreeNode node, String projectName)
    {
        // Recursion: while the candidate clashes with a child, the shared counter rises and the
        // candidate becomes base + "(" + counter + ")". Example with children "Mix" and "Mix(1)":
        // "Mix" clashes, then "Mix(1)" clashes, then "Mix(2)" is free and returned. A source
        // already named "Mix(1)" strips to base "Mix" and ends the same way.
        String nameToFirstBracket = removeBracketedVersionNumber(projectName);

        // The first call tests the name exactly as given, so a free name is returned unchanged
        // with no suffix.
        if (!nodeNameMatch(node, projectName))
        {
            // The counter is reset only on success, which makes the next search start again from
            // (1).
            uniqueFileNumber = 0;
            return projectName;
        } else
        {
            // The counter is a field, not a parameter, so each recursive call sees the value left
            // by the previous one.
            uniqueFileNumber++;
            // The stripped base is recomputed from the suffixed candidate on each call, so
            // suffixes replace each other instead of piling up as "Mix(1)(2)".
            return findSuitableDestName(node, nameToFirstBracket + "(" + uniqueFileNumber + ")");
        }
    }

    /**
     * Copies the stored clipboard path into the currently selected node under a free name among
     * that node's children. The Paste item is enabled only after a Copy, so clipboardCopySource is
     * set when this runs from the menu.
     */
    private void titlePasteMenuItemActionPerformed(java.awt.event.ActionEvent evt)
    {
        // The source path and id come from the copy-time path, so pasting works after the
        // selection has moved to another project.
        String sourceTitlePath = getFilePath(clipboardCopySource.getPath());
        MatrixFileId srcFileId = (MatrixFileId) ((ProjectJTreeNode) clipboardCopySource.getLastPathComponent()).getUserObject();

        // The destination is the tree selection, which doPopup set to the right-clicked node
        // before the menu opened.
        String destProjectPath = getFilePath(projectsTree.getSelectionPath().getPath());
        MatrixFileId dstFileId = (MatrixFileId) ((ProjectJTreeNode) projectsTree.getSelectionPath().getLastPathComponent()).getUserObject();

        // Example: pasting title "Mix" into a project that already has "Mix" creates "Mix(1)".
        String copiedDestTitleName = findSuitableDestName((ProjectJTreeNode) projectsTree.getSelectionPath().getLastPathComponent(), srcFileId.getNameToSortBy());
        projectsHandler.copySrcToDestTakesFileId(sourceTitlePath,
                destProjectPath,
                dstFileId.toString(),
                srcFileId,
                dstFileId,
                copiedDestTitleName);

    }

    /**
     * White text while the pointer is over Paste, black again when it leaves.
     */
    private void titlePasteMenuItemMouseEntered(java.awt.event.MouseEvent evt)
    {
        titlePasteMenuItem.setForeground(Color.white);
    }

    private void titlePasteMenuItemMouseExited(java.awt.event.MouseEvent evt)
    {
        titlePasteMenuItem.setForeground(Color.black);
    }
    /**
     * Component fields are first assigned in initComponents, which the constructor runs before any
     * other use.
     */
    private javax.swing.JLabel artistLabel;
    private javax.swing.JTextField artistTextField;
    private javax.swing.JLabel assistantLabel;
    private javax.swing.JTextField assistantTextField;
    private javax.swing.JMenuItem backupProjectMenuItem;
    private javax.swing.JLabel clientLabel;
    private javax.swing.JTextField clientTextField;
    private javax.swing.JButton deleteButton;
    private javax.swing.JMenuItem deleteProjectMenuItem;
    private javax.swing.JScrollPane detailScrollPane;
    private javax.swing.JTextArea detailTextArea;
    private javax.swing.JMenuItem duplicateProjectMenuItem;
    private javax.swing.JLabel engineerLabel;
    private javax.swing.JTextField engineerTextField;
    private javax.swing.JLabel fileDateLabel;
    private javax.swing.JLabel fileDateSortDirectionIndicator;
    private javax.swing.JLabel fileNameLabel;
    private javax.swing.JLabel fileNameSortDirectionIndicator;
    private javax.swing.JButton newProjectButton;
    private javax.swing.JMenuItem newProjectMenuItem;
    private javax.swing.JButton newTitleButton;
    private javax.swing.JMenuItem newTitleMenuItem;
    private javax.swing.JLabel notesFieldTitle;
    private javax.swing.JPanel notesPanel;
    private javax.swing.JLabel notesTitleLabel;
    private javax.swing.JButton openTitleButton;
    private javax.swing.JLabel producerLabel;
    private javax.swing.JTextField producerTextField;
    private javax.swing.JLabel projectNameLabel;
    private javax.swing.JTextField projectNameTextField;
    private javax.swing.JLabel projectNotesLabel;
    private javax.swing.JPanel projectNotesPanel;
    private javax.swing.JTextField projectNotesTextField;
    private javax.swing.JScrollPane projectsLeftScrollPane;
    private javax.swing.JLabel projectsTitleLabel;
    private javax.swing.JTree projectsTree;
    private javax.swing.JPopupMenu projectsTreePopupMenu;
    private javax.swing.JButton renameButton;
    private javax.swing.JMenuItem renameProjectTreeMenuItem;
    private javax.swing.JMenuItem restoreProjectMenuItem;
    private javax.swing.JButton saveButton;
    private javax.swing.JMenuItem selectProjectTreeMenuItem;
    private javax.swing.JMenuItem titleCopyMenuItem;
    private javax.swing.JLabel titleNameLabel;
    private javax.swing.JTextField titleNameTextField;
    private javax.swing.JLabel titleNotesLabel;
    private javax.swing.JPanel titleNotesPanel;
    private javax.swing.JTextField titleNotesTextField;
    private javax.swing.JMenuItem titlePasteMenuItem;
    private javax.swing.JButton trackButton;
    private javax.swing.JButton undoButton;
    
}
