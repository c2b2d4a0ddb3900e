/*
 * Asks the desk for its mix pass list and passes the parsed entries and directory path to the
 * Remote.
 */
package com.tellatra.remote.common.handlers;

import com.tellatra.remote.base.Remote;
import com.tellatra.remote.base.RxMessage;
import com.tellatra.remote.base.TxMessage;
import com.tellatra.remote.common.data.MixFileId;

import java.util.Vector;

public class MixPassesHandler implements MessageHandler {
	
	private Remote remote;
	private int outPort;
	
	public MixPassesHandler(Remote remote, int outPort) {
		
		this.remote = remote;
		this.outPort = outPort;
		
	}
	
	public void sendGetMixPassesListPacket() {
	
		// The request carries no payload; the reply arrives as command 0x3f.
		TxMessage txMessage = new TxMessage( 0x3e, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort );
		txMessage.tx();
		
	} // sendGetMixPassesListPacket

	
	private void receiveGetMixPassesList(RxMessage rxMessage) {
		int firstIndex = 65536;
		
		Vector<MixFileId> mixFileIds = new Vector<MixFileId>();
		
		String dirPath = rxMessage.getString();
		
		int fileIndex;
		
		// Each entry holds index, name, mix number, based-on number, time, date and size, and an
		// index of 0 ends the list.
		while ((fileIndex = rxMessage.getShort()) != 0) {
			if (fileIndex < firstIndex) {
				firstIndex = fileIndex;
			}
			String name = rxMessage.getString();
			int mixNumber = rxMessage.getInt();
			int basedOn = rxMessage.getInt();
			String time = rxMessage.getString();
			String date = rxMessage.getString();
			int size = rxMessage.getInt();
			
			// Every entry gets the fixed extension ".aut" regardless of what the reply holds.
			mixFileIds.add(new MixFileId(name,".aut",mixNumber,basedOn,time,date,size));
		}
		
		// With no entries the start value 65536 becomes 0, so the flag passed below is false;
		// otherwise it is true only when the smallest index is above 1.
		if (firstIndex == 65536) {
			firstIndex = 0;
		}
		
		remote.setMixListAndPath(firstIndex > 1, mixFileIds, dirPath);
		
	} // receiveGetMixPassesList

	
	public void receive(RxMessage rxMessage) {
		switch (rxMessage.getCmdCode()) {
			case 0x3f:{
				receiveGetMixPassesList(rxMessage);
				break;
			}
			default: {
				break;
			}
		} // switch	
		
	} // receive

}
