/*
 * Turns matrix, chain, insert and matrix-preset operations into outgoing desk messages, and turns
 * the desk's replies into updates on a shared Remote. Each send method builds a TxMessage aimed at
 * desk 0 from the remote's own serial on outPort, writes its parameters as single bytes or
 * strings, and transmits it. receive routes each incoming message by command code to a private
 * handler; in the pairs shown, a reply code is its request code plus one (0x0190 → 0x0191). Status
 * replies carry a string: "ok" in any letter case leads to a follow-up, often a fresh insert-name
 * request, and any other text goes to cmdErrorDialogBox. List replies are read record by record
 * until a leading zero byte, then handed to Remote as a Vector.
 */
package com.tellatra.remote.common.handlers;

import com.tellatra.remote.base.Remote;
import com.tellatra.remote.base.RxMessage;
import com.tellatra.remote.base.TxMessage;
import com.tellatra.remote.common.data.ChainListItem;
import com.tellatra.remote.common.data.ListItem;

import java.util.Vector;

public class MatrixHandler  implements MessageHandler {

	/**
	 * Supplies the desk serial, own serial and desk address for every outgoing message, and
	 * receives every decoded list, flag and error from the handlers below.
	 */
	private Remote remote;
	/**
	 * Passed unchanged as the last argument of every TxMessage built here.
	 */
	private int outPort;

	public MatrixHandler(Remote r, int out) {
		remote = r;
		outPort = out;
	}

	public void sendDeassignChan(int chanNum)
	{
		// Header order is command code, desk serial (desk index 0), own serial, desk address
		// (index 0), port; every send in this class uses this form. The (byte) cast keeps only the
		// low 8 bits, so channel 300 would go out as 44.
		TxMessage anOutgoingMessage = new TxMessage(0x2918, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);
		anOutgoingMessage.writeByte((byte) chanNum);
		anOutgoingMessage.tx();
	}
	
	private void recieveAckDeassignChan(RxMessage anIncomingMessage)
	{
		// Same status pattern as the other acknowledgements: the reply holds one string compared
		// case-insensitively with "ok", so "OK" also counts as success; any other text is passed
		// with the event description to the error dialog.
		String res = anIncomingMessage.getString();
		String event = "deassigning a chan";

		if (res.toLowerCase().equals("ok")) {
			// redraw chan matrix button text etc...
			remote.sendGetInsertNames_V2();
		} else {
			remote.cmdErrorDialogBox(event, res);
		}
	}
	
	public void sendAssignChainToChan(int chanNum, String chainName)
	{
		// Channel byte first, then the chain name string; the desk reads the fields in this order.
		TxMessage anOutgoingMessage = new TxMessage(0x290E, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);
		anOutgoingMessage.writeByte((byte) chanNum);
		anOutgoingMessage.writeString(chainName);
		anOutgoingMessage.tx();
	}
	
	private void recieveAckAssignChainToChan(RxMessage anIncomingMessage)
	{
		String res = anIncomingMessage.getString();
		String event = "assigning chain to channel";
		
		if (res.toLowerCase().equals("ok")) {
			// redraw chain matrix button text etc...
			remote.sendGetInsertNames_V2();
		} else {
			remote.cmdErrorDialogBox(event, res);
		}		
	}
	
	public void sendSetInsertToChan(int chanNum, int insertNum)
	{	
		// Only channel and insert are sent here; the _V2 form below adds a slot and a mode byte.
		TxMessage anOutgoingMessage = new TxMessage(0x01ae, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);
		anOutgoingMessage.writeByte((byte) chanNum); // send hardware channel number
		anOutgoingMessage.writeByte((byte) insertNum); // send insert num
		anOutgoingMessage.tx();
	}
	
	private void receiveSetInsertToChan(RxMessage anIncomingMessage)
	{
		String res = anIncomingMessage.getString();
		String event = "setting an insert to channel";
		
		if (res.toLowerCase().equals("ok")) {
			// redraw channel matrix button text etc...
			remote.sendGetInsertNames_V2();
		} else {
			remote.cmdErrorDialogBox(event, res);
		}	
	}
	
	public void sendDeleteChannelInsert(int channel, int insertSlot)
	{
		
		// This command numbers the insert slots from 0
		int zeroBasedChInsSlot = insertSlot - 1;
		
		// insertSlot arrives 1-based and goes out 0-based: slot 1 is sent as 0, slot 6 as 5. A
		// slot of 0 would become -1, which is the byte 0xFF.
		TxMessage anOutgoingMessage = new TxMessage(0x2968, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);
		anOutgoingMessage.writeByte((byte) channel); // send hardware channel number
		anOutgoingMessage.writeByte((byte) zeroBasedChInsSlot); // send matrix insert slot
		anOutgoingMessage.tx();
	}
	
	private void receiveAckDeleteChanInsert(RxMessage anIncomingMessage)
	{
		String res = anIncomingMessage.getString();
		String event = "removing insert from channel";
		
		if (res.toLowerCase().equals("ok")) {
			// redraw chain matrix button text etc...
			remote.sendGetInsertNames_V2();
		} else {
			remote.cmdErrorDialogBox(event, res);
		}	
	}
	
	public void sendGetValidEditChainDevs()
	{
		// No payload; the reply (0x0245) lists device/state pairs.
		TxMessage anOutgoingMessage = new TxMessage(0x0244, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);
		anOutgoingMessage.tx();
	}
	
	private void recieveAckGetValidEditChainDevs(RxMessage anIncomingMessage)
	{
		int iDev, chainDevState;
		
		// The reply is a run of (device, state) byte pairs, ended by a device byte of 0. Each pair
		// updates one entry of the chain-setup popup menu. A reply that starts with 0 makes no
		// calls.
		while((iDev = anIncomingMessage.getByte()) != 0)
		{
			chainDevState = anIncomingMessage.getByte();
			remote.setItemChainSetupPopupmenu(iDev, chainDevState);
		}
	}
	
	public void sendRemFromEditChain(int chainPos)
	{
		// chainPos is sent as given, with no conversion between 0-based and 1-based numbering.
		TxMessage anOutgoingMessage = new TxMessage(0x0212, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);
		anOutgoingMessage.writeByte((byte) chainPos);
		anOutgoingMessage.tx();
	}
	
	private void recieveAckRemFromEditChain(RxMessage anIncomingMessage)
	{
		String res = anIncomingMessage.getString();
		String event = "removing element from edit chain";
		
		// Only failure is acted on; success triggers no refresh.
		if (!res.toLowerCase().equals("ok"))
			remote.cmdErrorDialogBox(event, res);		 						
	}
	
	public void sendInsDevToEditChain(int id, int chainPos, int replace)
	{
		TxMessage anOutgoingMessage = new TxMessage(0x023a, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);
		// Three bytes in the order device id, chain position, replace; replace is an int, so only
		// its low 8 bits are sent.
		anOutgoingMessage.writeByte((byte) id);
		anOutgoingMessage.writeByte((byte) chainPos);
		anOutgoingMessage.writeByte((byte) replace);
		anOutgoingMessage.tx();
	}
	
	private void recieveAckInsDevToEditChain(RxMessage anIncomingMessage)
	{
		String res = anIncomingMessage.getString();
		String event = "inserting device into edit chain";
		
		if (!res.toLowerCase().equals("ok")) 
			remote.cmdErrorDialogBox(event, res);
	}
	
	public void sendGetNumChains()
	{
		TxMessage anOutgoingMessage = new TxMessage(0x01c2, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);
		anOutgoingMessage.tx();
	}
	
	private void recieveAckGetNumChains(RxMessage anIncomingMessage)
	{	
		// Number of chains the desk reports.
		int nNumChains = anIncomingMessage.getByte();
		
		// Compared against Remote's chain limit. For example, with a limit of 16, a reply of 16 or
		// more disables the new-chain button and 15 enables it. The else-if branch is reached only
		// when the count is below the limit, so exactly one branch always runs.
		if (nNumChains >= remote.getNumChains())
		{
			remote.setNewChainButtonEnabled(false);
		}
		else if (nNumChains < remote.getNumChains())
		{
			remote.setNewChainButtonEnabled(true);
		}	
	}
	
	public void sendCancelEditChain()
	{
		TxMessage anOutgoingMessage = new TxMessage(0x01f4, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);
		anOutgoingMessage.tx();
	}
	
	private void recieveAckCancelEditChain(RxMessage anIncomingMessage)
	{
		String res = anIncomingMessage.getString();
		String event = "cancelling an edit chain";
		
		// On success the new-chain flag is cleared; on failure it is left unchanged and only the
		// dialog is shown.
		if (res.toLowerCase().equals("ok"))
			remote.setIsNewChain(false);
		else 
			remote.cmdErrorDialogBox(event, res);			
	}
	
	public void sendSaveEditChain() 
	{
		TxMessage anOutgoingMessage = new TxMessage(0x01d6, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);
		anOutgoingMessage.tx();
	}
	
	private void recieveAckSaveEditChain(RxMessage anIncomingMessage)
	{
		String res = anIncomingMessage.getString();
		String event = "saving an edit chain";
		
		// Same handling as cancel: a successful save also ends the new-chain state.
		if (res.toLowerCase().equals("ok"))
			remote.setIsNewChain(false);
		else
			remote.cmdErrorDialogBox(event, res);	
	}
	
	public void sendRenameEditChain(String newChainName)
	{
		TxMessage anOutgoingMessage = new TxMessage(0x0230, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);
		anOutgoingMessage.writeString(newChainName);
		anOutgoingMessage.tx();
	}

	private void recieveAckRenameEditChain(RxMessage anIncomingMessage)
	{
		String res = anIncomingMessage.getString();
		String event = "renaming edit chain name";
		
		if (!res.toLowerCase().equals("ok"))
			remote.cmdErrorDialogBox(event, res);
	}
	
	public void sendDeleteChain(String namestring)
	{ 
		// The payload is only the chain name; the desk identifies the chain by that string.
		TxMessage anOutgoingMessage = new TxMessage(0x2936, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);

		// Add chain name to message
		anOutgoingMessage.writeString(namestring);

		anOutgoingMessage.tx();
	}
	
	private void recieveAckDeleteChain(RxMessage anIncomingMessage)
	{
		String  res = anIncomingMessage.getString();
		String event = "deleting chain";

		// Refreshes through this class's sendGetInsertNames_V2(0,0); its reply also requests chain
		// info, so both lists are reloaded.
		if (res.toLowerCase().equals("ok")) {
			// enquire about insert & chain names
			sendGetInsertNames_V2(0,0); 
		} else {
			remote.cmdErrorDialogBox(event, res);
		}
	}
	
	public void sendNewEditChain(String newName)
	{
		TxMessage anOutgoingMessage = new TxMessage(0x01cc, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);	
		anOutgoingMessage.writeString(newName);
		anOutgoingMessage.tx();
	}
	
	private void recieveAckNewEditChain(RxMessage anIncomingMessage)
	{
		String  res = anIncomingMessage.getString();
		String event = "creating a new chain";
		
		// Success opens chain setup and marks the chain as new, so a later save or cancel reply
		// clears that mark. Failure clears the mark explicitly.
		if (res.toLowerCase().equals("ok")) {
			remote.enableChainSetup(true);
			remote.setIsNewChain(true);
		} else {
			remote.setIsNewChain(false);
			remote.cmdErrorDialogBox(event,res);
		}
	}
	
	public void sendSetInsertNames(int deviceNum, String name)
	{		
		TxMessage anOutgoingMessage = new TxMessage(0x019a, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);
		// Device byte, then name string, then a fixed zero byte; the _V2 variant uses the same
		// layout.
		anOutgoingMessage.writeByte((byte) deviceNum);
		anOutgoingMessage.writeString(name);	
		anOutgoingMessage.writeByte((byte) 0);
		anOutgoingMessage.tx();		
	}
	
	/**
	 * The reply payload is never read. Any reply to 0x019a re-reads insert names 1 to 16 with the
	 * older command and all chain names, whatever status the desk sent.
	 */
	private void receiveSetInsertNames(RxMessage anIncomingMessage)
	{
		// Get device and chain names
		sendGetInsertNames(1,16);
		sendGetChainNames(0,0);
	}
	
	public void sendRenameChain(String oldName, String newName)
	{
		TxMessage anOutgoingMessage = new TxMessage(0x2940, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);
		// Old name first, then the new name; the desk finds the chain by the old one.
		anOutgoingMessage.writeString(oldName);
		anOutgoingMessage.writeString(newName);		
		anOutgoingMessage.tx();
	}
	
	private void receiveAckRenameChain(RxMessage anIncomingMessage)
	{
		String  res = anIncomingMessage.getString();
		String event = "renaming a chain";
		
		if (res.toLowerCase().equals("ok")) {
			sendGetInsertNames_V2(0,0); 
		} else {
			remote.cmdErrorDialogBox(event, res);
		}
	}
	
	public void sendEditExistingChain(String namestring)
	{		
		TxMessage anOutgoingMessage = new TxMessage(0x021C, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);
		anOutgoingMessage.writeString(namestring);
		anOutgoingMessage.tx();
	}
	
	private void recieveAckEditExistingChain(RxMessage anIncomingMessage)
	{
		String res = anIncomingMessage.getString();
		String event = "editing existing chain";
		
		if (!res.toLowerCase().equals("ok")) {
			// On failure the name Remote holds for the chain in edit is set to "" before the
			// dialog; success does nothing here.
			remote.setChainInEditName("");
			remote.cmdErrorDialogBox(event, res);
		} 		
	} 
	
	public void sendGetChainNames(int iStart, int iEnd)
	{
		// Start and end bytes; callers in this class pass 0,0.
		TxMessage anOutgoingMessage = new TxMessage(0x01a4, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);
		anOutgoingMessage.writeByte((byte) iStart);
		anOutgoingMessage.writeByte((byte) iEnd);
		anOutgoingMessage.tx();		
	}

	private void recieveAckGetChainNames(RxMessage anIncomingMessage)
	{		
		int iChan = 0;
		
		int iDevAssigned = 0, nextChainNum;
		
		Vector<ChainListItem> chainList = new Vector<ChainListItem>();
		
		String chainName;	
		
		int nNumElements = 0;
		
		// Storage for the element names of a chain
		String[] elemNames = new String[remote.getNumChainElements()];
		
		// Record layout: chain number (0 ends the list), assigned-device byte, chain name, element
		// count, then for each element a bank byte and a name string. iChan is the 0-based
		// position of the record in the reply.
		while((nextChainNum = anIncomingMessage.getByte()) != 0)
		{
			iDevAssigned = anIncomingMessage.getByte();	
			chainName = anIncomingMessage.getString();
			nNumElements = anIncomingMessage.getByte();
			
			//Error check
			if ((nNumElements < 0) || (nNumElements > 6))
			{
				// A count outside 0 to 6 stops the loop. Chains already read are still passed to
				// setChainList below, so the list may be partial.
				System.out.println("Error wrong number of elements in chain name packet: [ " + nNumElements + " ]");
				
				// Problem !!! 
				break;
			}
			
			// Get all inserts for the chain in here
			for(int iElem = 0; iElem < nNumElements; iElem++)
			{	
				// The byte is read only to step past it, so the following getString starts at the
				// element name.
				anIncomingMessage.getByte(); // device bank, unused
				elemNames[iElem] = anIncomingMessage.getString();						
			}
			
			// Add chain to the array of chains
			chainList.addElement(new ChainListItem(nextChainNum, iChan, iDevAssigned, chainName, elemNames, nNumElements));
			
			// Increase count
			iChan++;
		}
		
		// Replaces Remote's whole chain list with this reply's list; a reply with no records
		// produces an empty list.
		remote.setChainList(chainList);
	}
	
	public void sendGetInsertNames(int iStart, int iEnd)
	{	
		TxMessage anOutgoingMessage = new TxMessage(0x0190, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);
		anOutgoingMessage.writeByte((byte) iStart);
		anOutgoingMessage.writeByte((byte) iEnd);
		anOutgoingMessage.tx();
	}
	
	private void recieveAckGetInsertNames(RxMessage anIncomingMessage)
	{	
		int iDev = 0, iDevAssigned = 0, nextInsertNum;
		
		Vector<ListItem> deviceList = new Vector<ListItem>();
		
		String deviceName;
		
		// Record layout: insert number (0 ends the list), assigned byte, name. iDev is the 0-based
		// position in the reply, stored alongside the desk's own number.
		while((nextInsertNum = anIncomingMessage.getByte()) != 0)
		{
			iDevAssigned = anIncomingMessage.getByte();	
			deviceName = anIncomingMessage.getString();
			
			// Add insert to the array of inserts
			deviceList.addElement(new ListItem(nextInsertNum, iDev, iDevAssigned, deviceName));
			
			// Increase count
			iDev++;
		}
		
		// Replaces Remote's device list with the records just read.
		remote.setDeviceList(deviceList);
	}
	
	public void sendSaveInsertsToChain(int chanNum, String chainName)
	{
		// Channel byte then chain name, the same layout as sendAssignChainToChan but with a
		// different command code.
		TxMessage anOutgoingMessage = new TxMessage(0x294A, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);
		anOutgoingMessage.writeByte((byte) chanNum);
		anOutgoingMessage.writeString(chainName); 
		anOutgoingMessage.tx();
	}

	private void recieveAckSaveInsertsToChain(RxMessage anIncomingMessage)
	{
		String res = anIncomingMessage.getString();
		String event = "saving a chain";
		
		if (res.toLowerCase().equals("ok")) {
			sendGetInsertNames_V2(0,0); 
		} else {
			remote.cmdErrorDialogBox(event, res);
		}
	}
	
	public void sendGetChainInfo_V2(int iStart, int iEnd)
	{	
		// Clear vector
		remote.setChainList(new Vector<ChainListItem>());
		
		// Remote's chain list is emptied before the request goes out, so until the 0x28b5 reply
		// arrives, Remote holds no chains.
		TxMessage anOutgoingMessage = new TxMessage(0x28B4, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);
		anOutgoingMessage.writeByte((byte) iStart);
		anOutgoingMessage.writeByte((byte) iEnd);
		anOutgoingMessage.tx();
	}
	
	private void recieveAckGetChainInfo_V2(RxMessage anIncomingMessage)
	{		
		int iChan = 0;
		
		int iDevBank, iDevAssigned = 0, nextChainNum;
		
		Vector<ChainListItem> chainList = new Vector<ChainListItem>();
		
		String chainName;	
		
		int nNumElements = 0;
		
		// Storage for the element indices of a chain
		String[] elemNames = new String[remote.getNumChainElements()];
		
		// Same record layout as the older chain-name reply, except each element is a single bank
		// byte with no name string.
		while((nextChainNum = anIncomingMessage.getByte()) != 0)
		{
			iDevAssigned = anIncomingMessage.getByte();	
			chainName = anIncomingMessage.getString();
			nNumElements = anIncomingMessage.getByte();
			
			//Error check
			if ((nNumElements < 0) || (nNumElements > 6))
			{
				System.out.println("Error wrong number of elements in chain name packet: [ " + nNumElements + " ]");
				
				// Problem !!! 
				break;
			}
			
			// Get all inserts for the chain in here
			for(int iElem = 0; iElem < nNumElements; iElem++)
			{	
				iDevBank = anIncomingMessage.getByte();
				// The bank number is kept as its decimal text, so a bank byte of 5 becomes "5" in
				// ChainListItem's name array.
				elemNames[iElem] = Integer.toString(iDevBank);						
			}
			
			// Add chain to the array of chains
			chainList.addElement(new ChainListItem(nextChainNum, iChan, iDevAssigned, chainName, elemNames, nNumElements));
			
			// Increase count
			iChan++;
		}
		
		remote.setChainList(chainList);
	}
	
	public void sendSetInsertToChan_V2(int chanNum, int insertSlot, int insertNum)
	{
		// The mode byte is always sent as 0 by this method.
		int insertMode = 0;
		
		// This command numbers the insert slots from 0
		int zeroBasedChInsSlot = insertSlot - 1;
		
		// Byte order is channel, insert, 0-based slot, mode; slot 1 goes out as 0.
		TxMessage anOutgoingMessage = new TxMessage(0x28be, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);
		anOutgoingMessage.writeByte((byte) chanNum); // send hardware channel number
		anOutgoingMessage.writeByte((byte) insertNum); // send insert num
		anOutgoingMessage.writeByte((byte) zeroBasedChInsSlot); // send matrix insert slot
		anOutgoingMessage.writeByte((byte) insertMode); // send mode
		anOutgoingMessage.tx();
	}
	
	private void receiveAckSetInsertToChan_V2(RxMessage anIncomingMessage)
	{		
		String res = anIncomingMessage.getString();
		String event = "setting an insert to channel";
		
		if (!res.toLowerCase().equals("ok"))
			remote.cmdErrorDialogBox(event, res);
	}

        public void sendGetInsertNames_V2(int iStart, int iEnd)
	{	
		// Reply 0x28a1 fills the device list and then asks Remote for chain info, so one call here
		// refreshes both lists.
		TxMessage anOutgoingMessage = new TxMessage(0x28a0, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);
                anOutgoingMessage.writeByte((byte) iStart);
		anOutgoingMessage.writeByte((byte) iEnd);
		anOutgoingMessage.tx();
	}
	
	private void recieveAckGetInsertNames_V2(RxMessage anIncomingMessage)
	{
		int iDev = 0, iDevAssigned = 0, nextInsertNum;
		
		Vector<ListItem> deviceList = new Vector<>();
		
		String deviceName;
                int isStereo = 0;
		
		// The V2 record adds a stereo byte between the assigned byte and the name: number (0 ends
		// the list), assigned, stereo, name.
		while((nextInsertNum = anIncomingMessage.getByte()) != 0)
		{
			iDevAssigned = anIncomingMessage.getByte();
                        isStereo = anIncomingMessage.getByte();
			deviceName = anIncomingMessage.getString();
			
			// Add insert to the array of inserts
                        deviceList.addElement(new ListItem(nextInsertNum, iDev, iDevAssigned, deviceName, isStereo));
			
			// Increase count
			iDev++;
		}
		
		// The device list is set before chain info is requested through Remote (not through this
		// class's sendGetChainInfo_V2), so devices are updated before the chain reply is handled.
		remote.setDeviceList(deviceList);
                
                // Ask for chain data
                remote.sendGetChainInfo_V2(0,0);
	}
	public void sendSetInsertNames_V2(int deviceNum, String name)
	{	
		// Same byte layout as sendSetInsertNames; the reply 0x28ab is checked for "ok" before
		// refreshing.
		TxMessage anOutgoingMessage = new TxMessage(0x28aa, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);
		anOutgoingMessage.writeByte((byte) deviceNum);
		anOutgoingMessage.writeString(name);	
		anOutgoingMessage.writeByte((byte) 0);
		anOutgoingMessage.tx();
	}
	private void receiveAckSetInsertNames_V2(RxMessage anIncomingMessage)
	{
		String res = anIncomingMessage.getString();
		String event = "setting insert name";
		
		if (res.toLowerCase().equals("ok")) {
			// Get device names again 
			// Chain names are collected from device name command
			sendGetInsertNames_V2(0,0);
		} else {
			remote.cmdErrorDialogBox(event, res);
		}
	}
	public void sendGetChanMatrixInfo(int iStart, int iEnd)
	{	
		// Start and end bytes; reply 0x01b9 sets each channel's button text.
		TxMessage anOutgoingMessage = new TxMessage(0x01b8, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);
                anOutgoingMessage.writeByte((byte) iStart);
		anOutgoingMessage.writeByte((byte) iEnd);
		anOutgoingMessage.tx();
	}
	
	private void recieveAckGetChanMatrixInfo(RxMessage anIncomingMessage)
	{		
		int chanNum;
		int type;
		int objectNum;
		String objectName;
		String toolTipText = "";
		
		// Record layout: channel (0 ends the list), type as an int, object number byte, object
		// name. Only type 2 is followed by an element count and (insert number, name) pairs.
		while( (chanNum = anIncomingMessage.getByte()) != 0 )
		{
			type = anIncomingMessage.getInt();
			objectNum = anIncomingMessage.getByte();
			objectName = anIncomingMessage.getString();
			
			if(type == 2) { // This object type carries a list of elements
				int numElements = anIncomingMessage.getByte();
				if ((numElements < 0) || (6 < numElements))
				{
					// return, not break: channels already handled keep their new text, and no
					// later channel in this reply is updated.
					System.out.println("Error wrong number of elements in matrix info packet: [ " + numElements + " ]");
					return;
				}
				int iElem;
				String name;
				for(iElem = 0; iElem < numElements; iElem++) {
					anIncomingMessage.getByte(); // internal number of the insert
					name = anIncomingMessage.getString(); // name of the insert
					// Each name is followed by a comma and two spaces, three characters in all,
					// which is what the trim below removes.
					toolTipText += (name + ",  ");
				}
				
				// Example: names "Comp" and "EQ" build "Comp,  EQ,  " (12 characters); removing
				// the last 3 leaves "Comp,  EQ". With no elements the string stays empty and is
				// not cut.
				if(toolTipText.length() > 3) // If there is any text, remove the last comma and whitespace
					toolTipText = toolTipText.substring(0,(toolTipText.length()-3));

			}
			// For types other than 2 the tooltip passed is the empty string.
			remote.setChanToggleButtonText(chanNum, type, objectNum, objectName, toolTipText);
			toolTipText = ""; // Reset the toolTipText string.
		}
	}  	
	public void sendGetChanMatrixInfo_V2(int iStart, int iEnd)
	{	
		TxMessage anOutgoingMessage = new TxMessage(0x28c8, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);
		anOutgoingMessage.writeByte((byte) iStart);
		anOutgoingMessage.writeByte((byte) iEnd);
		anOutgoingMessage.tx();
	}
	private void recieveAckGetChanMatrixInfo_V2(RxMessage anIncomingMessage)
	{		
		int chanNum;
		String chainName;
		int insertNumber;
		
		// V2 record layout: channel (0 ends the list), chain name, element count, that many
		// insert-number bytes, then one stereo-flag byte.
		while( (chanNum = anIncomingMessage.getByte()) != 0 )
		{
			chainName =  anIncomingMessage.getString();
			
			int numElements = anIncomingMessage.getByte();
			if ((numElements < 0) || (6 < numElements))
			{
				System.out.println("Error wrong number of elements in matrix info packet: [ " + numElements + " ]");
				// break ends the whole reply; channels already processed keep their updates.
				break;
			}
			
			// The channel's insert display is cleared first, so slots beyond numElements end up
			// empty.
			remote.clearChanInsertsDisplay(chanNum);
			// iElem is the 1-based slot that updateChainToChannel receives.
			for(int iElem = 1; iElem <= numElements; iElem++) {
				insertNumber = anIncomingMessage.getByte(); // internal number of the insert
				// The range check only decides whether Remote is updated; the insert byte has
				// already been read, so the reader stays aligned. For example, insert 0 or a
				// channel above getNumChans is skipped, but later slots still get their right
				// numbers.
				if((chanNum >= 1) && (chanNum <= remote.getNumChans()) && (insertNumber >= 1) && (insertNumber <= remote.getNumDevices()))
					remote.updateChainToChannel(chanNum, chainName, iElem, insertNumber);
			}
                        
                        // Read after all element bytes, once per channel record.
                        int hasStereoInserts = anIncomingMessage.getByte();
                        
                        remote.updateHasStereoInserts(chanNum, hasStereoInserts);
		}
	}        
	
        public void sendSetChanStereoInsert(int firstInsert, int secondInsert, boolean stereo)
	{	
		TxMessage anOutgoingMessage = new TxMessage(0x297c, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);
		anOutgoingMessage.writeByte((byte) firstInsert);
		anOutgoingMessage.writeByte((byte) secondInsert);
                // The boolean is sent as byte 1 for true and 0 for false.
                anOutgoingMessage.writeByte((byte) (stereo ? 1 : 0));
		anOutgoingMessage.tx();
	}
        
        private void recieveAckSetChanStereoInsert(RxMessage anIncomingMessage)
	{	
		String res = anIncomingMessage.getString();
		String event = "setting stereo insert";
		
		if (res.toLowerCase().equals("ok")) {
			// On success both the insert and chain lists are reloaded through the V2 refresh.
			sendGetInsertNames_V2(0,0);
		} else {
			remote.cmdErrorDialogBox(event, res);
		}
	}
	
	public void sendGetEditChainData()
	{
		TxMessage anOutgoingMessage = new TxMessage(0x01e0, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);
		anOutgoingMessage.tx();
	}
	
	private void recieveAckGetEditChainData(RxMessage anIncomingMessage)
	{
		// A value of 1 means a chain is open for editing and the fields below follow; any other
		// value takes the reset branch and reads nothing more.
		int nChainInEdit = anIncomingMessage.getByte();
		String chainInEditName;
		
		if (nChainInEdit == 1)
		{
			chainInEditName = anIncomingMessage.getString();
			remote.setChainNameTextField(chainInEditName);
			
			// Only 1 shows "Unsaved" in red; any other value shows "Saved" in green.
			int nUnsaved = anIncomingMessage.getByte();
			if( nUnsaved == 1 )
				remote.setSaveStatusLabel("Unsaved", "red");
			else
				remote.setSaveStatusLabel("Saved", "green");	
			
			int nCurChainLength = anIncomingMessage.getByte();
			int nDeviceBank, iElem;
			String chainDevName;
			
			// All element buttons are blanked first, so only slots 1 to nCurChainLength show text
			// after the loop.
			remote.setAllChainElementButtonText("");
			
			// Reads as many (bank byte, name) pairs as the length byte gives, with 1-based element
			// numbers.
			for(iElem = 1; iElem <= nCurChainLength; iElem++)
			{
				nDeviceBank = anIncomingMessage.getByte();
				chainDevName = anIncomingMessage.getString();
				remote.setChainElementButtonText(iElem, nDeviceBank, chainDevName);
			}
			
			remote.enableChainSetup(true);
		}
		else
		{
			// With no chain in edit, setup is disabled and the name, element and status fields go
			// back to their defaults.
			remote.enableChainSetup(false);
			remote.setAllChainElementButtonText("");
			remote.setChainNameTextField("Chain Setup");
			remote.setSaveStatusLabel("","");
		}
		
		// Refresh the chain names so the device indices in the chain setup stay current
		sendGetChainNames(0, 0);
	}
	private void recieveAckAddDevToEditChain(RxMessage anIncomingMessage)
	{
		String res = anIncomingMessage.getString();
		String event = "adding a device to an edit chain";
		
		// The success branch is an empty statement; only failure acts, clearing the chain name
		// field before showing the dialog.
		if(res.toLowerCase().equals("ok"))
			;
		else
		{
			remote.setChainNameTextField("");
			remote.cmdErrorDialogBox(event, res);
		}	
	}
	private void recieveAckGetNumChains_V2(RxMessage anIncomingMessage) {
		throw new UnsupportedOperationException("recieveAckGetNumChains_V2, Not supported yet.");
	}

	
	public void sendGetMatrixPresetList() {
		TxMessage anOutgoingMessage = new TxMessage(0x2986, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);
		anOutgoingMessage.tx();
	}
	
	private void receiveAckGetMatrixPresetList(RxMessage anIncomingMessage) {
		// The count is read as an int and is followed by names only. An index idx gives a ListItem
		// numbered idx + 1 at position idx: with size 2, the items are (1, 0) and (2, 1). A count
		// of zero or less still sends an empty list to Remote.
		int size = anIncomingMessage.getInt();
		Vector<ListItem> outList = new Vector<>();
		
		for(int idx = 0; idx < size; idx++ ) {
			String name = anIncomingMessage.getString();
			outList.addElement(new ListItem(idx + 1, idx, 0, name));
		}
		
		remote.setMatrixPresetList(outList);
	}
	
	public void sendLoadMatrixPreset(String string) {
		TxMessage anOutgoingMessage = new TxMessage(0x2990, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);
		anOutgoingMessage.writeString(string);
		anOutgoingMessage.tx();
	}
	
	private void receiveAckLoadMatrixPreset(RxMessage anIncomingMessage) {
		String res = anIncomingMessage.getString();
		String event = "loading a matrix preset";
		
		if (res.toLowerCase().equals("ok")) {
			// After a successful load, Remote's chain list index is reset and the project tree is
			// refreshed.
			remote.resetChainsListIndex();
			remote.refreshProjectTree();
		} else {
			remote.cmdErrorDialogBox(event, res);
		}
	}
	
	public void sendSaveMatrixPreset(String string) {
		TxMessage anOutgoingMessage = new TxMessage(0x299a, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);
		anOutgoingMessage.writeString(string);
		anOutgoingMessage.tx();
	}
	
	private void receiveAckSaveMatrixPreset(RxMessage anIncomingMessage) {
		String res = anIncomingMessage.getString();
		String event = "saving a matrix preset";
		
		if (!res.toLowerCase().equals("ok")) {
			remote.cmdErrorDialogBox(event, res);
		}
	}

	public void sendDeleteMatrixPreset(String string) {
		TxMessage anOutgoingMessage = new TxMessage(0x29a4, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);
		anOutgoingMessage.writeString(string);
		anOutgoingMessage.tx();
	}
	
	private void receiveAckDeleteMatrixPreset(RxMessage anIncomingMessage) {
		String res = anIncomingMessage.getString();
		String event = "deleting a matrix preset";
		
		if (!res.toLowerCase().equals("ok")) {
			remote.cmdErrorDialogBox(event, res);
		}
	}

	public void sendRenameMatrixPreset(String oldName, String newName) {
		TxMessage anOutgoingMessage = new TxMessage(0x29ae, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);
		anOutgoingMessage.writeString(oldName);
		anOutgoingMessage.writeString(newName);
		anOutgoingMessage.tx();
	}
	
	private void receiveAckRenameMatrixPreset(RxMessage anIncomingMessage) {
		String res = anIncomingMessage.getString();
		String event = "renaming a matrix preset";
		
		if (!res.toLowerCase().equals("ok")) {
			remote.cmdErrorDialogBox(event, res);
		}
	}

	public void sendClearInserts(byte size, byte[] inserts) {
		TxMessage anOutgoingMessage = new TxMessage(0x29b8, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);
		// The count byte is written exactly as passed, then every byte of inserts follows, so the
		// caller must keep size equal to inserts.length.
		anOutgoingMessage.writeByte(size);
		for(int i = 0; i < inserts.length; i++) {
			anOutgoingMessage.writeByte(inserts[i]);
		}

		anOutgoingMessage.tx();	
	}
	
	private void receiveAckClearInserts(RxMessage anIncomingMessage) {
		String res = anIncomingMessage.getString();
		String event = "clearing inserts";
		
		if (res.toLowerCase().equals("ok")) {
			sendGetInsertNames_V2(0,0);
		} else {
			remote.cmdErrorDialogBox(event, res);
		}
	}	

	public void receive(RxMessage aMessage) {
		// Dispatch by reply code. A code with no case matches nothing and is ignored, because the
		// switch has no default.
		switch (aMessage.getCmdCode()) {
			case 0x0191:
				recieveAckGetInsertNames(aMessage);
				break;
			case 0x019B:
				receiveSetInsertNames(aMessage);
				break;
			case 0x01A5:
				recieveAckGetChainNames(aMessage);
				break;
			case 0x01AF:
				receiveSetInsertToChan(aMessage);
				break;
			case 0x01B9:
				recieveAckGetChanMatrixInfo(aMessage);
				break;
			case 0x01C3:
				recieveAckGetNumChains(aMessage);
				break;
			case 0x01CD:
				recieveAckNewEditChain(aMessage);
				break;
			case 0x01D7:
				recieveAckSaveEditChain(aMessage);
				break;
			case 0x01E1:
				recieveAckGetEditChainData(aMessage);
				break;
			case 0x01EB:
				recieveAckAddDevToEditChain(aMessage);
				break;
			case 0x01F5:
				recieveAckCancelEditChain(aMessage);
				break;
			case 0x0213:
				recieveAckRemFromEditChain(aMessage);
				break;
			case 0x021D:
				recieveAckEditExistingChain(aMessage);
				break;
			case 0x0231:
				recieveAckRenameEditChain(aMessage);
				break;
			case 0x023B:
				recieveAckInsDevToEditChain(aMessage);
				break;
			case 0x0245:
				recieveAckGetValidEditChainDevs(aMessage);
				break;
			case 0x28a1:
				recieveAckGetInsertNames_V2(aMessage);
				break;
			case 0x28ab:
				receiveAckSetInsertNames_V2(aMessage);
				break;
			case 0x28b5:
				recieveAckGetChainInfo_V2(aMessage);
				break;
			case 0x28bf:
				receiveAckSetInsertToChan_V2(aMessage);
				break;
			case 0x28c9:
				recieveAckGetChanMatrixInfo_V2(aMessage);
				break;
			case 0x28d3:
				recieveAckGetNumChains_V2(aMessage);
				break;
			case 0x290f:
				recieveAckAssignChainToChan(aMessage);
				break;
			case 0x2919:
				recieveAckDeassignChan(aMessage);
				break;
			case 0x2937:
				recieveAckDeleteChain(aMessage);
				break;
			case 0x2941:
				receiveAckRenameChain(aMessage);
				break;
			case 0x294b:
				recieveAckSaveInsertsToChain(aMessage);
				break;
			case 0x2969:
				receiveAckDeleteChanInsert(aMessage);
				break;
			case 0x297d:
				recieveAckSetChanStereoInsert(aMessage);
				break;
			case 0x2987:
				receiveAckGetMatrixPresetList(aMessage);
				break;
			case 0x2991:
				receiveAckLoadMatrixPreset(aMessage);
				break;
			case 0x299b:
				receiveAckSaveMatrixPreset(aMessage);
				break;
			case 0x29a5:
				receiveAckDeleteMatrixPreset(aMessage);
				break;
			case 0x29af:
				receiveAckRenameMatrixPreset(aMessage);
				break;
			case 0x29b9:
				receiveAckClearInserts(aMessage);
				break;
		}
	}
}
