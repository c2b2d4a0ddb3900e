/*
 * Asks the desk for its crosspatch routing table, unpacks the large reply into Remote, and sends
 * single route changes. Messages are addressed with the desk's serial and address, this remote's
 * serial and outPort, and replies are stored against the desk that sent them.
 */
package com.tellatra.remote.common.handlers;

import com.tellatra.remote.base.Remote;
import com.tellatra.remote.base.RxMessage;
import com.tellatra.remote.base.TxMessage;

public class XpatchRoutingHandler implements MessageHandler
{
	private Remote remote;
	private int outPort;

	public XpatchRoutingHandler(Remote remote, int outPort)
	{
		this.remote = remote;
		this.outPort = outPort;
	}

	public void sendGetRoutingData(int deskNum)
	{		 
		TxMessage txMessage = new TxMessage(3050, remote.getDeskSerial(deskNum), remote.getMySerial(), remote.getDeskAddress(deskNum), outPort);				
		txMessage.tx(true);	
	}

	// a lot of data in this reply
	private void receiveGetRoutingDataReply(RxMessage rxMessage)
	{
		int display_src;
		boolean protect;
		
		// Each destination sends four fields; desk_dest and hw_src are read only to move past
		// them, so the fields that follow stay aligned.
		for (int dest = 1; dest <= remote.getNumChans(); dest++)
		{
			rxMessage.getInt();	// desk_dest
			display_src = rxMessage.getInt();
			rxMessage.getInt();	// hw_src
			protect = rxMessage.getBoolean();
			remote.setXpatchRoute(dest, display_src, protect, remote.getDeskNum(rxMessage.getDeskSerial()));
		}
		
		// Sources are numbered from 1 up to devices plus chains, and the same count is used again
		// in the next loop.
		for (int src = 1; src <= remote.getNumDevices() + remote.getNumChains(); src++)
			remote.setXpatchRouteSrcDisable(src, rxMessage.getBoolean(), remote.getDeskNum(rxMessage.getDeskSerial()));
		
		for (int src = 1; src <= remote.getNumDevices() + remote.getNumChains(); ++src)
			remote.setXpatchPresetsAndRoutesSrcCount(src, rxMessage.getInt(), remote.getDeskNum(rxMessage.getDeskSerial()));
		
		// The four sections must be read in this order; with 2 channels and 3 sources the reply
		// holds 2 × 4 + 3 + 3 + 2 = 16 values.
		for (int dest = 1; dest <= remote.getNumChans(); ++dest)
			remote.setXpatchChainsSrcCount(dest, rxMessage.getInt(), remote.getDeskNum(rxMessage.getDeskSerial()));
	}
	
	public void setRoute(int dest, int src, int deskNum)
	{		 
		TxMessage txMessage = new TxMessage(3060, remote.getDeskSerial(deskNum), remote.getMySerial(), remote.getDeskAddress(deskNum), outPort);
	
		// The desk expects dest first and then src.
		txMessage.writeInt(dest);
		txMessage.writeInt(src);
		
		txMessage.tx(true);
	}
	
	public void receive(RxMessage rxMessage)
	{
		int cmdCode = rxMessage.getCmdCode();

		switch (cmdCode)
		{		
		case 3051:	// routing data reply
			receiveGetRoutingDataReply(rxMessage);
			break;
			
		default:
		}
	}

}
