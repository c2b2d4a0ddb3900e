/*
 * Builds the About screen: a software-version box, a column of buttons that open web addresses
 * through BrowserLaunch, and a time box whose button calls sendTime on a FileHandler. The
 * constructor first builds the form with initComponents. It then rewrites the placeholder texts by
 * replacing "-" with the product name, swaps in the given overhead image and shows or hides the
 * time box. Callers must give a FileHandler through setFileHandler before the time button is used.
 * setupPanel enables or disables that button, and setDeskVersion fills in the desk's version.
 */
package com.tellatra.remote.common.panels;

import com.tellatra.remote.base.Remote;
import com.tellatra.remote.common.handlers.FileHandler;
import com.tellatra.remote.common.util.BrowserLaunch;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import org.jdesktop.layout.GroupLayout;
import org.jdesktop.layout.LayoutStyle;

public class AboutPanel extends JPanel {

	private Remote remote = null;
	/**
	 * Stays null until setFileHandler is called; timeButtonActionPerformed uses it without a
	 * check, so a click before then throws a NullPointerException.
	 */
	private FileHandler fileHandler;
	/**
	 * Targets for the FAQ, Downloads and Registration buttons, fixed at construction.
	 */
	private String faqUrl;
	private String downloadUrl;
	private String registrationUrl;
			
	/** Creates new form AboutPanel */
	public AboutPanel(Remote remote, String productName, String faqUrl, String downloadUrl, String registrationUrl, String overHead, String version, boolean enableTimeSync) {
		this.remote = remote;
		this.faqUrl = faqUrl;
		this.downloadUrl = downloadUrl;
		this.registrationUrl = registrationUrl;
		// Must run first, because the lines below read and edit the texts and components it
		// creates.
		initComponents();
		
		// String.replace changes every "-", so with product name X the text " About - Remote"
		// becomes " About X Remote" and "-:" becomes "X:".
		titleLabel.setText(titleLabel.getText().replace("-", productName));
		this.appVerLabel.setText(version);
		this.deskLabel.setText(deskLabel.getText().replace("-", productName));
		// Replaces the placeholder icon set in initComponents with the overHead resource, looked
		// up relative to this class.
		iconLabel.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(getClass().getResource(overHead))));
		timeButton.setText(timeButton.getText().replace("-", productName));
		// Hiding the box also hides the time button, whatever setupPanel later does to its enabled
		// state.
		timePanel.setVisible(enableTimeSync);	
	}

	public void setFileHandler(FileHandler fileHandler) {
		this.fileHandler = fileHandler;
	}

	/**
	 * Antialiasing is switched on for this Graphics before the default painting runs, so that
	 * painting uses it; the panel is not opaque, so no background is filled.
	 */
	@Override
	public void paintComponent(Graphics g) {
		Graphics2D g2d = (Graphics2D) g;
		g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		super.paintComponent(g);
	}

	/**
	 * False disables the time button and resets the desk version to "-"; true only enables the
	 * button and leaves the version for setDeskVersion to fill in.
	 */
	public void setupPanel(boolean enabled) {
		timeButton.setEnabled(enabled);
		if (!enabled) {
			deskVerLabel.setText("-");
		}
	}
	
	public void setDeskVersion(String version) {
		deskVerLabel.setText(version);
	}


	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	private void initComponents() {
		// Every component is created first so that the layouts below can refer to them; the texts
		// set here are templates whose "-" the constructor replaces.
		aboutPanel = new JPanel();
		versionsPanel = new JPanel();
		appLabel = new JLabel();
		appVerLabel = new JLabel();
		deskLabel = new JLabel();
		deskVerLabel = new JLabel();
		webPanel = new JPanel();
		webButton = new JButton();
		faqButton = new JButton();
		downloadsButton = new JButton();
		registrationButton = new JButton();
		titleLabel = new JLabel();
		iconLabel = new JLabel();
		timePanel = new JPanel();
		timeButton = new JButton();

		setOpaque(false);
		aboutPanel.setBackground(new Color(220, 220, 220));
		aboutPanel.setOpaque(false);

		// Version box: labels in a left column and values in a right column, in two rows aligned
		// on baseline, with "-" shown until a version is known.
		versionsPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Software Versions", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 13)));

		versionsPanel.setFont(new Font("Tahoma", 1, 14));
		versionsPanel.setOpaque(false);
		appLabel.setText("Remote:");

		appVerLabel.setText("-");

		deskLabel.setText("-:");

		deskVerLabel.setText("-");

		GroupLayout versionsPanelLayout = new GroupLayout(versionsPanel);
		versionsPanel.setLayout(versionsPanelLayout);
		versionsPanelLayout.setHorizontalGroup(versionsPanelLayout.createParallelGroup(GroupLayout.LEADING).add(versionsPanelLayout.createSequentialGroup().addContainerGap().add(versionsPanelLayout.createParallelGroup(GroupLayout.LEADING, false).add(deskLabel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(appLabel, GroupLayout.DEFAULT_SIZE, 116, Short.MAX_VALUE)).add(18, 18, 18).add(versionsPanelLayout.createParallelGroup(GroupLayout.LEADING).add(appVerLabel, GroupLayout.DEFAULT_SIZE, 198, Short.MAX_VALUE).add(deskVerLabel, GroupLayout.DEFAULT_SIZE, 198, Short.MAX_VALUE)).addContainerGap()));

		versionsPanelLayout.setVerticalGroup(versionsPanelLayout.createParallelGroup(GroupLayout.LEADING).add(versionsPanelLayout.createSequentialGroup().add(versionsPanelLayout.createParallelGroup(GroupLayout.BASELINE).add(appLabel).add(appVerLabel)).addPreferredGap(LayoutStyle.RELATED).add(versionsPanelLayout.createParallelGroup(GroupLayout.BASELINE).add(deskLabel).add(deskVerLabel)).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

		webPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Acme Audio || Website Links", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 13)));

		webPanel.setMinimumSize(new Dimension(256, 256));
		webPanel.setOpaque(false);
		webButton.setText("Support");
		webButton.setOpaque(false);
		webButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				webButtonActionPerformed(evt);
			}
		});

		faqButton.setText("FAQ");
		faqButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				faqButtonActionPerformed(evt);
			}
		});

		downloadsButton.setText("Downloads");
		downloadsButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				downloadsButtonActionPerformed(evt);
			}
		});

		registrationButton.setText("Registration");
		registrationButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				registrationButtonActionPerformed(evt);
			}
		});

		// The four link buttons are stacked in one column, all stretched to the same width with a
		// preferred width of 234 pixels.
		GroupLayout webPanelLayout = new GroupLayout(webPanel);
		webPanel.setLayout(webPanelLayout);
		webPanelLayout.setHorizontalGroup(webPanelLayout.createParallelGroup(GroupLayout.LEADING).add(GroupLayout.TRAILING, webPanelLayout.createSequentialGroup().addContainerGap().add(webPanelLayout.createParallelGroup(GroupLayout.TRAILING).add(GroupLayout.LEADING, faqButton, GroupLayout.DEFAULT_SIZE, 234, Short.MAX_VALUE).add(GroupLayout.LEADING, webButton, GroupLayout.DEFAULT_SIZE, 234, Short.MAX_VALUE).add(GroupLayout.LEADING, downloadsButton, GroupLayout.DEFAULT_SIZE, 234, Short.MAX_VALUE).add(GroupLayout.LEADING, registrationButton, GroupLayout.DEFAULT_SIZE, 234, Short.MAX_VALUE)).addContainerGap()));

		webPanelLayout.setVerticalGroup(webPanelLayout.createParallelGroup(GroupLayout.LEADING).add(webPanelLayout.createSequentialGroup().add(webButton).addPreferredGap(LayoutStyle.RELATED).add(faqButton).addPreferredGap(LayoutStyle.RELATED).add(downloadsButton).addPreferredGap(LayoutStyle.RELATED).add(registrationButton).addContainerGap(24, Short.MAX_VALUE)));

		titleLabel.setFont(new Font("Tahoma", 1, 16));
		titleLabel.setForeground(new Color(33, 33, 33));
		titleLabel.setText(" About - Remote");
		// Placeholder icon, replaced by the constructor with the overhead image.
		iconLabel.setIcon(new ImageIcon(getClass().getResource("/Dummy_overhead_1_a.png")));

		timePanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(), "Time and Date", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Tahoma", 1, 13)));

		timePanel.setOpaque(false);
		timeButton.setText("Synchronize - time and date to this computer");
		// Starts disabled; only setupPanel(true) enables it.
		timeButton.setEnabled(false);
		timeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				timeButtonActionPerformed(evt);
			}
		});

		GroupLayout timePanelLayout = new GroupLayout(timePanel);
		timePanel.setLayout(timePanelLayout);
		timePanelLayout.setHorizontalGroup(timePanelLayout.createParallelGroup(GroupLayout.LEADING).add(timePanelLayout.createSequentialGroup().addContainerGap().add(timeButton, GroupLayout.DEFAULT_SIZE, 367, Short.MAX_VALUE).addContainerGap()));

		timePanelLayout.setVerticalGroup(timePanelLayout.createParallelGroup(GroupLayout.LEADING).add(timePanelLayout.createSequentialGroup().add(timeButton).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

		GroupLayout aboutPanelLayout = new GroupLayout(aboutPanel);
		aboutPanel.setLayout(aboutPanelLayout);
		// Horizontally: the title across the top, the three boxes beneath it with a 16 pixel
		// indent, and the icon to their right after an 18 pixel gap.
		aboutPanelLayout.setHorizontalGroup(aboutPanelLayout.createParallelGroup(GroupLayout.LEADING).add(aboutPanelLayout.createSequentialGroup().add(aboutPanelLayout.createParallelGroup(GroupLayout.LEADING).add(titleLabel).add(aboutPanelLayout.createSequentialGroup().add(16, 16, 16).add(aboutPanelLayout.createParallelGroup(GroupLayout.LEADING).add(timePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).add(versionsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(webPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)))).addPreferredGap(LayoutStyle.RELATED, 18, GroupLayout.PREFERRED_SIZE).add(iconLabel).addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

		// Vertically: the title, a 40 pixel gap, the version box, 17, the link box at a fixed 162
		// pixel height, 18, then the time box. The icon sits beside them from the top, and a 26
		// pixel gap closes the bottom.
		aboutPanelLayout.setVerticalGroup(aboutPanelLayout.createParallelGroup(GroupLayout.LEADING).add(aboutPanelLayout.createSequentialGroup().add(aboutPanelLayout.createParallelGroup(GroupLayout.LEADING).add(aboutPanelLayout.createSequentialGroup().add(titleLabel).add(40, 40, 40).add(versionsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).add(17, 17, 17).add(webPanel, GroupLayout.PREFERRED_SIZE, 162, GroupLayout.PREFERRED_SIZE).add(18, 18, 18).add(timePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).add(iconLabel)).add(26, 26, 26)));

		// The inner panel fills this one, with a preferred height of 466 pixels.
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(aboutPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));

		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.LEADING).add(aboutPanel, GroupLayout.DEFAULT_SIZE, 466, Short.MAX_VALUE));
	}

	/**
	 * Each link button passes its stored address to BrowserLaunch.openURL unchanged.
	 */
	private void faqButtonActionPerformed(ActionEvent evt) {
		BrowserLaunch.openURL(faqUrl);
	}

	private void downloadsButtonActionPerformed(ActionEvent evt) {
		BrowserLaunch.openURL(downloadUrl);
	}

	private void registrationButtonActionPerformed(ActionEvent evt) {
		BrowserLaunch.openURL(registrationUrl);
	}

	/**
	 * Reachable only after setupPanel(true) has enabled the button and the constructor has left
	 * the time box visible.
	 */
	private void timeButtonActionPerformed(ActionEvent evt) {
		fileHandler.sendTime();
	}

	/**
	 * Unlike the other link buttons, this one opens an address written in the code rather than one
	 * passed to the constructor.
	 */
	private void webButtonActionPerformed(ActionEvent evt) {
		BrowserLaunch.openURL("http://www.acme-audio.example/support/index.asp");
	}
	
	
	/**
	 * Components created in initComponents; the constructor, setupPanel and setDeskVersion change
	 * several of them after the layout is built.
	 */
	private JPanel aboutPanel;
	private JLabel appLabel;
	private JLabel appVerLabel;
	private JButton downloadsButton;
	private JButton faqButton;
	private JLabel iconLabel;
	private JLabel titleLabel;
	private JPanel versionsPanel;
	private JPanel webPanel;
	private JButton webButton;
	private JButton registrationButton;
	private JPanel timePanel;
	private JButton timeButton;
	private JLabel deskLabel;
	private JLabel deskVerLabel;
	
	// End of variables declaration
}
