package com.tellatra.remote.common.util;

import java.awt.Desktop;
import java.net.URI;

/**
 * Opens a web page in the system browser. Failures are logged and never thrown, since callers are
 * mouse handlers.
 */
public class BrowserLaunch {

    public static void openURL(String url) {
        try {
            if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
                Desktop.getDesktop().browse(new URI(url));
                return;
            }
            // Used only when Desktop cannot browse. os.name is lowercased so "Windows" and "Mac OS
            // X" match.
            String os = System.getProperty("os.name").toLowerCase();
            String[] cmd = os.contains("win") ? new String[] {"rundll32", "url.dll,FileProtocolHandler", url}
                    : os.contains("mac") ? new String[] {"open", url} : new String[] {"xdg-open", url};
            // Started but not waited for; a nonzero exit goes unseen.
            new ProcessBuilder(cmd).start();
        } catch (Exception e) {
            System.err.println("Cannot open " + url + ": " + e);
        }
    }
}
