/*
 * Modal error box with a fixed absolute layout: a bold heading, a centred HTML message, one OK
 * button and a background image behind them. The public constructor builds a dialog that the
 * caller shows. Each static getValue builds a modal dialog, blocks in setVisible until the dialog
 * is hidden or closed, and then reads the result. The result is OK in every case, whether the user
 * presses OK or closes the window.
 */
package com.tellatra.remote.common.dialogs;

import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;

import javax.swing.JDialog;

public class ErrorDialog extends JDialog {

	public static final int OK = 1;

	private int m_ReturnValue = ErrorDialog.OK;
	
	/** Creates new form ErrorDialog */
	private ErrorDialog(Frame parent, boolean modal, String aText) {
		super(parent, modal);
		initComponents();
		this.setLocationRelativeTo(parent);
		lblMessage.setText(aText);
	}

	/**
	 * Error report: the heading reads "Error " + event (empty when event is empty, for callers
	 * that set their own with setErrorEvent) and msg, which may be plain text, is wrapped as
	 * HTML. Shown by the caller.
	 */
	public ErrorDialog(Frame parent, boolean modal, String event, String msg) {
		// A message that does not already start with <html> (in any letter case) is wrapped; for
		// example "Disk full" becomes "<html><center>Disk full". The test sits inline because the
		// this(...) call must be the constructor's first statement.
		this(parent, modal, msg.regionMatches(true, 0, "<html>", 0, 6) ? msg : "<html><center>" + msg);
		// An empty event keeps the heading at its empty default. event must not be null, since its
		// length is read.
		if (event.length() > 0) {
			setErrorEvent("Error " + event);
		}
	}

	public void setErrorEvent(String aEvent) {
		lblEvent.setText(aEvent);
	}

	public static int getValue(Frame parent, String aText) {
		ErrorDialog dlg = new ErrorDialog(parent, true, aText);

		// The dialog is modal, so this call blocks until OK hides the dialog or the window is
		// closed.
		dlg.setVisible(true);

		return dlg.getReturnValue();
	}

	public static int getValue(Frame parent, String aText, String aButtonTextOk,
			String aButtonTextCancel) {
		ErrorDialog dlg = new ErrorDialog(parent, true, aText);
		dlg.btnOk.setText(aButtonTextOk);

		dlg.setVisible(true);

		return dlg.getReturnValue();
	}

	private int getReturnValue() {
		return m_ReturnValue;
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents() {
		lblMessage = new javax.swing.JLabel(){
			public void paintComponent(Graphics g){
				Graphics2D g2 = (Graphics2D) g;
				g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				super.paintComponent(g);
			}
		};
		btnOk = new javax.swing.JButton(){
			public void paintComponent(Graphics g){
				Graphics2D g2 = (Graphics2D) g;
				g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				super.paintComponent(g);
			}
		};
		lblEvent = new javax.swing.JLabel();
		lblBackGround = new javax.swing.JLabel();

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

		lblMessage.setFont(new java.awt.Font("Arial", 0, 12));
		lblMessage.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		lblMessage.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
		getContentPane().add(lblMessage, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 60, 330, 80));

		lblEvent.setFont(new java.awt.Font("Arial", java.awt.Font.BOLD, 13));
		lblEvent.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		getContentPane().add(lblEvent, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 30, 330, 24));

		btnOk.setFont(new java.awt.Font("Arial", 0, 12));
		btnOk.setText("Ok");
		btnOk.setMargin(new java.awt.Insets(2, 3, 2, 3));
		btnOk.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnOkActionPerformed(evt);
			}
		});

		getContentPane().add(btnOk, new org.netbeans.lib.awtextra.AbsoluteConstraints(292, 155, 70, 24));

		lblBackGround.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/tellatra/remote/madix8/resources/ErrorBG.png"))); // NOI18N
		// Added last, so in Swing's paint order it lies under the label and button added before
		// it. Width and height of -1 make it take its preferred size, which is that of the image.
		getContentPane().add(lblBackGround, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));

		pack();
	}

	private void btnOkActionPerformed(ActionEvent evt) {
		// Assigns the value the field already starts with, so the result does not depend on how
		// the dialog was closed.
		m_ReturnValue = ErrorDialog.OK;
		setVisible(false);
	}
	
	// Variables declaration
	private javax.swing.JButton btnOk;
	private javax.swing.JLabel lblBackGround;
	private javax.swing.JLabel lblEvent;
	private javax.swing.JLabel lblMessage;
	// End of variables declaration
}
