/*
 * Collects the names and two preset choices for a new project or a new title, then hands them to
 * ProjectsHandler and hides itself. The constructor fixes the mode once from its last argument.
 * Create, or Enter in either name field, routes through createProjTitle to createNewProject or
 * createNewTitle. Both read the two combo boxes, whose first two entries are fixed choices and
 * whose later entries are presets added by setChanNamesList and setMatrixPresetList, so those
 * setters must run before a preset can be picked. Each name goes through
 * remote.findSuitableDestName with the node it will sit under before it is sent.
 */
package com.tellatra.remote.matrix.panel.projects;

import com.tellatra.remote.base.Remote;
import com.tellatra.remote.common.data.FieldLimitDocument;
import com.tellatra.remote.common.data.ListItem;
import com.tellatra.remote.common.handlers.ProjectsHandler;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JTextField;

public class NewProjectTitleDialog extends JDialog {

    private final ProjectsPanel projectsPanel;
    private final ProjectsHandler projectsHandler;
    private final Remote remote;
    /**
     * Set once in the constructor: true when the last constructor argument equals "project"
     * ignoring case. It picks the create method and decides whether the project name field can be
     * edited.
     */
    private final boolean creatingNewProject;
    private JButton cancelButton;
    private JComboBox channelNamesComboBox;
    private JLabel channelNamesLabel;
    private JButton createButton;
    private JComboBox insertMatrixComboBox;
    private JLabel insertMatrixLabel;
    private JLabel projectNameLabel;
    private JTextField projectNameTextField;
    private JLabel titleNameLabel;
    private JTextField titleNameTextField;

    public NewProjectTitleDialog(Frame parent, boolean modal, ProjectsPanel pP, ProjectsHandler pH, Remote r, String projectOrTitle) {
        super(parent, modal);
        this.projectsPanel = pP;
        this.projectsHandler = pH;
        this.remote = r;
        initComponents();
        // Any other value, in any case, gives title mode.
        if (projectOrTitle.equalsIgnoreCase("project")) {
            this.setTitle("Create New Project");
            creatingNewProject = true;
        } else {
            this.setTitle("Create New Title");
            creatingNewProject = false;
        }
        // A new document drops the text that initComponents put in, so the default names are set
        // again afterwards. The limit of 20 is given to FieldLimitDocument.
        this.projectNameTextField.setDocument(new FieldLimitDocument(20));
        this.projectNameTextField.setText("New Project");
        this.projectNameTextField.setCaretPosition("New Project".length());
        this.titleNameTextField.setDocument(new FieldLimitDocument(20));
        this.titleNameTextField.setText("New Title");
        this.titleNameTextField.setCaretPosition("New Title".length());
        // Selecting the whole default text lets the first keystroke replace it instead of
        // appending to it.
        this.projectNameTextField.setSelectionStart(0);
        this.projectNameTextField.setSelectionEnd(this.projectNameTextField.getText().length());
        this.titleNameTextField.setSelectionStart(0);
        this.titleNameTextField.setSelectionEnd(this.titleNameTextField.getText().length());
        // In title mode the project name cannot be edited, since createNewTitle takes the project
        // name from the open project node.
        this.projectNameTextField.setEnabled(creatingNewProject);
        this.projectNameLabel.setEnabled(creatingNewProject);
        // Places the dialog 400 by 235 pixels from the parent's screen position.
        // getLocationOnScreen needs the parent to be showing, otherwise AWT throws
        // IllegalComponentStateException.
        setLocation(parent.getLocationOnScreen().x + 400, parent.getLocationOnScreen().y + 235);
    }

    /**
     * Sends one make-new-project request that carries the project name, a first title name and
     * both preset choices, then hides the dialog without disposing it.
     */
    private void createNewProject() {
        // Stays null unless the dialog is in title mode. It is the node passed to
        // findSuitableDestName for the title name.
        ProjectJTreeNode selectedProjNode = null;
        if (!creatingNewProject) {
            selectedProjNode = projectsPanel.getSelectedProjectNode();
        }
        ProjectJTreeNode rootNode = (ProjectJTreeNode) remote.getProjectRootNode();
        // Index 0 (Last Used) and index 1 (Default) pass through as flags 0 and 1. Any preset at
        // index 2 or above collapses to flag 2; for example, index 5 gives flag 2. With nothing
        // selected the index is -1, and so is the flag.
        int chanNamesDefaultPresetFlag = (channelNamesComboBox.getSelectedIndex() < 3) ? channelNamesComboBox.getSelectedIndex() : 2;
        int insertMatrixDefaultPresetFlag = (insertMatrixComboBox.getSelectedIndex() < 3) ? insertMatrixComboBox.getSelectedIndex() : 2;
        // A preset name is read only for flag 2; otherwise an empty string is sent. The cast
        // expects the selected entry to be a ListItem, which is the case once setChanNamesList or
        // setMatrixPresetList has replaced the placeholder strings from initComponents.
        String chanNamePresetName = (chanNamesDefaultPresetFlag > 1) ? ((ListItem) channelNamesComboBox.getSelectedItem()).getName() : "";
        String insertMatrixPresetName = (insertMatrixDefaultPresetFlag > 1) ? ((ListItem) insertMatrixComboBox.getSelectedItem()).getName() : "";
        // use the suitable name method on both names
        String newProjectName = remote.findSuitableDestName(rootNode, projectNameTextField.getText());
        // The project name is resolved under the root node and the title name under
        // selectedProjNode, before both go to the handler.
        String newTitleName = remote.findSuitableDestName(selectedProjNode, titleNameTextField.getText());
        // Arguments go in this order: project name, title name, then the flag and preset name for
        // channel names, then the flag and preset name for the insert matrix.
        projectsHandler.sendMakeNewProjPresetOpts(newProjectName, newTitleName, chanNamesDefaultPresetFlag, chanNamePresetName, insertMatrixDefaultPresetFlag, insertMatrixPresetName);
        this.setVisible(false);
    }

    /**
     * Adds a title to the project currently open in ProjectsPanel, using the same flag and
     * preset-name rules as createNewProject.
     */
    private void createNewTitle() {
        ProjectJTreeNode openProjectNode = projectsPanel.getOpenTitleProjectNode();

        int chanNamesDefaultPresetFlag = (channelNamesComboBox.getSelectedIndex() < 3) ? channelNamesComboBox.getSelectedIndex() : 2;
        int insertMatrixDefaultPresetFlag = (insertMatrixComboBox.getSelectedIndex() < 3) ? insertMatrixComboBox.getSelectedIndex() : 2;
        String chanNamePresetName = (chanNamesDefaultPresetFlag > 1) ? ((ListItem) channelNamesComboBox.getSelectedItem()).getName() : "";
        String insertMatrixPresetName = (insertMatrixDefaultPresetFlag > 1) ? ((ListItem) insertMatrixComboBox.getSelectedItem()).getName() : "";
        // The project name comes from the open node's MatrixFileId, not from the disabled project
        // name field. The cast requires that node's user object to be a MatrixFileId.
        String currentProjectName = ((MatrixFileId) openProjectNode.getUserObject()).getName();
        // use the suitable name method on the name
        String newTitleName = remote.findSuitableDestName(openProjectNode, titleNameTextField.getText());
        projectsHandler.sendNewTitleWithName(currentProjectName, newTitleName, chanNamesDefaultPresetFlag, chanNamePresetName, insertMatrixDefaultPresetFlag, insertMatrixPresetName);
        this.setVisible(false);
    }

    /**
     * Builds the widgets and the GroupLayout. The combo boxes start with placeholder strings that
     * the preset setters later replace with ListItem entries.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        projectNameLabel = new JLabel();
        projectNameTextField = new JTextField();
        titleNameLabel = new JLabel();
        titleNameTextField = new JTextField();
        channelNamesLabel = new JLabel();
        channelNamesComboBox = new JComboBox<>();
        insertMatrixLabel = new JLabel();
        insertMatrixComboBox = new JComboBox<>();
        createButton = new JButton();
        cancelButton = new JButton();

        // Closing the window disposes the dialog, while Cancel and Create only hide it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);

        projectNameLabel.setText("Project Name");

        projectNameTextField.setText("New Project");
        // Key listeners on both name fields let Enter submit through the handlers further down.
        projectNameTextField.addKeyListener(new KeyAdapter()
        {
            public void keyTyped(KeyEvent evt)
            {
                projectNameTextFieldKeyTyped(evt);
            }
        });

        titleNameLabel.setText("Title Name");

        titleNameTextField.setText("New Title");
        titleNameTextField.addKeyListener(new KeyAdapter()
        {
            public void keyTyped(KeyEvent evt)
            {
                titleNameTextFieldKeyTyped(evt);
            }
        });

        channelNamesLabel.setText("Channel Names");

        // Placeholder entries that setChanNamesList replaces.
        channelNamesComboBox.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        insertMatrixLabel.setText("Insert Matrix");

        insertMatrixComboBox.setModel(new DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        createButton.setText("Create");
        createButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                createButtonActionPerformed(evt);
            }
        });

        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                cancelButtonActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(18, 18, 18)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGap(106, 106, 106)
                        .addComponent(cancelButton)
                        .addGap(38, 38, 38)
                        .addComponent(createButton))
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(insertMatrixLabel)
                            .addComponent(channelNamesLabel)
                            .addComponent(projectNameLabel)
                            .addComponent(titleNameLabel))
                        .addGap(58, 58, 58)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(insertMatrixComboBox, GroupLayout.PREFERRED_SIZE, 158, GroupLayout.PREFERRED_SIZE)
                            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                                .addComponent(channelNamesComboBox, GroupLayout.PREFERRED_SIZE, 158, GroupLayout.PREFERRED_SIZE)
                                .addComponent(projectNameTextField, GroupLayout.PREFERRED_SIZE, 158, GroupLayout.PREFERRED_SIZE)
                                .addComponent(titleNameTextField, GroupLayout.PREFERRED_SIZE, 158, GroupLayout.PREFERRED_SIZE)))))
            .addContainerGap(34, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(20, 20, 20)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(projectNameLabel)
                    .addComponent(projectNameTextField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(20, 20, 20)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(titleNameLabel)
                    .addComponent(titleNameTextField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(23, 23, 23)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(channelNamesLabel)
                    .addComponent(channelNamesComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(29, 29, 29)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(insertMatrixLabel)
                    .addComponent(insertMatrixComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addGap(31, 31, 31)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(createButton)
                    .addComponent(cancelButton))
                .addContainerGap(22, Short.MAX_VALUE))
        );

        // pack sizes the dialog to the layout before the constructor works out its location.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Hides the dialog instead of disposing it, so it can be shown again.
     */
    private void cancelButtonActionPerformed(ActionEvent evt){//GEN-FIRST:event_cancelButtonActionPerformed
        this.setVisible(false);
    }//GEN-LAST:event_cancelButtonActionPerformed

    /**
     * The one dispatch point shared by the Create button and by Enter in either text field. The
     * mode set in the constructor picks the branch.
     */
    private void createProjTitle() {
        if (creatingNewProject) {
            createNewProject();
        } else {
            createNewTitle();
        }
    }

    private void createButtonActionPerformed(ActionEvent evt){//GEN-FIRST:event_createButtonActionPerformed
        createProjTitle();
    }//GEN-LAST:event_createButtonActionPerformed

    private void projectNameTextFieldKeyTyped(KeyEvent evt){//GEN-FIRST:event_projectNameTextFieldKeyTyped
        // Enter arrives in keyTyped as the newline character. Every other key is left to the
        // field.
        if (evt.getKeyChar() == '\n') {
            createProjTitle();
        }
    }//GEN-LAST:event_projectNameTextFieldKeyTyped

    private void titleNameTextFieldKeyTyped(KeyEvent evt){//GEN-FIRST:event_titleNameTextFieldKeyTyped
        if (evt.getKeyChar() == '\n') {
            createProjTitle();
        }
    }//GEN-LAST:event_titleNameTextFieldKeyTyped

    /**
     * Resets the list to its two fixed entries at indexes 0 and 1, which the create methods map
     * directly to flags 0 and 1.
     */
    private void initMatrixComboBox() {
        insertMatrixComboBox.removeAllItems();
        insertMatrixComboBox.addItem(new ListItem(0, 0, 0, "Last Used"));
        insertMatrixComboBox.addItem(new ListItem(0, 0, 0, "Default"));
    }

    private void initChanNamesComboBox() {
        channelNamesComboBox.removeAllItems();
        channelNamesComboBox.addItem(new ListItem(0, 0, 0, "Last Used"));
        channelNamesComboBox.addItem(new ListItem(0, 0, 0, "Default"));
    }

    /**
     * Rebuilds the insert matrix choices: the fixed entries come first, then each preset in list
     * order from index 2. A null list leaves only the two fixed entries.
     */
    void setMatrixPresetList(Vector<ListItem> matrixPresetList) {
        initMatrixComboBox();
        if (matrixPresetList != null) {
            for (int i = 0; i < matrixPresetList.size(); i++) {
                insertMatrixComboBox.addItem(matrixPresetList.get(i));
            }
        }
    }

    /**
     * Same rebuild for the channel names combo box: fixed entries at 0 and 1, then the presets
     * from index 2.
     */
    void setChanNamesList(Vector<ListItem> chanNamesPresetList) {
        initChanNamesComboBox();
        if (chanNamesPresetList != null) {
            for (int i = 0; i < chanNamesPresetList.size(); i++) {
                channelNamesComboBox.addItem(chanNamesPresetList.get(i));
            }
        }
    }

    /**
     * Overwrites the project name text after construction. Unlike the constructor, it does not
     * select the new text.
     */
    void setProjNameTextField(String nameToSortBy) {
        this.projectNameTextField.setText(nameToSortBy);
    }
}
