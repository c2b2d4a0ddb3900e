/*
 * Exercises the Matrix remote's inserts, chains, matrix presets and soft-key, profile and DAW
 * settings against the desk, using get, onEdt, waitFor, answer, click and press from
 * MatrixRemoteTestBase. Most steps call the remote's or a handler's send methods directly rather
 * than the widgets. waitFor then polls until the desk's replies have updated the remote's insert
 * and chain lists or the soft-keys panel's fields. The tests run in name-ascending order.
 */
package com.tellatra.remote.matrix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tellatra.remote.common.data.ChainListItem;
import com.tellatra.remote.common.data.ProfileItem;
import com.tellatra.remote.common.handlers.MatrixHandler;
import com.tellatra.remote.common.handlers.SoftKeysHandler;
import com.tellatra.remote.matrix.panel.routingmatrix.MatrixChannel;
import com.tellatra.remote.matrix.panel.routingmatrix.MatrixChannels;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The Matrix remote's inserts, chains and DAW control against the stand-in desk. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MatrixInsertsDawTest extends MatrixRemoteTestBase {

    /**
     * In these tests it equals the channel the device was set on, e.g. 2 after
     * sendSetInsertToChan_V2(2, 1, 3), and 0 once removed.
     */
    private static int assigned(int insert) {
        return remote.getInsertListItemFromInsertNumber(insert).getIsAssigned();
    }

    private static List<String> chains() {
        List<String> l = new ArrayList<>();
        // Fetches index 0, 1, 2 and so on, using the list's own size as the next index, until the
        // remote returns null.
        for (ChainListItem c; (c = remote.getChainItemFromListIdx(l.size())) != null; ) l.add(c.getName());
        return l;
    }

    private static ChainListItem chain(String name) {
        // The loop has no upper bound: it ends only because getChainItemFromListIdx returns null
        // past the end, and that null is returned when no chain has the name.
        for (int i = 0; ; i++) {
            ChainListItem c = remote.getChainItemFromListIdx(i);
            if (c == null || c.getName().equals(name)) return c;
        }
    }

    private static SoftKeysPanel keys() {
        return get(remote, "softKeysPanel");
    }

    private static SoftKeysHandler skh() {
        return get(remote, "softKeysHandler");
    }

    private static String text(String field) {
        Object o = get(keys(), field);
        // Labels give their text and buttons such as check boxes give true or false, so the waits
        // compare both as strings.
        return o instanceof JLabel ? ((JLabel) o).getText() : String.valueOf(((AbstractButton) o).isSelected());
    }

    @Test
    public void mx7AssignRemoveClearSaveChain() throws Exception {
        // Each test first waits until insert 16 is listed before sending changes.
        waitFor(() -> remote.getInsertListItemFromInsertNumber(16) != null);
        // As a drop of devices 3 and 4 on channel 2's first slots, then dragging 3 out.
        remote.sendSetInsertToChan_V2(2, 1, 3);
        remote.sendSetInsertToChan_V2(2, 2, 4);
        remote.sendGetInsertNames_V2();
        waitFor(() -> assigned(3) == 2 && assigned(4) == 2);
        // Slot 1's menu opens on the press, as on this platform; its Remove item takes device 3 out.
        onEdt(() -> {
            ((JTabbedPane) get(get(remote, "remoteForm"), "tabPane")).setSelectedComponent(get(remote, "routingMatrixPanel"));
            // This onEdt overload takes a value-returning lambda, hence the return null.
            return null;
        });
        onEdt(() -> {
            MatrixChannels channels = get(get(remote, "routingMatrixPanel"), "matrixChannels");
            MatrixChannel ch2 = channels.getMatrixDispChanFromDeskChan(2);
            JLabel slot1 = ch2.getChanInsert(1).getButtonLabel();
            // Only the listener whose class is named ChanInsertSlotPopupTrigger gets the press and
            // release. They are called on it directly rather than dispatched, so the label's other
            // listeners don't react.
            for (MouseListener l : slot1.getMouseListeners()) {
                if (l.getClass().getSimpleName().equals("ChanInsertSlotPopupTrigger")) {
                    l.mousePressed(new MouseEvent(slot1, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, true, MouseEvent.BUTTON3));
                    l.mouseReleased(new MouseEvent(slot1, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON3));
                }
            }
            ((AbstractButton) get(ch2, "deleteOneInsertPopupItem")).doClick();
            return null;
        });
        // Device 4, in slot 2, must still sit on channel 2.
        waitFor(() -> assigned(3) == 0 && assigned(4) == 2);
        // Saving channel 2's inserts as chain Bus shows Bus assigned to 2; deassigning the channel
        // then frees device 4.
        remote.sendSaveInsertsToChain(2, "Bus");
        waitFor(() -> chain("Bus") != null && chain("Bus").getIsAssigned() == 2);
        remote.sendDeassignChan(2);
        waitFor(() -> assigned(4) == 0);
        // A chain dropped on a channel.
        remote.sendAssignChainToChan_V2(5, "Vocal");
        // Chain Vocal holds devices 1 and 2, so both must show channel 5 along with the chain
        // itself.
        waitFor(() -> assigned(1) == 5 && assigned(2) == 5 && chain("Vocal") != null && chain("Vocal").getIsAssigned() == 5);
    }

    @Test
    public void mx8RenameDeleteStereoRelease() throws Exception {
        MatrixHandler mh = get(remote, "matrixHandler");
        waitFor(() -> remote.getInsertListItemFromInsertNumber(16) != null);
        mh.sendSetInsertNames_V2(11, "Tape");
        waitFor(() -> remote.getDeviceName(11).equals("Tape"));
        mh.sendRenameChain("Drums", "Kit");
        waitFor(() -> chains().contains("Kit"));
        mh.sendDeleteChain("Kit");
        waitFor(() -> !chains().contains("Kit"));
        remote.sendSetChanStereoInsert(13, 14, true);
        // While linked, 13 reports 14 as its stereo partner; after unlinking it reports 0.
        waitFor(() -> remote.getInsertListItemFromInsertNumber(13).getIsStereo() == 14);
        remote.sendSetChanStereoInsert(13, 14, false);
        waitFor(() -> remote.getInsertListItemFromInsertNumber(13).getIsStereo() == 0);
        remote.sendSetInsertToChan_V2(7, 1, 12);
        remote.sendSetInsertToChan_V2(8, 1, 15);
        waitFor(() -> assigned(12) == 7 && assigned(15) == 8);
        remote.sendClearInserts((byte) 1, new byte[] {12});
        // Clearing 12 must leave 15 on channel 8; the second call lists 15 followed by zeros.
        waitFor(() -> assigned(12) == 0 && assigned(15) == 8);
        remote.sendClearInserts((byte) 1, new byte[] {15, 0, 0, 0, 0, 0});
        waitFor(() -> assigned(15) == 0);
    }

    @Test
    public void mx9MatrixPresets() throws Exception {
        MatrixHandler mh = get(remote, "matrixHandler");
        waitFor(() -> remote.getInsertListItemFromInsertNumber(16) != null);
        remote.sendSetInsertToChan_V2(9, 1, 16);
        waitFor(() -> assigned(16) == 9);
        remote.sendSaveMatrixPreset("Mixdown");
        waitFor(() -> MatrixProjectsChannelsTest.names(remote.getMatrixPresetList()).contains("Mixdown"));
        remote.sendLoadMatrixPreset("Empty");
        // Loading Empty drops device 16's assignment, and reloading Mixdown must bring it back
        // from the preset.
        waitFor(() -> assigned(16) == 0);
        remote.sendLoadMatrixPreset("Mixdown");
        waitFor(() -> assigned(16) == 9);
        mh.sendRenameMatrixPreset("Mixdown", "Final");
        waitFor(() -> MatrixProjectsChannelsTest.names(remote.getMatrixPresetList()).contains("Final"));
        mh.sendDeleteMatrixPreset("Final");
        waitFor(() -> !MatrixProjectsChannelsTest.names(remote.getMatrixPresetList()).contains("Final"));
    }

    @Test
    public void mx10LayerTransportSetProfileFlipHandshakeDb() throws Exception {
        SoftKeysHandler skh = skh();
        waitFor(() -> text("curProtocolLabel").equals("HUI"));
        onEdt(() -> {
            keys().setDawLayer(2);
            keys().updateProfileForDawLayer();
            return null;
        });
        // Layer 2's profile shows MCU with handshake off, unlike the HUI layer the panel starts
        // on.
        waitFor(() -> text("curProtocolLabel").equals("MCU") && text("hSCheckBox").equals("false"));
        // Each set is followed by its get, and the wait reads the panel, so the check covers the
        // round trip to the desk.
        skh.sendSetProfileHandShake(2, 0);
        skh.sendGetProfileHandShake(2);
        waitFor(() -> text("hSCheckBox").equals("true"));
        skh.sendSetProfileFlipScribbleStrip(2, 1);
        skh.sendGetProfileFlipScribbleStrip(2);
        waitFor(() -> text("flipCheckBox").equals("true"));
        skh.sendSetTransportLockDawLayer(3);
        skh.sendGetTransportLockDawLayer();
        // The selected transport master button is identified by its component name, the layer
        // number as text.
        waitFor(() -> ((AbstractButton) get(keys(), "selectedTransportMaster")).getName().equals("3"));
        // Soft-key set: the transport set (keymap0); the desk pushes 601 after 610.
        skh.sendSetEditKeyMapName(2, "keymap0");
        skh.sendGetEditKeyMapData(255, 1, 0);
        // keymap0 puts the edit panel in type 1 with transport labels; keymap1 in mx11 gives type
        // 2 with soft-key labels.
        waitFor(() -> ((int) get(keys(), "editPanelType")) == 1 && text("transportEditLabel1").equals("PLAY"));
        // Profile per layer (same protocol), and the dB readout of a HUI layer.
        onEdt(() -> {
            keys().setDawLayer(1);
            return null;
        });
        skh.sendSetProfileForDawLayer(1, "HUI Default");
        skh.sendGetProfile();
        skh.sendGetProfileForDawLayer(1);
        waitFor(() -> ((JComboBox<?>) get(keys(), "profileComboBox")).getSelectedItem().toString().equals("HUI Default"));
        skh.sendSetFaderDbReadoutStatus(1, true);
        skh.sendGetFaderDbReadoutStatus(1);
        waitFor(() -> text("dBReadoutCheckBox").equals("true"));
        skh.sendSetProfileForDawLayer(1, "My HUI");
    }

    @Test
    public void mx11SoftKeyEditing() throws Exception {
        SoftKeysHandler skh = skh();
        waitFor(() -> text("curProtocolLabel").equals("HUI"));
        skh.sendSetEditKeyMapName(1, "keymap1");
        skh.sendGetEditKeyMapData(255, 1, 0);
        skh.sendGetEditKeyMapData(255, 0, 0);
        waitFor(() -> ((int) get(keys(), "editPanelType")) == 2 && text("softKeyEditLabel1").equals("Edit") && text("softKeyEditLabel2").equals("MUTE"));
        // These edits to key map 1 must show as key 4 PLAY, key 5 UNDO, key 2 blank and key 6
        // Menu, with the map marked Unsaved.
        skh.sendSetMidiCmd(1, 1, 4, 1);
        skh.sendSetUsbCmd(1, 5, 1, "Ctrl+Z");
        skh.sendFollowKeyState(1, 5, 1, 1);
        skh.sendSetKeyCapName(5, 1, "UNDO");
        skh.sendSetKeyBlank(2, 1);
        skh.sendSetNewMenuCmd(1, 6);
        skh.sendGetEditKeyMapData(255, 1, 0);
        skh.sendGetEditKeyMapSize();
        waitFor(() -> text("softKeyEditLabel4").equals("PLAY") && text("softKeyEditLabel5").equals("UNDO")
                && text("softKeyEditLabel2").isEmpty() && text("softKeyEditLabel6").equals("Menu") && text("savedDataStatusLabelSoft").equals("Unsaved"));
        // Sub keys of menu key 1 show on the lower row.
        onEdt(() -> {
            keys().setShowSubKeysFlag(true);
            return null;
        });
        skh.sendGetEditKeyMapData(1, 0, 1);
        waitFor(() -> text("softKeyEditLabel9").equals("CUT"));
        onEdt(() -> {
            keys().setShowSubKeysFlag(false);
            return null;
        });
        // Cancel (undo), confirmed, drops the edits and shows the saved keys again; save keeps
        // them, save as makes a new profile.
        answer(click("OK"));
        press(keys(), "softKeyCancelButtonActionPerformed");
        waitFor(() -> text("softKeyEditLabel2").equals("MUTE") && text("softKeyEditLabel4").isEmpty()
                && text("softKeyEditLabel6").isEmpty() && text("savedDataStatusLabelSoft").equals("Saved"));
        // A renamed cap that is saved survives reloading the map, and the status returns to Saved.
        skh.sendSetKeyCapName(2, 1, "MUTE1");
        skh.sendSetSaveEditKeyMap();
        skh.sendGetEditKeyMapSize();
        skh.sendSetEditKeyMapName(1, "keymap1");
        skh.sendGetEditKeyMapData(255, 1, 0);
        waitFor(() -> text("softKeyEditLabel2").equals("MUTE1") && text("savedDataStatusLabelSoft").equals("Saved"));
        // The combo box shows Studio only after both the profile list and layer 1's profile are
        // fetched again.
        skh.sendSaveProfileAs(1, "Studio");
        skh.sendGetProfile();
        skh.sendGetProfileForDawLayer(1);
        waitFor(() -> ((JComboBox<?>) get(keys(), "profileComboBox")).getSelectedItem().toString().equals("Studio"));
    }

    private static List<String> profiles() {
        List<String> l = new ArrayList<>();
        // Unchecked cast of the panel's private profileList to a list of ProfileItem.
        for (ProfileItem p : (List<ProfileItem>) get(keys(), "profileList")) l.add(p.getName());
        return l;
    }

    @Test
    public void mx12ManageProfiles() throws Exception {
        SoftKeysHandler skh = skh();
        // Each profile change is followed by sendGetProfile so the panel's list is refetched
        // before the check.
        skh.sendCopyProfileToNew("MCU Default", "MCU Copy");
        skh.sendGetProfile();
        waitFor(() -> profiles().contains("MCU Copy"));
        skh.sendRenameProfiles("MCU Copy", "MCU 2");
        skh.sendGetProfile();
        waitFor(() -> profiles().contains("MCU 2") && !profiles().contains("MCU Copy"));
        skh.sendDeleteProfiles("MCU 2");
        skh.sendGetProfile();
        waitFor(() -> !profiles().contains("MCU 2"));
        // Backup starts from the profile's path on the desk.
        skh.sendGetProfilePath("My MCU");
        // The literal is on the left of equals, so a null path just reads false and the wait keeps
        // polling.
        waitFor(() -> "/profiles/My MCU".equals(keys().getBackupProfilePath()));
    }

    @Test
    public void mx13CcScribbleStrips() throws Exception {
        // This onEdt returns the dialog built on the event thread, which is also stored in the
        // panel's ccScribbleStripDialog field.
        CCScribbleStripDialog dialog = onEdt(() -> {
            CCScribbleStripDialog d = new CCScribbleStripDialog(get(remote, "remoteForm"), true, remote, keys(), 3, skh());
            keys().ccScribbleStripDialog = d;
            return d;
        });
        // Name field 1 starts as CC 0 before any edit.
        waitFor(() -> dialog.getCCNameField(1).getText().equals("CC 0"));
        onEdt(() -> {
            dialog.getCCNameField(1).setText("Vol 1");
            dialog.saveScribbleStripNames();
            dialog.getCCNameField(1).setText("typo");
            // Undo brings back the last saved name, Vol 1, not the starting CC 0.
            dialog.undoScribbleStripNames();
            return null;
        });
        waitFor(() -> dialog.getCCNameField(1).getText().equals("Vol 1"));
        // Another type has its own names.
        onEdt(() -> {
            // Changing to type 2 and sending it shows that type's own names, back at CC 0.
            dialog.setCCType(2);
            dialog.sendCCType();
            return null;
        });
        waitFor(() -> dialog.getCCNameField(1).getText().equals("CC 0"));
        onEdt(() -> {
            // Disposed on the event thread, like the construction above.
            dialog.dispose();
            return null;
        });
    }
}
