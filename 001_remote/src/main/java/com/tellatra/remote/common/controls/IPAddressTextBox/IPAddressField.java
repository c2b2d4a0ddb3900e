/*
 * Shows an editable four-part address as a row of fragment text fields with a "." label between
 * each pair, and converts between that row and an IPAddress. The constructor builds the fields and
 * attaches one shared document listener to every fragment's document; that listener relays each
 * event to the listeners registered through addDocumentListener. getIPAddress parses the four
 * fragment texts and validates them through IPAddress, while setIPAddress writes an address's
 * segments back into the fragments.
 */
package com.tellatra.remote.common.controls.IPAddressTextBox;

import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class IPAddressField extends JPanel {

    /**
     * Holds exactly four fragments, index 0 being the leftmost, most significant part of the
     * address.
     */
    private IPAddressFragmentField[] ipAddressFragmentFields = null;
    /**
     * Outside listeners that receive the events relayed from all four fragment documents; created
     * at the end of the constructor.
     */
    private Vector<DocumentListener> listeners = null;

    /**
     * One instance of this listener is shared by all four fragment documents, so a change in any
     * fragment reaches every registered listener, in the order they were added.
     */
    private class IPaddressFieldDocumentListener implements DocumentListener {
        
        /**
         * Relays the event to each registered listener; the event's document identifies which
         * fragment changed.
         */
        public void insertUpdate(DocumentEvent e) {
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).insertUpdate(e);
            }
        }

        public void removeUpdate(DocumentEvent e) {
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).insertUpdate(e);
            }
        }

        public void changedUpdate(DocumentEvent e) {
            for (int i = 0; i < listeners.size(); i++) {
                listeners.get(i).insertUpdate(e);
            }
        }
    }

    public IPAddressField() {
        // create layout manager
        this.setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        // create fragment field listener
        IPaddressFieldDocumentListener listener = new IPaddressFieldDocumentListener();
        // create the four fragment fields
        ipAddressFragmentFields = new IPAddressFragmentField[4];
        // Adds components left to right as field, ".", field, ".", field, ".", field, so the panel
        // starts out showing 0.0.0.0.
        for (int x = 0; x < ipAddressFragmentFields.length; x++) {
            // The "0" text is set inside the field's constructor, before the listener is attached,
            // so no relay fires during construction while listeners is still null.
            ipAddressFragmentFields[x] = new IPAddressFragmentField("0", 3);
            ipAddressFragmentFields[x].getDocument().addDocumentListener(listener);
            this.add(ipAddressFragmentFields[x]);
            // add period between fields except the last one
            if (x != ipAddressFragmentFields.length - 1) {
                JLabel period = new JLabel(".");
                period.setVerticalAlignment(SwingConstants.BOTTOM);
                this.add(period);
            }
        }
        // Must exist before any fragment text changes, because the relay iterates this vector on
        // every document event.
        listeners = new Vector<DocumentListener>();
    }

    public IPAddressField(IPAddress ip) {
        // Runs the full construction first, so the listener vector exists before setIPAddress
        // changes the fragment texts and fires events.
        this();
        setIPAddress(ip);
    }

    @Override
    public void setEnabled(boolean flag) {
        // Enables or disables each fragment as well as the panel itself, since disabling only the
        // panel would leave the child text fields editable.
        for (int x = 0; x < ipAddressFragmentFields.length; x++) {
            ipAddressFragmentFields[x].setEnabled(flag);
        }
        super.setEnabled(flag);
    }


    /**
     * Fragments 192, 168, 1 and 20 parse and pass the 0 to 255 check in IPAddress, giving the
     * address 192.168.1.20.
     */
    public IPAddress getIPAddress() {
        int[] ipData = new int[4];
        try {
            for (int x = 0; x < ipData.length; x++) {
                ipData[x] = Integer.parseInt(ipAddressFragmentFields[x].getText());
            }
            return new IPAddress(ipData[0], ipData[1], ipData[2], ipData[3]);
        }
        catch (Exception e) {
            // An empty or out-of-range fragment, such as 300, gives null instead of an exception.
            return null;
        }
    }

    /**
     * Writes segment x into fragment x, firing the relay for each changed fragment; ip must not be
     * null, since getSegments is called on it.
     */
    public void setIPAddress(IPAddress ip) {
        for (int x = 0; x < ipAddressFragmentFields.length; x++) {
            ipAddressFragmentFields[x].setText(new Integer(ip.getSegments()[x]).toString());
        }
    }

    /**
     * The same listener added twice is stored twice and so receives each event twice;
     * removeDocumentListener removes one occurrence at a time.
     */
    public void addDocumentListener(DocumentListener l) {
        listeners.add(l);
    }

    public void removeDocumentListener(DocumentListener l) {
        listeners.remove(l);
    }
}
