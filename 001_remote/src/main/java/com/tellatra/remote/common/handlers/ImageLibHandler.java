/*
 * Requests the desk's image library list and turns the reply into IconId entries handed to the
 * Remote.
 */
package com.tellatra.remote.common.handlers;

import com.tellatra.remote.base.Remote;
import com.tellatra.remote.base.RxMessage;
import com.tellatra.remote.base.TxMessage;
import com.tellatra.remote.common.data.IconId;

import java.util.Vector;

public class ImageLibHandler implements MessageHandler {

	private Remote remote;
	private int outPort;
	
	public ImageLibHandler(Remote remote, int outPort) {
		
		this.remote = remote;
		this.outPort = outPort;
		
	}

	public void sendGetImageLibNamesPacket() {
		TxMessage txMessage = new TxMessage( 0x28, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort );
		txMessage.writeString("");
		txMessage.tx();
	} // sendGetImageLibNamesPacket
	
	private void receiveSetImageLibNamesPacket(RxMessage rxMessage) {
		Vector<IconId> iconIds = new Vector<IconId>();
		// Starts above any index the loop reads so the first entry replaces it; it ends as the
		// smallest index, or 0 when the list is empty.
		int firstIndex = 65536;
		rxMessage.getString();
				
		// Outgoing change messages are switched off while the list is applied, and the previous
		// setting is restored afterwards.
		boolean prevState = remote.getTxChangesEnabled();
		remote.setTxChangesEnabled(false);
		
		int imageIndex;
		
		// Entries repeat index, image name and file name until an index of 0 ends the list.
		while ((imageIndex = rxMessage.getShort()) != 0) {
			if (imageIndex < firstIndex) {
				firstIndex = imageIndex;
			}
			String imageName = rxMessage.getString();
			String fileName = rxMessage.getString();
			iconIds.add(new IconId(imageName, fileName));
		}
		if (firstIndex == 65536) {
			firstIndex = 0;
		}
		
		// The flag is true only when the lowest index exceeds 1: indices 3 and 4 give true, 1 and
		// 2 give false, an empty list gives false.
		remote.setIconsList(firstIndex > 1, iconIds);

		remote.setTxChangesEnabled(prevState);
		
	} // receiveSetImageLibNamesPacket

	public void receive(RxMessage rxMessage) {
		switch (rxMessage.getCmdCode()) {
			case 0x29:{
				receiveSetImageLibNamesPacket(rxMessage);
				break;
			}			default: {
				break;
			}
		} // switch
	} // receive
	
} // class ImageLibHandler
