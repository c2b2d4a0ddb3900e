/*
 * Presents one editable name field per channel of the remote under one of four CC groups, fetches
 * the names for the selected group through the SoftKeysHandler and sends edited names back through
 * it. Each name field's document carries a NameDocumentListener that sets the shared unsaved
 * state; that state enables Undo and Save and switches the status label. Programmatic writes that
 * should not count as edits raise blockDocumentListener around their setText call. The selected
 * radio button's component name, parsed as an integer, is the CC type sent with every get and set
 * request, and its handler relabels the channel captions with that group's CC offset. Switching
 * group, OK, Undo, Reset and Clear ask through a ConfirmDialog before names are saved or reloaded.
 */
package com.tellatra.remote.matrix;

import com.tellatra.remote.common.data.FieldLimitDocument;
import com.tellatra.remote.common.dialogs.ConfirmDialog;
import com.tellatra.remote.common.handlers.SoftKeysHandler;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Toolkit;

import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Dialog owned by a MatrixRemoteForm. The constructor casts the parent frame to that type, so
 * passing any other Frame fails with ClassCastException.
 */
public class CCScribbleStripDialog extends javax.swing.JDialog {

    /**
     * Longest time, in milliseconds, that waitForScrbbleStripUpdate polls. With the 250 ms step
     * below that is at most 100 sleeps, about 25 seconds.
     */
    private final int TIMEOUT_LIMIT = 25000;
   /**
    * Poll interval in milliseconds. It is added to the elapsed count after each sleep in
    * waitForScrbbleStripUpdate.
    */
   private static final int WAITING_SLEEP_DELAY_1 = 250;
    private MatrixRemote remote;
    /**
     * Same object as the parent frame, kept with its concrete type for cursor changes and as owner
     * of every ConfirmDialog.
     */
    private MatrixRemoteForm remoteForm;
    /**
     * Holds the waiting flag that waitForScrbbleStripUpdate raises and then polls.
     */
    private SoftKeysPanel softKeysPanel;
    /**
     * Layer value passed unchanged in every get and set names request, so one dialog instance
     * always addresses the same layer.
     */
    private int dawLayer;
   protected Toolkit toolkit = Toolkit.getDefaultToolkit();
    /**
     * Only setSaveUndoState writes this flag, always together with the enabled state of Undo and
     * Save. setCCType, Undo and OK read it to decide whether to prompt.
     */
    private boolean unSavedData = false;
    /**
     * Radio button whose component name is parsed as the CC type for requests. Saving reads it, so
     * it may only be reassigned after any pending save has run.
     */
    private JRadioButton selectedCCType;
    /**
     * Pointer position inside jPanel1 captured on mouse press. It serves as the anchor when
     * dragging the dialog by its background and stays null until the first press.
     */
    private java.awt.Point lastMousePoint;
    SoftKeysHandler softKeysHandler;

    /**
     * While true, edits to the name documents do not mark the dialog unsaved. It is raised only
     * around the programmatic setText in setCCScribbleStripString.
     */
    boolean blockDocumentListener = false;

    /**
     * Creates new form CCScribbleStripDialog
     */
    public CCScribbleStripDialog(java.awt.Frame parent, boolean modal, MatrixRemote remote,
            SoftKeysPanel softKeysPanel, int dawLayer, SoftKeysHandler softKeysHandler) {
        super(parent, modal);

        // Collaborators are stored before initComponents and initCCScribbleStrips run. The latter
        // reads remote.getNumChans, and the closing undoScribbleStripNames needs softKeysHandler.
        this.remote = remote;
        remoteForm = (MatrixRemoteForm) parent;
        this.softKeysPanel = softKeysPanel;
        this.dawLayer = dawLayer;
        this.softKeysHandler = softKeysHandler;
        initComponents();
        // Places the dialog 45 px right of and 235 px below the parent's screen origin.
        // getLocationOnScreen requires the parent to be showing, otherwise AWT throws
        // IllegalComponentStateException.
        setLocation(parent.getLocationOnScreen().x + 45, parent.getLocationOnScreen().y + 235);
        // Starts in the saved state, so Undo and Save are disabled before any names arrive.
        setSaveUndoState(false);
        // Installs the limited documents and their listeners before any names are written, so
        // later typing is tracked against the new documents.
        initCCScribbleStrips();
        // set the default button
        selectedCCType = ccTypeRadioButton1;
        // Captions read CC 0 upward, e.g. CC 0 to CC 15 with sixteen channels, matching the Fader
        // button that initComponents selects.
        setCCLabels(0);// Start CC for Fader is CC = 0
        // Requests names for type 7, the Fader button's name, and marks the state saved. The call
        // returns nothing, so the fields change only when names are later written through this
        // dialog's setters.
        undoScribbleStripNames();
        ccNameField1.setCaretPosition(0); // so that the start of the name is visible
    }

    /**
     * Gives each of the first getNumChans fields a FieldLimitDocument constructed with 6 and its
     * own NameDocumentListener.
     */
    private void initCCScribbleStrips() {

        for (int i = 1; i <= remote.getNumChans(); i++) {

            // The document is replaced before the listener is added. Adding the listener first
            // would attach it to the discarded default document, and typing would never mark the
            // dialog unsaved. getCCNameField has fields only for channels 1 to 16 and returns null
            // above that.
            getCCNameField(i).setDocument(new FieldLimitDocument(6));
            getCCNameField(i).getDocument().
                    addDocumentListener(new NameDocumentListener());
        }
    }

    /**
     * Writes a name for channel index without marking the dialog unsaved. JTextField.setText
     * removes and inserts text, which would fire the listener, so the block flag is raised around
     * it.
     */
    void setCCScribbleStripString(int index, String s) {

        blockDocumentListener = true;//stop resetting of the undo state
        getCCNameField(index).setText(s);
        ccNameField1.setCaretPosition(0); // so that the start of the name is visible
        // Cleared straight after the write so that later typing by the user is tracked again.
        blockDocumentListener = false;
    }

    // used to track any changes to text field
    class NameDocumentListener implements DocumentListener {

        /**
         * Insertions and removals both route through update, so typing, deleting, pasting and
         * setText all count as edits.
         */
        @Override
        public void insertUpdate(DocumentEvent evt) {
            update(evt);
        }

        @Override
        public void removeUpdate(DocumentEvent evt) {
            update(evt);
        }

        /**
         * Attribute changes do not alter the name text, so they never affect the saved state.
         */
        @Override
        public void changedUpdate(DocumentEvent evt) {

        }

        /**
         * Marks the dialog unsaved on any text event unless blockDocumentListener is set. Nothing
         * compares old and new text, so retyping the same name also counts.
         */
        public void update(DocumentEvent evt) {

            if (!blockDocumentListener) {
                setSaveUndoState(true);
            }
        }
    }

    //used to refresh names on a strip
    public void undoScribbleStripNames() {

        // Asks the handler for the names of this layer and the selected CC type, e.g. 5 for V Pot.
        // A button name that is not a decimal integer throws NumberFormatException here.
        softKeysHandler.sendGetCCNamesList(dawLayer, Integer.parseInt(
                selectedCCType.getName()));
        // The saved state is reset as soon as the request is sent, not when the names come back.
        setSaveUndoState(false);
    }

    //used to save names on a strip
    public boolean saveScribbleStripNames() {

        // Array length equals the channel count. Entry i holds the text of field i+1, so names[0]
        // is channel 1.
        String[] names = new String[remote.getNumChans()];

        for (int i = 0; i < remote.getNumChans(); i++) {

            names[i] = getCCNameField(i + 1).getText();
        }

        // Layer, CC type from the selected button's name, count and all names go out in one call,
        // so every channel of the group is overwritten together.
        softKeysHandler.sendSetCCNamesList(dawLayer, Integer.parseInt(selectedCCType.getName()),
                remote.getNumChans(), names);
        setSaveUndoState(false);
        // Returns true unconditionally after sending, so callers that test the result always reach
        // their follow-up step.
        return true;
    }

    // this enables or disables the undo and save buttons
    public void setSaveUndoState(boolean b) {

        // Undo and Save are enabled exactly while there is something unsaved, and both change in
        // step with unSavedData.
        undoButton.setEnabled(b);
        saveButton.setEnabled(b);
        unSavedData = b;

        // Unsaved shows in red and Saved in Color.GREEN. The constructor calls this before the
        // dialog is shown, so the label text set in initComponents is replaced at once.
        if (b) {
            savedStatus.setText("Unsaved");
            savedStatus.setForeground(Color.RED);
        } else {
            savedStatus.setText("Saved");
            savedStatus.setForeground(Color.GREEN);
        }
    }

    //set the scribble strip names for inital set up ability to undo names
    public void setScribbleStripName(int chan, String name) {

        // Leaves a field alone while it has keyboard focus, so a name being typed is not
        // overwritten. Unlike setCCScribbleStripString this does not raise the block flag, so the
        // listener may mark the dialog unsaved. Reset and Clear save straight afterwards, which
        // returns the state to saved.
        if (!getCCNameField(chan).isFocusOwner()) {
                getCCNameField(chan).setText(name);
        }
    }
    
        /**
         * Sleeps the calling thread. An InterruptedException or any other exception is printed to
         * standard error and the method returns early, so the wait loop still counts that step as
         * a full interval.
         */
        private void sleepForX(long milli) {

        try {

            Thread.sleep(milli);
        } catch (Exception e) {

            System.err.println(e);
        }
    }

    /**
     * Shows the wait cursor on this dialog and, through MatrixRemoteForm, on the parent too.
     * setNormalCursor restores both.
     */
    private void setHourGlassCursor() {

        java.awt.Cursor hourglassCursor = new java.awt.Cursor(java.awt.Cursor.WAIT_CURSOR);
        setCursor(hourglassCursor);
        remoteForm.setHourGlassCursor();
    }

    private void setNormalCursor() {

        java.awt.Cursor normalCursor = new java.awt.Cursor(java.awt.Cursor.DEFAULT_CURSOR);
        setCursor(normalCursor);
        remoteForm.setNormalCursor();
    }
    
        /**
         * Raises the waiting flag on the SoftKeysPanel, then polls it every 250 ms. It returns
         * true once the flag is cleared, or false after 25000 ms have been counted. The calling
         * thread is blocked throughout, so the flag can only be cleared by code running on another
         * thread.
         */
        private boolean waitForScrbbleStripUpdate() {

        int count = 0;
        softKeysPanel.setWaitingForScrbbleStripUpdate(true);
        setHourGlassCursor();

        while (softKeysPanel.isWaitingForScrbbleStripUpdate()) {

                // The check runs before each sleep. After 100 sleeps count reaches 25000, and the
                // next pass exits with the cursor restored.
                if (count >= TIMEOUT_LIMIT){
                        setNormalCursor();
                        return false;
                }

                sleepForX(WAITING_SLEEP_DELAY_1);
                // The count adds the nominal delay rather than measured time, so real waiting runs
                // longer than 25 seconds when sleeps overshoot.
                count += WAITING_SLEEP_DELAY_1;
        };

        setNormalCursor();
        return true;
}
    // this is fired when the CC type is changed by selecting a differnent radio button
    // and requests the names for the new type
    public void sendCCType() {
        
        // Reloading names for the newly selected type also clears the unsaved state. Edits the
        // user chose not to save in setCCType are therefore replaced.
        undoScribbleStripNames();  
    }
    
    /**
     * index runs 1 to 4 and picks the button through getCCTypeRadioButton. Any other value yields
     * null, and setSelected then throws NullPointerException.
     */
    public void setCCType(int index) {
                
        // Offers to save pending edits before the switch. The save must run here, while
        // selectedCCType still points at the old button, or the edited names would be sent under
        // the new type.
        if (unSavedData) {
              ConfirmDialog confirmDialog = new ConfirmDialog(remoteForm, true,
            "Unsaved Names", "<html><center>Unsaved scribble strip names<br> Do you want to save names?");
            confirmDialog.setCancelText("No");
            confirmDialog.setOkText("Yes");
            confirmDialog.setVisible(true);
            
            // Answering No leaves the edits in the fields until the caller's sendCCType reloads
            // them.
            if(confirmDialog.getOk()){
                saveScribbleStripNames();
            }
        }
        
        // When called from a radio handler, the ButtonGroup has already selected this button, so
        // setSelected only matters for other callers.
        selectedCCType = getCCTypeRadioButton(index);
        selectedCCType.setSelected(true);
        
    }
    
    /**
     * Writes "CC " plus offset+i onto caption i+1; e.g. offset 64 with 16 channels gives CC 64 to
     * CC 79. Captions beyond getNumChans keep their previous text.
     */
    private void setCCLabels(int offset) {
        
        for (int i= 0; i<remote.getNumChans(); i++){
            getCCLabel(i+1).setText("CC "+ (offset+i));
        }
    }

    /**
     * Builds a draggable outer panel holding a main panel with a background image. That panel
     * contains two rows of eight name fields with captions above them, the four CC type radio
     * buttons in one ButtonGroup, and the action buttons, all placed at absolute coordinates.
     */
    private void initComponents() {

        ccSelectionGroup = new javax.swing.ButtonGroup();
        // Each anonymous paintComponent override turns on antialiasing in the Graphics2D before
        // the normal painting, so that component's text and shapes are drawn smoothed.
        jPanel1 = new javax.swing.JPanel() {

            @Override
            public void paintComponent(Graphics g) {

                java.awt.Graphics2D g2 = (java.awt.Graphics2D) g;
                g2.setRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING, java.awt.RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        mainPanel = new javax.swing.JPanel();
        radioButtonPanel = new javax.swing.JPanel();
        ccTypeRadioButton1 = new javax.swing.JRadioButton() {

            @Override
            public void paintComponent(Graphics g) {

                java.awt.Graphics2D g2 = (java.awt.Graphics2D) g;
                g2.setRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING, java.awt.RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        ccTypeRadioButton2 = new javax.swing.JRadioButton() {

            @Override
            public void paintComponent(Graphics g) {

                java.awt.Graphics2D g2 = (java.awt.Graphics2D) g;
                g2.setRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING, java.awt.RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        ccTypeRadioButton3 = new javax.swing.JRadioButton() {

            @Override
            public void paintComponent(Graphics g) {

                java.awt.Graphics2D g2 = (java.awt.Graphics2D) g;
                g2.setRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING, java.awt.RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        ccTypeRadioButton4 = new javax.swing.JRadioButton() {

            @Override
            public void paintComponent(Graphics g) {

                java.awt.Graphics2D g2 = (java.awt.Graphics2D) g;
                g2.setRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING, java.awt.RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        scribbleStrip1_8 = new javax.swing.JPanel();
        ccNameField1 = new javax.swing.JTextField();
        ccNameField2 = new javax.swing.JTextField();
        ccNameField3 = new javax.swing.JTextField();
        ccNameField4 = new javax.swing.JTextField();
        ccNameField5 = new javax.swing.JTextField();
        ccNameField6 = new javax.swing.JTextField();
        ccNameField7 = new javax.swing.JTextField();
        ccNameField8 = new javax.swing.JTextField();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jLabel3 = new javax.swing.JLabel();
        jLabel4 = new javax.swing.JLabel();
        jLabel5 = new javax.swing.JLabel();
        jLabel6 = new javax.swing.JLabel();
        jLabel7 = new javax.swing.JLabel();
        jLabel8 = new javax.swing.JLabel();
        image1_8 = new javax.swing.JLabel();
        scribbleStrip1_9 = new javax.swing.JPanel();
        ccNameField9 = new javax.swing.JTextField();
        ccNameField10 = new javax.swing.JTextField();
        ccNameField11 = new javax.swing.JTextField();
        ccNameField12 = new javax.swing.JTextField();
        ccNameField13 = new javax.swing.JTextField();
        ccNameField14 = new javax.swing.JTextField();
        ccNameField15 = new javax.swing.JTextField();
        ccNameField16 = new javax.swing.JTextField();
        jLabel9 = new javax.swing.JLabel();
        jLabel10 = new javax.swing.JLabel();
        jLabel11 = new javax.swing.JLabel();
        jLabel12 = new javax.swing.JLabel();
        jLabel13 = new javax.swing.JLabel();
        jLabel14 = new javax.swing.JLabel();
        jLabel15 = new javax.swing.JLabel();
        jLabel16 = new javax.swing.JLabel();
        image1_9 = new javax.swing.JLabel();
        clearButton = new javax.swing.JButton() {

            @Override
            public void paintComponent(Graphics g) {

                java.awt.Graphics2D g2 = (java.awt.Graphics2D) g;
                g2.setRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING, java.awt.RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        resetButton = new javax.swing.JButton() {

            @Override
            public void paintComponent(Graphics g) {

                java.awt.Graphics2D g2 = (java.awt.Graphics2D) g;
                g2.setRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING, java.awt.RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        undoButton = new javax.swing.JButton() {

            @Override
            public void paintComponent(Graphics g) {

                java.awt.Graphics2D g2 = (java.awt.Graphics2D) g;
                g2.setRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING, java.awt.RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        saveButton = new javax.swing.JButton() {

            @Override
            public void paintComponent(Graphics g) {

                java.awt.Graphics2D g2 = (java.awt.Graphics2D) g;
                g2.setRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING, java.awt.RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        okButton = new javax.swing.JButton() {

            @Override
            public void paintComponent(Graphics g) {

                java.awt.Graphics2D g2 = (java.awt.Graphics2D) g;
                g2.setRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING, java.awt.RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        savedStatus = new javax.swing.JLabel() {

            @Override
            public void paintComponent(Graphics g) {

                java.awt.Graphics2D g2 = (java.awt.Graphics2D) g;
                g2.setRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING, java.awt.RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        statusLabel = new javax.swing.JLabel() {

            @Override
            public void paintComponent(Graphics g) {

                java.awt.Graphics2D g2 = (java.awt.Graphics2D) g;
                g2.setRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING, java.awt.RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        jLabel17 = new javax.swing.JLabel();

        // Closing through the window frame disposes the dialog directly and skips the
        // unsaved-names prompt that the OK button shows.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);
        // AbsoluteLayout places each child at the x, y of its AbsoluteConstraints. A width or
        // height of -1 there means the child's preferred size.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setOpaque(false);
        jPanel1.setPreferredSize(new java.awt.Dimension(960, 441));
        // Press and drag on the outer panel move the whole dialog. The press records the anchor
        // that the drag handler reads.
        jPanel1.addMouseListener(new java.awt.event.MouseAdapter() {

            @Override
            public void mousePressed(java.awt.event.MouseEvent evt) {

                jPanel1MousePressed(evt);
            }
        });
        jPanel1.addMouseMotionListener(new java.awt.event.MouseMotionAdapter() {

            @Override
            public void mouseDragged(java.awt.event.MouseEvent evt) {

                jPanel1MouseDragged(evt);
            }
        });
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        mainPanel.setOpaque(false);
        mainPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        radioButtonPanel.setOpaque(false);

        // Adding the buttons to ccSelectionGroup makes the four buttons mutually exclusive.
        ccSelectionGroup.add(ccTypeRadioButton1);
        ccTypeRadioButton1.setText("Fader");
        ccTypeRadioButton1.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        ccTypeRadioButton1.setFocusable(false);
        ccTypeRadioButton1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        ccTypeRadioButton1.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        ccTypeRadioButton1.setMargin(new java.awt.Insets(0, 0, 0, 0));
        // The component name is the CC type number sent with requests and read back by
        // Integer.parseInt in undo and save, so it must stay a decimal integer string.
        ccTypeRadioButton1.setName("7");
        ccTypeRadioButton1.setOpaque(false);
        ccTypeRadioButton1.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        // Selected at build time so the visible state agrees with the constructor, which sets
        // selectedCCType to this button.
        ccTypeRadioButton1.setSelected(true);
        ccTypeRadioButton1.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {

                ccTypeRadioButton1ActionPerformed(evt);
            }
        });

        ccSelectionGroup.add(ccTypeRadioButton2);
        ccTypeRadioButton2.setText("V Pot");
        ccTypeRadioButton2.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        ccTypeRadioButton2.setFocusable(false);
        ccTypeRadioButton2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        ccTypeRadioButton2.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        ccTypeRadioButton2.setMargin(new java.awt.Insets(0, 0, 0, 0));
        // V Pot sends type 5 while its captions start at CC 16. The type number and the caption
        // offset are set independently, here and in the button's handler.
        ccTypeRadioButton2.setName("5");
        ccTypeRadioButton2.setOpaque(false);
        ccTypeRadioButton2.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        ccTypeRadioButton2.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {

                ccTypeRadioButton2ActionPerformed(evt);
            }
        });

        ccSelectionGroup.add(ccTypeRadioButton3);
        ccTypeRadioButton3.setText("Sel sw");
        ccTypeRadioButton3.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        ccTypeRadioButton3.setFocusable(false);
        ccTypeRadioButton3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        ccTypeRadioButton3.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        ccTypeRadioButton3.setMargin(new java.awt.Insets(0, 0, 0, 0));
        // Sel sw sends type 8 and its handler labels captions from CC 64.
        ccTypeRadioButton3.setName("8");
        ccTypeRadioButton3.setOpaque(false);
        ccTypeRadioButton3.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        ccTypeRadioButton3.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {

                ccTypeRadioButton3ActionPerformed(evt);
            }
        });

        ccSelectionGroup.add(ccTypeRadioButton4);
        ccTypeRadioButton4.setText("V Pot Sel");
        ccTypeRadioButton4.setBorder(javax.swing.BorderFactory.createEmptyBorder(0, 0, 0, 0));
        ccTypeRadioButton4.setFocusable(false);
        ccTypeRadioButton4.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        ccTypeRadioButton4.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        ccTypeRadioButton4.setMargin(new java.awt.Insets(0, 0, 0, 0));
        // V Pot Sel sends type 4 and its handler labels captions from CC 80.
        ccTypeRadioButton4.setName("4");
        ccTypeRadioButton4.setOpaque(false);
        ccTypeRadioButton4.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        ccTypeRadioButton4.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {

                ccTypeRadioButton4ActionPerformed(evt);
            }
        });

        // The row has a 5 px inset, then four 50 px buttons separated by 30 px gaps. Vertically
        // the buttons share a baseline 15 px above the panel's bottom edge.
        org.jdesktop.layout.GroupLayout radioButtonPanelLayout = new org.jdesktop.layout.GroupLayout(radioButtonPanel);
        radioButtonPanel.setLayout(radioButtonPanelLayout);
        radioButtonPanelLayout.setHorizontalGroup(
            radioButtonPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(radioButtonPanelLayout.createSequentialGroup()
                .add(5, 5, 5)
                .add(ccTypeRadioButton1, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 50, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(30, 30, 30)
                .add(ccTypeRadioButton2, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 50, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(30, 30, 30)
                .add(ccTypeRadioButton3, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 50, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .add(30, 30, 30)
                .add(ccTypeRadioButton4, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 50, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(17, Short.MAX_VALUE))
        );
        radioButtonPanelLayout.setVerticalGroup(
            radioButtonPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING)
            .add(org.jdesktop.layout.GroupLayout.TRAILING, radioButtonPanelLayout.createSequentialGroup()
                .addContainerGap(20, Short.MAX_VALUE)
                .add(radioButtonPanelLayout.createParallelGroup(org.jdesktop.layout.GroupLayout.BASELINE)
                    .add(ccTypeRadioButton1)
                    .add(ccTypeRadioButton2)
                    .add(ccTypeRadioButton3)
                    .add(ccTypeRadioButton4))
                .add(15, 15, 15))
        );

        mainPanel.add(radioButtonPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(320, 285, 312, 66));

        scribbleStrip1_8.setOpaque(false);
        scribbleStrip1_8.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        ccNameField1.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        ccNameField1.setForeground(new java.awt.Color(255, 177, 42));
        ccNameField1.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        ccNameField1.setBorder(null);
        ccNameField1.setCaretColor(new java.awt.Color(255, 255, 255));
        ccNameField1.setOpaque(false);
        // Field columns start at x 45 and step by about 105 px (45, 152, 258, 363, 469, 575, 681,
        // 786), each 90 px wide and 32 high. The second strip repeats the same x values.
        scribbleStrip1_8.add(ccNameField1, new org.netbeans.lib.awtextra.AbsoluteConstraints(45, 53, 90, 32));

        ccNameField2.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        ccNameField2.setForeground(new java.awt.Color(255, 177, 42));
        ccNameField2.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        ccNameField2.setBorder(null);
        ccNameField2.setCaretColor(new java.awt.Color(255, 255, 255));
        ccNameField2.setOpaque(false);
        scribbleStrip1_8.add(ccNameField2, new org.netbeans.lib.awtextra.AbsoluteConstraints(152, 53, 90, 32));

        ccNameField3.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        ccNameField3.setForeground(new java.awt.Color(255, 177, 42));
        ccNameField3.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        ccNameField3.setBorder(null);
        ccNameField3.setCaretColor(new java.awt.Color(255, 255, 255));
        ccNameField3.setOpaque(false);
        scribbleStrip1_8.add(ccNameField3, new org.netbeans.lib.awtextra.AbsoluteConstraints(258, 53, 90, 32));

        ccNameField4.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        ccNameField4.setForeground(new java.awt.Color(255, 177, 42));
        ccNameField4.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        ccNameField4.setBorder(null);
        ccNameField4.setCaretColor(new java.awt.Color(255, 255, 255));
        ccNameField4.setOpaque(false);
        scribbleStrip1_8.add(ccNameField4, new org.netbeans.lib.awtextra.AbsoluteConstraints(363, 53, 90, 32));

        ccNameField5.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        ccNameField5.setForeground(new java.awt.Color(255, 177, 42));
        ccNameField5.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        ccNameField5.setBorder(null);
        ccNameField5.setCaretColor(new java.awt.Color(255, 255, 255));
        ccNameField5.setOpaque(false);
        scribbleStrip1_8.add(ccNameField5, new org.netbeans.lib.awtextra.AbsoluteConstraints(469, 53, 90, 32));

        ccNameField6.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        ccNameField6.setForeground(new java.awt.Color(255, 177, 42));
        ccNameField6.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        ccNameField6.setBorder(null);
        ccNameField6.setCaretColor(new java.awt.Color(255, 255, 255));
        ccNameField6.setOpaque(false);
        scribbleStrip1_8.add(ccNameField6, new org.netbeans.lib.awtextra.AbsoluteConstraints(575, 53, 90, 32));
        ccNameField6.getAccessibleContext().setAccessibleName("");

        ccNameField7.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        ccNameField7.setForeground(new java.awt.Color(255, 177, 42));
        ccNameField7.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        ccNameField7.setBorder(null);
        ccNameField7.setCaretColor(new java.awt.Color(255, 255, 255));
        ccNameField7.setOpaque(false);
        scribbleStrip1_8.add(ccNameField7, new org.netbeans.lib.awtextra.AbsoluteConstraints(681, 53, 90, 32));

        ccNameField8.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        ccNameField8.setForeground(new java.awt.Color(255, 177, 42));
        ccNameField8.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        ccNameField8.setBorder(null);
        ccNameField8.setCaretColor(new java.awt.Color(255, 255, 255));
        ccNameField8.setOpaque(false);
        scribbleStrip1_8.add(ccNameField8, new org.netbeans.lib.awtextra.AbsoluteConstraints(786, 53, 90, 32));

        // Each caption sits 20 px above its field with the same x and width. The placeholder text
        // is replaced by setCCLabels during construction.
        jLabel1.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        jLabel1.setForeground(new java.awt.Color(255, 238, 42));
        jLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel1.setText(" ----");
        scribbleStrip1_8.add(jLabel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(45, 33, 90, -1));

        jLabel2.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        jLabel2.setForeground(new java.awt.Color(255, 238, 42));
        jLabel2.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel2.setText(" ----");
        scribbleStrip1_8.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(152, 33, 90, -1));

        jLabel3.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        jLabel3.setForeground(new java.awt.Color(255, 238, 42));
        jLabel3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel3.setText(" ----");
        scribbleStrip1_8.add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(258, 33, 90, -1));

        jLabel4.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        jLabel4.setForeground(new java.awt.Color(255, 238, 42));
        jLabel4.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel4.setText(" ----");
        scribbleStrip1_8.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(363, 33, 90, -1));

        jLabel5.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        jLabel5.setForeground(new java.awt.Color(255, 238, 42));
        jLabel5.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel5.setText(" ----");
        scribbleStrip1_8.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(469, 33, 90, -1));

        jLabel6.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        jLabel6.setForeground(new java.awt.Color(255, 238, 42));
        jLabel6.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel6.setText(" ----");
        scribbleStrip1_8.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(575, 33, 90, -1));
        jLabel6.getAccessibleContext().setAccessibleName("");

        jLabel7.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        jLabel7.setForeground(new java.awt.Color(255, 238, 42));
        jLabel7.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel7.setText(" ----");
        scribbleStrip1_8.add(jLabel7, new org.netbeans.lib.awtextra.AbsoluteConstraints(681, 33, 90, -1));

        jLabel8.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        jLabel8.setForeground(new java.awt.Color(255, 238, 42));
        jLabel8.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel8.setText(" ----");
        scribbleStrip1_8.add(jLabel8, new org.netbeans.lib.awtextra.AbsoluteConstraints(786, 33, 90, -1));

        // The strip background is added last. Swing paints lower-index children on top, so the
        // fields and captions added earlier appear over the image. getResource returns null for a
        // missing file, and ImageIcon then throws NullPointerException.
        image1_8.setIcon(new javax.swing.ImageIcon(getClass().getResource("/channel_bg_1-8.png"))); // NOI18N
        scribbleStrip1_8.add(image1_8, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));

        // The first strip sits at (17, 60) and the second at (17, 180), each 134 high, so the two
        // overlap by 14 px vertically.
        mainPanel.add(scribbleStrip1_8, new org.netbeans.lib.awtextra.AbsoluteConstraints(17, 60, -1, 134));

        scribbleStrip1_9.setOpaque(false);
        scribbleStrip1_9.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Fields 9 to 16 repeat the styling of fields 1 to 8, and getCCNameField maps channel n to
        // the nth field across both strips.
        ccNameField9.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        ccNameField9.setForeground(new java.awt.Color(255, 177, 42));
        ccNameField9.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        ccNameField9.setBorder(null);
        ccNameField9.setCaretColor(new java.awt.Color(255, 255, 255));
        ccNameField9.setOpaque(false);
        scribbleStrip1_9.add(ccNameField9, new org.netbeans.lib.awtextra.AbsoluteConstraints(45, 53, 90, 32));

        ccNameField10.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        ccNameField10.setForeground(new java.awt.Color(255, 177, 42));
        ccNameField10.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        ccNameField10.setBorder(null);
        ccNameField10.setCaretColor(new java.awt.Color(255, 255, 255));
        ccNameField10.setOpaque(false);
        scribbleStrip1_9.add(ccNameField10, new org.netbeans.lib.awtextra.AbsoluteConstraints(152, 53, 90, 32));

        ccNameField11.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        ccNameField11.setForeground(new java.awt.Color(255, 177, 42));
        ccNameField11.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        ccNameField11.setBorder(null);
        ccNameField11.setCaretColor(new java.awt.Color(255, 255, 255));
        ccNameField11.setOpaque(false);
        scribbleStrip1_9.add(ccNameField11, new org.netbeans.lib.awtextra.AbsoluteConstraints(258, 53, 90, 32));

        ccNameField12.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        ccNameField12.setForeground(new java.awt.Color(255, 177, 42));
        ccNameField12.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        ccNameField12.setBorder(null);
        ccNameField12.setCaretColor(new java.awt.Color(255, 255, 255));
        ccNameField12.setOpaque(false);
        scribbleStrip1_9.add(ccNameField12, new org.netbeans.lib.awtextra.AbsoluteConstraints(363, 53, 90, 32));

        ccNameField13.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        ccNameField13.setForeground(new java.awt.Color(255, 177, 42));
        ccNameField13.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        ccNameField13.setBorder(null);
        ccNameField13.setCaretColor(new java.awt.Color(255, 255, 255));
        ccNameField13.setOpaque(false);
        scribbleStrip1_9.add(ccNameField13, new org.netbeans.lib.awtextra.AbsoluteConstraints(469, 53, 90, 32));

        ccNameField14.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        ccNameField14.setForeground(new java.awt.Color(255, 177, 42));
        ccNameField14.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        ccNameField14.setBorder(null);
        ccNameField14.setCaretColor(new java.awt.Color(255, 255, 255));
        ccNameField14.setOpaque(false);
        scribbleStrip1_9.add(ccNameField14, new org.netbeans.lib.awtextra.AbsoluteConstraints(575, 53, 90, 32));
        ccNameField14.getAccessibleContext().setAccessibleName("");

        ccNameField15.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        ccNameField15.setForeground(new java.awt.Color(255, 177, 42));
        ccNameField15.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        ccNameField15.setBorder(null);
        ccNameField15.setCaretColor(new java.awt.Color(255, 255, 255));
        ccNameField15.setOpaque(false);
        scribbleStrip1_9.add(ccNameField15, new org.netbeans.lib.awtextra.AbsoluteConstraints(681, 53, 90, 32));

        ccNameField16.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        ccNameField16.setForeground(new java.awt.Color(255, 177, 42));
        ccNameField16.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        ccNameField16.setBorder(null);
        ccNameField16.setCaretColor(new java.awt.Color(255, 255, 255));
        ccNameField16.setOpaque(false);
        scribbleStrip1_9.add(ccNameField16, new org.netbeans.lib.awtextra.AbsoluteConstraints(786, 53, 90, 32));

        jLabel9.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        jLabel9.setForeground(new java.awt.Color(255, 238, 42));
        jLabel9.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel9.setText(" ----");
        scribbleStrip1_9.add(jLabel9, new org.netbeans.lib.awtextra.AbsoluteConstraints(45, 33, 90, -1));

        jLabel10.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        jLabel10.setForeground(new java.awt.Color(255, 238, 42));
        jLabel10.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel10.setText(" ----");
        scribbleStrip1_9.add(jLabel10, new org.netbeans.lib.awtextra.AbsoluteConstraints(152, 33, 90, -1));

        jLabel11.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        jLabel11.setForeground(new java.awt.Color(255, 238, 42));
        jLabel11.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel11.setText(" ----");
        scribbleStrip1_9.add(jLabel11, new org.netbeans.lib.awtextra.AbsoluteConstraints(258, 33, 90, -1));

        jLabel12.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        jLabel12.setForeground(new java.awt.Color(255, 238, 42));
        jLabel12.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel12.setText(" ----");
        scribbleStrip1_9.add(jLabel12, new org.netbeans.lib.awtextra.AbsoluteConstraints(363, 33, 90, -1));

        jLabel13.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        jLabel13.setForeground(new java.awt.Color(255, 238, 42));
        jLabel13.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel13.setText(" ----");
        scribbleStrip1_9.add(jLabel13, new org.netbeans.lib.awtextra.AbsoluteConstraints(469, 33, 90, -1));

        jLabel14.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        jLabel14.setForeground(new java.awt.Color(255, 238, 42));
        jLabel14.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel14.setText(" ----");
        scribbleStrip1_9.add(jLabel14, new org.netbeans.lib.awtextra.AbsoluteConstraints(575, 33, 90, -1));
        jLabel14.getAccessibleContext().setAccessibleName("");

        jLabel15.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        jLabel15.setForeground(new java.awt.Color(255, 238, 42));
        jLabel15.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel15.setText(" ----");
        scribbleStrip1_9.add(jLabel15, new org.netbeans.lib.awtextra.AbsoluteConstraints(681, 33, 90, -1));

        jLabel16.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        jLabel16.setForeground(new java.awt.Color(255, 238, 42));
        jLabel16.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        jLabel16.setText(" ----");
        scribbleStrip1_9.add(jLabel16, new org.netbeans.lib.awtextra.AbsoluteConstraints(786, 33, 90, -1));

        image1_9.setIcon(new javax.swing.ImageIcon(getClass().getResource("/channel_bg_9-16.png"))); // NOI18N
        scribbleStrip1_9.add(image1_9, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));

        mainPanel.add(scribbleStrip1_9, new org.netbeans.lib.awtextra.AbsoluteConstraints(17, 180, -1, 134));

        clearButton.setText("Clear Names");
        clearButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {

                clearButtonActionPerformed(evt);
            }
        });
        // The action buttons form one row at y 370, starting at x 135 in 140 px steps: Clear,
        // Reset, Undo, Save, OK.
        mainPanel.add(clearButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(135, 370, 110, -1));

        resetButton.setText("Reset Names");
        resetButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {

                resetButtonActionPerformed(evt);
            }
        });
        mainPanel.add(resetButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(275, 370, 110, -1));

        undoButton.setText("Undo");
        undoButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {

                undoButtonActionPerformed(evt);
            }
        });
        mainPanel.add(undoButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(415, 370, 110, -1));

        saveButton.setText("Save");
        saveButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {

                saveButtonActionPerformed(evt);
            }
        });
        mainPanel.add(saveButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(555, 370, 110, -1));

        okButton.setText("OK");
        okButton.addActionListener(new java.awt.event.ActionListener() {

            public void actionPerformed(java.awt.event.ActionEvent evt) {

                okButtonActionPerformed(evt);
            }
        });
        mainPanel.add(okButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(695, 370, 110, -1));

        // Initial status text only. setSaveUndoState overwrites both text and colour during
        // construction.
        savedStatus.setFont(new java.awt.Font("Tahoma", 0, 12)); // NOI18N
        savedStatus.setForeground(new java.awt.Color(0, 255, 51));
        savedStatus.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        savedStatus.setText("Saved");
        mainPanel.add(savedStatus, new org.netbeans.lib.awtextra.AbsoluteConstraints(864, 17, 54, -1));

        statusLabel.setFont(new java.awt.Font("Tahoma", 1, 12)); // NOI18N
        statusLabel.setForeground(new java.awt.Color(247, 246, 246));
        statusLabel.setText("Status |");
        mainPanel.add(statusLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(815, 17, -1, -1));

        // The main background image is added last to mainPanel, so every earlier child is painted
        // above it.
        jLabel17.setIcon(new javax.swing.ImageIcon(getClass().getResource("/CC_names_box_1_a.png"))); // NOI18N
        mainPanel.add(jLabel17, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));

        jPanel1.add(mainPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, -1, -1));

        getContentPane().add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(-1, 0, -1, -1));

        // pack sizes the dialog from the preferred size of jPanel1, set to 960 by 441 above, plus
        // the outer panel's offsets.
        pack();
    }

    /**
     * Moves the dialog by the pointer's offset from the anchor. newPoint is newMousePoint minus
     * that difference, which equals lastMousePoint, so the anchor stays fixed while the dialog
     * follows the pointer. Example: anchor (100, 50) and an event at (104, 47) move the dialog by
     * (4, -3), after which the pointer is again at (100, 50) in panel coordinates.
     */
    private void jPanel1MouseDragged(java.awt.event.MouseEvent evt) {

        java.awt.Point newMousePoint = evt.getPoint();
        int xDif = newMousePoint.x - lastMousePoint.x;
        int yDif = newMousePoint.y - lastMousePoint.y;
        java.awt.Point newPoint = new java.awt.Point(newMousePoint.x - xDif, newMousePoint.y - yDif);

        // A zero offset skips setLocation, so events without movement cause no window move.
        if (xDif != 0 || yDif != 0) {

            setLocation(getLocation().x + xDif, getLocation().y + yDif);
        }

        lastMousePoint = newPoint;
    }

    /**
     * A drag relies on this anchor having been set by a press first.
     */
    private void jPanel1MousePressed(java.awt.event.MouseEvent evt) {

        lastMousePoint = evt.getPoint();
    }

    /**
     * The order of the three calls matters. setCCType prompts and saves under the old type,
     * setCCLabels then shows the new captions, and sendCCType loads names for the new type. Here
     * the captions start at CC 80, e.g. CC 80 to CC 95 for 16 channels.
     */
    private void ccTypeRadioButton4ActionPerformed(java.awt.event.ActionEvent evt) {

        setCCType(4);
        setCCLabels(80);
        sendCCType();
    }

    /**
     * Sel sw: captions from CC 64, with the same prompt, relabel and reload order.
     */
    private void ccTypeRadioButton3ActionPerformed(java.awt.event.ActionEvent evt) {

        setCCType(3);
        setCCLabels(64);
        sendCCType();
    }

    /**
     * V Pot: captions from CC 16, e.g. CC 16 to CC 31 for 16 channels.
     */
    private void ccTypeRadioButton2ActionPerformed(java.awt.event.ActionEvent evt) {

        setCCType(2);
        setCCLabels(16);
        sendCCType();
    }

    /**
     * Fader: captions from CC 0, the same as at construction.
     */
    private void ccTypeRadioButton1ActionPerformed(java.awt.event.ActionEvent evt) {

        setCCType(1);
        setCCLabels(0);
        sendCCType();
    }

    /**
     * After confirmation, copies each caption into its field and saves; e.g. field 3 in the V Pot
     * group becomes CC 18. A focused field keeps its own text, because setScribbleStripName skips
     * it, yet that text is still sent.
     */
    private void resetButtonActionPerformed(java.awt.event.ActionEvent evt) {

        ConfirmDialog confirmDialog = new ConfirmDialog(remoteForm, true, "Reset Channel Names",
                "<html><center>Are you sure you want to reset all scribble strip names?");
        confirmDialog.setCancelText("No");
        confirmDialog.setOkText("Yes");
        confirmDialog.setVisible(true);

        if (confirmDialog.getOk()) {
            // reset all scribble strip names to label name and send to remote
            for (int i = 1; i <= remote.getNumChans(); i++) {

                setScribbleStripName(i, getCCLabel(i).getText());
            }

            // saveScribbleStripNames has already reset the saved state, so this call repeats it.
            if (saveScribbleStripNames()) {
                setSaveUndoState(false);
            }
        }
        // Runs whether or not the user confirmed.
        ccNameField1.setCaretPosition(0); // so that the start of the name is visible
    }

    /**
     * Same flow as Reset but writes empty names. A focused field again keeps and sends its own
     * text.
     */
    private void clearButtonActionPerformed(java.awt.event.ActionEvent evt) {

        ConfirmDialog confirmDialog = new ConfirmDialog(remoteForm, true, "Clear Names",
                "<html><center>Are you sure you want to clear all scribble strip names?");
        confirmDialog.setCancelText("No");
        confirmDialog.setOkText("Yes");
        confirmDialog.setVisible(true);

        if (confirmDialog.getOk()) {
            //clear all scribble strip names and send to remote
            for (int i = 1; i <= remote.getNumChans(); i++) {

                setScribbleStripName(i, "");
            }

            if (saveScribbleStripNames()) {
                setSaveUndoState(false);
            }
        }
    }

    /**
     * Acts only when there are unsaved edits. Yes requests the names again for the current layer
     * and type, and No keeps the edits.
     */
    private void undoButtonActionPerformed(java.awt.event.ActionEvent evt) {

        if (unSavedData) {
            ConfirmDialog confirmDialog = new ConfirmDialog(remoteForm, true,
                    "Undo Changes", "<html><center>Lose any unsaved changes to scribble strip names<br> Are you sure?");
            confirmDialog.setCancelText("No");
            confirmDialog.setOkText("Yes");
            confirmDialog.setVisible(true);

            if (confirmDialog.getOk()) {
                undoScribbleStripNames();
            }
        }
    }

    /**
     * Saves without asking. The fields keep their text and the state becomes saved.
     */
    private void saveButtonActionPerformed(java.awt.event.ActionEvent evt) {

        saveScribbleStripNames();
    }

    /**
     * Hides the dialog rather than disposing it, so the instance keeps its fields and state if
     * shown again. Unsaved edits are offered for saving first, and No leaves them in the fields.
     */
    private void okButtonActionPerformed(java.awt.event.ActionEvent evt) {
      
        if (unSavedData) {
            
            ConfirmDialog confirmDialog = new ConfirmDialog(remoteForm, true,
            "Unsaved Names", "<html><center>Unsaved scribble strip names<br> Do you want to save names?");
            confirmDialog.setCancelText("No");
            confirmDialog.setOkText("Yes");
            confirmDialog.setVisible(true);
            
            if(confirmDialog.getOk()){
                saveScribbleStripNames();
            }
        }
        setVisible(false);
    }

    // Variables declaration - do not modify                     
    private javax.swing.ButtonGroup ccSelectionGroup;
    private javax.swing.JTextField ccNameField1;
    private javax.swing.JTextField ccNameField10;
    private javax.swing.JTextField ccNameField11;
    private javax.swing.JTextField ccNameField12;
    private javax.swing.JTextField ccNameField13;
    private javax.swing.JTextField ccNameField14;
    private javax.swing.JTextField ccNameField15;
    private javax.swing.JTextField ccNameField16;
    private javax.swing.JTextField ccNameField2;
    private javax.swing.JTextField ccNameField3;
    private javax.swing.JTextField ccNameField4;
    private javax.swing.JTextField ccNameField5;
    private javax.swing.JTextField ccNameField6;
    private javax.swing.JTextField ccNameField7;
    private javax.swing.JTextField ccNameField8;
    private javax.swing.JTextField ccNameField9;
    private javax.swing.JRadioButton ccTypeRadioButton1;
    private javax.swing.JRadioButton ccTypeRadioButton2;
    private javax.swing.JRadioButton ccTypeRadioButton3;
    private javax.swing.JRadioButton ccTypeRadioButton4;
    private javax.swing.JButton clearButton;
    private javax.swing.JLabel image1_8;
    private javax.swing.JLabel image1_9;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel10;
    private javax.swing.JLabel jLabel11;
    private javax.swing.JLabel jLabel12;
    private javax.swing.JLabel jLabel13;
    private javax.swing.JLabel jLabel14;
    private javax.swing.JLabel jLabel15;
    private javax.swing.JLabel jLabel16;
    private javax.swing.JLabel jLabel17;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JLabel jLabel7;
    private javax.swing.JLabel jLabel8;
    private javax.swing.JLabel jLabel9;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel mainPanel;
    private javax.swing.JButton okButton;
    private javax.swing.JPanel radioButtonPanel;
    private javax.swing.JButton resetButton;
    private javax.swing.JButton saveButton;
    private javax.swing.JLabel savedStatus;
    private javax.swing.JPanel scribbleStrip1_8;
    private javax.swing.JPanel scribbleStrip1_9;
    private javax.swing.JLabel statusLabel;
    private javax.swing.JButton undoButton;

    // End of variables declaration                   

    public JTextField getCCNameField(int chan) {
        // Maps channels 1 to 16 onto the name fields across both strips. Any other value returns
        // null, so loops up to getNumChans depend on that count not exceeding 16.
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
            default:
                return null;
        }
    }
    
        /**
         * Maps 1 to Fader, 2 to V Pot, 3 to Sel sw and 4 to V Pot Sel. Any other value returns
         * null.
         */
        public JRadioButton getCCTypeRadioButton(int i) {
        switch (i) {
            case 1:
                return ccTypeRadioButton1;
            case 2:
                return ccTypeRadioButton2;
            case 3:
                return ccTypeRadioButton3;
            case 4:
                return ccTypeRadioButton4;
            default:
                return null;
        }
    }
       /**
        * Maps channels 1 to 16 onto the caption labels, whose text Reset copies in as default
        * names. Other values return null.
        */
       public JLabel getCCLabel(int chan) {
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
            default:
                return null;
        }
    }
}
