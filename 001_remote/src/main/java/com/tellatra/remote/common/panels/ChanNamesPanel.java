/*
 * Shows up to 48 editable channel-name fields and keeps them in step with a channel-settings
 * handler in both directions. Typing in a field fires its document listener, which turns the
 * field's panel index into the handler's channel number and reports the field's whole text through
 * chanNameChanged. setChanName does the reverse conversion for names that arrive from elsewhere.
 * The shared blockUpdate flag is raised around programmatic text changes so that they are not sent
 * back to the handler as edits. Stereo replies decide whether each partner field (index chan + 24)
 * is enabled and whether it joins a hand-built Tab chain, and setChanSettingsHandler must be
 * called before any edit, stereo query or button press reaches the handler.
 */
package com.tellatra.remote.common.panels;

import com.tellatra.remote.base.Remote;
import com.tellatra.remote.common.data.FieldLimitDocument;
import com.tellatra.remote.common.dialogs.ConfirmDialog;
import com.tellatra.remote.common.handlers.ChanSettingsHandler;

import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.datatransfer.DataFlavor;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;

/**
 * In each of the three row panels built by initComponents, field n and field n + 24 share the same
 * x position, with n + 24 one row higher. setChanStereo and setNextFocusableStereoChan depend on
 * that pairing through their chan + 24 arithmetic. Indices above remote.getNumChans() / 2 are
 * shifted by remote.getOffsetForMasterFaders() whenever a channel number passes to or from the
 * handler.
 */
public class ChanNamesPanel extends JPanel {

    /**
     * Supplies getNumChans() and getOffsetForMasterFaders(). Both are read again on every loop
     * pass and every conversion rather than stored, so a change to either takes effect at the next
     * call. Every loop bound taken from getNumChans() must stay within 1..48, because
     * getChanNameField has no field beyond 48.
     */
    Remote remote = null;
    /**
     * Code that raises this flag either saves and restores the earlier value or sets it back to
     * false. setChanName always sets it back to false, so a caller's own raised flag lasts only
     * until that caller's first setChanName call.
     */
    private boolean blockUpdate = false; //block channel name update from within panel
    /**
     * Receives every outgoing name change, stereo query and reset request. It is null until
     * setChanSettingsHandler runs, and NameDocumentListener.update, enableStereoChannels and both
     * button handlers call it without checking for null.
     */
    private ChanSettingsHandler chanSettingsHandler = null;
    /**
     * Owner passed to the confirmation dialogs opened by the Clear Names and Reset Names buttons.
     */
    private Frame parentFrame = null;
    /**
     * Head and tail of the Tab chain that setNextFocusableStereoChan builds through the enabled
     * partner fields. Nothing in this class sets them back to null, so a second round of stereo
     * calls extends the chain it finds rather than starting a new one.
     */
    JTextField firstChanNameField = null, lastChanNameField = null;
    /**
     * Built once for the whole class by the static block below.
     */
    static DataFlavor localObjectFlavor;
    static DataFlavor[] supportedFlavors;

    static {
        try {
            // This MIME type is the standard Java form for passing a reference to an object inside
            // the same JVM, so the class needs no separate representation-class parameter.
            localObjectFlavor = new DataFlavor("application/x-java-jvm-local-objectref");
        } catch (ClassNotFoundException cnfe) {
            // On failure the stack trace is printed and localObjectFlavor stays null, so the array
            // below then holds a single null entry.
            cnfe.printStackTrace();
        }
        supportedFlavors = new DataFlavor[]{localObjectFlavor};
    }

    /**
     * Creates new form ChanNamesPanel
     */
    public ChanNamesPanel(Remote remote, Frame parentFrame) {
        // Must run before anything else here, because drawChans and getChanNameField use the text
        // fields that initComponents creates.
        initComponents();
        this.remote = remote;
        this.parentFrame = parentFrame;
        // Runs only after remote is assigned, since the loop reads remote.getNumChans(). No
        // document events reach the handler at this point, because setupChan adds each listener
        // only after the new document is installed and never changes that document's text.
        drawChans();

    }

    /**
     * Must be called before the user can edit a field or press a button, and before
     * enableStereoChannels, because those paths call the handler directly.
     */
    public void setChanSettingsHandler(ChanSettingsHandler chanSettingsHandler) {
        this.chanSettingsHandler = chanSettingsHandler;
    }

    /**
     * The antialiasing hint is set on the Graphics before super.paintComponent, so the painting
     * done by the superclass through this Graphics is antialiased. The cast holds because Swing
     * passes a Graphics2D to paintComponent.
     */
    @Override
    public void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        super.paintComponent(g);

    }

    /**
     * Sets up fields 1..remote.getNumChans() and stores each field's own panel index as its
     * channel number. Fields above that count keep their original documents and get no listeners,
     * so edits in them are never reported.
     */
    public void drawChans() {
        for (int chan = 1; chan <= remote.getNumChans(); chan++) {
            setupChan(chan, chan);
        }

    }

    /**
     * The panel index and the stored channel value are separate parameters, but drawChans passes
     * the same number for both. The conversion to handler numbering happens later, in
     * NameDocumentListener.update.
     */
    private void setupChan(int chan, int chanVal) {

        JTextField chanNameField = getChanNameField(chan);
        // setDocument replaces the field's document, and the text set by initComponents belonged
        // to the old one. Any listener has to go on the new document, which is why the next two
        // lines come after this one.
        chanNameField.setDocument(new FieldLimitDocument(8));
        // One listener is added per setupChan call. Calling setupChan twice on the same field is
        // still safe, because each call installs a new document first.
        chanNameField.getDocument().addDocumentListener(new NameDocumentListener());
        // update reads this property to learn which field changed. A document without it is
        // ignored, so events fired before this line are never forwarded. The value is stored as an
        // Integer and cast back there.
        chanNameField.getDocument().putProperty("chan", new Integer(chanVal));
        // A fresh focus listener goes on the field itself, not the document, so it stays attached
        // if the document is replaced again later.
        chanNameField.addFocusListener(new NameFocusListener());

        chanNameField.setVisible(true);
    }

    /**
     * Selects the field's whole text so the next keystroke replaces it instead of appending to it.
     */
    private void highlightText(int i) {
        JTextField chanNameField = getChanNameField(i);
        chanNameField.selectAll();
    }

    /**
     * Each field gets its own instance, but the listener finds the focused field by scanning every
     * index from 1 rather than reading the event's source.
     */
    class NameFocusListener implements FocusListener {

        @Override
        public void focusGained(FocusEvent e) {
            int chan = 1;

            // getChanNameField(chan).hasFocus() is tested before the range check. The scan stops
            // at the first field that reports focus, so if field 3 holds focus the loop ends with
            // chan = 3.
            while (!getChanNameField(chan).hasFocus() && (chan <= remote.getNumChans())) {
                chan++;
            }
            // The selection is made on the field the scan stopped at, which may differ from the
            // one that fired the event if focus has already moved on.
            highlightText(chan);

        }

        /**
         * Leaving a field neither sends anything nor changes its selection; names are sent as they
         * are typed, through the document listener.
         */
        @Override
        public void focusLost(FocusEvent e) {
        }

    };

    /**
     * Sends the field's whole current text after every insertion or removal, so the handler always
     * gets the complete name and never a partial change.
     */
    class NameDocumentListener implements DocumentListener {

        /**
         * A setText call or typing over a selection can arrive as a removal followed by an
         * insertion, so the handler may also receive the text as it stood between the two.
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
         * Plain text fields report only attribute changes here, and those never change the name,
         * so nothing is sent.
         */
        @Override
        public void changedUpdate(DocumentEvent evt) {
        }

        /**
         * Does nothing while blockUpdate is set or when the document has no "chan" property.
         * Otherwise it reads the full text, shifts upper-half panel indices into handler numbering
         * and passes both to chanNameChanged.
         */
        public void update(DocumentEvent evt) {
            Document doc = evt.getDocument();

            try {
                // blockUpdate is checked first, so setChanName, setChanStereo, setupPanel and the
                // button handlers can change text without it being echoed back to the handler.
                if (!blockUpdate && doc.getProperty("chan") != null) {
                    int chan = (Integer) doc.getProperty("chan");
                    // The text is read from offset 0 to getLength(), so any error here would come
                    // only from a document that changes while it is being read; such a failure is
                    // printed and no name is sent.
                    String name = doc.getText(0, doc.getLength());
                    // Worked example with 48 channels and an offset of 4: field 30 is above 24 and
                    // is reported as channel 34, while field 20 is reported as 20. Integer
                    // division makes the cut-off 24 for 48 channels and 23 for 47.
                    if (chan > remote.getNumChans() / 2) { //its a slave
                        chan = chan + remote.getOffsetForMasterFaders();
                    }
                    chanSettingsHandler.chanNameChanged(chan, name);
                }
            } catch (BadLocationException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Takes a channel number in the handler's numbering, not a panel index, and puts the name into
     * the matching field without reporting it back.
     */
    public void setChanName(int chan, String name) {


        // Channel numbers 25 and 26 are rejected before any other check, whatever the channel
        // count or offset.
        if (chan == 25 || chan == 26) {
            return;
        } else if (chan < 1 || chan > (remote.getNumChans() + remote.getOffsetForMasterFaders())) {
            return;
        }

        // Raised before setText so the document listener skips the change. It is set back to false
        // at the end, not to its earlier value.
        blockUpdate = true;

        // Reverses the shift made in NameDocumentListener.update. With 48 channels and an offset
        // of 4, channel 34 becomes field 30, and channel 10 stays field 10.
        if (chan > remote.getNumChans() / 2) { //its a slave
            chan = chan - remote.getOffsetForMasterFaders();
        }


        // A field that owns focus is left alone so that text the user is typing is not overwritten
        // by an incoming name. A disabled field, such as a cleared mono partner, is also left
        // alone and stays empty.
        if (!getChanNameField(chan).isFocusOwner() && getChanNameField(chan).isEnabled()) {
            getChanNameField(chan).setText(name);
        }

        blockUpdate = false;
    }

    /**
     * Takes a panel index, not a handler channel number. No offset is applied here, unlike
     * setChanName.
     */
    public String getChanName(int i) {
        return getChanNameField(i).getText();
    }

    /**
     * The only way to reach a field by number. Indices 1..48 return their field and anything else
     * returns null, and callers dereference the result at once, so every index passed in must lie
     * in 1..48.
     */
    private JTextField getChanNameField(int chan) {
        switch (chan) {
            case 1:
                return chanNameField1;
            case 2:
                return chanNameField2;
            case 3:
                return chanNameField3;
            case 4:
                return chanNameField4;
            case 5:
                return chanNameField5;
            case 6:
                return chanNameField6;
            case 7:
                return chanNameField7;
            case 8:
                return chanNameField8;
            case 9:
                return chanNameField9;
            case 10:
                return chanNameField10;
            case 11:
                return chanNameField11;
            case 12:
                return chanNameField12;
            case 13:
                return chanNameField13;
            case 14:
                return chanNameField14;
            case 15:
                return chanNameField15;
            case 16:
                return chanNameField16;
            case 17:
                return chanNameField17;
            case 18:
                return chanNameField18;
            case 19:
                return chanNameField19;
            case 20:
                return chanNameField20;
            case 21:
                return chanNameField21;
            case 22:
                return chanNameField22;
            case 23:
                return chanNameField23;
            case 24:
                return chanNameField24;
            case 25:
                return chanNameField25;
            case 26:
                return chanNameField26;
            case 27:
                return chanNameField27;
            case 28:
                return chanNameField28;
            case 29:
                return chanNameField29;
            case 30:
                return chanNameField30;
            case 31:
                return chanNameField31;
            case 32:
                return chanNameField32;
            case 33:
                return chanNameField33;
            case 34:
                return chanNameField34;
            case 35:
                return chanNameField35;
            case 36:
                return chanNameField36;
            case 37:
                return chanNameField37;
            case 38:
                return chanNameField38;
            case 39:
                return chanNameField39;
            case 40:
                return chanNameField40;
            case 41:
                return chanNameField41;
            case 42:
                return chanNameField42;
            case 43:
                return chanNameField43;
            case 44:
                return chanNameField44;
            case 45:
                return chanNameField45;
            case 46:
                return chanNameField46;
            case 47:
                return chanNameField47;
            case 48:
                return chanNameField48;

            // A null here becomes a NullPointerException in the caller, because no caller checks
            // the result.
            default:
                return null;
        }
    }

    /**
     * Sends one stereo query for each channel from 1 to getNumChans() / 2, in ascending order.
     * Nothing in the panel changes here; setChanStereo and setNextFocusableStereoChan act on the
     * state once it is passed back in.
     */
    public void enableStereoChannels() {
        for (int i = 1; i <= remote.getNumChans() / 2; i++) {
            chanSettingsHandler.sendGetIsChanStereo(i);
        }
    }

    /**
     * Adds partner field chan + 24 to the end of the Tab chain when stereo is 1. When chan reaches
     * 24, the tail is linked back to the head to close the loop. Calls are expected in ascending
     * order ending at 24. For example, stereo on channels 2 and 5 gives the chain 26 → 29 → 26.
     */
    public void setNextFocusableStereoChan(int chan, int stereo) {
        if (stereo == 1) {
            // Only the earlier tail is re-linked. Fields already in the chain keep their links, so
            // turning a channel back to mono does not remove its field from the chain.
            if (lastChanNameField != null) {
                lastChanNameField.setNextFocusableComponent(getChanNameField(chan + 24));
            } else {
                // The first stereo partner in a round becomes the head and gets no incoming link
                // until the loop is closed.
                firstChanNameField = getChanNameField(chan + 24);
            }
            lastChanNameField = getChanNameField(chan + 24);


        }

        // The loop is closed only on channel 24 and only when at least one partner joined. If
        // channel 24 is never passed in, the tail keeps its default next component.
        if (firstChanNameField != null && lastChanNameField != null && chan == 24) {
            lastChanNameField.setNextFocusableComponent(firstChanNameField);
        }

    }

    /**
     * stereo == 1 enables partner field chan + 24 and any other value clears and disables it. chan
     * must be 1..24 so that chan + 24 is a real field, and the Tab chain is updated afterwards
     * either way.
     */
    public void setChanStereo(int chan, int stereo) {
        if (stereo == 1) {
            getChanNameField(chan + 24).setEnabled(true);
        } else {
            // The text is cleared under blockUpdate, so the empty name is not forwarded to the
            // handler.
            boolean temp = blockUpdate;
            blockUpdate = true;
            getChanNameField(chan + 24).setText("");
            blockUpdate = temp;
            // The field is disabled after it is cleared, and setChanName skips disabled fields, so
            // incoming names cannot refill it while the channel is mono.
            getChanNameField(chan + 24).setEnabled(false);
        }
        // Runs for both stereo values, so a mono reply for channel 24 can still close a chain
        // started by earlier channels.
        setNextFocusableStereoChan(chan, stereo);
    }

    /**
     * Turns both buttons and fields 1..getNumChans() on or off together. Enabling also turns on
     * partner fields whatever their stereo state, so stereo replies have to be applied again
     * afterwards to disable the mono partners.
     */
    public void setupPanel(boolean enabled) {
        resetChanNames.setEnabled(enabled);
        clearAll.setEnabled(enabled);

        for (int i = 1; i <= remote.getNumChans(); i++) {
            getChanNameField(i).setEnabled(enabled);
        }

        // Clearing happens only when disabling, with blockUpdate raised, so the empty names stay
        // local and are not sent to the handler as renames.
        if (enabled == false) {
            blockUpdate = true;
            for (int i = 1; i <= remote.getNumChans(); i++) {
                getChanNameField(i).setText("");
            }
            blockUpdate = false;
        }
    }

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jLabel3 = new javax.swing.JLabel();
        chans1To24Panel = new javax.swing.JPanel();
        jPanel1 = new javax.swing.JPanel();
        chanNameField1 = new javax.swing.JTextField();
        chanNameField2 = new javax.swing.JTextField();
        chanNameField3 = new javax.swing.JTextField();
        chanNameField4 = new javax.swing.JTextField();
        chanNameField5 = new javax.swing.JTextField();
        chanNameField6 = new javax.swing.JTextField();
        chanNameField7 = new javax.swing.JTextField();
        chanNameField8 = new javax.swing.JTextField();
        chanNameField25 = new javax.swing.JTextField();
        chanNameField26 = new javax.swing.JTextField();
        chanNameField27 = new javax.swing.JTextField();
        chanNameField28 = new javax.swing.JTextField();
        chanNameField29 = new javax.swing.JTextField();
        chanNameField30 = new javax.swing.JTextField();
        chanNameField31 = new javax.swing.JTextField();
        chanNameField32 = new javax.swing.JTextField();
        jLabel5 = new javax.swing.JLabel();
        jPanel2 = new javax.swing.JPanel();
        chanNameField9 = new javax.swing.JTextField();
        chanNameField10 = new javax.swing.JTextField();
        chanNameField11 = new javax.swing.JTextField();
        chanNameField12 = new javax.swing.JTextField();
        chanNameField13 = new javax.swing.JTextField();
        chanNameField14 = new javax.swing.JTextField();
        chanNameField15 = new javax.swing.JTextField();
        chanNameField16 = new javax.swing.JTextField();
        chanNameField33 = new javax.swing.JTextField();
        chanNameField34 = new javax.swing.JTextField();
        chanNameField35 = new javax.swing.JTextField();
        chanNameField36 = new javax.swing.JTextField();
        chanNameField37 = new javax.swing.JTextField();
        chanNameField38 = new javax.swing.JTextField();
        chanNameField39 = new javax.swing.JTextField();
        chanNameField40 = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        jPanel3 = new javax.swing.JPanel();
        chanNameField17 = new javax.swing.JTextField();
        chanNameField18 = new javax.swing.JTextField();
        chanNameField19 = new javax.swing.JTextField();
        chanNameField20 = new javax.swing.JTextField();
        chanNameField21 = new javax.swing.JTextField();
        chanNameField22 = new javax.swing.JTextField();
        chanNameField23 = new javax.swing.JTextField();
        chanNameField24 = new javax.swing.JTextField();
        chanNameField41 = new javax.swing.JTextField();
        chanNameField42 = new javax.swing.JTextField();
        chanNameField43 = new javax.swing.JTextField();
        chanNameField44 = new javax.swing.JTextField();
        chanNameField45 = new javax.swing.JTextField();
        chanNameField46 = new javax.swing.JTextField();
        chanNameField47 = new javax.swing.JTextField();
        chanNameField48 = new javax.swing.JTextField();
        jLabel6 = new javax.swing.JLabel();
        resetChanNames = new javax.swing.JButton();
        clearAll = new javax.swing.JButton();
        jLabel4 = new javax.swing.JLabel();

        // The background color is set, but with opaque false Swing does not fill it, so the
        // panel's parent shows through around the child images.
        setBackground(new java.awt.Color(220, 220, 220));
        setOpaque(false);
        // Absolute layout: every child below sits at fixed pixel coordinates, so moving a field
        // means changing its AbsoluteConstraints, not any ordering.
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jLabel3.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        jLabel3.setForeground(new java.awt.Color(33, 33, 33));
        jLabel3.setText(" Edit Channel Names");
        add(jLabel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));

        chans1To24Panel.setBackground(new java.awt.Color(220, 220, 220));
        chans1To24Panel.setOpaque(false);
        chans1To24Panel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        jPanel1.setOpaque(false);
        jPanel1.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // All 48 fields share this styling. With no border, a transparent background and centered
        // text, each name is drawn straight over the row image behind it.
        chanNameField1.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        chanNameField1.setForeground(new java.awt.Color(255, 177, 42));
        chanNameField1.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        // This starting text belongs to the field's first document. setupChan replaces that
        // document for every index up to getNumChans(), so only fields above that count keep it.
        chanNameField1.setText("Channel 1");
        chanNameField1.setBorder(null);
        chanNameField1.setCaretColor(new java.awt.Color(255, 255, 255));
        chanNameField1.setOpaque(false);
        chanNameField1.requestFocus(false);
        jPanel1.add(chanNameField1, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 50, 95, 25));

        chanNameField2.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        chanNameField2.setForeground(new java.awt.Color(255, 177, 42));
        chanNameField2.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        chanNameField2.setText("Channel 2");
        chanNameField2.setBorder(null);
        chanNameField2.setCaretColor(new java.awt.Color(255, 255, 255));
        chanNameField2.setOpaque(false);
        jPanel1.add(chanNameField2, new org.netbeans.lib.awtextra.AbsoluteConstraints(146, 50, 95, 25));

        chanNameField3.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        chanNameField3.setForeground(new java.awt.Color(255, 177, 42));
        chanNameField3.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        chanNameField3.setText("Channel 3");
        chanNameField3.setBorder(null);
        chanNameField3.setCaretColor(new java.awt.Color(255, 255, 255));
        chanNameField3.setOpaque(false);
        jPanel1.add(chanNameField3, new org.netbeans.lib.awtextra.AbsoluteConstraints(252, 50, 95, 25));

        chanNameField4.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        chanNameField4.setForeground(new java.awt.Color(255, 177, 42));
        chanNameField4.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        chanNameField4.setText("Channel 4");
        chanNameField4.setBorder(null);
        chanNameField4.setCaretColor(new java.awt.Color(255, 255, 255));
        chanNameField4.setOpaque(false);
        jPanel1.add(chanNameField4, new org.netbeans.lib.awtextra.AbsoluteConstraints(358, 50, 95, 25));

        chanNameField5.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        chanNameField5.setForeground(new java.awt.Color(255, 177, 42));
        chanNameField5.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        chanNameField5.setText("Channel 5");
        chanNameField5.setBorder(null);
        chanNameField5.setCaretColor(new java.awt.Color(255, 255, 255));
        chanNameField5.setOpaque(false);
        jPanel1.add(chanNameField5, new org.netbeans.lib.awtextra.AbsoluteConstraints(464, 50, 95, 25));

        chanNameField6.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        chanNameField6.setForeground(new java.awt.Color(255, 177, 42));
        chanNameField6.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        chanNameField6.setText("Channel 6");
        chanNameField6.setBorder(null);
        chanNameField6.setCaretColor(new java.awt.Color(255, 255, 255));
        chanNameField6.setOpaque(false);
        jPanel1.add(chanNameField6, new org.netbeans.lib.awtextra.AbsoluteConstraints(569, 50, 95, 25));

        chanNameField7.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        chanNameField7.setForeground(new java.awt.Color(255, 177, 42));
        chanNameField7.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        chanNameField7.setText("Channel 7");
        chanNameField7.setBorder(null);
        chanNameField7.setCaretColor(new java.awt.Color(255, 255, 255));
        chanNameField7.setOpaque(false);
        jPanel1.add(chanNameField7, new org.netbeans.lib.awtextra.AbsoluteConstraints(675, 50, 95, 25));

        chanNameField8.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        chanNameField8.setForeground(new java.awt.Color(255, 177, 42));
        chanNameField8.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        chanNameField8.setText("Channel 8");
        chanNameField8.setBorder(null);
        chanNameField8.setCaretColor(new java.awt.Color(255, 255, 255));
        // Tab from field 8 jumps to field 9 in the next row panel, and the same is done at 16 and
        // 24 so that the main fields form one cycle across all three row panels.
        chanNameField8.setNextFocusableComponent(chanNameField9);
        chanNameField8.setOpaque(false);
        jPanel1.add(chanNameField8, new org.netbeans.lib.awtextra.AbsoluteConstraints(780, 50, 95, 25));

        chanNameField25.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        chanNameField25.setForeground(new java.awt.Color(255, 177, 42));
        chanNameField25.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        chanNameField25.setText("Channel 25");
        chanNameField25.setBorder(null);
        chanNameField25.setCaretColor(new java.awt.Color(255, 255, 255));
        chanNameField25.setOpaque(false);
        chanNameField1.requestFocus(false);
        // Field 25 sits at y = 25, directly above field 1 at y = 50 with the same x, and fields 26
        // to 32 line up over 2 to 8 the same way. This is the chan + 24 pairing used elsewhere.
        jPanel1.add(chanNameField25, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 25, 95, 25));

        chanNameField26.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        chanNameField26.setForeground(new java.awt.Color(255, 177, 42));
        chanNameField26.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        chanNameField26.setText("Channel 26");
        chanNameField26.setBorder(null);
        chanNameField26.setCaretColor(new java.awt.Color(255, 255, 255));
        chanNameField26.setOpaque(false);
        jPanel1.add(chanNameField26, new org.netbeans.lib.awtextra.AbsoluteConstraints(146, 25, 95, 25));

        chanNameField27.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        chanNameField27.setForeground(new java.awt.Color(255, 177, 42));
        chanNameField27.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        chanNameField27.setText("Channel 27");
        chanNameField27.setBorder(null);
        chanNameField27.setCaretColor(new java.awt.Color(255, 255, 255));
        chanNameField27.setOpaque(false);
        jPanel1.add(chanNameField27, new org.netbeans.lib.awtextra.AbsoluteConstraints(252, 25, 95, 25));

        chanNameField28.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        chanNameField28.setForeground(new java.awt.Color(255, 177, 42));
        chanNameField28.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        chanNameField28.setText("Channel 28");
        chanNameField28.setBorder(null);
        chanNameField28.setCaretColor(new java.awt.Color(255, 255, 255));
        chanNameField28.setOpaque(false);
        jPanel1.add(chanNameField28, new org.netbeans.lib.awtextra.AbsoluteConstraints(358, 25, 95, 25));

        chanNameField29.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        chanNameField29.setForeground(new java.awt.Color(255, 177, 42));
        chanNameField29.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        chanNameField29.setText("Channel 29");
        chanNameField29.setBorder(null);
        chanNameField29.setCaretColor(new java.awt.Color(255, 255, 255));
        chanNameField29.setOpaque(false);
        jPanel1.add(chanNameField29, new org.netbeans.lib.awtextra.AbsoluteConstraints(464, 25, 95, 25));

        chanNameField30.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        chanNameField30.setForeground(new java.awt.Color(255, 177, 42));
        chanNameField30.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        chanNameField30.setText("Channel 30");
        chanNameField30.setBorder(null);
        chanNameField30.setCaretColor(new java.awt.Color(255, 255, 255));
        chanNameField30.setOpaque(false);
        jPanel1.add(chanNameField30, new org.netbeans.lib.awtextra.AbsoluteConstraints(569, 25, 95, 25));

        chanNameField31.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        chanNameField31.setForeground(new java.awt.Color(255, 177, 42));
        chanNameField31.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        chanNameField31.setText("Channel 31");
        chanNameField31.setBorder(null);
        chanNameField31.setCaretColor(new java.awt.Color(255, 255, 255));
        chanNameField31.setOpaque(false);
        jPanel1.add(chanNameField31, new org.netbeans.lib.awtextra.AbsoluteConstraints(675, 25, 95, 25));

        chanNameField32.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        chanNameField32.setForeground(new java.awt.Color(255, 177, 42));
        chanNameField32.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        chanNameField32.setText("Channel 32");
        chanNameField32.setBorder(null);
        chanNameField32.setCaretColor(new java.awt.Color(255, 255, 255));
        chanNameField32.setOpaque(false);
        jPanel1.add(chanNameField32, new org.netbeans.lib.awtextra.AbsoluteConstraints(780, 25, 95, 25));

        jLabel5.setForeground(new java.awt.Color(255, 255, 255));
        jLabel5.setIcon(new javax.swing.ImageIcon(getClass().getResource("/channel_bg_1-8.png"))); // NOI18N
        // The image label is added after the fields, and Swing paints later-added children first,
        // so the fields appear on top of the image.
        jPanel1.add(jLabel5, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 920, 100));

        // The three row panels are stacked 100 pixels apart, at y = 46, 146 and 246, each holding
        // eight columns of paired fields.
        chans1To24Panel.add(jPanel1, new org.netbeans.lib.awtextra.AbsoluteConstraints(15, 46, 930, -1));

        jPanel2.setOpaque(false);
        jPanel2.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        chanNameField9.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        chanNameField9.setForeground(new java.awt.Color(255, 177, 42));
        chanNameField9.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        chanNameField9.setText("Channel 9");
        chanNameField9.setBorder(null);
        chanNameField9.setCaretColor(new java.awt.Color(255, 255, 255));
        chanNameField9.setOpaque(false);
        jPanel2.add(chanNameField9, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 50, 95, 25));

        chanNameField10.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        chanNameField10.setForeground(new java.awt.Color(255, 177, 42));
        chanNameField10.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        chanNameField10.setText("Channel 10");
        chanNameField10.setBorder(null);
        chanNameField10.setCaretColor(new java.awt.Color(255, 255, 255));
        chanNameField10.setOpaque(false);
        jPanel2.add(chanNameField10, new org.netbeans.lib.awtextra.AbsoluteConstraints(146, 50, 95, 25));

        chanNameField11.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        chanNameField11.setForeground(new java.awt.Color(255, 177, 42));
        chanNameField11.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        chanNameField11.setText("Channel 11");
        chanNameField11.setBorder(null);
        chanNameField11.setCaretColor(new java.awt.Color(255, 255, 255));
        chanNameField11.setOpaque(false);
        jPanel2.add(chanNameField11, new org.netbeans.lib.awtextra.AbsoluteConstraints(252, 50, 95, 25));

        chanNameField12.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        chanNameField12.setForeground(new java.awt.Color(255, 177, 42));
        chanNameField12.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        chanNameField12.setText("Channel 12");
        chanNameField12.setBorder(null);
        chanNameField12.setCaretColor(new java.awt.Color(255, 255, 255));
        chanNameField12.setOpaque(false);
        jPanel2.add(chanNameField12, new org.netbeans.lib.awtextra.AbsoluteConstraints(358, 50, 95, 25));

        chanNameField13.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        chanNameField13.setForeground(new java.awt.Color(255, 177, 42));
        chanNameField13.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        chanNameField13.setText("Channel 13");
        chanNameField13.setBorder(null);
        chanNameField13.setCaretColor(new java.awt.Color(255, 255, 255));
        chanNameField13.setOpaque(false);
        jPanel2.add(chanNameField13, new org.netbeans.lib.awtextra.AbsoluteConstraints(464, 50, 95, 25));

        chanNameField14.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        chanNameField14.setForeground(new java.awt.Color(255, 177, 42));
        chanNameField14.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        chanNameField14.setText("Channel 14");
        chanNameField14.setBorder(null);
        chanNameField14.setCaretColor(new java.awt.Color(255, 255, 255));
        chanNameField14.setOpaque(false);
        jPanel2.add(chanNameField14, new org.netbeans.lib.awtextra.AbsoluteConstraints(569, 50, 95, 25));

        chanNameField15.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        chanNameField15.setForeground(new java.awt.Color(255, 177, 42));
        chanNameField15.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        chanNameField15.setText("Channel 15");
        chanNameField15.setBorder(null);
        chanNameField15.setCaretColor(new java.awt.Color(255, 255, 255));
        chanNameField15.setOpaque(false);
        jPanel2.add(chanNameField15, new org.netbeans.lib.awtextra.AbsoluteConstraints(675, 50, 95, 25));

        chanNameField16.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        chanNameField16.setForeground(new java.awt.Color(255, 177, 42));
        chanNameField16.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        chanNameField16.setText("Channel 16");
        chanNameField16.setToolTipText("");
        chanNameField16.setBorder(null);
        chanNameField16.setCaretColor(new java.awt.Color(255, 255, 255));
        // Continues the Tab cycle from the second row panel into the third.
        chanNameField16.setNextFocusableComponent(chanNameField17);
        chanNameField16.setOpaque(false);
        jPanel2.add(chanNameField16, new org.netbeans.lib.awtextra.AbsoluteConstraints(780, 50, 95, 25));

        chanNameField33.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        chanNameField33.setForeground(new java.awt.Color(255, 177, 42));
        chanNameField33.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        chanNameField33.setText("Channel 33");
        chanNameField33.setBorder(null);
        chanNameField33.setCaretColor(new java.awt.Color(255, 255, 255));
        chanNameField33.setOpaque(false);
        jPanel2.add(chanNameField33, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 25, 95, 25));

        chanNameField34.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        chanNameField34.setForeground(new java.awt.Color(255, 177, 42));
        chanNameField34.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        chanNameField34.setText("Channel 34");
        chanNameField34.setBorder(null);
        chanNameField34.setCaretColor(new java.awt.Color(255, 255, 255));
        chanNameField34.setOpaque(false);
        jPanel2.add(chanNameField34, new org.netbeans.lib.awtextra.AbsoluteConstraints(146, 25, 95, 25));

        chanNameField35.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        chanNameField35.setForeground(new java.awt.Color(255, 177, 42));
        chanNameField35.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        chanNameField35.setText("Channel 35");
        chanNameField35.setBorder(null);
        chanNameField35.setCaretColor(new java.awt.Color(255, 255, 255));
        chanNameField35.setOpaque(false);
        jPanel2.add(chanNameField35, new org.netbeans.lib.awtextra.AbsoluteConstraints(252, 25, 95, 25));

        chanNameField36.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        chanNameField36.setForeground(new java.awt.Color(255, 177, 42));
        chanNameField36.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        chanNameField36.setText("Channel 36");
        chanNameField36.setBorder(null);
        chanNameField36.setCaretColor(new java.awt.Color(255, 255, 255));
        chanNameField36.setOpaque(false);
        jPanel2.add(chanNameField36, new org.netbeans.lib.awtextra.AbsoluteConstraints(358, 25, 95, 25));

        chanNameField37.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        chanNameField37.setForeground(new java.awt.Color(255, 177, 42));
        chanNameField37.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        chanNameField37.setText("Channel 37");
        chanNameField37.setBorder(null);
        chanNameField37.setCaretColor(new java.awt.Color(255, 255, 255));
        chanNameField37.setOpaque(false);
        jPanel2.add(chanNameField37, new org.netbeans.lib.awtextra.AbsoluteConstraints(464, 25, 95, 25));

        chanNameField38.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        chanNameField38.setForeground(new java.awt.Color(255, 177, 42));
        chanNameField38.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        chanNameField38.setText("Channel 38");
        chanNameField38.setBorder(null);
        chanNameField38.setCaretColor(new java.awt.Color(255, 255, 255));
        chanNameField38.setOpaque(false);
        jPanel2.add(chanNameField38, new org.netbeans.lib.awtextra.AbsoluteConstraints(569, 25, 95, 25));

        chanNameField39.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        chanNameField39.setForeground(new java.awt.Color(255, 177, 42));
        chanNameField39.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        chanNameField39.setText("Channel 39");
        chanNameField39.setBorder(null);
        chanNameField39.setCaretColor(new java.awt.Color(255, 255, 255));
        chanNameField39.setOpaque(false);
        jPanel2.add(chanNameField39, new org.netbeans.lib.awtextra.AbsoluteConstraints(675, 25, 95, 25));

        chanNameField40.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        chanNameField40.setForeground(new java.awt.Color(255, 177, 42));
        chanNameField40.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        chanNameField40.setText("Channel 40");
        chanNameField40.setToolTipText("");
        chanNameField40.setBorder(null);
        chanNameField40.setCaretColor(new java.awt.Color(255, 255, 255));
        chanNameField40.setOpaque(false);
        jPanel2.add(chanNameField40, new org.netbeans.lib.awtextra.AbsoluteConstraints(780, 25, 95, 25));

        jLabel2.setForeground(new java.awt.Color(255, 255, 255));
        jLabel2.setIcon(new javax.swing.ImageIcon(getClass().getResource("/channel_bg_9-16.png"))); // NOI18N
        jPanel2.add(jLabel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(-1, 0, 920, 100));

        chans1To24Panel.add(jPanel2, new org.netbeans.lib.awtextra.AbsoluteConstraints(15, 146, 930, -1));

        jPanel3.setOpaque(false);
        jPanel3.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        chanNameField17.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        chanNameField17.setForeground(new java.awt.Color(255, 177, 42));
        chanNameField17.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        chanNameField17.setText("Channel 17");
        chanNameField17.setBorder(null);
        chanNameField17.setCaretColor(new java.awt.Color(255, 255, 255));
        chanNameField17.setOpaque(false);
        chanNameField1.requestFocus(false);
        jPanel3.add(chanNameField17, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 50, 95, 25));

        chanNameField18.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        chanNameField18.setForeground(new java.awt.Color(255, 177, 42));
        chanNameField18.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        chanNameField18.setText("Channel 18");
        chanNameField18.setBorder(null);
        chanNameField18.setCaretColor(new java.awt.Color(255, 255, 255));
        chanNameField18.setOpaque(false);
        jPanel3.add(chanNameField18, new org.netbeans.lib.awtextra.AbsoluteConstraints(146, 50, 95, 25));

        chanNameField19.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        chanNameField19.setForeground(new java.awt.Color(255, 177, 42));
        chanNameField19.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        chanNameField19.setText("Channel 19");
        chanNameField19.setBorder(null);
        chanNameField19.setCaretColor(new java.awt.Color(255, 255, 255));
        chanNameField19.setOpaque(false);
        jPanel3.add(chanNameField19, new org.netbeans.lib.awtextra.AbsoluteConstraints(252, 50, 95, 25));

        chanNameField20.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        chanNameField20.setForeground(new java.awt.Color(255, 177, 42));
        chanNameField20.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        chanNameField20.setText("Channel 20");
        chanNameField20.setBorder(null);
        chanNameField20.setCaretColor(new java.awt.Color(255, 255, 255));
        chanNameField20.setOpaque(false);
        jPanel3.add(chanNameField20, new org.netbeans.lib.awtextra.AbsoluteConstraints(358, 50, 95, 25));

        chanNameField21.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        chanNameField21.setForeground(new java.awt.Color(255, 177, 42));
        chanNameField21.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        chanNameField21.setText("Channel 21");
        chanNameField21.setBorder(null);
        chanNameField21.setCaretColor(new java.awt.Color(255, 255, 255));
        chanNameField21.setOpaque(false);
        jPanel3.add(chanNameField21, new org.netbeans.lib.awtextra.AbsoluteConstraints(464, 50, 95, 25));

        chanNameField22.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        chanNameField22.setForeground(new java.awt.Color(255, 177, 42));
        chanNameField22.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        chanNameField22.setText("Channel 22");
        chanNameField22.setBorder(null);
        chanNameField22.setCaretColor(new java.awt.Color(255, 255, 255));
        chanNameField22.setOpaque(false);
        jPanel3.add(chanNameField22, new org.netbeans.lib.awtextra.AbsoluteConstraints(569, 50, 95, 25));

        chanNameField23.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        chanNameField23.setForeground(new java.awt.Color(255, 177, 42));
        chanNameField23.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        chanNameField23.setText("Channel 23");
        chanNameField23.setBorder(null);
        chanNameField23.setCaretColor(new java.awt.Color(255, 255, 255));
        chanNameField23.setOpaque(false);
        jPanel3.add(chanNameField23, new org.netbeans.lib.awtextra.AbsoluteConstraints(675, 50, 95, 25));

        chanNameField24.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        chanNameField24.setForeground(new java.awt.Color(255, 177, 42));
        chanNameField24.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        chanNameField24.setText("Channel 24");
        chanNameField24.setBorder(null);
        chanNameField24.setCaretColor(new java.awt.Color(255, 255, 255));
        // Closes the cycle of main fields, so Tab from field 24 returns to field 1.
        chanNameField24.setNextFocusableComponent(chanNameField1);
        chanNameField24.setOpaque(false);
        jPanel3.add(chanNameField24, new org.netbeans.lib.awtextra.AbsoluteConstraints(780, 50, 95, 25));

        chanNameField41.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        chanNameField41.setForeground(new java.awt.Color(255, 177, 42));
        chanNameField41.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        chanNameField41.setText("Channel 41");
        chanNameField41.setBorder(null);
        chanNameField41.setCaretColor(new java.awt.Color(255, 255, 255));
        chanNameField41.setOpaque(false);
        chanNameField1.requestFocus(false);
        jPanel3.add(chanNameField41, new org.netbeans.lib.awtextra.AbsoluteConstraints(40, 25, 95, 25));

        chanNameField42.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        chanNameField42.setForeground(new java.awt.Color(255, 177, 42));
        chanNameField42.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        chanNameField42.setText("Channel 42");
        chanNameField42.setBorder(null);
        chanNameField42.setCaretColor(new java.awt.Color(255, 255, 255));
        chanNameField42.setOpaque(false);
        jPanel3.add(chanNameField42, new org.netbeans.lib.awtextra.AbsoluteConstraints(146, 25, 95, 25));

        chanNameField43.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        chanNameField43.setForeground(new java.awt.Color(255, 177, 42));
        chanNameField43.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        chanNameField43.setText("Channel 43");
        chanNameField43.setBorder(null);
        chanNameField43.setCaretColor(new java.awt.Color(255, 255, 255));
        chanNameField43.setOpaque(false);
        jPanel3.add(chanNameField43, new org.netbeans.lib.awtextra.AbsoluteConstraints(252, 25, 95, 25));

        chanNameField44.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        chanNameField44.setForeground(new java.awt.Color(255, 177, 42));
        chanNameField44.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        chanNameField44.setText("Channel 44");
        chanNameField44.setBorder(null);
        chanNameField44.setCaretColor(new java.awt.Color(255, 255, 255));
        chanNameField44.setOpaque(false);
        jPanel3.add(chanNameField44, new org.netbeans.lib.awtextra.AbsoluteConstraints(358, 25, 95, 25));

        chanNameField45.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        chanNameField45.setForeground(new java.awt.Color(255, 177, 42));
        chanNameField45.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        chanNameField45.setText("Channel 45");
        chanNameField45.setBorder(null);
        chanNameField45.setCaretColor(new java.awt.Color(255, 255, 255));
        chanNameField45.setOpaque(false);
        jPanel3.add(chanNameField45, new org.netbeans.lib.awtextra.AbsoluteConstraints(464, 25, 95, 25));

        chanNameField46.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        chanNameField46.setForeground(new java.awt.Color(255, 177, 42));
        chanNameField46.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        chanNameField46.setText("Channel 46");
        chanNameField46.setBorder(null);
        chanNameField46.setCaretColor(new java.awt.Color(255, 255, 255));
        chanNameField46.setOpaque(false);
        jPanel3.add(chanNameField46, new org.netbeans.lib.awtextra.AbsoluteConstraints(569, 25, 95, 25));

        chanNameField47.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        chanNameField47.setForeground(new java.awt.Color(255, 177, 42));
        chanNameField47.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        chanNameField47.setText("Channel 47");
        chanNameField47.setBorder(null);
        chanNameField47.setCaretColor(new java.awt.Color(255, 255, 255));
        chanNameField47.setOpaque(false);
        jPanel3.add(chanNameField47, new org.netbeans.lib.awtextra.AbsoluteConstraints(675, 25, 95, 25));

        chanNameField48.setFont(new java.awt.Font("Courier New", 1, 15)); // NOI18N
        chanNameField48.setForeground(new java.awt.Color(255, 177, 42));
        chanNameField48.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        chanNameField48.setText("Channel 48");
        chanNameField48.setBorder(null);
        chanNameField48.setCaretColor(new java.awt.Color(255, 255, 255));
        chanNameField48.setOpaque(false);
        jPanel3.add(chanNameField48, new org.netbeans.lib.awtextra.AbsoluteConstraints(780, 25, 95, 25));

        jLabel6.setForeground(new java.awt.Color(255, 255, 255));
        jLabel6.setIcon(new javax.swing.ImageIcon(getClass().getResource("/channel_bg_17-24.png"))); // NOI18N
        jPanel3.add(jLabel6, new org.netbeans.lib.awtextra.AbsoluteConstraints(-4, 0, 920, 100));

        chans1To24Panel.add(jPanel3, new org.netbeans.lib.awtextra.AbsoluteConstraints(15, 246, 930, -1));

        resetChanNames.setText("Reset Names");
        resetChanNames.setContentAreaFilled(false);
        // Forwards the click to resetChanNamesActionPerformed, which asks for confirmation before
        // doing anything.
        resetChanNames.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                resetChanNamesActionPerformed(evt);
            }
        });
        chans1To24Panel.add(resetChanNames, new org.netbeans.lib.awtextra.AbsoluteConstraints(490, 355, 110, 25));

        clearAll.setText("Clear Names");
        clearAll.setContentAreaFilled(false);
        clearAll.setPreferredSize(new java.awt.Dimension(137, 23));
        // Forwards the click to clearAllActionPerformed, which asks for confirmation before
        // clearing anything.
        clearAll.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                clearAllActionPerformed(evt);
            }
        });
        chans1To24Panel.add(clearAll, new org.netbeans.lib.awtextra.AbsoluteConstraints(340, 355, 110, 25));

        jLabel4.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Channel_tab_main_box_1_b.png"))); // NOI18N
        // This image is added last to its panel, so it is painted beneath the row panels and both
        // buttons.
        chans1To24Panel.add(jLabel4, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));

        // The container panel goes below the title label, which takes the top 30 pixels.
        add(chans1To24Panel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 30, -1, -1));
    }// </editor-fold>//GEN-END:initComponents

    /**
     * After confirmation, every field is cleared through setChanName and an explicit
     * chanNameChanged call is sent for each channel, in handler numbering. No dialog result other
     * than OK changes anything.
     */
    private void clearAllActionPerformed(ActionEvent evt) {//GEN-FIRST:event_clearAllActionPerformed
        ConfirmDialog confirmDialog = new ConfirmDialog(parentFrame, true, "Clear Channel Names", "<html><center>Are you sure you want to clear all channel names?");
        confirmDialog.setCancelText("No");
        confirmDialog.setOkText("Yes");
        // getOk() is read right after setVisible(true), which only works if the dialog blocks
        // until the user closes it.
        confirmDialog.setVisible(true);

        // The earlier blockUpdate value is saved so it can be restored after the loop. Each
        // setChanName call sets the flag back to false, so within the loop it mainly covers the
        // first iteration.
        boolean temp = blockUpdate;
        int chan = 1;

        if (confirmDialog.getOk()) {
            blockUpdate = true;
            for (int i = 1; i <= remote.getNumChans(); i++) {
                // Uses the same shift as NameDocumentListener.update so that setChanName can undo
                // it. With 48 channels and an offset of 4, i = 30 gives channel 34, and
                // setChanName maps that back to field 30.
                if (i > remote.getNumChans() / 2) {
                    chan = i + remote.getOffsetForMasterFaders();
                } else {
                    chan = i;
                }
                setChanName(chan, "");
                // The text read back is whatever field i holds after setChanName. A field that
                // owns focus is left unchanged by setChanName, so its current text is sent in
                // place of an empty name.
                chanSettingsHandler.chanNameChanged(chan, getChanNameField(i).getText());
            }
            blockUpdate = temp;
        }
    }//GEN-LAST:event_clearAllActionPerformed

    /**
     * After confirmation, asks the handler to reset the whole range of handler channel numbers to
     * defaults. No field text is changed directly here.
     */
    private void resetChanNamesActionPerformed(ActionEvent evt) {//GEN-FIRST:event_resetChanNamesActionPerformed
        ConfirmDialog confirmDialog = new ConfirmDialog(parentFrame, true, "Reset Channel Names", "<html><center>Are you sure you want to reset all channel names?");
        confirmDialog.setCancelText("No");
        confirmDialog.setOkText("Yes");
        confirmDialog.setVisible(true);

        boolean temp = blockUpdate;

        if (confirmDialog.getOk()) {
            blockUpdate = true;
            //send set packets to default names
            chanSettingsHandler.sendSetDefaultChanNamesPacket(1, remote.getNumChans() + remote.getOffsetForMasterFaders());
            // Restores the saved value instead of clearing the flag, so a block that a caller had
            // raised stays in force.
            blockUpdate = temp;
        }
    }//GEN-LAST:event_resetChanNamesActionPerformed
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JTextField chanNameField1;
    /**
     * The declarations are sorted as text, so 10 comes right after 1. getChanNameField gives the
     * numeric mapping.
     */
    private javax.swing.JTextField chanNameField10;
    private javax.swing.JTextField chanNameField11;
    private javax.swing.JTextField chanNameField12;
    private javax.swing.JTextField chanNameField13;
    private javax.swing.JTextField chanNameField14;
    private javax.swing.JTextField chanNameField15;
    private javax.swing.JTextField chanNameField16;
    private javax.swing.JTextField chanNameField17;
    private javax.swing.JTextField chanNameField18;
    private javax.swing.JTextField chanNameField19;
    private javax.swing.JTextField chanNameField2;
    private javax.swing.JTextField chanNameField20;
    private javax.swing.JTextField chanNameField21;
    private javax.swing.JTextField chanNameField22;
    private javax.swing.JTextField chanNameField23;
    private javax.swing.JTextField chanNameField24;
    private javax.swing.JTextField chanNameField25;
    private javax.swing.JTextField chanNameField26;
    private javax.swing.JTextField chanNameField27;
    private javax.swing.JTextField chanNameField28;
    private javax.swing.JTextField chanNameField29;
    private javax.swing.JTextField chanNameField3;
    private javax.swing.JTextField chanNameField30;
    private javax.swing.JTextField chanNameField31;
    private javax.swing.JTextField chanNameField32;
    private javax.swing.JTextField chanNameField33;
    private javax.swing.JTextField chanNameField34;
    private javax.swing.JTextField chanNameField35;
    private javax.swing.JTextField chanNameField36;
    private javax.swing.JTextField chanNameField37;
    private javax.swing.JTextField chanNameField38;
    private javax.swing.JTextField chanNameField39;
    private javax.swing.JTextField chanNameField4;
    private javax.swing.JTextField chanNameField40;
    private javax.swing.JTextField chanNameField41;
    private javax.swing.JTextField chanNameField42;
    private javax.swing.JTextField chanNameField43;
    private javax.swing.JTextField chanNameField44;
    private javax.swing.JTextField chanNameField45;
    private javax.swing.JTextField chanNameField46;
    private javax.swing.JTextField chanNameField47;
    private javax.swing.JTextField chanNameField48;
    private javax.swing.JTextField chanNameField5;
    private javax.swing.JTextField chanNameField6;
    private javax.swing.JTextField chanNameField7;
    private javax.swing.JTextField chanNameField8;
    private javax.swing.JTextField chanNameField9;
    /**
     * Holds the three row panels, both buttons and the frame image, and is the only child of this
     * panel besides the title label.
     */
    private javax.swing.JPanel chans1To24Panel;
    private javax.swing.JButton clearAll;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JLabel jLabel5;
    private javax.swing.JLabel jLabel6;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JButton resetChanNames;
    // End of variables declaration//GEN-END:variables
}
