package com.tellatra.remote.common.dialogs;

import com.tellatra.remote.common.handlers.DownloadHandler;

import java.awt.Frame;
import java.awt.event.ActionEvent;

/**
 * Progress of a backup download: UploadDialog's layout and setters, with Cancel forwarded to the
 * download handler.
 */
public class DownloadDialog extends UploadDialog {

    private DownloadHandler downloadHandler;

    public DownloadDialog(Frame parent, boolean modal, DownloadHandler downloadHandler) {
        // UploadDialog gets null for its handler; Cancel is overridden below.
        super(parent, modal, null);
        this.downloadHandler = downloadHandler;
        // Set after super, so it replaces any title UploadDialog sets.
        setTitle("Project Backup");
    }

    @Override
    void cancelButtonActionPerformed(ActionEvent evt) {
        downloadHandler.cancelDownload();
    }
}
