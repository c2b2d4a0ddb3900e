/*
 * Shows and edits the notes of a project and its selected title (names, artist, client, producer,
 * engineer, assistant and a free-text detail area). It also offers buttons to save, replace or
 * load a whole project and to build a track sheet. setFields fills the short fields from two
 * line-based info strings, SetTitleDetails fills the detail area from details.txt, and
 * saveNotesButtonActionPerformed writes all three back through the FileHandler. The shared
 * blockUpdate flag lets setText calls made by the program pass without the NameDocumentListener
 * enabling Save Notes and Undo, so those buttons light up only after user edits. The four handlers
 * must be set through their setters before any button is pressed.
 */
package com.tellatra.remote.aws900;

import com.tellatra.remote.common.data.FieldLimitDocument;
import com.tellatra.remote.common.data.RequestFileDataActioner;
import com.tellatra.remote.common.dialogs.ConfirmDialog;
import com.tellatra.remote.common.handlers.DownloadHandler;
import com.tellatra.remote.common.handlers.FileHandler;
import com.tellatra.remote.common.handlers.ProjectsHandler;
import com.tellatra.remote.common.handlers.UploadHandler;
import com.tellatra.remote.common.util.LineUtil;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;


/**
 * Swing panel laid out with absolute coordinates: a notes form on the left, a column of six action
 * buttons on the right, and a tab image with a heading above them.
 */
public class ProjectsPanel extends javax.swing.JPanel
{
	/**
	 * Supplies the path of the selected project title for reading and writing details.txt, and
	 * takes the title-details request sent on Undo.
	 */
	AWS900Remote remote;
    /**
     * Parent window for every dialog this panel opens.
     */
    private AWS900RemoteForm remoteForm = null;

	/**
	 * Handlers injected after construction; each button action calls one of them without a null
	 * check, so the matching setter must run before that button is usable.
	 */
	private DownloadHandler downloadHandler;
	private UploadHandler uploadHandler;
	private FileHandler fileHandler;
	private ProjectsHandler projectsHandler;
	/**
	 * While true, NameDocumentListener leaves Save Notes and Undo alone; setFields and
	 * SetTitleDetails raise it around their own setText calls so that loading data does not look
	 * like a user edit.
	 */
	boolean blockUpdate = false;


	/**
	 * Set from outside through setArchiveDone; when false, New Project and Load Project ask a
	 * second "not been saved" confirmation before acting.
	 */
	private boolean archiveDone = false;
	/**
	 * Name passed to setFields, used to build the "/projects/<name>" path for saving notes and the
	 * archive; it is not taken from the editable project field, so renaming in the field does not
	 * change that path.
	 */
	private String projectName = "";
	private String titleName = "";
	/**
	 * Title notes read in setFields and written back unchanged as the last line of the title info,
	 * since no field on this panel edits them.
	 */
	private String titleSummary = "";

    private javax.swing.JLabel artistLabel;
    private javax.swing.JTextField artistTextField;
    private javax.swing.JLabel assistantLabel;
    private javax.swing.JTextField assistantTextField;
    private javax.swing.JLabel clientLabel;
    private javax.swing.JTextField clientTextField;
    private javax.swing.JScrollPane detailScrollPane;
    private javax.swing.JTextArea detailTextArea;
    private javax.swing.JLabel engineerLabel;
    private javax.swing.JTextField engineerTextField;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JButton loadProjectButton;
    private javax.swing.JButton newProjectButton;
    private javax.swing.JLabel producerLabel;
    private javax.swing.JTextField producerTextField;
    private javax.swing.JLabel projectNameLabel;
    private javax.swing.JTextField projectNameTextField;
    private javax.swing.JPanel projectNotesPanel;
    private javax.swing.JButton saveNotesButton;
    private javax.swing.JButton saveProjectButton;
    private javax.swing.JLabel titleNameLabel;
    private javax.swing.JTextField titleNameTextField;
    private javax.swing.JLabel titleNotesLabel;
    private javax.swing.JButton undoNotesButton;
    private javax.swing.JButton viewSelectedButton;

	/**
	 * Builds the components and then swaps in the limited documents; this order is required
	 * because initNotesPanel works on the fields that initComponents creates.
	 */
	public ProjectsPanel(AWS900Remote _remote, AWS900RemoteForm _remoteForm)
	{
		this.remote = _remote;
		this.remoteForm = _remoteForm;
		initComponents();
		initNotesPanel();
	}

	/**
	 * Turns on antialiasing before the superclass paints, so the hint is already on the Graphics2D
	 * when the background is drawn; the anonymous subclasses in initComponents repeat the same
	 * pattern for each field and panel.
	 */
	@Override
	public void paintComponent(Graphics g)
	{
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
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

	public void setFileHandler(FileHandler _fileHandler)
	{
		this.fileHandler = _fileHandler;
	}

	public void setProjectsHandler(ProjectsHandler projectsHandler)
	{
		this.projectsHandler = projectsHandler;
	}

	/**
	 * Gives each field a new FieldLimitDocument, 32 for the short fields and 8192 for the detail
	 * area, matching the 8192-byte buffer SetTitleDetails reads details.txt into.
	 */
	public void initNotesPanel()
	{
		// setDocument replaces the field's document, so the listener and property must be attached
		// after it; a listener added earlier would stay on the discarded document and never fire.
		projectNameTextField.setDocument(new FieldLimitDocument(32));
		projectNameTextField.getDocument().addDocumentListener(new NameDocumentListener());
		// Stores the field on its document under a group key: "project" for the project, artist
		// and client fields, "title" for title, producer, engineer and assistant, and "detail" for
		// the text area.
		projectNameTextField.getDocument().putProperty("project", projectNameTextField);

		artistTextField.setDocument(new FieldLimitDocument(32));
		artistTextField.getDocument().addDocumentListener(new NameDocumentListener());
		artistTextField.getDocument().putProperty("project", artistTextField);

		clientTextField.setDocument(new FieldLimitDocument(32));
		clientTextField.getDocument().addDocumentListener(new NameDocumentListener());
		clientTextField.getDocument().putProperty("project", clientTextField);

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

		detailTextArea.setDocument(new FieldLimitDocument(8192));
		detailTextArea.getDocument().addDocumentListener(new NameDocumentListener());
		detailTextArea.getDocument().putProperty("detail", detailTextArea);

		// Wraps long notes at word boundaries inside the scroll pane, so the area scrolls only
		// vertically.
		detailTextArea.setLineWrap(true);
		detailTextArea.setWrapStyleWord(true);
	}

	/**
	 * Enables or disables every button and field together; passing false also empties all fields,
	 * for example when no project data is available.
	 */
	public void setupPanel(boolean loaded)
	{
		viewSelectedButton.setEnabled(loaded);
		saveProjectButton.setEnabled(loaded);
		loadProjectButton.setEnabled(loaded);
		newProjectButton.setEnabled(loaded);

		projectNameTextField.setEnabled(loaded);
		titleNameTextField.setEnabled(loaded);

		artistTextField.setEnabled(loaded);
		clientTextField.setEnabled(loaded);

		producerTextField.setEnabled(loaded);
		engineerTextField.setEnabled(loaded);
		assistantTextField.setEnabled(loaded);
		detailTextArea.setEnabled(loaded);

		// Emptying the fields fires removeUpdate on each document, and with blockUpdate false that
		// enables Save Notes and Undo, so both are turned off again after the clearing; with
		// loaded true those two buttons are left as they were.
		if (!loaded)
		{
			projectNameTextField.setText("");
			titleNameTextField.setText("");

			artistTextField.setText("");
			clientTextField.setText("");
			
			producerTextField.setText("");
			engineerTextField.setText("");
			assistantTextField.setText("");
			detailTextArea.setText("");
			
			saveNotesButton.setEnabled(false);
			undoNotesButton.setEnabled(false);
		}
	}

	/**
	 * Records whether the current project has been archived, which decides if New Project and Load
	 * Project ask a second time.
	 */
	void setArchiveDone(boolean done)
	{
		this.archiveDone = done;
	}
	
	/**
	 * Shared by all eight documents: any insert or remove marks the notes as edited by enabling
	 * Save Notes and Undo, unless blockUpdate is set.
	 */
	class NameDocumentListener implements DocumentListener
	{
		public void insertUpdate(DocumentEvent evt)
		{
			update(evt);
		}

		public void removeUpdate(DocumentEvent evt)
		{
			update(evt);
		}

		/**
		 * Attribute-only changes carry no text change, so they do not count as an edit.
		 */
		public void changedUpdate(DocumentEvent evt)
		{
		}

		public void update(DocumentEvent evt)
		{			
			if (!blockUpdate)
			{
				saveNotesButton.setEnabled(true);
				undoNotesButton.setEnabled(true);
			}
		}
	}

	/**
	 * Fills the short fields from a project info string and a title info string and stores the
	 * names for later saves; Save Notes and Undo end up disabled because the fields now hold the
	 * loaded values.
	 */
	public void setFields(String projectName, String projectInfo, String titleName, String titleInfo)
	{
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

		// The number of skipLine calls before each nextLine here lines up with the line layout
		// saveNotesButtonActionPerformed writes (name, "1", "0", artist, client, notes): three
		// skips reach artist, one more client, one more the notes.
		project = LineUtil.makeName("Project", projectName, projectInfo);
		projectInfo = LineUtil.skipLine(projectInfo);

		projectInfo = LineUtil.skipLine(projectInfo);
		projectInfo = LineUtil.skipLine(projectInfo);
		artist = LineUtil.nextLine(projectInfo);
		projectInfo = LineUtil.skipLine(projectInfo);
		client = LineUtil.nextLine(projectInfo);
		projectInfo = LineUtil.skipLine(projectInfo);
		projectNotes = LineUtil.nextLine(projectInfo);

		// Same pattern for the title: three skips reach producer, then one skip each for engineer,
		// assistant and the title notes, following the name, "1", "0", producer, engineer,
		// assistant, notes layout written on save.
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
		// Kept so saveNotesButtonActionPerformed can write the title notes back as the seventh
		// line even though no field shows them.
		this.titleSummary = titleNotes;

		// Each setText fires remove and insert events; the flag keeps them from enabling Save
		// Notes and Undo, and it is cleared again before the buttons are disabled explicitly
		// below.
		blockUpdate = true;
		projectNameTextField.setText(project);
		artistTextField.setText(artist);
		clientTextField.setText(client);
		titleNameTextField.setText(title);
		producerTextField.setText(producer);
		engineerTextField.setText(engineer);
		assistantTextField.setText(assistant);
		blockUpdate = false;

		saveNotesButton.setEnabled(false);
		undoNotesButton.setEnabled(false);
	}

	/**
	 * Factory for the actioner that loads details.txt into the detail area, so callers outside can
	 * obtain one without an enclosing-instance expression.
	 */
	public SetTitleDetails CreateSetTitleDetails()
	{
		return new SetTitleDetails();
	}

	/**
	 * Reads details.txt of the selected project title into the detail area when its action runs.
	 */
	public class SetTitleDetails implements RequestFileDataActioner
	{
		public void action()
		{
			// Buffer for the file contents; the file is treated as ending at the first zero byte,
			// so any bytes left unfilled must read as zero.
			byte[] bytes = new byte[8192];
			for (int index = 0; index < bytes.length; index++)
				bytes[index] = 0;

			// The text area is updated only when requestFileData returns true; otherwise the
			// current text stays.
			if (fileHandler.requestFileData(remote.getPathToSelectedProjectTitle() + "/details.txt", bytes))
			{
				// Counts bytes up to the first zero or the full 8192, for example a buffer holding
				// "Mix notes" then zeros gives length 9, and a buffer with no zero gives 8192.
				int length = 0;
				while (length < bytes.length && bytes[length] != 0)
					length++;

				blockUpdate = true;
				// Skips the update while the user has focus in the area, so arriving file data
				// does not overwrite text being typed; the bytes are decoded with the platform
				// default charset.
				if (!detailTextArea.isFocusOwner())
					detailTextArea.setText(new String(bytes, 0, length));
				blockUpdate = false;
			}
		}
	}

    /**
     * Builds and places every component; all positions are absolute, with labels at x 30, fields
     * at x 100 and 410 wide, and rows 30 pixels apart from y 20.
     */
    private void initComponents() {

        jPanel1 = new javax.swing.JPanel();
        projectNotesPanel = new javax.swing.JPanel() {
          public void paintComponent(Graphics g) {

          Graphics2D g2 = (Graphics2D) g;
          g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
             RenderingHints.VALUE_ANTIALIAS_ON);

          super.paintComponent(g);
         }
        };
        projectNameLabel = new javax.swing.JLabel();
        artistLabel = new javax.swing.JLabel();
        clientLabel = new javax.swing.JLabel();
        producerLabel = new javax.swing.JLabel();
        engineerLabel = new javax.swing.JLabel();
        assistantLabel = new javax.swing.JLabel();
        titleNotesLabel = new javax.swing.JLabel();
        artistTextField = new javax.swing.JTextField() {
          public void paintComponent(Graphics g) {

          Graphics2D g2 = (Graphics2D) g;
          g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
             RenderingHints.VALUE_ANTIALIAS_ON);

          super.paintComponent(g);
         }
        };
        clientTextField = new javax.swing.JTextField() {
          public void paintComponent(Graphics g) {

          Graphics2D g2 = (Graphics2D) g;
          g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
             RenderingHints.VALUE_ANTIALIAS_ON);

          super.paintComponent(g);
         }
        };
        projectNameTextField = new javax.swing.JTextField() {
          public void paintComponent(Graphics g) {

          Graphics2D g2 = (Graphics2D) g;
          g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
             RenderingHints.VALUE_ANTIALIAS_ON);

          super.paintComponent(g);
         }
        };
        assistantTextField = new javax.swing.JTextField() {
          public void paintComponent(Graphics g) {

          Graphics2D g2 = (Graphics2D) g;
          g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
             RenderingHints.VALUE_ANTIALIAS_ON);

          super.paintComponent(g);
         }
        };
        engineerTextField = new javax.swing.JTextField() {
          public void paintComponent(Graphics g) {

          Graphics2D g2 = (Graphics2D) g;
          g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
             RenderingHints.VALUE_ANTIALIAS_ON);

          super.paintComponent(g);
         }
        };
        producerTextField = new javax.swing.JTextField() {
          public void paintComponent(Graphics g) {

          Graphics2D g2 = (Graphics2D) g;
          g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
             RenderingHints.VALUE_ANTIALIAS_ON);

          super.paintComponent(g);
         }
        };
        detailScrollPane = new javax.swing.JScrollPane();
        detailTextArea = new javax.swing.JTextArea() {
          public void paintComponent(Graphics g) {

          Graphics2D g2 = (Graphics2D) g;
          g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
             RenderingHints.VALUE_ANTIALIAS_ON);

          super.paintComponent(g);
         }
        };
        titleNameTextField = new javax.swing.JTextField() {
          public void paintComponent(Graphics g) {

          Graphics2D g2 = (Graphics2D) g;
          g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
             RenderingHints.VALUE_ANTIALIAS_ON);

          super.paintComponent(g);
         }
        };
        titleNameLabel = new javax.swing.JLabel();
        jPanel2 = new javax.swing.JPanel() {
          public void paintComponent(Graphics g) {

          Graphics2D g2 = (Graphics2D) g;
          g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
             RenderingHints.VALUE_ANTIALIAS_ON);

          super.paintComponent(g);
         }
        };
        jPanel3 = new javax.swing.JPanel();
        saveProjectButton = new javax.swing.JButton();
        newProjectButton = new javax.swing.JButton();
        loadProjectButton = new javax.swing.JButton();
        viewSelectedButton = new javax.swing.JButton();
        undoNotesButton = new javax.swing.JButton();
        saveNotesButton = new javax.swing.JButton();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();

        // setOpaque(false) means the grey background is not filled in by the panel itself, so the
        // parent shows through.
        setBackground(new java.awt.Color(220, 220, 220));
        setMinimumSize(new java.awt.Dimension(940, 451));
        setOpaque(false);
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setOpaque(false);
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        projectNotesPanel.setOpaque(false);
        projectNotesPanel.setPreferredSize(new java.awt.Dimension(494, 139));
        projectNotesPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        projectNameLabel.setText("Project:");
        projectNameLabel.setAlignmentX(0.5F);
        projectNameLabel.setMaximumSize(new java.awt.Dimension(60, 16));
        projectNameLabel.setMinimumSize(new java.awt.Dimension(60, 16));
        projectNameLabel.setPreferredSize(new java.awt.Dimension(60, 16));
        // Rows in the notes panel run Project 20, Title 50, Client 80, Artist 110, Producer 140,
        // Engineer 170, Assistant 200 and Notes 230, so Client appears above Artist on screen.
        projectNotesPanel.add(projectNameLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 20, -1, -1));

        artistLabel.setText("Artist:");
        artistLabel.setAlignmentX(0.5F);
        artistLabel.setMaximumSize(new java.awt.Dimension(60, 16));
        artistLabel.setMinimumSize(new java.awt.Dimension(60, 16));
        artistLabel.setPreferredSize(new java.awt.Dimension(60, 16));
        projectNotesPanel.add(artistLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 110, -1, -1));

        clientLabel.setText("Client:");
        clientLabel.setAlignmentX(0.5F);
        clientLabel.setMaximumSize(new java.awt.Dimension(60, 16));
        clientLabel.setMinimumSize(new java.awt.Dimension(60, 16));
        clientLabel.setPreferredSize(new java.awt.Dimension(60, 16));
        projectNotesPanel.add(clientLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 80, -1, -1));

        producerLabel.setText("Producer:");
        producerLabel.setAlignmentX(0.5F);
        producerLabel.setMaximumSize(new java.awt.Dimension(60, 16));
        producerLabel.setMinimumSize(new java.awt.Dimension(60, 16));
        producerLabel.setPreferredSize(new java.awt.Dimension(60, 16));
        projectNotesPanel.add(producerLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 140, -1, -1));

        engineerLabel.setText("Engineer:");
        engineerLabel.setAlignmentX(0.5F);
        engineerLabel.setMaximumSize(new java.awt.Dimension(60, 16));
        engineerLabel.setMinimumSize(new java.awt.Dimension(60, 16));
        engineerLabel.setPreferredSize(new java.awt.Dimension(60, 16));
        projectNotesPanel.add(engineerLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 170, -1, -1));

        assistantLabel.setText("Assistant:");
        assistantLabel.setAlignmentX(0.5F);
        assistantLabel.setMaximumSize(new java.awt.Dimension(60, 16));
        assistantLabel.setMinimumSize(new java.awt.Dimension(60, 16));
        assistantLabel.setPreferredSize(new java.awt.Dimension(60, 16));
        projectNotesPanel.add(assistantLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 200, -1, -1));

        titleNotesLabel.setText("Notes:");
        titleNotesLabel.setAlignmentX(0.5F);
        projectNotesPanel.add(titleNotesLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 230, -1, -1));

        artistTextField.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        artistTextField.setMinimumSize(new java.awt.Dimension(200, 20));
        artistTextField.setPreferredSize(new java.awt.Dimension(200, 20));
        projectNotesPanel.add(artistTextField, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 110, 410, -1));

        clientTextField.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        clientTextField.setFocusTraversalPolicyProvider(true);
        clientTextField.setMinimumSize(new java.awt.Dimension(200, 20));
        clientTextField.setPreferredSize(new java.awt.Dimension(200, 20));
        projectNotesPanel.add(clientTextField, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 80, 410, -1));

        projectNameTextField.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        projectNameTextField.setMinimumSize(new java.awt.Dimension(200, 20));
        projectNameTextField.setPreferredSize(new java.awt.Dimension(200, 20));
        projectNotesPanel.add(projectNameTextField, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 20, 410, -1));

        assistantTextField.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        assistantTextField.setMinimumSize(new java.awt.Dimension(200, 20));
        assistantTextField.setPreferredSize(new java.awt.Dimension(200, 20));
        projectNotesPanel.add(assistantTextField, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 200, 410, -1));

        engineerTextField.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        engineerTextField.setMinimumSize(new java.awt.Dimension(200, 20));
        engineerTextField.setPreferredSize(new java.awt.Dimension(200, 20));
        projectNotesPanel.add(engineerTextField, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 170, 410, -1));

        producerTextField.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        producerTextField.setMinimumSize(new java.awt.Dimension(200, 20));
        producerTextField.setPreferredSize(new java.awt.Dimension(200, 20));
        projectNotesPanel.add(producerTextField, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 140, 410, -1));

        // Scroll pane around the detail area, drawn with a raised bevel in light and dark grey.
        detailScrollPane.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED, new java.awt.Color(205, 204, 203), new java.awt.Color(123, 123, 122), new java.awt.Color(205, 204, 203), new java.awt.Color(123, 123, 122)));
        detailScrollPane.setPreferredSize(new java.awt.Dimension(168, 89));

        detailTextArea.setBackground(new java.awt.Color(252, 252, 252));
        detailTextArea.setColumns(20);
        detailTextArea.setFont(new java.awt.Font("Tahoma", 0, 12));
        detailTextArea.setRows(4);
        detailTextArea.setTabSize(4);
        // setFont is called twice on the detail area; the Helvetica call runs last, so that font
        // is the one shown.
        detailTextArea.setFont(new java.awt.Font("Helvetica", 0, 12));
        detailScrollPane.setViewportView(detailTextArea);

        // The detail area spans 590 by 130 pixels from (100, 230), wider than the 410-pixel name
        // fields.
        projectNotesPanel.add(detailScrollPane, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 230, 590, 130));

        titleNameTextField.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        titleNameTextField.setMinimumSize(new java.awt.Dimension(200, 20));
        titleNameTextField.setPreferredSize(new java.awt.Dimension(200, 20));
        projectNotesPanel.add(titleNameTextField, new org.netbeans.lib.awtextra.AbsoluteConstraints(100, 50, 410, -1));

        titleNameLabel.setText("Title:");
        titleNameLabel.setAlignmentX(0.5F);
        titleNameLabel.setMaximumSize(new java.awt.Dimension(60, 16));
        titleNameLabel.setMinimumSize(new java.awt.Dimension(60, 16));
        titleNameLabel.setPreferredSize(new java.awt.Dimension(60, 16));
        projectNotesPanel.add(titleNameLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 50, -1, -1));

        // Notes form sits at (10, 70) in jPanel1 with 720 by 360 pixels; the button column is
        // placed to its right at x 730.
        jPanel1.add(projectNotesPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 720, 360));

        jPanel2.setOpaque(false);

        jPanel3.setOpaque(false);

        saveProjectButton.setText("Save Project");
        saveProjectButton.setToolTipText("Saves current project to the host computer in zip format");
        // Not focusable, so clicking this button leaves keyboard focus where it was, for example
        // in the detail area.
        saveProjectButton.setFocusable(false);
        saveProjectButton.setMaximumSize(new java.awt.Dimension(120, 25));
        saveProjectButton.setMinimumSize(new java.awt.Dimension(93, 25));
        saveProjectButton.setPreferredSize(new java.awt.Dimension(120, 25));
        saveProjectButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveProjectButtonActionPerformed(evt);
            }
        });

        newProjectButton.setText("New Project");
        newProjectButton.setToolTipText("Create empty project (and delete current one)");
        newProjectButton.setFocusable(false);
        newProjectButton.setMaximumSize(new java.awt.Dimension(120, 25));
        newProjectButton.setMinimumSize(new java.awt.Dimension(93, 25));
        newProjectButton.setPreferredSize(new java.awt.Dimension(120, 25));
        newProjectButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                newProjectButtonActionPerformed(evt);
            }
        });

        loadProjectButton.setText("Load Project");
        loadProjectButton.setToolTipText("Load project files to console");
        loadProjectButton.setFocusable(false);
        loadProjectButton.setMaximumSize(new java.awt.Dimension(120, 25));
        loadProjectButton.setMinimumSize(new java.awt.Dimension(93, 25));
        loadProjectButton.setPreferredSize(new java.awt.Dimension(120, 25));
        loadProjectButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                loadProjectButtonActionPerformed(evt);
            }
        });

        viewSelectedButton.setText("Track Sheet");
        viewSelectedButton.setToolTipText("Creates an html track sheet");
        viewSelectedButton.setAlignmentX(0.5F);
        viewSelectedButton.setMaximumSize(new java.awt.Dimension(121, 25));
        viewSelectedButton.setMinimumSize(new java.awt.Dimension(93, 25));
        viewSelectedButton.setPreferredSize(new java.awt.Dimension(121, 25));
        viewSelectedButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                viewSelectedButtonActionPerformed(evt);
            }
        });

        undoNotesButton.setText("Undo");
        undoNotesButton.setToolTipText("Revert to last saved Project and Title name, notes and info");
        undoNotesButton.setAlignmentX(0.5F);
        undoNotesButton.setMaximumSize(new java.awt.Dimension(121, 25));
        undoNotesButton.setMinimumSize(new java.awt.Dimension(93, 25));
        undoNotesButton.setPreferredSize(new java.awt.Dimension(121, 25));
        undoNotesButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                undoNotesButtonActionPerformed(evt);
            }
        });

        saveNotesButton.setText("Save Notes");
        saveNotesButton.setToolTipText("Saves Project and Title names, updates notes and info \n");
        saveNotesButton.setAlignmentX(0.5F);
        saveNotesButton.setHorizontalTextPosition(0);
        saveNotesButton.setMaximumSize(new java.awt.Dimension(120, 25));
        saveNotesButton.setMinimumSize(new java.awt.Dimension(93, 25));
        saveNotesButton.setPreferredSize(new java.awt.Dimension(121, 25));
        saveNotesButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveNotesButtonActionPerformed(evt);
            }
        });

        // Button column: three project buttons, a fixed 43-pixel gap, then the three notes
        // buttons, with linkSize giving all six the same width.
        org.jdesktop.layout.GroupLayout jPanel3Layout = new org.jdesktop.layout.GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel3Layout.createSequentialGroup()
                .add(22, 22, 22)
                .add(jPanel3Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.TRAILING)
                    .add(jPanel3Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false)
                        .add(viewSelectedButton, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 130, Short.MAX_VALUE)
                        .add(undoNotesButton, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 130, Short.MAX_VALUE)
                        .add(saveNotesButton, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 130, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))
                    .add(jPanel3Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING, false)
                        .add(loadProjectButton, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .add(newProjectButton, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .add(saveProjectButton, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 159, Short.MAX_VALUE)))
                .add(19, 19, 19))
        );

        jPanel3Layout.linkSize(new java.awt.Component[] {loadProjectButton, newProjectButton, saveNotesButton, saveProjectButton, undoNotesButton, viewSelectedButton}, org.jdesktop.layout.GroupLayout.HORIZONTAL);

        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .add(saveProjectButton, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                .add(newProjectButton, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                .add(loadProjectButton, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(43, 43, 43)
                .add(saveNotesButton, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                .add(undoNotesButton, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED)
                .add(viewSelectedButton, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(100, Short.MAX_VALUE))
        );

        org.jdesktop.layout.GroupLayout jPanel2Layout = new org.jdesktop.layout.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel3, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE)
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .add(jPanel3, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        jPanel1.add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(730, 70, 200, 370));

        // Tab artwork loaded from the root of the classpath and placed at (0, 30) behind the form.
        jLabel3.setIcon(new javax.swing.ImageIcon(getClass().getResource("/project_tab.png")));
        jPanel1.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 30, -1, -1));

        add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, 450));

        // Bold 16-point heading placed at the top-left corner of the panel.
        jLabel4.setFont(new java.awt.Font("Tahoma", 1, 16));
        jLabel4.setForeground(new java.awt.Color(33, 33, 33));
        jLabel4.setText(" Project Management");
        add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));
    }

    /**
     * Opens the track-sheet dialog with the current text of every field, including edits that have
     * not been saved.
     */
    private void viewSelectedButtonActionPerformed(java.awt.event.ActionEvent evt) {
    	DisplayNotesDialog displayNotesDialog = new DisplayNotesDialog(remoteForm, true,
    													remote,
    													projectNameTextField.getText(),
    													titleNameTextField.getText(),
    													clientTextField.getText(),
    													artistTextField.getText(),
    													producerTextField.getText(),
    													engineerTextField.getText(),
    													assistantTextField.getText(),
    													detailTextArea.getText());
    	displayNotesDialog.setVisible(true);
    	displayNotesDialog = null;
    }

    /**
     * Writes the edited notes back in three parts: the project info, the title info, and the
     * detail text as details.txt; Save Notes and Undo are disabled afterwards because the fields
     * now match what was sent.
     */
    private void saveNotesButtonActionPerformed(java.awt.event.ActionEvent evt) {
    	
    	// Project info line layout: edited project name, "1", "0", artist, client, then the detail
    	// text, the same positions setFields reads from.
    	String projInfo = projectNameTextField.getText() + "\n"
		+ "1" + "\n"
		+ "0" + "\n"
		+ artistTextField.getText() + "\n"
		+ clientTextField.getText() + "\n"
		+ detailTextArea.getText();

		// The path uses the projectName stored by setFields, not the edited field text, so a
		// renamed project is still written under its old path.
		fileHandler.fileInfoChanged("/projects/" + projectName, projInfo);

		// Title info mirrors the project layout, ending with titleSummary so the title notes
		// survive a save unchanged.
		String info2 = titleNameTextField.getText() + "\n"
			+ "1" + "\n"
			+ "0" + "\n"
			+ producerTextField.getText() + "\n"
			+ engineerTextField.getText() + "\n"
			+ assistantTextField.getText() + "\n"
			+ titleSummary;

		fileHandler.fileInfoChanged(remote.getPathToSelectedProjectTitle(), info2);

		// getBytes uses the platform default charset, the same one SetTitleDetails uses to decode
		// the file.
		fileHandler.sendFileData(remote.getPathToSelectedProjectTitle() + "/details.txt", detailTextArea.getText().getBytes());

		saveNotesButton.setEnabled(false);
		undoNotesButton.setEnabled(false);
    	
    }

    
    /**
     * Asks for confirmation and, on Yes, requests the project and title names and the title
     * details again; this method changes no field or button itself, so they keep their text until
     * setFields, setupPanel or SetTitleDetails runs next.
     */
    private void undoNotesButtonActionPerformed(java.awt.event.ActionEvent evt) {
        
		ConfirmDialog confirmDialog = new ConfirmDialog(remoteForm, true, "Undo Changes", "<html><center>Lose any unsaved changes to notes<br> Are you sure?");
		confirmDialog.setCancelText("No");
		confirmDialog.setOkText("Yes");
		confirmDialog.setVisible(true);

		// getOk is read right after setVisible returns, so it reflects the choice just made in the
		// dialog.
		if (confirmDialog.getOk())
		{
			projectsHandler.sendGetProjectNameAndTitlePacket();
			remote.sendRequestTitleDetails();
        }

        confirmDialog = null;
    }

    /**
     * Replaces the project only after one confirmation when archiveDone is true, or after two when
     * it is false; any No leaves the project untouched.
     */
    private void newProjectButtonActionPerformed(java.awt.event.ActionEvent evt) {
        
		ConfirmDialog confirmDialog = new ConfirmDialog(remoteForm, true, "New Project", "<html><center>This will replace the current project<br> Are you sure?");
		confirmDialog.setCancelText("Cancel");
		confirmDialog.setOkText("Yes");
		confirmDialog.setVisible(true);

		if (confirmDialog.getOk())
		{
			if (!archiveDone)
			{
				// The same dialog object is reused with a new message, and getOk is read again
				// after this second showing, so only the answer to the warning counts.
				confirmDialog.setMessageText("<html><center>The current project has not been saved<br> Are you sure?");
				confirmDialog.setVisible(true);

				if (confirmDialog.getOk())
					projectsHandler.newProject();
			}
			else
				projectsHandler.newProject();
		}
        
        confirmDialog = null;
    }

    /**
     * Same two-step confirmation as New Project, but on agreement it asks the UploadHandler to
     * load an archive to the console instead of creating an empty project.
     */
    private void loadProjectButtonActionPerformed(java.awt.event.ActionEvent evt) {
        
        ConfirmDialog confirmDialog = new ConfirmDialog(remoteForm, true, "Load Project", "<html><center>This will overwrite the current project<br> Are you sure?");
        confirmDialog.setCancelText("Cancel");
        confirmDialog.setOkText("Yes");
        confirmDialog.setVisible(true);
        
        if(confirmDialog.getOk()){
        
	        if(!archiveDone){
	        	confirmDialog.setMessageText("<html><center>The current project has not been saved<br> Are you sure?");
	            confirmDialog.setVisible(true);
	            
	            if(confirmDialog.getOk())
	            	uploadHandler.uploadArchive();
	        }
	        else
            	uploadHandler.uploadArchive();
	    }
	        
        confirmDialog = null;
    }

    /**
     * Downloads the project stored under "/projects/<projectName>" as a zip named from the field
     * texts, for example project "Demo" and title "Take 2" give "Demo - Take 2.zip".
     */
    private void saveProjectButtonActionPerformed(java.awt.event.ActionEvent evt) {

    	downloadHandler.downloadArchive("/projects/" + projectName, projectNameTextField.getText() + " - " + titleNameTextField.getText() + ".zip");

    }

}
