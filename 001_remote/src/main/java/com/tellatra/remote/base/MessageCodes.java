package com.tellatra.remote.base;

/**
 * This class holds command codes for passing between clients and their servers.
 * They are checked to establish which command has been sent, so they have to be unique.
 * They sit inside FullCommand objects
 *
 */


public class MessageCodes 
{

	/**
	 * Every value in this class must differ from every other one, across all blocks and not just
	 * within a block, because a receiver tells commands apart by this int alone. For example, 600
	 * already belongs to SEND_GET_EDIT_KEYMAP_NAME, which is why the later chain codes use 10600
	 * rather than 600. These are compile-time constants, so Java copies each value into every
	 * class that reads it. Changing a value means rebuilding both the client and the server;
	 * otherwise each side will read the other's code as a different command.
	 */
	public final static int TO_DESK = 1;									// Commands to be carried out by the desk
	public final static int TO_REMOTE = 2;									// Commands to be carried out by the remote

	/**
	 * Most requests are answered by the code one higher (5 is answered by 6), but this is only a
	 * habit that nothing here enforces, so match pairs by name. Parity does not show direction
	 * either: 7 (SEND_HEARTBEAT) is odd and is a request, not a reply.
	 */
	public final static int GET_DESK = 5;									// Get the desk to send its local control states
	public final static int GET_DESK_REPLY = 6;								// Reply sending local control states (in the form of the entire desks local array)
	
	/**
	 * No reply code is defined for the heartbeat, and 8, the next number, is already taken by
	 * SET_OWN_NAME.
	 */
	public final static int SEND_HEARTBEAT = 7;								// Send a heartbeat
	
	public final static int SET_OWN_NAME = 8;
	public final static int SET_OWN_NAME_REPLY = 9;
	
	public final static int GET_PROJECT_NAME_AND_TITLE = 10;
	public final static int GET_PROJECT_NAME_AND_TITLE_REPLY = 11;
	
	public final static int GET_SYNC = 15;									// Sync requested with parameters sync details
	
	/**
	 * This code sits between the 15 and 20 groups and has no reply code of its own.
	 */
	public final static int XPATCH_IPHONE_GET_DESK = 16;					// enough to force the existing sync quartet to resend
	
	public final static int GET_CHAN_NAMES_AND_IMAGES = 20;					// get the array of all channels, names and images (CHAN_NAMES_AND_IMAGES_REPLY)
	public final static int GET_CHAN_NAMES_AND_IMAGES_REPLY = 21;			// msg is the array of all channels, names and images
	
	public final static int SET_DEFAULT_CHAN_NAMES = 28;					// msg is the default names to load in
	public final static int SET_DEFAULT_CHAN_NAMES_REPLY = 29;				// reply with names loaded in
	
	/**
	 * 30 and 31 are both requests, and their replies are 32 and 33. For this pair the reply is the
	 * request plus two.
	 */
	public final static int SET_CHAN_NAMES = 30;							// msg is the array of all channel names
	public final static int SET_CHAN_IMAGES = 31;							// msg is the list of all channel image names
	public final static int SET_CHAN_NAMES_REPLY = 32;						// Set the channel names (from the now names array in the msg)
	public final static int SET_CHAN_IMAGES_REPLY = 33;						// Set the channel image names (from the now names array in the msg)
	
	public final static int GET_IS_CHAN_STEREO = 34;						// Fetch the stereo state (as shown in the 'Additional Info - Levels' bar on the desk screen)
	public final static int GET_IS_CHAN_STEREO_REPLY = 35;					// The reply from the above

	public final static int GET_IMAGE_LIB_NAMES = 40;
	public final static int GET_IMAGE_LIB_NAMES_REPLY = 41;
	
	public final static int GET_EXT_NAMES = 50;								// get the list of external device names
	public final static int GET_EXT_NAMES_REPLY = 51;						// get the 2d array of external device names
	public final static int SET_EXT_NAMES = 52;								// set the external device names, pass the 2d array of external device names
	public final static int SET_EXT_NAMES_REPLY = 53;						// set the reply as the 2d array of external device names that have been set, should be the same as the above
	
	public final static int GET_DIRECTORY_LIST = 60;
	public final static int GET_DIRECTORY_LIST_REPLY = 61;
	public final static int GET_MIX_PASSES_LIST = 62;
	public final static int GET_MIX_PASSES_LIST_REPLY = 63;
	public final static int GET_TR_LIST = 64;
	public final static int GET_TR_LIST_REPLY = 65;
	
	public final static int SET_FILE_INFO = 70;
	public final static int SET_FILE_INFO_REPLY = 71;
	
	public final static int SEND_DISK_INFO = 72;
	public final static int ACK_SEND_DISK_INFO = 73;
	
	public final static int GET_DISK_INFO = 74;
	public final static int ACK_GET_DISK_INFO = 75;
	
	public final static int SEND_UPDATE_BLOCK = 80;							// Asks the desk to update type, USB port, path, etc and version block info
	public final static int ACK_UPDATE_BLOCK = 81;							// M reply with success/failure
	
	public final static int SEND_SAVE_TO_FLASH = 90;							// Asks the desk to retrieve the update block and save some files to flash
	public final static int ACK_SAVE_TO_FLASH = 91;							// M reply with size of data
	
	public final static int SEND_CREATE_ZIP = 100;							// Send msg (basically string array) of files to be zipped up, server reply has the output string that carries the zip name to be downloaded. New files will be created on desks hard drive to facilitate this but will be cleared out next time
	public final static int ACK_CREATE_ZIP = 101;								// server replies with zip name
	
	public final static int SEND_REQUEST_FILE_BLOCK = 110;					// Request a block of file data
	public final static int ACK_REQUEST_FILE_BLOCK = 111;					// Server replies with ip address to download from
	
	public final static int SEND_WRITE_FILE_BLOCK = 120;						// Pass the raw file data and tell the client to write it to C:\removeFileTransfetBuffer.tmp 
	public final static int ACK_WRITE_FILE_BLOCK = 121;						// reply if file blocks have been written successfully
	
	public final static int SEND_UNZIP_FILE = 130;							// (msg is the zip file name) tells client to unzip zip file (at C:\tmp\removeTempTransfer.zip)
	public final static int ACK_UNZIP_FILE = 131;								// replies with success or fail as string
	
	public final static int SEND_MOVE_FILE = 140;								// msg is the from (C:/xpatch/tmp/temp.raw) and the to pathnames
	public final static int ACK_MOVE_FILE = 141;								// replies with success or fail as string, and expand on fail
			
	public final static int SEND_COPY_FILE = 150;								// msg is the from (C:/xpatch/tmp/temp.raw) and the to pathnames
	public final static int ACK_COPY_FILE = 151;								// reply with success or fail as string, and expand on fail
	
	public final static int SEND_DELETE_FILE = 160;							// msg is the file path
	public final static int ACK_DELETE_FILE = 161;							// replies with success or fail as string
	
	public final static int SEND_RTC = 170;									// msg is rtc settings (yr mt dy hr mn in an array
	public final static int ACK_RTC = 171;									// replies with ok string

	public final static int SEND_SMART_COPY = 180;							// msg is the from (C:/xpatch/tmp/temp.raw) and the to pathnames
	public final static int ACK_SMART_COPY = 181;							// replies with success or fail as string, and expand on fail
	/**
	 * 182 and 183 follow 180 and 181 directly. The with-name variant takes the next pair rather
	 * than a new tens value.
	 */
	public final static int SEND_SMART_COPY_WITH_NAME = 182;				// msg is the from (C:/xpatch/tmp/temp.raw) and the to pathnames and the title name
	public final static int ACK_SMART_COPY_WITH_NAME = 183;					// replies with success or fail as string, and expand on fail


	public final static int SEND_TITLE_DETAILS_CHANGED = 190;				// msg is the active title, desc, start mix, last mix
	public final static int ACK_TITLE_DETAILS_CHANGED = 191;				// reply with success or fail as string, and expand on fail

	public final static int SEND_MAKE_NEW_PROJECT = 200;					// msg is the project name, replies with a project list including the newly added one
	public final static int ACK_MAKE_NEW_PROJECT = 201;						// replies with list of projects, each project has its name, tracks and titles

	public final static int SEND_MAKE_NEW_PROJECT_TITLE = 210;				// msg is the project position and the source mix position
	public final static int ACK_MAKE_NEW_PROJECT_TITLE = 211;				// replies with list of projects, each project has its name, tracks and titles

	/**
	 * 212 and 213 follow 210 and 211 directly, in the same way as the smart copy with name.
	 */
	public final static int SEND_MAKE_NEW_PROJECT_TITLE_WITH_NAME = 212;	// msg is the project position and the source mix position and the title name
	public final static int ACK_MAKE_NEW_PROJECT_TITLE_WITH_NAME = 213;		// replies with list of projects, each project has its name, tracks and titles

	public final static int SEND_SELECT_PROJECT_TITLE = 220;					// msg is the project position and the title position
	public final static int ACK_SELECT_PROJECT_TITLE = 221;					// replies with success or fail as string, and expand on fail

	public final static int SEND_DELETE_PROJECT_TITLE = 230;					// msg is the project position and the title position
	public final static int ACK_DELETE_PROJECT_TITLE = 231;					// replies with success or fail as string, and expand on fail

	public final static int SEND_DELETE_PROJECT = 240;						// msg is the project position, replies with a project list
	public final static int ACK_DELETE_PROJECT = 241;						// replies with list of projects, each project has its name, tracks and titles

	public final static int SEND_COPY_PROJECT_TITLE = 250;					// msg is the project details for the source and target project and titles
	public final static int ACK_COPY_PROJECT_TITLE = 251;					// replies with success or fail as string, and expand on fail

	public final static int SEND_COPY_PROJECT = 260;						// msg is the project details for the source project
	public final static int ACK_COPY_PROJECT = 261;							// replies with success or fail as string, and expand on fail

	/**
	 * 260 to 267 are packed one apart, so no spare number lies between these pairs. A new project
	 * command needs a value outside this run that is not already taken.
	 */
	public final static int SEND_ARCHIVE_DONE = 262;						// let the BE know archiving/backing up is finished
	public final static int ACK_ARCHIVE_DONE = 263;							// format returned differs if web or desk server

	public final static int SEND_MAKE_NEW_PROJECT_WITH_NAME = 264;			// msg is the project name and the starting title. replies with a project list including the newly added one
	public final static int ACK_MAKE_NEW_PROJECT_WITH_NAME = 265;			// replies with list of projects, each project has its name, tracks and titles

	public final static int SEND_MAKE_NEW_PROJECT_WITH_PRESET_OPTS = 266;	// msg is the project name and the starting title. replies with a project list including the newly added one, and applys all preset options
	public final static int ACK_MAKE_NEW_PROJECT_WITH_PRESET_OPTS = 267;	// replies with list of projects, each project has its name, tracks and titles


	/**
	 * Every reply in this block carries the duck and transport state, so one decoder can serve all
	 * of 301 to 371. 302 is a get placed inside the set block.
	 */
	public final static int SEND_SET_TR_ENABLE = 300;						// msg is the enabled state, replies with duck and transport
	public final static int ACK_SET_TR_ENABLE = 301;						// replies with duck and transport

	public final static int SEND_GET_TR_STATE = 302;						// no msg, replies with duck and transport
	public final static int ACK_GET_TR_STATE = 303;							//  replies with duck and transport

	public final static int SEND_TAKE_TR_SNAP = 310;						// msg is snapshot name, replies with duck and transport
	public final static int ACK_TAKE_TR_SNAP = 311;							// replies with duck and transport

	public final static int SEND_SELECT_TR_SNAP = 320;						// msg is a position in the list of snapshots, replies with duck and transport
	public final static int ACK_SELECT_TR_SNAP = 321;						// replies with duck and transport

	public final static int SEND_DELETE_TR_SNAP = 330;						// msg is a position in the list of snapshots, replies with duck and transport
	public final static int ACK_DELETE_TR_SNAP = 331;						// replies with duck and transport

	public final static int SEND_COPY_TR_CHAN_DATA = 340;					// msg contains send, return chan ids and the data type, replies with duck and transport
	public final static int ACK_COPY_TR_CHAN_DATA = 341;					// replies with duck and transport

	public final static int SEND_SWOP_TR_CHAN_DATA = 350;					// msg contains send, return chan ids and the data type, replies with duck and transport
	public final static int ACK_SWOP_TR_CHAN_DATA = 351;					// replies with duck and transport

	public final static int SEND_SET_TR_ALL_CHANS = 360;					// msg contains state, replies with duck and transport
	public final static int ACK_SET_TR_ALL_CHANS = 361;						// replies with duck and transport

	public final static int SEND_SET_TR_CHAN = 370;							// msg contains chan, state msg and member, replies with duck and transport
	public final static int ACK_SET_TR_CHAN = 371;							// replies with duck and transport

	/**
	 * The first chain and insert codes, 400 to 581, step by ten per request, with each reply at
	 * request plus one.
	 */
	public final static int SEND_GET_INSERT_NAMES = 400;					// msg contains which bank of inserts to fetch, ch or ex
	public final static int ACK_GET_INSERT_NAMES = 401;						// msg contains ch or ex, and a list of insert names

	public final static int SEND_SET_INSERT_NAMES = 410;					// msg contains ch or ex, and a list of insert names
	public final static int ACK_SET_INSERT_NAMES = 411;						// msg contains ch or ex, and a list of insert names

	public final static int SEND_GET_CHAIN_NAMES = 420;						// replies with a list of chain names
	public final static int ACK_GET_CHAIN_NAMES = 421;						// msg contains a list of chain names
	

	public final static int SEND_SET_INSERT_TO_CHAN = 430;					// msg contains ch or ex, channel position and the series of bytes with the number list of devices
	public final static int ACK_SET_INSERT_TO_CHAN = 431;					// replies with "ok"


	public final static int SEND_GET_CHAN_MATRIX_INFO = 440;				// msg contains ch or ex, and a position within that category
	public final static int ACK_GET_CHAN_MATRIX_INFO = 441;					// msg is insert info that should go to chan matrix unit

	public final static int SEND_GET_NUM_CHAINS = 450;						// msg is just ok
	public final static int ACK_GET_NUM_CHAINS = 451;						// msg contains the number of chains as a byte
	
	public final static int SEND_NEW_EDIT_CHAIN = 460;						// msg contains the number of chains to use when saved chain, string name of chain
	public final static int ACK_NEW_EDIT_CHAIN = 461;						// replies with "ok" once edit chain has been cleared on server (it is generated for editing when ch or ex message sent)
	
	public final static int SEND_SAVE_EDIT_CHAIN = 470;						// msg is just ok, replies with a list of chain names newly ordered
	public final static int ACK_SAVE_EDIT_CHAIN = 471;						// msg contains a list of chain names

	public final static int SEND_GET_EDIT_CHAIN_DATA = 480;					// msg is just ok
	public final static int ACK_GET_EDIT_CHAIN_DATA = 481;					// msg contains ch or ex, edit chain name and cat pos and insert name

	public final static int SEND_ADD_DEV_TO_EDIT_CHAIN = 490;				// msg is ch or ex, cat pos and device pos
	public final static int ACK_ADD_DEV_TO_EDIT_CHAIN = 491;				// msg is the bytes of dev pos with one extra (the added dev)

	public final static int SEND_CANCEL_EDIT_CHAIN = 500;					// no msg
	public final static int ACK_CANCEL_EDIT_CHAIN = 501;					// replies with "ok"
	
	public final static int SEND_ASSIGN_CHAIN_TO_CHAN = 510;				// msg is the chan num, chain name, preferred side, preferred type
	public final static int ACK_ASSIGN_CHAIN_TO_CHAN = 511;					// replies with "ok" as no matter what the result is not reported in the desk code
	
	public final static int SEND_DEASSIGN_CHAN = 520;						// msg is the chan number
	public final static int ACK_DEASSIGN_CHAN = 521;						// replies with "ok" as no matter what the result is not reported in the desk code

	public final static int SEND_REM_FROM_EDIT_CHAIN = 530;					// msg is the member to remove
	public final static int ACK_REM_FROM_EDIT_CHAIN = 531;					// replies with "ok" once edit chain has been altered on server

	public final static int SEND_EDIT_EXISTING_CHAIN = 540;					// msg is the chain name to edit, replies with "ok"
	public final static int ACK_EDIT_EXISTING_CHAIN = 541;					// replies with "ok"
	
	public final static int SEND_DELETE_CHAIN = 550;						// msg is the chain to delete
	public final static int ACK_DELETE_CHAIN = 551;							// reply with "ok" as no matter what the result is not reported in the desk code

	public final static int SEND_RENAME_EDIT_CHAIN = 560;					// new name to apply
	public final static int ACK_RENAME_EDIT_CHAIN = 561;					// reply with "ok" as no matter what the result is not reported in the desk code

	public final static int SEND_INS_DEV_TO_EDIT_CHAIN = 570;				// msg is the insertion and placement info
	public final static int ACK_INS_DEV_TO_EDIT_CHAIN = 571;				// replies with "ok"

	public final static int SEND_GET_VALID_EDIT_CHAIN_DEVS = 580;			// no msg
	public final static int ACK_GET_VALID_EDIT_CHAIN_DEVS = 581;			// msg is list of valid devices

	
	
	/**
	 * Each V2 code is the matching earlier code plus 10000. SEND_GET_CHAN_MATRIX_INFO is 440, so
	 * SEND_GET_CHAN_MATRIX_INFO_V2 is 10440. Both versions stay defined side by side, so the code
	 * alone tells the receiver which payload layout the sender used.
	 */
	public static final int SEND_GET_INSERT_INFO_V2 = 10400;	// No params
	public static final int ACK_GET_INSERT_INFO_V2 = 10401;		// InsertInfopack


	public static final int SEND_SET_INSERT_NAMES_V2 = 10410;	// msg contains ch or ex, and a list of insert names and nick names
	public static final int ACK_SET_INSERT_NAMES_V2 = 10411;	// reply with "ok"


	public static final int SEND_GET_CHAIN_INFO_V2 = 10420;		// ChainInfoRequest obj
	public static final int ACK_GET_CHAIN_INFO_V2 = 10421;		// ChainInfoPack obj

	public static final int SEND_SET_INSERT_TO_CHAN_V2 = 10430;	// UIInsertPack obj
	public static final int ACK_SET_INSERT_TO_CHAN_V2 = 10431;	// sends back "ok"


	public static final int SEND_GET_CHAN_MATRIX_INFO_V2 = 10440;	// Same param as v1
	public static final int ACK_GET_CHAN_MATRIX_INFO_V2 = 10441;	//InsertInfopack

	public static final int SEND_GET_NUM_CHAINS_V2 = 10450;		// No params
	public static final int ACK_GET_NUM_CHAINS_V2 = 10451;		// Int value


	public static final int SEND_ASSIGN_CHAIN_TO_CHAN_V2 = 10510;	// param is the index of the chain
	public static final int ACK_ASSIGN_CHAIN_TO_CHAN_V2 = 10511;	// Replies with "ok"


	public static final int SEND_DEASSIGN_CHAN_V2 = 10520;		// Params are int chan id, boolean is ch
	public static final int ACK_DEASSIGN_CHAN_V2 = 10521;		// Replies with "ok"


	public static final int SEND_DELETE_CHAIN_V2 = 10550;		// ChainIDRequest
	public static final int ACK_DELETE_CHAIN_V2 = 10551; 		// String reply

	/**
	 * The plus-10000 spacing does not promise the same command. 10560 renames a chain, while 560
	 * renames the edit chain. 10570 saves inserts to a chain, while 570 inserts a device into the
	 * edit chain.
	 */
	public static final int SEND_RENAME_CHAIN = 10560;			// ChainEditPack
	public static final int ACK_RENAME_CHAIN = 10561;			// "ok" reply
	
	
	public static final int SEND_SAVE_INSERTS_TO_CHAIN = 10570;	// ChainEditSavePack
	public static final int ACK_SAVE_INSERTS_TO_CHAIN = 10571;		// "ok" reply

	public static final int SEND_SET_CHAN_INSERTS = 10580;		// ChainEditSavePack
	public static final int ACK_SET_CHAN_INSERTS = 10581;		// "ok" reply

	/**
	 * From 10600 upward these codes match no earlier chain code. Without the offset, 600 to 811
	 * belong to the follow-key and profile blocks, so these values must keep the 10000 offset to
	 * stay distinct.
	 */
	public static final int SEND_DELETE_CHAN_INSERT = 10600;	// ChainEditDelPack
	public static final int ACK_DELETE_CHAN_INSERT = 10601;		// "ok" reply

	public static final int SEND_REORDER_CHAN_INSERTS = 10610;	// ChainEditReorderPack
	public static final int ACK_REORDER_CHAN_INSERTS = 10611;	// "ok" reply

	public static final int SEND_SET_CHAN_STEREO_INSERT = 10620;// ChainEditAddStereoPack
	public static final int ACK_SET_CHAN_STEREO_INSERT = 10621;	// "ok" reply


	public static final int SEND_GET_MATRIX_PRESET_LIST = 10630;	// no params
	public static final int ACK_GET_MATRIX_PRESET_LIST = 10631;		// String list reply

	public static final int SEND_LOAD_MATRIX_PRESET = 10640;		// int param
	public static final int ACK_LOAD_MATRIX_PRESET = 10641;			// "ok" reply

	public static final int SEND_SAVE_MATRIX_PRESET = 10650;		// String param
	public static final int ACK_SAVE_MATRIX_PRESET = 10651;			// "ok" reply

	public static final int SEND_DELETE_MATRIX_PRESET = 10660;		// int param
	public static final int ACK_DELETE_MATRIX_PRESET = 10661;		// "ok" reply

	public static final int SEND_RENAME_MATRIX_PRESET = 10670;		// int param and String param
	public static final int ACK_RENAME_MATRIX_PRESET = 10671;		// "ok" reply

	public static final int SEND_CLEAR_INSERTS = 10680;		// no params
	public static final int ACK_CLEAR_INSERTS = 10681;		// "ok" reply
	

	public static final int SEND_SET_LOWER_SCRIB_MODE = 10710;		// String param
	public static final int ACK_SET_LOWER_SCRIB_MODE = 10711;		// "ok" reply

	public static final int SEND_GET_LOWER_SCRIB_MODE = 10720;		// no params
	public static final int ACK_GET_LOWER_SCRIB_MODE = 10721;		// String reply

	public static final int SEND_SET_DISPLAY_17_32 = 10730;		// int param
	public static final int ACK_SET_DISPLAY_17_32 = 10731;		// "ok" reply

	public static final int SEND_GET_DISPLAY_17_32 = 10740;		// no params
	public static final int ACK_GET_DISPLAY_17_32 = 10741;		// int reply

	public static final int SEND_SET_FLIP_SCRIB_STRIP = 10750;		// int param
	public static final int ACK_SET_FLIP_SCRIB_STRIP = 10751;		// "ok" reply

	public static final int SEND_GET_FLIP_SCRIB_STRIP = 10760;		// no params
	public static final int ACK_GET_FLIP_SCRIB_STRIP = 10761;		// String reply


	public static final int SEND_RENAME_CHAN_NAMES_PRESET = 10770;		// int param and String param
	public static final int ACK_RENAME_CHAN_NAMES_PRESET = 10771;		// "ok" reply

	public static final int SEND_DELETE_CHAN_NAMES_PRESET = 10780;		// int param
	public static final int ACK_DELETE_CHAN_NAMES_PRESET = 10781;		// "ok" reply

	public static final int SEND_GET_CHAN_NAMES_PRESET_LIST = 10790;		// no params
	public static final int ACK_GET_CHAN_NAMES_PRESET_LIST = 10791;		// list reply

	public static final int SEND_SAVE_CHAN_NAMES_PRESET = 10800;		// String param
	public static final int ACK_SAVE_CHAN_NAMES_PRESET = 10801;		// "ok" reply

	public static final int SEND_LOAD_CHAN_NAMES_PRESET = 10810;		// int param
	public static final int ACK_LOAD_CHAN_NAMES_PRESET = 10811;		// "ok" reply

	
	
	
	
	/* ####################################################################################################################################################
	 * Follow key message codes
	 * ###################################################################################################################################################
	 */
	

	public static final int SEND_GET_EDIT_KEYMAP_NAME = 600;// Send message to get name of current edit layer keyboard mapping
	/**
	 * The follow-key block runs from 600 to 771, directly above the last chain code (581), so
	 * nothing from 582 to 599 is assigned in this class.
	 */
	public static final int ACK_GET_EDIT_KEYMAP_NAME = 601;// Need to create new ACK with fetched name

	public static final int SEND_SET_EDIT_KEYMAP_NAME = 610;//  Send message to set name of current edit layer keyboard mapping
	public static final int ACK_SET_EDIT_KEYMAP_NAME = 611; // Reply message back on success/fail
	
	public static final int SEND_GET_EDIT_KEYMAP_DATA = 620;// Send message to get data of current edit layer keyboard mapping
	public static final int ACK_GET_EDIT_KEYMAP_DATA = 621; // Need to create new ACK with fetched data

	public static final int SEND_GET_EDIT_KEYMAP_KEYCAPS = 630;// Send message to get edit layer keycaps/names
	/**
	 * The request is named KEYCAPS and its reply KEYCAP. Search for both spellings when tracing
	 * this pair.
	 */
	public static final int ACK_GET_EDIT_KEYMAP_KEYCAP = 631;// Need to create new ACK with fetched keycap/names

	public static final int SEND_GET_EDIT_KEYMAP_SIZE = 640;// Send message to get size (and dimensions) of edit layer key grid
	public static final int ACK_GET_EDIT_KEYMAP_SIZE = 641; // Need to create new ACK with fetched key grids dimensions

	public static final int SEND_SET_USB_CMD = 650;// Send message to set a USB command
	public static final int ACK_SET_USB_CMD = 651; // Reply back method

	public static final int SEND_SET_KEYCAP_NAME = 660;// Send message to set a keycap name
	public static final int ACK_SET_KEYCAP_NAME = 661; // Reply back method
	
	public static final int SEND_SET_KEY_BLANK = 670;
	public static final int ACK_SET_KEY_BLANK = 671;

	public static final int SEND_SET_SAVE_EDIT_KEYMAP = 680;
	public static final int ACK_SET_SAVE_EDIT_KEYMAP = 681;

	public static final int SEND_GET_MIDI_FUNCTION_LIST = 690;// Send message to create list of MIDI functions
	public static final int ACK_GET_MIDI_FUNCTION_LIST = 691; // Reply back method

	public static final int SEND_SET_MIDI_CMD = 700;// Send message to set MIDI command
	public static final int ACK_SET_MIDI_CMD = 701; // Reply back method

	public static final int SEND_SET_NEW_MENU_CMD = 710;// Send message to create new menu
	public static final int ACK_SET_NEW_MENU_CMD = 711; // Reply back method

	public static final int SEND_SET_MENU_SUB_KEYCAP_NAME = 720;// Send message to set keycaps in menu
	public static final int ACK_SET_MENU_SUB_KEYCAP_NAME = 721; // Reply back method

	public static final int SEND_SET_MENU_SUB_MIDI_CMD = 730;// Send message to attach MIDI command to menu
	public static final int ACK_SET_MENU_SUB_MIDI_CMD = 731; // Reply back method

	public static final int SEND_SET_MENU_SUB_USB_CMD = 740;// Send message to attach a USB command to menu
	public static final int ACK_SET_MENU_SUB_USB_CMD = 741; // Reply back method
	
	public static final int SEND_SET_MENU_SUB_BLANK_CMD = 750; //Send message for a blank sub menu key
	public static final int ACK_SET_MENU_SUB_BLANK_CMD = 751; // Reply back
	
	/**
	 * No reply code is defined for the restart request, and 761 is not assigned in this class.
	 */
	public static final int SEND_RESTART_CONSOLE = 760; //  Ask the console to restart
	
	public static final int SEND_FOLLOW_KEY_STATE = 770; //  Send new key state
	/**
	 * The note says 771 is received as a new key state, so it may arrive without a matching 770
	 * having been sent.
	 */
	public static final int ACK_FOLLOW_KEY_STATE = 771; // Receive new key state
	
	
	


	/* ####################################################################################################################################################
	 *  Profile editor message codes
	 * ###################################################################################################################################################
	 */

	public static final int SEND_GET_PROFILE_FOR_DAW_LAYER = 800;	// DawProfileParam (daw index) (profile name as edit profile name)
	/**
	 * Profile codes run from 800 to 961 in steps of ten, with each reply at request plus one, and
	 * stop below the settings block at 1000.
	 */
	public static final int ACK_GET_PROFILE_FOR_DAW_LAYER = 801;	// returns "ok" (profile name is current profile in profile edit manager)
	
	public static final int SEND_COPY_PROFILE_TO_NEW = 810;	// DawProfileParam (daw index) (profile name as source profile name) (is edit profile)
	public static final int ACK_COPY_PROFILE_TO_NEW = 811;	// returns "ok"
	
	public static final int SEND_SET_PROFILE_FOR_DAW_LAYER = 820;	// DawProfileParam (daw index) (profile name as current profile) (is edit profile)
	public static final int ACK_SET_PROFILE_FOR_DAW_LAYER = 821;	// returns "ok"
	
	
	public static final int SEND_CLEAR_PROFILE_FOR_DAW_LAYER = 830;	// no param
	public static final int ACK_CLEAR_PROFILE_FOR_DAW_LAYER = 831;	// returns "ok"
	
	public static final int SEND_GET_PROFILES = 840;		// ProfilesParam (daw index)
	public static final int ACK_GET_PROFILES = 841;			// ProfileParam (list of profile names)
	
	public static final int SEND_RENAME_PROFILES = 850;		// ProfilesParam as source (daw index) (profile name as source profile name) (dest profile name)
	public static final int ACK_RENAME_PROFILES = 851;		// returns "ok"
	
	public static final int SEND_DELETE_PROFILES = 860;		// ProfileParam (daw index) (profile names as source profile name)
	public static final int ACK_DELETE_PROFILES = 861;		// returns "ok"
	
	public static final int SEND_GET_TRANSPORT_LOCK_DAW_LAYER = 870;		// Transport lock daw layer parameters
	public static final int ACK_GET_TRANSPORT_LOCK_DAW_LAYER = 871;			// Transport lock daw layer parameters
	
	public static final int SEND_SET_TRANSPORT_LOCK_DAW_LAYER = 880;		// Transport lock daw layer parameters
	public static final int ACK_SET_TRANSPORT_LOCK_DAW_LAYER = 881;			// Transport lock daw layer parameters
	
	public static final int SEND_PROFILE_NAME_EXISTS = 890;		//  (stage options, profile name, daw index)
	/**
	 * By the format noted here, an empty reply means the name does not exist. A receiver must read
	 * a missing "ok" as false, not as a failed exchange.
	 */
	public static final int ACK_PROFILE_NAME_EXISTS = 891;		// returns "ok" if exists or has nothing if does not
	
	public static final int SEND_PROFILE_NAME_IN_USE = 900;		// (stage options, daw index)
	/**
	 * This uses the same convention as 891: "ok" means in use, and an empty reply means not in
	 * use.
	 */
	public static final int ACK_PROFILE_NAME_IN_USE = 901;		// returns "ok" if in use or has nothing if not
	
	public static final int SEND_GET_DAW_LAYER_PROTOCOL = 910;		// (daw index)
	public static final int ACK_GET_DAW_LAYER_PROTOCOL = 911;		// returns protocol index
	
	
	public static final int SEND_SAVE_PROFILE_AS = 920;		// (daw index, unique stringparam - source profile name / new profile name)
	public static final int ACK_SAVE_PROFILE_AS = 921;		// returns "ok"

	public static final int SEND_PROFILE_IS_READ_ONLY = 930;		// (daw index, profile name)
	/**
	 * The reply is the text "true" or "false", not a boolean object, so the receiver compares
	 * strings.
	 */
	public static final int ACK_PROFILE_IS_READ_ONLY = 931;		// returns "true" / "false"

	public static final int SEND_GET_PROFILE_PATH = 940;		// (daw index, profile name)
	/**
	 * The reply is a path string rather than the usual "ok".
	 */
	public static final int ACK_GET_PROFILE_PATH = 941;		// returns "path"




	public static final int SEND_GET_CC_NAMES_LIST = 950;			// Get list of descriptions for cc numbers from exported cc names.txt
	public static final int ACK_GET_CC_NAMES_LIST = 951;			// Returns List<String>

	public static final int SEND_SET_CC_NAMES_LIST = 960;			// Replaces cc name list arraylist with new values and saves to exported cc names.txt
	public static final int ACK_SET_CC_NAMES_LIST = 961;			// returns "ok"



	public static final int SEND_GET_FLIP_STATUS = 1000;			// No params
	public static final int ACK_GET_FLIP_STATUS = 1001;				// String status (on, off, momentary) reply

	public static final int SEND_SET_FLIP_STATUS = 1010;			// String status (on, off, momentary) param
	public static final int ACK_SET_FLIP_STATUS = 1011;				// "ok" reply

	public static final int SEND_GET_HANDSHAKING_STATUS = 1020;		// No params
	public static final int ACK_GET_HANDSHAKING_STATUS = 1021;		// Boolean status reply

	public static final int SEND_SET_HANDSHAKING_STATUS = 1030;		// Boolean status param
	public static final int ACK_SET_HANDSHAKING_STATUS = 1031;		// "ok" reply

	public static final int SEND_GET_AUTO_MODE_ON_SCRIBS_STATUS = 1040;		// No params
	public static final int ACK_GET_AUTO_MODE_ON_SCRIBS_STATUS = 1041;		// Boolean status reply

	public static final int SEND_SET_AUTO_MODE_ON_SCRIBS_STATUS = 1050;		// Boolean status param
	public static final int ACK_SET_AUTO_MODE_ON_SCRIBS_STATUS = 1051;		// "ok" reply
	
	public static final int SEND_GET_DEFAULT_WHEEL_MODE_STATUS = 1060;		// No params
	public static final int ACK_GET_DEFAULT_WHEEL_MODE_STATUS = 1061;		// String status reply

	public static final int SEND_SET_DEFAULT_WHEEL_MODE_STATUS = 1070;		// String status param
	public static final int ACK_SET_DEFAULT_WHEEL_MODE_STATUS = 1071;		// "ok" reply
	
	/**
	 * Here the set code (1080) comes before the get code (1090), the reverse of the neighbouring
	 * get/set pairs from 1000 to 1071.
	 */
	public static final int SEND_SET_FADER_DB_READOUT_STATUS = 1080;		// Boolean status param
	public static final int ACK_SET_FADER_DB_READOUT_STATUS = 1081;			// "ok" reply

	public static final int SEND_GET_FADER_DB_READOUT_STATUS = 1090;		// No params
	public static final int ACK_GET_FADER_DB_READOUT_STATUS = 1091;			// Boolean status param

	public static final int SEND_DELETE_MIX = 1100;							// Name of mix
	/**
	 * 1100 to 1103 are packed one apart. Delete answers with a string, while copy answers with a
	 * MixList object, so the two replies need different decoders.
	 */
	public static final int ACK_DELETE_MIX = 1101;							// Returns "ok" for success or "fail"

	public static final int SEND_COPY_MIX = 1102;							// MixDest object
	public static final int ACK_COPY_MIX = 1103;							// Returns MixList object




	//###################################################################################################################################################
	// XPatch message codes
	//###################################################################################################################################################
	public final static int GET_XPATCH_PRESETS_LIST = 2000;						// fetch the list of presets names etc (XPATCH_PRESETS_REPLY)
	/**
	 * XPatch codes begin at 2000. SEND_PRESET_DATA (2005) is a request with no reply code defined
	 * in this class.
	 */
	public final static int GET_XPATCH_PRESETS_LIST_REPLY = 2001;				// A reply with the Arraylist of preset classes (preset names etc) ret to remote
	public final static int SEND_PRESET_DATA = 2005;							// Ask for the data of a particular preset (XPatchPresetDataParam)

	/**
	 * 2010 to 2014 are packed one apart. 2011 is a separate request, not the reply to 2010. The
	 * selected-preset reply is 2012, and 2013 and 2014 are another request and its reply. Adding
	 * one to 2010 therefore lands on the wrong command.
	 */
	public final static int SET_XPATCH_PRESET_SELECTED = 2010;					// Set the selected preset (XPatchPresetDataParam)
	public final static int GET_XPATCH_PRESET_SELECTED = 2011;					// Ask which preset is selected (no param)
	public final static int SET_XPATCH_PRESET_SELECTED_REPLY = 2012;				// Reply with the selected preset (int)

	public final static int GET_XPATCH_PRESET_EDITED = 2013;							// Ask for the 'edited' flag (no params, result xpatchEdited boolean)
	public final static int GET_XPATCH_PRESET_EDITED_REPLY = 2014;				// Reply with the edited flag (xpatchEdited boolean)
	
	public final static int SET_XPATCH_PRESET_NAME = 2020;						// (XPatchPresetDataParam)
	public final static int DELETE_XPATCH_PRESET = 2030;								// (Unique String CopyPaste code)
	public final static int PASTE_XPATCH_PRESET = 2040;									// (Unique String CopyPaste code)
	/**
	 * 2051 is a request (save, no params) placed directly after 2050, not a reply to the swap.
	 * None of the codes from 2020 to 2051 has a reply code defined in this class.
	 */
	public final static int SWAP_XPATCH_PRESET = 2050;									// (Swap X/Y, unique string)
	public final static int SAVE_XPATCH_PRESET = 2051;									// (no params)
			
	public final static int GET_XPATCH_CHAN_SETUP = 2060;						// Fetch chan setup values (minus 10, show insert)
	public final static int GET_XPATCH_CHAN_SETUP_REPLY = 2061;					// Reply with chan setup values (minus 10, show insert)

	public final static int SET_XPATCH_INPUT_MINUS10DB = 2070;					// Set mt 10 input int objs
	/**
	 * 2070, 2080 and 2090 each have a reply code one above them, even though those replies carry
	 * no note on their contents.
	 */
	public final static int SET_XPATCH_INPUT_MINUS10DB_REPLY = 2071;		
	public final static int SET_XPATCH_OUTPUT_MINUS10DB = 2080;					// Set mt 10 output int objs
	public final static int SET_XPATCH_OUTPUT_MINUS10DB_REPLY = 2081;
	
	public final static int SET_XPATCH_CHAN_MODE = 2090;								// Set chan ch/ex, min10, show insert
	public final static int SET_XPATCH_CHAN_MODE_REPLY = 2091;	
	
	
	/**
	 * A reply code is defined here even though, by its note, nothing is sent back. Keep 3001
	 * reserved so the pair stays unambiguous.
	 */
	public final static int SET_XPATCH_DEVICE_NAME = 3000;						// Set a device/router name for a given chan
	public final static int SET_XPATCH_DEVICE_NAME_REPLY = 3001;					// Does not currently have a reply
	
	public final static int SET_XPATCH_DEST_NAME = 3010;						// Set custom dest name
	public final static int SET_XPATCH_DEST_NAME_REPLY = 3011;					// nothing returned

	/**
	 * 3015 and 3016 sit between the 3010 and 3020 pairs, so neither 3015 nor 3016 can be used for
	 * a new request in the tens pattern.
	 */
	public final static int GET_XPATCH_MIDI_SETUP = 3015;						// Get midi network midi names enabled value
	public final static int GET_XPATCH_MIDI_SETUP_REPLY = 3016;

	public final static int SET_XPATCH_MIDI_ENABLE = 3020;						// Set the midi output(s) to enabled
	public final static int SET_XPATCH_MIDI_ENABLE_REPLY = 3021;					// Does not currently have a reply
	
	public final static int SET_XPATCH_MIDI_CHANNEL = 3040;						// Set the default midi channel
	public final static int SET_XPATCH_MIDI_CHANNEL_REPLY = 3041;				// Does not currently have a reply
	
	public final static int GET_XPATCH_ROUTING_DATA = 3050;					// Request the device names ie all the routing matrix labels
	public final static int GET_XPATCH_ROUTING_DATA_REPLY = 3051;				// With a list(?) of routing device names

	/**
	 * No reply code is defined for setting a route.
	 */
	public final static int SET_XPATCH_ROUTE = 3060;							// Set a routing, use the routeParam obj
	
	
	
	
	public final static int GET_XPATCH_CHAINS_LIST = 4000;						// fetch the list of chain names etc (XPATCH_CHAINS_REPLY)
	public final static int GET_XPATCH_CHAINS_LIST_REPLY = 4001;				// A reply with the Arraylist of chain classes (chain names etc) ret to remote
	/**
	 * SEND_CHAIN_DATA (4005) mirrors SEND_PRESET_DATA (2005) in the chain block and likewise has
	 * no reply code here.
	 */
	public final static int SEND_CHAIN_DATA = 4005;								// Ask for the data of a particular chain

	public final static int SET_XPATCH_CHAIN_NAME = 4010;						// A chain with a new name
	public final static int DELETE_XPATCH_CHAIN = 4020;							// Delete chain

	/**
	 * 4030 has no reply code and no note on its payload.
	 */
	public final static int SET_XPATCH_EDIT_CHAIN = 4030;


	public final static int GET_XPATCH_EDIT_CHAIN = 4040;						// Ask for the single editing chain object
	/**
	 * The reply to GET_XPATCH_EDIT_CHAIN (4040) is 4050, not 4041. So adding one to a request does
	 * not give its reply here, and 4050 cannot be handed out as a new request in this block's tens
	 * pattern.
	 */
	public final static int GET_XPATCH_EDIT_CHAIN_REPLY = 4050;					// A reply with the Single chain class (chain names etc) ret to remote

	/**
	 * 4060 has no reply code defined.
	 */
	public final static int SET_XPATCH_EDIT_CHAIN_LINK_SRC = 4060;				// Set the link source

	public final static int GET_XPATCH_EDIT_CHAIN_TOUCHED = 4070;				// Ask if the chain has been edited
	public final static int GET_XPATCH_EDIT_CHAIN_TOUCHED_REPLY = 4071;			// Reply same

	/**
	 * 4080 takes no params and has no reply code defined.
	 */
	public final static int SAVE_XPATCH_EDIT_CHAIN = 4080;						// Save edit chain (no params)

	public final static int SET_XPATCH_LINK_REPLACE_MODE = 4090;					// Set link replace mode rule (boolean)
	public final static int SET_XPATCH_LINK_REPLACE_MODE_REPLY = 4091;			// No reply at present





	/**
	 * No reply code is defined for clear all. The confirm param is what separates a deliberate
	 * request from a stray one.
	 */
	public final static int SEND_CLEAR_ALL = 5000;								// (XPatchConfirmParam)Send a msg to clear all presets, chains, etc - need confirm param so xpatch can check send it was actuall intended 

	/**
	 * SET_DHCP and SET_IP have no reply codes of their own. The reply code 5121 is named SET but
	 * sits one above GET_IP_SETTINGS (5120). 5122 and 5123 take the next two numbers, so nothing
	 * from 5120 to 5123 is spare.
	 */
	public final static int SET_DHCP = 5100;									// (BooleanParam)Set DHCP state, Boolean param (passed here) represents required status
	public final static int SET_IP = 5110;										// (BooleanParam)Set IP address, string param (from user) represents required status
	public final static int GET_IP_SETTINGS = 5120;								// (BooleanParam)Get current IP settings (returns in resp pIPAddress and pIPMask
	public final static int SET_IP_SETTINGS_REPLY = 5121;						// Reply with ok/fail details if known (not presently currently used)

	/**
	 * The reply is expected to echo the same text as the request, so the two can be compared
	 * directly.
	 */
	public final static int TEST_COMMS = 5122;									// mssg is the comms test message, replies with same
	public final static int TEST_COMMS_REPLY = 5123;	
}
