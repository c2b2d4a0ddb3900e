/*
 * Sends chain commands to the desk picked by deskNum and stores that desk's replies in Remote.
 * Each outgoing message is addressed with the desk's serial and address, this remote's serial and
 * the outPort given at construction. Incoming replies find their desk index from the sender's
 * serial, so a reply updates only the state of the desk that sent it. receive dispatches the
 * chains list, edit chain and touched replies by command code and ignores any other code.
 */
package com.tellatra.remote.common.handlers;

import com.tellatra.remote.base.Remote;
import com.tellatra.remote.base.RxMessage;
import com.tellatra.remote.base.TxMessage;
import com.tellatra.remote.common.data.ChainId;

public class XpatchChainsHandler implements MessageHandler
{
	private Remote remote;
	private int outPort;

	public XpatchChainsHandler(Remote remote, int outPort)
	{
		this.remote = remote;
		this.outPort = outPort;
	}

	public void sendGetChainsList(int deskNum)
	{		
		TxMessage txMessage = new TxMessage(4000, remote.getDeskSerial(deskNum), remote.getMySerial(), remote.getDeskAddress(deskNum), outPort);
		txMessage.tx(true);
	}

	private void receiveGetChainsListReply(RxMessage rxMessage)
	{
		int index;
		int[] links = new int[remote.getNumChainElements()];
		boolean used;
		String name;
		
		int deskNum = remote.getDeskNum(rxMessage.getDeskSerial());

		// list is terminated by an index of -1
		while ((index = rxMessage.getInt()) != -1)
		{
			used = rxMessage.getBoolean();
			name = rxMessage.getString();
			
			// Link numbers start at 1, so link n goes into array slot n - 1.
			for (int link = 1; link <= remote.getNumChainElements(); link++)
				links[link - 1] = rxMessage.getInt();
					
			remote.setXpatchChainId(new ChainId(index, used, name, links), deskNum);
		}
	}

	public void sendChainId(ChainId chainId, int deskNum)
	{		
		TxMessage txMessage = new TxMessage(4005, remote.getDeskSerial(deskNum), remote.getMySerial(), remote.getDeskAddress(deskNum), outPort);
		
		// Fields follow the order of a list entry but without the used flag; the link count comes
		// from the ChainId's own array, not from getNumChainElements.
		txMessage.writeInt(chainId.getNum());
		txMessage.writeString(chainId.getName());
		
		int[] links = chainId.getLinks();
		for (int link = 1; link <= links.length; link++)
			txMessage.writeInt(links[link - 1]);
		
		txMessage.tx(true);
	}
	
	public void sendSetChainName(int index, String name, int deskNum)
	{		 
		TxMessage txMessage = new TxMessage(4010, remote.getDeskSerial(deskNum), remote.getMySerial(), remote.getDeskAddress(deskNum), outPort);
	
		txMessage.writeInt(index);
		txMessage.writeString(name);
		
		txMessage.tx(true);
	}
	
	public void sendDeleteChain(int index, int deskNum)
	{		 
		TxMessage txMessage = new TxMessage(4020, remote.getDeskSerial(deskNum), remote.getMySerial(), remote.getDeskAddress(deskNum), outPort);
	
		txMessage.writeInt(index);
		
		txMessage.tx(true);
	}
	
	public void sendSetEditChain(int index, int deskNum)
	{
		TxMessage txMessage = new TxMessage(4030, remote.getDeskSerial(deskNum), remote.getMySerial(), remote.getDeskAddress(deskNum), outPort);
		
		txMessage.writeInt(index);
		
		txMessage.tx(true);
	}
	
	private void receiveGetEditChainReply(RxMessage rxMessage)
	{
		int chain = rxMessage.getInt();
		// A chain number of 0 from the desk is stored as -1.
		if (chain == 0)	chain = -1;	// no chain
		remote.setXpatchEditChain(chain, remote.getDeskNum(rxMessage.getDeskSerial()));

		// Each link arrives as two ints, an index and a source; only the source is kept, and the
		// loop counter serves as the link number.
		for (int link = 1; link <= remote.getNumChainElements(); link++)
		{
			rxMessage.getInt();	// ignore link index
			int src = rxMessage.getInt(); 
			remote.setXpatchChainLinkSrc(link, src, remote.getDeskNum(rxMessage.getDeskSerial()));
		}
		
		// The replace flag follows the last link pair, so all the pairs must be read before it.
		boolean on = rxMessage.getBoolean();
		remote.setXpatchReplaceMode(on, remote.getDeskNum(rxMessage.getDeskSerial()));
	}

	public void sendSetEditChainLinkSrc(int link, int src, int deskNum)
	{		 
		TxMessage txMessage = new TxMessage(4060, remote.getDeskSerial(deskNum), remote.getMySerial(), remote.getDeskAddress(deskNum), outPort);
	
		// The desk expects link first and then src.
		txMessage.writeInt(link);
		txMessage.writeInt(src);
		
		txMessage.tx(true);
	}
	
	private void receiveGetEditChainTouchedReply(RxMessage rxMessage)
	{	
		boolean touched = rxMessage.getBoolean();
		remote.setXpatchEditChainTouched(touched, remote.getDeskNum(rxMessage.getDeskSerial()));
	}
	
	public void sendSaveEditChain(int index, int deskNum)
	{		 
		TxMessage txMessage = new TxMessage(4080, remote.getDeskSerial(deskNum), remote.getMySerial(), remote.getDeskAddress(deskNum), outPort);
	
		txMessage.writeInt(index);
		
		txMessage.tx(true);
	}
	
	public void setReplaceMode(boolean selected, int deskNum)
	{		 
		TxMessage txMessage = new TxMessage(4090, remote.getDeskSerial(deskNum), remote.getMySerial(), remote.getDeskAddress(deskNum), outPort);	
		// The flag is the only payload.
		txMessage.writeBoolean(selected);
		txMessage.tx(true);
	}
	
	public void receive(RxMessage rxMessage)
	{
		int cmdCode = rxMessage.getCmdCode();

		switch (cmdCode)
		{		
		case 4001:	// chains list reply
			receiveGetChainsListReply(rxMessage);
			break;

		case 4050:	// edit chain reply
			receiveGetEditChainReply(rxMessage);
			break;
			
		case 4071:	// edit chain touched reply
			receiveGetEditChainTouchedReply(rxMessage);
			break;
			
		default:
		}
	}



}
