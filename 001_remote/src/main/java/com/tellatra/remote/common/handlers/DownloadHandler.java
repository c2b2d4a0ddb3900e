/*
 * Saves a backup archive from the desk to a local file the user chooses. downloadArchive asks for
 * a destination, then starts a worker thread that asks the desk to zip path into a temporary file
 * and polls downloadStatus, which code-101 replies update through receive. Once zipping ends, the
 * thread pulls the archive in 1024-byte blocks through FileHandler and deletes the temporary file.
 * It then compares a 16-bit byte sum of the saved file with the one the desk reported.
 * downloadStatus is shared by the worker, the reply handler and cancelDownload; once it is ABORT
 * it stays so until the next download resets it.
 */
package com.tellatra.remote.common.handlers;

import com.tellatra.remote.base.Remote;
import com.tellatra.remote.base.RxMessage;
import com.tellatra.remote.base.TxMessage;
import com.tellatra.remote.common.dialogs.DownloadDialog;

import java.awt.FileDialog;
import java.awt.Frame;
import java.io.BufferedInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class DownloadHandler implements MessageHandler {

    /**
     * Status values carried in code-101 replies: 0 while zipping and 1 when done. -1 marks an
     * abort, whether reported by a reply or set by cancelDownload.
     */
    private final int ZIPPING = 0;
    private final int ZIP_DONE = 1;
    private final int ABORT = -1;
    private Frame parent;
    private FileHandler fileHandler;
    private Remote remote;
    private int outPort;
    private DownloadDialog downloadDialog;
    private int downloadStatus = ZIPPING;
    /**
     * downloadSize is the archive size used for progress, and downloadSum is the checksum reported
     * when zipping finishes.
     */
    private int downloadSize = 0;
    private int downloadSum = 0;

    public DownloadHandler(Frame parent, FileHandler fileHandler, Remote remote, int outPort) {
        this.parent = parent;
        this.fileHandler = fileHandler;
        this.remote = remote;
        this.outPort = outPort;
    }

    // Download functions

    private void requestCreateZip(String path, String name) {
        TxMessage txMessage = new TxMessage(100, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);
        txMessage.writeString(path);
        txMessage.writeString(name);
        txMessage.tx();
    }

    private void receiveAckCreateZipPacket(RxMessage rxMessage) {
        int pos = rxMessage.getInt();
        int max = rxMessage.getInt();
        // The reply carries progress position, progress maximum, archive size and status as four
        // ints, in that order.
        downloadSize = rxMessage.getInt();
        int status = rxMessage.getInt();
        // An abort is never overwritten by a later reply, so a cancel stays in force.
        if (downloadStatus != ABORT)
            downloadStatus = status;
        // While zipping, pos and max drive the bar. In the reply that reports completion, the max
        // field instead holds the archive's checksum.
        if (downloadStatus == ZIPPING)
            downloadDialog.setProgress(pos, max);
        else if (downloadStatus == ZIP_DONE)
            downloadSum = max;
    }

    public void downloadArchive(final String path, String name)
    {
        FileDialog fileDialog = new FileDialog(parent, "Select folder to save backup file into", FileDialog.SAVE);
        fileDialog.setLocation(parent.getX() + 100, parent.getY() + 100);
        fileDialog.setAlwaysOnTop(true);
        fileDialog.setFile(name);
        fileDialog.setVisible(true);
        // Both are null when the user cancels the file dialog, and then nothing else happens.
        String destDir = fileDialog.getDirectory();
        String destName = fileDialog.getFile();
        if((destDir != null) && (destName != null) && (destName.length() > 0))
        {
            // .zip is appended when missing; for example, backup becomes backup.zip.
            if(!destName.endsWith(".zip"))
                destName += ".zip";
            final String dest = destDir + destName;
            // The dialog is modal, so the thread is started before setVisible(true), which blocks
            // this call until the dialog is hidden.
            downloadDialog = new DownloadDialog(parent, true, this);
            downloadDialog.setLocation(parent.getX() + (parent.getSize().width / 2) - (downloadDialog.getSize().width / 2), parent.getY() + 100);
            downloadDialog.setlabel1("Create backup: " + name);
            new Thread() {
                public void run() {
                    try {
                        downloadDialog.setlabel2("Waiting for console to create backup file...");
                        downloadStatus = ZIPPING;
                        // The desk writes the archive under a fresh name in /tmp. The worker then
                        // reads it back block by block and deletes it.
                        String tmpName = "/tmp/" + FileHandler.makeTmpFileName() + ".zip";
                        requestCreateZip(path, tmpName);
                        // Polls once a second, and any status other than ZIPPING ends the wait.
                        while (downloadStatus == ZIPPING)
                            Thread.sleep(1000);
                        if (downloadStatus == ABORT)
                        {
                            downloadDialog.setlabel2("Create process failed");
                            return;
                        }
                        downloadDialog.setlabel2("Downloading backup file...");
                        int pos = 0;
                        int timeOutCount = 0;
                        File zf = new File(dest);
                        FileOutputStream os = new FileOutputStream(zf);
                        DataOutputStream dos = new DataOutputStream(os);
                        do
                        {
                            // Request the block again until it arrives or the download is aborted
                            timeOutCount = 1000;
                            // Each pass sends one request and waits up to 1000 one-millisecond
                            // sleeps for the block. Only a timeout leaves timeOutCount at 1000,
                            // which resends the request for the same pos. An arriving block or an
                            // abort ends the loop.
                            while (timeOutCount >= 1000 && downloadStatus != ABORT)
                            {
                                fileHandler.setReadBlockReady(false);
                                fileHandler.requestFileBlock(tmpName, pos, 1024);
                                for (timeOutCount = 0; (!fileHandler.isReadBlockReady()) && (timeOutCount < 1000) && (downloadStatus != ABORT); timeOutCount++)
                                    Thread.sleep(1);
                            }
                            dos.write(fileHandler.getReadBlockBuf(), 0, fileHandler.getReadBlockLen());
                            // pos advances by the requested block size, so progress counts whole
                            // blocks. For example, three blocks show 3072 of downloadSize.
                            pos += 1024;
                            downloadDialog.setProgress(pos, downloadSize);
                        }
                        while ((fileHandler.getReadBlockLen() > 0) && (downloadStatus != ABORT));
                        os.close();
                        // The temporary archive is removed after both a normal finish and an
                        // abort.
                        fileHandler.deleteFile(tmpName);
                        if (downloadStatus == ABORT)
                        {
                            downloadDialog.setlabel2("Download failed");
                            return;
                        }
                        else
                        {
                            // Success is declared only when the local sum equals the checksum
                            // taken from the completing zip reply.
                            if(calSum() == downloadSum) {
                                downloadDialog.setlabel2("Download completed");
                                downloadDialog.setCancelEnabled(false);
                                downloadDialog.setDoneEnabled(true);
                            }
                            else {
                                downloadDialog.setlabel2("Download check sum failed");
                            }
                        }

                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                };
                private int calSum(){
                    BufferedInputStream in;
                    int sum = 0;
                    int nextByte = 0;
                    File file = new File(dest);
                    int fileLen =(int)file.length();
                    try {
                        in = new BufferedInputStream(new FileInputStream(file));
                        for(int j = 0; j < fileLen; j++) {
                            if((nextByte = in.read()) != -1) {
                                // Adds each byte value from 0 to 255 and keeps the low 16 bits.
                                // For example, bytes 255 and 2 give 257, and a running sum of
                                // 65535 plus 1 wraps to 0.
                                sum = 0xffff&(sum + nextByte);
                            }
                        }
                        in.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return sum;
                }
            }.start();
            downloadDialog.setVisible(true);
            // Reached only after the modal dialog has been hidden.
            if (downloadStatus == ABORT)
                System.out.println("Thread aborted");
        }
    }

    /**
     * Hides the dialog and stops the transfer thread at its next status check.
     */
    public void cancelDownload() {
        // Also stops later code-101 replies from changing the status until the next download
        // resets it to ZIPPING.
        downloadStatus = ABORT;
        downloadDialog.setVisible(false);
    }

    public void receive(RxMessage rxMessage) {
        switch (rxMessage.getCmdCode()) {
            case 101:
                receiveAckCreateZipPacket(rxMessage);
                break;
        }
    }
}
