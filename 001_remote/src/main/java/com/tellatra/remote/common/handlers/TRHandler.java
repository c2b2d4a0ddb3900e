package com.tellatra.remote.common.handlers;

import com.tellatra.remote.base.Remote;
import com.tellatra.remote.base.RxMessage;
import com.tellatra.remote.base.TxMessage;
import com.tellatra.remote.common.data.TRFileId;

import java.util.Vector;

/**
 * TRHandler
 * a Handler to deal with Rx and Tx
 * Transfer Scene messages.
 */
public class TRHandler implements MessageHandler {
	//
	// Variables.
	//
	private Remote remote = null;
	private int outPort = 0;
	/**
	 * Whether each entry of the tr list reply carries
	 * a selected flag.
	 */
	private boolean trListIncludesSelected = false;

	//
	// Constructor.
	//
	public TRHandler(Remote remote, int outPort, boolean trListIncludesSelected) {
		this.remote = remote;
		this.outPort = outPort;
		this.trListIncludesSelected = trListIncludesSelected;
	}

	//
	// Message handlers.
	//
	/**
	 * Tell Matrix to take a 'tr' snapshot.
	 */
	public void takeTRSnap() {
		TxMessage txMessage = new TxMessage(
			310,
			remote.getDeskSerial(0),
			remote.getMySerial(),
			remote.getDeskAddress(0),
			outPort
		);
		txMessage.tx();
	} // takeTRSnap
	/**
	 * Tell Matrix to apply a 'tr' snapshot to the current Matrix settings.
	 * @param index the index of the tr snapshot to load.
	 */
	public void selectTRSnap(int index) {
		TxMessage txMessage = new TxMessage(
			320,
			remote.getDeskSerial(0),
			remote.getMySerial(),
			remote.getDeskAddress(0),
			outPort
		);
		txMessage.writeInt(index);
		txMessage.tx();
	} // selectTRSnap
	/**
	 * Tell Matrix to delete a 'tr' snapshot.
	 * @param index the int of the snapshot to delete
	 */
	public void deleteTRSnap(int index) {
		TxMessage txMessage = new TxMessage(
			330,
			remote.getDeskSerial(0),
			remote.getMySerial(),
			remote.getDeskAddress(0),
			outPort
		);
		txMessage.writeInt(index);
		txMessage.tx();
	} // deleteTRSnap

	public void setTREnable(boolean on) {
		TxMessage txMessage = new TxMessage(
			300,
			remote.getDeskSerial(0),
			remote.getMySerial(),
			remote.getDeskAddress(0),
			outPort
		);
		txMessage.writeBoolean(on);
		txMessage.tx();
	} // setTREnable
	/**
	 * if you call setTREnable or sendGetTRState, this is the reply
	 */
	private void receiveAckSetTREnable(RxMessage rxMessage) {
		boolean enable = rxMessage.getBoolean();

		remote.updateTRButtons(enable);
	} // receiveAckSetTREnable
	/**
	 * Asks console for the status of the TR, i.e. enabled/disabled
	 */
	public void sendGetTRState() {
		TxMessage txMessage = new TxMessage(
			302,
			remote.getDeskSerial(0),
			remote.getMySerial(),
			remote.getDeskAddress(0),
			outPort
		);

		txMessage.tx();
	} // sendGetTRState
	/**
	 * Ask the Matrix for a list of names of the 'tr' snapshots, with
	 * no info on the scene transferred.
	 */
	public void sendGetTRListPacket() {
		TxMessage txMessage = new TxMessage(
			64,
			remote.getDeskSerial(0),
			remote.getMySerial(),
			remote.getDeskAddress(0),
			outPort
		);
		txMessage.tx();
	} // sendGetTRListPacket
	/**
	 * The Matrix has responded to an Ask the Matrix for
	 * a list of names of the 'tr' snapshots (no info on
	 * the scene transferred).
	 */
	private void receiveGetTRListReply(RxMessage rxMessage) {
		int index = 0;
		// 65536 is above any value a short index can take, so it marks "no entry seen" until reset
		// below.
		int firstIndex = 64 * 1024;
		boolean canScrollUp = false;
		Vector<TRFileId> trFileIds = new Vector<TRFileId>();

		String path = rxMessage.getString();
		// Get list.
		// A zero index ends the list.
		while ((index = rxMessage.getShort()) != 0) {
			// Remember the lowest index received.
			if (index < firstIndex) firstIndex = index;

			// Here are the file data:
			String name = rxMessage.getString();
			String info = rxMessage.getString();
			boolean isDir = false;
			// The isDir flag is read and ignored.
			rxMessage.getBoolean();
			String time = rxMessage.getString();
			String date = rxMessage.getString();
			int size = rxMessage.getInt();
			// If selected add selected to file info.
			if (trListIncludesSelected) {
				// This boolean exists only when the console sends it; the constructor flag must
				// match the console's format or every later field is misread.
				boolean isSelected = rxMessage.getBoolean();
				if (isSelected) {
					info += " - selected";
					// Console indexes are 1-based, so the stored selected index is zero-based.
					remote.setSelectedTRIndex(index - 1);
				}
			} // if trListIncludesSelected

			trFileIds.add(
				new TRFileId(
					name.substring(0, name.length() - 4), // Rid .trs
					".trs", // extension
					info,
					isDir,
					time,
					date,
					size,
					false // mark = false
				)
			);
		} // while read
		// The list can scroll up when it does not start at the first entry.
		if (firstIndex == (64 * 1024)) firstIndex = 0;
		canScrollUp = (firstIndex > 1);
		remote.setTRListAndPath(canScrollUp, trFileIds, path);
	} // receiveGetTRListReply

	public void setTRAllChans() {
		TxMessage txMessage = new TxMessage(
			360,
			remote.getDeskSerial(0),
			remote.getMySerial(),
			remote.getDeskAddress(0),
			outPort
		);
		txMessage.tx();
	} // setTRAllChans

	public void swapTRChanData(int fromChan, int toChan) {
		TxMessage txMessage = new TxMessage(
			350,
			remote.getDeskSerial(0),
			remote.getMySerial(),
			remote.getDeskAddress(0),
			outPort
		);
		txMessage.writeInt(fromChan);
		txMessage.writeInt(toChan);
		txMessage.tx();
	} // swapTRChanData

	public void copyTRChanData(int fromChan, int toChan) {
		TxMessage txMessage = new TxMessage(
			340,
			remote.getDeskSerial(0),
			remote.getMySerial(),
			remote.getDeskAddress(0),
			outPort
		);
		txMessage.writeInt(fromChan);
		txMessage.writeInt(toChan);
		txMessage.tx();
	} // copyTRChanData

	public void setTRChan(int chan) {
		TxMessage txMessage = new TxMessage(
			370,
			remote.getDeskSerial(0),
			remote.getMySerial(),
			remote.getDeskAddress(0),
			outPort
		);
		txMessage.writeInt(chan);
		txMessage.tx();
	} // setTRChan

	//
	// Receive messages.
	//
	/**
	 * Dispatch incoming messages.
	 * @param rxMessage message received.
	 */
	public void receive(RxMessage rxMessage) {
		int cmd = rxMessage.getCmdCode();

		switch (cmd) {
			// Both the set reply and the state query reply carry the same single enable boolean.
			case 301:
			case 303:
				receiveAckSetTREnable(rxMessage);
				break;
			case 65:
				receiveGetTRListReply(rxMessage);
				break;
		} // switch
	} // receive
} // TRHandler
