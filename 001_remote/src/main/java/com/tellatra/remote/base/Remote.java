/*
 * Declares the operations the rest of the program calls on a remote front end: desk connection and
 * addressing, status messages and cursor, channel names and images, the projects tree, file lists,
 * Xpatch routing and presets, insert chains, key maps, profiles, Daw layers and scribble-strip
 * settings. The class holds no state. Every method except getSortAscending, getSortByName and
 * getNumExtraMixDownInputs throws UnsupportedOperationException. A call therefore only completes
 * through an instance whose class overrides that method. The three exceptions return fixed
 * defaults.
 */
package com.tellatra.remote.base;

import com.tellatra.remote.common.data.ChainId;
import com.tellatra.remote.common.data.ChainListItem;
import com.tellatra.remote.common.data.IconId;
import com.tellatra.remote.common.data.ListItem;
import com.tellatra.remote.common.data.MixFileId;
import com.tellatra.remote.common.data.PresetId;
import com.tellatra.remote.common.data.ProfileItem;
import com.tellatra.remote.common.data.TRFileId;
import com.tellatra.remote.matrix.panel.projects.ProjectJTreeNode;

import java.net.InetAddress;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;

public class Remote {

    public void enableRemote(boolean selected, boolean online, int deskNumber) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public InetAddress getDeskAddress(int clientNum) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public int getDeskSerial(int clientNum) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public int getDeskNum(int clientNum){
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
    public int getMySerial() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setMessage(String message, boolean error) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setTxChangesEnabled(boolean b) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public boolean getTxChangesEnabled() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setHourGlassCursor() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setNormalCursor() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setOwnName(String name, int deskNum) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setIPSettings(boolean useDHCP, int ipAddr, int subnet, int gateway, boolean DHCPFailed, int deskNum) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public boolean dhcpCanFail(int serialNumber) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public int getNumChans() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setChanName(int chan, String chanName) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public String getChanName(int chanNumber) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setChanImage(int chan, String imageName) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setIconsList(boolean bln, Vector<IconId> icons) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public String getPathToSelectedProjectTitle() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setProjectDetails(String projectName, String projectInfo, String titleName, String titleInfo) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public Object getProjectRootNode() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void insetNodeIntoProjectsTree(DefaultMutableTreeNode newNode, DefaultMutableTreeNode destNode) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void removeNodeFromProjectsTree(DefaultMutableTreeNode newNode) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void reloadProjectsTree(DefaultMutableTreeNode rootNode) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void sendRequestTitleDetails() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setDiskFree(String diskFree, boolean error) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setArchiveDone(boolean isArchiveDone) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public void updateTRButtons(boolean trEnabled) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setSelectedTRIndex(int selectedTRItem) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setTRListAndPath(boolean bln, Vector<TRFileId> listItems, String filePath) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setExtName(int ext, int num, String extName) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setMixListAndPath(boolean bln, Vector<MixFileId> listItems, String filePath) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public int getNumChainElements() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public int getNumChains() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public int getNumDevices() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setXpatchRoute(int src, int dest, boolean routed, int serialNumber) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setXpatchRouteSrcDisable(int src, boolean disable, int serialNumber) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setXpatchPresetsAndRoutesSrcCount(int src, int numRoutedTo, int serialNumber) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setXpatchChainsSrcCount(int src, int numRoutedTo, int serialNumber) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setXpatchPresetId(PresetId presetId, int serialNumber) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public void setXpatchPresetIndex(int index, int serialNumber) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setXpatchPresetEdited(boolean unsavedChanges, int serialNumber) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setXpatchInputMinus10Db(int input, boolean state, int serialNumber) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setXpatchOutputMinus10Db(int output, boolean state, int serialNumber) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setXpatchChannelMode(int chan, int mode, int serialNumber) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setXpatchDeviceName(int dev, String devName, int serialNumber) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setXpatchDestName(int dest, String destName, int serialNumber) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setXpatchEnableMidi(boolean enabled, int serialNumber) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setXpatchMidiChannel(int midiChannel, int serialNumber) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setXpatchChainId(ChainId chainId, int serialNumber) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public void setXpatchEditChain(int chain, int deskNum) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setXpatchChainLinkSrc(int src, int state, int serialNumber) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setXpatchEditChainTouched(boolean isTouched, int serialNumber) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setXpatchReplaceMode(boolean replace, int serialNumber) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * The exception message names the class and the method, so the exception text alone shows
     * which call was reached.
     */
    public void sendGetChanNamesAndImagesPacket(int firstNumber, int lastNumber) {
        throw new UnsupportedOperationException("Remote, sendGetChanNamesAndImagesPacket, Not supported yet.");
    }

    public void setMatrixPresetList(Vector<ListItem> presetsList) {
        throw new UnsupportedOperationException("Remote, setMatrixPresetList, Not supported yet.");
    }

    public void sendGetMatrixPresetList() {
        throw new UnsupportedOperationException("Remote, sendGetMatrixPresetList, Not Supported Yet");
    }

    public void sendSetChanStereoInsert(int channelNumber, int channelInsertSlot, boolean isChecked) {
        throw new UnsupportedOperationException("Remote, sendSetChanStereoInsert, Not Supported Yet");
    }

    public void sendDeleteChannelInsert(int channelNumber, int channelInsertSlot) {
        throw new UnsupportedOperationException("Not Supported Yet");
    }

    public void sendGetInsertInfo_V2(int firstSend, int lastSend) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public void sendSetInsertNames_V2() {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public void sendGetChainInfo_V2(int firstSend, int lastSend) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public void sendSetInsertToChan_V2(int channelNumber, int insertSlotNumber, int insertNumber) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public void sendGetChanMatrixInfo_V2(int firstSend, int lastSend) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public void sendGetNumChains_V2() {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public void sendGetInsertNames_V2() {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public void setDraggingListItem(ListItem listItem) {
        throw new UnsupportedOperationException("Remote, setDraggingListItem, Not supported yet.");
    }

    public ListItem getDraggingListItem() {
        throw new UnsupportedOperationException("Remote, getDraggingListItem, Not supported yet.");
    }

    public void setDragSourceChan(int indexNumber) {
        throw new UnsupportedOperationException("Remote, setDragSourceChan, Not supported yet.");
    }

    public int getDragSourceChan() {
        throw new UnsupportedOperationException("Remote, getDragSourceChan, Not supported yet.");
    }

    public void setDragSourceInsertSlot(int number) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public int getDragSourceInsertSlot() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void clearDragSource() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void clearChanInsertsDisplay(int chan) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void updateChainToChannel(int channelNumber, String chainName, int channelInsertSlot, int insertNumber) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void sendRenameChain(String chainOldName, String chainNewName) {
        throw new UnsupportedOperationException("Remote, sendRenameChain, Not supported yet.");
    }

    public void sendSaveInsertsToChain(int channelNumber, String chainNewName) {
        throw new UnsupportedOperationException("Remote, sendSaveInsertsToChain, Not supported yet.");
    }

    public void sendAssignChainToChan_V2(int channelNumber, String chainName) {
        throw new UnsupportedOperationException("Remote, sendAssignChainToChan_V2, Not supported yet.");
    }

    public void sendDeassignChan(int itemIndex) {
        throw new UnsupportedOperationException("Remote, sendDeassignChannel, Not supported yet.");
    }

    public String findSuitableDestName(ProjectJTreeNode sysProject, String projectName) {
        throw new UnsupportedOperationException("Remote, findSuitableDestName, Not supported yet.");
    }

    public void cmdErrorDialogBox(String event, String failureReason) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public void enableChainSetup(boolean setEnabled) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public void setIsNewChain(boolean isNewChain) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public void setDeviceList(Vector<ListItem> deviceList) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public void setItemChainSetupPopupmenu(int itemIndex, int facingValue) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public Object getChainInEditName() {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public void setChainInEditName(String chainInEditName) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public void setChainNameTextField(String nameString) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public void setSaveStatusLabel(String changedString, String makeRedString) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public void setAllChainElementButtonText(String none) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public void setChainElementButtonText(int buttonIndex, int devIndex, String info) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public void setNewChainButtonEnabled(boolean isInEditChain) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public void setChanToggleButtonText(int chainType, int buttonType, int chain, String popupName, String chainName) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public void setChainList(Vector<ChainListItem> list) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public void setIsKeyMapInEdit(boolean isKeyMapInEdit) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public void updateEditKeyData(int keyMapIndex, int keyIndex, int col, String keyName, String assignedFuncName, int assignedFuncIndex) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public void clearProfileList() {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public void refreshProfileComboBox() {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public void setProfileListAck(int selProfileNum) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public void setHandShakeSelect(boolean isHandShake) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public void setSelectedDawLayer(int indexNumber, String keyMapName) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public void setBackupProfilePath(String profilePath) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public void setWaitForProfilePathOfBackup(boolean waitFor) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public void setProfileCopyComplete(int resultCode) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public void setProfileDeleteComplete(int resultCode) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public boolean getHandShakeSelect() {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public void setProfileChangeAck(int resultCode) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public void setEditPanelType(int panelType) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public void setUnSavedData(boolean isDawModified) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public void setCCScribbleStripString(int scriblesIndex, String scribbleString) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public void setWaitingForScrbbleStripUpdate(boolean waitForUpdate) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public void setTransportLayer(int indexNumber) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public void clearDawMidiMenu() {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public void addMidiFunctionToDawMidiMenu(int functionIndex, String functionName, String keyName) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public void setMidiFunctionListLayout() {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public void addToProfileList(ProfileItem profileItem) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public void setSoftKeySet(String keySetName) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public void setDawLayer(int layer) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public void setProtocolForDawLayer(int layer, int protocolType) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public void setFlipScribbleSelect(boolean isFlip) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public boolean getFlipScribbleSelect() {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public void setAutoModeOnScribs(boolean autoModeOnScribs) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public boolean getAutoModeOnScribs() {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public void setDefaultWheelMode(int mode) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public int getDefaultWheelMode() {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public int getDawLayer() {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public int getOffsetForMasterFaders() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setChanStereo(int indexNumber, int isStereo) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public boolean hasDirTree() {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    public void resetChainsListIndex() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void updateFaderDbReadoutStatus(int dawLayer, int state) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public int getDbReadoutState() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void updateLowerScribMode(int selection) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Returns a fixed false instead of throwing, so code that reads the project sort settings runs
     * on a plain Remote and sees the flag off.
     */
    public boolean getSortAscending() {
        return false;
    }

    /**
     * Also a fixed false, so on this class getSortAscending and getSortByName never differ.
     */
    public boolean getSortByName() {
        return false;
    }

    public void refreshProjectTree() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void update1732RadButton(int rad1732) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void updateFlipScribRadButton(int flipRad) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void setChanNamesPresetList(Vector<ListItem> itemsList) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public void updateHasStereoInserts(int chanNum, int hasStereoIns) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    public Vector<ListItem> getMatrixPresetList() {
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
    public Vector<ListItem> getChanNamesPresetList() {
        throw new UnsupportedOperationException("Not supported yet.");
    }
        
    public void repaintProjectTree(){
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
    /**
     * Returns 0 instead of throwing, so any total that adds this count is left unchanged on a
     * plain Remote.
     */
    public int getNumExtraMixDownInputs(){
        return 0;
    }
    
}
