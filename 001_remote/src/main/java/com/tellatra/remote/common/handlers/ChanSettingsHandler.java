/*
 * Exchanges channel settings with the desk: channel names and images, the stereo flag,
 * scribble-strip display options and named channel-name presets. Each send method builds a
 * TxMessage with a command code, addressed from this remote's serial to the desk at index 0 on
 * outPort, and transmits it at once. Replies arrive through receive, which switches on the command
 * code and parses the payload into Remote. Received values are stored there, acknowledgement
 * strings other than ok open an error dialog, and the preset list is rebuilt. Nothing links a
 * request to its reply beyond the fields set in the constructor.
 */
package com.tellatra.remote.common.handlers;

import com.tellatra.remote.base.Remote;
import com.tellatra.remote.base.RxMessage;
import com.tellatra.remote.base.TxMessage;
import com.tellatra.remote.common.data.ListItem;

import java.util.Vector;

public class ChanSettingsHandler implements MessageHandler {

    private Remote remote;
    private int outPort;
    /**
     * When true, each channel in a code-21 packet carries an image name after its channel name.
     * Reading that packet with the wrong setting would misalign every entry after the first.
     */
    private boolean hasImages = false;


    public ChanSettingsHandler(Remote remote, int outPort, boolean hasImages) {
        this.remote = remote;
        this.outPort = outPort;
        this.hasImages = hasImages;
    }

    // **** Chan names and images

    public void sendGetChanNamesAndImagesPacket(int first, int last) {
        // The range first to last is sent as two single bytes, so channel numbers above 255 wrap.
        // For example, 300 goes out as 44.
        TxMessage txMessage = new TxMessage(20, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);
        txMessage.writeByte((byte) first);
        txMessage.writeByte((byte) last);
        txMessage.tx();
    }

    public void receiveSetChanNamesAndImagesPacket(RxMessage rxMessage) {
        // The tx-changes flag is turned off while received values are written, because
        // chanNameChanged and chanImageChanged send nothing while it is off. The previous state is
        // restored afterwards rather than forced to true, so a caller that had it off keeps it
        // off.
        boolean prevState = remote.getTxChangesEnabled();
        remote.setTxChangesEnabled(false);
        int chan;
        // The payload is a list of entries ended by a zero channel byte: channel, name and, only
        // when hasImages is set, an image name. Channel 0 therefore cannot appear as an entry. For
        // example, with hasImages false, the bytes 3, "Kick", 4, "Snare", 0 set two names.
        while ((chan = rxMessage.getByte()) != 0) {
            String chanName = rxMessage.getString();
            remote.setChanName(chan, chanName);
            if (hasImages) {
                String imageName = rxMessage.getString();
                remote.setChanImage(chan, imageName);
            }
        }
        remote.setTxChangesEnabled(prevState);
    }

    public void sendSetDefaultChanNamesPacket(int first, int last) {
        // Uses the same first and last byte range as code 20 but with command code 28. No local
        // names are changed here.
        TxMessage txMessage = new TxMessage(28, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);
        txMessage.writeByte((byte) first);
        txMessage.writeByte((byte) last);
        txMessage.tx();
    }

    public void chanNameChanged(int chan, String name) {
        // Nothing is sent while tx-changes is off, which keeps values written by the receive
        // methods from going straight back to the desk. A null name is also never sent.
        if (remote.getTxChangesEnabled() && (name != null)) {
            TxMessage txMessage = new TxMessage(30, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);
            txMessage.writeByte((byte) chan);
            txMessage.writeString(name);
            // The trailing zero byte ends the list, giving the same channel, name, zero layout
            // that receiveSetChanNamesPacket reads, with one entry.
            txMessage.writeByte((byte) 0);
            txMessage.tx();
        }
    }

    public void receiveSetChanNamesPacket(RxMessage rxMessage) {
        boolean prevState = remote.getTxChangesEnabled();
        remote.setTxChangesEnabled(false);
        int chan;
        // Reads the same zero-terminated list as code 21 but with names only, whatever hasImages
        // is. receive routes both codes 29 and 32 here.
        while ((chan = rxMessage.getByte()) != 0) {
            String chanName = rxMessage.getString();
            remote.setChanName(chan, chanName);
        }
        remote.setTxChangesEnabled(prevState);
    }

    public void receiveSetChanImagesPacket(RxMessage rxMessage) {
        boolean prevState = remote.getTxChangesEnabled();
        remote.setTxChangesEnabled(false);
        int chan;
        // Each entry is a channel byte and an image name, up to a zero channel byte.
        while ((chan = rxMessage.getByte()) != 0) {
            String imageName = rxMessage.getString();
            remote.setChanImage(chan, imageName);
        }
        remote.setTxChangesEnabled(prevState);
    }

    public void chanImageChanged(int chan, String imageName) {
        if (remote.getTxChangesEnabled() && (imageName != null)) {
            TxMessage txMessage = new TxMessage(31, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);
            txMessage.writeByte((byte) chan);
            txMessage.writeString(imageName);
            // A zero terminator follows the single channel and image entry, as for names.
            txMessage.writeByte((byte) 0);
            txMessage.tx();
        }
    }

    private void receiveGetIsChanStereoPacket(RxMessage rxMessage) {
        int chan, isStereo;
        // Channel and stereo flag arrive as two single bytes and are passed to Remote as they are.
        chan = rxMessage.getByte();
        isStereo = rxMessage.getByte();
        remote.setChanStereo(chan, isStereo);
    }

    public void sendGetIsChanStereo(int chan) {
        TxMessage txMessage = new TxMessage(34, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);
        txMessage.writeByte((byte) chan);
        txMessage.tx();
    }

    public void sendSetLowerScribMode(int mode) {
        TxMessage txMessage = new TxMessage(10710, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);
        txMessage.writeByte((byte) mode);
        txMessage.tx();
    }

    private void receiveAckSetLowerScribMode(RxMessage rxMessage) {
        String replyString = null;
        String event = "setting lower scribble strip mode";
        replyString = rxMessage.getString();
        // The reply is a status string. ok in any letter case means success; any other text is
        // shown in an error dialog naming the operation.
        if (!replyString.toLowerCase().equals("ok"))
            remote.cmdErrorDialogBox(event, replyString);
    }

    public void sendGetLowerScribMode() {
        TxMessage txMessage = new TxMessage(10720, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);
        txMessage.tx();
    }

    private void receiveAckGetLowerScribMode(RxMessage rxMessage) {
        int mode;
        // The mode is sent as one byte, but the reply carries it as an int.
        mode = rxMessage.getInt();
        remote.updateLowerScribMode(mode);
    }

    public void sendSetDisplay1732(int state) {
        TxMessage txMessage = new TxMessage(10730, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);
        txMessage.writeByte((byte) state);
        txMessage.tx();
    }

    private void receiveAckSetDisplay1732(RxMessage rxMessage) {
        String replyString = null;
        String event = "setting display 17 - 32";
        replyString = rxMessage.getString();
        // On success the flip-strip state is requested with code 10760. Its reply goes through
        // receiveAckGetFlipScribStrip and refreshes that radio button after the display change.
        if (replyString.toLowerCase().equals("ok"))
            sendGetFlipScribStrip();
        else
            remote.cmdErrorDialogBox(event, replyString);
    }

    public void sendGetDisplay1732() {
        TxMessage txMessage = new TxMessage(10740, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);
        txMessage.tx();
    }

    private void receiveAckGetDisplay1732(RxMessage rxMessage) {
        int state;
        state = rxMessage.getInt();
        remote.update1732RadButton(state);
    }

    public void sendSetFlipScribStrip(int state) {
        TxMessage txMessage = new TxMessage(10750, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);
        txMessage.writeByte((byte) state);
        txMessage.tx();
    }

    private void receiveAckSetFlipScribStrip(RxMessage rxMessage) {
        String replyString = null;
        String event = "setting flip scribble strip";
        replyString = rxMessage.getString();
        if (!replyString.toLowerCase().equals("ok"))
            remote.cmdErrorDialogBox(event, replyString);
    }

    public void sendGetFlipScribStrip() {
        TxMessage txMessage = new TxMessage(10760, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);
        txMessage.tx();
    }

    private void receiveAckGetFlipScribStrip(RxMessage rxMessage) {
        int state;
        state = rxMessage.getInt();
        remote.updateFlipScribRadButton(state);
    }

    public void sendRenameChanNamesPreset(String oldName, String newName) {
        TxMessage txMessage = new TxMessage(10770, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);
        // The old name is written before the new one, and the two are read back in that order.
        txMessage.writeString(oldName);
        txMessage.writeString(newName);
        txMessage.tx();
    }

    private void receiveAckRenameChanNamesPreset(RxMessage rxMessage) {
        String replyString = null;
        String event = "renaming a channel names preset";
        replyString = rxMessage.getString();
        if (!replyString.toLowerCase().equals("ok"))
            remote.cmdErrorDialogBox(event, replyString);
    }

    public void sendDeleteChanNamesPreset(String matrixPresetName) {
        TxMessage txMessage = new TxMessage(10780, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);
        txMessage.writeString(matrixPresetName);
        txMessage.tx();
    }

    private void receiveAckDeleteChanNamesPreset(RxMessage rxMessage) {
        String replyString = null;
        String event = "deleting a channel names preset";
        replyString = rxMessage.getString();
        if (!replyString.toLowerCase().equals("ok"))
            remote.cmdErrorDialogBox(event, replyString);
    }

    public void sendGetChanNamesPresetList() {
        TxMessage txMessage = new TxMessage(10790, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);
        txMessage.tx();
    }

    private void receiveAckGetChanNamesPresetList(RxMessage rxMessage) {
        int idx;
        String chanNamesPresetName;
        // A count is followed by that many preset names. A count of zero or less gives an empty
        // list.
        int listSize = rxMessage.getInt();
        Vector<ListItem> list = new Vector<ListItem>();
        for (idx = 0; idx < listSize; idx++) {
            chanNamesPresetName = rxMessage.getString();
            // Each item gets a 1-based number and a 0-based index from its position. For example,
            // the third name becomes ListItem(3, 2, 0, name).
            list.addElement(new ListItem((idx + 1), idx, 0, chanNamesPresetName));
        }
        // The new list is handed to Remote even when it is empty.
        remote.setChanNamesPresetList(list);
    }

    public void sendSaveChanNamesPreset(String text) {
        TxMessage txMessage = new TxMessage(10800, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);
        txMessage.writeString(text);
        txMessage.tx();
    }

    private void receiveAckSaveChanNamesPreset(RxMessage rxMessage) {
        String replyString = null;
        String event = "saving a channel names Preset";
        replyString = rxMessage.getString();
        if (!replyString.toLowerCase().equals("ok"))
            remote.cmdErrorDialogBox(event, replyString);
    }

    public void sendLoadChanNamesPreset(String text) {
        TxMessage txMessage = new TxMessage(10810, remote.getDeskSerial(0), remote.getMySerial(), remote.getDeskAddress(0), outPort);
        txMessage.writeString(text);
        txMessage.tx();
    }

    private void receiveAckLoadChanNamesPreset(RxMessage rxMessage) {
        String replyString = null;
        String event = "loading a channel names preset";
        replyString = rxMessage.getString();
        if (!replyString.toLowerCase().equals("ok"))
            remote.cmdErrorDialogBox(event, replyString);
    }


    /**
     * Codes without a case are ignored. Most reply codes here are the request code plus one, such
     * as 10711 for 10710 and 35 for 34. Codes 29 and 32 both carry a names-only list.
     */
    public void receive(RxMessage rxMessage) {
        switch (rxMessage.getCmdCode()) {
            case 21:
                receiveSetChanNamesAndImagesPacket(rxMessage);
                break;
            case 29:
            case 32:
                receiveSetChanNamesPacket(rxMessage);
                break;
            case 33:
                receiveSetChanImagesPacket(rxMessage);
                break;
            case 35:
                receiveGetIsChanStereoPacket(rxMessage);
                break;
            case 10711:
                receiveAckSetLowerScribMode(rxMessage);
                break;
            case 10721:
                receiveAckGetLowerScribMode(rxMessage);
                break;
            case 10731:
                receiveAckSetDisplay1732(rxMessage);
                break;
            case 10741:
                receiveAckGetDisplay1732(rxMessage);
                break;
            case 10751:
                receiveAckSetFlipScribStrip(rxMessage);
                break;
            case 10761:
                receiveAckGetFlipScribStrip(rxMessage);
                break;
            case 10771:
                receiveAckRenameChanNamesPreset(rxMessage);
                break;
            case 10781:
                receiveAckDeleteChanNamesPreset(rxMessage);
                break;
            case 10791:
                receiveAckGetChanNamesPresetList(rxMessage);
                break;
            case 10801:
                receiveAckSaveChanNamesPreset(rxMessage);
                break;
            case 10811:
                receiveAckLoadChanNamesPreset(rxMessage);
                break;
        }
    }

}
