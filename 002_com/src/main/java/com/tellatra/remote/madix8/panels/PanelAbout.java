/*
 * Builds the About page at fixed positions. It holds version, revision and date labels set by
 * callers, a list of units kept in step through addUnit and removeUnit, and the startup unit. The
 * button writes the selected unit's name to a file in the user's home folder and shows it. The
 * static lookForStartupFile reads that same file back, so it can be called before any panel
 * exists. An empty file and a missing file both mean no startup unit.
 */
package com.tellatra.remote.madix8.panels;

import com.tellatra.remote.base.HelperTextClass;
import com.tellatra.remote.base.MADIX8;

import java.awt.Font;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JScrollPane;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

/**
 * The About page: software version, revision and date, the units found on the network, and the
 * unit to show first at start-up, kept by name in a startup file in the user's home folder.
 */
public class PanelAbout extends javax.swing.JPanel {

    /**
     * Static, so every panel and lookForStartupFile share one file.
     */
    private static File m_StartupFile = new File(System.getProperty("user.home"), ".MadiX8Remote.startup");
    private JLabel lblVersion = label("");
    private JLabel lblRevision = label("");
    private JLabel lblDate = label("");
    private JLabel lblStartupUnit = label("");
    /**
     * Backs lstUnits; addUnit keeps each unit in it once.
     */
    private DefaultListModel<MADIX8> m_Units = new DefaultListModel<MADIX8>();
    private JList<MADIX8> lstUnits = new JList<MADIX8>(m_Units);
    private JButton btnStartupUnit = new JButton("Start with this unit");

    public PanelAbout() {
        setOpaque(false);
        setLayout(new AbsoluteLayout());
        JLabel title = label("MADI-X8 Remote");
        title.setFont(new Font("Arial", Font.BOLD, 18));
        add(title, new AbsoluteConstraints(60, 40, 300, 24));
        add(label("Software version"), new AbsoluteConstraints(60, 80, 130, 18));
        add(lblVersion, new AbsoluteConstraints(200, 80, 200, 18));
        add(label("Revision"), new AbsoluteConstraints(60, 100, 130, 18));
        add(lblRevision, new AbsoluteConstraints(200, 100, 200, 18));
        add(label("Date"), new AbsoluteConstraints(60, 120, 130, 18));
        add(lblDate, new AbsoluteConstraints(200, 120, 200, 18));
        add(label("MADI-X8 units found"), new AbsoluteConstraints(500, 40, 300, 24));
        lstUnits.setFont(new Font("Arial", Font.PLAIN, 12));
        add(new JScrollPane(lstUnits), new AbsoluteConstraints(500, 70, 300, 250));
        add(label("Startup unit"), new AbsoluteConstraints(500, 330, 90, 18));
        add(lblStartupUnit, new AbsoluteConstraints(600, 330, 200, 18));
        btnStartupUnit.setFont(new Font("Arial", Font.PLAIN, 12));
        btnStartupUnit.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                MADIX8 unit = lstUnits.getSelectedValue();
                // With no unit selected an empty file is written, which clears the choice.
                saveStartupUnit(unit == null ? null : unit.getUnitName());
            }
        });
        add(btnStartupUnit, new AbsoluteConstraints(500, 355, 300, 24));
    }

    private static JLabel label(String aText) {
        JLabel label = new JLabel(aText);
        label.setFont(new Font("Arial", Font.PLAIN, 12));
        label.setForeground(HelperTextClass.WHITE_COLOR);
        return label;
    }

    /** The name of the unit to show first, or null when none was chosen. */
    public static String lookForStartupFile() {
        try {
            if (m_StartupFile.exists()) {
                // The whole file is read as UTF-8 and trimmed, so a trailing newline is ignored
                // and a file of only whitespace reads as no choice.
                String name = new String(Files.readAllBytes(m_StartupFile.toPath()), StandardCharsets.UTF_8).trim();
                return name.isEmpty() ? null : name;
            }
        } catch (Exception ex) {
            // A read error is logged and treated as no choice.
            Logger.getLogger(PanelAbout.class.getName()).log(Level.SEVERE, null, ex);
        }
        return null;
    }

    /** Stores the chosen unit (null: none) for the next start. */
    private void saveStartupUnit(String aUnitName) {
        try {
            // Files.write creates the file or replaces its contents.
            Files.write(m_StartupFile.toPath(), (aUnitName == null ? "" : aUnitName).getBytes(StandardCharsets.UTF_8));
            // Reached only after a successful write, so a failed write leaves the label showing
            // the previous choice.
            setStartupUnit(aUnitName);
        } catch (Exception ex) {
            Logger.getLogger(PanelAbout.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public void setStartupUnit(String aUnitName) {
        lblStartupUnit.setText(aUnitName == null ? "none" : aUnitName);
    }

    public void setSoftwareVersion(String aVersion) {
        lblVersion.setText(aVersion);
    }

    public void setRevision(String aRevision) {
        lblRevision.setText(aRevision);
    }

    public void setDate(String aDate) {
        lblDate.setText(aDate);
    }

    public void addUnit(MADIX8 aMadiX8) {
        // contains compares with equals, so a unit equal to one already listed is not added twice.
        if (!m_Units.contains(aMadiX8)) {
            m_Units.addElement(aMadiX8);
        }
    }

    public void removeUnit(MADIX8 aMadiX8) {
        // Removing a unit that is not listed changes nothing.
        m_Units.removeElement(aMadiX8);
    }
}
