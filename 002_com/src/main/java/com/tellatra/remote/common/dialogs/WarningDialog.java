/*
 * Asks a yes/no/cancel question through the static getValue, which builds a new modal dialog for
 * each call and blocks in setVisible until the dialog is hidden or closed. Each button stores its
 * own value in m_ReturnValue before hiding the dialog, and closing leaves the initial CANCEL, so
 * getValue always returns YES, NO or CANCEL. The message, the three buttons and the background
 * image sit at fixed positions on an AbsoluteLayout.
 */
package com.tellatra.remote.common.dialogs;

import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JDialog;

/**
 * Modal question with Yes, No and Cancel, built like NotificationDialog on its background image.
 * Closing the window counts as a cancel.
 */
public class WarningDialog extends JDialog {

	public static final int YES = 1;

	public static final int NO = 0;

	public static final int CANCEL = -1;

	/**
	 * Starts as CANCEL, which is what closing the window returns.
	 */
	private int m_ReturnValue = WarningDialog.CANCEL;

	/**
	 * Private, so dialogs are only made and shown through getValue.
	 */
	private WarningDialog(Frame parent, boolean modal, String aText,
			String aButtonTextYes, String aButtonTextNo, String aButtonTextCancel) {
		super(parent, modal);
		initComponents();
		this.setLocationRelativeTo(parent);
		lblMessage.setText(aText);
		btnYes.setText(aButtonTextYes);
		btnNo.setText(aButtonTextNo);
		// A null cancel label hides the Cancel button, as in NotificationDialog.
		if (aButtonTextCancel == null) {
			// With Cancel hidden, only Yes and No remain as buttons, but closing the window still
			// returns CANCEL.
			btnCancel.setVisible(false);
		} else {
			btnCancel.setText(aButtonTextCancel);
		}
	}

	/**
	 * Blocks until the dialog is hidden and returns YES, NO or CANCEL.
	 */
	public static int getValue(Frame parent, String aText) {
		return getValue(parent, aText, "Yes", "No", "Cancel");
	}

	public static int getValue(Frame parent, String aText, String aButtonTextYes,
			String aButtonTextNo, String aButtonTextCancel) {
		WarningDialog dlg = new WarningDialog(parent, true, aText,
				aButtonTextYes, aButtonTextNo, aButtonTextCancel);

		// The dialog is modal, so this returns only once a button hides the dialog or closing
		// disposes it.
		dlg.setVisible(true);

		return dlg.m_ReturnValue;
	}

	/**
	 * x is the left edge; every button is 70 by 24 at y 155 and writes aValue when pressed.
	 */
	private JButton addButton(int x, final int aValue) {
		JButton button = new JButton(){
			public void paintComponent(Graphics g){
				Graphics2D g2 = (Graphics2D) g;
				g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
				super.paintComponent(g);
			}
		};
		button.setFont(new java.awt.Font("Arial", 0, 12));
		button.setMargin(new java.awt.Insets(2, 3, 2, 3));
		button.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				m_ReturnValue = aValue;
				setVisible(false);
			}
		});
		// At x 140, 216 and 292 the buttons are 76 apart: 70 pixels wide with 6 pixels between
		// them.
		getContentPane().add(button, new org.netbeans.lib.awtextra.AbsoluteConstraints(x, 155, 70, 24));
		return button;
	}

	private void initComponents() {
		lblMessage = new javax.swing.JLabel(){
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

		// Right to left: Yes where NotificationDialog has OK, then No, then Cancel.
		btnCancel = addButton(140, WarningDialog.CANCEL);
		btnNo = addButton(216, WarningDialog.NO);
		btnYes = addButton(292, WarningDialog.YES);

		lblBackGround.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/tellatra/remote/madix8/resources/InfoBG.png"))); // NOI18N
		// Added last, so it is painted behind the label and buttons. The -1, -1 size takes the
		// image's own size, which pack then gives the dialog.
		getContentPane().add(lblBackGround, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));

		pack();
	}

	private javax.swing.JButton btnCancel;
	private javax.swing.JButton btnNo;
	private javax.swing.JButton btnYes;
	private javax.swing.JLabel lblBackGround;
	private javax.swing.JLabel lblMessage;
}
