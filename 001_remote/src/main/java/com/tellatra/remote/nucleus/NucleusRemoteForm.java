package com.tellatra.remote.nucleus;

import com.tellatra.remote.base.ConnectionManager;
import com.tellatra.remote.base.Remote;
import com.tellatra.remote.xpatch.XpatchRemoteForm;

/**
 * Main window of the Nucleus remote: the same frame as the X-Patch one (tab pane, status line,
 * the Find control that opens the connection dialog and the www link), drawn over this product's
 * own background and logo images.
 */
public class NucleusRemoteForm extends XpatchRemoteForm
{

    /** Creates new form NucleusRemoteForm */
    public NucleusRemoteForm(Remote remote, ConnectionManager connectionManager) {
        // The product name and web link go to the X-Patch frame.
        super(remote, connectionManager, "Nucleus", "http://www.maker.example");
        // Set after super, replacing any title the X-Patch frame sets.
        setTitle("Console Remote || ");
    }
}
