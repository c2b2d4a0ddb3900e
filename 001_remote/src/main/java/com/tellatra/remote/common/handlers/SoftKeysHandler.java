/*
 * Exchanges soft-key, key-map and profile settings with a desk by sending numbered command
 * messages and handling the replies. Each public send method builds a TxMessage from a command
 * code, the desk serial and address at index 0, this side's serial and outPort, then writes its
 * fields in a fixed order and calls tx(). Replies come into receive(), which routes on the command
 * code. For the pairs shown here, the reply code is the request code plus one (610 gives 611, 1090
 * gives 1091). Each private handler reads the fields in the order the desk writes them and passes
 * the results to the shared Remote. Most replies are a single status string: anything other than
 * "ok" opens an error dialog, and some handlers also undo the UI change or ask for the current
 * value again.
 */
package com.tellatra.remote.common.handlers;

import com.tellatra.remote.base.Remote;
import com.tellatra.remote.base.RxMessage;
import com.tellatra.remote.base.TxMessage;
import com.tellatra.remote.common.data.ProfileItem;

/**
 * Only receive() is reached from outside for incoming data; every other recieve/receive method is
 * private and is reached only through its switch.
 */
public class SoftKeysHandler implements MessageHandler {

	/**
	 * Completion codes passed to setProfileCopyComplete, setProfileDeleteComplete and
	 * setProfileChangeAck: OK when the reply string is "ok", MY_ERROR otherwise. WAITING is never
	 * set by this class.
	 */
	public static final int MY_ERROR = -1;
	public static final int WAITING = 0;
	public static final int OK = 1;

	public static final int TIMEOUT_LIMIT = 25000;

	public static final int WAITING_SLEEP_DELAY_1 = 250;
	public static final int WAITING_SLEEP_DELAY_2 = 500;

	/* ------------------------------------------------------
	 *								TP181
	 * ------------------------------------------------------ */

	public static final int TP181_BLANK 		= 0;
	/**
	 * Key type values as they arrive in the keyType byte of a 621 reply.
	 * recieveAckGetEditKeyMapData uses them to choose how much payload follows the keycap name.
	 */
	public static final int TP181_MIDI 			= 1;
	public static final int TP181_USB 			= 2;
	public static final int TP181_MENU 			= 3;

	/* ------------------------------------------------------
	 *                        SOFTKEY SETS
	 * ------------------------------------------------------ */

	public static final int NO_SOFTKEY_SET 			= 0;
	/**
	 * Soft-key set numbers, with 0 meaning no set.
	 */
	public static final int TRANSPORT_SOFTKEY_SET 	= 1;
	public static final int DEFAULT_SOFTKEY_SET 	= 2;
	public static final int USER1_SOFTKEY_SET 		= 3;
	public static final int USER2_SOFTKEY_SET 		= 4;
	public static final int USER3_SOFTKEY_SET 		= 5;
	public static final int USER4_SOFTKEY_SET 		= 6;

	/* ------------------------------------------------------
	 *                       EDIT PANEL TYPE
	 * ------------------------------------------------------ */

	public static final int BLANK_EDIT_PANEL 		= 0;
	/**
	 * Panel types chosen in recieveAckGetEditKeyMapSize from the keys-per-row count: 15 gives
	 * TRANSPORT_EDIT_PANEL, 8 gives SOFTKEY_EDIT_PANEL, and any other count, including 0, gives
	 * BLANK_EDIT_PANEL.
	 */
	public static final int TRANSPORT_EDIT_PANEL 	= 1;
	public static final int SOFTKEY_EDIT_PANEL 		= 2;

	private static final boolean RX_DEBUG = false;
	private static final boolean TX_DEBUG = false;


	/**
	 * Supplies the desk serial and address for every outgoing message and receives every parsed
	 * reply value; all requests go to desk 0.
	 */
	private Remote remote;
	/**
	 * Port handed to every TxMessage built here.
	 */
	private int outPort;


	public SoftKeysHandler(Remote remote, int outPort){

		this.remote = remote;
		this.outPort = outPort;

	}

	/**
	 * Command 610 carries the layer as one byte followed by the key map name. The (byte) cast
	 * keeps only the low eight bits, so a layer of 256 would go out as 0. The 611 reply is checked
	 * by recieveAckSetEditKeyMapName.
	 */
	public void sendSetEditKeyMapName(int dawLayer, String keyMapName)
	{

		TxMessage txMessage = new TxMessage(610, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);
		txMessage.writeByte((byte) dawLayer);
		txMessage.writeString(keyMapName);
		txMessage.tx();

	}

	/**
	 * The desk answers with a single string. Only a failure is reported, as a dialog showing the
	 * event text and the desk's own reply; no status flag is set.
	 */
	private void recieveAckSetEditKeyMapName(RxMessage rxMessage)
	{
			String event = "setting the edit soft key set";
			String replyString = rxMessage.getString();
			// toLowerCase lets "OK" and "Ok" count as success as well as "ok".
			if(!replyString.toLowerCase().equals("ok")){
				remote.cmdErrorDialogBox(event, replyString);
			}
	}

	/**
	 * Command 620 asks for one key's data. The three bytes go in the order key index, top-row
	 * flag, show-subs flag, and the 621 reply is parsed by recieveAckGetEditKeyMapData.
	 */
	public void sendGetEditKeyMapData(int keyIndex, int isTopRow, int showSubs)
	{

		TxMessage txMessage = new TxMessage(620, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);
		txMessage.writeByte((byte) keyIndex);
		txMessage.writeByte((byte) isTopRow);

		txMessage.writeByte((byte) showSubs);

		txMessage.tx();
	}

	/**
	 * The reply begins with an in-edit byte; 0 means no key map is being edited, so the flag is
	 * cleared and nothing else is read. Otherwise a show-subs byte follows, then a run of key
	 * records ended by a key index of 0. Each record goes to updateEditKeyData.
	 */
	private void recieveAckGetEditKeyMapData(RxMessage rxMessage)
	{
		int keyMapInEdit;
		int keyType;

		int keyIndex;
		int isTopRow;
		int midiFucCount;
		String temp;
		String keyCapName = "";
		String data = "";
		int showSubs, x;

		keyMapInEdit = rxMessage.getByte();

		if(keyMapInEdit == 0)
		{
			remote.setIsKeyMapInEdit(false);
			return;
		}

		remote.setIsKeyMapInEdit(true);

		// showSubs is read once for the whole reply. It decides whether blank keys carry an extra
		// string, and it is passed on unchanged with every key.
		showSubs = rxMessage.getByte();

		// Each record is laid out as key index, top-row byte, key type byte and keycap name,
		// followed by a payload whose shape depends on the key type.
		while((keyIndex = rxMessage.getByte()) != 0) // a key index of 0 ends the list
		{
			data = "";
			isTopRow = rxMessage.getByte();
			keyType = rxMessage.getByte(); // blank 0, midi 1, usb 2, menu 3
			keyCapName = rxMessage.getString();

			// Each case must read exactly the payload the desk sent for that type; reading too
			// little or too much would shift the start of every record after it.
			switch(keyType)
			{

				case TP181_MENU:
				{
					// The menu payload string is read only to step past it; what is shown is
					// always the fixed text "Menu".
					data = rxMessage.getString();
					data = "Menu";
					break;
				}

				case TP181_BLANK:
				{
					// A blank key carries a payload string only when showSubs is 0. It is read to
					// keep the position in the message, and data is then set to null whatever was
					// read.
					if(showSubs == 0)
					{
						data = rxMessage.getString();
					}
					data = null;
					break;
				}
				// A USB key's payload is one command string, which is passed on as the data.
				case TP181_USB:
				{
					data = rxMessage.getString();
					break;
				}
				case TP181_MIDI:
				{
					// number of midi functions assigned to the key
					midiFucCount = rxMessage.getByte();

					// The MIDI payload is a count byte followed by that many function names. Each
					// name gets two trailing spaces, so the names "A" and "B" give "A  B  ". A
					// count of 0 leaves data as "".
					for(x = 0; x < midiFucCount; x++)
					{
						temp = rxMessage.getString(); // get function name

						data += temp + "  ";
					}

					// With two or more functions the keycap name gets a trailing "*", so "Play"
					// with two functions is shown as "Play*".
					if(midiFucCount > 1)
					{
						keyCapName += "*";
					}

					break;
				}

				default :
				{
					// An unknown type has a payload of unknown length, so parsing stops here. Keys
					// already handled stay updated, and the rest of the reply is dropped without
					// any further updates.
					System.out.println("KeyType not recognised: [ " + keyType + " ]");
					return;
				}
			}

			remote.updateEditKeyData(keyIndex, isTopRow, keyType, keyCapName, data, showSubs);
		}
	}

	/**
	 * Command 840 carries no payload; the 841 reply holds the full profile list.
	 */
	public void sendGetProfile()
	{
		TxMessage txMessage = new TxMessage(840, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);

		txMessage.tx();
	}

	/**
	 * The ack flag is set to 1 and the list is cleared before any entries are read, so the list is
	 * rebuilt from scratch on each reply. Each entry is a name, a protocol byte and two booleans
	 * (SSL template, busy), and they are added in the order received. The combo box is refreshed
	 * only once, after the last entry.
	 */
	private void recieveAckGetProfile(RxMessage rxMessage)
	{

		int numProfiles;
		String profileName;
		int protocol;
		boolean ssl_template;
		boolean busy;

		remote.setProfileListAck(1);
		remote.clearProfileList();
		// Unlike the other counts in this class, the profile count is read with getInt rather than
		// getByte. A count of zero or less skips the loop, which leaves the list empty, and the
		// combo box is still refreshed.
		numProfiles = rxMessage.getInt();

		for(int j = 0; j < numProfiles; j++)
		{
			profileName = rxMessage.getString();

			protocol = rxMessage.getByte();
			ssl_template = rxMessage.getBoolean();
			busy = rxMessage.getBoolean();

			remote.addToProfileList(new ProfileItem(profileName, protocol, ssl_template, busy));

		}

		remote.refreshProfileComboBox();
	}

	/**
	 * Command 1000 asks for the scribble-strip flip setting of one layer; the reply is 1001.
	 */
	public void sendGetProfileFlipScribbleStrip(int dawLayer)
	{

		TxMessage txMessage = new TxMessage(1000, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);

		txMessage.writeByte((byte)dawLayer); // dawlayer

		txMessage.tx();

	}

	/**
	 * The layer byte in the reply is read only to step past it. A flip byte of 1 selects the flip,
	 * and any other value clears it.
	 */
	private void recieveAckGetProfileFlipScribbleStrip(RxMessage rxMessage)
	{

		int flip;
		boolean flipValue = false;

		rxMessage.getByte(); // dawlayer
		flip = rxMessage.getByte();

		if(flip == 1)
			flipValue = true;

		remote.setFlipScribbleSelect(flipValue);

	}

	public void sendGetProfileHandShake(int dawLayer)
	{

		TxMessage txMessage = new TxMessage(1020, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);

		txMessage.writeByte((byte)dawLayer); // dawlayer

		txMessage.tx();

	}

	/**
	 * The mapping here is the reverse of the flip handler: a handshake byte of 0 sets the
	 * selection to true, and any other value, such as 1, sets it to false.
	 */
	private void recieveAckGetProfileHandShake(RxMessage rxMessage)
	{

		int handShake;
		boolean handShakeValue = false;

		rxMessage.getByte(); // dawlayer
		handShake = rxMessage.getByte();

		if(handShake == 0)
			handShakeValue = true;

		remote.setHandShakeSelect(handShakeValue);

	}

	/**
	 * Command 800 asks which profile is loaded on a layer; the reply is 801.
	 */
	public void sendGetProfileForDawLayer(int dawLayer)
	{
		TxMessage txMessage = new TxMessage(800, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);

		txMessage.writeByte((byte)dawLayer);

		txMessage.tx();
	}

	/**
	 * The 801 reply gives the layer byte first and then the profile name, and both are passed on
	 * together.
	 */
	private void recieveAckGetProfileForDawLayer(RxMessage rxMessage)
	{
		int dawLayer;

		String profileName;

		dawLayer = rxMessage.getByte();
		profileName = rxMessage.getString();

		remote.setSelectedDawLayer(dawLayer, profileName);

	}

	/**
	 * Command 940 asks where the named profile is stored; the 941 reply returns the path.
	 */
	public void sendGetProfilePath(String profileName)
	{

		TxMessage txMessage = new TxMessage(940, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);

		txMessage.writeString(profileName);

		txMessage.tx();
	}

	/**
	 * Storing the path and clearing the wait-for-path flag happen together, so any code polling
	 * that flag will find the path already set.
	 */
	private void recieveAckGetProfilePath(RxMessage rxMessage)
	{
		String profilePath;

		profilePath = rxMessage.getString();

		remote.setBackupProfilePath(profilePath);
		remote.setWaitForProfilePathOfBackup(false);

		System.out.println("Path for profile is: " + profilePath);

	}

	/**
	 * Command 890 sends only the profile name.
	 */
	public void sendProfileNameExists(String profileName)
	{
		TxMessage txMessage = new TxMessage(890, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);

		txMessage.writeString(profileName); // profile name

		txMessage.tx();

	}

	/**
	 * Command 810 sends the SSL template name first and then the new profile name; the 811 reply
	 * sets the copy-complete status.
	 */
	public void sendCopyProfileToNew(String sslProfileName, String newUserProfileName)
	{

		TxMessage txMessage = new TxMessage(810, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);

		txMessage.writeString(sslProfileName); // ssl profile name
		txMessage.writeString(newUserProfileName); // new profile name

		txMessage.tx();

	}

	/**
	 * The status goes through setProfileCopyComplete, the same setter the 921 save-as reply uses.
	 * Callers waiting on it therefore cannot tell which of the two operations finished.
	 */
	private void recieveAckCopyProfileToNew(RxMessage rxMessage)
	{
		String event = "creating new profile from ssl template";
		String replyString = rxMessage.getString();

		if(replyString.toLowerCase().equals("ok")){
			remote.setProfileCopyComplete(OK);
		}
		else{
			remote.setProfileCopyComplete(MY_ERROR);
			remote.cmdErrorDialogBox(event, replyString);
		}
	}

	/**
	 * Command 860 sends the name of one profile to delete; the 861 reply sets the delete status.
	 */
	public void sendDeleteProfiles(String profileName)
	{
		TxMessage txMessage = new TxMessage(860, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);

		txMessage.writeString(profileName);

		txMessage.tx();

	}

	/**
	 * Reports OK or MY_ERROR through setProfileDeleteComplete; on failure the dialog is shown as
	 * well.
	 */
	private void recieveAckDeleteProfiles(RxMessage rxMessage)
	{
		String event = "deleting user profile";
		String replyString = rxMessage.getString();

		if(replyString.toLowerCase().equals("ok")){
			remote.setProfileDeleteComplete(OK);
		}
		else{
			remote.setProfileDeleteComplete(MY_ERROR);
			remote.cmdErrorDialogBox(event, replyString);
		}
	}

	/**
	 * Command 850 sends the old name and then the new name.
	 */
	public void sendRenameProfiles(String origName, String newName)
	{
		TxMessage txMessage = new TxMessage(850, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);

		txMessage.writeString(origName);
		txMessage.writeString(newName);

		txMessage.tx();

	}

	/**
	 * A failed rename only opens the dialog; no completion status is recorded.
	 */
	private void recieveAckRenameProfiles(RxMessage rxMessage)
	{
		String event = "renaming user profile";
		String replyString = rxMessage.getString();

		if(!replyString.toLowerCase().equals("ok")){
			remote.cmdErrorDialogBox(event, replyString);
		}

	}

	/**
	 * Command 1030 sends the layer byte and then the handshake byte.
	 */
	public void sendSetProfileHandShake(int dawLayer, int handShake)
	{
		TxMessage txMessage = new TxMessage(1030, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);

		txMessage.writeByte((byte) dawLayer);
		txMessage.writeByte((byte) handShake);

		txMessage.tx();

	}

	/**
	 * On failure the current handshake selection is inverted. This puts back the earlier value
	 * only if the selection was changed before the request was sent.
	 */
	private void recieveAckSetProfileHandShake(RxMessage rxMessage)
	{
		String event = "setting profile hand shake status";
		String replyString = rxMessage.getString();

		if(!replyString.toLowerCase().equals("ok")){
			remote.cmdErrorDialogBox(event, replyString);

			// restore the previous setting
			remote.setHandShakeSelect(!remote.getHandShakeSelect());
		}

	}

	/**
	 * Command 830 removes the profile from the given layer; the reply is 831.
	 */
	public void sendClearProfileForDawLayer(int daw_layer)
	{
		TxMessage txMessage = new TxMessage(830, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);

		txMessage.writeByte((byte) daw_layer);

		txMessage.tx();

	}

	/**
	 * Clearing (831) and setting (821) a layer's profile both report through setProfileChangeAck.
	 */
	private void recieveAckClearProfileForDawLayer(RxMessage rxMessage)
	{
		String event = "clearing profile from daw layer";
		String replyString = rxMessage.getString();

		if(replyString.toLowerCase().equals("ok")){
			remote.setProfileChangeAck(OK);
		}
		else{
			remote.setProfileChangeAck(MY_ERROR);
			remote.cmdErrorDialogBox(event, replyString);
		}
	}

	/**
	 * Command 820 sends the layer byte first and then the profile name.
	 */
	public void sendSetProfileForDawLayer(int daw_layer, String profileName)
	{
		TxMessage txMessage = new TxMessage(820, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);

		txMessage.writeByte((byte) daw_layer);
		txMessage.writeString(profileName);

		txMessage.tx();

	}

	private void recieveAckSetProfileForDawLayer(RxMessage rxMessage)
	{
		String event = "setting profile to daw layer";
		String replyString = rxMessage.getString();

		if(replyString.toLowerCase().equals("ok")){
			remote.setProfileChangeAck(OK);
		}
		else{
			remote.setProfileChangeAck(MY_ERROR);
			remote.cmdErrorDialogBox(event, replyString);
		}
	}

	/**
	 * Command 1010 sends the layer byte and then the flip byte.
	 */
	public void sendSetProfileFlipScribbleStrip(int dawLayer, int flip)
	{

		TxMessage txMessage = new TxMessage(1010, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);

		txMessage.writeByte((byte) dawLayer);
		txMessage.writeByte((byte) flip);

		txMessage.tx();

	}

	/**
	 * Like the handshake reply, a failure inverts the current flip selection to put the earlier
	 * value back.
	 */
	private void recieveAckSetProfileFlipScribbleStrip(RxMessage rxMessage)
	{
		String event = "setting profile scribble strip flip status";
		String replyString = rxMessage.getString();

		if(!replyString.toLowerCase().equals("ok")){
			remote.cmdErrorDialogBox(event, replyString);

			// restore the previous setting
			remote.setFlipScribbleSelect(!remote.getFlipScribbleSelect());
		}

	}

	/**
	 * Command 920 saves the profile of a layer under a new name.
	 */
	public void sendSaveProfileAs(int dawLayer, String newProfileName)
	{
		TxMessage txMessage = new TxMessage(920, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);

		txMessage.writeByte((byte) dawLayer);
		txMessage.writeString(newProfileName);

		txMessage.tx();

	}

	/**
	 * Shares setProfileCopyComplete with the 811 reply, writing OK or MY_ERROR to it.
	 */
	private void recieveAckSaveProfileAs(RxMessage rxMessage)
	{
		String event = "saving profile";
		String replyString = rxMessage.getString();

		if(replyString.toLowerCase().equals("ok")){
			remote.setProfileCopyComplete(OK);
		}
		else{
			remote.setProfileCopyComplete(MY_ERROR);
			remote.cmdErrorDialogBox(event, replyString);
		}
	}


/* ------------------------------------------------
 *	CMD_GET_EDIT_KM_SIZE //640
 * ------------------------------------------------ */


	public void sendGetEditKeyMapSize()
	{

		// Command 640 has no payload; the 641 reply gives the size of the key map being edited.
		TxMessage txMessage = new TxMessage(640, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);

		txMessage.tx();

	}

	/**
	 * The first byte is the number of keys on a row and decides the panel type. For example 15
	 * gives the transport panel, 8 the soft-key panel, and 12 the blank panel.
	 */
	private void recieveAckGetEditKeyMapSize(RxMessage rxMessage)
	{
		int type = BLANK_EDIT_PANEL;

		int numKeysOnRow = rxMessage.getByte();

		if(numKeysOnRow == 15)
		{
			type = TRANSPORT_EDIT_PANEL;
		}
		else if(numKeysOnRow == 8)
		{
			type = SOFTKEY_EDIT_PANEL;
		}

		remote.setEditPanelType(type);

		// The unsaved-data boolean is always read, even when it will be overridden. When the row
		// count is 0 it is forced to false, so an empty edit area never reports unsaved changes.
		boolean unSavedData = rxMessage.getBoolean();

		if(numKeysOnRow == 0)
		{
			unSavedData = false;
		}

		remote.setUnSavedData(unSavedData);
	}


/* ------------------------------------------------
 *	CMD_SET_SAVE_EDIT_KM //680
 * ------------------------------------------------ */

	public void sendSetSaveEditKeyMap()
	{
		// Command 680 has no payload and saves the key map being edited; the reply is 681.
		TxMessage txMessage = new TxMessage(680, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);

		txMessage.tx();

	}

	private void recieveAckSetSaveEditKeyMap(RxMessage rxMessage)
	{
		String event = "saving keymap data";
		String replyString = rxMessage.getString();
		if(!replyString.toLowerCase().equals("ok")){
			remote.cmdErrorDialogBox(event, replyString);
		}
	}

/* ------------------------------------------------
 *	CMD_SET_MENU_SUB_MIDI // 730
 * ------------------------------------------------ */

	public void sendSetMenuSubMidiCmd(int daw_layer, int keyIndex, int subIndex, int functionIndex)
	{
		// Command 730 writes four bytes in the order layer, key index, sub index, function index.
		TxMessage txMessage = new TxMessage(730, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);

		txMessage.writeByte((byte) daw_layer);
		txMessage.writeByte((byte) keyIndex);
		txMessage.writeByte((byte) subIndex);
		txMessage.writeByte((byte) functionIndex);

		txMessage.tx();

	}

	private void recieveAckSetMenuSubMidiCmd(RxMessage rxMessage)
	{
		String event = "setting submenu midi function";
		String replyString = rxMessage.getString();
		if(!replyString.toLowerCase().equals("ok")){
			remote.cmdErrorDialogBox(event, replyString);
		}

	}


/* ------------------------------------------------
 *	CMD_SET_MIDI_CMD // 700
 * ------------------------------------------------ */

	public void sendSetMidiCmd(int daw_layer, int isTopRow, int keyIndex, int functionIndex)
	{
		// The byte order here is layer, top-row flag, key index. This differs from command 650
		// (layer, key index, top-row flag) and from 770, so callers must not reuse one layout for
		// the other.
		TxMessage txMessage = new TxMessage(700, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);

		txMessage.writeByte((byte) daw_layer);
		txMessage.writeByte((byte) isTopRow);
		txMessage.writeByte((byte) keyIndex);
		txMessage.writeByte((byte) functionIndex);

		txMessage.tx();

	}

	private void recieveAckSetMidiCmd(RxMessage rxMessage)
	{
		String event = "setting midi function";
		String replyString = rxMessage.getString();
		if(!replyString.toLowerCase().equals("ok")){
			remote.cmdErrorDialogBox(event, replyString);
		}

	}

	/**
	 * Command 950 sends the layer and a type byte.
	 */
	public void sendGetCCNamesList(int dawLayer, int type) {
		//Get the list of names for the CC scribble strips
		TxMessage txMessage = new TxMessage(950, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);
		txMessage.writeByte((byte)dawLayer);
		txMessage.writeByte((byte)type);
		txMessage.tx();
	}
	
	/**
	 * The count is a single byte and the names are numbered from 1 when passed to
	 * setCCScribbleStripString. A count of 0 leaves the existing strings unchanged.
	 */
	private void recieveAckGetCCNamesList(RxMessage rxMessage) {
		int num_names = rxMessage.getByte();
		String name = "";
		if(num_names > 0) {
			for(int j=1; j<=num_names; j++) {
				name = rxMessage.getString();				
				remote.setCCScribbleStripString(j, name);
			}
		}		
	}
	
	/**
	 * The count is written as one byte, followed by exactly num_names strings. names must
	 * therefore hold at least num_names entries, or an ArrayIndexOutOfBoundsException is thrown
	 * before tx().
	 */
	public void sendSetCCNamesList(int dawLayer, int type, int num_names, String [] names) {
		TxMessage txMessage = new TxMessage(960, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);
		txMessage.writeByte((byte)dawLayer);
		txMessage.writeByte((byte)type);
		txMessage.writeByte((byte)num_names);
		for(int j=0; j<num_names; j++) {
			txMessage.writeString(names[j]);
		}
		txMessage.tx();
	}
	
	private void recieveAckSetCCNamesList(RxMessage rxMessage) {
		String event = "setting CC scribble strip names";
		String replyString = rxMessage.getString();
		if(!replyString.toLowerCase().equals("ok")){
			remote.cmdErrorDialogBox(event, replyString);
		}
	}
	
	/**
	 * Command 870 has no payload; the 871 reply gives the layer that holds the transport lock.
	 */
	public void sendGetTransportLockDawLayer()
	{

		TxMessage txMessage = new TxMessage(870, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);

		txMessage.tx();
	}

	private void recieveAckGetTransportLockDawLayer(RxMessage rxMessage)
	{
		int dawLayerTransLock;

		dawLayerTransLock = rxMessage.getByte();

		remote.setTransportLayer(dawLayerTransLock);
	}

	/**
	 * Command 880 sends the layer byte that should take the transport lock.
	 */
	public void sendSetTransportLockDawLayer(int dawLayerTransLock)
	{
		TxMessage txMessage = new TxMessage(880, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);

		txMessage.writeByte((byte) dawLayerTransLock);

		txMessage.tx();

	}

	/**
	 * On failure the current transport layer is requested again with 870. The 871 reply then
	 * resets the UI to whatever the desk actually holds.
	 */
	private void recieveAckSetTransportLockDawLayer(RxMessage rxMessage)
	{
		String event = "setting daw transport master";
		String replyString = rxMessage.getString();

		if(!replyString.toLowerCase().equals("ok")){
			remote.cmdErrorDialogBox(event, replyString);

			// request the current setting again
			sendGetTransportLockDawLayer();
		}

	}

/* ------------------------------------------------
 *	CMD_SET_NEW_MENU_CMD // 710
 * ------------------------------------------------ */

	public void sendSetNewMenuCmd(int daw_layer, int keyIndex)
	{
		// Command 710 sends the layer and key index of the key that becomes a menu button.
		TxMessage txMessage = new TxMessage(710, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);

		txMessage.writeByte((byte) daw_layer);
		txMessage.writeByte((byte) keyIndex);

		txMessage.tx();

	}

	private void recieveAckSetNewMenuCmd(RxMessage rxMessage)
	{
		String event = "assigning a new menu button";
		String replyString = rxMessage.getString();

		if(!replyString.toLowerCase().equals("ok")){
			remote.cmdErrorDialogBox(event, replyString);
		}

	}


/* ------------------------------------------------
 *	CMD_GET_MIDI_FUNC_LIST // 690
 * ------------------------------------------------ */

	public void sendGetMidiFunctionList(int dawLayer)
	{
		// Command 690 asks for the MIDI function list of a layer; the 691 reply may deliver it in
		// several chunks.
		TxMessage txMessage = new TxMessage(690, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);

		txMessage.writeByte((byte) dawLayer);

		txMessage.tx();
	}

	/**
	 * Each 691 reply is one chunk: a length byte, a start-offset byte, then that many name pairs
	 * (user name and keycap name). A length of 0 clears the menu and stops. An offset of 0 clears
	 * the menu before adding; any other offset appends.
	 */
	private void recieveAckGetMidiFunctionList(RxMessage rxMessage)
	{

		int j;
		int listLength = 0;
		int listLengthOffset = 0;
		String userName;
		String keycapName;

		listLength = rxMessage.getByte();

		if(listLength == 0)
		{
			remote.clearDawMidiMenu();
			return;
		}

		listLengthOffset = rxMessage.getByte();

		if(listLengthOffset == 0)
		{
			remote.clearDawMidiMenu();
		}


		for(j = 0; j < listLength; j++)
		{
			userName = rxMessage.getString();
			keycapName = rxMessage.getString();

			// Entries go to positions offset plus j. For example, a chunk with length 10 and
			// offset 20 fills positions 20 to 29, and the layout is refreshed after every chunk.
			remote.addMidiFunctionToDawMidiMenu((j + listLengthOffset), userName, keycapName);
		}

		remote.setMidiFunctionListLayout();

	}


/* ------------------------------------------------
 *	CMD_SET_MENU_SUB_KEYCAP_NAME // 720
 * ------------------------------------------------ */

	public void sendSetMenuSubKeycapName(int dawLayer, int keyIndex, int subIndex, String keyCapName)
	{
		// Command 720 sends layer, key index, sub index and then the keycap name string.
		TxMessage txMessage = new TxMessage(720, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);

		txMessage.writeByte((byte) dawLayer);
		txMessage.writeByte((byte) keyIndex);
		txMessage.writeByte((byte) subIndex);
		txMessage.writeString(keyCapName);

		txMessage.tx();
	}

	private void recieveAckSetMenuSubKeycapName(RxMessage rxMessage)
	{
		String event = "setting submenu key cap name";
		String replyString = rxMessage.getString();

		if(!replyString.toLowerCase().equals("ok")){
			remote.cmdErrorDialogBox(event, replyString);
		}

	}


	/* ------------------------------------------------
	 *	CMD_SET_KEYCAP_NAME // 660
	 * ------------------------------------------------ */

	public void sendSetKeyCapName(int keyIndex, int isTopRow, String keyCapName)
	{
		// Command 660 has no layer byte, unlike the submenu form 720. It sends key index, top-row
		// flag and then the name.
		TxMessage txMessage = new TxMessage(660, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);

		txMessage.writeByte((byte) keyIndex);
		txMessage.writeByte((byte) isTopRow);
		txMessage.writeString(keyCapName);

		txMessage.tx();
	}

	private void recieveAckSetKeyCapName(RxMessage rxMessage)
	{

		String event = "setting key cap name";
		String replyString = rxMessage.getString();

		if(!replyString.toLowerCase().equals("ok")){
			remote.cmdErrorDialogBox(event, replyString);
		}
	}

/* ------------------------------------------------
 *	CMD_SET_MENU_SUB_BLANK // 750
 * ------------------------------------------------ */

	public void sendSetMenuSubBlankCmd(int daw_layer, int keyIndex, int subIndex)
	{
		// Command 750 sends layer, key index and sub index.
		TxMessage txMessage = new TxMessage(750, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);

		txMessage.writeByte((byte) daw_layer);
		txMessage.writeByte((byte) keyIndex);
		txMessage.writeByte((byte) subIndex);

		txMessage.tx();
	}

	private void recieveAckSetMenuSubBlankCmd(RxMessage rxMessage)
	{
		String event = "setting submenu key to blank";
		String replyString = rxMessage.getString();

		if(!replyString.toLowerCase().equals("ok")){
			remote.cmdErrorDialogBox(event, replyString);
		}

	}


/* ------------------------------------------------
 *	CMD_SET_KEY_BLANK // 670
 * ------------------------------------------------ */

	public void sendSetKeyBlank(int keyIndex, int isTopRow)
	{
		// Command 670 sends only the key index and the top-row flag.
		TxMessage txMessage = new TxMessage(670, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);

		txMessage.writeByte((byte) keyIndex);
		txMessage.writeByte((byte) isTopRow);

		txMessage.tx();
	}

	private void recieveAckSetKeyBlank(RxMessage rxMessage)
	{
		String event = "setting key to blank";
		String replyString = rxMessage.getString();

		if(!replyString.toLowerCase().equals("ok")){
			remote.cmdErrorDialogBox(event, replyString);
		}
	}

/* ------------------------------------------------
 *	CMD_SET_MENU_SUB_USB // 740
 * ------------------------------------------------ */

	public void sendSetMenuSubUsbCmd(int dawLayer, int keyIndex, int subIndex, String usbCmd)
	{
		// Command 740 sends layer, key index, sub index and then the USB command string.
		TxMessage txMessage = new TxMessage(740, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);

		txMessage.writeByte((byte) dawLayer);
		txMessage.writeByte((byte) keyIndex);
		txMessage.writeByte((byte) subIndex);
		txMessage.writeString(usbCmd);

		txMessage.tx();
	}

	private void recieveAckSetMenuSubUsbCmd(RxMessage rxMessage)
	{
		String event = "setting submenu usb key command";
		String replyString = rxMessage.getString();

		if(!replyString.toLowerCase().equals("ok")){
			remote.cmdErrorDialogBox(event, replyString);
		}
	}


/* ------------------------------------------------
 *	CMD_SET_USB_CMD // 650
 * ------------------------------------------------ */

	public void sendSetUsbCmd(int dawLayer, int keyIndex, int isTopRow, String usbCmd)
	{
		// Command 650 sends layer, key index, top-row flag and then the USB command string.
		TxMessage txMessage = new TxMessage(650, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);

		txMessage.writeByte((byte) dawLayer);
		txMessage.writeByte((byte) keyIndex);
		txMessage.writeByte((byte) isTopRow);
		txMessage.writeString(usbCmd);

		txMessage.tx();
	}

	private void recieveAckSetUsbCmd(RxMessage rxMessage)
	{
		String event = "setting usb key command";
		String replyString = rxMessage.getString();

		if(!replyString.toLowerCase().equals("ok")){
			remote.cmdErrorDialogBox(event, replyString);
		}

	}


	/* ------------------------------------------------ */
	/* CMD_FOL_KEY_STATE // 770 */
	/* ------------------------------------------------ */


	public void sendFollowKeyState(int dawLayer, int keyIndex, int isTopRow, int folKeyState)
	{
		// Command 770 writes four bytes in the order layer, key index, top-row flag, follow state.
		TxMessage txMessage = new TxMessage(770, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);
		txMessage.writeByte((byte) dawLayer);
		txMessage.writeByte((byte) keyIndex);
		txMessage.writeByte((byte) isTopRow);
		txMessage.writeByte((byte) folKeyState);

		txMessage.tx();
	}


	private void receiveAckFollowKeyState(RxMessage rxMessage)
	{
		String event = "setting follow key state";
		String replyString = rxMessage.getString();

		if(!replyString.toLowerCase().equals("ok")){
			remote.cmdErrorDialogBox(event, replyString);
		}

	}

	/**
	 * The 601 reply gives the key map name first and then the layer byte, the reverse of the order
	 * used by request 610.
	 */
	private void recieveAckGetEditKeyMapName(RxMessage rxMessage)
	{
		String keyMapName;
		int dawLayer;

		keyMapName = rxMessage.getString();
		dawLayer = rxMessage.getByte();

		remote.setSoftKeySet(keyMapName);
		remote.setDawLayer(dawLayer);

	}

	/**
	 * Command 910 asks for the protocol of one layer.
	 */
	public void sendGetDawLayerProtocol(int daw_layer)
	{
		TxMessage txMessage = new TxMessage(910, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);

		txMessage.writeByte((byte) daw_layer);

		txMessage.tx();
	}

	/**
	 * The reply echoes the layer so the protocol is stored against that layer, not against the
	 * current one.
	 */
	private void recieveAckGetDawLayerProtocol(RxMessage rxMessage)
	{
		int dawLayer;
		int protocol;

		dawLayer = rxMessage.getByte();
		protocol = rxMessage.getByte();

		remote.setProtocolForDawLayer(dawLayer, protocol);


	}

	/**
	 * Command 1040 asks for the auto-mode setting of a layer's scribble strips.
	 */
	public void sendGetAutoModeOnScribs(int dawLayer) {
		TxMessage txMessage = new TxMessage(1040, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);

		txMessage.writeByte((byte) dawLayer);
		
		txMessage.tx();
	}
	/**
	 * The layer byte is read only to step past it. A state byte of 1 means on, and any other value
	 * means off.
	 */
	private void receiveAckGetAutoModeOnScribs(RxMessage rxMessage) {
		boolean state = false;
		rxMessage.getByte(); // daw layer
		int stateInt = rxMessage.getByte();
		if(stateInt == 1)
			state = true;
		
		remote.setAutoModeOnScribs(state);
	}
	
	/**
	 * Command 1050 sends the layer byte and then the state byte.
	 */
	public void sendSetAutoModeOnScribs(int dawLayer, int state) {
		TxMessage txMessage = new TxMessage(1050, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);

		txMessage.writeByte((byte) dawLayer);
		txMessage.writeByte((byte) state);

		txMessage.tx();		
	}
	
	/**
	 * On failure the current auto-mode value is inverted, which restores the earlier value if the
	 * UI changed it before sending.
	 */
	private void receiveAckSetAutoModeOnScribs(RxMessage rxMessage) {
		String event = "Setting auto mode on scribble strips";
		String replyString = rxMessage.getString();

		if(!replyString.toLowerCase().equals("ok")){
			remote.cmdErrorDialogBox(event, replyString);
			remote.setAutoModeOnScribs(!remote.getAutoModeOnScribs());
		}
	}
	
	/**
	 * Command 1070 sends the layer byte and then the wheel-mode byte.
	 */
	public void sendSetDefaultWheelMode(int dawLayer, int mode) {
		System.out.println("sendSetDefaultWheelMode");
		TxMessage txMessage = new TxMessage(1070, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);

		txMessage.writeByte((byte) dawLayer);
		txMessage.writeByte((byte) mode);

		txMessage.tx();			
	}
	
	/**
	 * On failure the mode is requested again for remote.getDawLayer(), which may not be the layer
	 * that was passed to sendSetDefaultWheelMode.
	 */
	private void receiveAckSetDefaultWheelMode(RxMessage rxMessage) {
		System.out.println("receiveAckSetDefaultWheelMode");
		String event = "Setting default jog wheel mode";
		String replyString = rxMessage.getString();

		if(!replyString.toLowerCase().equals("ok")){
			remote.cmdErrorDialogBox(event, replyString);
			sendGetDefaultWheelMode(remote.getDawLayer());
		}

	}
	
	/**
	 * Command 1060 asks for the default jog-wheel mode of a layer.
	 */
	public void sendGetDefaultWheelMode(int dawLayer) {
		System.out.println("sendGetDefaultWheelMode");
		TxMessage txMessage = new TxMessage(1060, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);

		txMessage.writeByte((byte) dawLayer);		

		txMessage.tx();
	}
	
	/**
	 * The layer byte is read only to step past it; only the mode is passed on.
	 */
	private void receiveAckGetDefaultWheelMode(RxMessage rxMessage) {
		System.out.println("receiveAckGetDefaultWheelMode");
		
		rxMessage.getByte(); // daw layer
		int mode = rxMessage.getByte();

		remote.setDefaultWheelMode(mode);
	}
	
	/**
	 * Command 760 has no payload.
	 */
	public void sendRestartConsole() {
		TxMessage txMessage = new TxMessage(760, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);
		txMessage.tx();
	}
	
	/**
	 * The boolean goes out as a single byte, 1 for true and 0 for false.
	 */
	public void sendSetFaderDbReadoutStatus(int dawLayer, boolean status) {
		TxMessage txMessage = new TxMessage(1080, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);

		txMessage.writeByte((byte) dawLayer);
		txMessage.writeByte((byte) (status?1:0));

		txMessage.tx();			
	}
	
	/**
	 * On failure the readout state is flipped back for the remote's current layer: a stored state
	 * of 0 becomes 1, and any other value becomes 0.
	 */
	private void receiveAckSetFaderDbReadoutStatus(RxMessage rxMessage) {
		String event = "setting dB readout";
		String replyString = rxMessage.getString();

		if(!replyString.toLowerCase().equals("ok")){
			remote.cmdErrorDialogBox(event, replyString);
			//Failed - set back to what it previously was
			remote.updateFaderDbReadoutStatus(remote.getDawLayer(), remote.getDbReadoutState()==0?1:0);
		}
	}
	
	/**
	 * Command 1090 asks for the fader dB readout status of a layer.
	 */
	public void sendGetFaderDbReadoutStatus(int daw) {
		TxMessage txMessage = new TxMessage(1090, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);

		txMessage.writeByte((byte)daw);
		txMessage.tx();
	}
	
	/**
	 * The reply carries both the layer and the status, and both are passed to
	 * updateFaderDbReadoutStatus.
	 */
	private void receiveAckGetFaderDbReadoutStatus(RxMessage rxMessage) {
		int daw, res;
		daw = rxMessage.getByte();
		res = rxMessage.getByte();
		remote.updateFaderDbReadoutStatus(daw, res);
	}


	/**
	 * Entry point for every incoming message. A code with no case is ignored without error, and
	 * each handler called reads the message body on its own.
	 */
	public void receive(RxMessage rxMessage)
	{

		// Each case runs exactly one handler and then breaks, so a message is never passed to two
		// handlers.
		switch(rxMessage.getCmdCode())
		{

		case 601:
			recieveAckGetEditKeyMapName(rxMessage);
			break;
		case 611:
			recieveAckSetEditKeyMapName(rxMessage);
			break;
		case 621:
			recieveAckGetEditKeyMapData(rxMessage);
			break;
		case 641:
			recieveAckGetEditKeyMapSize(rxMessage);
			break;
		case 651:
			recieveAckSetUsbCmd(rxMessage);
			break;
		case 661:
			recieveAckSetKeyCapName(rxMessage);
			break;
		case 671:
			recieveAckSetKeyBlank(rxMessage);
			break;
		case 681:
			recieveAckSetSaveEditKeyMap(rxMessage);
			break;
		case 691:
			recieveAckGetMidiFunctionList(rxMessage);
			break;
		case 701:
			recieveAckSetMidiCmd(rxMessage);
			break;
		case 711:
			recieveAckSetNewMenuCmd(rxMessage);
			break;
		case 721:
			recieveAckSetMenuSubKeycapName(rxMessage);
			break;
		case 731:
			recieveAckSetMenuSubMidiCmd(rxMessage);
			break;
		case 741:
			recieveAckSetMenuSubUsbCmd(rxMessage);
			break;
		case 751:
			recieveAckSetMenuSubBlankCmd(rxMessage);
			break;
		case 771:
			receiveAckFollowKeyState(rxMessage);
			break;
		case 801:
			recieveAckGetProfileForDawLayer(rxMessage);
			break;
		case 811:
			recieveAckCopyProfileToNew(rxMessage);
			break;
		case 821:
			recieveAckSetProfileForDawLayer(rxMessage);
			break;
		case 831:
			recieveAckClearProfileForDawLayer(rxMessage);
			break;
		case 841:
			recieveAckGetProfile(rxMessage);
			break;
		case 851:
			recieveAckRenameProfiles(rxMessage);
			break;
		case 861:
			recieveAckDeleteProfiles(rxMessage);
			break;
		case 871:
			recieveAckGetTransportLockDawLayer(rxMessage);
			break;
		case 881:
			recieveAckSetTransportLockDawLayer(rxMessage);
			break;
		case 911:
			recieveAckGetDawLayerProtocol(rxMessage);
			break;
		case 921:
			recieveAckSaveProfileAs(rxMessage);
			break;
		case 941:
			recieveAckGetProfilePath(rxMessage);
			break;
		case 951:
			recieveAckGetCCNamesList(rxMessage);
			break;
		case 961:
			recieveAckSetCCNamesList(rxMessage);
			break;
		case 1001:
			recieveAckGetProfileFlipScribbleStrip(rxMessage);
			break;
		case 1011:
			recieveAckSetProfileFlipScribbleStrip(rxMessage);
			break;
		case 1021:
			recieveAckGetProfileHandShake(rxMessage);
			break;
		case 1031:
			recieveAckSetProfileHandShake(rxMessage);
			break;
		case 1041:
			receiveAckGetAutoModeOnScribs(rxMessage);
			break;
		case 1051:
			receiveAckSetAutoModeOnScribs(rxMessage);
			break;
		case 1061:
			receiveAckGetDefaultWheelMode(rxMessage);
			break;
		case 1071:
			receiveAckSetDefaultWheelMode(rxMessage);
			break;
			
		case 1081:
			receiveAckSetFaderDbReadoutStatus(rxMessage);
			break;
			
		case 1091:
			receiveAckGetFaderDbReadoutStatus(rxMessage);
			break;
		}
	}

}
