/*
 * Sends file-related commands to desk 0 and handles the desk's replies, moving whole files in
 * 1024-byte blocks. Each command builds a TxMessage addressed with desk 0's serial and address,
 * this side's serial and the configured port, then transmits it. Block transfers are
 * stop-and-wait. The sender records the block position in a volatile field, clears a volatile
 * flag, transmits, and polls the flag. Meanwhile receive, which must run on a different thread
 * from the poller, checks the reply's position and sets the flag. Reply codes are the request code
 * plus one, such as 0x6e answered by 0x6f.
 */
package com.tellatra.remote.common.handlers;

import com.tellatra.remote.base.Remote;
import com.tellatra.remote.base.RxMessage;
import com.tellatra.remote.base.TxMessage;

import java.util.GregorianCalendar;
import java.util.Random;

public class FileHandler implements MessageHandler {

	private Remote remote;
	private int outPort;
	/**
	 * Holds the payload of the last accepted read reply; its 1024-byte size is also the largest
	 * reply length receiveAckRequestFileBlockPacket accepts.
	 */
	private byte readBlockBuf[] = new byte[1024];
	/**
	 * Written before the volatile readBlockReady is set to true, so a thread that sees the flag
	 * true also sees this length.
	 */
	private int readBlockLen;
	/**
	 * Set by the receive path and polled by requestFileData; both flags are volatile fields shared
	 * between threads.
	 */
	private volatile boolean readBlockReady;
	/**
	 * Cleared by the uploader before each send and set by the write acknowledgement only when its
	 * address matches writeBlockPos.
	 */
	private volatile boolean writeBlockDone;
	// positions of the last block requested and the last block sent
	private volatile int readBlockPos;
	private volatile int writeBlockPos;
	
	public FileHandler(Remote remote, int outPort) {
		
		this.readBlockLen=0;
		this.readBlockReady=false;
		this.writeBlockDone=false;
		
		this.remote = remote;
		this.outPort = outPort;
		
	}

	// write block done
	public boolean isWriteBlockDone() {
		return writeBlockDone;
	}

	public void setWriteBlockDone(boolean writeBlockDone) {
		this.writeBlockDone = writeBlockDone;
	}
	
	// read block ready
	public boolean isReadBlockReady() {
		return readBlockReady;
	}

	public void setReadBlockReady(boolean readBlockReady) {
		this.readBlockReady = readBlockReady;
	}	
	
	// length of last read block
	public int getReadBlockLen() {
		return readBlockLen;
	}

	// buffer of last read block
	public byte[] getReadBlockBuf() {
		return readBlockBuf;
	}
	
	public void sendTime() {
		// Six ints in order: hour (0-23), minute, second, day of month, month made 1-based because
		// Calendar months start at 0, and year minus 2000.
		TxMessage txMessage = new TxMessage( 0xaa, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort );
		GregorianCalendar cal = new GregorianCalendar();
		txMessage.writeInt(cal.get(cal.HOUR_OF_DAY));
		txMessage.writeInt(cal.get(cal.MINUTE));
		txMessage.writeInt(cal.get(cal.SECOND));
		txMessage.writeInt(cal.get(cal.DATE));
		txMessage.writeInt(cal.get(cal.MONTH)+1);
		txMessage.writeInt(cal.get(cal.YEAR)-2000);
		txMessage.tx();
	} // sendTime
	
	public void moveFile(String srcPath, String destPath) {
		TxMessage txMessage = new TxMessage( 0x8c, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort );
		txMessage.writeString(srcPath);
		txMessage.writeString(destPath);
		txMessage.writeInt(0);
		txMessage.tx();
	} // moveFile
	
	public void deleteFile(String path) {
		TxMessage txMessage = new TxMessage( 0xa0, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort );
		txMessage.writeString(path);
		txMessage.writeInt(0);
		txMessage.tx();
	} // deleteFile
	
	void copyFile(String srcPath, String destPath) {
		TxMessage txMessage = new TxMessage( 0x96, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort );
		txMessage.writeString(srcPath);
		txMessage.writeString(destPath);
		txMessage.writeInt(0);
		txMessage.tx();
	} // copyFile
	
	void sendSmartCopyWithName(String sourceTitlePath, String destProjectPath, String nameOfCopiedTitle) {
		TxMessage txMessage = new TxMessage( 0xb6, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort );
		txMessage.writeString(sourceTitlePath);
		txMessage.writeString(destProjectPath);
		txMessage.writeString(nameOfCopiedTitle);
		txMessage.writeInt(0);
		txMessage.tx();
	} // sendSmartCopyWithName
	
	private void receiveAckSmartCopyWithName(RxMessage rxMessage) {
		
		String errorString = rxMessage.getString();
		if (!errorString.equals("OK")) {
			remote.cmdErrorDialogBox("copying directory", errorString);
		}
		
	} // receiveAckSmartCopyWithName
	
	public void smartCopy(String srcPath, String destPath) {
		TxMessage txMessage = new TxMessage( 0xb4, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort );
		txMessage.writeString(srcPath);
		txMessage.writeString(destPath);
		txMessage.writeInt(0);
		txMessage.tx();
	} // smartCopy
	
	public void fileInfoChanged(String filePath, String info) {
		// Nothing is sent while change transmission is turned off or either argument is null; the
		// code 70 is decimal, unlike the hex codes elsewhere.
		if (remote.getTxChangesEnabled()) {
			if ((filePath != null) && (info != null)) {
				TxMessage txMessage = new TxMessage( 70, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort );
				txMessage.writeString(filePath);
				txMessage.writeString(info);
				txMessage.writeString("");
				txMessage.tx();
			} // if
		} // if	
	} // fileInfoChanged
	
	public void sendFileBlock(byte[] block, String path, int blockPos, int blockLen) {
		// Stored before transmitting so that an acknowledgement arriving immediately is already
		// compared against this block.
		writeBlockPos = blockPos;
		TxMessage txMessage = new TxMessage( 0x78, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort );
		txMessage.writeString(path);
		txMessage.writeInt(blockPos);
		txMessage.writeInt(blockLen);
		// Copies exactly blockLen bytes, so block must hold at least that many; the uploader
		// passes its 1024-byte buffer.
		for (int j=0;j<blockLen;j++) {
			txMessage.writeByte(block[j]);
		}
		txMessage.writeInt(0);
		txMessage.tx();
	} // sendFileBlock
	
	private void receiveAckWriteFileBlockPacket(RxMessage rxMessage) {
		// skip file name and length; only the current block's address counts
		rxMessage.getString();
		int addr = rxMessage.getInt();
		rxMessage.getInt();
		// A late acknowledgement for an earlier block, such as one answering a previous attempt,
		// leaves the flag unset and the sender keeps waiting.
		if (addr != writeBlockPos) {
			return;
		}
		setWriteBlockDone(true);
	} // receiveAckWriteFileBlockPacket
	
	public void sendFileData(final String path, final byte[] data) {
		sendFileDataAndMove(path,data,null);
	} // sendFileData
	
	public void sendFileDataAndMove(final String path, final byte[] data, final String dest) {
		
		// Runs on a new thread and returns at once, so the caller gets no result; if a block is
		// never acknowledged the thread stops without sending the move.
		new Thread() {
			
			public void run() {
				
				try {
				int bufLen = 1024;
				byte[] buf = new byte[bufLen];
				int pos = 0;
				int len;
				int tries;
				// Loops while pos <= length, so a zero-length final block is also sent when the
				// length is an exact multiple of 1024, and an empty array sends one zero-length
				// block. Example: 2500 bytes gives blocks at 0, 1024 and 2048 of 1024, 1024 and
				// 452 bytes.
				while (pos <= data.length) {
					
					len = bufLen;
					if ((data.length-pos) < bufLen) {
						len = data.length-pos;
					}
					System.arraycopy(data,pos,buf,0,len);
					tries = 0;
					// Starting at 1000 forces the first send; the loop ends once a wait finishes
					// under 1000 polls (acknowledged), and after 11 unanswered sends the whole
					// upload is abandoned.
					int timeOutCount = 1000;
					while (true) {
						if (timeOutCount < 1000) {
							break;
						} else {
							if (tries > 10) {
								return;
							}
							tries++;
						}
						setWriteBlockDone(false);
						sendFileBlock(buf,path,pos,len);
						timeOutCount = 0;
						// Each poll sleeps about 1 ms, so one attempt waits roughly a second or
						// more before resending.
						while (!isWriteBlockDone()) {
							if (timeOutCount >= 1000) { 
								break;
							}
							else {
								try {
									Thread.sleep(1); // wait 1000 ms for replay
								} catch (InterruptedException ex) {
									ex.printStackTrace();
								}
							} // if
							timeOutCount++;
						} // while
					} // while
					pos += bufLen;
				} // while	
				// The move is sent only after every block, including the final one, has been
				// acknowledged.
				if (dest != null) {
					moveFile(path, dest);
				}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} // run
			
		}.start(); //Thread()
	} // sendFileDataAndMove
	
	public void requestFileBlock(String path, int blockPos, int blockLen) {
		// Set before the request goes out so the reply handler can discard answers for other
		// positions.
		readBlockPos = blockPos;
		TxMessage txMessage = new TxMessage( 0x6e, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort );
		txMessage.writeString(path);
		txMessage.writeInt(blockPos);
		txMessage.writeInt(blockLen);
		txMessage.writeInt(0);
		txMessage.tx();
	} // requestFileBlock
	
	private void receiveAckRequestFileBlockPacket(RxMessage rxMessage) {
		
		// skip file name; replies for another address are dropped
		rxMessage.getString();
		int addr = rxMessage.getInt();
		if (addr != readBlockPos) {
			return;
		}
		int len = rxMessage.getInt();
		byte[] buffer = rxMessage.getBuffer();
		int index = rxMessage.getIndex();
		// A negative length, one larger than the 1024-byte buffer, or a payload reaching past the
		// received buffer is ignored, leaving the flag false so the requester times out and asks
		// again.
		if ((len < 0) || (len > readBlockBuf.length) || (index < 0) || (index > buffer.length - len)) {
			return;
		}
		readBlockLen = len;
		System.arraycopy(buffer,index,getReadBlockBuf(),0,getReadBlockLen());
		setReadBlockReady(true);
		
	} // receiveAckRequestFileBlockPacket
	
	/**
	 * Blocks the calling thread while fetching the file 1024 bytes at a time into data; returns
	 * false after 11 unanswered requests for one block, true once a reply carries a length of zero
	 * or less.
	 */
	public boolean requestFileData(String path, byte[] data) {
		
		int pos = 0;
		int tries = 0;
		int timeOutCount = 0;
		while (true) {
			tries = 0;
			timeOutCount = 1000;
			while (true) {
				if (timeOutCount < 1000) {
					break;
				} else {
					if (tries > 10) {
						return false;
					}
					tries++;
				}
				setReadBlockReady(false);
				requestFileBlock(path,pos,1024);
				timeOutCount = 0;
				while (!isReadBlockReady()) {
					if (timeOutCount >= 1000) { 
						break;
					}
					else {
						try {
							Thread.sleep(1); // wait 1000 ms for replay
						} catch (InterruptedException ex) {
							ex.printStackTrace();
						}
					} // if
					timeOutCount++;
				} // while
			} // while		
			// A block that would run past the end of data is not copied, but reading continues, so
			// data must be large enough for the whole file.
			if ((getReadBlockLen() > 0) && ((pos+getReadBlockLen()) <= data.length)) {
				System.arraycopy(getReadBlockBuf(),0,data,pos,getReadBlockLen());
			} // if
			pos += 1024;
			// For example, if replies carry 1024, 476 and then 0 bytes, data receives bytes 0 to
			// 1499 and the third reply ends the loop.
			if (getReadBlockLen()<=0) {
				break;
			}
		} // while
		
		return true;
		
	} // requestFileData
	
	public void receive(RxMessage rxMessage) {
		// Only the three acknowledgement codes are handled; any other command code is ignored.
		switch (rxMessage.getCmdCode()) {
			case 0x6f:{
				receiveAckRequestFileBlockPacket(rxMessage);
				break;
			}
			case 0x79:{
				receiveAckWriteFileBlockPacket(rxMessage);
				break;
			}
			case 0xb7:{
				receiveAckSmartCopyWithName(rxMessage);
				break;
			}			default: {
				break;
			}
		} // switch
	} // receive
	
	/**
	 * Builds eight digits from 0 to 8, since nextInt(9) never returns 9; the generator is seeded
	 * from the current time in milliseconds, so calls within the same millisecond return the same
	 * name.
	 */
	public static String makeTmpFileName() {
		String tmpName = "";
		Random random = new Random(new GregorianCalendar().getTimeInMillis());
		for (int i=1; i<=8; i++) {
			tmpName += "" + random.nextInt(9);
		}
		return tmpName;
	}
} // class FileHandler
