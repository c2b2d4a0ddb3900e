/*
 * Swing panel that shows and edits the system settings of one MADI-X8 unit: clocks, sample rate,
 * varispeed, front-panel LED mode, per-port I/O and frame modes, unit name, passwords, setup
 * files, firmware and factory reset. The constructor builds the widgets, and initialize() then
 * reads every setting from m_MadiX8 into them. While it fills a control, it takes that control's
 * ActionListeners off so the fill is not written back to the device. Showing the panel calls
 * CheckStatus, which paints the port and clock LEDs, starts a WatchStatus thread that reports
 * later status through StatusChanged, and starts a 250 ms timer that drives blinking. Device-side
 * changes arrive through ConfigChanged, and user edits go to m_MadiX8 setters, with failures shown
 * in an ErrorDialog.
 */
package com.tellatra.remote.madix8.panels;

import com.tellatra.remote.base.MADIX8;
import com.tellatra.remote.base.TextFieldFilter;
import com.tellatra.remote.base.WatchStatus;
import com.tellatra.remote.base.events.ConfigListener;
import com.tellatra.remote.base.events.StatusEvent;
import com.tellatra.remote.base.events.StatusListener;
import com.tellatra.remote.common.controls.LED;
import com.tellatra.remote.common.dialogs.ErrorDialog;
import com.tellatra.remote.common.dialogs.NotificationDialog;
import com.tellatra.remote.common.dialogs.WarningDialog;
import com.tellatra.remote.madix8.RemoteForm;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FilenameFilter;
import java.net.SocketTimeoutException;
import java.text.DecimalFormat;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.Timer;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * Acts as both listener types for m_MadiX8. The constructor registers it for config changes, and
 * CheckStatus registers it with each new WatchStatus for status reports. Both callbacks only
 * update widgets and never write to the device.
 */
public class PanelSystemSetup extends JPanel implements StatusListener, ConfigListener 
{
	/**
	 * Owner window. It is the parent of every ErrorDialog, NotificationDialog and WarningDialog
	 * and of the file dialogs, and it is told when the unit is renamed.
	 */
	private RemoteForm m_MainForm;
	/**
	 * Device model behind the panel. Every value shown comes from its getters and every user edit
	 * goes through its setters.
	 */
	private MADIX8 m_MadiX8;
	/**
	 * Swing Timer built in the constructor around taskPerformer. It is started when the panel is
	 * shown and stopped when the panel is hidden or when CheckStatus hits a socket timeout.
	 */
	private Timer timer;
			
	/**
	 * Timer period in milliseconds. It is read only once, when the constructor creates the timer,
	 * so changing the field later does not change the running timer.
	 */
	int speed = 250;
	boolean LedOff = true;
	
    /**
     * The four arrays index the port LEDs by port, from 0 for A to 7 for H, so that setLEDS,
     * turnOffLeds and taskPerformer can loop over them. They stay full of nulls until the
     * constructor copies the LEDs in after initComponents has created them.
     */
    LED[] inLEDLockeds = new LED[8];
	LED[] inLEDFormats = new LED[8];
	LED[] inLEDAudios = new LED[8];
	LED[] outLEDs = new LED[8];
	/**
	 * Thread running the most recent WatchStatus. CheckStatus replaces it on every call, and
	 * formComponentHidden or a failed status read interrupts it.
	 */
	private Thread m_StatusThread = null;
			
	private double enteredSpeed;
	/**
	 * Installed by the constructor as the Document of txtVariSpeed, so every insert into that
	 * field passes through it.
	 */
	private TextFieldFilter m_TextFieldFilter = new TextFieldFilter();
	/**
	 * Value handed to pollLED of every port LED on each timer tick. It is inverted only after all
	 * 32 LEDs have been polled, so all of them see the same value within one tick.
	 */
	private boolean m_LedState = false;
	
	/**
	 * Gives the owner form the page-switch button panel placed at the bottom of this panel.
	 */
	public PanelPageButtons getPageButtonsControl() {
		return panelPageButtonsControl;
	}

	/**
	 * Throws SocketTimeoutException when initialize() meets a timeout, because handleException
	 * passes that type on. In that case the constructor stops before addConfigListener, so no
	 * ConfigChanged callbacks are registered.
	 */
	public PanelSystemSetup(RemoteForm aMainForm, MADIX8 aMadiX8) throws SocketTimeoutException {
		// The widgets must exist before the timer, the document filter and the LED arrays are
		// attached to them, so initComponents runs first.
		initComponents();
		m_MadiX8 = aMadiX8;
		m_MainForm = aMainForm; 
		// taskPerformer is set by a field initializer, and those run before this constructor body,
		// so it is already non-null when the timer is built here.
		timer = new Timer(speed,taskPerformer);
		txtVariSpeed.setDocument(m_TextFieldFilter);
		
		//Convenient way to access the LED's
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
        
        outLEDs[0] = outLEDAudioA;
        outLEDs[1] = outLEDAudioB;
        outLEDs[2] = outLEDAudioC;
        outLEDs[3] = outLEDAudioD;
        outLEDs[4] = outLEDAudioE;
        outLEDs[5] = outLEDAudioF;
        outLEDs[6] = outLEDAudioG;
        outLEDs[7] = outLEDAudioH;
		// initialize() needs the filled LED arrays only indirectly, but it must run before the
		// config listener is added. That way ConfigChanged cannot start working on controls that
		// are still being loaded.
		initialize();		
		m_MadiX8.addConfigListener(this);
		}
	
    /**
     * Runs on the Swing event thread at each timer tick. It hands the same m_LedState to pollLED
     * on all 32 port LEDs and then inverts it. With speed 250 the value flips every 250 ms, so one
     * true/false cycle takes 500 ms.
     */
    ActionListener taskPerformer = new ActionListener() {
        public void actionPerformed(ActionEvent evt) {			
			for (int i=0;i<8;i++)
			{
				inLEDLockeds[i].pollLED(m_LedState);
				inLEDFormats[i].pollLED(m_LedState);
				inLEDAudios[i].pollLED(m_LedState);				
				outLEDs[i].pollLED(m_LedState);
			}
			m_LedState = !m_LedState;
        }
    };
    
    /**
     * Error path used only by initialize(). A SocketTimeoutException is re-thrown, so loading
     * stops at the first timeout and the constructor or refresh sees it. Any other exception
     * becomes an ErrorDialog with aText and the exception message, and loading continues with the
     * next setting.
     */
    private void handleException(Exception ex, String aText) throws SocketTimeoutException
    {
    	if (ex instanceof SocketTimeoutException)
    		throw (SocketTimeoutException)ex;
    	
    	ErrorDialog.getValue (m_MainForm, "<HTML> <p>" + aText + "<BR>" + ex.getMessage() + "</p></HTML>");
	}
    
	/**
	 * Loads the settings in this order: unit info, LED mode, sample rate and follow mode, main and
	 * 2nd clock, failover tick, eight I/O modes, eight frame modes, unit name and varispeed. Combo
	 * listeners are taken off while filling because addItem into an empty JComboBox and
	 * setSelectedIndex fire ActionEvents. Those events would run the handlers and send the loaded
	 * values straight back to the device.
	 */
	private void initialize() throws SocketTimeoutException 
	{
		// Each list is used inside the try that fetched it, so a failed request leaves that box as
		// it was instead of filling it with the previous list.
		ArrayList<String> items=null;
		int current = 0;
		// The address read has no try of its own. Only the firmware, uptime and list requests
		// below are guarded.
		lblIPAddress.setText(m_MadiX8.getIPAddress().getHostAddress());
		try
		{
			// Firmware and uptime each have their own try, so if one request fails the other still
			// loads.
			lblFirmware.setText(m_MadiX8.getPackageVersion());
		}
		catch (Exception ex) { handleException(ex,"Could not get the firmware package version of the MADI-X8.");}
		try
		{
			lblUptime.setText(m_MadiX8.getUpTime());
		}
		catch (Exception ex) { handleException(ex,"Could not get the uptime of the MADI-X8.");}
		
		ActionListener[] listeners = cmbFrontPanelLEDs.getActionListeners();
		for (int i = 0; i<listeners.length;i++)
			cmbFrontPanelLEDs.removeActionListener(listeners[i]);
		try
		{
			// The combo position serves as the LED mode number. getCurrentLEDMode is used as an
			// index into the list just added, and cmbFrontPanelLEDsActionPerformed sends the
			// chosen position back with setLEDMode.
			items = m_MadiX8.getSupportedLEDModes();
			cmbFrontPanelLEDs.removeAllItems();
			for(String item: items) 
			{cmbFrontPanelLEDs.addItem(item);}
			// The mode is read after the list is filled because setSelectedIndex needs the items
			// in place. An index outside the list throws IllegalArgumentException, which
			// handleException reports.
			current = m_MadiX8.getCurrentLEDMode();
			cmbFrontPanelLEDs.setSelectedIndex(current);
			for (int i = 0; i<listeners.length;i++)
				cmbFrontPanelLEDs.addActionListener(listeners[i]);	
		}
		catch (Exception ex) { handleException(ex,"Could not get the supported LED modes of the MADI-X8.");}
		
		// Here the listeners come off before the try and go back on after it, so the sample rate
		// combo gets its handlers back even when the request fails.
		listeners = cmbSampleRate.getActionListeners();
		for (int i = 0; i<listeners.length;i++)
			cmbSampleRate.removeActionListener(listeners[i]);		
		try
		{
			items = m_MadiX8.getSupportedSampleRates();
			cmbSampleRate.removeAllItems();
			for(String item: items) 
			{cmbSampleRate.addItem(item);}		
			// Same position convention for the sample rate. The device's rate value is an index
			// into getSupportedSampleRates, and cmbSampleRateActionPerformed and ConfigChanged use
			// the same convention.
			current = m_MadiX8.getSampleRate();
			cmbSampleRate.setSelectedIndex(current);
		}
		catch (Exception ex) { handleException(ex,"Could not get the supported Sample Rates of the MADI-X8.");}
		for (int i = 0; i<listeners.length;i++)
			cmbSampleRate.addActionListener(listeners[i]);	
		
		listeners = chkFollowSampleRate.getActionListeners();		
		// Sample rate mode -1 disables the follow checkbox and both of its labels and leaves
		// manual rate selection open. Mode 0 clears the tick and allows manual selection. Any
		// other value ticks the box and locks the rate combo.
		current = m_MadiX8.getSampleRateMode();		
		if (current == -1)
		{
			chkFollowSampleRate.setEnabled(false);
			lblFollowSampleRate.setEnabled(false);
			lblFollowSampleRate2.setEnabled(false);
			cmbSampleRate.setEnabled(true);
		}
		else
		{		
			chkFollowSampleRate.setEnabled(true);
			lblFollowSampleRate.setEnabled(true);
			lblFollowSampleRate2.setEnabled(true);
			if (current == 0)
			{
				chkFollowSampleRate.setSelected(false);
				cmbSampleRate.setEnabled(true);
			}
			else
			{
				chkFollowSampleRate.setSelected(true);
				cmbSampleRate.setEnabled(false);
			}		
		}
		for (int i = 0; i<listeners.length;i++)
			chkFollowSampleRate.addActionListener(listeners[i]);
				
		//Clocks
		listeners = cmbMainClockSource.getActionListeners();
		for (int i = 0; i<listeners.length;i++)
			cmbMainClockSource.removeActionListener(listeners[i]);			
		try
		{
			items = m_MadiX8.getSupportedClocks();
			cmbMainClockSource.removeAllItems();
			for(String item: items) 
			{cmbMainClockSource.addItem(item);}		
			// On the first load the 2nd clock combo is still empty, with index -1, when
			// setComponentsBasedonMainClock compares against it. The failover tick and the 2nd
			// combo's enabled state are set again below, once the 2nd clock is loaded.
			current = m_MadiX8.getClockSourceIndex();
			cmbMainClockSource.setSelectedIndex(current);		
			setComponentsBasedonMainClock(current);			
		}
		catch (Exception ex) { handleException(ex,"Could not get the supported clocks of the MADI-X8.");}
		for (int i = 0; i<listeners.length;i++)
			cmbMainClockSource.addActionListener(listeners[i]);	
		listeners = cmb2ndClockSource.getActionListeners();
		for (int i = 0; i<listeners.length;i++)
			cmb2ndClockSource.removeActionListener(listeners[i]);			
		try
		{
			// The 2nd clock list is the main list without "Internal". When "Internal" is the first
			// main entry, 2nd index k lines up with main index k + 1. Example: main [Internal, X,
			// Y] gives 2nd [X, Y], and 2nd index 1 ("Y") matches main index 2.
			items = m_MadiX8.getSupportedClocks();
			cmb2ndClockSource.removeAllItems();
			for(String item: items) 
			{
				//The 2nd clock cannot be internal
				if (item.equals("Internal") == false)
				cmb2ndClockSource.addItem(item);
			}		
			// The device counts the alternate clock from 1, matching main clock positions. A
			// device value of 2 therefore selects 2nd-clock index 1.
			current = m_MadiX8.getAltClockSource();
			//Clock is 1 index based -> shift by -1 to 0 index based.
			cmb2ndClockSource.setSelectedIndex(current-1);		
		}
		catch (Exception ex) { handleException(ex,"Could not get the supported clocks of the MADI-X8.");}
		
		//Behaviour: Chk should only be set when 1th clock is not the same as 2nd clock.
		if (cmb2ndClockSource.getSelectedItem() != cmbMainClockSource.getSelectedItem())
		{
			// A ticked failover leaves the 2nd clock editable. A cleared one disables it, which is
			// the same state chkFailoverActionPerformed leaves when the user clears the box.
			chkFailover.setSelected(true);
			cmb2ndClockSource.setEnabled(true);
		}
		else
		{
			chkFailover.setSelected(false);
			cmb2ndClockSource.setEnabled(false);
		}
		
		for (int i = 0; i<listeners.length;i++)
			cmb2ndClockSource.addActionListener(listeners[i]);	
		
		//cmbIOModePort(A  -  H) must get entries.
		try {
			// One list request feeds all eight port combos. If it fails, the outer catch skips the
			// I/O mode fill for every port.
			items = m_MadiX8.getSupportedIOModes();		
		
		
		//Port A
			listeners = cmbIOModePortA.getActionListeners();
			for (int i = 0; i<listeners.length;i++)
				cmbIOModePortA.removeActionListener(listeners[i]);			
			cmbIOModePortA.removeAllItems();
			for(String item: items) 
			{cmbIOModePortA.addItem(item);}		
			// Ports are numbered 0 for A through 7 for H in every device call, and the returned
			// mode is used directly as the combo index.
			current = m_MadiX8.getIOModeFromMadiPort(0);
			cmbIOModePortA.setSelectedIndex(current);		
			for (int i = 0; i<listeners.length;i++)
				cmbIOModePortA.addActionListener(listeners[i]);
		//Port B-H		
			listeners = cmbIOModePortB.getActionListeners();
			for (int i = 0; i<listeners.length;i++)
				cmbIOModePortB.removeActionListener(listeners[i]);		
			// Ports B to H each have their own try, so a failed read on one port shows its own
			// dialog and the remaining ports still load.
			try
			{
				cmbIOModePortB.removeAllItems();
				for(String item: items) 
				{cmbIOModePortB.addItem(item);}		
				current = m_MadiX8.getIOModeFromMadiPort(1);
				cmbIOModePortB.setSelectedIndex(current);
			}
			catch (Exception ex) { handleException(ex,"Could not get the I/O mode of MADI Port B on the MADI-X8.");}
			for (int i = 0; i<listeners.length;i++)
				cmbIOModePortB.addActionListener(listeners[i]);	
			
			
			listeners = cmbIOModePortC.getActionListeners();
			for (int i = 0; i<listeners.length;i++)
				cmbIOModePortC.removeActionListener(listeners[i]);			
			try
			{
				cmbIOModePortC.removeAllItems();
				for(String item: items) 
				{cmbIOModePortC.addItem(item);}		
				current = m_MadiX8.getIOModeFromMadiPort(2);
				cmbIOModePortC.setSelectedIndex(current);
			}
			catch (Exception ex) { handleException(ex,"Could not get the I/O mode of MADI Port C on the MADI-X8.");}			
			for (int i = 0; i<listeners.length;i++)
				cmbIOModePortC.addActionListener(listeners[i]);	
			
			
			listeners = cmbIOModePortD.getActionListeners();
			for (int i = 0; i<listeners.length;i++)
				cmbIOModePortD.removeActionListener(listeners[i]);			
			try
			{
				cmbIOModePortD.removeAllItems();
				for(String item: items) 
				{cmbIOModePortD.addItem(item);}		
				current = m_MadiX8.getIOModeFromMadiPort(3);
				cmbIOModePortD.setSelectedIndex(current);
			}
			catch (Exception ex) { handleException(ex,"Could not get the I/O mode of MADI Port D on the MADI-X8.");}			
			for (int i = 0; i<listeners.length;i++)
				cmbIOModePortD.addActionListener(listeners[i]);	
			
			
			listeners = cmbIOModePortE.getActionListeners();
			for (int i = 0; i<listeners.length;i++)
				cmbIOModePortE.removeActionListener(listeners[i]);			
			try
			{
				cmbIOModePortE.removeAllItems();
				for(String item: items) 
				{cmbIOModePortE.addItem(item);}
				current = m_MadiX8.getIOModeFromMadiPort(4);
				cmbIOModePortE.setSelectedIndex(current);
			}
			catch (Exception ex) { handleException(ex,"Could not get the I/O mode of MADI Port E on the MADI-X8.");}
			for (int i = 0; i<listeners.length;i++)
				cmbIOModePortE.addActionListener(listeners[i]);
			
			
			listeners = cmbIOModePortF.getActionListeners();
			for (int i = 0; i<listeners.length;i++)
				cmbIOModePortF.removeActionListener(listeners[i]);			
			try
			{
				cmbIOModePortF.removeAllItems();
				for(String item: items) 
				{cmbIOModePortF.addItem(item);}
				current = m_MadiX8.getIOModeFromMadiPort(5);
				cmbIOModePortF.setSelectedIndex(current);
			}
			catch (Exception ex) { handleException(ex,"Could not get the I/O mode of MADI Port F on the MADI-X8.");}
			for (int i = 0; i<listeners.length;i++)
				cmbIOModePortF.addActionListener(listeners[i]);
			
			
			listeners = cmbIOModePortG.getActionListeners();
			for (int i = 0; i<listeners.length;i++)
				cmbIOModePortG.removeActionListener(listeners[i]);			
			try
			{
				cmbIOModePortG.removeAllItems();
				for(String item: items) 
				{cmbIOModePortG.addItem(item);}
				current = m_MadiX8.getIOModeFromMadiPort(6);
				cmbIOModePortG.setSelectedIndex(current);
			}
			catch (Exception ex) { handleException(ex,"Could not get the I/O mode of MADI Port G on the MADI-X8.");}
			for (int i = 0; i<listeners.length;i++)
				cmbIOModePortG.addActionListener(listeners[i]);	
			
			
			listeners = cmbIOModePortH.getActionListeners();
			for (int i = 0; i<listeners.length;i++)
				cmbIOModePortH.removeActionListener(listeners[i]);			
			try
			{
				cmbIOModePortH.removeAllItems();
				for(String item: items) 
				{cmbIOModePortH.addItem(item);}
				current = m_MadiX8.getIOModeFromMadiPort(7);
				cmbIOModePortH.setSelectedIndex(current);
			}
			catch (Exception ex) { handleException(ex,"Could not get the I/O mode of MADI Port H on the MADI-X8.");}
			for (int i = 0; i<listeners.length;i++)
				cmbIOModePortH.addActionListener(listeners[i]);	
			
			
		//Mux Modes
			listeners = chkFrameModePortA.getActionListeners();
			for (int i = 0; i<listeners.length;i++)
				chkFrameModePortA.removeActionListener(listeners[i]);
		}
		catch (Exception ex) { handleException(ex,"Could not get the supported clocks of the MADI-X8. ");}
		
		try
		{
			// A frame mode of 0 clears the 96/192K frame tick and any other value sets it. This
			// mirrors the 1 and 0 that the chkFrameModePort handlers send.
			current = m_MadiX8.getMuxModeFromMadiPort(0);
			if (current == 0)
			{
				chkFrameModePortA.setSelected(false);
			}
			else
			{
				chkFrameModePortA.setSelected(true);
			}
		}
		catch (Exception ex) { handleException(ex,"Could not get the Mux mode of MADI Port A on the MADI-X8.");}
		
		for (int i = 0; i<listeners.length;i++)
			chkFrameModePortA.addActionListener(listeners[i]);
		
		// Ports B to H repeat the port A steps with port numbers 1 to 7. Each read has its own
		// try, so one failed port does not stop the next.
		listeners = chkFrameModePortB.getActionListeners();
		for (int i = 0; i<listeners.length;i++)
			chkFrameModePortB.removeActionListener(listeners[i]);
		try
		{
			current = m_MadiX8.getMuxModeFromMadiPort(1);
			if (current == 0)
			{
				chkFrameModePortB.setSelected(false);
			}
			else
			{
				chkFrameModePortB.setSelected(true);
			}
		}
		catch (Exception ex) { handleException(ex,"Could not get the Mux mode of MADI Port B on the MADI-X8.");}
		for (int i = 0; i<listeners.length;i++)
			chkFrameModePortB.addActionListener(listeners[i]);
		
		listeners = chkFrameModePortC.getActionListeners();
		for (int i = 0; i<listeners.length;i++)
			chkFrameModePortC.removeActionListener(listeners[i]);
		try
		{
			current = m_MadiX8.getMuxModeFromMadiPort(2);
			if (current == 0)
			{
				chkFrameModePortC.setSelected(false);
			}
			else
			{
				chkFrameModePortC.setSelected(true);
			}
		}
		catch (Exception ex) { handleException(ex,"Could not get the Mux mode of MADI Port C on the MADI-X8.");}
		for (int i = 0; i<listeners.length;i++)
			chkFrameModePortC.addActionListener(listeners[i]);
		
		listeners = chkFrameModePortD.getActionListeners();
		for (int i = 0; i<listeners.length;i++)
			chkFrameModePortD.removeActionListener(listeners[i]);
		try
		{
			current = m_MadiX8.getMuxModeFromMadiPort(3);
			if (current == 0)
			{
				chkFrameModePortD.setSelected(false);
			}
			else
			{
				chkFrameModePortD.setSelected(true);
			}
		}
		catch (Exception ex) { handleException(ex,"Could not get the Mux mode of MADI Port D on the MADI-X8.");}
		for (int i = 0; i<listeners.length;i++)
			chkFrameModePortD.addActionListener(listeners[i]);
		
		listeners = chkFrameModePortE.getActionListeners();
		for (int i = 0; i<listeners.length;i++)
			chkFrameModePortE.removeActionListener(listeners[i]);
		try
		{
			current = m_MadiX8.getMuxModeFromMadiPort(4);
			if (current == 0)
			{
				chkFrameModePortE.setSelected(false);
			}
			else
			{
				chkFrameModePortE.setSelected(true);
			}
		}
		catch (Exception ex) { handleException(ex,"Could not get the Mux mode of MADI Port E on the MADI-X8.");}
		for (int i = 0; i<listeners.length;i++)
			chkFrameModePortE.addActionListener(listeners[i]);
		
		listeners = chkFrameModePortF.getActionListeners();
		for (int i = 0; i<listeners.length;i++)
			chkFrameModePortF.removeActionListener(listeners[i]);
		try
		{
			current = m_MadiX8.getMuxModeFromMadiPort(5);
			if (current == 0)
			{
				chkFrameModePortF.setSelected(false);
			}
			else
			{
				chkFrameModePortF.setSelected(true);
			}
		}
		catch (Exception ex) { handleException(ex,"Could not get the Mux mode of MADI Port F on the MADI-X8.");}
		for (int i = 0; i<listeners.length;i++)
			chkFrameModePortF.addActionListener(listeners[i]);
		
		listeners = chkFrameModePortG.getActionListeners();
		for (int i = 0; i<listeners.length;i++)
			chkFrameModePortG.removeActionListener(listeners[i]);
		try
		{
			current = m_MadiX8.getMuxModeFromMadiPort(6);
			if (current == 0)
			{
				chkFrameModePortG.setSelected(false);
			}
			else
			{
				chkFrameModePortG.setSelected(true);
			}
		}
		catch (Exception ex) { handleException(ex,"Could not get the Mux mode of MADI Port G on the MADI-X8.");}
		for (int i = 0; i<listeners.length;i++)
			chkFrameModePortG.addActionListener(listeners[i]);
		
		listeners = chkFrameModePortH.getActionListeners();
		for (int i = 0; i<listeners.length;i++)
			chkFrameModePortH.removeActionListener(listeners[i]);
		try
		{
			current = m_MadiX8.getMuxModeFromMadiPort(7);
			if (current == 0)
			{
				chkFrameModePortH.setSelected(false);
			}
			else
			{
				chkFrameModePortH.setSelected(true);
			}
		}
		catch (Exception ex) { handleException(ex,"Could not get the Mux mode of MADI Port H on the MADI-X8.");}
		for (int i = 0; i<listeners.length;i++)
			chkFrameModePortH.addActionListener(listeners[i]);
		
		// The unit name is read without a try. btnCancelUnitNameActionPerformed restores the field
		// from the same getter.
		txtUnitName.setText(m_MadiX8.getUnitName());	
		
		// Varispeed is shown as a percentage: the raw value divided by (scale / 100). Example with
		// a scale of 1000 and a raw value of 25: 25 / 10.0 = 2.5, shown as "2.5 %".
		setVariSpeedText((double)m_MadiX8.getVariSpeed() / ((double)m_MadiX8.getVariScale() / 100.0));
		}
	
	/**
	 * Reloads all settings, repaints the LEDs from a fresh status read and restarts blinking. A
	 * timeout in initialize() leaves by exception before the status read and the timer start.
	 */
	private void refresh() throws SocketTimeoutException
	{
		initialize();
		CheckStatus();
		timer.start();
	}
    /**
     * Puts all 32 port LEDs into state 0 with their idle tooltips and resets the output poll
     * counts. The clock and varispeed LEDs keep their last state.
     */
    private void turnOffLeds()
    {
		for (int i=0; i<8; i++)
		{
			inLEDLockeds[i].setState(0);
			inLEDLockeds[i].setToolTipText("No Input");
			inLEDFormats[i].setState(0);
			inLEDFormats[i].setToolTipText("No Input");
			inLEDAudios[i].setState(0);
			inLEDAudios[i].setToolTipText("Input Port Not Assigned");
			outLEDs[i].setState(0);
	        outLEDs[i].setPollCount(0);
	        outLEDs[i].setToolTipText("Output Port Not Assigned");
		}
    }
    
    /**
     * Paints the LEDs from a status list of Long values: one entry per port, a clock-lock entry at
     * size-2, and a last entry this method never reads. The list needs at least two entries and at
     * most ten, because the LED arrays hold eight ports. Each port value carries the input state
     * in bits 2 and up and the output state in bits 0 and 1.
     */
    private void setLEDS(ArrayList status)
    {
		for (int i=0; i<(status.size()-2); i++)
		{
			// Example: 14 is binary 1110, so the input state is 14 >> 2 = 3 and the output state
			// is 14 & 3 = 2. That gives steady lock and format LEDs, a flashing "No Signal" audio
			// LED and a steady "Signal Present" output LED.
			int val = ((Long)status.get(i)).intValue();
			//Input status rx_state (bit 2 and up)
			int rx_state = val >> 2;
			int tx_state = val & 0x03;
					
			//The upper bits are the Rx state
			switch(rx_state)
			{
				// Input state 0 gives the three input LEDs the same look as turnOffLeds. States
				// above 4 match no case and leave them as they were.
				case 0://No input connection						
					inLEDLockeds[i].setState(0);
					inLEDLockeds[i].setToolTipText("No Input");
					inLEDFormats[i].setState(0);
					inLEDFormats[i].setToolTipText("No Input");
					inLEDAudios[i].setState(0);
					inLEDAudios[i].setToolTipText("Input Port Not Assigned");
					break;
				// The error cases (not locked, format error) use colour 0 with state 2 and a poll
				// count of 4. Steady OK states use colour 1, and the output LEDs always use colour
				// 2.
				case 1:		
					//lock led flashes (not locked)
					inLEDLockeds[i].setLEDColour(0);
					inLEDLockeds[i].setToolTipText("Not Locked");
					inLEDLockeds[i].setState(2);
					inLEDLockeds[i].setPollCount(4);
					
					//Format led turns off
					inLEDFormats[i].setState(0);
					inLEDFormats[i].setToolTipText("No Input Connected");
					
					//Audio led turns off
					inLEDAudios[i].setState(0);
					inLEDAudios[i].setToolTipText("Input Port Not Assigned");
					break;
				case 2:					
					//lock led on... constant
					inLEDLockeds[i].setLEDColour(1);
					inLEDLockeds[i].setState(1);
					inLEDLockeds[i].setToolTipText("Locked");
					
					//format led flashes (format error)
					inLEDFormats[i].setLEDColour(0);
					inLEDFormats[i].setState(2);
					inLEDFormats[i].setPollCount(4);
					inLEDFormats[i].setToolTipText("MADI Format Error");
					
					//audio led turns off
					inLEDAudios[i].setState(0);
					inLEDAudios[i].setPollCount(0);
					inLEDAudios[i].setToolTipText("Input Port Not Assigned");										
					break;
				case 3:
					//lock led on... constant
					inLEDLockeds[i].setLEDColour(1);
					inLEDLockeds[i].setState(1);
					inLEDLockeds[i].setToolTipText("Locked");
					//format led on... constant
					inLEDFormats[i].setLEDColour(1);
					inLEDFormats[i].setState(1);
					inLEDFormats[i].setToolTipText("Format OK");
					//Audio led flashes --> no audio signal
					inLEDAudios[i].setLEDColour(1);
					inLEDAudios[i].setState(2);
					inLEDAudios[i].setPollCount(4);
					inLEDAudios[i].setToolTipText("No Signal");
					break;
				case 4:
					//lock led on... constant
					inLEDLockeds[i].setLEDColour(1);
					inLEDLockeds[i].setState(1);
					inLEDLockeds[i].setToolTipText("Locked");
					
					//format led on... constant
					inLEDFormats[i].setLEDColour(1);
					inLEDFormats[i].setState(1);
					inLEDFormats[i].setToolTipText("Format OK");
					
					//Audio led on... constant --> audio present
					inLEDAudios[i].setLEDColour(1);
					inLEDAudios[i].setState(1);
					inLEDAudios[i].setToolTipText("Signal Present");
					break;
			}
						
			//last two bits are Tx state
			switch(tx_state)
			{
				// Output state 3 matches no case and leaves the output LED unchanged. State 0 also
				// sets the poll count back to 0 along with state 0.
				case 0://Output port not assigned
					outLEDs[i].setState(0);
					outLEDs[i].setPollCount(0);
					outLEDs[i].setToolTipText("Output Port Not Assigned");
					break;
				case 1:		
					//output led flashes (no signal)
					outLEDs[i].setLEDColour(2);
					outLEDs[i].setState(2);
					outLEDs[i].setPollCount(4);
					outLEDs[i].setToolTipText("No Signal");
					break;
				case 2:		
					//output led on (signal present)
					outLEDs[i].setLEDColour(2);
					outLEDs[i].setState(1);
					outLEDs[i].setToolTipText("Signal Present");
					break;
			}		
		}
				
		// Clock entry, read after the port loop: 0 leaves both clock LEDs unlit, 1 lights only the
		// 2nd (alt) clock LED, and 2 lights only the main clock LED. Any other value leaves both
		// as they were.
		int val = ((Long)status.get(status.size()-2)).intValue();
		
		switch(val)
		{
		case 0:
			mainClockLED.setState(0);
			mainClockLED.setToolTipText("Not Locked");
			altClockLED.setState(0);
			altClockLED.setToolTipText("Not Locked");
			break;
		case 1:
			mainClockLED.setState(0);
			mainClockLED.setToolTipText("Not Locked");
			altClockLED.setState(1);
			altClockLED.setLEDColour(1);
			altClockLED.setToolTipText("Locked");
			break;
		case 2:
			mainClockLED.setState(1);
			mainClockLED.setLEDColour(1);
			mainClockLED.setToolTipText("Locked");
			altClockLED.setState(0);
			altClockLED.setToolTipText("Not Locked");
			break;
		}
    }	
    
	/**
	 * Reads the full status once and paints it. It then starts a WatchStatus thread that gets the
	 * same status as a string with all spaces removed, and registers this panel to receive its
	 * later reports. Example: a list printing as "[14, 0, 2, 0]" is passed as "[14,0,2,0]".
	 */
	private void CheckStatus()
	{   		
    	try
    	{
 	        ArrayList status = (ArrayList) m_MadiX8.getValue("config/status",5000);
 	        // Painting goes through the listener method so that this first read and later
 	        // WatchStatus reports follow the same path to setLEDS.
 	        StatusChanged(new StatusEvent(this, status));
    		String statusString = status.toString();
    		statusString = statusString.replace(" ", "");
    		WatchStatus stat = new WatchStatus(statusString, m_MadiX8);
    		stat.addStatusListener(this);
    		// Each call creates a new thread and overwrites m_StatusThread, so only the latest
    		// thread can be interrupted through this field.
    		m_StatusThread = new Thread (stat);
    		m_StatusThread.start();
    	}
    	catch(SocketTimeoutException se)
    	{ 
    		// A socket timeout interrupts the thread held in m_StatusThread, blanks the port LEDs
    		// and stops blinking until the panel is shown again. Any other failure only interrupts
    		// that thread.
    		if (m_StatusThread != null)
    			m_StatusThread.interrupt();
    		turnOffLeds();
			timer.stop();
    	}
    	catch(Exception ex){ if (m_StatusThread != null) m_StatusThread.interrupt();}    	
	}   
	 	
	/**
	 * StatusListener callback. A null event means no status and blanks the port LEDs; otherwise
	 * the event's list goes to setLEDS with the same size rules.
	 */
	public void StatusChanged(StatusEvent anEvent)
	{
    	if (anEvent == null)
    	{
    		turnOffLeds();
    	}    	
    	else
    	{
        	setLEDS(anEvent.getStatus());
    	}
	}
	
	/**
	 * ConfigListener callback from m_MadiX8. aProperty names the setting that changed, and aPort
	 * is the port (0 to 7) for "muxmode" and "encmode". Most branches compare the device value
	 * with what the control shows and reload only when they differ, with listeners detached.
	 * Failures show an ErrorDialog and are not re-thrown. Unknown names, including the
	 * "restoredefaults" fired by the factory reset, have no effect.
	 */
	public void ConfigChanged(String aProperty, int aPort)
	{
		// Starts as an empty list, so a failed list request leaves nothing to add to a combo.
		ArrayList<String> items = new ArrayList<String>();
		int current = -1;
		
		if (aProperty.equals("ledmode"))
		{
			// Nothing is reloaded when the combo already shows the device's LED mode.
			if (m_MadiX8.getCurrentLEDMode() != cmbFrontPanelLEDs.getSelectedIndex())
			{
				ActionListener[] listeners = cmbFrontPanelLEDs.getActionListeners();
				for (int i = 0; i<listeners.length;i++)
					cmbFrontPanelLEDs.removeActionListener(listeners[i]);			
				try
				{
					items = m_MadiX8.getSupportedLEDModes();
				}			
				catch (Exception ex) {ErrorDialog.getValue (m_MainForm,
						"<HTML> <p>Could not get the supported LED modes of the MADI-X8 <BR>" + ex.getMessage()+"</p></HTML>");}			
				try
				{
					cmbFrontPanelLEDs.removeAllItems();
					for(String item: items) 
					{cmbFrontPanelLEDs.addItem(item);}		
					current = m_MadiX8.getCurrentLEDMode();
					cmbFrontPanelLEDs.setSelectedIndex(current);
				}
				catch (Exception ex){ ErrorDialog.getValue (m_MainForm,
						"<HTML> <p>Could not get the LED mode of the MADI-X8. <BR>" + ex.getMessage() + "</p></HTML>");}
				for (int i = 0; i<listeners.length;i++)
					cmbFrontPanelLEDs.addActionListener(listeners[i]);
			}
			}
		else if (aProperty.equals("rate"))
		{		
			// The rate reload keeps the listeners off for the whole try and puts them back after
			// it, so the combo's handlers are restored even when the request fails.
			if (m_MadiX8.getSampleRate() != cmbSampleRate.getSelectedIndex())
			{
				ActionListener[] listeners = cmbSampleRate.getActionListeners();
				for (int i = 0; i<listeners.length;i++)
					cmbSampleRate.removeActionListener(listeners[i]);			
				try
				{
					items = m_MadiX8.getSupportedSampleRates();				
					cmbSampleRate.removeAllItems();
					for(String item: items) 
					{cmbSampleRate.addItem(item);}		
					current = m_MadiX8.getSampleRate();
					cmbSampleRate.setSelectedIndex(current);
				}
				catch (Exception ex) { ErrorDialog.getValue (m_MainForm,
						"<HTML> <p>Could not get the supported Sample Rates of the MADI-X8 <BR>" + ex.getMessage()+"</p></HTML>");}
				for (int i = 0; i<listeners.length;i++)
					cmbSampleRate.addActionListener(listeners[i]);	
			}
		}
		else if (aProperty.equals("clock"))
		{
			// setComponentsBasedonMainClock runs before the combo is selected. It reads only the
			// 2nd clock combo, so this order does not change its result.
			if (m_MadiX8.getClockSourceIndex() != cmbMainClockSource.getSelectedIndex())
			{
				ActionListener[] listeners = cmbMainClockSource.getActionListeners();
				for (int i = 0; i<listeners.length;i++)
					cmbMainClockSource.removeActionListener(listeners[i]);			
				try
				{
					items = m_MadiX8.getSupportedClocks();
					cmbMainClockSource.removeAllItems();
					for(String item: items) 
						{cmbMainClockSource.addItem(item);}		
					current = m_MadiX8.getClockSourceIndex();	
					setComponentsBasedonMainClock(current);		
					cmbMainClockSource.setSelectedIndex(current);
				}
				catch (Exception ex) { ErrorDialog.getValue (m_MainForm,
						"<HTML> <p>Could not get the supported clocks of the MADI-X8 <BR>" + ex.getMessage()+"</p></HTML>");}
				for (int i = 0; i<listeners.length;i++)
					cmbMainClockSource.addActionListener(listeners[i]);	
			}			
		}
		else if (aProperty.equals("altclock"))// AlternateClockSource
		{
			// The device counts the alternate clock from 1 and the combo from 0, hence the -1.
			// Example: a device value of 3 matches combo index 2, and the reload is skipped.
			if ((m_MadiX8.getAltClockSource()-1) != cmb2ndClockSource.getSelectedIndex())
			{
				ActionListener[] listeners = cmb2ndClockSource.getActionListeners();
				for (int i = 0; i<listeners.length;i++)
					cmb2ndClockSource.removeActionListener(listeners[i]);			
				try
				{
					// Same filter as in initialize(): "Internal" is never offered as a 2nd clock,
					// which keeps the index offset of 1 consistent.
					items = m_MadiX8.getSupportedClocks();
					cmb2ndClockSource.removeAllItems();
					for(String item: items) 
					{
						//2nd clock cannot be internal
						if (item.equals("Internal") == false)
						cmb2ndClockSource.addItem(item);
					}		
					current = m_MadiX8.getAltClockSource();
					//Clock is 1 index based -> shift by -1
					cmb2ndClockSource.setSelectedIndex(current-1);					
				}
				catch (Exception ex) { ErrorDialog.getValue (m_MainForm,
						"<HTML> <p>Could not get the supported clocks of the MADI-X8 <BR>" + ex.getMessage()+"</p></HTML>");}
				//Behaviour: Chk should only be set when 1th clock is not the same as 2nd clock.
				if (cmb2ndClockSource.getSelectedItem() != cmbMainClockSource.getSelectedItem())
				{
					// Unlike initialize(), this branch sets only the failover tick. The 2nd
					// combo's enabled state is left as it was.
					chkFailover.setSelected(true);
				}
				else
				{
					chkFailover.setSelected(false);
				}
				for (int i = 0; i<listeners.length;i++)
					cmb2ndClockSource.addActionListener(listeners[i]);	
			}
		}
		else if (aProperty.equals("ratemode"))
		{
			// This branch does not compare first; every "ratemode" event reapplies the mode. Mode
			// -1 only disables the checkbox and its labels, and leaves the tick and the rate combo
			// as they were.
			ActionListener[] listeners = chkFollowSampleRate.getActionListeners();		
			for (int i = 0; i<listeners.length;i++)
				chkFollowSampleRate.removeActionListener(listeners[i]);		
			current = m_MadiX8.getSampleRateMode();				
			if (current == -1)
			{
				chkFollowSampleRate.setEnabled(false);
				lblFollowSampleRate.setEnabled(false);
				lblFollowSampleRate2.setEnabled(false);
			}
			else
			if (current == 0)
			{
				chkFollowSampleRate.setSelected(false);
				cmbSampleRate.setEnabled(true);
			}
			else
			{
				chkFollowSampleRate.setSelected(true);
				cmbSampleRate.setEnabled(false);
			}	
			for (int i = 0; i<listeners.length;i++)
				chkFollowSampleRate.addActionListener(listeners[i]);
		}
		else if(aProperty.equals("varispeed"))
		{
			// The device value is formatted with String.valueOf, while setVariSpeedText uses
			// "#0.0". The texts match only for values with at most one decimal place. Example: 2.5
			// gives "2.5 %" on both sides and nothing is rewritten; 2.25 gives "2.25 %" against
			// "2.2 %", and the field is rewritten.
			if ((String.valueOf((double)m_MadiX8.getVariSpeed() / ((double)m_MadiX8.getVariScale() / 100.0)) + " %").equals(txtVariSpeed.getText()) == false)  
				setVariSpeedText((double)m_MadiX8.getVariSpeed() / ((double)m_MadiX8.getVariScale() / 100.0));	
		}
		else if(aProperty.equals("muxmode")){
			ActionListener[] listeners;
			// Only ports 0 to 7 have a case; any other aPort does nothing. Each case reads the
			// port's frame mode with the checkbox's listeners detached, then ticks the box for any
			// non-zero mode.
			switch (aPort)
			{
			case 0:
				current = m_MadiX8.getMuxModeFromMadiPort(0);	
				
				listeners = chkFrameModePortA.getActionListeners();
				for (int i = 0; i<listeners.length;i++)
					chkFrameModePortA.removeActionListener(listeners[i]);		
				current = m_MadiX8.getMuxModeFromMadiPort(0);				
				if (current == 0)
				{
					chkFrameModePortA.setSelected(false);
				}
				else
				{
					chkFrameModePortA.setSelected(true);
				}				
				for (int i = 0; i<listeners.length;i++)
					chkFrameModePortA.addActionListener(listeners[i]);
					
				break;
			case 1:
				current = m_MadiX8.getMuxModeFromMadiPort(1);
				
				listeners = chkFrameModePortB.getActionListeners();
				for (int i = 0; i<listeners.length;i++)
					chkFrameModePortB.removeActionListener(listeners[i]);		
				current = m_MadiX8.getMuxModeFromMadiPort(1);				
				if (current == 0)
				{
					chkFrameModePortB.setSelected(false);
				}
				else
				{
					chkFrameModePortB.setSelected(true);
				}				
				for (int i = 0; i<listeners.length;i++)
					chkFrameModePortB.addActionListener(listeners[i]);
					
				break;
			case 2:
				current = m_MadiX8.getMuxModeFromMadiPort(2);
				
				listeners = chkFrameModePortC.getActionListeners();
				for (int i = 0; i<listeners.length;i++)
					chkFrameModePortC.removeActionListener(listeners[i]);		
				current = m_MadiX8.getMuxModeFromMadiPort(2);				
				if (current == 0)
				{
					chkFrameModePortC.setSelected(false);
				}
				else
				{
					chkFrameModePortC.setSelected(true);
				}				
				for (int i = 0; i<listeners.length;i++)
					chkFrameModePortC.addActionListener(listeners[i]);
					
				break;
			case 3:
				current = m_MadiX8.getMuxModeFromMadiPort(3);
				
				listeners = chkFrameModePortD.getActionListeners();
				for (int i = 0; i<listeners.length;i++)
					chkFrameModePortD.removeActionListener(listeners[i]);		
				current = m_MadiX8.getMuxModeFromMadiPort(3);				
				if (current == 0)
				{
					chkFrameModePortD.setSelected(false);
				}
				else
				{
					chkFrameModePortD.setSelected(true);
				}				
				for (int i = 0; i<listeners.length;i++)
					chkFrameModePortD.addActionListener(listeners[i]);
					
				break;
			case 4:
				current = m_MadiX8.getMuxModeFromMadiPort(4);
				
				listeners = chkFrameModePortE.getActionListeners();
				for (int i = 0; i<listeners.length;i++)
					chkFrameModePortE.removeActionListener(listeners[i]);		
				current = m_MadiX8.getMuxModeFromMadiPort(4);				
				if (current == 0)
				{
					chkFrameModePortE.setSelected(false);
				}
				else
				{
					chkFrameModePortE.setSelected(true);
				}				
				for (int i = 0; i<listeners.length;i++)
					chkFrameModePortE.addActionListener(listeners[i]);
					
				break;	
			case 5:
				current = m_MadiX8.getMuxModeFromMadiPort(5);
				
				listeners = chkFrameModePortF.getActionListeners();
				for (int i = 0; i<listeners.length;i++)
					chkFrameModePortF.removeActionListener(listeners[i]);		
				current = m_MadiX8.getMuxModeFromMadiPort(5);				
				if (current == 0)
				{
					chkFrameModePortF.setSelected(false);
				}
				else
				{
					chkFrameModePortF.setSelected(true);
				}				
				for (int i = 0; i<listeners.length;i++)
					chkFrameModePortF.addActionListener(listeners[i]);
					
				break;
			case 6:
				current = m_MadiX8.getMuxModeFromMadiPort(6);
				
				listeners = chkFrameModePortG.getActionListeners();
				for (int i = 0; i<listeners.length;i++)
					chkFrameModePortG.removeActionListener(listeners[i]);		
				current = m_MadiX8.getMuxModeFromMadiPort(6);				
				if (current == 0)
				{
					chkFrameModePortG.setSelected(false);
				}
				else
				{
					chkFrameModePortG.setSelected(true);
				}				
				for (int i = 0; i<listeners.length;i++)
					chkFrameModePortG.addActionListener(listeners[i]);
					
				break;	
			case 7:
				current = m_MadiX8.getMuxModeFromMadiPort(7);
				
				listeners = chkFrameModePortH.getActionListeners();
				for (int i = 0; i<listeners.length;i++)
					chkFrameModePortH.removeActionListener(listeners[i]);		
				current = m_MadiX8.getMuxModeFromMadiPort(7);				
				if (current == 0)
				{
					chkFrameModePortH.setSelected(false);
				}
				else
				{
					chkFrameModePortH.setSelected(true);
				}				
				for (int i = 0; i<listeners.length;i++)
					chkFrameModePortH.addActionListener(listeners[i]);
				break;
			}	
		}
		else if(aProperty.equals("encmode")){
			// One list request serves the port named by aPort. If it fails, the dialog is shown
			// and items stays the empty list created at the top of the method.
			try
			{
				items = m_MadiX8.getSupportedIOModes();
			}
			catch (Exception ex) { ErrorDialog.getValue (m_MainForm,
					"<HTML> <p>Could not get the supported I/O Modes of the MADI-X8 <BR>" + ex.getMessage()+"</p></HTML>");}								
			switch (aPort)
			{
			// Port A's refresh has no try of its own, unlike ports B to H, so an exception there
			// propagates out of ConfigChanged.
			case 0://Check the port A
				// The combo is rebuilt only when the device's mode for the port differs from the
				// index the combo shows.
				if (m_MadiX8.getIOModeFromMadiPort(0) != cmbIOModePortA.getSelectedIndex())
				{
					ActionListener[] listeners = cmbIOModePortA.getActionListeners();
					for (int i = 0; i<listeners.length;i++)
						cmbIOModePortA.removeActionListener(listeners[i]);				
					
					cmbIOModePortA.removeAllItems();
					for(String item: items) 
					{cmbIOModePortA.addItem(item);}		
					current = m_MadiX8.getIOModeFromMadiPort(0);
					cmbIOModePortA.setSelectedIndex(current);	
					
					for (int i = 0; i<listeners.length;i++)
						cmbIOModePortA.addActionListener(listeners[i]);						
				}
				break;	
			
			case 1://Check the port B
				if (m_MadiX8.getIOModeFromMadiPort(1) != cmbIOModePortB.getSelectedIndex())
				{
					ActionListener[] listeners = cmbIOModePortB.getActionListeners();
					for (int i = 0; i<listeners.length;i++)
						cmbIOModePortB.removeActionListener(listeners[i]);				
					try
					{
						cmbIOModePortB.removeAllItems();
						for(String item: items) 
						{cmbIOModePortB.addItem(item);}		
						current = m_MadiX8.getIOModeFromMadiPort(1);
						cmbIOModePortB.setSelectedIndex(current);
					}
					catch(Exception ex) { ErrorDialog.getValue (m_MainForm,
						"<HTML> <p>Could not get the I/O mode of MADI Port B on the MADI-X8. <BR>" + ex.getMessage() + "</p></HTML>");}
					for (int i = 0; i<listeners.length;i++)
						cmbIOModePortB.addActionListener(listeners[i]);
				}
				break;
												
			case 2://Check the port C
				if (m_MadiX8.getIOModeFromMadiPort(2) != cmbIOModePortC.getSelectedIndex())
				{
					ActionListener[] listeners = cmbIOModePortC.getActionListeners();
					for (int i = 0; i<listeners.length;i++)
						cmbIOModePortC.removeActionListener(listeners[i]);				
					try
					{
						cmbIOModePortC.removeAllItems();
						for(String item: items) 
						{cmbIOModePortC.addItem(item);}		
						current = m_MadiX8.getIOModeFromMadiPort(2);
						cmbIOModePortC.setSelectedIndex(current);
					}
					catch(Exception ex) { ErrorDialog.getValue (m_MainForm,
						"<HTML> <p>Could not get the I/O mode of MADI Port C on the MADI-X8. <BR>" + ex.getMessage() + "</p></HTML>");}
					for (int i = 0; i<listeners.length;i++)
						cmbIOModePortC.addActionListener(listeners[i]);
				}
				break;
				
			case 3://Check the port D
				if (m_MadiX8.getIOModeFromMadiPort(3) != cmbIOModePortD.getSelectedIndex())
				{
					ActionListener[] listeners = cmbIOModePortD.getActionListeners();
					for (int i = 0; i<listeners.length;i++)
						cmbIOModePortD.removeActionListener(listeners[i]);				
					try
					{
						cmbIOModePortD.removeAllItems();
						for(String item: items) 
						{cmbIOModePortD.addItem(item);}		
						current = m_MadiX8.getIOModeFromMadiPort(3);
						cmbIOModePortD.setSelectedIndex(current);
					}
					catch(Exception ex) { ErrorDialog.getValue (m_MainForm,
						"<HTML> <p>Could not get the I/O mode of MADI Port D on the MADI-X8. <BR>" + ex.getMessage() + "</p></HTML>");}
					for (int i = 0; i<listeners.length;i++)
						cmbIOModePortD.addActionListener(listeners[i]);
				}
				break;
				
			case 4://Check the port E
				if (m_MadiX8.getIOModeFromMadiPort(4) != cmbIOModePortE.getSelectedIndex())
				{
					ActionListener[] listeners = cmbIOModePortE.getActionListeners();
					for (int i = 0; i<listeners.length;i++)
						cmbIOModePortE.removeActionListener(listeners[i]);				
					try
					{
						cmbIOModePortE.removeAllItems();
						for(String item: items) 
						{cmbIOModePortE.addItem(item);}		
						current = m_MadiX8.getIOModeFromMadiPort(4);
						cmbIOModePortE.setSelectedIndex(current);
					}
					catch(Exception ex) { ErrorDialog.getValue (m_MainForm,
						"<HTML> <p>Could not get the I/O mode of MADI Port E on the MADI-X8. <BR>" + ex.getMessage() + "</p></HTML>");}
					for (int i = 0; i<listeners.length;i++)
						cmbIOModePortE.addActionListener(listeners[i]);
				}
				break;
				
			case 5://Check the port F
				if (m_MadiX8.getIOModeFromMadiPort(5) != cmbIOModePortF.getSelectedIndex())
				{
					ActionListener[] listeners = cmbIOModePortF.getActionListeners();
					for (int i = 0; i<listeners.length;i++)
						cmbIOModePortF.removeActionListener(listeners[i]);				
					try
					{
						cmbIOModePortF.removeAllItems();
						for(String item: items) 
						{cmbIOModePortF.addItem(item);}		
						current = m_MadiX8.getIOModeFromMadiPort(5);
						cmbIOModePortF.setSelectedIndex(current);
					}
					catch(Exception ex) { ErrorDialog.getValue (m_MainForm,
						"<HTML> <p>Could not get the I/O mode of MADI Port F on the MADI-X8. <BR>" + ex.getMessage() + "</p></HTML>");}
					for (int i = 0; i<listeners.length;i++)
						cmbIOModePortF.addActionListener(listeners[i]);
				}
				break;
				
			case 6://Check the port G
				if (m_MadiX8.getIOModeFromMadiPort(6) != cmbIOModePortG.getSelectedIndex())
				{
					ActionListener[] listeners = cmbIOModePortG.getActionListeners();
					for (int i = 0; i<listeners.length;i++)
						cmbIOModePortG.removeActionListener(listeners[i]);				
					try
					{
						cmbIOModePortG.removeAllItems();
						for(String item: items) 
						{cmbIOModePortG.addItem(item);}		
						current = m_MadiX8.getIOModeFromMadiPort(6);
						cmbIOModePortG.setSelectedIndex(current);
					}
					catch(Exception ex) { ErrorDialog.getValue (m_MainForm,
						"<HTML> <p>Could not get the I/O mode of MADI Port G on the MADI-X8. <BR>" + ex.getMessage() + "</p></HTML>");}
					for (int i = 0; i<listeners.length;i++)
						cmbIOModePortG.addActionListener(listeners[i]);
				}
				break;
				
			case 7://Check the port H
				if (m_MadiX8.getIOModeFromMadiPort(7) != cmbIOModePortH.getSelectedIndex())
				{
					ActionListener[] listeners = cmbIOModePortH.getActionListeners();
					for (int i = 0; i<listeners.length;i++)
						cmbIOModePortH.removeActionListener(listeners[i]);				
					try
					{
						cmbIOModePortH.removeAllItems();
						for(String item: items) 
						{cmbIOModePortH.addItem(item);}		
						current = m_MadiX8.getIOModeFromMadiPort(7);
						cmbIOModePortH.setSelectedIndex(current);
					}
					catch(Exception ex) { ErrorDialog.getValue (m_MainForm,
						"<HTML> <p>Could not get the I/O mode of MADI Port H on the MADI-X8. <BR>" + ex.getMessage() + "</p></HTML>");}	
					for (int i = 0; i<listeners.length;i++)
						cmbIOModePortH.addActionListener(listeners[i]);
				}			
				break;
			}
		}
	}
	/**
	 * Creates every widget, places it at fixed pixel positions on a 999 by 467 layout and wires
	 * its events to the handler methods below. Most labels, fields, combos and buttons are
	 * anonymous subclasses that turn on antialiasing before normal painting. The two background
	 * images are added last because Swing paints later-added children underneath earlier ones.
	 */
	@SuppressWarnings("unchecked")							    	  				 
	private void initComponents() 
	{
        chkFollowSampleRate = new JCheckBox();
        // The rendering hint must be set before super.paintComponent, because it only affects
        // drawing done after it on this Graphics. Every other overridden widget below repeats this
        // pattern.
        lblFollowSampleRate = new JLabel() {
        	    public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
         };
        lblFollowSampleRate2 = new JLabel() {
        	    public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
         };
        lblFrontPanelLEDsText = new JLabel() {
        	    public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
         };
        txtVariSpeed = new JTextField() {
        	    public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
         };
        cmbIOModePortA = new JComboBox() {
        	    public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
         };
        cmbFrontPanelLEDs = new JComboBox() {
        	    public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
         };
        cmb2ndClockSource = new JComboBox() {
        	    public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
         };
        lbl2ndClockText = new JLabel() {
        	    public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
         };
        // The clock and varispeed LEDs are placed further down with -1 width and height, so they
        // take their preferred size.
        mainClockLED = new LED();
        altClockLED = new LED();
        varispeedLED = new LED();
        lblMainClockText = new JLabel() {
        	    public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
         };
        lblMADIIOPortsText = new JLabel() {
        	    public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
         };
        lblAdminUnitSettingsText = new JLabel() {
        	    public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
         };
        lblMasterClockText = new JLabel() {
        	    public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
         };
        btnSaveX8SetupFile = new JButton() {
        	    public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
         };
        btnLoadX8SetupFile = new JButton() {
        	    public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
         };
        btnRestoreFactoryDefaults = new JButton() {
        	    public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
         };
        lblSystemSettingsText = new JLabel() {
        	    public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
         };
        btnUpdateFirmware = new JButton() {
        	         public void paintComponent(Graphics g) {
        	            Graphics2D g2 = (Graphics2D) g;
        	            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
        	                    RenderingHints.VALUE_ANTIALIAS_ON);
        	            super.paintComponent(g);
        	        }
        	     };
        cmbSampleRate = new JComboBox() {
        	    public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
         };
        cmbMainClockSource = new JComboBox() {
        	    public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
         };
        chkFailover = new JCheckBox();
        lblVariSpeedText = new JLabel() {
        	    public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
         };
        lblSampleRateText = new JLabel() {
        	    public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
         };
        lblAutoClockFailOverText = new JLabel() {
        	    public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
         };
        lblUnitInfo = new JLabel() {
        	    public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
         };
        lblUnitNameText = new JLabel() {
        	    public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
         };
        txtUnitName = new JTextField() {
        	    public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
         };
        btnCancelPassword = new JButton() {
        	    public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
         };
        btnApplyPassword = new JButton() {
        	    public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
         };
        btnApplyUnitName = new JButton() {
        	    public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
         };
        btnCancelUnitName = new JButton() {
        	    public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
         };
        cmbUserType = new JComboBox() {
        	    public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
         };
        pwfEnterPassword = new JPasswordField() {
        	    public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
         };
        pwfRepeatNew = new JPasswordField() {
        	    public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
         };
        pwfNewPassword = new JPasswordField() {
        	    public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
         };
        lblPasswordApplyResult = new JLabel() {
        	    public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
         };
        lblNewPasswordText = new JLabel() {
        	    public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
         };
        lblRepeatNewText = new JLabel() {
        	    public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
         };
        lblEnterPasswordText = new JLabel() {
        	    public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
         };
        lblUserTypeText = new JLabel() {
        	    public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
         };
        lblIPAddress = new JLabel() {
        	    public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
         };
        lblIPAddressText = new JLabel() {
        	    public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
         };
        lblUptime = new JLabel() {
        	    public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
         };
        lblUptimeText = new JLabel() {
        	    public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
         };
        lblFirmware = new JLabel() {
        	    public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
         };
        lblFirmwareText = new JLabel() {
        	    public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
         };
        lblMADIIOPortText = new JLabel() {
        	    public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
         };
        lblInputStatsText = new JLabel() {
        	    public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
         };
        lblOutputStatsText = new JLabel() {
        	    public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
         };
        lblMADIIOModeText = new JLabel() {
        	    public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
         };
        lbl96192KFrameText = new JLabel() {
        	    public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
         };
        chkFrameModePortA = new JCheckBox();
        chkFrameModePortB = new JCheckBox();
        cmbIOModePortB = new JComboBox() {
        	    public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
         };
        cmbIOModePortC = new JComboBox() {
        	    public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
         };
        chkFrameModePortC = new JCheckBox();
        chkFrameModePortD = new JCheckBox();
        cmbIOModePortD = new JComboBox() {
        	    public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
         };
        cmbIOModePortE = new JComboBox() {
        	    public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
         };
        chkFrameModePortE = new JCheckBox();
        chkFrameModePortF = new JCheckBox();
        cmbIOModePortF = new JComboBox() {
        	    public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
         };
        cmbIOModePortG = new JComboBox() {
        	    public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
         };
        chkFrameModePortG = new JCheckBox();
        chkFrameModePortH = new JCheckBox();
        cmbIOModePortH = new JComboBox() {
        	    public void paintComponent(Graphics g) {
	                Graphics2D g2 = (Graphics2D) g;
	                g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
	                        RenderingHints.VALUE_ANTIALIAS_ON);
	                super.paintComponent(g);
	            }
         
         };
        // All 32 port LEDs are created here and then collected into the per-port arrays by the
        // constructor.
        panelPageButtonsControl = new PanelPageButtons();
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
        lblBackGround = new JLabel();
        lblFullLayout = new JLabel();

        //======== this ========
        setOpaque(false);
        // The panel itself is non-opaque so the background image label shows through. Showing and
        // hiding the panel start and stop the status thread and the timer through
        // formComponentShown and formComponentHidden.
        addComponentListener(new ComponentAdapter() {
            @Override
            public void componentHidden(ComponentEvent e) {
                formComponentHidden(e);
            }
            @Override
            public void componentShown(ComponentEvent e) {
                formComponentShown(e);
            }
        });
        // AbsoluteLayout places each child by the x, y, width and height in its
        // AbsoluteConstraints, and -1 for a size means the child's preferred size.
        setLayout(new AbsoluteLayout());

        //---- chkFollowSampleRate ----
        chkFollowSampleRate.setFont(new Font("Arial", Font.PLAIN, 12));
        chkFollowSampleRate.setHorizontalTextPosition(SwingConstants.CENTER);
        chkFollowSampleRate.setMargin(new Insets(1, 1, 1, 1));
        chkFollowSampleRate.setOpaque(false);
        chkFollowSampleRate.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                chkFollowSampleRateActionPerformed(e);
            }
        });
        add(chkFollowSampleRate, new AbsoluteConstraints(123, 140, 20, 20));

        //---- lblFollowSampleRate ----
        lblFollowSampleRate.setFont(new Font("Arial", Font.PLAIN, 11));
        lblFollowSampleRate.setForeground(new Color(40, 40, 40));
        lblFollowSampleRate.setText("Follow external");
        // Clicking either follow-rate label flips the checkbox tick; see
        // lblFollowSampleRateMouseClicked and lblFollowSampleRate2MouseClicked.
        lblFollowSampleRate.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                lblFollowSampleRateMouseClicked(e);
            }
        });
        add(lblFollowSampleRate, new AbsoluteConstraints(35, 138, 80, 20));

        //---- lblFollowSampleRate2 ----
        lblFollowSampleRate2.setFont(new Font("Arial", Font.PLAIN, 11));
        lblFollowSampleRate2.setForeground(new Color(40, 40, 40));
        lblFollowSampleRate2.setText("Sample Rate");
        lblFollowSampleRate2.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                lblFollowSampleRate2MouseClicked(e);
            }
        });
        add(lblFollowSampleRate2, new AbsoluteConstraints(35, 155, 75, 12));

        //---- lblFrontPanelLEDsText ----
        lblFrontPanelLEDsText.setFont(new Font("Arial", Font.PLAIN, 11));
        lblFrontPanelLEDsText.setForeground(new Color(40, 40, 40));
        lblFrontPanelLEDsText.setText("Front Panel LED's");
        add(lblFrontPanelLEDsText, new AbsoluteConstraints(758, 240, 100, 20));

        //---- txtVariSpeed ----
        txtVariSpeed.setFont(new Font("Arial", Font.PLAIN, 12));
        txtVariSpeed.setBorder(null);
        // On focus gain the " %" suffix is removed for editing. On focus loss the value is parsed,
        // limited and sent. In the key handler, Enter moves focus away and Escape restores the
        // device value.
        txtVariSpeed.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent e) {
                txtVariSpeedFocusGained(e);
            }
            @Override
            public void focusLost(FocusEvent e) {
                txtVariSpeedFocusLost(e);
            }
        });
        txtVariSpeed.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                txtVariSpeedKeyPressed(e);
            }
        });
        add(txtVariSpeed, new AbsoluteConstraints(322, 180, 85, 20));

        //---- cmbIOModePortA ----
        cmbIOModePortA.setFont(new Font("Arial", Font.PLAIN, 11));
        // Each port's I/O combo and frame checkbox call their own handler, which holds that port's
        // number. The port columns are 104 pixels apart, from x 138 for A to 866 for H.
        cmbIOModePortA.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cmbIOModePortAActionPerformed(e);
            }
        });
        add(cmbIOModePortA, new AbsoluteConstraints(138, 352, 85, 20));

        //---- cmbFrontPanelLEDs ----
        cmbFrontPanelLEDs.setFont(new Font("Arial", Font.PLAIN, 11));
        cmbFrontPanelLEDs.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cmbFrontPanelLEDsActionPerformed(e);
            }
        });
        add(cmbFrontPanelLEDs, new AbsoluteConstraints(866, 240, 93, 20));

        //---- cmb2ndClockSource ----
        cmb2ndClockSource.setFont(new Font("Arial", Font.PLAIN, 11));
        cmb2ndClockSource.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cmb2ndClockSourceActionPerformed(e);
            }
        });
        add(cmb2ndClockSource, new AbsoluteConstraints(322, 96, 85, 20));

        //---- lbl2ndClockText ----
        lbl2ndClockText.setFont(new Font("Arial", Font.PLAIN, 11));
        lbl2ndClockText.setForeground(new Color(40, 40, 40));
        lbl2ndClockText.setText("2nd Clock");
        add(lbl2ndClockText, new AbsoluteConstraints(230, 96, 60, 20));
        // The clock LEDs sit just right of the main-clock and 2nd-clock labels, and the varispeed
        // LED sits between the varispeed label and its field.
        add(mainClockLED, new AbsoluteConstraints(98, 95, -1, -1));
        add(altClockLED, new AbsoluteConstraints(291, 95, -1, -1));
        add(varispeedLED, new AbsoluteConstraints(291, 180, -1, -1));

        //---- lblMainClockText ----
        lblMainClockText.setFont(new Font("Arial", Font.PLAIN, 11));
        lblMainClockText.setForeground(new Color(40, 40, 40));
        lblMainClockText.setText("Main Clock");
        add(lblMainClockText, new AbsoluteConstraints(35, 96, 65, 20));

        //---- lblMADIIOPortsText ----
        lblMADIIOPortsText.setFont(new Font("Arial", Font.BOLD, 14));
        lblMADIIOPortsText.setHorizontalAlignment(SwingConstants.CENTER);
        lblMADIIOPortsText.setText("MADI I/O Ports");
        add(lblMADIIOPortsText, new AbsoluteConstraints(20, 240, 960, 23));

        //---- lblAdminUnitSettingsText ----
        lblAdminUnitSettingsText.setFont(new Font("Arial", Font.BOLD, 14));
        lblAdminUnitSettingsText.setHorizontalAlignment(SwingConstants.CENTER);
        lblAdminUnitSettingsText.setText("Admin Unit Settings");
        add(lblAdminUnitSettingsText, new AbsoluteConstraints(442, 49, 538, 23));

        //---- lblMasterClockText ----
        lblMasterClockText.setFont(new Font("Arial", Font.BOLD, 14));
        lblMasterClockText.setHorizontalAlignment(SwingConstants.CENTER);
        lblMasterClockText.setText("Master Clock");
        add(lblMasterClockText, new AbsoluteConstraints(20, 49, 410, 23));

        //---- btnSaveX8SetupFile ----
        btnSaveX8SetupFile.setFont(new Font("Arial", Font.PLAIN, 12));
        btnSaveX8SetupFile.setText("Save X8 Setup File");
        btnSaveX8SetupFile.setMargin(new Insets(2, 3, 2, 3));
        btnSaveX8SetupFile.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnSaveX8SetupFileActionPerformed(e);
            }
        });
        // The top bar holds load, save, the page title, factory reset and firmware update at y 4;
        // each button is 170 by 23 pixels.
        add(btnSaveX8SetupFile, new AbsoluteConstraints(200, 4, 170, 23));

		//---- btnLoadX8SetupFile ----
		btnLoadX8SetupFile.setFont(new Font("Arial", Font.PLAIN, 12));
		btnLoadX8SetupFile.setText("Load X8 Setup File");
		btnLoadX8SetupFile.setMargin(new Insets(2, 3, 2, 3));
		btnLoadX8SetupFile.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				btnLoadX8SetupFileActionPerformed(e);
			}
		});
		add(btnLoadX8SetupFile, new AbsoluteConstraints(20, 4, 170, 23));

        //---- btnRestoreFactoryDefaults ----
        btnRestoreFactoryDefaults.setFont(new Font("Arial", Font.PLAIN, 12));
        btnRestoreFactoryDefaults.setText("Restore Factory Defaults");
        btnRestoreFactoryDefaults.setMargin(new Insets(2, 3, 2, 3));
        btnRestoreFactoryDefaults.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnRestoreFactoryDefaultsActionPerformed(e);
            }
        });
        add(btnRestoreFactoryDefaults, new AbsoluteConstraints(623, 4, 170, 23));

        //---- lblSystemSettingsText ----
        lblSystemSettingsText.setFont(new Font("Arial", Font.BOLD, 12));
        lblSystemSettingsText.setForeground(new Color(228, 228, 228));
        lblSystemSettingsText.setText("System Settings");
        add(lblSystemSettingsText, new AbsoluteConstraints(450, 4, 100, 23));

        //---- btnUpdateFirmware ----
        btnUpdateFirmware.setFont(new Font("Arial", Font.PLAIN, 12));
        btnUpdateFirmware.setText("Update Firmware");
        btnUpdateFirmware.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnUpdateFirmwareActionPerformed(e);
            }
        });
        add(btnUpdateFirmware, new AbsoluteConstraints(803, 4, 170, 23));

        //---- cmbSampleRate ----
        cmbSampleRate.setFont(new Font("Arial", Font.PLAIN, 11));
        cmbSampleRate.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cmbSampleRateActionPerformed(e);
            }
        });
        add(cmbSampleRate, new AbsoluteConstraints(126, 180, 85, 20));

        //---- cmbMainClockSource ----
        cmbMainClockSource.setFont(new Font("Arial", Font.PLAIN, 11));
        cmbMainClockSource.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cmbMainClockSourceActionPerformed(e);
            }
        });
        add(cmbMainClockSource, new AbsoluteConstraints(126, 96, 85, 20));

        //---- chkFailover ----
        chkFailover.setFont(new Font("Arial", Font.PLAIN, 12));
        chkFailover.setHorizontalAlignment(SwingConstants.CENTER);
        chkFailover.setMargin(new Insets(1, 1, 1, 1));
        chkFailover.setOpaque(false);
        chkFailover.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                chkFailoverActionPerformed(e);
            }
        });
        add(chkFailover, new AbsoluteConstraints(176, 127, 170, 15));

        //---- lblVariSpeedText ----
        lblVariSpeedText.setFont(new Font("Arial", Font.PLAIN, 11));
        lblVariSpeedText.setForeground(new Color(40, 40, 40));
        lblVariSpeedText.setText("Varispeed");
        add(lblVariSpeedText, new AbsoluteConstraints(235, 180, 60, 20));

        //---- lblSampleRateText ----
        lblSampleRateText.setFont(new Font("Arial", Font.PLAIN, 11));
        lblSampleRateText.setForeground(new Color(40, 40, 40));
        lblSampleRateText.setText("Sample Rate");
        add(lblSampleRateText, new AbsoluteConstraints(35, 180, 75, 20));

        //---- lblAutoClockFailOverText ----
        lblAutoClockFailOverText.setFont(new Font("Arial", Font.PLAIN, 11));
        lblAutoClockFailOverText.setForeground(new Color(40, 40, 40));
        lblAutoClockFailOverText.setHorizontalAlignment(SwingConstants.CENTER);
        lblAutoClockFailOverText.setText("Auto Clock Failover");
        lblAutoClockFailOverText.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                lblAutoClockFailOverTextMouseClicked(e);
            }
        });
        add(lblAutoClockFailOverText, new AbsoluteConstraints(206, 140, 110, 20));

        //---- lblUnitInfo ----
        lblUnitInfo.setFont(new Font("Arial", Font.PLAIN, 11));
        lblUnitInfo.setForeground(new Color(40, 40, 40));
        lblUnitInfo.setText("Unit Info");
        lblUnitInfo.setVerticalAlignment(SwingConstants.BOTTOM);
        add(lblUnitInfo, new AbsoluteConstraints(464, 140, -1, 15));

        //---- lblUnitNameText ----
        lblUnitNameText.setFont(new Font("Arial", Font.PLAIN, 11));
        lblUnitNameText.setForeground(new Color(40, 40, 40));
        lblUnitNameText.setText("Unit Name");
        lblUnitNameText.setVerticalAlignment(SwingConstants.BOTTOM);
        add(lblUnitNameText, new AbsoluteConstraints(464, 83, -1, 15));

        //---- txtUnitName ----
        txtUnitName.setFont(new Font("Arial", Font.PLAIN, 12));
        txtUnitName.setBorder(BorderFactory.createLineBorder(new Color(187, 187, 187)));
        add(txtUnitName, new AbsoluteConstraints(464, 97, 220, 20));

        //---- btnCancelPassword ----
        btnCancelPassword.setFont(new Font("Arial", Font.PLAIN, 12));
        btnCancelPassword.setForeground(new Color(228, 228, 228));
        btnCancelPassword.setText("Cancel");
        btnCancelPassword.setMargin(new Insets(2, 3, 2, 3));
        btnCancelPassword.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnCancelPasswordActionPerformed(e);
            }
        });
        add(btnCancelPassword, new AbsoluteConstraints(838, 180, 57, 20));

        //---- btnApplyPassword ----
        btnApplyPassword.setFont(new Font("Arial", Font.PLAIN, 12));
        btnApplyPassword.setForeground(new Color(228, 228, 228));
        btnApplyPassword.setText("Apply");
        btnApplyPassword.setMargin(new Insets(2, 3, 2, 3));
        btnApplyPassword.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnApplyPasswordActionPerformed(e);
            }
        });
        add(btnApplyPassword, new AbsoluteConstraints(902, 180, 57, 20));

        //---- btnApplyUnitName ----
        btnApplyUnitName.setFont(new Font("Arial", Font.PLAIN, 12));
        btnApplyUnitName.setForeground(new Color(228, 228, 228));
        btnApplyUnitName.setText("Apply");
        btnApplyUnitName.setMargin(new Insets(2, 3, 2, 3));
        btnApplyUnitName.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnApplyUnitNameActionPerformed(e);
            }
        });
        add(btnApplyUnitName, new AbsoluteConstraints(626, 123, 57, 20));

        //---- btnCancelUnitName ----
        btnCancelUnitName.setFont(new Font("Arial", Font.PLAIN, 12));
        btnCancelUnitName.setForeground(new Color(228, 228, 228));
        btnCancelUnitName.setText("Cancel");
        btnCancelUnitName.setMargin(new Insets(2, 3, 2, 3));
        btnCancelUnitName.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                btnCancelUnitNameActionPerformed(e);
            }
        });
        add(btnCancelUnitName, new AbsoluteConstraints(562, 123, 57, 20));

        //---- cmbUserType ----
        cmbUserType.setFont(new Font("Arial", Font.PLAIN, 11));
        // Fixed user-type choices for the password change. The selected text is passed as the
        // first argument of changePassword.
        cmbUserType.setModel(new DefaultComboBoxModel<>(new String[] {
            "admin",
            "user"
        }));
        add(cmbUserType, new AbsoluteConstraints(739, 97, 93, 20));

        //---- pwfEnterPassword ----
        pwfEnterPassword.setFont(new Font("Arial", Font.PLAIN, 12));
        pwfEnterPassword.setBorder(BorderFactory.createLineBorder(new Color(187, 187, 187)));
        // Tab from the current-password field goes to the new-password field.
        pwfEnterPassword.setNextFocusableComponent(pwfNewPassword);
        add(pwfEnterPassword, new AbsoluteConstraints(866, 97, 93, 20));

        //---- pwfRepeatNew ----
        pwfRepeatNew.setFont(new Font("Arial", Font.PLAIN, 12));
        pwfRepeatNew.setBorder(BorderFactory.createLineBorder(new Color(187, 187, 187)));
        add(pwfRepeatNew, new AbsoluteConstraints(866, 140, 93, 20));

        //---- pwfNewPassword ----
        pwfNewPassword.setFont(new Font("Arial", Font.PLAIN, 12));
        pwfNewPassword.setBorder(BorderFactory.createLineBorder(new Color(187, 187, 187)));
        add(pwfNewPassword, new AbsoluteConstraints(739, 140, 93, 20));

        //---- lblPasswordApplyResult ----
        lblPasswordApplyResult.setFont(new Font("Arial", Font.PLAIN, 12));
        // Green is the starting result colour; btnApplyPasswordActionPerformed switches to red for
        // every error message.
        lblPasswordApplyResult.setForeground(new Color(0, 170, 0));
        add(lblPasswordApplyResult, new AbsoluteConstraints(739, 180, 90, 20));

        //---- lblNewPasswordText ----
        lblNewPasswordText.setFont(new Font("Arial", Font.PLAIN, 11));
        lblNewPasswordText.setForeground(new Color(40, 40, 40));
        lblNewPasswordText.setText("New  Password");
        lblNewPasswordText.setVerticalAlignment(SwingConstants.BOTTOM);
        add(lblNewPasswordText, new AbsoluteConstraints(739, 126, -1, 15));

        //---- lblRepeatNewText ----
        lblRepeatNewText.setFont(new Font("Arial", Font.PLAIN, 11));
        lblRepeatNewText.setForeground(new Color(40, 40, 40));
        lblRepeatNewText.setText("Repeat New");
        lblRepeatNewText.setVerticalAlignment(SwingConstants.BOTTOM);
        add(lblRepeatNewText, new AbsoluteConstraints(866, 126, -1, 15));

        //---- lblEnterPasswordText ----
        lblEnterPasswordText.setFont(new Font("Arial", Font.PLAIN, 11));
        lblEnterPasswordText.setForeground(new Color(40, 40, 40));
        lblEnterPasswordText.setText("Enter Password");
        lblEnterPasswordText.setVerticalAlignment(SwingConstants.BOTTOM);
        add(lblEnterPasswordText, new AbsoluteConstraints(866, 83, -1, 15));

        //---- lblUserTypeText ----
        lblUserTypeText.setFont(new Font("Arial", Font.PLAIN, 11));
        lblUserTypeText.setForeground(new Color(40, 40, 40));
        lblUserTypeText.setText("Select User Type");
        lblUserTypeText.setVerticalAlignment(SwingConstants.BOTTOM);
        add(lblUserTypeText, new AbsoluteConstraints(739, 83, -1, 15));

        //---- lblIPAddress ----
        lblIPAddress.setFont(new Font("Arial", Font.PLAIN, 12));
        lblIPAddress.setForeground(new Color(40, 40, 40));
        add(lblIPAddress, new AbsoluteConstraints(540, 160, 140, 12));

        //---- lblIPAddressText ----
        lblIPAddressText.setFont(new Font("Arial", Font.PLAIN, 12));
        lblIPAddressText.setForeground(new Color(40, 40, 40));
        lblIPAddressText.setText("IP Address");
        add(lblIPAddressText, new AbsoluteConstraints(475, 160, 60, 12));

        //---- lblUptime ----
        lblUptime.setFont(new Font("Arial", Font.PLAIN, 12));
        lblUptime.setForeground(new Color(40, 40, 40));
        add(lblUptime, new AbsoluteConstraints(540, 180, 140, 12));

        //---- lblUptimeText ----
        lblUptimeText.setFont(new Font("Arial", Font.PLAIN, 12));
        lblUptimeText.setForeground(new Color(40, 40, 40));
        lblUptimeText.setText("Uptime");
        add(lblUptimeText, new AbsoluteConstraints(475, 180, 55, 12));

        //---- lblFirmware ----
        lblFirmware.setFont(new Font("Arial", Font.PLAIN, 12));
        lblFirmware.setForeground(new Color(40, 40, 40));
        add(lblFirmware, new AbsoluteConstraints(540, 200, 140, 12));

        //---- lblFirmwareText ----
        lblFirmwareText.setFont(new Font("Arial", Font.PLAIN, 12));
        lblFirmwareText.setForeground(new Color(40, 40, 40));
        lblFirmwareText.setText("Firmware");
        add(lblFirmwareText, new AbsoluteConstraints(475, 200, 55, 12));

        //---- lblMADIIOPortText ----
        lblMADIIOPortText.setFont(new Font("Arial", Font.PLAIN, 11));
        lblMADIIOPortText.setForeground(new Color(40, 40, 40));
        lblMADIIOPortText.setText("MADI I/O Port");
        add(lblMADIIOPortText, new AbsoluteConstraints(35, 266, 75, 20));

        //---- lblInputStatsText ----
        lblInputStatsText.setFont(new Font("Arial", Font.PLAIN, 11));
        lblInputStatsText.setForeground(new Color(40, 40, 40));
        lblInputStatsText.setText("Input Stats");
        add(lblInputStatsText, new AbsoluteConstraints(35, 294, 75, 20));

        //---- lblOutputStatsText ----
        lblOutputStatsText.setFont(new Font("Arial", Font.PLAIN, 11));
        lblOutputStatsText.setForeground(new Color(40, 40, 40));
        lblOutputStatsText.setText("Output Stats");
        add(lblOutputStatsText, new AbsoluteConstraints(35, 322, 75, 20));

        //---- lblMADIIOModeText ----
        lblMADIIOModeText.setFont(new Font("Arial", Font.PLAIN, 11));
        lblMADIIOModeText.setForeground(new Color(40, 40, 40));
        lblMADIIOModeText.setText("MADI I/O Mode");
        add(lblMADIIOModeText, new AbsoluteConstraints(35, 352, 85, 20));

        //---- lbl96192KFrameText ----
        lbl96192KFrameText.setFont(new Font("Arial", Font.PLAIN, 11));
        lbl96192KFrameText.setForeground(new Color(40, 40, 40));
        lbl96192KFrameText.setText("96/192K Frame");
        add(lbl96192KFrameText, new AbsoluteConstraints(35, 380, 85, 20));

        //---- chkFrameModePortA ----
        chkFrameModePortA.setFont(new Font("Arial", Font.PLAIN, 12));
        chkFrameModePortA.setHorizontalAlignment(SwingConstants.CENTER);
        chkFrameModePortA.setOpaque(false);
        chkFrameModePortA.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                chkFrameModePortAActionPerformed(e);
            }
        });
        add(chkFrameModePortA, new AbsoluteConstraints(138, 380, 85, 20));

        //---- chkFrameModePortB ----
        chkFrameModePortB.setFont(new Font("Arial", Font.PLAIN, 12));
        chkFrameModePortB.setHorizontalAlignment(SwingConstants.CENTER);
        chkFrameModePortB.setOpaque(false);
        chkFrameModePortB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                chkFrameModePortBActionPerformed(e);
            }
        });
        add(chkFrameModePortB, new AbsoluteConstraints(242, 380, 85, 20));

        //---- cmbIOModePortB ----
        cmbIOModePortB.setFont(new Font("Arial", Font.PLAIN, 11));
        cmbIOModePortB.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cmbIOModePortBActionPerformed(e);
            }
        });
        add(cmbIOModePortB, new AbsoluteConstraints(242, 352, 85, 20));

        //---- cmbIOModePortC ----
        cmbIOModePortC.setFont(new Font("Arial", Font.PLAIN, 11));
        cmbIOModePortC.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cmbIOModePortCActionPerformed(e);
            }
        });
        add(cmbIOModePortC, new AbsoluteConstraints(346, 352, 85, 20));

        //---- chkFrameModePortC ----
        chkFrameModePortC.setFont(new Font("Arial", Font.PLAIN, 12));
        chkFrameModePortC.setHorizontalAlignment(SwingConstants.CENTER);
        chkFrameModePortC.setOpaque(false);
        chkFrameModePortC.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                chkFrameModePortCActionPerformed(e);
            }
        });
        add(chkFrameModePortC, new AbsoluteConstraints(346, 380, 85, 20));

        //---- chkFrameModePortD ----
        chkFrameModePortD.setFont(new Font("Arial", Font.PLAIN, 12));
        chkFrameModePortD.setHorizontalAlignment(SwingConstants.CENTER);
        chkFrameModePortD.setOpaque(false);
        chkFrameModePortD.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                chkFrameModePortDActionPerformed(e);
            }
        });
        add(chkFrameModePortD, new AbsoluteConstraints(450, 380, 85, 20));

        //---- cmbIOModePortD ----
        cmbIOModePortD.setFont(new Font("Arial", Font.PLAIN, 11));
        cmbIOModePortD.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cmbIOModePortDActionPerformed(e);
            }
        });
        add(cmbIOModePortD, new AbsoluteConstraints(450, 352, 85, 20));

        //---- cmbIOModePortE ----
        cmbIOModePortE.setFont(new Font("Arial", Font.PLAIN, 11));
        cmbIOModePortE.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cmbIOModePortEActionPerformed(e);
            }
        });
        add(cmbIOModePortE, new AbsoluteConstraints(554, 352, 85, 20));

        //---- chkFrameModePortE ----
        chkFrameModePortE.setFont(new Font("Arial", Font.PLAIN, 12));
        chkFrameModePortE.setHorizontalAlignment(SwingConstants.CENTER);
        chkFrameModePortE.setOpaque(false);
        chkFrameModePortE.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                chkFrameModePortEActionPerformed(e);
            }
        });
        add(chkFrameModePortE, new AbsoluteConstraints(554, 380, 85, 20));

        //---- chkFrameModePortF ----
        chkFrameModePortF.setFont(new Font("Arial", Font.PLAIN, 12));
        chkFrameModePortF.setHorizontalAlignment(SwingConstants.CENTER);
        chkFrameModePortF.setOpaque(false);
        chkFrameModePortF.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                chkFrameModePortFActionPerformed(e);
            }
        });
        add(chkFrameModePortF, new AbsoluteConstraints(658, 380, 85, 20));

        //---- cmbIOModePortF ----
        cmbIOModePortF.setFont(new Font("Arial", Font.PLAIN, 11));
        cmbIOModePortF.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cmbIOModePortFActionPerformed(e);
            }
        });
        add(cmbIOModePortF, new AbsoluteConstraints(658, 352, 85, 20));

        //---- cmbIOModePortG ----
        cmbIOModePortG.setFont(new Font("Arial", Font.PLAIN, 11));
        cmbIOModePortG.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cmbIOModePortGActionPerformed(e);
            }
        });
        add(cmbIOModePortG, new AbsoluteConstraints(762, 352, 85, 20));

        //---- chkFrameModePortG ----
        chkFrameModePortG.setFont(new Font("Arial", Font.PLAIN, 12));
        chkFrameModePortG.setHorizontalAlignment(SwingConstants.CENTER);
        chkFrameModePortG.setOpaque(false);
        chkFrameModePortG.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                chkFrameModePortGActionPerformed(e);
            }
        });
        add(chkFrameModePortG, new AbsoluteConstraints(762, 380, 85, 20));

        //---- chkFrameModePortH ----
        chkFrameModePortH.setFont(new Font("Arial", Font.PLAIN, 12));
        chkFrameModePortH.setHorizontalAlignment(SwingConstants.CENTER);
        chkFrameModePortH.setOpaque(false);
        chkFrameModePortH.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                chkFrameModePortHActionPerformed(e);
            }
        });
        add(chkFrameModePortH, new AbsoluteConstraints(866, 380, 85, 20));

        //---- cmbIOModePortH ----
        cmbIOModePortH.setFont(new Font("Arial", Font.PLAIN, 11));
        cmbIOModePortH.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                cmbIOModePortHActionPerformed(e);
            }
        });
        add(cmbIOModePortH, new AbsoluteConstraints(866, 352, 85, 20));
        // The page buttons sit at the bottom centre at their preferred size.
        add(panelPageButtonsControl, new AbsoluteConstraints(410, 433, -1, -1));
        // Each port's input LEDs sit in a row at y 298 in lock, format, audio order, about 36
        // pixels apart. The output LED sits under the format LED at y 325.
        add(inLEDLockedA, new AbsoluteConstraints(135, 298, -1, -1));
        add(inLEDFormatA, new AbsoluteConstraints(170, 298, -1, -1));
        add(inLEDAudioA, new AbsoluteConstraints(206, 298, -1, -1));
        add(outLEDAudioA, new AbsoluteConstraints(170, 325, -1, -1));
        add(inLEDLockedB, new AbsoluteConstraints(238, 298, -1, -1));
        add(inLEDFormatB, new AbsoluteConstraints(274, 298, -1, -1));
        add(inLEDAudioB, new AbsoluteConstraints(310, 298, -1, -1));
        add(outLEDAudioB, new AbsoluteConstraints(274, 325, -1, -1));
        add(inLEDLockedC, new AbsoluteConstraints(342, 298, -1, -1));
        add(inLEDFormatC, new AbsoluteConstraints(378, 298, -1, -1));
        add(inLEDAudioC, new AbsoluteConstraints(414, 298, -1, -1));
        add(outLEDAudioC, new AbsoluteConstraints(378, 325, -1, -1));
        add(inLEDLockedD, new AbsoluteConstraints(446, 298, -1, -1));
        add(inLEDFormatD, new AbsoluteConstraints(482, 298, -1, -1));
        add(inLEDAudioD, new AbsoluteConstraints(518, 298, -1, -1));
        add(outLEDAudioD, new AbsoluteConstraints(482, 325, -1, -1));
        add(inLEDLockedE, new AbsoluteConstraints(550, 298, -1, -1));
        add(inLEDFormatE, new AbsoluteConstraints(586, 298, -1, -1));
        add(inLEDAudioE, new AbsoluteConstraints(622, 298, -1, -1));
        add(outLEDAudioE, new AbsoluteConstraints(586, 325, -1, -1));
        add(inLEDLockedF, new AbsoluteConstraints(654, 298, -1, -1));
        add(inLEDFormatF, new AbsoluteConstraints(690, 298, -1, -1));
        add(inLEDAudioF, new AbsoluteConstraints(726, 298, -1, -1));
        add(outLEDAudioF, new AbsoluteConstraints(690, 325, -1, -1));
        add(inLEDLockedG, new AbsoluteConstraints(758, 298, -1, -1));
        add(inLEDFormatG, new AbsoluteConstraints(794, 298, -1, -1));
        add(inLEDAudioG, new AbsoluteConstraints(830, 298, -1, -1));
        add(outLEDAudioG, new AbsoluteConstraints(794, 325, -1, -1));
        add(inLEDLockedH, new AbsoluteConstraints(862, 298, -1, -1));
        add(inLEDFormatH, new AbsoluteConstraints(898, 298, -1, -1));
        add(inLEDAudioH, new AbsoluteConstraints(934, 298, -1, -1));
        add(outLEDAudioH, new AbsoluteConstraints(898, 325, -1, -1));

        //---- lblBackGround ----
        lblBackGround.setIcon(new ImageIcon(getClass().getResource("/com/tellatra/remote/madix8/resources/System-Page-BG.png")));
        // Added after every control, so it is painted behind all of them. It covers the whole 999
        // by 467 layout.
        add(lblBackGround, new AbsoluteConstraints(0, 0, 999, 467));

        //---- lblFullLayout ----
        lblFullLayout.setIcon(new ImageIcon(getClass().getResource("/com/tellatra/remote/madix8/resources/System-Page-Clean-Layout.png")));
        // Added after the background, so it is painted underneath it and shows only where the
        // background image is transparent.
        add(lblFullLayout, new AbsoluteConstraints(0, 0, 999, 467));
	}
	private void lblAutoClockFailOverTextMouseClicked(MouseEvent evt) {
		
	}
			
	/**
	 * Sends the chosen list position to the device as the LED mode. On failure it shows the error
	 * and sets the same index again with the listeners detached, so that call does not run this
	 * handler a second time.
	 */
	private void cmbFrontPanelLEDsActionPerformed(ActionEvent evt) {
		JComboBox jcmbType = (JComboBox) evt.getSource();
		int index = jcmbType.getSelectedIndex();
		try
		{
			m_MadiX8.setLEDMode(index);			
		}
		catch (Exception ex)
		{
			ErrorDialog.getValue (m_MainForm,
				"<HTML><p>Could not set the LED mode of the MADI-X8 <BR>" + ex.getMessage() + "</p></HTML>");
			ActionListener[] listeners = cmbFrontPanelLEDs.getActionListeners();
			for (int i = 0; i<listeners.length;i++)
				jcmbType.removeActionListener(listeners[i]);
			jcmbType.setSelectedIndex(index);
			for (int i = 0; i<listeners.length;i++)
				jcmbType.addActionListener(listeners[i]);
		}
	}
		
	/**
	 * Each time the panel becomes visible, CheckStatus repaints the LEDs from a fresh read and
	 * starts a new watcher thread, and blinking resumes.
	 */
	private void formComponentShown(ComponentEvent evt) 
	{ 
			CheckStatus();
			timer.start();
	}

   	/**
   	 * Stops blinking and interrupts the watcher thread, if there is one, when the panel is hidden.
   	 * The LEDs keep whatever state they last had.
   	 */
   	private void formComponentHidden(ComponentEvent evt)
   	{
		if (timer != null)
		{
			timer.stop();
			if (m_StatusThread != null)
				m_StatusThread.interrupt();
		}
    }
   	
    /**
     * Main clock position 0 disables every 2nd-clock and follow-rate control and enables varispeed
     * and manual rate. Any other position enables failover, disables varispeed, and sets the
     * follow controls from the sample rate mode. Failover is ticked unless the 2nd clock equals
     * the main one. Example: main 2 with 2nd index 1 gives 1 + 1 = 2, the same clock, so failover
     * is cleared.
     */
    private void setComponentsBasedonMainClock(int aClockIndex)
    {
    	if (aClockIndex == 0)
    	{
    		cmb2ndClockSource.setEnabled(false);
			chkFailover.setEnabled(false);
			lblAutoClockFailOverText.setEnabled(false);
			lblFollowSampleRate.setEnabled(false);
			lblFollowSampleRate2.setEnabled(false);
			chkFollowSampleRate.setEnabled(false);
			
			txtVariSpeed.setEnabled(true);
			cmbSampleRate.setEnabled(true);
    	}
    	else
    	{
    		cmb2ndClockSource.setEnabled(true);
			// The +1 converts the 2nd combo's index into a main-clock position, matching the list
			// offset built in initialize().
			if (aClockIndex == (cmb2ndClockSource.getSelectedIndex() + 1))
			{
				chkFailover.setSelected(false);
				cmb2ndClockSource.setEnabled(false);
			}
			else if (aClockIndex != 0)
			{
				chkFailover.setSelected(true);
				cmb2ndClockSource.setEnabled(true);
			}
			// The device is asked each time. A result of -1 disables the follow controls and
			// leaves cmbSampleRate's enabled state unchanged.
			if (m_MadiX8.getSampleRateMode() == -1)
			{
				lblFollowSampleRate.setEnabled(false);
		  		lblFollowSampleRate2.setEnabled(false);
		  		chkFollowSampleRate.setEnabled(false);
			}
			else
			{
				lblFollowSampleRate.setEnabled(true);
		  		lblFollowSampleRate2.setEnabled(true);
		  		chkFollowSampleRate.setEnabled(true);
			  	if (chkFollowSampleRate.isSelected())
			  		cmbSampleRate.setEnabled(false);
			  	else cmbSampleRate.setEnabled(true);
			}
			chkFailover.setEnabled(true);
			lblAutoClockFailOverText.setEnabled(true);
			// With any main clock other than position 0, the varispeed field is disabled, whatever
			// the sample rate mode.
			txtVariSpeed.setEnabled(false);
    	}
    }
    
	/**
	 * Sends the main clock position and updates the dependent controls only after the write
	 * succeeds. On failure it sets the same index again with listeners detached, so this handler
	 * does not run twice.
	 */
	private void cmbMainClockSourceActionPerformed(ActionEvent evt) {
		JComboBox jcmbType = (JComboBox) evt.getSource();
		int index = jcmbType.getSelectedIndex();
		try
		{
			m_MadiX8.setClockSource(index);	  				
			setComponentsBasedonMainClock(index);			
		}
		catch (Exception ex)
		{
			ErrorDialog.getValue (m_MainForm, "<HTML><p>Could not set the Main clock of the MADI-X8. <BR>" + ex.getMessage() + "</p></HTML>");
			ActionListener[] listeners = jcmbType.getActionListeners();
		
			for (int i = 0; i<listeners.length;i++)
				jcmbType.removeActionListener(listeners[i]);
			jcmbType.setSelectedIndex(index);
			for (int i = 0; i<listeners.length;i++)
				jcmbType.addActionListener(listeners[i]);
		}
	}
	
	/**
	 * The device counts alternate clocks from 1, so combo index 0 is sent as 1. If, after a
	 * successful write, index + 1 equals the main position, the 2nd clock is the main one, and
	 * failover is cleared and the combo locked. Otherwise failover is ticked, except for index 0,
	 * which leaves the tick as it was.
	 */
	private void cmb2ndClockSourceActionPerformed(ActionEvent evt) {
		JComboBox jcmbType = (JComboBox) evt.getSource();
		int index = jcmbType.getSelectedIndex();
		try
		{
			m_MadiX8.setAltClockSource(index+1);//Program is 1 based, instead of 0 based.
			//Behaviour: Chk should only be set when 1th clock is not the same as 2nd clock.
			if ((index+1) == cmbMainClockSource.getSelectedIndex())
			{
				chkFailover.setSelected(false);
				cmb2ndClockSource.setEnabled(false);
			}
			else if (index != 0)
				chkFailover.setSelected(true);
		}
		catch (Exception ex)
		{
			ErrorDialog.getValue (m_MainForm, "<HTML><p>Could not set the 2nd clock of the MADI-X8. <BR>" + ex.getMessage() + "</p></HTML>");
			ActionListener[] listeners = jcmbType.getActionListeners();
			for (int i = 0; i<listeners.length;i++)
				jcmbType.removeActionListener(listeners[i]);
			
			jcmbType.setSelectedIndex(index);
			
			for (int i = 0; i<listeners.length;i++)
				jcmbType.addActionListener(listeners[i]);
		}
	}
	
	/**
	 * setSampleRate returns the rate position the device actually took. When that differs from the
	 * request, the combo moves to it with listeners detached, so the correction is not sent again.
	 * Example: the user picks 3, the device returns 1, and the combo shows index 1.
	 */
	private void cmbSampleRateActionPerformed(ActionEvent evt) {
		JComboBox jcmbType = (JComboBox) evt.getSource();
		int index = jcmbType.getSelectedIndex();
		try
		{
			int sr = m_MadiX8.setSampleRate(index);	  
			if (sr != index)
			{
				ActionListener[] listeners = jcmbType.getActionListeners();
				for (int i = 0; i<listeners.length;i++)
					jcmbType.removeActionListener(listeners[i]);
				
				jcmbType.setSelectedIndex(sr);
				
				for (int i = 0; i<listeners.length;i++)
					jcmbType.addActionListener(listeners[i]);
			}
		}
		catch (Exception ex)
		{
			ErrorDialog.getValue (m_MainForm, "<HTML><p>Could not set the Sample Rate of the MADI-X8. <BR>" + ex.getMessage() + "</p></HTML>");
			ActionListener[] listeners = jcmbType.getActionListeners();
			for (int i = 0; i<listeners.length;i++)
				jcmbType.removeActionListener(listeners[i]);
			
			jcmbType.setSelectedIndex(index);
			
			for (int i = 0; i<listeners.length;i++)
				jcmbType.addActionListener(listeners[i]);
		}
	}
	
	/**
	 * Sends the chosen I/O mode for port 0 (A). On failure it sets the same index again with
	 * listeners detached. The handlers for ports B to H below differ only in port number and
	 * message.
	 */
	private void cmbIOModePortAActionPerformed(ActionEvent evt) {
		JComboBox jcmbType = (JComboBox) evt.getSource();
		int index = jcmbType.getSelectedIndex();
		try
			{
				m_MadiX8.setIOMode(0, index);
			}
			catch (Exception ex) 
			{ 
				ErrorDialog.getValue (m_MainForm,
						"<HTML><p>Could not set the I/O Mode on MADI Port A. <BR>" + ex.getMessage() + "</p></HTML>");
				ActionListener[] listeners = jcmbType.getActionListeners();
				for (int i = 0; i<listeners.length;i++)
					jcmbType.removeActionListener(listeners[i]);
				
				jcmbType.setSelectedIndex(index);
				
				for (int i = 0; i<listeners.length;i++)
					jcmbType.addActionListener(listeners[i]);
			}
	}
	
	/**
	 * Port 1 (B); same steps as port A.
	 */
	private void cmbIOModePortBActionPerformed(ActionEvent evt) {
		JComboBox jcmbType = (JComboBox) evt.getSource();
		int index = jcmbType.getSelectedIndex();
		try
			{
				m_MadiX8.setIOMode(1, index);
			}
			catch (Exception ex) 
			{ 
				ErrorDialog.getValue (m_MainForm,
						"<HTML><p>Could not set the I/O Mode on MADI Port B. <BR>" + ex.getMessage() + "</p></HTML>");
				ActionListener[] listeners = jcmbType.getActionListeners();
				for (int i = 0; i<listeners.length;i++)
					jcmbType.removeActionListener(listeners[i]);
				
				jcmbType.setSelectedIndex(index);
				
				for (int i = 0; i<listeners.length;i++)
					jcmbType.addActionListener(listeners[i]);
			}
	}
	
	/**
	 * Port 2 (C); same steps as port A.
	 */
	private void cmbIOModePortCActionPerformed(ActionEvent evt) {
		JComboBox jcmbType = (JComboBox) evt.getSource();
		int index = jcmbType.getSelectedIndex();
		try
			{
				m_MadiX8.setIOMode(2, index);
			}
			catch (Exception ex) 
			{ 
				ErrorDialog.getValue (m_MainForm,
						"<HTML><p>Could not set the I/O Mode on MADI Port C. <BR>" + ex.getMessage() + "</p></HTML>");
						ActionListener[] listeners = jcmbType.getActionListeners();
						for (int i = 0; i<listeners.length;i++)
							jcmbType.removeActionListener(listeners[i]);
						
						jcmbType.setSelectedIndex(index);
						
						for (int i = 0; i<listeners.length;i++)
							jcmbType.addActionListener(listeners[i]);
			}
	}
	
	/**
	 * Port 3 (D); same steps as port A.
	 */
	private void cmbIOModePortDActionPerformed(ActionEvent evt) {
		JComboBox jcmbType = (JComboBox) evt.getSource();
		int index = jcmbType.getSelectedIndex();
		try
			{
				m_MadiX8.setIOMode(3, index);
			}
			catch (Exception ex) 
			{ 
				ErrorDialog.getValue (m_MainForm,
						"<HTML><p>Could not set the I/O Mode on MADI Port D. <BR>" + ex.getMessage() + "</p></HTML>");
				ActionListener[] listeners = jcmbType.getActionListeners();
				for (int i = 0; i<listeners.length;i++)
					jcmbType.removeActionListener(listeners[i]);
				
				jcmbType.setSelectedIndex(index);
				
				for (int i = 0; i<listeners.length;i++)
					jcmbType.addActionListener(listeners[i]);
			}
	}
	
	/**
	 * Port 4 (E); same steps as port A.
	 */
	private void cmbIOModePortEActionPerformed(ActionEvent evt) {
		JComboBox jcmbType = (JComboBox) evt.getSource();
		int index = jcmbType.getSelectedIndex();
		try
			{
				m_MadiX8.setIOMode(4, index);
			}
			catch (Exception ex) 
			{ 
				ErrorDialog.getValue (m_MainForm,
						"<HTML><p>Could not set the I/O Mode on MADI Port E. <BR>" + ex.getMessage() + "</p></HTML>");
				ActionListener[] listeners = jcmbType.getActionListeners();
				for (int i = 0; i<listeners.length;i++)
					jcmbType.removeActionListener(listeners[i]);
				
				jcmbType.setSelectedIndex(index);
				
				for (int i = 0; i<listeners.length;i++)
					jcmbType.addActionListener(listeners[i]);
			}
	}
	
	/**
	 * Port 5 (F); same steps as port A.
	 */
	private void cmbIOModePortFActionPerformed(ActionEvent evt) {
		JComboBox jcmbType = (JComboBox) evt.getSource();
		int index = jcmbType.getSelectedIndex();
		try
			{
				m_MadiX8.setIOMode(5, index);
			}
			catch (Exception ex) 
			{ 
				ErrorDialog.getValue (m_MainForm,
						"<HTML><p>Could not set the I/O Mode on MADI Port F. <BR>" + ex.getMessage() + "</p></HTML>");
				ActionListener[] listeners = jcmbType.getActionListeners();
				for (int i = 0; i<listeners.length;i++)
					jcmbType.removeActionListener(listeners[i]);
				
				jcmbType.setSelectedIndex(index);
				
				for (int i = 0; i<listeners.length;i++)
					jcmbType.addActionListener(listeners[i]);
			}
	}
	
	/**
	 * Port 6 (G); same steps as port A.
	 */
	private void cmbIOModePortGActionPerformed(ActionEvent evt) {
		JComboBox jcmbType = (JComboBox) evt.getSource();
		int index = jcmbType.getSelectedIndex();
		try
			{
				m_MadiX8.setIOMode(6, index);
			}
			catch (Exception ex) 
			{ 
				ErrorDialog.getValue (m_MainForm,
						"<HTML><p>Could not set the I/O Mode on MADI Port G. <BR>" + ex.getMessage() + "</p></HTML>");
				ActionListener[] listeners = jcmbType.getActionListeners();
				for (int i = 0; i<listeners.length;i++)
					jcmbType.removeActionListener(listeners[i]);
				
				jcmbType.setSelectedIndex(index);
				
				for (int i = 0; i<listeners.length;i++)
					jcmbType.addActionListener(listeners[i]);
			}
	}
	
	/**
	 * Port 7 (H); same steps as port A.
	 */
	private void cmbIOModePortHActionPerformed(ActionEvent evt) {
		JComboBox jcmbType = (JComboBox) evt.getSource();
		int index = jcmbType.getSelectedIndex();
		try
			{
				m_MadiX8.setIOMode(7, index);
			}
			catch (Exception ex) 
			{ 
				ErrorDialog.getValue (m_MainForm,
						"<HTML><p>Could not set the I/O Mode on MADI Port H. <BR>" + ex.getMessage() + "</p></HTML>");
				ActionListener[] listeners = jcmbType.getActionListeners();
				for (int i = 0; i<listeners.length;i++)
					jcmbType.removeActionListener(listeners[i]);
				
				jcmbType.setSelectedIndex(index);
				
				for (int i = 0; i<listeners.length;i++)
					jcmbType.addActionListener(listeners[i]);
			}
	}
	
	/**
	 * True only when the field is non-empty and differs from the service name taken from index 11
	 * onward. An empty field or an unchanged name therefore sends nothing.
	 */
	private boolean checkChangedDeviceName()
	{
		boolean returnValue = false;
		
		if (txtUnitName.getText().equals("") == false)
		{
			String serviceName = m_MadiX8.getServiceName();
			if (txtUnitName.getText().equals(serviceName.substring(11)) == false)
					returnValue = true;
		}
		return returnValue;
	}
	
	/**
	 * Runs the rename only when checkChangedDeviceName reports a new, non-empty name. The three
	 * calls run in order, and the first one that throws skips the rest and shows the error.
	 */
	private void btnApplyUnitNameActionPerformed(ActionEvent evt) {
		if (checkChangedDeviceName() == true)
		{
			try
			{
				// The old name is captured before any rename call, so ReName and renameUnitButton
				// receive the name as it was.
				String oldName = m_MadiX8.getUnitName();
				m_MadiX8.changeRegisteredName(txtUnitName.getText());
				m_MadiX8.ReName(oldName, txtUnitName.getText());
				m_MainForm.renameUnitButton(oldName, txtUnitName.getText());			
			}
			catch(Exception ex) { ErrorDialog.getValue (m_MainForm,
					"<HTML><p>An error occurred while trying to rename the unit from " + 
					 m_MadiX8.getUnitName() + " to " + txtUnitName.getText() + "." +
					 "<BR>" + ex.getMessage() + "</p></HTML>");}
		}
	}
	
	/**
	 * Discards typed text by reloading the device's unit name.
	 */
	private void btnCancelUnitNameActionPerformed(ActionEvent evt) {
		txtUnitName.setText(m_MadiX8.getUnitName());
	}
	
	/**
	 * Requires a user type and all three password fields. If the two new entries are equal,
	 * changePassword is called with both. The result label turns green with "Changed OK!" on
	 * success. Any exception from changePassword shows red "Wrong password!", and the other
	 * outcomes show red "No Match!" or "Fill in all fields!".
	 */
	private void btnApplyPasswordActionPerformed(ActionEvent evt) {
		String newPw = new String(pwfNewPassword.getPassword());
		String repeatNew = new String(pwfRepeatNew.getPassword());
		String oldPassword = new String(pwfEnterPassword.getPassword());
				
		// getSelectedIndex is -1 after btnCancelPasswordActionPerformed clears the user type,
		// which routes the click to "Fill in all fields!".
		if (cmbUserType.getSelectedIndex() != -1 && oldPassword.equals("") == false && newPw.equals("") == false &&
				repeatNew.equals("") == false)
		{
			if (cmbUserType.getSelectedIndex() != -1)
			{
				if (newPw.equals("") == false && repeatNew.equals("") == false)
				{
					if (oldPassword.equals("") == false)
					{
					if (newPw.equals(repeatNew))
					{
						try
						{
							m_MadiX8.changePassword((String)cmbUserType.getSelectedItem(), oldPassword, newPw, repeatNew);
							lblPasswordApplyResult.setForeground(new Color(0, 170, 0));
							lblPasswordApplyResult.setText("Changed OK!");
						}
						catch(Exception ex)
						{ 
							lblPasswordApplyResult.setForeground(new Color(170, 0, 0));
							lblPasswordApplyResult.setText("Wrong password!");
						}
					}
					else
					{
						lblPasswordApplyResult.setForeground(new Color(170, 0, 0));
			 			lblPasswordApplyResult.setText("No Match!");
					}
					}
					else
					{
						lblPasswordApplyResult.setForeground(new Color(170, 0, 0));
			 			lblPasswordApplyResult.setText("Fill in all fields!");
					}
				}
				else
				{
					lblPasswordApplyResult.setForeground(new Color(170, 0, 0));
		 			lblPasswordApplyResult.setText("Fill in all fields!");
				}
			}
		}
		else
		{
			lblPasswordApplyResult.setForeground(new Color(170, 0, 0));
 			lblPasswordApplyResult.setText("Fill in all fields!");
		}
	}
	
	/**
	 * Clears the three password fields, the user type and the result message.
	 */
	private void btnCancelPasswordActionPerformed(ActionEvent evt) {
		pwfEnterPassword.setText("");
		pwfNewPassword.setText("");
		pwfRepeatNew.setText("");
		cmbUserType.setSelectedIndex(-1);
		lblPasswordApplyResult.setText("");
	}
	
	/**
	 * Runs only when the WarningDialog returns 1. An empty string from RestoreFactorySettings
	 * counts as success: it is announced to config listeners as "restoredefaults" with port -1,
	 * and then a notification is shown. A null or non-empty result is shown in the error dialog.
	 */
	private void btnRestoreFactoryDefaultsActionPerformed(ActionEvent evt) {
		int answer = WarningDialog.getValue(m_MainForm, 
				"<HTML><P>Restoring Factory Defaults will delete all Routing Presets and Devices on this MADI-X8 Unit. " +
				"Are you sure? </P></HTML>");
		if (answer == 1)
		{			
			try
			{
				String msg = m_MadiX8.RestoreFactorySettings();
				if (msg != null && msg.equals(""))
				{
					m_MadiX8.fireConfigChanged("restoredefaults", -1);
					NotificationDialog.getValue(m_MainForm, "<HTML>Finished clearing the unit. </HTML>",
							"Close",null);
				}
				else
				{
					ErrorDialog.getValue(m_MainForm, "<HTML><p>An error occurred while restoring the defaults." +
				    		"<BR>" + msg + "</p></HTML>");
				}
			}
			catch (Exception ex)
			{
				// Any exception from the restore or the notifications reaches this message,
				// whatever its cause.
				ErrorDialog.getValue(m_MainForm, 
						"<HTML><p>The time allowed to restore this device is expired, please power-cycle and retry.</p></HTML>");
			}
		}
	}

	/**
	 * updateFirmware returns the text of available packages, and any text containing "nothing", in
	 * any letter case, is taken as up to date. Otherwise the list is shown, and when that dialog
	 * returns 1 upgradeFirmware runs and its text gets the same check. After a reported upgrade
	 * the firmware label is read again.
	 */
	private void btnUpdateFirmwareActionPerformed(ActionEvent evt) {
      	try
      	{
	          String availablePackages = m_MadiX8.updateFirmware();
	          if (availablePackages.toLowerCase().contains("nothing"))
	          		NotificationDialog.getValue(m_MainForm, "<HTML>The firmware is up to date.</HTML>",
	        		"Close",null);
	          else
	          {
	        	int answer = NotificationDialog.getValue(m_MainForm, "<HTML>Available updates for " + m_MadiX8.getServiceName() + 
	        			"<BR>" + availablePackages + ".</HTML>");
	        
		        	 if (answer == 1)
		               	{
		        		 String returned = m_MadiX8.upgradeFirmware(); 
		        		 if (returned.toLowerCase().contains("nothing"))
		        			 NotificationDialog.getValue(m_MainForm, "<HTML>The firmware is up to date.</HTML>",
		           		"Close",null);
		        		 else
		        		 	{
		        			 NotificationDialog.getValue(m_MainForm, "<HTML><p>Result of upgrade for " + m_MadiX8.getServiceName() + "<BR>" 
		        					 + returned + ".</p></HTML>");
		        			 lblFirmware.setText(m_MadiX8.getPackageVersion());
		        		 	}
		               	}
	            }
          }
          catch(Exception ex) 
          {ErrorDialog.getValue(m_MainForm,
				  "<HTML><p>An error occurred while upgrading the firmware." +
				  "<BR>" + ex.getMessage() + "</p></HTML>");}
	}

	/**
	 * Sends frame mode 1 for a ticked box and 0 for a cleared one on port 0 (A). On failure only
	 * the dialog appears, and the box keeps the new tick. The handlers for ports B to H below
	 * differ only in port number and message.
	 */
	private void chkFrameModePortAActionPerformed(ActionEvent evt) {
		JCheckBox jcmbType = (JCheckBox) evt.getSource();
		jcmbType.isSelected();
		try
    	{
    		if(jcmbType.isSelected())
    		{
    			m_MadiX8.setMuxMode(0,1);
    		}
    		else
    		{
    			m_MadiX8.setMuxMode(0,0);
    		}
    	}
		catch(Exception ex) 
		{
			ErrorDialog.getValue (m_MainForm, "<HTML><p>Could not set the Mux Mode on MADI Port A. <BR>" + ex.getMessage() + "</p></HTML>");
		}
	}
	
	/**
	 * Port 1 (B); same steps as port A.
	 */
	private void chkFrameModePortBActionPerformed(ActionEvent evt) {
		JCheckBox jcmbType = (JCheckBox) evt.getSource();
		jcmbType.isSelected();
		try
    	{
    		if(jcmbType.isSelected())
    		{
    			m_MadiX8.setMuxMode(1,1);
    		}
    		else
    		{
    			m_MadiX8.setMuxMode(1,0);
    		}
    	}
		catch(Exception ex) 
		{
			ErrorDialog.getValue (m_MainForm, "<HTML><p>Could not set the Mux Mode on MADI Port B. <BR>" + ex.getMessage() + "</p></HTML>");
		}
	}
	
	/**
	 * Port 2 (C); same steps as port A.
	 */
	private void chkFrameModePortCActionPerformed(ActionEvent evt) {
		JCheckBox jcmbType = (JCheckBox) evt.getSource();
		jcmbType.isSelected();
		try
    	{
    		if(jcmbType.isSelected())
    		{
    			m_MadiX8.setMuxMode(2,1);
    		}
    		else
    		{
    			m_MadiX8.setMuxMode(2,0);
    		}
    	}
		catch(Exception ex) 
		{
			ErrorDialog.getValue (m_MainForm, "<HTML><p>Could not set the Mux Mode on MADI Port C. <BR>" + ex.getMessage() + "</p></HTML>");
		}
	}
	
	/**
	 * Port 3 (D); same steps as port A.
	 */
	private void chkFrameModePortDActionPerformed(ActionEvent evt) {
		JCheckBox jcmbType = (JCheckBox) evt.getSource();
		jcmbType.isSelected();
		try
    	{
    		if(jcmbType.isSelected())
    		{
    			m_MadiX8.setMuxMode(3,1);
    		}
    		else
    		{
    			m_MadiX8.setMuxMode(3,0);
    		}
    	}
		catch(Exception ex) 
		{
			ErrorDialog.getValue (m_MainForm, "<HTML><p>Could not set the Mux Mode on MADI Port D. <BR>" + ex.getMessage() + "</p></HTML>");
		}
	}
	
	/**
	 * Port 4 (E); same steps as port A.
	 */
	private void chkFrameModePortEActionPerformed(ActionEvent evt) {
		JCheckBox jcmbType = (JCheckBox) evt.getSource();
		jcmbType.isSelected();
		try
    	{
    		if(jcmbType.isSelected())
    		{
    			m_MadiX8.setMuxMode(4,1);
    		}
    		else
    		{
    			m_MadiX8.setMuxMode(4,0);
    		}
    	}
		catch(Exception ex) 
		{
			ErrorDialog.getValue (m_MainForm, "<HTML><p>Could not set the Mux Mode on MADI Port E. <BR>" + ex.getMessage() + "</p></HTML>");
		}
	}
	
	/**
	 * Port 5 (F); same steps as port A.
	 */
	private void chkFrameModePortFActionPerformed(ActionEvent evt) {
		JCheckBox jcmbType = (JCheckBox) evt.getSource();
		jcmbType.isSelected();
		try
    	{
    		if(jcmbType.isSelected())
    		{
    			m_MadiX8.setMuxMode(5,1);
    		}
    		else
    		{
    			m_MadiX8.setMuxMode(5,0);
    		}
    	}
		catch(Exception ex) 
		{
			ErrorDialog.getValue (m_MainForm, "<HTML><p>Could not set the Mux Mode on MADI Port F. <BR>" + ex.getMessage() + "</p></HTML>");
		}
	}
	
	/**
	 * Port 6 (G); same steps as port A.
	 */
	private void chkFrameModePortGActionPerformed(ActionEvent evt) {
		JCheckBox jcmbType = (JCheckBox) evt.getSource();
		jcmbType.isSelected();
		try
    	{
    		if(jcmbType.isSelected())
    		{
    			m_MadiX8.setMuxMode(6,1);
    		}
    		else
    		{
    			m_MadiX8.setMuxMode(6,0);
    		}
    	}
		catch(Exception ex) 
		{
			ErrorDialog.getValue (m_MainForm, "<HTML><p>Could not set the Mux Mode on MADI Port G. <BR>" + ex.getMessage() + "</p></HTML>");
		}
	}
	
	/**
	 * Port 7 (H); same steps as port A.
	 */
	private void chkFrameModePortHActionPerformed(ActionEvent evt) {
		JCheckBox jcmbType = (JCheckBox) evt.getSource();
		jcmbType.isSelected();
		try
    	{
    		if(jcmbType.isSelected())
    		{
    			m_MadiX8.setMuxMode(7,1);
    		}
    		else
    		{
    			m_MadiX8.setMuxMode(7,0);
    		}
    	}
		catch(Exception ex) 
		{
			ErrorDialog.getValue (m_MainForm, "<HTML><p>Could not set the Mux Mode on MADI Port H. <BR>" + ex.getMessage() + "</p></HTML>");
		}	
	}
	
	/**
	 * Ticking failover unlocks the 2nd clock combo. If it shows the same clock as the main one,
	 * its selection is cleared with listeners detached, so nothing is written until the user picks
	 * a clock.
	 */
	private void chkFailoverActionPerformed(ActionEvent evt) {
		if (chkFailover.isSelected())
		{
			cmb2ndClockSource.setEnabled(true);
			if (cmbMainClockSource.getSelectedItem() == cmb2ndClockSource.getSelectedItem())
			{
				ActionListener[] list = cmb2ndClockSource.getActionListeners();
				for (int i = 0; i<list.length;i++)
					cmb2ndClockSource.removeActionListener(list[i]);
				
				cmb2ndClockSource.setSelectedIndex(-1);
				
				for (int i = 0; i<list.length;i++)
					cmb2ndClockSource.addActionListener(list[i]);
			}
		}
		else
		{	
			// Listeners stay attached here, and JComboBox.setSelectedItem fires an ActionEvent, so
			// cmb2ndClockSourceActionPerformed writes the selected clock to the device. An item
			// missing from the 2nd list, such as "Internal", leaves the non-editable combo's
			// selection unchanged.
			cmb2ndClockSource.setSelectedItem(cmbMainClockSource.getSelectedItem());
			cmb2ndClockSource.setEnabled(false);
		}
	}
	
	/**
	 * Asks the device to follow (1) or not follow (0) an external rate. The manual rate combo is
	 * enabled from the mode the device returns, not from the tick: a returned 1 disables it and
	 * anything else enables it. Any failure shows a plain-text error and changes no widget.
	 */
	private void chkFollowSampleRateActionPerformed(ActionEvent evt) {
		try
		{
			if(chkFollowSampleRate.isSelected())
			{
				int mode = m_MadiX8.setSampleRateMode(1);
				if(mode == 1)
				{
					cmbSampleRate.setEnabled(false);
				}
				else
				{
					cmbSampleRate.setEnabled(true);
				}
			}
			else //if chk is not selected
			{
				int mode = m_MadiX8.setSampleRateMode(0);
				if(mode == 1)
					cmbSampleRate.setEnabled(false);
				else
					cmbSampleRate.setEnabled(true);
			}
		}
		catch(Exception ex) {ErrorDialog.getValue(m_MainForm, "Unable to set the follow Sample Rate option");}
	}
	
	/**
	 * Lets a click on the label text toggle the checkbox tick.
	 */
	private void lblFollowSampleRateMouseClicked(MouseEvent evt) {
		if (chkFollowSampleRate.isSelected())
			chkFollowSampleRate.setSelected(false);
		else chkFollowSampleRate.setSelected(true);
	}
	
	/**
	 * Same toggle for the second line of the label.
	 */
	private void lblFollowSampleRate2MouseClicked(MouseEvent evt) {
		if (chkFollowSampleRate.isSelected())
			chkFollowSampleRate.setSelected(false);
		else chkFollowSampleRate.setSelected(true);
	}
	
	/**
	 * Lights the varispeed LED for any non-zero value and writes the value with one decimal and "
	 * %" in plain black text, undoing any style left from editing. Example: 2.5 gives "2.5 %" with
	 * the LED on, and 0.0 gives "0.0 %" with it off.
	 */
	private void setVariSpeedText(double aVariSpeed)
	{
		if(aVariSpeed != 0.0)
		{
			varispeedLED.setLEDColour(2);
			varispeedLED.setState(1);
			varispeedLED.setToolTipText("Varispeed is active");
		}
		else
		{
			varispeedLED.setLEDColour(2);
			varispeedLED.setState(0);
			varispeedLED.setToolTipText("Varispeed is not active");
		}
		Font newTextFieldFont=new Font(txtVariSpeed.getFont().getName(),Font.PLAIN,txtVariSpeed.getFont().getSize());
		txtVariSpeed.setFont(newTextFieldFont);
		txtVariSpeed.setForeground(Color.BLACK);
		// DecimalFormat rounds half-even, so 2.25 is shown as "2.2 %" and 2.35 as "2.4 %".
		DecimalFormat onePlaces = new DecimalFormat("#0.0");
		txtVariSpeed.setText(onePlaces.format(aVariSpeed ) + " %");
	}
	/**
	 * Escape discards the typed value by showing the device's value again. Enter requests focus on
	 * the varispeed LED so that, once the field loses focus, txtVariSpeedFocusLost applies the
	 * value.
	 */
	private void txtVariSpeedKeyPressed(KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ESCAPE)
			setVariSpeedText(((double)m_MadiX8.getVariSpeed() / ((double)m_MadiX8.getVariScale() / 100.0)));
		else if (evt.getKeyCode() == KeyEvent.VK_ENTER)
			varispeedLED.requestFocus();
	}

	/**
	 * Removes the " %" suffix so only the number is edited, e.g. "2.5 %" becomes "2.5". The caret
	 * selection then starts at the beginning of the text.
	 */
	private void txtVariSpeedFocusGained(FocusEvent evt) {
		String text = txtVariSpeed.getText();    
		if (text.contains("%"))
			text = text.replace(" %", "");
		
		Font newTextFieldFont=new Font(txtVariSpeed.getFont().getName(),Font.PLAIN,txtVariSpeed.getFont().getSize());
		txtVariSpeed.setFont(newTextFieldFont);
		txtVariSpeed.setText(text);		
		txtVariSpeed.setSelectionStart(0);
	}

	/**
	 * Parses the typed percentage, falling back to the device value when the text is not a number.
	 * The value is limited to -10..10 and converted to the device's integer steps, and the
	 * percentage those steps represent is displayed. Example with a scale of 1000: "2,57" becomes
	 * 2.57, and 2.57 × 10 = 25.7 is cut to 25, shown as "2.5 %".
	 */
	private void txtVariSpeedFocusLost(FocusEvent evt) {
		double parsed = 0;
		//Accept a comma as decimal separator for different locales.
		try{ parsed = Double.parseDouble(txtVariSpeed.getText().replace(",", ".")); }
		catch (NumberFormatException ex) {parsed = (double)m_MadiX8.getVariSpeed() / ((double)m_MadiX8.getVariScale() / 100.0);}

		// Example of the limits: "15" becomes 10.0, which is 100 steps with a scale of 1000.
		if (parsed > 10.0) parsed = 10.0;
		if (parsed < -10.0) parsed = -10.0;
		// The int cast truncates toward zero, so -2.57 with the same scale becomes -25 steps, not
		// -26.
		int vari = (int)(parsed * (m_MadiX8.getVariScale()/100.0));
		// The displayed value is rebuilt from the truncated steps, so the field shows what the
		// device can hold, not what was typed.
		Double varispeed =   (double)vari / ((double)m_MadiX8.getVariScale() / 100.0);
		setVariSpeedText(varispeed);
		if (m_MadiX8.getVariSpeed() != varispeed )
		{
			// When the write fails, the field is reset from the device's current value after the
			// error is shown.
			try { m_MadiX8.setVariSpeed(vari); }
			catch(Exception ex) 
			{ ErrorDialog.getValue(m_MainForm,"<HTML><P>An error occurred while trying to set the Varispeed." +
				"<BR>" + ex.getMessage() + "</P></HTML>");
				setVariSpeedText((double)m_MadiX8.getVariSpeed() / ((double)m_MadiX8.getVariScale() / 100.0));
			}
		}
	}

	/**
	 * Lets the user pick a .mx8 file and uploads it through uploadX8SetupFileFromPC, passing
	 * directory plus file name. A cancelled dialog returns null from getFile and skips the upload.
	 * The finally block resets the default cursor however the try ends.
	 */
	private void btnLoadX8SetupFileActionPerformed(ActionEvent evt)
	{
		try
		{
			FileDialog fd = new FileDialog(m_MainForm,"Open MADI-X8 Setup File", FileDialog.LOAD);
			// The "*.mx8" name and the FilenameFilter both restrict the choice to .mx8 files,
			// since native file dialogs differ in which of the two they honour.
			fd.setFile("*.mx8");
			fd.setFilenameFilter(new FilenameFilter()
			{
				@Override
				public boolean accept(File dir, String name)
				{
					// The suffix test is case-sensitive, so a name ending in ".MX8" is rejected.
					if (name.endsWith(".mx8"))
						return true;
					return false;
				}
			});
			fd.setVisible(true);
			if (fd.getFile()!= null)
			{
				// The wait cursor is set only once a file was chosen, just before the upload.
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				//Read the file
				m_MadiX8.uploadX8SetupFileFromPC(fd.getDirectory()+fd.getFile());
			}
		}
		catch (Exception ex)
		{
			ErrorDialog.getValue (m_MainForm, "<HTML><P>An error occurred while trying to load the Madi-X8 Setup File" +
					"<BR>" + ex.getMessage() + "</P></HTML>");
		}
		finally
		{
			setCursor(Cursor.getDefaultCursor());
			NotificationDialog.getValue(m_MainForm, "<HTML>Done loading setup file !</HTML>");
		}
	}

	/**
	 * Offers the file name suggested by the device, then writes the setup to the chosen path
	 * through saveX8SetupFileToPC. Cancel skips the write, and the finally block resets the cursor
	 * in every case.
	 */
	private void btnSaveX8SetupFileActionPerformed(ActionEvent evt) {
		try
		{
			String basicFileName = m_MadiX8.getX8SetupFileName();
			File nameFormat = new File(basicFileName);
			
			FileDialog fd = new FileDialog(m_MainForm,"Save MADI-X8 Setup File", FileDialog.SAVE);
			fd.setFile(basicFileName);
			fd.setVisible(true);
			if (fd.getFile()!= null)
			{
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				//Write the file
				m_MadiX8.saveX8SetupFileToPC(fd.getDirectory()+fd.getFile());
			}
		}
		catch (Exception ex)
		{
			ErrorDialog.getValue (m_MainForm, "<HTML><P>An error occurred while trying to save the Madi-X8 Setup File" +
					"<BR>" + ex.getMessage() + "</P></HTML>");
		}
		finally
		{
			setCursor(Cursor.getDefaultCursor());
			NotificationDialog.getValue(m_MainForm, "<HTML>Done saving setup file !</HTML>");
		}
	}

    /**
     * Widgets below are created in initComponents. For the combos, the selected index is the value
     * read from and sent to the device.
     */
    private JCheckBox chkFollowSampleRate;
    private JLabel lblFollowSampleRate;
    private JLabel lblFollowSampleRate2;
    private JLabel lblFrontPanelLEDsText;
    private JTextField txtVariSpeed;
    private JComboBox cmbIOModePortA;
    private JComboBox cmbFrontPanelLEDs;
    /**
     * 2nd clock list: the main list without "Internal", counted from 0 here and from 1 on the
     * device.
     */
    private JComboBox cmb2ndClockSource;
    private JLabel lbl2ndClockText;
    /**
     * Clock lock LEDs, set from the clock entry of each status list in setLEDS.
     */
    private LED mainClockLED;
    private LED altClockLED;
    /**
     * Lit whenever setVariSpeedText shows a non-zero value.
     */
    private LED varispeedLED;
    private JLabel lblMainClockText;
    private JLabel lblMADIIOPortsText;
    private JLabel lblAdminUnitSettingsText;
    private JLabel lblMasterClockText;
    private JButton btnSaveX8SetupFile;
    private JButton btnLoadX8SetupFile;
    private JButton btnRestoreFactoryDefaults;
    private JLabel lblSystemSettingsText;
    private JButton btnUpdateFirmware;
    /**
     * Disabled while the follow-external-rate tick is on, because the rate then cannot be picked
     * here.
     */
    private JComboBox cmbSampleRate;
    /**
     * Position 0 of this list is the case setComponentsBasedonMainClock handles without a 2nd
     * clock.
     */
    private JComboBox cmbMainClockSource;
    /**
     * Ticked when the 2nd clock differs from the main clock.
     */
    private JCheckBox chkFailover;
    private JLabel lblVariSpeedText;
    private JLabel lblSampleRateText;
    private JLabel lblAutoClockFailOverText;
    private JLabel lblUnitInfo;
    private JLabel lblUnitNameText;
    private JTextField txtUnitName;
    private JButton btnCancelPassword;
    private JButton btnApplyPassword;
    private JButton btnApplyUnitName;
    private JButton btnCancelUnitName;
    /**
     * Starts on "admin"; the password cancel button sets it to no selection (-1).
     */
    private JComboBox cmbUserType;
    private JPasswordField pwfEnterPassword;
    private JPasswordField pwfRepeatNew;
    private JPasswordField pwfNewPassword;
    /**
     * Shows the outcome of the last password apply, green for success and red for every error.
     */
    private JLabel lblPasswordApplyResult;
    private JLabel lblNewPasswordText;
    private JLabel lblRepeatNewText;
    private JLabel lblEnterPasswordText;
    private JLabel lblUserTypeText;
    private JLabel lblIPAddress;
    private JLabel lblIPAddressText;
    private JLabel lblUptime;
    private JLabel lblUptimeText;
    private JLabel lblFirmware;
    private JLabel lblFirmwareText;
    private JLabel lblMADIIOPortText;
    private JLabel lblInputStatsText;
    private JLabel lblOutputStatsText;
    private JLabel lblMADIIOModeText;
    private JLabel lbl96192KFrameText;
    /**
     * Frame checkboxes: a tick stands for mux mode 1 on that port and a cleared box for mode 0.
     */
    private JCheckBox chkFrameModePortA;
    private JCheckBox chkFrameModePortB;
    private JComboBox cmbIOModePortB;
    private JComboBox cmbIOModePortC;
    private JCheckBox chkFrameModePortC;
    private JCheckBox chkFrameModePortD;
    private JComboBox cmbIOModePortD;
    private JComboBox cmbIOModePortE;
    private JCheckBox chkFrameModePortE;
    private JCheckBox chkFrameModePortF;
    private JComboBox cmbIOModePortF;
    private JComboBox cmbIOModePortG;
    private JCheckBox chkFrameModePortG;
    private JCheckBox chkFrameModePortH;
    private JComboBox cmbIOModePortH;
    /**
     * Page-switch buttons returned by getPageButtonsControl.
     */
    private PanelPageButtons panelPageButtonsControl;
    /**
     * Port LEDs, reached by port number through the arrays filled in the constructor.
     */
    private LED inLEDLockedA;
    private LED inLEDFormatA;
    private LED inLEDAudioA;
    private LED outLEDAudioA;
    private LED inLEDLockedB;
    private LED inLEDFormatB;
    private LED inLEDAudioB;
    private LED outLEDAudioB;
    private LED inLEDLockedC;
    private LED inLEDFormatC;
    private LED inLEDAudioC;
    private LED outLEDAudioC;
    private LED inLEDLockedD;
    private LED inLEDFormatD;
    private LED inLEDAudioD;
    private LED outLEDAudioD;
    private LED inLEDLockedE;
    private LED inLEDFormatE;
    private LED inLEDAudioE;
    private LED outLEDAudioE;
    private LED inLEDLockedF;
    private LED inLEDFormatF;
    private LED inLEDAudioF;
    private LED outLEDAudioF;
    private LED inLEDLockedG;
    private LED inLEDFormatG;
    private LED inLEDAudioG;
    private LED outLEDAudioG;
    private LED inLEDLockedH;
    private LED inLEDFormatH;
    private LED inLEDAudioH;
    private LED outLEDAudioH;
    /**
     * Page background image, painted behind every control.
     */
    private JLabel lblBackGround;
    /**
     * Second full-size image, stacked beneath the background.
     */
    private JLabel lblFullLayout;
}
