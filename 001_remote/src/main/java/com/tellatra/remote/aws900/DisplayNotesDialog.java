/*
 * Builds a track sheet page once, in the constructor, from the project details and the remote's
 * channel names. It shows the page in a scrolled JLabel, which Swing renders as HTML because the
 * text begins with <html>. The Save button writes that same string to a file the user picks, and
 * OK only hides the dialog.
 */
package com.tellatra.remote.aws900;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FileDialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileWriter;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

/**
 * Track sheet: the project and title details shown as HTML beside the 48 channel names, with a
 * Save button that writes the same page to an HTML file on the PC.
 */
public class DisplayNotesDialog extends JDialog {
    /**
     * Owner of the save FileDialog.
     */
    private Frame parent;
    private String title;
    /**
     * Built once in the constructor; both the label and Save use this one string.
     */
    private String notesPageHtml;

    public DisplayNotesDialog(Frame parent, boolean modal, AWS900Remote remote, String project, String title,
            String client, String artist, String producer, String engineer, String assistant, String notes) {
        super(parent, modal);
        this.parent = parent;
        this.title = title;
        setTitle("Track Sheet - [ " + project + " / " + title + " ]");

        // Each header row ends in &nbsp; cells so every row has four columns, matching the four
        // channel cells a row and the colspan of 4 on the notes row.
        notesPageHtml = "<html>\n<head>\n<title>" + getTitle() + "</title>\n</head>\n<body>\n"
                + "<table width=\"960\" border=\"1\">\n"
                + "<tr>" + cell("Artist", artist) + cell("Producer", producer) + cell("Client", client) + "<td>&nbsp;</td></tr>\n"
                + "<tr>" + cell("Project Name", project) + cell("Engineer", engineer) + "<td>&nbsp;</td><td>&nbsp;</td></tr>\n"
                + "<tr>" + cell("Title Name", title) + cell("Assistant", assistant) + "<td>&nbsp;</td><td>&nbsp;</td></tr>\n";
        // four channel cells a row, 1 to 48
        for (int chan = 1; chan <= remote.getNumChans(); chan++) {
            // With chan 5, 5 % 4 is 1, so a row opens; with chan 8, 8 % 4 is 0, so it closes.
            notesPageHtml += (chan % 4 == 1 ? "<tr>" : "")
                    + "<td width=\"240\" height=\"28\"><font color=\"#FF0000\"><b>" + chan + ")</b></font> " + remote.getChanName(chan) + "</td>"
                    + (chan % 4 == 0 ? "</tr>\n" : "");
        }
        // Line breaks in the notes become <br>, since HTML would otherwise join the lines.
        notesPageHtml += "<tr><td colspan=\"4\" valign=\"top\"><b>Notes:</b> " + notes.replace("\n", "<br>") + "</td></tr>\n"
                + "</table>\n</body>\n</html>";

        JLabel allNotes = new JLabel(notesPageHtml);
        allNotes.setVerticalAlignment(SwingConstants.TOP);
        allNotes.setOpaque(true);
        allNotes.setBackground(new Color(250, 250, 250));

        JButton saveButton = new JButton("Save");
        saveButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                saveButtonActionPerformed(evt);
            }
        });
        JButton okButton = new JButton("OK");
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                setVisible(false);
            }
        });
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.CENTER, 78, 8));
        buttons.add(saveButton);
        buttons.add(okButton);

        getContentPane().add(new JScrollPane(allNotes), BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        // The title-bar close disposes the dialog, while OK only hides it.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        setSize(1030, 630);
        // Placed 10 px right of and 100 px below the parent's top left corner.
        setLocation(parent.getX() + 10, parent.getY() + 100);
    }

    /**
     * One header cell: the bold label and a colon, then the value as given.
     */
    private static String cell(String label, String value) {
        return "<td width=\"240\" height=\"40\" valign=\"top\"><b>" + label + ":</b> " + value + "</td>";
    }

    private void saveButtonActionPerformed(ActionEvent evt) {
        FileDialog fileDialog = new FileDialog(parent, "Select folder to save notes html file into", FileDialog.SAVE);
        fileDialog.setFile("TrackSheet " + title + ".html");
        fileDialog.setVisible(true);
        // FileDialog leaves the directory and file null when the user cancels, so nothing is
        // written then.
        if (fileDialog.getDirectory() != null && fileDialog.getFile() != null) {
            // FileWriter uses the platform default charset; any failure is printed to stderr and
            // the dialog stays open.
            try (FileWriter fw = new FileWriter(fileDialog.getDirectory() + fileDialog.getFile())) {
                fw.write(notesPageHtml);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
