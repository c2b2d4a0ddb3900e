/*
 * Builds an HTML track sheet from the project details and the channel, device and chain names that
 * the remote supplies. It shows the sheet in a scrolling label and lets the user save it as an
 * .html file. The constructor creates the components, places and titles the dialog, then calls
 * setNotesText once to fill notesPageHtml. The label and the Save handler both read that one
 * string, so the sheet shows the data as it stood when the dialog was built. initComponents must
 * run before setNotesText, because setNotesText writes into the label that initComponents creates.
 */
package com.tellatra.remote.matrix.panel.projects;

import com.tellatra.remote.matrix.MatrixRemote;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileWriter;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

public class DisplayNotesDialog extends JDialog {
    private MatrixRemote remote;
    private Frame parent;
    /**
     * Holds the whole page, from the opening html tag to the closing one, as setNotesText builds
     * it. The label shows it, and Save writes it after HTML_HEADER.
     */
    private String notesPageHtml = "";

    /**
     * The doctype line goes only into the saved file. The label text starts directly with the html
     * tag.
     */
    private String HTML_HEADER = "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">\n";

    public DisplayNotesDialog(Frame parent, boolean modal, MatrixRemote remote) {
        super(parent, modal);

        this.remote = remote;
        this.parent = parent;

        // Must come first: setNotesText calls allNotes.setText, and allNotes is only assigned in
        // initComponents.
        initComponents();

        // Places the dialog 10 pixels right of and 100 pixels below the parent's on-screen corner.
        // getLocationOnScreen throws IllegalComponentStateException if the parent is not showing
        // on screen.
        this.setLocation(parent.getLocationOnScreen().x + 10, parent.getLocationOnScreen().y + 100);
        this.setTitle("Track Sheet - [ " + remote.getProjectsPanel().getProjectName() + " / " + remote.getProjectsPanel().getTitleName() + " ]");
        setNotesText();

        // Replaces the size that pack gave in initComponents with the panel's preferred 1030 by
        // 630.
        this.setSize(jPanel1.getPreferredSize());
    }

    /**
     * Passes the device-row number unchanged, so row 1 asks the remote for chain name 1.
     */
    private String getChainName(int i) {
        return remote.getChainName(i);
    }

    /**
     * Passes chainNumber - 1, so device row 1 asks the remote for element index 0, while
     * getChainName and getDeviceName get the row number as it is.
     */
    private String getChainElements(int chainNumber) {
        return remote.getChainElementsString(chainNumber - 1);
    }

    private String getDeviceName(int i) {
        return remote.getDeviceName(i);
    }

    /**
     * Returns three spaces for every channel, so each channel's object line holds only that
     * filler.
     */
    private String getObjectOnChan(int i) {
        return "   ";
    }

    /**
     * Each class name here must match the class attributes written by getChannelInfo and
     * setNotesText, spelling included, or that text loses its styling.
     */
    private String getStyleSheet() {

        String css = "<style type=\"text/css\">\n"
                + "<!--\n"
                + ".notesLables {\n"
                + "       font-family: Tahoma;\n"
                + "       font-weight: bold;\n"
                + "       font-size: 12px;\n"
                + "}\n"
                + ".notesData {\n"
                + "       font-family: Tahoma;\n"
                + "       font-size: 12px;\n"
                + "}\n"
                + ".chanNameStyle {\n"
                + "       font-family: Arial, Helvetica, sans-serif;\n"
                + "       font-size: 18px;\n"
                + "}\n"
                + ".chanNumStyle {\n"
                + "       font-family: Tahoma;\n"
                + "        color: #FF0000;\n"
                + "        font-weight: bold;\n"
                + "}\n"
                + ".deviceNameStyle {\n"
                + "       font-family: Tahoma;\n"
                + "}\n"
                + ".deviceNumStyle {\n"
                + "       font-family: Tahoma;\n"
                + "        font-weight: bold;\n"
                + "}\n"
                + ".chainElemsStyle {\n"
                + "       font-family: Tahoma;\n"
                + "}\n"
                + ".objectOnChan {\n"
                + "       font-family: \"Courier New\", Courier, monospace;\n"
                + "       font-size: 14px;\n"
                + "}\n"
                + "-->\n"
                + "</style>\n";

        return css;
    }

    /**
     * Returns one table cell for the channel grid. The cell holds a nested table with the number
     * and a closing parenthesis, the channel name from the remote and an object line below it.
     * chan is 1-based here because the caller passes chan + 1, and the remote's getChanName
     * receives that 1-based number.
     */
    private String getChannelInfo(int chan) {
        String channelInfo =
                "<td width=\"240\" height=\"48\" align=\"left\" valign=\"top\"><table width=\"236\" border=\"0\">\n"
                        + "<tr>\n"
                        + "<td width=\"20\" rowspan=\"2\" valign=\"top\"><span class=\"chanNumStyle\">" + Integer.toString(chan) + ")</span></td>\n"
                        + "<td width=\"198\" height=\"28\"><div align=\"center\" class=\"chanNameStyle\">" + remote.getChanName(chan) + "</div></td>\n"
                        + "</tr>\n"
                        + "<tr>\n"
                        + "<td height=\"26\"><div align=\"center\" class=\"objectOnChan\">" + getObjectOnChan(chan) + "</div></td>\n"
                        + "<td width=\"1\">&nbsp;</td>\n"
                        + "</tr>\n"
                        + "</table></td>\n";

        return channelInfo;
    }

    private void setNotesText() {

        // The page title repeats the dialog's window title and takes the same project and title
        // names.
        notesPageHtml = "<html>\n<head>\n<title>Track Sheet - [ " + remote.getProjectsPanel().getProjectName() + " / " + remote.getProjectsPanel().getTitleName() + " ]</title>\n"
                + getStyleSheet()
                + "</head>\n";

        // The first table has four columns. Its first three rows hold the artist, producer,
        // client, project, engineer, title and assistant fields, and non-breaking spaces fill the
        // empty cells.
        notesPageHtml += "<body>\n"

                + "<table width=\"988\" border=\"1\">\n"
                + "<tr>\n"
                + "<td width=\"240\" height=\"48\" align=\"left\" valign=\"top\"><span class=\"notesLables\">Artist:</span>  <span class=\"notesData\">" + remote.getProjectsPanel().getArtist() + "</span></td>\n"
                + "<td width=\"240\" align=\"left\" valign=\"top\"><span class=\"notesLables\">Producer:</span>   <span class=\"notesData\">" + remote.getProjectsPanel().getProducer() + "</span></td>\n"
                + "<td align=\"left\" valign=\"top\"><span class=\"notesLables\">Client: </span>   <span class=\"notesData\">" + remote.getProjectsPanel().getClient() + "</span></td>\n"
                + "<td align=\"left\" valign=\"top\">&nbsp;</td>\n"
                + "</tr>\n"
                + "<tr>\n"
                + "<td height=\"49\" align=\"left\" valign=\"top\"><span class=\"notesLables\">Project Name:</span>   <span class=\"notesData\">" + remote.getProjectsPanel().getProjectName() + "</span></td>\n"
                + "<td align=\"left\" valign=\"top\"><span class=\"notesLables\">Engineer:</span>   <span class=\"notesData\">" + remote.getProjectsPanel().getEngineer() + "</span></td>\n"
                + "<td width=\"240\" align=\"left\" valign=\"top\">&nbsp;</td>\n"
                + "<td width=\"240\" align=\"left\" valign=\"top\">&nbsp;</td>\n"
                + "</tr>\n"
                + "<tr>\n"
                + "<td height=\"49\" align=\"left\" valign=\"top\"><span class=\"notesLables\">Title Name:</span>   <span class=\"notesData\">" + remote.getProjectsPanel().getTitleName() + "</span></td>\n"
                + "<td align=\"left\" valign=\"top\"><span class=\"notesLables\">Assistant:</span>   <span class=\"notesData\">" + remote.getProjectsPanel().getAssistant() + "</span></td>\n"
                + "<td align=\"left\" valign=\"top\">&nbsp;</td>\n"
                + "<td align=\"left\" valign=\"top\">&nbsp;</td>\n"
                + "</tr>\n";

        // Lays the channels out four to a row. Index 0 opens a row and index 3 closes it, index 4
        // opens the next, and so on. With the lower strips not in 17-32 mode, the loop stops at 16
        // and emits exactly four full rows. With that mode on and, for example, 8 extra inputs,
        // indices 0 to 23 give six rows.
        for (int chan = 0; chan < 16 + remote.getNumExtraMixDownInputs(); ++chan) {
            // channels 17 and up are only listed when the lower scribble strips show 17 to 32
            if (chan == 16 && !remote.lowerScribMode17to32IsSelected()) {
                break;
            }
            if (chan % 4 == 0) {
                notesPageHtml += "<tr>\n";
            }

            // Adds 1 so that the numbers shown and the names looked up run from 1 rather than 0.
            notesPageHtml += getChannelInfo(chan + 1);

            if (chan % 4 == 3) {
                notesPageHtml += "</tr>\n";
            }
        }

        // The two summary rows span all four columns and close the first table.
        notesPageHtml += "<tr>\n"
                + "<td height=\"47\" colspan=\"4\" align=\"left\" valign=\"top\"><span class=\"notesLables\">Project Summary:</span>  <span class=\"notesData\">" + remote.getProjectsPanel().getProjectSummary() + "</span></td>\n"
                + "</tr>\n"
                + "<tr>\n"
                + "<td height=\"48\" colspan=\"4\" align=\"left\" valign=\"top\"><span class=\"notesLables\">Title Summary:</span>  <span class=\"notesData\">" + remote.getProjectsPanel().getTitleSummary() + "</span></td>\n"
                + "</tr>\n"
                + "</table>\n";

        // The second table has device number and name columns, then a blank 170-wide spacer
        // column, then the chain name and elements columns. The spacer's rowspan of 17 covers the
        // header row plus the 16 device rows.
        notesPageHtml += "<p>&nbsp;</p>\n"
                + "<table width=\"980\" border=\"1\">\n"
                + "<tr>\n"
                + "<td colspan=\"2\"><strong>Device List</strong></td>\n"
                + "<td width=\"170\" rowspan=\"17\"></td>\n"
                + "<td colspan=\"2\"><strong>Chain List</strong></td>\n"
                + "</tr>\n";

        // Device N and chain N share row N, for N from 1 to 16. This count is fixed and does not
        // depend on the number of channels.
        for (int deviceNumber = 1; deviceNumber <= 16; ++deviceNumber) {

            // only the first row carries the column widths
            boolean firstRow = deviceNumber == 1;

            notesPageHtml += "<tr>\n"
                    + (firstRow ? "<td width=\"29\">" : "<td>") + "<span class=\"deviceNumStyle\">" + deviceNumber + ")</span></td>\n"
                    + (firstRow ? "<td width=\"193\">" : "<td>") + "<span class=\"deviceNameStyle\">" + getDeviceName(deviceNumber) + "</span></td>\n"
                    + (firstRow ? "<td width=\"179\" class=\"deviceNameStyle\">" : "<td class=\"deviceNameStyle\">") + getChainName(deviceNumber) + "</td>\n"
                    + (firstRow ? "<td width=\"402\">" : "<td>") + "<span class=\"chainElemsStyle\">" + getChainElements(deviceNumber) + "</span></td>\n"
                    + "</tr>\n";
        }

        notesPageHtml += "</body>\n";

        notesPageHtml += "</html>";

        // JLabel renders the text as HTML because it begins with the html tag. That is also why
        // the doctype stays out of this string.
        allNotes.setText(notesPageHtml);
    }

    /**
     * Creates the panel, scroll pane, label and buttons, and connects the buttons to their
     * handlers. It then lays them out with GroupLayout and packs the dialog.
     */
    private void initComponents() {

        // Each overridden paintComponent turns on antialiasing before delegating, so the default
        // painting uses that hint.
        jPanel1 = new JPanel() {
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(
                        RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        saveButton = new JButton();
        jScrollPane1 = new JScrollPane();
        allNotes = new JLabel() {
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(
                        RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        OkButton = new JButton();

        // Closing the window disposes the dialog, while OK only hides it.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setMinimumSize(new Dimension(1030, 615));

        jPanel1.setPreferredSize(new Dimension(1030, 630));

        saveButton.setText("Save");
        new JButton() {
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(
                        RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        saveButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                saveButtonActionPerformed(evt);
            }
        });

        jScrollPane1.setBackground(new Color(250, 250, 250));
        jScrollPane1.setBorder(BorderFactory.createLineBorder(new Color(153, 153, 153)));
        // The vertical scroll bar is always present, because the two tables together are taller
        // than the 550-pixel viewport.
        jScrollPane1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
        jScrollPane1.setPreferredSize(new Dimension(1015, 550));
        jScrollPane1.setRequestFocusEnabled(false);

        allNotes.setBackground(new Color(250, 250, 250));
        allNotes.setHorizontalAlignment(SwingConstants.LEFT);
        allNotes.setVerticalAlignment(SwingConstants.TOP);
        // JLabel is not opaque by default. Without this, the light background color set above
        // would not be painted.
        allNotes.setOpaque(true);
        // The label is the scroll pane's view, so the whole page scrolls as a single component.
        jScrollPane1.setViewportView(allNotes);

        OkButton.setText("OK");
        new JButton() {
            @Override
            public void paintComponent(Graphics g) {
                Graphics2D g2 = (Graphics2D) g;
                g2.setRenderingHint(
                        RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                super.paintComponent(g);
            }
        };
        OkButton.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent evt) {
                OkButtonActionPerformed(evt);
            }
        });

        org.jdesktop.layout.GroupLayout jPanel1Layout = new org.jdesktop.layout.GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        // Horizontally, the scroll pane stretches between the container gaps. The buttons sit on
        // one row: Save is placed 374 pixels in, then a 78-pixel gap, then OK, each 100 pixels
        // wide.
        jPanel1Layout.setHorizontalGroup(
                jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(jPanel1Layout.createSequentialGroup().add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(jPanel1Layout.createSequentialGroup().addContainerGap().add(jScrollPane1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)).add(jPanel1Layout.createSequentialGroup().add(374, 374, 374).add(saveButton, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 100, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE).add(78, 78, 78).add(OkButton, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE, 100, org.jdesktop.layout.GroupLayout.PREFERRED_SIZE))).addContainerGap()));
        // Vertically, the scroll pane comes first and takes any extra height. An
        // unrelated-component gap follows, then the button row, then 18 pixels at the bottom.
        jPanel1Layout.setVerticalGroup(
                jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(2, jPanel1Layout.createSequentialGroup().addContainerGap().add(jScrollPane1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 593, Short.MAX_VALUE).addPreferredGap(org.jdesktop.layout.LayoutStyle.UNRELATED).add(jPanel1Layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(saveButton).add(OkButton)).add(18, 18, 18)));

        org.jdesktop.layout.GroupLayout layout = new org.jdesktop.layout.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The content pane holds the panel alone, with a container gap on its right edge.
        layout.setHorizontalGroup(
                layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(layout.createSequentialGroup().add(jPanel1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 1035, Short.MAX_VALUE).addContainerGap()));
        layout.setVerticalGroup(
                layout.createParallelGroup(org.jdesktop.layout.GroupLayout.LEADING).add(jPanel1, org.jdesktop.layout.GroupLayout.DEFAULT_SIZE, 656, Short.MAX_VALUE));

        pack();
    }

    /**
     * Hides the dialog without disposing it, so the same instance and the text it built can be
     * shown again.
     */
    private void OkButtonActionPerformed(ActionEvent evt) {

        this.setVisible(false);
    }

    /**
     * Asks where to save, then writes the doctype and the page to that file. The FileDialog is
     * modal, so setVisible blocks until the user picks a file or cancels. A cancel leaves getFile
     * null, and nothing is written.
     */
    private void saveButtonActionPerformed(ActionEvent evt) {
        FileDialog fileDialog = new FileDialog(parent, "Select folder to save notes html file into", FileDialog.SAVE);

        fileDialog.setLocation(parent.getX() + 100, parent.getY() + 100);
        fileDialog.setAlwaysOnTop(true);

        // Suggests a name built from the title name, for example "TrackSheet Mix.html" for a title
        // named Mix.
        fileDialog.setFile("TrackSheet " + remote.getProjectsPanel().getTitleName() + ".html");

        fileDialog.setVisible(true);

        String destDir = fileDialog.getDirectory();
        String destName = fileDialog.getFile();

        // A null or empty file name, or a null directory, skips the write entirely.
        if (destDir != null &&
                destName != null &&
                destName.length() > 0) {
            String dest = destDir + destName;

            File outFile = null;
            FileWriter fw = null;
            try {
                outFile = new File(dest);
                fw = new FileWriter(outFile);
                // The saved file gets the doctype line followed by the same HTML the label shows.
                fw.write(HTML_HEADER + notesPageHtml);
                fw.close();
            } catch (Exception e) {
                // A failure to create or write the file only prints a stack trace, and the user
                // sees no message.
                e.printStackTrace();
            }
        }
    }

    private JButton OkButton;
    private JLabel allNotes;
    private JPanel jPanel1;
    private JScrollPane jScrollPane1;
    private JButton saveButton;
}
