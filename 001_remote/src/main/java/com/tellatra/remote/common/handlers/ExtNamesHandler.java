/*
 * Keeps external names in step with the desk. extNameChanged sends one changed name, and
 * sendGetExtNamesPacket asks for all of them. receive stores each entry of a code-51 packet in
 * Remote.
 */
package com.tellatra.remote.common.handlers;

import com.tellatra.remote.base.Remote;
import com.tellatra.remote.base.RxMessage;
import com.tellatra.remote.base.TxMessage;

public class ExtNamesHandler implements MessageHandler {

    private Remote remote;
    private int outPort;

    public ExtNamesHandler(Remote remote, int outPort) {
        this.remote = remote;
        this.outPort = outPort;
    }


    // **** Ext names

    public void extNameChanged(int ext, int num, String name) {
        // Nothing is sent while tx-changes is off or for a null name. ext and num go out as single
        // bytes, and a zero byte ends the one-entry list.
        if (remote.getTxChangesEnabled() && (name != null)) {
            TxMessage txMessage = new TxMessage(52, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);
            txMessage.writeByte((byte)ext);
            txMessage.writeByte((byte)num);
            txMessage.writeString(name);
            txMessage.writeByte((byte)0);
            txMessage.tx();
        }
    }

    public void sendGetExtNamesPacket() {
        TxMessage txMessage = new TxMessage(50, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);
        txMessage.tx();
    }

    private void receiveSetExtNamesPacket(RxMessage rxMessage) {
        int ext, num;
        String extName;
        // Entries of an ext byte, a num byte and a name repeat until an ext byte of 0, so ext 0
        // cannot be an entry. The tx-changes flag is left as it is while these names are stored.
        while ((ext = rxMessage.getByte()) != 0)
        {
            num = rxMessage.getByte();
            extName = rxMessage.getString();
            remote.setExtName(ext, num, extName);
        }
    }


    public void receive(RxMessage rxMessage) {
        switch (rxMessage.getCmdCode()) {
            case 51:
                receiveSetExtNamesPacket(rxMessage);
                break;
        }
    }
}
