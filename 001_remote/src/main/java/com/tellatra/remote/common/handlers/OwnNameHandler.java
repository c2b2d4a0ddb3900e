/*
 * Sends this side's name to a chosen desk and stores the name a desk reports back.
 */
package com.tellatra.remote.common.handlers;

import com.tellatra.remote.base.Remote;
import com.tellatra.remote.base.RxMessage;
import com.tellatra.remote.base.TxMessage;

public class OwnNameHandler implements MessageHandler {

	private Remote remote;
	private int outPort;
	
	public OwnNameHandler(Remote remote, int outPort) {
		
		this.remote = remote;
		this.outPort = outPort;
		
	} // constructor

	public void setOwnName(String name, int deskNum) {
	 	// Serial and address are looked up by deskNum, so the message goes to that desk rather
	 	// than always to desk 0.
	 	TxMessage txMessage = new TxMessage( 0x08, remote.getDeskSerial(deskNum), remote.getMySerial(), remote.getDeskAddress(deskNum), outPort );
		txMessage.writeString(name);
		txMessage.tx(true);
  } // setOwnName

	private void receiveSetOwnNameReply(RxMessage rxMessage) {
		
		String name = rxMessage.getString();

		// The desk number comes from the reply's sender serial, not from the earlier request, so
		// the name is stored for whichever desk answered.
		remote.setOwnName(name, remote.getDeskNum(rxMessage.getDeskSerial()));
	} // receiveSetOwnNameReply

	public void receive(RxMessage rxMessage) {
		switch (rxMessage.getCmdCode()) {
			case 0x09:{
				receiveSetOwnNameReply(rxMessage);
				break;
			}			default: {
				break;
			}
		} // switch
	} // receive
	
} // class OwnNameHandler
