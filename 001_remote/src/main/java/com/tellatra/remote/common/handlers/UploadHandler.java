/*
 * Restores an archive picked on this machine onto the console. doUploadArchive asks for a file,
 * opens a modal progress dialog and starts a worker thread. That thread sends the file block by
 * block to a temporary zip path on the console, then asks the console to unzip it. Unzip progress
 * and the final result arrive as 131 messages through receive, which update the dialog and the
 * shared uploadStatus field. The worker thread only polls uploadStatus, so cancelUpload and the
 * console's replies steer it by writing that one field.
 */
package com.tellatra.remote.common.handlers;

import com.tellatra.remote.base.Remote;
import com.tellatra.remote.base.RxMessage;
import com.tellatra.remote.base.TxMessage;
import com.tellatra.remote.common.data.FileId;
import com.tellatra.remote.common.dialogs.UploadDialog;

import java.awt.FileDialog;
import java.awt.Frame;
import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;

import javax.swing.tree.DefaultMutableTreeNode;

public class UploadHandler  implements MessageHandler
{
	/**
	 * Status 0 means the console is still working; the worker waits as long as uploadStatus holds
	 * this value.
	 */
	private final int UNZIPPING = 0;
	/**
	 * Set by cancelUpload or reported by the console; the upload loops and the unzip wait all stop
	 * on it.
	 */
	private final int ABORT = -1;
	
	private Frame parent;
	private FileHandler fileHandler;
	private ProjectsHandler projectsHandler;
	private Remote remote;
	private int outPort;
	
	private UploadDialog uploadDialog;
	private int uploadStatus = UNZIPPING;

	public UploadHandler(Frame parent, FileHandler fileHandler, ProjectsHandler projectsHandler, Remote remote, int outPort)
	{
		this.parent = parent;
		this.fileHandler = fileHandler;
		this.projectsHandler = projectsHandler;
		this.remote = remote;
		this.outPort = outPort;
	}
	
	private void requestUnzipFile(String path, boolean profile)
	{		
		TxMessage txMessage = new TxMessage(130, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);	// unzip request
		txMessage.writeString(path);
		// The flag byte is written only for profile restores, so a profile request is one byte
		// longer.
		if (profile)	txMessage.writeByte((byte)1);	// profile flag
		txMessage.writeInt(0);
		txMessage.tx();					
	}
	
	private void receiveAckUnZipPacket(RxMessage rxMessage)
	{
		// Reads position, maximum and status in that order; storing the status is how the
		// console's result reaches the waiting worker thread.
		int pos = rxMessage.getInt();
		int max = rxMessage.getInt();
		uploadDialog.setProgress(pos, max);
		uploadStatus = rxMessage.getInt();
	}
	
	public void uploadArchive()
	{
		doUploadArchive(false);
	}

	public void uploadProfileArchive()
	{
		doUploadArchive(true);
	}

	private void doUploadArchive(boolean isProfile)
	{
		FileDialog fileDialog = new FileDialog(parent,"Select restore file",FileDialog.LOAD);
		fileDialog.setLocation(parent.getX() + 100, parent.getY() + 100);
		fileDialog.setAlwaysOnTop (true);
		
		fileDialog.setVisible(true);
					
		String srcDir = fileDialog.getDirectory ();	// includes "/" at end
		String srcName = fileDialog.getFile();
		
		final boolean profile = isProfile;
		
		// FileDialog gives null here when the user cancels, and nothing else is created.
		if (srcDir == null || srcName == null || srcName.length() <= 0)
			return;	// file select was cancelled
		
		uploadDialog = new UploadDialog(parent, true, this);
		uploadDialog.setLocation(parent.getX() + parent.getSize().width / 2 - uploadDialog.getSize().width / 2, parent.getY() + 100);
		uploadDialog.setlabel1("Restore: " + srcName);
		
		final String src = srcDir + srcName;
		// The transfer runs on its own thread because the upload dialog shown below is modal and
		// blocks the calling thread.
		Thread uploadThread = new Thread ()
		{
			public void run ()
			{
				try
				{			
					uploadDialog.setlabel2("Uploading restore file to console...");
					uploadStatus = UNZIPPING;
					
					// temporary file on the console
					String tmpName = "/tmp/" + FileHandler.makeTmpFileName() + ".zip";
					File file = new File(src);
					BufferedInputStream in = new BufferedInputStream(new FileInputStream(file));
					int uploadSize = (int)file.length();
					int bufLen = 1024;
					byte [] buf = new byte [bufLen];
					int len = 0;
					int pos = 0;

					// Blocks are read 1024 bytes at a time; a 2500-byte file goes as 1024, 1024
					// and 452 bytes, and pos moves 1024, 2048, 2500.
					while ((len = in.read(buf,0,bufLen)) != -1 && uploadStatus != ABORT)
					{
						// resend the block until it is acknowledged within the timeout
						int timeOutCount = 1000;
						// timeOutCount starts at 1000 so each block is sent at least once; it
						// reaches 1000 again only after about 1000 one-millisecond waits pass
						// without the done flag, and then the same block is resent at the same
						// pos.
						while (timeOutCount >= 1000 && uploadStatus != ABORT)
						{
							// The flag is cleared before sending so that an ack from an earlier
							// block cannot count for this one.
							fileHandler.setWriteBlockDone(false);	// clear flag for incoming ack
							fileHandler.sendFileBlock(buf,tmpName,pos,len);
							timeOutCount = 0;

							while (!fileHandler.isWriteBlockDone()
									&& timeOutCount < 1000 
									&& uploadStatus != ABORT)
							{
								Thread.sleep(1);	// 1 ms	
								++timeOutCount;
							}

						}
						
						// update position
						pos += len;
						uploadDialog.setProgress(pos, uploadSize);	
					}

					// done uploading, so close input file
					in.close();

					// An abort during the upload skips the unzip request entirely.
					if (uploadStatus == ABORT)
					{
						uploadDialog.setlabel2("Uploading failed");
						return;
					}

					// once file uploaded to console, request unzip
					uploadDialog.setlabel2("Waiting for console to restore...");
					requestUnzipFile(tmpName, profile);

					// wait for reply
					while (uploadStatus == UNZIPPING)
						Thread.sleep(1000);

					// Reached once a 131 message reports a nonzero status; -1 means the restore
					// failed, and any other value counts as success.
					if (uploadStatus == ABORT)
					{
						uploadDialog.setlabel2("Restoring failed");
						return;
					}
					
					uploadDialog.setlabel2("Restore completed");
					uploadDialog.setCancelEnabled(false);
					uploadDialog.setDoneEnabled(true);
					
					// re-sync remote projects
					projectsHandler.sendGetDirectoryListPacket ("/" + ((FileId)((DefaultMutableTreeNode)remote.getProjectRootNode()).getUserObject ()).getName(), 1);
				}
				catch (Exception e) {e.printStackTrace();}
			}
		};
		
		uploadThread.start();
		uploadDialog.setVisible(true);	// modal so will block here until dialog closed
		
		if (uploadStatus == ABORT)	System.out.println("Aborted thread");
	}

	public void cancelUpload()
	{
		// ABORT is set first so the worker sees it in whichever loop it is running; hiding the
		// modal dialog lets doUploadArchive return.
		uploadStatus = ABORT;
		uploadDialog.setVisible(false);
	}

	public void receive(RxMessage rxMessage)
	{
		// Only 131 is handled; other command codes are ignored.
		switch (rxMessage.getCmdCode())
		{
		case 131:	// unzip progress ack
			receiveAckUnZipPacket(rxMessage);
			break;		
		}
	}

}
