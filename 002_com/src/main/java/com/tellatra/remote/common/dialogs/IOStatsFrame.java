/*
 * Shows the live state of a unit's eight MADI ports in a fixed-size Swing window. The constructor
 * builds the components, gathers the 32 LEDs into four per-port arrays and registers the frame as
 * a config listener on the MADIX8 object. The first time the window is shown, refresh fills the
 * setting labels, fetches one status list, starts a WatchStatus thread and starts a 250 ms timer
 * that polls every LED. Status lists arrive through StatusChanged and are decoded into LED states
 * by setLEDS. Config events arrive through ConfigChanged and re-read only the one label they name.
 * Closing the window stops the timer and interrupts the watcher thread.
 */
package com.tellatra.remote.common.dialogs;

import com.tellatra.remote.base.MADIX8;
import com.tellatra.remote.base.WatchStatus;
import com.tellatra.remote.base.events.ConfigListener;
import com.tellatra.remote.base.events.StatusEvent;
import com.tellatra.remote.base.events.StatusListener;
import com.tellatra.remote.common.controls.LED;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import javax.swing.Timer;

/**
 * Implements both listener interfaces so that the MADIX8 object (through addConfigListener) and
 * the WatchStatus watcher (through addStatusListener) can push updates into this frame.
 * StatusChanged and ConfigChanged are the only entry points for those pushes, and both write
 * straight into the labels and LEDs built by initComponents.
 */
public class IOStatsFrame extends javax.swing.JFrame implements StatusListener, ConfigListener {

    /**
     * Frame-mode label text shown for a port whose mux mode reads as any nonzero value.
     */
    private final String muxModeOn = "96/192 K";
    /**
     * Frame-mode label text shown for a port whose mux mode reads as exactly zero.
     */
    private final String muxModeOff = "48 K";
    /**
     * The unit that every read in this frame goes through. It is set once in the constructor and
     * never replaced, so all labels and LEDs describe the same unit.
     */
    private MADIX8 m_MadiX8;
    /**
     * Built in the constructor but started only by refresh. It is stopped by the close-box handler
     * and by the Close button.
     */
    private Timer timer;
    /**
     * Delay between timer ticks in milliseconds, which is the unit javax.swing.Timer uses; 250
     * gives four ticks a second.
     */
    int speed = 250;
    boolean LedOff = true;
    /**
     * Four parallel arrays of eight, indexed by port: 0 is port A and 7 is port H. Their slots
     * stay null until the constructor copies the LED fields in after initComponents, so any loop
     * over them must run after construction.
     */
    LED[] inLEDLockeds = new LED[8], inLEDFormats = new LED[8], inLEDAudios = new LED[8], outLEDs = new LED[8];
    /**
     * Thread running the status watcher of the unit
     */
    private Thread m_StatusThread = null;
    /**
     * Passed to every LED's pollLED on each tick and inverted afterwards, so successive ticks pass
     * false, true, false and so on, starting with false.
     */
    private boolean m_LedState = false;
    /**
     * Timer callback. A javax.swing.Timer fires on the event dispatch thread, the same thread that
     * runs the window and button handlers in this frame.
     */
    ActionListener taskPerformer = new ActionListener() {

        public void actionPerformed(ActionEvent evt) {

            // Polls all four LEDs of each of the eight ports, 32 calls per tick, all with the same
            // flag value.
            for (int i = 0; i < 8; i++) {
                inLEDLockeds[i].pollLED(m_LedState);
                inLEDFormats[i].pollLED(m_LedState);
                inLEDAudios[i].pollLED(m_LedState);
                outLEDs[i].pollLED(m_LedState);
            }
            // The flip happens after the loop, not inside it, so every LED sees the same value
            // within one tick and the opposite value on the next.
            m_LedState = !m_LedState;
        }
    };

    /**
     * Construction reads only the unit's service name. The settings and the status are not read
     * until the window is first opened.
     */
    public IOStatsFrame(MADIX8 aMadiX8) {
        // Must run first: it creates the LED fields that the array assignments below copy. Moving
        // those assignments above this call would fill the arrays with nulls, and the first timer
        // tick would then fail.
        initComponents();
        m_MadiX8 = aMadiX8;
        // From here on the unit may call ConfigChanged, possibly before the window is shown and
        // before initialize has filled any label.
        m_MadiX8.addConfigListener(this);
        // Replaces the fixed title that initComponents set, because this line runs after it.
        setTitle(m_MadiX8.getServiceName());

        // Only created here. Ticks begin when refresh calls start on the first opening of the
        // window.
        timer = new Timer(speed, taskPerformer);
        // Gather the individual LEDs into arrays indexed by port
        inLEDLockeds[0] = inLEDLockedA;
        inLEDLockeds[1] = inLEDLockedB;
        inLEDLockeds[2] = inLEDLockedC;
        inLEDLockeds[3] = inLEDLockedD;
        inLEDLockeds[4] = inLEDLockedE;
        inLEDLockeds[5] = inLEDLockedF;
        inLEDLockeds[6] = inLEDLockedG;
        inLEDLockeds[7] = inLEDLockedH;
        inLEDFormats[0] = inLEDFormatA;
        inLEDFormats[1] = inLEDFormatB;
        inLEDFormats[2] = inLEDFormatC;
        inLEDFormats[3] = inLEDFormatD;
        inLEDFormats[4] = inLEDFormatE;
        inLEDFormats[5] = inLEDFormatF;
        inLEDFormats[6] = inLEDFormatG;
        inLEDFormats[7] = inLEDFormatH;
        inLEDAudios[0] = inLEDAudioA;
        inLEDAudios[1] = inLEDAudioB;
        inLEDAudios[2] = inLEDAudioC;
        inLEDAudios[3] = inLEDAudioD;
        inLEDAudios[4] = inLEDAudioE;
        inLEDAudios[5] = inLEDAudioF;
        inLEDAudios[6] = inLEDAudioG;
        inLEDAudios[7] = inLEDAudioH;
        // The output array takes the outLEDAudio fields in the same A-to-H order, so index i
        // refers to the same port in all four arrays.
        outLEDs[0] = outLEDAudioA;
        outLEDs[1] = outLEDAudioB;
        outLEDs[2] = outLEDAudioC;
        outLEDs[3] = outLEDAudioD;
        outLEDs[4] = outLEDAudioE;
        outLEDs[5] = outLEDAudioF;
        outLEDs[6] = outLEDAudioG;
        outLEDs[7] = outLEDAudioH;


    }

    /** Fills the labels with the current settings of the unit.
     */
    private void initialize() {
        // Each setting is read in its own try block, so a failing read shows its own dialog and
        // the remaining reads still run. The order is: unit name, LED mode, sample rate, master
        // clock, alternate clock, eight I/O modes, eight mux modes, varispeed. current is reused
        // as the index returned by each read.
        int current = 0;

        lblUnitName.setText(m_MadiX8.getServiceName());
        // Starts empty. If the first fetch below throws, the get in the next block throws
        // IndexOutOfBoundsException, and that block's catch shows a second dialog.
        ArrayList<String> items = new ArrayList<String>();
        try {
            // Supplies the display names. The current value read next is used as an index into
            // this list, so a current value of 1 shows the second name.
            items = m_MadiX8.getSupportedLEDModes();
        } catch (Exception ex) {
            ErrorDialog.getValue(this, "<HTML> <p>Could not get the supported LED modes of the MADI-X8 <BR>" + ex.getMessage() + "</p></HTML>");
        }
        try {
            current = m_MadiX8.getCurrentLEDMode();
            // An index outside the list throws IndexOutOfBoundsException, which this block's catch
            // reports like a failed read.
            lblLEDMode.setText(items.get(current));
        } catch (Exception ex) {
            ErrorDialog.getValue(this, "<HTML> <p>Could not get the LED mode of the MADI-X8. <BR>" + ex.getMessage() + "</p></HTML>");
        }
        try {
            items = m_MadiX8.getSupportedSampleRates();
        } catch (Exception ex) {
            ErrorDialog.getValue(this, "<HTML> <p>Could not get the supported Sample Rates of the MADI-X8 <BR>" + ex.getMessage() + "</p></HTML>");
        }
        try {
            current = m_MadiX8.getSampleRate();
            lblSampleRate.setText(items.get(current));
        } catch (Exception ex) {
            ErrorDialog.getValue(this, "<HTML> <p>Could not get the Sample Rate of the MADI-X8. <BR>" + ex.getMessage() + "</p></HTML>");
        }
        try {
            // This single clock list serves both the master clock label and the alternate clock
            // label below.
            items = m_MadiX8.getSupportedClocks();
        } catch (Exception ex) {
            ErrorDialog.getValue(this, "<HTML> <p>Could not get the supported clocks of the MADI-X8 <BR>" + ex.getMessage() + "</p></HTML>");
        }
        try {
            current = m_MadiX8.getClockSourceIndex();
            lblMasterClock.setText(items.get(current));
        } catch (Exception ex) {
            ErrorDialog.getValue(this, "<HTML> <p>Could not get the Main clock source of the MADI-X8. <BR>" + ex.getMessage() + "</p></HTML>");
        }
        try {
            // The alternate source is an index into the same clock list that the master clock
            // used.
            current = m_MadiX8.getAltClockSource();
            lblAltClock.setText(items.get(current));
            if (!lblMasterClock.getText().equals(lblAltClock.getText())) {
            }
        } catch (Exception ex) {
            ErrorDialog.getValue(this, "<HTML> <p>Could not get the alternate clock source of the MADI-X8. <BR>" + ex.getMessage() + "</p></HTML>");
        }
        try {
            // One list of I/O mode names is shared by all eight ports read below.
            items = m_MadiX8.getSupportedIOModes();
        } catch (Exception ex) {
            ErrorDialog.getValue(this, "<HTML> <p>Could not get the supported clocks of the MADI-X8 <BR>" + ex.getMessage() + "</p></HTML>");
        }
        try {
            // Port numbers 0 to 7 feed labels A to H in turn. The same pattern repeats for each
            // port.
            current = m_MadiX8.getIOModeFromMadiPort(0);
            lblMADIModeA.setText(items.get(current));
        } catch (Exception ex) {
            ErrorDialog.getValue(this, "<HTML> <p>Could not get the I/O mode of MADI Port A on the MADI-X8. <BR>" + ex.getMessage() + "</p></HTML>");
        }
        try {
            current = m_MadiX8.getIOModeFromMadiPort(1);
            lblMADIModeB.setText(items.get(current));
        } catch (Exception ex) {
            ErrorDialog.getValue(this, "<HTML> <p>Could not get the I/O mode of MADI Port B on the MADI-X8. <BR>" + ex.getMessage() + "</p></HTML>");
        }
        try {
            current = m_MadiX8.getIOModeFromMadiPort(2);
            lblMADIModeC.setText(items.get(current));
        } catch (Exception ex) {
            ErrorDialog.getValue(this, "<HTML> <p>Could not get the I/O mode of MADI Port C on the MADI-X8. <BR>" + ex.getMessage() + "</p></HTML>");
        }
        try {
            current = m_MadiX8.getIOModeFromMadiPort(3);
            lblMADIModeD.setText(items.get(current));
        } catch (Exception ex) {
            ErrorDialog.getValue(this, "<HTML> <p>Could not get the I/O mode of MADI Port D on the MADI-X8. <BR>" + ex.getMessage() + "</p></HTML>");
        }
        try {
            current = m_MadiX8.getIOModeFromMadiPort(4);
            lblMADIModeE.setText(items.get(current));
        } catch (Exception ex) {
            ErrorDialog.getValue(this, "<HTML> <p>Could not get the I/O mode of MADI Port E on the MADI-X8. <BR>" + ex.getMessage() + "</p></HTML>");
        }
        try {
            current = m_MadiX8.getIOModeFromMadiPort(5);
            lblMADIModeF.setText(items.get(current));
        } catch (Exception ex) {
            ErrorDialog.getValue(this, "<HTML> <p>Could not get the I/O mode of MADI Port F on the MADI-X8. <BR>" + ex.getMessage() + "</p></HTML>");
        }
        try {
            current = m_MadiX8.getIOModeFromMadiPort(6);
            lblMADIModeG.setText(items.get(current));
        } catch (Exception ex) {
            ErrorDialog.getValue(this, "<HTML> <p>Could not get the I/O mode of MADI Port G on the MADI-X8. <BR>" + ex.getMessage() + "</p></HTML>");
        }
        try {
            current = m_MadiX8.getIOModeFromMadiPort(7);
            lblMADIModeH.setText(items.get(current));
        } catch (Exception ex) {
            ErrorDialog.getValue(this, "<HTML> <p>Could not get the I/O mode of MADI Port H on the MADI-X8. <BR>" + ex.getMessage() + "</p></HTML>");
        }
        try {
            // Mux mode is not looked up in a list. Zero selects the 48 K text and any other value,
            // for example 1 or 2, selects the 96/192 K text.
            current = m_MadiX8.getMuxModeFromMadiPort(0);
            if (current == 0) {
                lbFrameModeA.setText(muxModeOff);
            } else {
                lbFrameModeA.setText(muxModeOn);
            }
        } catch (Exception ex) {
            ErrorDialog.getValue(this, "<HTML> <p>Could not get the Mux mode of MADI Port A on the MADI-X8. <BR>" + ex.getMessage() + "</p></HTML>");
        }
        try {
            current = m_MadiX8.getMuxModeFromMadiPort(1);
            if (current == 0) {
                lbFrameModeB.setText(muxModeOff);
            } else {
                lbFrameModeB.setText(muxModeOn);
            }
        } catch (Exception ex) {
            ErrorDialog.getValue(this, "<HTML> <p>Could not get the Mux mode of MADI Port B on the MADI-X8. <BR>" + ex.getMessage() + "</p></HTML>");
        }
        try {
            current = m_MadiX8.getMuxModeFromMadiPort(2);
            if (current == 0) {
                lbFrameModeC.setText(muxModeOff);
            } else {
                lbFrameModeC.setText(muxModeOn);
            }
        } catch (Exception ex) {
            ErrorDialog.getValue(this, "<HTML> <p>Could not get the Mux mode of MADI Port C on the MADI-X8. <BR>" + ex.getMessage() + "</p></HTML>");
        }
        try {
            current = m_MadiX8.getMuxModeFromMadiPort(3);
            if (current == 0) {
                lbFrameModeD.setText(muxModeOff);
            } else {
                lbFrameModeD.setText(muxModeOn);
            }
        } catch (Exception ex) {
            ErrorDialog.getValue(this, "<HTML> <p>Could not get the Mux mode of MADI Port D on the MADI-X8. <BR>" + ex.getMessage() + "</p></HTML>");
        }
        try {
            current = m_MadiX8.getMuxModeFromMadiPort(4);
            if (current == 0) {
                lbFrameModeE.setText(muxModeOff);
            } else {
                lbFrameModeE.setText(muxModeOn);
            }
        } catch (Exception ex) {
            ErrorDialog.getValue(this, "<HTML> <p>Could not get the Mux mode of MADI Port E on the MADI-X8. <BR>" + ex.getMessage() + "</p></HTML>");
        }
        try {
            current = m_MadiX8.getMuxModeFromMadiPort(5);
            if (current == 0) {
                lbFrameModeF.setText(muxModeOff);
            } else {
                lbFrameModeF.setText(muxModeOn);
            }
        } catch (Exception ex) {
            ErrorDialog.getValue(this, "<HTML> <p>Could not get the Mux mode of MADI Port F on the MADI-X8. <BR>" + ex.getMessage() + "</p></HTML>");
        }
        try {
            current = m_MadiX8.getMuxModeFromMadiPort(6);
            if (current == 0) {
                lbFrameModeG.setText(muxModeOff);
            } else {
                lbFrameModeG.setText(muxModeOn);
            }
        } catch (Exception ex) {
            ErrorDialog.getValue(this, "<HTML> <p>Could not get the Mux mode of MADI Port G on the MADI-X8. <BR>" + ex.getMessage() + "</p></HTML>");
        }
        try {
            current = m_MadiX8.getMuxModeFromMadiPort(7);
            if (current == 0) {
                lbFrameModeH.setText(muxModeOff);
            } else {
                lbFrameModeH.setText(muxModeOn);
            }
        } catch (Exception ex) {
            ErrorDialog.getValue(this, "<HTML> <p>Could not get the Mux mode of MADI Port H on the MADI-X8. <BR>" + ex.getMessage() + "</p></HTML>");
        }
        // Dividing by 100.0 forces floating-point arithmetic. For example, a varispeed of 500 with
        // a scale of 1000 gives 500 / 10.0 = 50.0. A scale of 0 gives Infinity, or NaN when
        // varispeed is also 0, and no exception. This step has no try block, so an exception from
        // either getter leaves initialize, and with it refresh, before the status check and the
        // timer start.
        Double varispeed = m_MadiX8.getVariSpeed() / (m_MadiX8.getVariScale() / 100.0);
        // Double.toString renders the value as it stands, for example 50.0.
        lblVariSpeed.setText(Double.toString(varispeed));

    }

    /**
     * Order matters here. Labels are filled first. The status fetch may then show a dialog and
     * switch LEDs off. The timer starts last, and it starts even when the status fetch failed,
     * because CheckStatus catches all exceptions itself.
     */
    private void refresh() {
        initialize();
        CheckStatus();
        timer.start();

    }

    /**
     * Fetches the status once and applies it. It then hands the same status, as text, to a new
     * WatchStatus running on its own thread, which reports later changes back through
     * StatusChanged.
     */
    private void CheckStatus() {

        try {
            // Reads the "config/status" value with 5000 as the second argument and casts the
            // result to a raw ArrayList. A result of any other type throws ClassCastException,
            // which the general catch below absorbs.
            ArrayList status = (ArrayList) m_MadiX8.getValue("config/status", 5000);
            // Notfiy listeners as if they had all been notified by one event
            StatusChanged(new StatusEvent(this, status));

            // ArrayList.toString gives text such as "[18, 4, 0]". Removing the spaces turns it
            // into "[18,4,0]", and that is the form WatchStatus receives.
            String statusString = status.toString();

            statusString = statusString.replace(" ", "");

            // The watcher gets the unit as well as the status text. Registering this frame as its
            // listener routes its later events into StatusChanged.
            WatchStatus stat = new WatchStatus(statusString, m_MadiX8);
            stat.addStatusListener(this);
            // The reference is kept so that dispose and the failure paths can interrupt the
            // thread. Each successful call replaces it with the new thread.
            m_StatusThread = new Thread(stat);
            m_StatusThread.start();
        } catch (SocketTimeoutException se) {
            if (m_StatusThread != null) {
                m_StatusThread.interrupt();
            }
            ErrorDialog.getValue(this, "Unable to connect to " + m_MadiX8.getUnitName());
            turnOffLeds();
            return;
        } catch (Exception ex) {
            if (m_StatusThread != null) {
                m_StatusThread.interrupt();
            }

        }

    }

    /**
     * Puts all eight ports into the same states that setLEDS gives for receive state 0 and
     * transmit state 0. It runs when the status fetch times out or when StatusChanged receives a
     * null event.
     */
    private void turnOffLeds() {

        for (int i = 0; i < 8; i++) {
            this.inLEDLockeds[i].setState(0);
            this.inLEDLockeds[i].setToolTipText("No Input");
            this.inLEDFormats[i].setState(0);
            this.inLEDFormats[i].setToolTipText("No Input");
            this.inLEDAudios[i].setState(0);
            this.inLEDAudios[i].setToolTipText("Input Port Not Assigned");
            this.outLEDs[i].setState(0);
            // Only the output LEDs have their poll count reset here; the input LEDs get only a
            // state and a tooltip.
            this.outLEDs[i].setPollCount(0);
            this.outLEDs[i].setToolTipText("Output Port Not Assigned");
        }


    }

    /**
     * Each list entry is a Long that packs one port's receive and transmit state, and its index i
     * is the port number. The loop stops two entries short of the end, so the final two entries
     * are not used as port values. A list of ten entries covers ports 0 to 7, and a list of two or
     * fewer entries changes nothing.
     */
    private void setLEDS(ArrayList status) {

        for (int i = 0; i < status.size() - 2; i++) {
            // Each entry must be a Long. Any other type throws ClassCastException to the caller;
            // for the first status that caller is CheckStatus, which absorbs it.
            int val = ((Long) status.get(i)).intValue();

            // Upper bits hold the receive state, the lowest two bits the transmit state
            int rx_state = val >> 2;
            // Worked example: val 18 is binary 10010, so rx_state is 18 >> 2 = 4 and tx_state
            // below is 18 & 3 = 2, the fully working case for both directions. The three input
            // LEDs act as a stepwise check: each higher state sets the earlier LEDs to state 1.
            // Any rx_state above 4 reaches the default and leaves the input LEDs as they were.
            switch (rx_state) {
                case 0: //Not active
                    this.inLEDLockeds[i].setState(0);
                    this.inLEDLockeds[i].setToolTipText("No Input");
                    this.inLEDFormats[i].setState(0);
                    this.inLEDFormats[i].setToolTipText("No Input");
                    this.inLEDAudios[i].setState(0);
                    this.inLEDAudios[i].setToolTipText("Input Port Not Assigned");

                    break;
                // Only the lock LED is lit, in colour 0, state 2 and poll count 4. The format and
                // audio LEDs are set to state 0.
                case 1: //Error no sync
                    this.inLEDLockeds[i].setLEDColour(0);
                    this.inLEDLockeds[i].setToolTipText("Not Locked");
                    this.inLEDLockeds[i].setState(2);
                    this.inLEDLockeds[i].setPollCount(4);
                    this.inLEDFormats[i].setState(0);
                    this.inLEDFormats[i].setToolTipText("No Input Connected");
                    this.inLEDAudios[i].setState(0);
                    this.inLEDAudios[i].setToolTipText("Input Port Not Assigned");

                    break;
                // The lock LED changes to a steady state 1 in colour 1. The format LED takes the
                // state 2 and poll count 4 pattern in colour 0. The audio LED is set to state 0
                // and its poll count is cleared.
                case 2: //Error Bad format
                    this.inLEDLockeds[i].setLEDColour(1);
                    this.inLEDLockeds[i].setState(1);
                    this.inLEDLockeds[i].setToolTipText("Locked");
                    this.inLEDFormats[i].setLEDColour(0);
                    this.inLEDFormats[i].setState(2);
                    this.inLEDFormats[i].setPollCount(4);
                    this.inLEDFormats[i].setToolTipText("MADI Format Error");
                    this.inLEDAudios[i].setState(0);
                    this.inLEDAudios[i].setPollCount(0);
                    this.inLEDAudios[i].setToolTipText("Input Port Not Assigned");
                    break;
                // The lock and format LEDs are steady at state 1. The audio LED takes state 2 with
                // poll count 4, in colour 1.
                case 3: //Audio NOt PResent
                    this.inLEDLockeds[i].setLEDColour(1);
                    this.inLEDLockeds[i].setState(1);
                    this.inLEDLockeds[i].setToolTipText("Locked");
                    this.inLEDFormats[i].setLEDColour(1);
                    this.inLEDFormats[i].setState(1);
                    this.inLEDFormats[i].setToolTipText("Format OK");
                    this.inLEDAudios[i].setLEDColour(1);
                    this.inLEDAudios[i].setState(2);
                    this.inLEDAudios[i].setPollCount(4);
                    this.inLEDAudios[i].setToolTipText("No Signal");


                    break;
                // All three input LEDs are at state 1 in colour 1, the only case where the audio
                // LED is steady.
                case 4: //OK Audio Present
                    this.inLEDLockeds[i].setLEDColour(1);
                    this.inLEDLockeds[i].setState(1);
                    this.inLEDLockeds[i].setToolTipText("Locked");
                    this.inLEDFormats[i].setLEDColour(1);
                    this.inLEDFormats[i].setState(1);
                    this.inLEDFormats[i].setToolTipText("Format OK");
                    this.inLEDAudios[i].setLEDColour(1);
                    this.inLEDAudios[i].setState(1);
                    this.inLEDAudios[i].setToolTipText("Signal Present");

                    break;
                default:
                    break;
            }

            // The lowest two bits give transmit states 0 to 3. Value 3 matches no case and leaves
            // the output LED unchanged; val 5 gives tx_state 1.
            int tx_state = val & 0x3;
            switch (tx_state) {
                case 0: //Not active
                    this.outLEDs[i].setState(0);
                    this.outLEDs[i].setPollCount(0);
                    this.outLEDs[i].setToolTipText("Output Port Not Assigned");

                    break;
                // Both active output cases use colour 2. The state 2 and poll count 4 pairing here
                // is the same one the input LEDs use in their not-ready cases.
                case 1: //Audio Not Present
                    this.outLEDs[i].setLEDColour(2);
                    this.outLEDs[i].setState(2);
                    this.outLEDs[i].setPollCount(4);
                    this.outLEDs[i].setToolTipText("No Signal");

                    break;
                case 2: //OK
                    this.outLEDs[i].setLEDColour(2);
                    this.outLEDs[i].setState(1);
                    this.outLEDs[i].setToolTipText("Signal Present");

                    break;
                default:
                    break;
            }

        }
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // Builds every component and places each at fixed pixel coordinates. 22 labels are
        // anonymous JLabel subclasses: the unit name, two clocks, sample rate, varispeed, LED mode
        // and eight I/O-mode plus eight frame-mode labels. Each turns on antialiasing before
        // normal painting. The 32 LEDs, the Close button and the background label are plain
        // instances.
        lblUnitName = new javax.swing.JLabel()
        {@Override
        public void paintComponent(Graphics g) {
            // Setting the hint before calling super means the text that super.paintComponent draws
            // uses antialiasing. Swing passes a Graphics2D to paintComponent, which is why the
            // cast holds.
            Graphics2D g2 = (Graphics2D) g;
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                    RenderingHints.VALUE_ANTIALIAS_ON);
            super.paintComponent(g);

        }
        };
        lblMasterClock = new javax.swing.JLabel()
        {@Override
        public void paintComponent(Graphics g) {
            Graphics2D g2 = (Graphics2D) g;
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                    RenderingHints.VALUE_ANTIALIAS_ON);
            super.paintComponent(g);

        }
        };
        lblAltClock = new javax.swing.JLabel()
        {@Override
        public void paintComponent(Graphics g) {
            Graphics2D g2 = (Graphics2D) g;
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                    RenderingHints.VALUE_ANTIALIAS_ON);
            super.paintComponent(g);

        }
        };
        lblSampleRate = new javax.swing.JLabel()
        {@Override
        public void paintComponent(Graphics g) {
            Graphics2D g2 = (Graphics2D) g;
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                    RenderingHints.VALUE_ANTIALIAS_ON);
            super.paintComponent(g);

        }
        };
        lblVariSpeed = new javax.swing.JLabel()
        {@Override
        public void paintComponent(Graphics g) {
            Graphics2D g2 = (Graphics2D) g;
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                    RenderingHints.VALUE_ANTIALIAS_ON);
            super.paintComponent(g);

        }
        };
        lblLEDMode = new javax.swing.JLabel()
        {@Override
        public void paintComponent(Graphics g) {
            Graphics2D g2 = (Graphics2D) g;
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                    RenderingHints.VALUE_ANTIALIAS_ON);
            super.paintComponent(g);

        }
        };
        lblMADIModeA = new javax.swing.JLabel()
        {@Override
        public void paintComponent(Graphics g) {
            Graphics2D g2 = (Graphics2D) g;
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                    RenderingHints.VALUE_ANTIALIAS_ON);
            super.paintComponent(g);

        }
        };
        lbFrameModeA = new javax.swing.JLabel()
        {@Override
        public void paintComponent(Graphics g) {
            Graphics2D g2 = (Graphics2D) g;
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                    RenderingHints.VALUE_ANTIALIAS_ON);
            super.paintComponent(g);

        }
        };
        lblMADIModeB = new javax.swing.JLabel()
        {@Override
        public void paintComponent(Graphics g) {
            Graphics2D g2 = (Graphics2D) g;
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                    RenderingHints.VALUE_ANTIALIAS_ON);
            super.paintComponent(g);

        }
        };
        lbFrameModeB = new javax.swing.JLabel()
        {@Override
        public void paintComponent(Graphics g) {
            Graphics2D g2 = (Graphics2D) g;
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                    RenderingHints.VALUE_ANTIALIAS_ON);
            super.paintComponent(g);

        }
        };
        lblMADIModeC = new javax.swing.JLabel()
        {@Override
        public void paintComponent(Graphics g) {
            Graphics2D g2 = (Graphics2D) g;
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                    RenderingHints.VALUE_ANTIALIAS_ON);
            super.paintComponent(g);

        }
        };
        lbFrameModeC = new javax.swing.JLabel()
        {@Override
        public void paintComponent(Graphics g) {
            Graphics2D g2 = (Graphics2D) g;
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                    RenderingHints.VALUE_ANTIALIAS_ON);
            super.paintComponent(g);

        }
        };
        lblMADIModeD = new javax.swing.JLabel()
        {@Override
        public void paintComponent(Graphics g) {
            Graphics2D g2 = (Graphics2D) g;
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                    RenderingHints.VALUE_ANTIALIAS_ON);
            super.paintComponent(g);

        }
        };
        lbFrameModeD = new javax.swing.JLabel()
        {@Override
        public void paintComponent(Graphics g) {
            Graphics2D g2 = (Graphics2D) g;
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                    RenderingHints.VALUE_ANTIALIAS_ON);
            super.paintComponent(g);

        }
        };
        lblMADIModeE = new javax.swing.JLabel()
        {@Override
        public void paintComponent(Graphics g) {
            Graphics2D g2 = (Graphics2D) g;
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                    RenderingHints.VALUE_ANTIALIAS_ON);
            super.paintComponent(g);

        }
        };
        lbFrameModeE = new javax.swing.JLabel()
        {@Override
        public void paintComponent(Graphics g) {
            Graphics2D g2 = (Graphics2D) g;
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                    RenderingHints.VALUE_ANTIALIAS_ON);
            super.paintComponent(g);

        }
        };
        lblMADIModeF = new javax.swing.JLabel()
        {@Override
        public void paintComponent(Graphics g) {
            Graphics2D g2 = (Graphics2D) g;
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                    RenderingHints.VALUE_ANTIALIAS_ON);
            super.paintComponent(g);

        }
        };
        lbFrameModeF = new javax.swing.JLabel()
        {@Override
        public void paintComponent(Graphics g) {
            Graphics2D g2 = (Graphics2D) g;
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                    RenderingHints.VALUE_ANTIALIAS_ON);
            super.paintComponent(g);

        }
        };
        lblMADIModeG = new javax.swing.JLabel()
        {@Override
        public void paintComponent(Graphics g) {
            Graphics2D g2 = (Graphics2D) g;
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                    RenderingHints.VALUE_ANTIALIAS_ON);
            super.paintComponent(g);

        }
        };
        lbFrameModeG = new javax.swing.JLabel()
        {@Override
        public void paintComponent(Graphics g) {
            Graphics2D g2 = (Graphics2D) g;
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                    RenderingHints.VALUE_ANTIALIAS_ON);
            super.paintComponent(g);

        }
        };
        lblMADIModeH = new javax.swing.JLabel()
        {@Override
        public void paintComponent(Graphics g) {
            Graphics2D g2 = (Graphics2D) g;
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                    RenderingHints.VALUE_ANTIALIAS_ON);
            super.paintComponent(g);

        }
        };
        lbFrameModeH = new javax.swing.JLabel()
        {@Override
        public void paintComponent(Graphics g) {
            Graphics2D g2 = (Graphics2D) g;
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                    RenderingHints.VALUE_ANTIALIAS_ON);
            super.paintComponent(g);

        }
        };
        // LEDs are created with the no-argument constructor and placed further down. The
        // constructor later gathers them into the per-port arrays.
        inLEDLockedA = new LED();
        inLEDFormatA = new LED();
        inLEDAudioA = new LED();
        outLEDAudioA = new LED();
        inLEDLockedB = new LED();
        inLEDFormatB = new LED();
        inLEDAudioB = new LED();
        outLEDAudioB = new LED();
        inLEDLockedC = new LED();
        inLEDFormatC = new LED();
        inLEDAudioC = new LED();
        outLEDAudioC = new LED();
        inLEDLockedD = new LED();
        inLEDFormatD = new LED();
        inLEDAudioD = new LED();
        outLEDAudioD = new LED();
        inLEDLockedE = new LED();
        inLEDFormatE = new LED();
        inLEDAudioE = new LED();
        outLEDAudioE = new LED();
        inLEDLockedF = new LED();
        inLEDFormatF = new LED();
        inLEDAudioF = new LED();
        outLEDAudioF = new LED();
        inLEDLockedG = new LED();
        inLEDFormatG = new LED();
        inLEDAudioG = new LED();
        outLEDAudioG = new LED();
        inLEDLockedH = new LED();
        inLEDFormatH = new LED();
        inLEDAudioH = new LED();
        outLEDAudioH = new LED();
        btnClose = new javax.swing.JButton();
        // Carries only the background image. It gets no text, font or listener.
        lblBackGround = new javax.swing.JLabel();

        // Closing by the close box first runs windowClosing, which stops the timer, and then
        // disposes the frame, which reaches the overridden dispose.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("MADI I/O Inspector");
        // Matches the 684 x 234 background image. With resizing off, the fixed coordinates below
        // stay aligned with the picture.
        setMinimumSize(new java.awt.Dimension(684, 234));
        setResizable(false);
        // windowOpened fires only the first time the window becomes visible, so refresh runs once
        // per frame. windowClosing fires only for close-box requests; it does not fire for the
        // Close button.
        addWindowListener(new java.awt.event.WindowAdapter() {
            @Override
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
            public void windowOpened(java.awt.event.WindowEvent evt) {
                formWindowOpened(evt);
            }
        });
        // With AbsoluteLayout each add takes x, y, width and height, and -1 means use the
        // component's preferred size.
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        lblUnitName.setFont(new java.awt.Font("Arial", 0, 14)); // NOI18N
        lblUnitName.setForeground(java.awt.Color.green);
        lblUnitName.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        lblUnitName.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        // The unit name is centred across a 570-pixel strip along the bottom edge, left of the
        // Close button.
        getContentPane().add(lblUnitName, new org.netbeans.lib.awtextra.AbsoluteConstraints(14, 210, 570, 16));

        lblMasterClock.setFont(new java.awt.Font("Arial", 0, 10)); // NOI18N
        lblMasterClock.setForeground(java.awt.Color.green);
        // The top row at y 38 holds master clock, alternate clock, sample rate, varispeed and LED
        // mode, from left to right.
        getContentPane().add(lblMasterClock, new org.netbeans.lib.awtextra.AbsoluteConstraints(135, 38, 38, 14));

        lblAltClock.setFont(new java.awt.Font("Arial", 0, 10)); // NOI18N
        lblAltClock.setForeground(java.awt.Color.green);
        getContentPane().add(lblAltClock, new org.netbeans.lib.awtextra.AbsoluteConstraints(262, 38, 38, 14));

        lblSampleRate.setFont(new java.awt.Font("Arial", 0, 10)); // NOI18N
        lblSampleRate.setForeground(java.awt.Color.green);
        getContentPane().add(lblSampleRate, new org.netbeans.lib.awtextra.AbsoluteConstraints(400, 38, 50, 14));

        lblVariSpeed.setFont(new java.awt.Font("Arial", 0, 10)); // NOI18N
        lblVariSpeed.setForeground(java.awt.Color.green);
        getContentPane().add(lblVariSpeed, new org.netbeans.lib.awtextra.AbsoluteConstraints(470, 38, 40, 14));

        lblLEDMode.setFont(new java.awt.Font("Arial", 0, 10)); // NOI18N
        lblLEDMode.setForeground(java.awt.Color.green);
        getContentPane().add(lblLEDMode, new org.netbeans.lib.awtextra.AbsoluteConstraints(620, 38, 30, 14));

        lblMADIModeA.setFont(new java.awt.Font("Arial", 0, 10)); // NOI18N
        lblMADIModeA.setForeground(java.awt.Color.green);
        lblMADIModeA.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // Port columns start at x 103, 172, 241, 311, 380, 449, 518 and 587, steps of 69 or 70
        // pixels. The I/O mode label sits at y 138 and the frame mode label at y 152, both 67
        // pixels wide.
        getContentPane().add(lblMADIModeA, new org.netbeans.lib.awtextra.AbsoluteConstraints(103, 138, 67, 13));

        lbFrameModeA.setFont(new java.awt.Font("Arial", 0, 10)); // NOI18N
        lbFrameModeA.setForeground(java.awt.Color.green);
        lbFrameModeA.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        getContentPane().add(lbFrameModeA, new org.netbeans.lib.awtextra.AbsoluteConstraints(103, 152, 67, 13));

        lblMADIModeB.setFont(new java.awt.Font("Arial", 0, 10)); // NOI18N
        lblMADIModeB.setForeground(java.awt.Color.green);
        lblMADIModeB.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        getContentPane().add(lblMADIModeB, new org.netbeans.lib.awtextra.AbsoluteConstraints(172, 138, 67, 13));

        lbFrameModeB.setFont(new java.awt.Font("Arial", 0, 10)); // NOI18N
        lbFrameModeB.setForeground(java.awt.Color.green);
        lbFrameModeB.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        getContentPane().add(lbFrameModeB, new org.netbeans.lib.awtextra.AbsoluteConstraints(172, 152, 67, 13));

        lblMADIModeC.setFont(new java.awt.Font("Arial", 0, 10)); // NOI18N
        lblMADIModeC.setForeground(java.awt.Color.green);
        lblMADIModeC.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        getContentPane().add(lblMADIModeC, new org.netbeans.lib.awtextra.AbsoluteConstraints(241, 138, 67, 13));

        lbFrameModeC.setFont(new java.awt.Font("Arial", 0, 10)); // NOI18N
        lbFrameModeC.setForeground(java.awt.Color.green);
        lbFrameModeC.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        getContentPane().add(lbFrameModeC, new org.netbeans.lib.awtextra.AbsoluteConstraints(241, 152, 67, 13));

        lblMADIModeD.setFont(new java.awt.Font("Arial", 0, 10)); // NOI18N
        lblMADIModeD.setForeground(java.awt.Color.green);
        lblMADIModeD.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        getContentPane().add(lblMADIModeD, new org.netbeans.lib.awtextra.AbsoluteConstraints(311, 138, 67, 13));

        lbFrameModeD.setFont(new java.awt.Font("Arial", 0, 10)); // NOI18N
        lbFrameModeD.setForeground(java.awt.Color.green);
        lbFrameModeD.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        getContentPane().add(lbFrameModeD, new org.netbeans.lib.awtextra.AbsoluteConstraints(311, 152, 67, 13));

        lblMADIModeE.setFont(new java.awt.Font("Arial", 0, 10)); // NOI18N
        lblMADIModeE.setForeground(java.awt.Color.green);
        lblMADIModeE.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        getContentPane().add(lblMADIModeE, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 138, 67, 13));

        lbFrameModeE.setFont(new java.awt.Font("Arial", 0, 10)); // NOI18N
        lbFrameModeE.setForeground(java.awt.Color.green);
        lbFrameModeE.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        getContentPane().add(lbFrameModeE, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 152, 67, 13));

        lblMADIModeF.setFont(new java.awt.Font("Arial", 0, 10)); // NOI18N
        lblMADIModeF.setForeground(java.awt.Color.green);
        lblMADIModeF.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        getContentPane().add(lblMADIModeF, new org.netbeans.lib.awtextra.AbsoluteConstraints(449, 138, 67, 13));

        lbFrameModeF.setFont(new java.awt.Font("Arial", 0, 10)); // NOI18N
        lbFrameModeF.setForeground(java.awt.Color.green);
        lbFrameModeF.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        getContentPane().add(lbFrameModeF, new org.netbeans.lib.awtextra.AbsoluteConstraints(449, 152, 67, 13));

        lblMADIModeG.setFont(new java.awt.Font("Arial", 0, 10)); // NOI18N
        lblMADIModeG.setForeground(java.awt.Color.green);
        lblMADIModeG.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        getContentPane().add(lblMADIModeG, new org.netbeans.lib.awtextra.AbsoluteConstraints(518, 138, 67, 13));

        lbFrameModeG.setFont(new java.awt.Font("Arial", 0, 10)); // NOI18N
        lbFrameModeG.setForeground(java.awt.Color.green);
        lbFrameModeG.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        getContentPane().add(lbFrameModeG, new org.netbeans.lib.awtextra.AbsoluteConstraints(518, 152, 67, 13));

        lblMADIModeH.setFont(new java.awt.Font("Arial", 0, 10)); // NOI18N
        lblMADIModeH.setForeground(java.awt.Color.green);
        lblMADIModeH.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        getContentPane().add(lblMADIModeH, new org.netbeans.lib.awtextra.AbsoluteConstraints(587, 138, 67, 13));

        lbFrameModeH.setFont(new java.awt.Font("Arial", 0, 10)); // NOI18N
        lbFrameModeH.setForeground(java.awt.Color.green);
        lbFrameModeH.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        getContentPane().add(lbFrameModeH, new org.netbeans.lib.awtextra.AbsoluteConstraints(587, 152, 67, 13));
        // In each column the locked, format and audio LEDs sit 23 pixels apart at y 88, and the
        // output LED sits at y 115 under the format LED. For port A that is x 103, 126 and 149,
        // with the output at 126.
        getContentPane().add(inLEDLockedA, new org.netbeans.lib.awtextra.AbsoluteConstraints(103, 88, -1, -1));
        getContentPane().add(inLEDFormatA, new org.netbeans.lib.awtextra.AbsoluteConstraints(126, 88, -1, -1));
        getContentPane().add(inLEDAudioA, new org.netbeans.lib.awtextra.AbsoluteConstraints(149, 88, -1, -1));
        getContentPane().add(outLEDAudioA, new org.netbeans.lib.awtextra.AbsoluteConstraints(126, 115, -1, -1));
        getContentPane().add(inLEDLockedB, new org.netbeans.lib.awtextra.AbsoluteConstraints(173, 88, -1, -1));
        getContentPane().add(inLEDFormatB, new org.netbeans.lib.awtextra.AbsoluteConstraints(196, 88, -1, -1));
        getContentPane().add(inLEDAudioB, new org.netbeans.lib.awtextra.AbsoluteConstraints(219, 88, -1, -1));
        getContentPane().add(outLEDAudioB, new org.netbeans.lib.awtextra.AbsoluteConstraints(196, 115, -1, -1));
        getContentPane().add(inLEDLockedC, new org.netbeans.lib.awtextra.AbsoluteConstraints(242, 88, -1, -1));
        getContentPane().add(inLEDFormatC, new org.netbeans.lib.awtextra.AbsoluteConstraints(265, 88, -1, -1));
        getContentPane().add(inLEDAudioC, new org.netbeans.lib.awtextra.AbsoluteConstraints(288, 88, -1, -1));
        getContentPane().add(outLEDAudioC, new org.netbeans.lib.awtextra.AbsoluteConstraints(265, 115, -1, -1));
        getContentPane().add(inLEDLockedD, new org.netbeans.lib.awtextra.AbsoluteConstraints(311, 88, -1, -1));
        getContentPane().add(inLEDFormatD, new org.netbeans.lib.awtextra.AbsoluteConstraints(334, 88, -1, -1));
        getContentPane().add(inLEDAudioD, new org.netbeans.lib.awtextra.AbsoluteConstraints(357, 88, -1, -1));
        getContentPane().add(outLEDAudioD, new org.netbeans.lib.awtextra.AbsoluteConstraints(334, 115, -1, -1));
        getContentPane().add(inLEDLockedE, new org.netbeans.lib.awtextra.AbsoluteConstraints(380, 88, -1, -1));
        getContentPane().add(inLEDFormatE, new org.netbeans.lib.awtextra.AbsoluteConstraints(403, 88, -1, -1));
        getContentPane().add(inLEDAudioE, new org.netbeans.lib.awtextra.AbsoluteConstraints(426, 88, -1, -1));
        getContentPane().add(outLEDAudioE, new org.netbeans.lib.awtextra.AbsoluteConstraints(403, 115, -1, -1));
        getContentPane().add(inLEDLockedF, new org.netbeans.lib.awtextra.AbsoluteConstraints(449, 88, -1, -1));
        getContentPane().add(inLEDFormatF, new org.netbeans.lib.awtextra.AbsoluteConstraints(472, 88, -1, -1));
        getContentPane().add(inLEDAudioF, new org.netbeans.lib.awtextra.AbsoluteConstraints(495, 88, -1, -1));
        getContentPane().add(outLEDAudioF, new org.netbeans.lib.awtextra.AbsoluteConstraints(472, 115, -1, -1));
        getContentPane().add(inLEDLockedG, new org.netbeans.lib.awtextra.AbsoluteConstraints(518, 88, -1, -1));
        getContentPane().add(inLEDFormatG, new org.netbeans.lib.awtextra.AbsoluteConstraints(541, 88, -1, -1));
        getContentPane().add(inLEDAudioG, new org.netbeans.lib.awtextra.AbsoluteConstraints(564, 88, -1, -1));
        getContentPane().add(outLEDAudioG, new org.netbeans.lib.awtextra.AbsoluteConstraints(541, 115, -1, -1));
        getContentPane().add(inLEDLockedH, new org.netbeans.lib.awtextra.AbsoluteConstraints(587, 88, -1, -1));
        getContentPane().add(inLEDFormatH, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 88, -1, -1));
        getContentPane().add(inLEDAudioH, new org.netbeans.lib.awtextra.AbsoluteConstraints(633, 88, -1, -1));
        getContentPane().add(outLEDAudioH, new org.netbeans.lib.awtextra.AbsoluteConstraints(610, 115, -1, -1));

        btnClose.setFont(new java.awt.Font("Arial", 0, 12)); // NOI18N
        btnClose.setText("Close");
        // The button only forwards to btnCloseActionPerformed, which does its own cleanup, because
        // a button press does not trigger windowClosing.
        btnClose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                btnCloseActionPerformed(evt);
            }
        });
        getContentPane().add(btnClose, new org.netbeans.lib.awtextra.AbsoluteConstraints(593, 207, 70, 24));

        // The image is loaded from an absolute classpath resource path. It is added last because
        // Swing paints later-added children beneath earlier ones, so it lies behind every label,
        // LED and button. A component added after it would be painted under the image.
        lblBackGround.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/tellatra/remote/madix8/resources/IOStatsBG.png"))); // NOI18N
        getContentPane().add(lblBackGround, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 684, 234));

        // pack sizes the frame to the layout's preferred size, which the full-size background
        // constraint sets to 684 x 234.
        pack();
    }

    /**
     * Nothing is read from the unit before this point. The first display triggers the label fill,
     * the status watcher and the timer.
     */
    private void formWindowOpened(java.awt.event.WindowEvent evt) {
        refresh();
}

    /**
     * Only the timer is stopped here. Disposal follows from DISPOSE_ON_CLOSE, and the overridden
     * dispose interrupts the watcher.
     */
    private void formWindowClosing(java.awt.event.WindowEvent evt) {
        if (timer != null) {
            timer.stop();

        }
}

    private void btnCloseActionPerformed(java.awt.event.ActionEvent evt) {
        // Sets again the same close operation that initComponents already set.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // The Close button does not pass through windowClosing, so the timer has to be stopped
        // here too; otherwise it would keep firing into a disposed frame.
        if (timer != null) {
            timer.stop();

        }
        this.setVisible(false);
        // Reaches the overridden dispose, so the watcher thread is interrupted on this path as
        // well.
        dispose();
    }

    /**
     * However the window goes, by its close box, its Close button or the page button, the status
     * watcher stops with it.
     */
    @Override
    public void dispose() {
        // The reference is still null if no watcher was ever started, for example after a timeout
        // on the first fetch. interrupt only requests a stop, and the frame does not wait for the
        // thread to end.
        if (m_StatusThread != null) {
            m_StatusThread.interrupt();
        }
        super.dispose();
    }

    /**
     * Called directly by CheckStatus with the first status, and afterwards by the WatchStatus
     * object this frame registered with. A null event switches every LED off; otherwise the
     * event's status list is decoded by setLEDS.
     */
    public void StatusChanged(StatusEvent anEvent) {
        if (anEvent == null) {
            turnOffLeds();

        } else {
            setLEDS(anEvent.getStatus());
        }
    }

    /**
     * Re-reads only the setting named by aProperty: "ledmode", "rate", "clock", "altclock",
     * "varispeed", "muxmode" or "encmode". Any other name does nothing, and a null name throws
     * NullPointerException at the first equals. items starts empty and current starts at -1, so if
     * a list fetch fails, the following get throws and a second dialog is shown.
     */
    public void ConfigChanged(String aProperty, int aPort) {

        ArrayList<String> items = new ArrayList<String>();
        int current = -1;
        // Same two-step read as in initialize: fetch the list of names, then index it with the
        // current mode.
        if (aProperty.equals("ledmode")) {
            try {
                items = m_MadiX8.getSupportedLEDModes();
            } catch (Exception ex) {
                ErrorDialog.getValue(this, "<HTML> <p>Could not get the supported LED modes of the MADI-X8 <BR>" + ex.getMessage() + "</p></HTML>");
            }
            try {
                current = m_MadiX8.getCurrentLEDMode();
                lblLEDMode.setText(items.get(current));
            } catch (Exception ex) {
                ErrorDialog.getValue(this, "<HTML> <p>Could not get the LED mode of the MADI-X8. <BR>" + ex.getMessage() + "</p></HTML>");
            }
        } else if (aProperty.equals("rate")) {
            try {
                items = m_MadiX8.getSupportedSampleRates();
            } catch (Exception ex) {
                ErrorDialog.getValue(this, "<HTML> <p>Could not get the supported Sample Rates of the MADI-X8 <BR>" + ex.getMessage() + "</p></HTML>");
            }

            try {
                current = m_MadiX8.getSampleRate();
                lblSampleRate.setText(items.get(current));
            } catch (Exception ex) {
                ErrorDialog.getValue(this, "<HTML> <p>Could not get the Sample Rate of the MADI-X8. <BR>" + ex.getMessage() + "</p></HTML>");
            }
        } else if (aProperty.equals("clock")) {
            // Updates only the master clock label; the alternate clock has its own "altclock"
            // branch.
            try {
                items = m_MadiX8.getSupportedClocks();
            } catch (Exception ex) {
                ErrorDialog.getValue(this, "<HTML> <p>Could not get the supported clocks of the MADI-X8 <BR>" + ex.getMessage() + "</p></HTML>");
            }

            try {
                current = m_MadiX8.getClockSourceIndex();
                lblMasterClock.setText(items.get(current));
            } catch (Exception ex) {
                ErrorDialog.getValue(this, "<HTML> <p>Could not get the Main clock source of the MADI-X8. <BR>" + ex.getMessage() + "</p></HTML>");
            }
        } else if (aProperty.equals("altclock")) {
            // The alternate clock is looked up in the same supported-clock list as the master
            // clock.
            try {
                items = m_MadiX8.getSupportedClocks();
            } catch (Exception ex) {
                ErrorDialog.getValue(this, "<HTML> <p>Could not get the supported clocks of the MADI-X8 <BR>" + ex.getMessage() + "</p></HTML>");
            }

            try {
                current = m_MadiX8.getAltClockSource();
                lblAltClock.setText(items.get(current));
                if (!lblMasterClock.getText().equals(lblAltClock.getText())) {
                }
            } catch (Exception ex) {
                ErrorDialog.getValue(this, "<HTML> <p>Could not get the alternate clock source of the MADI-X8. <BR>" + ex.getMessage() + "</p></HTML>");
            }
        } else if (aProperty.equals("varispeed")) {
//get from the device the current varispeed and current scaling
            Double varispeed = m_MadiX8.getVariSpeed() / (m_MadiX8.getVariScale() / 100.0);
            // Same computation as in initialize: for example, 500 with a scale of 1000 shows 50.0.
            // It has no try block, so an exception from either getter propagates to whoever
            // invoked ConfigChanged.
            lblVariSpeed.setText(Double.toString(varispeed));

        } else if (aProperty.equals("muxmode")) {

            // aPort selects the single label to refresh, 0 for A through 7 for H. Any other value
            // matches no case and nothing is updated.
            switch (aPort) {
                case 0:
                    try {
                        current = m_MadiX8.getMuxModeFromMadiPort(0);
                        if (current == 0) {
                            lbFrameModeA.setText(muxModeOff);
                        } else {
                            lbFrameModeA.setText(muxModeOn);
                        }
                    } catch (Exception ex) {
                        ErrorDialog.getValue(this, "<HTML> <p>Could not get the Mux mode of MADI Port A on the MADI-X8. <BR>" + ex.getMessage() + "</p></HTML>");
                    }
                    break;
                case 1:
                    try {
                        current = m_MadiX8.getMuxModeFromMadiPort(1);
                        if (current == 0) {
                            lbFrameModeB.setText(muxModeOff);
                        } else {
                            lbFrameModeB.setText(muxModeOn);
                        }
                    } catch (Exception ex) {
                        ErrorDialog.getValue(this, "<HTML> <p>Could not get the Mux mode of MADI Port B on the MADI-X8. <BR>" + ex.getMessage() + "</p></HTML>");
                    }
                    break;
                case 2:
                    try {
                        current = m_MadiX8.getMuxModeFromMadiPort(2);
                        if (current == 0) {
                            lbFrameModeC.setText(muxModeOff);
                        } else {
                            lbFrameModeC.setText(muxModeOn);
                        }
                    } catch (Exception ex) {
                        ErrorDialog.getValue(this, "<HTML> <p>Could not get the Mux mode of MADI Port C on the MADI-X8. <BR>" + ex.getMessage() + "</p></HTML>");
                    }
                    break;
                case 3:
                    try {
                        current = m_MadiX8.getMuxModeFromMadiPort(3);
                        if (current == 0) {
                            lbFrameModeD.setText(muxModeOff);
                        } else {
                            lbFrameModeD.setText(muxModeOn);
                        }
                    } catch (Exception ex) {
                        ErrorDialog.getValue(this, "<HTML> <p>Could not get the Mux mode of MADI Port D on the MADI-X8. <BR>" + ex.getMessage() + "</p></HTML>");
                    }
                    break;
                case 4:
                    try {
                        current = m_MadiX8.getMuxModeFromMadiPort(4);
                        if (current == 0) {
                            lbFrameModeE.setText(muxModeOff);
                        } else {
                            lbFrameModeE.setText(muxModeOn);
                        }
                    } catch (Exception ex) {
                        ErrorDialog.getValue(this, "<HTML> <p>Could not get the Mux mode of MADI Port E on the MADI-X8. <BR>" + ex.getMessage() + "</p></HTML>");
                    }
                    break;
                case 5:
                    try {
                        current = m_MadiX8.getMuxModeFromMadiPort(5);
                        if (current == 0) {
                            lbFrameModeF.setText(muxModeOff);
                        } else {
                            lbFrameModeF.setText(muxModeOn);
                        }
                    } catch (Exception ex) {
                        ErrorDialog.getValue(this, "<HTML> <p>Could not get the Mux mode of MADI Port F on the MADI-X8. <BR>" + ex.getMessage() + "</p></HTML>");
                    }
                    break;
                case 6:
                    try {
                        current = m_MadiX8.getMuxModeFromMadiPort(6);
                        if (current == 0) {
                            lbFrameModeG.setText(muxModeOff);
                        } else {
                            lbFrameModeG.setText(muxModeOn);
                        }
                    } catch (Exception ex) {
                        ErrorDialog.getValue(this, "<HTML> <p>Could not get the Mux mode of MADI Port G on the MADI-X8. <BR>" + ex.getMessage() + "</p></HTML>");
                    }
                    break;
                case 7:
                    try {
                        current = m_MadiX8.getMuxModeFromMadiPort(7);
                        if (current == 0) {
                            lbFrameModeH.setText(muxModeOff);
                        } else {
                            lbFrameModeH.setText(muxModeOn);
                        }
                    } catch (Exception ex) {
                        ErrorDialog.getValue(this, "<HTML> <p>Could not get the Mux mode of MADI Port H on the MADI-X8. <BR>" + ex.getMessage() + "</p></HTML>");
                    }
                    break;

            }

        } else if (aProperty.equals("encmode")) {
            // The I/O mode list is fetched once before the switch, even when aPort matches no
            // case.
            try {
                items = m_MadiX8.getSupportedIOModes();
            } catch (Exception ex) {
                ErrorDialog.getValue(this, "<HTML> <p>Could not get the supported clocks of the MADI-X8 <BR>" + ex.getMessage() + "</p></HTML>");
            }
            switch (aPort) {
                case 0:
                    try {
                        current = m_MadiX8.getIOModeFromMadiPort(0);
                        lblMADIModeA.setText(items.get(current));
                    } catch (Exception ex) {
                        ErrorDialog.getValue(this, "<HTML> <p>Could not get the I/O mode of MADI Port A on the MADI-X8. <BR>" + ex.getMessage() + "</p></HTML>");
                    }
                    break;
                case 1:
                    try {
                        current = m_MadiX8.getIOModeFromMadiPort(1);
                        lblMADIModeB.setText(items.get(current));
                    } catch (Exception ex) {
                        ErrorDialog.getValue(this, "<HTML> <p>Could not get the I/O mode of MADI Port B on the MADI-X8. <BR>" + ex.getMessage() + "</p></HTML>");
                    }
                    break;
                case 2:
                    try {
                        current = m_MadiX8.getIOModeFromMadiPort(2);
                        lblMADIModeC.setText(items.get(current));
                    } catch (Exception ex) {
                        ErrorDialog.getValue(this, "<HTML> <p>Could not get the I/O mode of MADI Port C on the MADI-X8. <BR>" + ex.getMessage() + "</p></HTML>");
                    }
                    break;
                case 3:
                    try {
                        current = m_MadiX8.getIOModeFromMadiPort(3);
                        lblMADIModeD.setText(items.get(current));
                    } catch (Exception ex) {
                        ErrorDialog.getValue(this, "<HTML> <p>Could not get the I/O mode of MADI Port D on the MADI-X8. <BR>" + ex.getMessage() + "</p></HTML>");
                    }
                    break;
                case 4:
                    try {
                        current = m_MadiX8.getIOModeFromMadiPort(4);
                        lblMADIModeE.setText(items.get(current));
                    } catch (Exception ex) {
                        ErrorDialog.getValue(this, "<HTML> <p>Could not get the I/O mode of MADI Port E on the MADI-X8. <BR>" + ex.getMessage() + "</p></HTML>");
                    }
                    break;
                case 5:
                    try {
                        current = m_MadiX8.getIOModeFromMadiPort(5);
                        lblMADIModeF.setText(items.get(current));
                    } catch (Exception ex) {
                        ErrorDialog.getValue(this, "<HTML> <p>Could not get the I/O mode of MADI Port F on the MADI-X8. <BR>" + ex.getMessage() + "</p></HTML>");
                    }
                    break;
                case 6:
                    try {
                        current = m_MadiX8.getIOModeFromMadiPort(6);
                        lblMADIModeG.setText(items.get(current));
                    } catch (Exception ex) {
                        ErrorDialog.getValue(this, "<HTML> <p>Could not get the I/O mode of MADI Port G on the MADI-X8. <BR>" + ex.getMessage() + "</p></HTML>");
                    }
                    break;
                case 7:
                    try {
                        current = m_MadiX8.getIOModeFromMadiPort(7);
                        lblMADIModeH.setText(items.get(current));
                    } catch (Exception ex) {
                        ErrorDialog.getValue(this, "<HTML> <p>Could not get the I/O mode of MADI Port H on the MADI-X8. <BR>" + ex.getMessage() + "</p></HTML>");
                    }
                    break;
            }

        }
    }
    /**
     * Component fields created by initComponents. Each kind comes in eight, lettered A to H for
     * ports 0 to 7, and the LED fields are also reachable through the per-port arrays filled in
     * the constructor.
     */
    private javax.swing.JButton btnClose;
    private com.tellatra.remote.common.controls.LED inLEDAudioA;
    private com.tellatra.remote.common.controls.LED inLEDAudioB;
    private com.tellatra.remote.common.controls.LED inLEDAudioC;
    private com.tellatra.remote.common.controls.LED inLEDAudioD;
    private com.tellatra.remote.common.controls.LED inLEDAudioE;
    private com.tellatra.remote.common.controls.LED inLEDAudioF;
    private com.tellatra.remote.common.controls.LED inLEDAudioG;
    private com.tellatra.remote.common.controls.LED inLEDAudioH;
    private com.tellatra.remote.common.controls.LED inLEDFormatA;
    private com.tellatra.remote.common.controls.LED inLEDFormatB;
    private com.tellatra.remote.common.controls.LED inLEDFormatC;
    private com.tellatra.remote.common.controls.LED inLEDFormatD;
    private com.tellatra.remote.common.controls.LED inLEDFormatE;
    private com.tellatra.remote.common.controls.LED inLEDFormatF;
    private com.tellatra.remote.common.controls.LED inLEDFormatG;
    private com.tellatra.remote.common.controls.LED inLEDFormatH;
    private com.tellatra.remote.common.controls.LED inLEDLockedA;
    private com.tellatra.remote.common.controls.LED inLEDLockedB;
    private com.tellatra.remote.common.controls.LED inLEDLockedC;
    private com.tellatra.remote.common.controls.LED inLEDLockedD;
    private com.tellatra.remote.common.controls.LED inLEDLockedE;
    private com.tellatra.remote.common.controls.LED inLEDLockedF;
    private com.tellatra.remote.common.controls.LED inLEDLockedG;
    private com.tellatra.remote.common.controls.LED inLEDLockedH;
    private javax.swing.JLabel lbFrameModeA;
    private javax.swing.JLabel lbFrameModeB;
    private javax.swing.JLabel lbFrameModeC;
    private javax.swing.JLabel lbFrameModeD;
    private javax.swing.JLabel lbFrameModeE;
    private javax.swing.JLabel lbFrameModeF;
    private javax.swing.JLabel lbFrameModeG;
    private javax.swing.JLabel lbFrameModeH;
    private javax.swing.JLabel lblAltClock;
    /**
     * The only field in this list that the rest of the class never reads or updates after
     * initComponents places it.
     */
    private javax.swing.JLabel lblBackGround;
    private javax.swing.JLabel lblLEDMode;
    private javax.swing.JLabel lblMADIModeA;
    private javax.swing.JLabel lblMADIModeB;
    private javax.swing.JLabel lblMADIModeC;
    private javax.swing.JLabel lblMADIModeD;
    private javax.swing.JLabel lblMADIModeE;
    private javax.swing.JLabel lblMADIModeF;
    private javax.swing.JLabel lblMADIModeG;
    private javax.swing.JLabel lblMADIModeH;
    private javax.swing.JLabel lblMasterClock;
    private javax.swing.JLabel lblSampleRate;
    private javax.swing.JLabel lblUnitName;
    private javax.swing.JLabel lblVariSpeed;
    private com.tellatra.remote.common.controls.LED outLEDAudioA;
    private com.tellatra.remote.common.controls.LED outLEDAudioB;
    private com.tellatra.remote.common.controls.LED outLEDAudioC;
    private com.tellatra.remote.common.controls.LED outLEDAudioD;
    private com.tellatra.remote.common.controls.LED outLEDAudioE;
    private com.tellatra.remote.common.controls.LED outLEDAudioF;
    private com.tellatra.remote.common.controls.LED outLEDAudioG;
    private com.tellatra.remote.common.controls.LED outLEDAudioH;
}
