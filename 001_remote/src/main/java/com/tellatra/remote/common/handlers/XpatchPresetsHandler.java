/*
 * Sends crosspatch preset commands to the desk picked by deskNum and stores that desk's replies in
 * Remote. Every message is addressed from this remote's serial to the desk's serial and address on
 * outPort. Replies name their desk by serial, which is mapped back to a desk index before any
 * state is stored. receive handles the list, selected and edited replies and ignores any other
 * code.
 */
package com.tellatra.remote.common.handlers;

import com.tellatra.remote.base.Remote;
import com.tellatra.remote.base.RxMessage;
import com.tellatra.remote.base.TxMessage;
import com.tellatra.remote.common.data.PresetId;

public class XpatchPresetsHandler implements MessageHandler
{
	private Remote remote;
	private int outPort;

	public XpatchPresetsHandler(Remote remote, int outPort)
	{
		this.remote = remote;
		this.outPort = outPort;
	}

	public void sendGetPresetsList(int deskNum)
	{		
		TxMessage txMessage = new TxMessage(2000, remote.getDeskSerial(deskNum), remote.getMySerial(), remote.getDeskAddress(deskNum), outPort);
		txMessage.tx(true);
	}

	private void receiveGetPresetsListReply(RxMessage rxMessage)
	{
		int index;
		int[] srcs = new int[remote.getNumChans()];
		boolean used;
		String name;
		
		int deskNum = remote.getDeskNum(rxMessage.getDeskSerial());

		// list is terminated by an index of -1
		while ((index = rxMessage.getInt()) != -1)
		{
			used = rxMessage.getBoolean();
			name = rxMessage.getString();
			
			for (int dest = 1; dest <= remote.getNumChans(); dest++)
				srcs[dest - 1] = rxMessage.getInt();
					
			remote.setXpatchPresetId(new PresetId(index, used, name, srcs), deskNum);
		}
	}

	public void sendPresetId(PresetId presetId, int deskNum)
	{		
		TxMessage txMessage = new TxMessage(2005, remote.getDeskSerial(deskNum), remote.getMySerial(), remote.getDeskAddress(deskNum), outPort);
		
		// Writes the number, the name and then each source in destination order, the list entry
		// layout without the used flag.
		txMessage.writeInt(presetId.getNum());
		txMessage.writeString(presetId.getName());
		
		int[] srcs = presetId.getSrcs();
		for (int dest = 1; dest <= srcs.length; dest++)
			txMessage.writeInt(srcs[dest - 1]);
		
		txMessage.tx(true);
	}
	
	public void sendSetPresetSelected(int index, int deskNum)
	{		 
		TxMessage txMessage = new TxMessage(2010, remote.getDeskSerial(deskNum), remote.getMySerial(), remote.getDeskAddress(deskNum), outPort);
	
		txMessage.writeInt(index);
		
		txMessage.tx(true);
	}
	
	private void receiveSetPresetSelectedReply(RxMessage rxMessage)
	{		 	
		// The reply carries only the selected index.
		int index = rxMessage.getInt();
		remote.setXpatchPresetIndex(index, remote.getDeskNum(rxMessage.getDeskSerial()));
	}
	
	public void sendGetPresetEdited(int deskNum)
	{		 
		TxMessage txMessage = new TxMessage(2013, remote.getDeskSerial(deskNum), remote.getMySerial(), remote.getDeskAddress(deskNum), outPort);
		txMessage.tx(true);
	}
	
	private void receiveGetPresetEdited(RxMessage rxMessage)
	{		 	
		// The reply carries a single flag, stored for the desk that sent it.
		boolean edited = rxMessage.getBoolean();
		remote.setXpatchPresetEdited(edited, remote.getDeskNum(rxMessage.getDeskSerial()));
	}
	
	public void sendSetPresetName(int index, String name, int deskNum)
	{		 
		TxMessage txMessage = new TxMessage(2020, remote.getDeskSerial(deskNum), remote.getMySerial(), remote.getDeskAddress(deskNum), outPort);
	
		txMessage.writeInt(index);
		txMessage.writeString(name);
		
		txMessage.tx(true);
	}
	
	public void sendPastePreset(int srcIndex, int destIndex, int deskNum)
	{		
		TxMessage txMessage = new TxMessage(2040, remote.getDeskSerial(deskNum), remote.getMySerial(), remote.getDeskAddress(deskNum), outPort);
		
		// Paste and swap write the same two indexes and differ only in command code.
		txMessage.writeInt(srcIndex);
		txMessage.writeInt(destIndex);
		
		txMessage.tx(true);
	}
	

	public void sendSwapPreset(int srcIndex, int destIndex, int deskNum)
	{		
		TxMessage txMessage = new TxMessage(2050, remote.getDeskSerial(deskNum), remote.getMySerial(), remote.getDeskAddress(deskNum), outPort);
		
		txMessage.writeInt(srcIndex);
		txMessage.writeInt(destIndex);
		
		txMessage.tx(true);
	}
	
	
	public void sendDeletePreset(int index, int deskNum)
	{		 
		TxMessage txMessage = new TxMessage(2030, remote.getDeskSerial(deskNum), remote.getMySerial(), remote.getDeskAddress(deskNum), outPort);
	
		txMessage.writeInt(index);
		
		txMessage.tx(true);
	}
	
	public void sendSavePreset(int index, int deskNum)
	{		 	
		TxMessage txMessage = new TxMessage(2051, remote.getDeskSerial(deskNum), remote.getMySerial(), remote.getDeskAddress(deskNum), outPort);
	
		// Save uses 2051, next to the swap code rather than near the other single-index commands.
		txMessage.writeInt(index);
		
		txMessage.tx(true);
	}
	
	public void receive(RxMessage rxMessage)
	{
		// Each case parses one reply layout; a code that is not listed is ignored.
		int cmdCode = rxMessage.getCmdCode();

		switch (cmdCode)
		{		
		case 2001:	// presets list reply
			receiveGetPresetsListReply(rxMessage);
			break;
		
		case 2012:	// preset selected reply
			receiveSetPresetSelectedReply(rxMessage);
			break;

		case 2014:	// preset edited reply
			receiveGetPresetEdited(rxMessage);
			break;
			
		default:
		}
	}



}
