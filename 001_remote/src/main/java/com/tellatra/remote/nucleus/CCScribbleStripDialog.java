/*
 * Lets the user edit up to sixteen per-channel controller names for one selected controller type,
 * and sends them to or fetches them from the back end through a SoftKeysHandler. Four radio
 * buttons pick the type. Each button's component name carries the type number, which is sent with
 * every get and set request together with the DAW layer given at construction. Edits in the text
 * fields set a shared dirty flag through a document listener, and that flag drives the Save and
 * Undo buttons and the Saved/Unsaved label; code that sets text raises blockDocumentListener so
 * its changes are not counted as edits. Save, Clear, Reset, switching type and OK all end in
 * saveScribbleStripNames or undoScribbleStripNames, and the type-switch prompt saves before
 * selectedCCType is reassigned.
 */
package com.tellatra.remote.nucleus;

import com.tellatra.remote.common.data.FieldLimitDocument;
import com.tellatra.remote.common.dialogs.ConfirmDialog;
import com.tellatra.remote.common.handlers.SoftKeysHandler;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import org.jdesktop.layout.GroupLayout;

/**
 * Lookup indices are 1-based throughout: channel 1 maps to ccNameField1 and jLabel1, type index 1
 * maps to ccTypeRadioButton1, and every per-channel loop runs from 1 to remote.getNumChans().
 */
public class CCScribbleStripDialog extends JDialog {

    private final int TIMEOUT_LIMIT = 25000;
    private static final int WAITING_SLEEP_DELAY_1 = 250;
    private NucleusRemote remote;           // Reference to Nucleus remot object
    private NucleusRemoteForm remoteForm;   // Reference to the main nucleus window
    private SoftKeysPanel softKeysPanel;
    /**
     * Fixed at construction and passed as the first argument of every names request, so one dialog
     * instance only ever addresses one DAW layer.
     */
    private int dawLayer;
    protected Toolkit toolkit = Toolkit.getDefaultToolkit();
    /**
     * Dirty flag: true after a user edit reaches NameDocumentListener, false after a save or a
     * reload request. It is written only through setSaveUndoState, so the buttons and the status
     * label always agree with it.
     */
    private boolean unSavedData = false;
    /**
     * Must be set before undoScribbleStripNames or saveScribbleStripNames runs, because both parse
     * its name with Integer.parseInt.
     */
    private JRadioButton selectedCCType; // Selected CC type radio button, its name holds the type number

    /**
     * Grab point in jPanel1 coordinates. It is set on mouse press and used as the reference for
     * each drag step.
     */
    private Point lastMousePoint;
    /**
     * Carries every get and set of names; remote is consulted only for getNumChans(), which bounds
     * every per-channel loop.
     */
    SoftKeysHandler softKeysHandler;
    /**
     * Raised while text is set by code so that NameDocumentListener ignores those changes. It must
     * be lowered again afterwards, or later user edits would never mark the names as unsaved.
     */
    private boolean blockDocumentListener = false;

    /** Creates new form CCScribbleStripDialog */
    public CCScribbleStripDialog(java.awt.Frame parent, boolean modal, NucleusRemote remote, SoftKeysPanel softKeysPanel, int dawLayer, SoftKeysHandler softKeysHandler) {
        super(parent, modal);
        this.remote = remote;
        // The cast requires the parent frame to be a NucleusRemoteForm; the ConfirmDialogs opened
        // later use it as their owner.
        this.remoteForm = (NucleusRemoteForm) parent;      // Get the refernence
        this.softKeysPanel = softKeysPanel;              // Get the refernence
        this.dawLayer = dawLayer;                        // Get the refernence to current DAW layer
        this.softKeysHandler = softKeysHandler;
        // initComponents must run first, because every later step touches the widgets it creates.
        initComponents();
        // getLocationOnScreen throws IllegalComponentStateException unless the parent is showing,
        // so the dialog can only be built over a visible main window. It is placed 45 px right of
        // and 235 px below the parent's corner.
        this.setLocation(parent.getLocationOnScreen().x + 45, parent.getLocationOnScreen().y + 235); // Move the dialog over a bit
        // Starts clean, with Save and Undo disabled and a green 'Saved' status.
        setSaveUndoState(false);
        // Installs the limited documents and listeners before any text is loaded into the fields.
        initCCScribbleStrips();
        // Mirrors the button preselected in initComponents, so the first request uses that
        // button's type number.
        selectedCCType = ccTypeRadioButton1;
        // Numbers the labels from CC 0 upward, the numbering that belongs to the first radio
        // button.
        setCCLabels(0);
        // Requests the stored names for the initial type, which also leaves the dialog in the
        // saved state.
        undoScribbleStripNames();
        ccNameField1.setCaretPosition( 0 );
    }

    /**
     * The document is swapped before the listener is added because setDocument discards the old
     * document; a listener attached earlier would stop hearing edits. Only the first getNumChans()
     * fields get the FieldLimitDocument and the listener, and any fields beyond that keep their
     * default document.
     */
    private void initCCScribbleStrips() {
        for (int i = 1; i <= remote.getNumChans(); i++) {

            getCCNameField(i).setDocument(new FieldLimitDocument(6));
            getCCNameField(i).getDocument().addDocumentListener(new NameDocumentListener());
        }
    }

    /**
     * Sets one field's text without marking the names unsaved by raising blockDocumentListener
     * around setText. On a non-empty field, setText fires a remove event and then an insert event,
     * and both are ignored. Afterwards the caret of field 1 is returned to 0 so its text shows
     * from the start.
     */
    void setCCScribbleStripString(int index, String s) {
        blockDocumentListener = true;
        getCCNameField( index ).setText(s);
        ccNameField1.setCaretPosition( 0 );
        blockDocumentListener = false;
    }

    /**
     * Marks the names dirty on any insert into or removal from a name field's document.
     * changedUpdate reports attribute changes rather than text changes, so it is left empty.
     */
    class NameDocumentListener implements DocumentListener {

        @Override
        public void insertUpdate(DocumentEvent evt) {
            update(evt);
        }

        @Override
        public void removeUpdate(DocumentEvent evt) {
            update(evt);
        }

        @Override
        public void changedUpdate(DocumentEvent evt) {
        }

        /**
         * Shared by insert and remove. When blockDocumentListener is set, the change came from
         * code rather than from the user, and the dirty state is left as it is.
         */
        public void update(DocumentEvent evt) {
            if (!blockDocumentListener) {
                setSaveUndoState(true);
            }
        }
    }

    /**
     * Drops local edits by asking the back end for the stored names of the current type, keyed by
     * dawLayer and the number held in selectedCCType's name (for example "7" for the first
     * button). The fields are not changed here, and the dirty flag is cleared as soon as the
     * request is sent, without waiting for any reply.
     */
    public void undoScribbleStripNames() {
        // request the stored names for the selected CC type
        softKeysHandler.sendGetCCNamesList(dawLayer, Integer.parseInt(selectedCCType.getName()));

        setSaveUndoState(false);
    }

    /**
     * Copies fields 1..n into names[0..n-1]; with 16 channels, ccNameField16's text goes into
     * names[15]. It sends them with the channel count for the current type and layer, so empty
     * fields go out as empty strings. It always returns true and clears the dirty state after
     * sending.
     */
    public boolean saveScribbleStripNames() {
        String[] names = new String[remote.getNumChans()];
        // update remote back end
        for (int i = 0; i < remote.getNumChans(); i++) {
            names[i] = getCCNameField(i + 1).getText();
        }
        softKeysHandler.sendSetCCNamesList(dawLayer, Integer.parseInt(selectedCCType.getName()), remote.getNumChans(), names);
        setSaveUndoState(false);
        return true;
    }

    /**
     * Keeps undoButton, saveButton, the status label and unSavedData in one consistent state. True
     * enables both buttons and shows a red 'Unsaved'; false disables them and shows a green
     * 'Saved'.
     */
    public void setSaveUndoState(boolean b) {
        undoButton.setEnabled(b);
        saveButton.setEnabled(b);
        unSavedData = b;
        if (b) {
            savedStatus.setText("Unsaved");
            savedStatus.setForeground(Color.RED);

        } else {
            savedStatus.setText("Saved");
            savedStatus.setForeground(Color.GREEN);
        }
    }

    /**
     * Updates a field only when it does not hold keyboard focus, so text the user is typing is not
     * overwritten. Unlike setCCScribbleStripString, it leaves blockDocumentListener down, so the
     * write fires the listener and marks the names unsaved.
     */
    public void setScribbleStripName(int chan, String name) {
        if (!getCCNameField(chan).isFocusOwner()) {
            getCCNameField(chan).setText(name);
        }
    }

    /**
     * Each radio handler calls this after setCCType has updated selectedCCType, so the request
     * goes out for the newly selected type.
     */
    public void sendCCType(){
        // request the names for the newly selected CC type
        undoScribbleStripNames();
    }

    /**
     * Runs after the ButtonGroup has already moved the visual selection but before selectedCCType
     * is reassigned, so a save here writes the pending names under the old type. The index must be
     * 1..4; any other value makes getCCTypeRadioButton return null and the setSelected call fail.
     * If the user answers No, the save is skipped, and the handler then requests the new type's
     * names anyway.
     */
    public void setCCType(int index) {
        if (unSavedData) {  // give the user a chance to save current changes before switching
            // The HTML text lets the prompt break onto two centred lines.
            ConfirmDialog confirmDialog = new ConfirmDialog(remoteForm, true, "Unsaved Names", "<html><center>Unsaved scribble strip names<br> Do you want to save names?");
            confirmDialog.setCancelText("No");
            confirmDialog.setOkText("Yes");
            confirmDialog.setVisible(true);
            if (confirmDialog.getOk()) {
                saveScribbleStripNames();
            }
        }

        // Reassigned only after the optional save above, so that save still targets the previous
        // type.
        selectedCCType = getCCTypeRadioButton(index);
        selectedCCType.setSelected(true);
    }

    /**
     * Labels the channels offset, offset+1 and so on; with offset 16 and 16 channels, channel 1
     * reads CC 16 and channel 16 reads CC 31. Only the first getNumChans() labels are rewritten,
     * and Reset later copies these texts into the fields.
     */
    private void setCCLabels(int offset){
        for(int i = 0;i < remote.getNumChans();i++){
            JLabel ccLabel = getCCLabel(i+1);
            ccLabel.setText("CC " + (offset+i));
        }
    }

    /**
     * Builds the widget tree with absolute coordinates. jPanel1 holds mainPanel, which holds the
     * radio panel, two strip panels of eight fields and eight labels each, the buttons, the status
     * labels and a background image. Every listener registered here delegates to one of the
     * private handlers below.
     */
    private void initComponents() {
        ccSelectionGroup = new ButtonGroup();
        // This and the other anonymous subclasses below turn on antialiasing in the Graphics
        // object before normal painting, so the component's own drawing through
        // super.paintComponent uses it.
        jPanel1 = new JPanel() {

            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 =
                        (Graphics2D) g;

                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        }
        ;
        mainPanel = new JPanel();
        radioButtonPanel = new JPanel();
        ccTypeRadioButton1 = new JRadioButton() {

            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 =
                        (Graphics2D) g;

                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        }
        ;
        ccTypeRadioButton2 = new JRadioButton() {

            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;

                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        }
        ;
        ccTypeRadioButton3 = new JRadioButton() {

            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 =
                        (Graphics2D) g;

                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        }
        ;
        ccTypeRadioButton4 = new JRadioButton(){

            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 =
                        (Graphics2D) g;

                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        }
        ;
        scribbleStrip1_8 = new JPanel();
        ccNameField1 = new JTextField();
        ccNameField2 = new JTextField();
        ccNameField3 = new JTextField();
        ccNameField4 = new JTextField();
        ccNameField5 = new JTextField();
        ccNameField6 = new JTextField();
        ccNameField7 = new JTextField();
        ccNameField8 = new JTextField();
        jLabel1 = new JLabel();
        jLabel2 = new JLabel();
        jLabel3 = new JLabel();
        jLabel4 = new JLabel();
        jLabel5 = new JLabel();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        jLabel8 = new JLabel();
        image1_8 = new JLabel();
        scribbleStrip1_9 = new JPanel();
        ccNameField9 = new JTextField();
        ccNameField10 = new JTextField();
        ccNameField11 = new JTextField();
        ccNameField12 = new JTextField();
        ccNameField13 = new JTextField();
        ccNameField14 = new JTextField();
        ccNameField15 = new JTextField();
        ccNameField16 = new JTextField();
        jLabel9 = new JLabel();
        jLabel10 = new JLabel();
        jLabel11 = new JLabel();
        jLabel12 = new JLabel();
        jLabel13 = new JLabel();
        jLabel14 = new JLabel();
        jLabel15 = new JLabel();
        jLabel16 = new JLabel();
        image1_9 = new JLabel();
        clearButton = new JButton() {

            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;

                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        }
        ;
        resetButton = new JButton() {

            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 =
                        (Graphics2D) g;

                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        }
        ;
        undoButton = new JButton() {

            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 =
                        (Graphics2D) g;

                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        }
        ;
        saveButton = new JButton() {

            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 =
                        (Graphics2D) g;

                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        }
        ;
        okButton = new JButton() {

            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;

                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        }
        ;
        savedStatus = new JLabel() {

            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;

                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        }
        ;
            statusLabel = new JLabel() {

                @Override
                public void paintComponent(Graphics g) {
                    Graphics2D g2 = (Graphics2D) g;

                    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
                    super.paintComponent(g);
                }
            }
            ;
            jLabel17 = new JLabel();

            // Closing through the window frame disposes the dialog, whereas the OK button only
            // hides it.
            setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
            setResizable(false);
            // AbsoluteLayout puts each child at the fixed pixel position given in its
            // AbsoluteConstraints; -1 for a width or height means the child's preferred size.
            getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            // Non-opaque panels let the background images drawn behind them show through.
            jPanel1.setOpaque(false);
            // 960 by 441 px; pack() at the end sizes the dialog from this preferred size.
            jPanel1.setPreferredSize(new java.awt.Dimension(960, 441));
            // Press stores the grab point and drag moves the window, so the dialog can be dragged
            // by any free area of this panel.
            jPanel1.addMouseListener(new java.awt.event.MouseAdapter() {

                public void mousePressed(java.awt.event.MouseEvent evt) {
                    jPanel1MousePressed(evt);
                }
            });
            jPanel1.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {

                public void mouseDragged(java.awt.event.MouseEvent evt) {
                    jPanel1MouseDragged(evt);
                }
            });
            jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            mainPanel.setOpaque(false);
            mainPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            radioButtonPanel.setOpaque(false);

            // Putting all four buttons in ccSelectionGroup makes the selection exclusive, so only
            // one type is active at a time.
            ccSelectionGroup.add(ccTypeRadioButton1);
            ccTypeRadioButton1.setText("Fader");
            ccTypeRadioButton1.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
            // Not focusable, so clicking a type leaves keyboard focus where it was.
            ccTypeRadioButton1.setFocusable(false);
            ccTypeRadioButton1.setHorizontalAlignment(SwingConstants.CENTER);
            ccTypeRadioButton1.setHorizontalTextPosition(SwingConstants.CENTER);
            ccTypeRadioButton1.setMargin(new java.awt.Insets(0, 0, 0, 0));
            // The name, not the visible text, is the type number that is parsed and sent to the
            // back end. The four buttons carry numbers that do not follow the 1..4 index that
            // setCCType uses.
            ccTypeRadioButton1.setName("7"); // NOI18N
            ccTypeRadioButton1.setOpaque(false);
            ccTypeRadioButton1.setVerticalTextPosition(SwingConstants.BOTTOM);
            // Preselected to match the selectedCCType that the constructor assigns.
            ccTypeRadioButton1.setSelected(true);
            ccTypeRadioButton1.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent evt) {
                    ccTypeRadioButton1ActionPerformed(evt);
                }
            });

            ccSelectionGroup.add(ccTypeRadioButton2);
            ccTypeRadioButton2.setText("V Pot");
            ccTypeRadioButton2.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
            ccTypeRadioButton2.setFocusable(false);
            ccTypeRadioButton2.setHorizontalAlignment(SwingConstants.CENTER);
            ccTypeRadioButton2.setHorizontalTextPosition(SwingConstants.CENTER);
            ccTypeRadioButton2.setMargin(new java.awt.Insets(0, 0, 0, 0));
            ccTypeRadioButton2.setName("5"); // NOI18N
            ccTypeRadioButton2.setOpaque(false);
            ccTypeRadioButton2.setVerticalTextPosition(SwingConstants.BOTTOM);
            ccTypeRadioButton2.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent evt) {
                    ccTypeRadioButton2ActionPerformed(evt);
                }
            });

            ccSelectionGroup.add(ccTypeRadioButton3);
            ccTypeRadioButton3.setText("Sel sw");
            ccTypeRadioButton3.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
            ccTypeRadioButton3.setFocusable(false);
            ccTypeRadioButton3.setHorizontalAlignment(SwingConstants.CENTER);
            ccTypeRadioButton3.setHorizontalTextPosition(SwingConstants.CENTER);
            ccTypeRadioButton3.setMargin(new java.awt.Insets(0, 0, 0, 0));
            ccTypeRadioButton3.setName("8"); // NOI18N
            ccTypeRadioButton3.setOpaque(false);
            ccTypeRadioButton3.setVerticalTextPosition(SwingConstants.BOTTOM);
            ccTypeRadioButton3.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent evt) {
                    ccTypeRadioButton3ActionPerformed(evt);
                }
            });

            ccSelectionGroup.add(ccTypeRadioButton4);
            ccTypeRadioButton4.setText("V Pot Sel");
            ccTypeRadioButton4.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 0));
            ccTypeRadioButton4.setFocusable(false);
            ccTypeRadioButton4.setHorizontalAlignment(SwingConstants.CENTER);
            ccTypeRadioButton4.setHorizontalTextPosition(SwingConstants.CENTER);
            ccTypeRadioButton4.setMargin(new java.awt.Insets(0, 0, 0, 0));
            ccTypeRadioButton4.setName("4"); // NOI18N
            ccTypeRadioButton4.setOpaque(false);
            ccTypeRadioButton4.setVerticalTextPosition(SwingConstants.BOTTOM);
            ccTypeRadioButton4.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent evt) {
                    ccTypeRadioButton4ActionPerformed(evt);
                }
            });

            // The swing-layout GroupLayout lays out the four 50 px buttons 30 px apart after a 5
            // px lead, which is 5+4*50+3*30 = 295 px. A flexible gap of at least 17 px follows,
            // filling the 312 px width the panel gets in mainPanel.
            GroupLayout radioButtonPanelLayout = new GroupLayout(radioButtonPanel);
            radioButtonPanel.setLayout(radioButtonPanelLayout);
            radioButtonPanelLayout.setHorizontalGroup(
                    radioButtonPanelLayout.createParallelGroup(GroupLayout.LEADING)
                    .add(radioButtonPanelLayout.createSequentialGroup().add(5, 5, 5)
                    .add(ccTypeRadioButton1, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE).add(30, 30, 30)
                    .add(ccTypeRadioButton2, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE).add(30, 30, 30)
                    .add(ccTypeRadioButton3, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE).add(30, 30, 30)
                    .add(ccTypeRadioButton4, GroupLayout.PREFERRED_SIZE, 50, GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(17, Short.MAX_VALUE)));
            // Vertically the buttons share a baseline, pushed down by a flexible top gap of at
            // least 20 px, with 15 px below them.
            radioButtonPanelLayout.setVerticalGroup(
                    radioButtonPanelLayout.createParallelGroup(GroupLayout.LEADING).add(GroupLayout.TRAILING, radioButtonPanelLayout.createSequentialGroup().addContainerGap(20, Short.MAX_VALUE).add(radioButtonPanelLayout.createParallelGroup(GroupLayout.BASELINE).add(ccTypeRadioButton1).add(ccTypeRadioButton2).add(ccTypeRadioButton3)
                    .add(ccTypeRadioButton4)).add(15, 15, 15)));

            mainPanel.add(radioButtonPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 285, 312, 66));

            scribbleStrip1_8.setOpaque(false);
            scribbleStrip1_8.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            // Style 1 is Font.BOLD. The same font, colours, empty border and 90 by 32 px size
            // repeat for all sixteen fields, so both strips look the same.
            ccNameField1.setFont(new Font("Courier New", 1, 15)); // NOI18N
            ccNameField1.setForeground(new Color(255, 177, 42));
            ccNameField1.setHorizontalAlignment(SwingConstants.CENTER);
            ccNameField1.setBorder(null);
            ccNameField1.setCaretColor(new Color(255, 255, 255));
            ccNameField1.setOpaque(false);
            // The field x positions 45, 152, 258, 363, 469, 575, 681 and 786 step about 106 px
            // apart, and the second strip panel reuses the same positions.
            scribbleStrip1_8.add(ccNameField1, new org.netbeans.lib.awtextra.AbsoluteConstraints(45, 53, 90, 32));

            ccNameField2.setFont(new Font("Courier New", 1, 15)); // NOI18N
            ccNameField2.setForeground(new Color(255, 177, 42));
            ccNameField2.setHorizontalAlignment(SwingConstants.CENTER);
            ccNameField2.setBorder(null);
            ccNameField2.setCaretColor(new Color(255, 255, 255));
            ccNameField2.setOpaque(false);
            scribbleStrip1_8.add(ccNameField2, new org.netbeans.lib.awtextra.AbsoluteConstraints(152, 53, 90, 32));

            ccNameField3.setFont(new Font("Courier New", 1, 15)); // NOI18N
            ccNameField3.setForeground(new Color(255, 177, 42));
            ccNameField3.setHorizontalAlignment(SwingConstants.CENTER);
            ccNameField3.setBorder(null);
            ccNameField3.setCaretColor(new Color(255, 255, 255));
            ccNameField3.setOpaque(false);
            scribbleStrip1_8.add(ccNameField3, new org.netbeans.lib.awtextra.AbsoluteConstraints(258, 53, 90, 32));

            ccNameField4.setFont(new Font("Courier New", 1, 15)); // NOI18N
            ccNameField4.setForeground(new Color(255, 177, 42));
            ccNameField4.setHorizontalAlignment(SwingConstants.CENTER);
            ccNameField4.setBorder(null);
            ccNameField4.setCaretColor(new Color(255, 255, 255));
            ccNameField4.setOpaque(false);
            scribbleStrip1_8.add(ccNameField4, new org.netbeans.lib.awtextra.AbsoluteConstraints(363, 53, 90, 32));

            ccNameField5.setFont(new Font("Courier New", 1, 15)); // NOI18N
            ccNameField5.setForeground(new Color(255, 177, 42));
            ccNameField5.setHorizontalAlignment(SwingConstants.CENTER);
            ccNameField5.setBorder(null);
            ccNameField5.setCaretColor(new Color(255, 255, 255));
            ccNameField5.setOpaque(false);
            scribbleStrip1_8.add(ccNameField5, new org.netbeans.lib.awtextra.AbsoluteConstraints(469, 53, 90, 32));

            ccNameField6.setFont(new Font("Courier New", 1, 15)); // NOI18N
            ccNameField6.setForeground(new Color(255, 177, 42));
            ccNameField6.setHorizontalAlignment(SwingConstants.CENTER);
            ccNameField6.setBorder(null);
            ccNameField6.setCaretColor(new Color(255, 255, 255));
            ccNameField6.setOpaque(false);
            scribbleStrip1_8.add(ccNameField6, new org.netbeans.lib.awtextra.AbsoluteConstraints(575, 53, 90, 32));
            ccNameField6.getAccessibleContext().setAccessibleName("");

            ccNameField7.setFont(new Font("Courier New", 1, 15)); // NOI18N
            ccNameField7.setForeground(new Color(255, 177, 42));
            ccNameField7.setHorizontalAlignment(SwingConstants.CENTER);
            ccNameField7.setBorder(null);
            ccNameField7.setCaretColor(new Color(255, 255, 255));
            ccNameField7.setOpaque(false);
            scribbleStrip1_8.add(ccNameField7, new org.netbeans.lib.awtextra.AbsoluteConstraints(681, 53, 90, 32));

            ccNameField8.setFont(new Font("Courier New", 1, 15)); // NOI18N
            ccNameField8.setForeground(new Color(255, 177, 42));
            ccNameField8.setHorizontalAlignment(SwingConstants.CENTER);
            ccNameField8.setBorder(null);
            ccNameField8.setCaretColor(new Color(255, 255, 255));
            ccNameField8.setOpaque(false);
            scribbleStrip1_8.add(ccNameField8, new org.netbeans.lib.awtextra.AbsoluteConstraints(786, 53, 90, 32));

            // Each channel label sits 20 px above its field (y 33 against y 53) at the same x and
            // width. The ' ----' text is a placeholder until setCCLabels runs in the constructor.
            jLabel1.setFont(new Font("Courier New", 1, 15));
            jLabel1.setForeground(new Color(255, 238, 42));
            jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
            jLabel1.setText(" ----");
            scribbleStrip1_8.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(45, 33, 90, -1));

            jLabel2.setFont(new Font("Courier New", 1, 15));
            jLabel2.setForeground(new Color(255, 238, 42));
            jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
            jLabel2.setText(" ----");
            scribbleStrip1_8.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(152, 33, 90, -1));

            jLabel3.setFont(new Font("Courier New", 1, 15));
            jLabel3.setForeground(new Color(255, 238, 42));
            jLabel3.setHorizontalAlignment(SwingConstants.CENTER);
            jLabel3.setText(" ----");
            scribbleStrip1_8.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(258, 33, 90, -1));

            jLabel4.setFont(new Font("Courier New", 1, 15));
            jLabel4.setForeground(new Color(255, 238, 42));
            jLabel4.setHorizontalAlignment(SwingConstants.CENTER);
            jLabel4.setText(" ----");
            scribbleStrip1_8.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(363, 33, 90, -1));

            jLabel5.setFont(new Font("Courier New", 1, 15));
            jLabel5.setForeground(new Color(255, 238, 42));
            jLabel5.setHorizontalAlignment(SwingConstants.CENTER);
            jLabel5.setText(" ----");
            scribbleStrip1_8.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(469, 33, 90, -1));

            jLabel6.setFont(new Font("Courier New", 1, 15));
            jLabel6.setForeground(new Color(255, 238, 42));
            jLabel6.setHorizontalAlignment(SwingConstants.CENTER);
            jLabel6.setText(" ----");
            scribbleStrip1_8.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(575, 33, 90, -1));
            jLabel6.getAccessibleContext().setAccessibleName("");

            jLabel7.setFont(new Font("Courier New", 1, 15));
            jLabel7.setForeground(new Color(255, 238, 42));
            jLabel7.setHorizontalAlignment(SwingConstants.CENTER);
            jLabel7.setText(" ----");
            scribbleStrip1_8.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(681, 33, 90, -1));

            jLabel8.setFont(new Font("Courier New", 1, 15));
            jLabel8.setForeground(new Color(255, 238, 42));
            jLabel8.setHorizontalAlignment(SwingConstants.CENTER);
            jLabel8.setText(" ----");
            scribbleStrip1_8.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(786, 33, 90, -1));

            // Added after the fields and labels because in a Swing container later children are
            // painted underneath, which keeps the strip image behind the text. getResource returns
            // null if the image is not on the classpath, and building the ImageIcon then fails.
            image1_8.setIcon(new ImageIcon(getClass().getResource("/channel_bg_1-8.png"))); // NOI18N
            scribbleStrip1_8.add(image1_8, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));

            // The first strip is placed at y 60 and the second at y 180, so the two 134 px high
            // panels overlap by 14 px.
            mainPanel.add(scribbleStrip1_8, new org.netbeans.lib.awtextra.AbsoluteConstraints(17, 60, -1, 134));

            scribbleStrip1_9.setOpaque(false);
            scribbleStrip1_9.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

            ccNameField9.setFont(new Font("Courier New", 1, 15)); // NOI18N
            ccNameField9.setForeground(new Color(255, 177, 42));
            ccNameField9.setHorizontalAlignment(SwingConstants.CENTER);
            ccNameField9.setBorder(null);
            ccNameField9.setCaretColor(new Color(255, 255, 255));
            ccNameField9.setOpaque(false);
            scribbleStrip1_9.add(ccNameField9, new org.netbeans.lib.awtextra.AbsoluteConstraints(45, 53, 90, 32));

            ccNameField10.setFont(new Font("Courier New", 1, 15)); // NOI18N
            ccNameField10.setForeground(new Color(255, 177, 42));
            ccNameField10.setHorizontalAlignment(SwingConstants.CENTER);
            ccNameField10.setBorder(null);
            ccNameField10.setCaretColor(new Color(255, 255, 255));
            ccNameField10.setOpaque(false);
            scribbleStrip1_9.add(ccNameField10, new org.netbeans.lib.awtextra.AbsoluteConstraints(152, 53, 90, 32));

            ccNameField11.setFont(new Font("Courier New", 1, 15)); // NOI18N
            ccNameField11.setForeground(new Color(255, 177, 42));
            ccNameField11.setHorizontalAlignment(SwingConstants.CENTER);
            ccNameField11.setBorder(null);
            ccNameField11.setCaretColor(new Color(255, 255, 255));
            ccNameField11.setOpaque(false);
            scribbleStrip1_9.add(ccNameField11, new org.netbeans.lib.awtextra.AbsoluteConstraints(258, 53, 90, 32));

            ccNameField12.setFont(new Font("Courier New", 1, 15)); // NOI18N
            ccNameField12.setForeground(new Color(255, 177, 42));
            ccNameField12.setHorizontalAlignment(SwingConstants.CENTER);
            ccNameField12.setBorder(null);
            ccNameField12.setCaretColor(new Color(255, 255, 255));
            ccNameField12.setOpaque(false);
            scribbleStrip1_9.add(ccNameField12, new org.netbeans.lib.awtextra.AbsoluteConstraints(363, 53, 90, 32));

            ccNameField13.setFont(new Font("Courier New", 1, 15)); // NOI18N
            ccNameField13.setForeground(new Color(255, 177, 42));
            ccNameField13.setHorizontalAlignment(SwingConstants.CENTER);
            ccNameField13.setBorder(null);
            ccNameField13.setCaretColor(new Color(255, 255, 255));
            ccNameField13.setOpaque(false);
            scribbleStrip1_9.add(ccNameField13, new org.netbeans.lib.awtextra.AbsoluteConstraints(469, 53, 90, 32));

            ccNameField14.setFont(new Font("Courier New", 1, 15)); // NOI18N
            ccNameField14.setForeground(new Color(255, 177, 42));
            ccNameField14.setHorizontalAlignment(SwingConstants.CENTER);
            ccNameField14.setBorder(null);
            ccNameField14.setCaretColor(new Color(255, 255, 255));
            ccNameField14.setOpaque(false);
            scribbleStrip1_9.add(ccNameField14, new org.netbeans.lib.awtextra.AbsoluteConstraints(575, 53, 90, 32));
            ccNameField14.getAccessibleContext().setAccessibleName("");

            ccNameField15.setFont(new Font("Courier New", 1, 15)); // NOI18N
            ccNameField15.setForeground(new Color(255, 177, 42));
            ccNameField15.setHorizontalAlignment(SwingConstants.CENTER);
            ccNameField15.setBorder(null);
            ccNameField15.setCaretColor(new Color(255, 255, 255));
            ccNameField15.setOpaque(false);
            scribbleStrip1_9.add(ccNameField15, new org.netbeans.lib.awtextra.AbsoluteConstraints(681, 53, 90, 32));

            ccNameField16.setFont(new Font("Courier New", 1, 15)); // NOI18N
            ccNameField16.setForeground(new Color(255, 177, 42));
            ccNameField16.setHorizontalAlignment(SwingConstants.CENTER);
            ccNameField16.setBorder(null);
            ccNameField16.setCaretColor(new Color(255, 255, 255));
            ccNameField16.setOpaque(false);
            scribbleStrip1_9.add(ccNameField16, new org.netbeans.lib.awtextra.AbsoluteConstraints(786, 53, 90, 32));

            jLabel9.setFont(new Font("Courier New", 1, 15));
            jLabel9.setForeground(new Color(255, 238, 42));
            jLabel9.setHorizontalAlignment(SwingConstants.CENTER);
            jLabel9.setText(" ----");
            scribbleStrip1_9.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(45, 33, 90, -1));

            jLabel10.setFont(new Font("Courier New", 1, 15));
            jLabel10.setForeground(new Color(255, 238, 42));
            jLabel10.setHorizontalAlignment(SwingConstants.CENTER);
            jLabel10.setText(" ----");
            scribbleStrip1_9.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(152, 33, 90, -1));

            jLabel11.setFont(new Font("Courier New", 1, 15));
            jLabel11.setForeground(new Color(255, 238, 42));
            jLabel11.setHorizontalAlignment(SwingConstants.CENTER);
            jLabel11.setText(" ----");
            scribbleStrip1_9.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(258, 33, 90, -1));

            jLabel12.setFont(new Font("Courier New", 1, 15));
            jLabel12.setForeground(new Color(255, 238, 42));
            jLabel12.setHorizontalAlignment(SwingConstants.CENTER);
            jLabel12.setText(" ----");
            scribbleStrip1_9.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(363, 33, 90, -1));

            jLabel13.setFont(new Font("Courier New", 1, 15));
            jLabel13.setForeground(new Color(255, 238, 42));
            jLabel13.setHorizontalAlignment(SwingConstants.CENTER);
            jLabel13.setText(" ----");
            scribbleStrip1_9.add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(469, 33, 90, -1));

            jLabel14.setFont(new Font("Courier New", 1, 15));
            jLabel14.setForeground(new Color(255, 238, 42));
            jLabel14.setHorizontalAlignment(SwingConstants.CENTER);
            jLabel14.setText(" ----");
            scribbleStrip1_9.add(jLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(575, 33, 90, -1));
            jLabel14.getAccessibleContext().setAccessibleName("");

            jLabel15.setFont(new Font("Courier New", 1, 15));
            jLabel15.setForeground(new Color(255, 238, 42));
            jLabel15.setHorizontalAlignment(SwingConstants.CENTER);
            jLabel15.setText(" ----");
            scribbleStrip1_9.add(jLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(681, 33, 90, -1));

            jLabel16.setFont(new Font("Courier New", 1, 15));
            jLabel16.setForeground(new Color(255, 238, 42));
            jLabel16.setHorizontalAlignment(SwingConstants.CENTER);
            jLabel16.setText(" ----");
            scribbleStrip1_9.add(jLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(786, 33, 90, -1));

            image1_9.setIcon(new ImageIcon(getClass().getResource("/channel_bg_9-16.png"))); // NOI18N
            scribbleStrip1_9.add(image1_9, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));

            mainPanel.add(scribbleStrip1_9, new org.netbeans.lib.awtextra.AbsoluteConstraints(17, 180, -1, 134));

            clearButton.setText("Clear Names");
            clearButton.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent evt) {
                    clearButtonActionPerformed(evt);
                }
            });
            // The five buttons are 110 px wide and share one row at y 370, spaced 140 px apart
            // from x 135 to x 695.
            mainPanel.add(clearButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(135, 370, 110, -1));

            resetButton.setText("Reset Names");
            resetButton.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent evt) {
                    resetButtonActionPerformed(evt);
                }
            });
            mainPanel.add(resetButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(275, 370, 110, -1));

            undoButton.setText("Undo");
            undoButton.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent evt) {
                    undoButtonActionPerformed(evt);
                }
            });
            mainPanel.add(undoButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(415, 370, 110, -1));

            saveButton.setText("Save");
            saveButton.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent evt) {
                    saveButtonActionPerformed(evt);
                }
            });
            mainPanel.add(saveButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(555, 370, 110, -1));

            okButton.setText("OK");
            okButton.addActionListener(new ActionListener() {

                public void actionPerformed(ActionEvent evt) {
                    okButtonActionPerformed(evt);
                }
            });
            mainPanel.add(okButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(695, 370, 110, -1));

            savedStatus.setFont(new Font("Tahoma", 0, 12));
            savedStatus.setForeground(new Color(0, 255, 51));
            savedStatus.setHorizontalAlignment(SwingConstants.CENTER);
            savedStatus.setText("Saved");
            // savedStatus sits to the right of the 'Status |' caption at x 815, and
            // setSaveUndoState rewrites its text and colour.
            mainPanel.add(savedStatus, new org.netbeans.lib.awtextra.AbsoluteConstraints(864, 17, 54, -1));

            statusLabel.setFont(new Font("Tahoma", 1, 12)); // NOI18N
            statusLabel.setForeground(new Color(247, 246, 246));
            statusLabel.setText("Status |");
            mainPanel.add(statusLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(815, 17, -1, -1));

            // Added last to mainPanel so it is painted beneath every other child as the dialog
            // background.
            jLabel17.setIcon(new ImageIcon(getClass().getResource("/CC_names_box_1_a.png"))); // NOI18N
            mainPanel.add(jLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));

            jPanel1.add(mainPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

            getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(-1, 0, -1, -1));

            // pack() sizes the dialog to the preferred size of its content, so no explicit size is
            // set.
            pack();
        }

        // drag the undecorated dialog around with the mouse
        private void jPanel1MouseDragged(java.awt.event.MouseEvent evt) {
        // Worked example: a press at (100, 50) followed by a drag event at (110, 55) gives xDif 10
        // and yDif 5, which move the window by (10, 5). newPoint works out to the old grab point
        // again, and it stays valid because the panel moved along with the window.
        Point newMousePoint = evt.getPoint();
        int xDif = newMousePoint.x - lastMousePoint.x;
        int yDif = newMousePoint.y - lastMousePoint.y;
        Point newPoint = new Point(newMousePoint.x - xDif, newMousePoint.y - yDif);

        // Events with zero difference skip setLocation, avoiding needless window moves.
        if (xDif != 0 || yDif != 0) {
            setLocation(getLocation().x + xDif, getLocation().y + yDif);
        }
        lastMousePoint = newPoint;
    }

        private void jPanel1MousePressed(java.awt.event.MouseEvent evt) {
        // Records where the drag starts; every drag step measures its offset from this point.
        lastMousePoint = evt.getPoint();
    }

        // v pot sel mode
        private void ccTypeRadioButton4ActionPerformed(java.awt.event.ActionEvent evt) {
            // The order matters in all four handlers. setCCType may save the old type's names,
            // setCCLabels then renumbers for the new type (offset 80 here, CC 80 to CC 95 with 16
            // channels), and sendCCType requests the new type's stored names.
            setCCType(4);
            setCCLabels(80);
            sendCCType();
        }

        // Select sw mode
        private void ccTypeRadioButton3ActionPerformed(java.awt.event.ActionEvent evt) {
            // Offset 64, so channel 1 reads CC 64, followed by the next 15 numbers for 16
            // channels.
            setCCType(3);
            setCCLabels(64);
            sendCCType();
        }

        // v pot mode
        private void ccTypeRadioButton2ActionPerformed(java.awt.event.ActionEvent evt) {
            // Offset 16, giving CC 16 to CC 31 for 16 channels.
            setCCType(2);
            setCCLabels(16);
            sendCCType();
        }

        // select fader mode
        private void ccTypeRadioButton1ActionPerformed(java.awt.event.ActionEvent evt) {
            // Offset 0, the same numbering the constructor starts with.
            setCCType(1);
            setCCLabels(0);
            sendCCType();
        }


        /**
         * After confirmation, each field receives its channel label text, for example 'CC 16' for
         * channel 1 under the second type, and the result is saved at once. A field that holds
         * keyboard focus keeps its current text because setScribbleStripName skips it, and that
         * text is what gets saved for that channel.
         */
        private void resetButtonActionPerformed(java.awt.event.ActionEvent evt) {
            ConfirmDialog confirmDialog = new ConfirmDialog(remoteForm, true, "Reset Channel Names", "<html><center>Are you sure you want to reset all scribble strip names?");
            confirmDialog.setCancelText("No");
            confirmDialog.setOkText("Yes");
            confirmDialog.setVisible(true);
            if (confirmDialog.getOk()) {
                // update window
                for (int i = 1; i <= remote.getNumChans(); i++) {
                    // setScribbleStripName leaves the listener active, so these writes mark the
                    // names unsaved until the save below clears that state.
                    setScribbleStripName(i, getCCLabel(i).getText());
                }
                if (saveScribbleStripNames()) {
                    setSaveUndoState(false);
                }
            }
            // Runs whether or not the user confirmed, and returns field 1 to the start of its
            // text.
            ccNameField1.setCaretPosition( 0 );
        }

        /**
         * Follows the same flow as reset but writes empty strings, so every field without focus is
         * sent as an empty name.
         */
        private void clearButtonActionPerformed(java.awt.event.ActionEvent evt) {
            ConfirmDialog confirmDialog = new ConfirmDialog(remoteForm, true, "Clear Names", "<html><center>Are you sure you want to clear all scribble strip names?");
            confirmDialog.setCancelText("No");
            confirmDialog.setOkText("Yes");
            confirmDialog.setVisible(true);
            if (confirmDialog.getOk()) {
                // update window
                for (int i = 1; i <= remote.getNumChans(); i++) {
                    setScribbleStripName(i, "");
                }

                if (saveScribbleStripNames()) {
                    setSaveUndoState(false);
                }
            }
        }

        private void undoButtonActionPerformed(java.awt.event.ActionEvent evt) {
            // Prompts only when edits are pending; with no edits, setSaveUndoState has already
            // disabled this button.
            if (unSavedData) {
                ConfirmDialog confirmDialog = new ConfirmDialog(remoteForm, true, "Undo Changes", "<html><center>Lose any unsaved changes to scribble strip names<br> Are you sure?");
                confirmDialog.setCancelText("No");
                confirmDialog.setOkText("Yes");
                confirmDialog.setVisible(true);
                if (confirmDialog.getOk()) {
                    undoScribbleStripNames();
                }
            }
        }

        private void saveButtonActionPerformed(java.awt.event.ActionEvent evt) {
            // Saves without asking; the button is enabled only while edits are pending.
            saveScribbleStripNames();
        }

        /**
         * Offers to save pending edits, then hides the dialog instead of disposing it, so the
         * instance and its widgets remain available to be shown again.
         */
        private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {
            if (unSavedData) {
                ConfirmDialog confirmDialog = new ConfirmDialog(remoteForm, true, "Unsaved Names", "<html><center>Unsaved scribble strip names<br> Do you want to save names?");
                confirmDialog.setCancelText("No");
                confirmDialog.setOkText("Yes");
                confirmDialog.setVisible(true);
                if (confirmDialog.getOk()) {
                    saveScribbleStripNames();
                }
            }
            this.setVisible(false);
        }

        /**
         * Maps a 1-based channel number to its field. Any value outside 1..16, including 0,
         * returns null, so callers must keep the channel within that range and within
         * remote.getNumChans().
         */
        public JTextField getCCNameField(int chan) {
            switch (chan) {
                case 1:
                    return ccNameField1;
                case 2:
                    return ccNameField2;
                case 3:
                    return ccNameField3;
                case 4:
                    return ccNameField4;
                case 5:
                    return ccNameField5;
                case 6:
                    return ccNameField6;
                case 7:
                    return ccNameField7;
                case 8:
                    return ccNameField8;
                case 9:
                    return ccNameField9;
                case 10:
                    return ccNameField10;
                case 11:
                    return ccNameField11;
                case 12:
                    return ccNameField12;
                case 13:
                    return ccNameField13;
                case 14:
                    return ccNameField14;
                case 15:
                    return ccNameField15;
                case 16:
                    return ccNameField16;
            }
            return null;
        }

        /**
         * Maps a type index from 1 to 4 to its button in on-screen order; any other value returns
         * null.
         */
        public JRadioButton getCCTypeRadioButton(int i){
            switch (i) {
                case 1:
                    return ccTypeRadioButton1;
                case 2:
                    return ccTypeRadioButton2;
                case 3:
                    return ccTypeRadioButton3;
                case 4:
                    return ccTypeRadioButton4;
            }
            return null;
        }

        /**
         * Label counterpart of getCCNameField with the same 1..16 range; channel n's label sits
         * directly above field n.
         */
        public JLabel getCCLabel(int chan){
            switch (chan) {
                case 1:
                    return jLabel1;
                case 2:
                    return jLabel2;
                case 3:
                    return jLabel3;
                case 4:
                    return jLabel4;
                case 5:
                    return jLabel5;
                case 6:
                    return jLabel6;
                case 7:
                    return jLabel7;
                case 8:
                    return jLabel8;
                case 9:
                    return jLabel9;
                case 10:
                    return jLabel10;
                case 11:
                    return jLabel11;
                case 12:
                    return jLabel12;
                case 13:
                    return jLabel13;
                case 14:
                    return jLabel14;
                case 15:
                    return jLabel15;
                case 16:
                    return jLabel16;
            }
            return null;
        }
        /**
         * Widget fields assigned in initComponents. They stay null until it runs, which is why the
         * constructor calls it before anything else.
         */
        private JTextField ccNameField1;
        private JTextField ccNameField10;
        private JTextField ccNameField11;
        private JTextField ccNameField12;
        private JTextField ccNameField13;
        private JTextField ccNameField14;
        private JTextField ccNameField15;
        private JTextField ccNameField16;
        private JTextField ccNameField2;
        private JTextField ccNameField3;
        private JTextField ccNameField4;
        private JTextField ccNameField5;
        private JTextField ccNameField6;
        private JTextField ccNameField7;
        private JTextField ccNameField8;
        private JTextField ccNameField9;
        private ButtonGroup ccSelectionGroup;
        private JRadioButton ccTypeRadioButton1;
        private JRadioButton ccTypeRadioButton2;
        private JRadioButton ccTypeRadioButton3;
        private JRadioButton ccTypeRadioButton4;
        private JButton clearButton;
        private JLabel image1_8;
        private JLabel image1_9;
        private JLabel jLabel1;
        private JLabel jLabel10;
        private JLabel jLabel11;
        private JLabel jLabel12;
        private JLabel jLabel13;
        private JLabel jLabel14;
        private JLabel jLabel15;
        private JLabel jLabel16;
        private JLabel jLabel17;
        private JLabel jLabel2;
        private JLabel jLabel3;
        private JLabel jLabel4;
        private JLabel jLabel5;
        private JLabel jLabel6;
        private JLabel jLabel7;
        private JLabel jLabel8;
        private JLabel jLabel9;
        private JPanel jPanel1;
        private JPanel mainPanel;
        private JButton okButton;
        private JPanel radioButtonPanel;
        private JButton resetButton;
        private JButton saveButton;
        private JLabel savedStatus;
        private JPanel scribbleStrip1_8;
        private JPanel scribbleStrip1_9;
        private JLabel statusLabel;
        private JButton undoButton;
    }
