/*
 * Modal notification box offering OK and Cancel over an info background, laid out at fixed
 * coordinates. Callers use the static getValue methods. Each builds a modal dialog, blocks in
 * setVisible until a button hides the dialog or the window is closed, and then returns OK or
 * CANCEL from m_ReturnValue. The five-argument form relabels both buttons; when the cancel text is
 * null it hides Cancel, so only OK remains.
 */
package com.tellatra.remote.common.dialogs;

import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;

import javax.swing.JDialog;

public class NotificationDialog extends JDialog {

	public static final int OK = 1;

	public static final int CANCEL = 0;

	/**
	 * Starts at CANCEL, so closing the window without pressing a button reports CANCEL.
	 */
	private int m_ReturnValue = NotificationDialog.CANCEL;
	
	/** Creates new form NotificationDialog */
	private NotificationDialog(Frame parent, boolean modal, String aText) {
		super(parent, modal);
		initComponents();
		this.setLocationRelativeTo(parent);
		lblMessage.setText(aText);
	}

	/** Creates new form NotificationDialog */
	private NotificationDialog(Frame parent, boolean modal, String aText,
			String aButtonTextOk, String aButtonTextCancel) {
		super(parent, modal);
		initComponents();
		this.setLocationRelativeTo(parent);
		lblMessage.setText(aText);
		btnOk.setText(aButtonTextOk);
		// Only null removes the button; an empty string still leaves a visible, blank Cancel
		// button.
		if (aButtonTextCancel == null) {
			btnCancel.setVisible(false);
		} else {
			btnCancel.setText(aButtonTextCancel);
		}
	}

	public static int getValue(Frame parent, String aText) {
		NotificationDialog dlg = new NotificationDialog(parent, true, aText);

		dlg.setVisible(true);

		// Read after setVisible returns. The buttons only hide the dialog and do not dispose it,
		// so the field is still readable.
		return dlg.getReturnValue();
	}

	public static int getValue(Frame parent, String aText, String aButtonTextOk,
			String aButtonTextCancel) {
		NotificationDialog dlg = new NotificationDialog(parent, true, aText,
				aButtonTextOk, aButtonTextCancel);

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
		btnCancel = new javax.swing.JButton(){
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
		lblBackGround = new javax.swing.JLabel();

		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

		lblMessage.setFont(new java.awt.Font("Arial", 0, 12));
		lblMessage.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		lblMessage.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
		getContentPane().add(lblMessage, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 60, 330, 80));

		btnCancel.setFont(new java.awt.Font("Arial", 0, 12));
		btnCancel.setText("Cancel");
		btnCancel.setMargin(new java.awt.Insets(2, 3, 2, 3));
		btnCancel.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnCancelActionPerformed(evt);
			}
		});

		// Cancel sits at x 216, to the left of OK at x 292. Both buttons are 70 by 24 and sit at y
		// 155.
		getContentPane().add(btnCancel, new org.netbeans.lib.awtextra.AbsoluteConstraints(216, 155, 70, 24));

		btnOk.setFont(new java.awt.Font("Arial", 0, 12));
		btnOk.setText("OK");
		btnOk.setMargin(new java.awt.Insets(2, 3, 2, 3));
		btnOk.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				btnOkActionPerformed(evt);
			}
		});

		getContentPane().add(btnOk, new org.netbeans.lib.awtextra.AbsoluteConstraints(292, 155, 70, 24));

		lblBackGround.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/tellatra/remote/madix8/resources/InfoBG.png"))); // NOI18N
		// Added last, so it is painted under the message and buttons.
		getContentPane().add(lblBackGround, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));

		pack();
	}

	private void btnOkActionPerformed(ActionEvent evt) {
		m_ReturnValue = NotificationDialog.OK;
		setVisible(false);
	}

	private void btnCancelActionPerformed(ActionEvent evt) {
		m_ReturnValue = NotificationDialog.CANCEL;
		setVisible(false);
	}
	
	// Variables declaration
	private javax.swing.JButton btnCancel;
	private javax.swing.JButton btnOk;
	private javax.swing.JLabel lblBackGround;
	private javax.swing.JLabel lblMessage;
	// End of variables declaration
}
