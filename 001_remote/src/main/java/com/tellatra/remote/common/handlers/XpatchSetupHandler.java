/*
 * Sends setup requests to a desk and applies the desk's replies to the shared Remote state. Each
 * outgoing call builds a TxMessage with a command code and transmits it. The message is addressed
 * with the desk serial and address that Remote holds for the given desk number, plus this unit's
 * serial and the out_port given at construction. Replies come back through receive, which
 * dispatches on the command code; each handled reply code is its request code plus one, for
 * example 2070 out and 2071 back. Reply handlers find the desk number from the serial the reply
 * carries, so state is written for the desk that answered.
 */
package com.tellatra.remote.common.handlers;

import com.tellatra.remote.base.Remote;
import com.tellatra.remote.base.RxMessage;
import com.tellatra.remote.base.TxMessage;

public class XpatchSetupHandler implements MessageHandler {

	private Remote remote;
	/**
	 * Port placed on every outgoing TxMessage; it is fixed for the handler's lifetime.
	 */
	private int out_port;

	public XpatchSetupHandler(Remote remote,
			int out_port) {
		this.remote = remote;
		this.out_port = out_port;
	}

	/**
	 * Carries no payload, and code 15 has no matching case in receive.
	 */
	public void sendGetSync(int destNum) {
		System.out.println("sendGetSync, desknum" + destNum);
		TxMessage tm = new TxMessage(15, remote
				.getDeskSerial(destNum), remote.getMySerial(), remote
				.getDeskAddress(destNum), out_port);
		tm.tx(true);
	}

	/**
	 * Asks the desk for all sixteen channel records; the 2061 answer is unpacked by
	 * receiveGetChanSetupReply.
	 */
	public void sendGetChanSetup(int destNum) {
		TxMessage tm = new TxMessage(2060, remote
				.getDeskSerial(destNum), remote.getMySerial(), remote
				.getDeskAddress(destNum), out_port);
		tm.tx(true);
	}

	/**
	 * Fallback names used when the desk sends an empty string, so channel 3 with no name shows as
	 * "Source 3" or "Destination 3".
	 */
	private String defaultDeviceName(int i) {
		return "Source " + i;
	}

	private String defaultDestName(int i) {
		return "Destination " + i;
	}

	/**
	 * Walks channels 1 to 16 and takes each record's fields in a fixed order: an int that is
	 * dropped, the input and output -10 dB flags, the mode, the device name and the destination
	 * name. Each get call takes the next field, so the reads must match the reply layout exactly;
	 * one read too few or too many shifts every later channel.
	 */
	private void receiveGetChanSetupReply(RxMessage rm) {
		for (int i = 1; i <= 16; i++) {
			// Read only to move past this field; its value is not used.
			rm.getInt();
			remote.setXpatchInputMinus10Db(i, rm.getBoolean(), remote.getDeskNum(rm.getDeskSerial()));
			remote.setXpatchOutputMinus10Db(i, rm.getBoolean(), remote.getDeskNum(rm.getDeskSerial()));
			int mode = rm.getInt();
			remote.setXpatchChannelMode(i, mode, remote.getDeskNum(rm.getDeskSerial()));
			String s = rm.getString();
			if (s.length() == 0) {
				s = defaultDeviceName(i);
			}
			remote.setXpatchDeviceName(i, s, remote.getDeskNum(rm.getDeskSerial()));
			s = rm.getString();
			if (s.length() == 0) {
				s = defaultDestName(i);
			}
			remote.setXpatchDestName(i, s, remote.getDeskNum(rm.getDeskSerial()));
		}
	}

	/**
	 * Payload is the channel number, then the flag. No local state changes here; the desk's 2071
	 * reply writes the confirmed value back through receiveSetInputMinus10DbReply.
	 */
	public void setInputMinus10Db(int i, boolean b, int destNum) {
		TxMessage tm = new TxMessage(2070,
				remote.getDeskSerial(destNum), remote.getMySerial(), remote
						.getDeskAddress(destNum), out_port);
		tm.writeInt(i);
		tm.writeBoolean(b);
		tm.tx(true);
	}

	private void receiveSetInputMinus10DbReply(RxMessage rm) {
		int i = rm.getInt();
		boolean b = rm.getBoolean();
		remote.setXpatchInputMinus10Db(i, b, remote.getDeskNum(rm.getDeskSerial()));
	}

	public void setOutputMinus10Db(int i, boolean b, int destNum) {
		TxMessage tm = new TxMessage(2080,
				remote.getDeskSerial(destNum), remote.getMySerial(), remote
						.getDeskAddress(destNum), out_port);
		tm.writeInt(i);
		tm.writeBoolean(b);
		tm.tx(true);
	}

	private void receiveSetOutputMinus10DbReply(RxMessage rm) {
		int i = rm.getInt();
		boolean b = rm.getBoolean();
		remote.setXpatchOutputMinus10Db(i, b, remote.getDeskNum(rm.getDeskSerial()));
	}

	public void setMode(int i, int mode, int destNum) {
		TxMessage tm = new TxMessage(2090, remote
				.getDeskSerial(destNum), remote.getMySerial(), remote
				.getDeskAddress(destNum), out_port);
		tm.writeInt(i);
		tm.writeInt(mode);
		tm.tx(true);
	}

	private void receiveSetModeReply(RxMessage rm) {
		int i = rm.getInt();
		int mode = rm.getInt();
		remote.setXpatchChannelMode(i, mode, remote.getDeskNum(rm.getDeskSerial()));
	}

	/**
	 * An empty name can be sent; if the reply carries it back empty, receiveSetDeviceNameReply
	 * stores "Source i" instead.
	 */
	public void setDeviceName(int i, String s, int destNum) {
		TxMessage tm = new TxMessage(3000, remote
				.getDeskSerial(destNum), remote.getMySerial(), remote
				.getDeskAddress(destNum), out_port);
		tm.writeInt(i);
		tm.writeString(s);
		tm.tx(true);
	}

	private void receiveSetDeviceNameReply(RxMessage rm) {
		int i = rm.getInt();
		String s = rm.getString();
		if (s.length() == 0) {
			s = defaultDeviceName(i);
		}
		remote.setXpatchDeviceName(i, s, remote.getDeskNum(rm.getDeskSerial()));
	}

	public void setDestName(int i, String s, int destNum) {
		TxMessage tm = new TxMessage(3010, remote
				.getDeskSerial(destNum), remote.getMySerial(), remote
				.getDeskAddress(destNum), out_port);
		tm.writeInt(i);
		tm.writeString(s);
		tm.tx(true);
	}

	private void receiveSetDestNameReply(RxMessage rm) {
		int i = rm.getInt();
		String s = rm.getString();
		if (s.length() == 0) {
			s = defaultDestName(i);
		}
		remote.setXpatchDestName(i, s, remote.getDeskNum(rm.getDeskSerial()));
	}

	/**
	 * The 3016 reply carries the MIDI enable flag and then the channel, read in that order by
	 * receiveGetMidiSetupReply.
	 */
	public void sendGetMidiSetup(int destNum) {
		TxMessage tm = new TxMessage(3015, remote
				.getDeskSerial(destNum), remote.getMySerial(), remote
				.getDeskAddress(destNum), out_port);
		tm.tx(true);
	}

	private void receiveGetMidiSetupReply(RxMessage rm) {
		remote.setXpatchEnableMidi(rm.getBoolean(), remote.getDeskNum(rm.getDeskSerial()));
		remote.setXpatchMidiChannel(rm.getInt(), remote.getDeskNum(rm.getDeskSerial()));
	}

	public void setEnableMidi(boolean b, int destNum) {
		TxMessage tm = new TxMessage(3020, remote
				.getDeskSerial(destNum), remote.getMySerial(), remote
				.getDeskAddress(destNum), out_port);
		tm.writeBoolean(b);
		tm.tx(true);
	}

	private void receiveSetMidiEnableReply(RxMessage rm) {
		boolean b = rm.getBoolean();
		remote.setXpatchEnableMidi(b, remote.getDeskNum(rm.getDeskSerial()));
	}

	public void setMidiChannel(int i, int destNum) {
		TxMessage tm = new TxMessage(3040, remote
				.getDeskSerial(destNum), remote.getMySerial(), remote
				.getDeskAddress(destNum), out_port);
		tm.writeInt(i);
		tm.tx(true);
	}

	private void receiveSetMidiChannelReply(RxMessage rm) {
		int i = rm.getInt();
		remote.setXpatchMidiChannel(i, remote.getDeskNum(rm.getDeskSerial()));
	}

	/**
	 * Like setDHCP and setIP, this command has no reply case in receive.
	 */
	public void sendClearAll(int destNum) {
		TxMessage tm = new TxMessage(5000, remote
				.getDeskSerial(destNum), remote.getMySerial(), remote
				.getDeskAddress(destNum), out_port);
		tm.tx(true);
	}

	public void setDHCP(boolean b, int destNum) {
		TxMessage tm = new TxMessage(5100, remote
				.getDeskSerial(destNum), remote.getMySerial(), remote
				.getDeskAddress(destNum), out_port);
		tm.writeBoolean(b);
		tm.tx(true);
	}

	public void sendGetIPSettings(int destNum) {
		System.out.println("sendGetIPSettings, desknum " + destNum);
		TxMessage tm = new TxMessage(5120, remote
				.getDeskSerial(destNum), remote.getMySerial(), remote
				.getDeskAddress(destNum), out_port);
		tm.tx(true);
	}

	/**
	 * The three addresses go out as plain ints in the order IP, subnet, gateway.
	 */
	public void setIP(int IP, int subnet, int gateway, int destNum) {
		TxMessage tm = new TxMessage(5110,
				remote.getDeskSerial(destNum), remote.getMySerial(), remote
						.getDeskAddress(destNum), out_port);
		tm.writeInt(IP);
		tm.writeInt(subnet);
		tm.writeInt(gateway);
		tm.tx(true);
	}

	/**
	 * Reads the DHCP flag, address, subnet and gateway, then the optional failure flag. DHCPFailed
	 * stays false when that flag is not read, so setIPSettings always gets a value.
	 */
	private void receiveSetIPSettingsReply(RxMessage rm) {
		boolean useDHCP = rm.getBoolean();
		int ip = rm.getInt();
		int subnet = rm.getInt();
		int gateway = rm.getInt();
		boolean DHCPFailed = false;
		// the DHCP-failed flag is only sent by desks that can report it
		if (remote.dhcpCanFail(remote.getDeskNum(rm.getDeskSerial()))) {
			DHCPFailed = rm.getBoolean();
		}
		System.out
				.println("receiveSetIPSettingsReply, calls setIPSettings, useDHCP "
						+ useDHCP
						+ ", ipaddr "
						+ ip
						+ ", subnet "
						+ subnet + ", gateway " + gateway);
		remote.setIPSettings(useDHCP, ip, subnet, gateway, DHCPFailed, remote
				.getDeskNum(rm.getDeskSerial()));
	}

	/**
	 * Sends code 5122 with no payload; testReply only prints the first int of the 5123 answer.
	 */
	public void test(int destNum) {
		TxMessage tm = new TxMessage(5122, remote
				.getDeskSerial(destNum), remote.getMySerial(), remote
				.getDeskAddress(destNum), out_port);
		tm.tx(true);
	}

	private void testReply(RxMessage rm) {
		System.out.println("testReply: " + rm.getInt());
	}

	/**
	 * Codes without a case fall through the switch and are ignored.
	 */
	public void receive(RxMessage rm) {
		switch (rm.getCmdCode()) {
		case 2061:
			receiveGetChanSetupReply(rm);
			break;

		case 2071:
			receiveSetInputMinus10DbReply(rm);
			break;

		case 2081:
			receiveSetOutputMinus10DbReply(rm);
			break;

		case 2091:
			receiveSetModeReply(rm);
			break;

		case 3001:
			receiveSetDeviceNameReply(rm);
			break;

		case 3011:
			receiveSetDestNameReply(rm);
			break;

		case 3016:
			receiveGetMidiSetupReply(rm);
			break;

		case 3021:
			receiveSetMidiEnableReply(rm);
			break;

		case 3041:
			receiveSetMidiChannelReply(rm);
			break;

		case 5121:
			receiveSetIPSettingsReply(rm);
			break;

		case 5123:
			testReply(rm);
			break;
		}
	}

}
