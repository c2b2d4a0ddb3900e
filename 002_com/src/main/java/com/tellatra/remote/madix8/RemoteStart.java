/*
 * Starts a desktop Swing window that lists devices found through Bonjour and keeps a list of
 * MADIX8 objects in step with it. The constructor sets rendering properties and the look and feel,
 * then builds the form, fills in its version fields and starts the device search. Discovered
 * devices arrive through addConnectedMADI and departing ones through removeUnit, which both change
 * connectedMADIS and the form. When TEST_WITH_COMMUNICATIONS is false, one hand-built device is
 * added in place of a live search.
 */
package com.tellatra.remote.madix8;

import com.apple.dnssd.TXTRecord;
import com.zalnotra.liquid.LiquidLookAndFeel;
import com.tellatra.remote.base.BonjourBrowser;
import com.tellatra.remote.base.BonjourClass;
import com.tellatra.remote.base.MADIX8;
import com.tellatra.remote.common.dialogs.ErrorDialog;

import java.awt.Color;
import java.awt.Toolkit;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class RemoteStart
{

    private String m_ProductName = "MADI-X8 Remote";
    private double m_Version = 1;
    private String m_Revision = "$Revision: 11162 $";
    private String m_Date = "$Date: 2010-10-29 16:24:18 +0200 (vr, 29 okt 2010) $";
    private final Color LIST_BORDER_COLOR = new Color(194, 192, 193);
    private final Color LIST_FILL = new Color(247, 247, 247);
    /**
     * Shared by addConnectedMADI and removeUnit, which are both synchronized on this object so
     * their changes to the list do not interleave.
     */
    private Vector<MADIX8> connectedMADIS = new Vector<MADIX8>();
    private RemoteForm m_MainForm;

    public RemoteStart()
    {
        // These properties are set before any Swing component exists.
        System.setProperty("awt.useSystemAAFontSettings", "on");
        System.setProperty("swing.aatext", "true");
        System.setProperty("com.apple.mrj.application.apple.menu.about.name", "MADI-X8 Remote Browser");

        setupLookandFeel();

        // The form must exist before startDeviceSearch, because adding a device calls methods on
        // m_MainForm.
        m_MainForm = new RemoteForm(this);
        m_MainForm.setDefaultCloseOperation(javax.swing.JFrame.EXIT_ON_CLOSE);
        m_MainForm.setTitle(m_MainForm.getTitle() + (m_ProductName + " V" + m_Version));
        m_Revision = m_Revision.replace("$", "");
        // After the dollar signs are removed, the text after the colon and the following space is
        // kept, along with any trailing space.
        m_Revision = m_Revision.substring(m_Revision.indexOf(":") + 2);
        m_MainForm.setRevision(m_Revision);
        m_MainForm.setSoftwareVersion(String.valueOf(m_Version));
        m_Date = m_Date.replace("$", "");
        // After splitting on spaces, the first token is the "Date:" keyword, so date[1] is the
        // token that follows it.
        String[] date = m_Date.split(" ");
        m_MainForm.setDate(date[1]);
        // Centers the window using the form's size at this point, which is before pack is called.
        m_MainForm.setLocation((Toolkit.getDefaultToolkit().getScreenSize().width - m_MainForm.getWidth()) / 2, (Toolkit.getDefaultToolkit().getScreenSize().height - m_MainForm.getHeight()) / 2);

        startDeviceSearch();

        m_MainForm.pack();
        m_MainForm.setVisible(true);


    }

    private void setupLookandFeel()
    {
        try
        {
            UIManager.setLookAndFeel("com.zalnotra.liquid.LiquidLookAndFeel");
            LiquidLookAndFeel.setStipples(false);

            // On any system whose name does not contain "windows", the look and feel's own
            // mac-style window decorations are turned on.
            if (!System.getProperty("os.name").toLowerCase().contains("windows"))
            {
                LiquidLookAndFeel.setLiquidDecorations(true, "mac");
            }

            Color selectedBackground = new Color(62, 62, 62);
            Color selectedForeground = new Color(252, 251, 251);

            //Setup the tree selection columns
            UIManager.put("Tree.selectionBackground", selectedBackground);
            UIManager.put("Tree.selectionForeground", selectedForeground);
            UIManager.put("Tree.selectionBorderColor", new Color(134, 171, 198));
            UIManager.put("Tree.textBackground", LIST_FILL);
            UIManager.put("Tree.hash", LIST_BORDER_COLOR);

            // Frames and dialogs created after this call use look-and-feel decorations instead of
            // native ones.
            JFrame.setDefaultLookAndFeelDecorated(true);
            JDialog.setDefaultLookAndFeelDecorated(true);

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public static void main(String[] args)
    {
        new RemoteStart();
    }

    public synchronized void addConnectedMADI(BonjourClass aBonjourDevice)
    {
        String serviceName = null;
        try
        {
            boolean madiStillExists = false;
            int i = 0;
            MADIX8 currentMadi = null;
            // The loop stops at the first unit with the same IP address, so a device already
            // present is not added twice.
            for (i = 0; i < connectedMADIS.size(); i++)
            {

                if (!madiStillExists)
                {
                    currentMadi = connectedMADIS.get(i);

                    if (currentMadi.getIPAddress().equals(aBonjourDevice.IPAddress))
                    {
                        madiStillExists = true;
                        break;
                    }
                }
            }

            if (!madiStillExists)
            {
                MADIX8 madi = new MADIX8(aBonjourDevice);

                // The id is the list size before the add: with two units already present, the new
                // unit gets id 2. This is also the value of i passed to the form.
                madi.setId(connectedMADIS.size());
                connectedMADIS.add(madi);

                serviceName = madi.getServiceName();
                serviceName.split(" ");

                try
                {
                    m_MainForm.addMadiX8DeviceButton(serviceName, madi, i);
                }
                catch (Exception ex)
                {
                    System.out.println(ex.getMessage());
                }
            }
        }
        catch (Exception ex)
        {
            // Any other failure is shown to the user as an HTML error dialog naming the device's
            // service name.
            ErrorDialog.getValue(m_MainForm, "<HTML><P>Unable to load " + aBonjourDevice.ServiceName + ".<BR> " + ex.getMessage() + "</P></HTML>");
        }
    }

    /**
     * Units are matched by Bonjour full name here, while addConnectedMADI matches by IP address.
     * The unit is removed from connectedMADIS and the form is told to remove it.
     */
    public synchronized void removeUnit(BonjourClass aDevice)
    {
        MADIX8 foundX8 = null;
        for (int x = 0; x < connectedMADIS.size(); x++)
        {
            MADIX8 madi = connectedMADIS.get(x);
            if (madi.getFullName().equals(aDevice.FullName))
            {
                foundX8 = madi;
                break;
            }
        }
        // If no full name matches, neither the list nor the form changes.
        if (foundX8 != null)
        {
            connectedMADIS.remove(foundX8);
            m_MainForm.removeMadiX8(foundX8);
        }
    }

    /**
     * Starts the Bonjour device search, or adds a fixed test device when
     * communications are disabled.
     */
    public void startDeviceSearch()
    {
        if (!TEST_WITH_COMMUNICATIONS)
        {
            // The test device is built by hand with a fixed address, the TXT keys path, scriptpath
            // and type, and port 8000. It then goes through addConnectedMADI like a discovered
            // device.
            BonjourClass bClass = new BonjourClass("MADI-X8 on TESTHOST", "_logictivity._tcp", "local.");
            bClass.FullName = "MADI-X8 on TESTHOST";
            try
            {
                bClass.IPAddress = InetAddress.getByAddress("10.1.3.57", new byte[]
                        {
                            10, 1, 3, 57
                        });
            }
            catch (UnknownHostException ex)
            {
                Logger.getLogger(RemoteStart.class.getName()).log(Level.SEVERE, null, ex);
            }
            bClass.Notes = new TXTRecord();

            bClass.Notes.set("path", "/cgi-bin/madi-x8");
            bClass.Notes.set("scriptpath", "/cgi-bin");
            bClass.Notes.set("type", "madix8");

            bClass.Port = 8000;
            addConnectedMADI(bClass);
        }
        else
        {
            BonjourBrowser browser = new BonjourBrowser();
            browser.setRemote(this);

        }
    }
    /**
     * Field initializers run before the constructor body, so the constructor's call to
     * startDeviceSearch always sees true and creates a BonjourBrowser.
     */
    public boolean TEST_WITH_COMMUNICATIONS = true;
}
