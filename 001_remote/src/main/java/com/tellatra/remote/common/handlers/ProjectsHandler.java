package com.tellatra.remote.common.handlers;

import com.tellatra.remote.base.Remote;
import com.tellatra.remote.base.RxMessage;
import com.tellatra.remote.base.TxMessage;
import com.tellatra.remote.common.data.FileId;
import com.tellatra.remote.common.dialogs.ConfirmDialog;
import com.tellatra.remote.matrix.panel.projects.MatrixFileId;
import com.tellatra.remote.matrix.panel.projects.ProjectJTreeNode;

import java.awt.Frame;
import java.util.Enumeration;

/**
 * ProjectsHandler: Handles Rx/Tx messages related to the projects
 * directory tree and file copy/paste operations.
 */
public class ProjectsHandler implements MessageHandler {
	// getDirListPacket flags
	public static final int ALL_FILES = 0;
	public static final int DIRS_ONLY = 1;
	public static final int FILES_ONLY = 2;
	private Frame parent;
	private FileHandler fileHandler = null;
	private Remote remote = null;
	private int outPort = 0;

	// Constructor
	public ProjectsHandler(Frame parent, FileHandler fileHandler, Remote remote, int outPort) {
		this.parent = parent;
		this.fileHandler = fileHandler;
		this.remote = remote;
		this.outPort = outPort;
	}
	/**
	 * Handle copy and paste within projects tree.
	 * <p>
	 * We can copy:
	 * <dl>
	 * <dd>project title: copy identifies as selected project and dest identifies as project directory or root of projects</dd>
	 * <dd>transfer scene preset tr snapshot: src identifies as tr preset, dest identifies at tr snapshot in a project directory</dd>
	 * <dd>mix pass preset auto snapshot: src identifies as auto pass preset, dest identifies at auto snapshot in a project directory</dd>
	 * </dl>
	 * Once we have confirmed that method will be called to actually do the copy/copies.
	 * @param srcPath
	 * @param destPath
	 * @param destName Name of directory selected to copy to
	 */
	public void copySrcToDest(String srcPath, String destPath, String destName) {
		copySrcToDestTakesFileId(srcPath, destPath, destName, null, null, "");
	} // copySrcToDest
	/**
	 * <p>
	 * Handle copy and paste within projects tree.
	 * <p>
	 * We can copy:
	 * <dl>
	 *  <dd>project title: copy identifies as selected project and dest identifies as project directory or root of projects</dd>
	 *  <dd>transfer scene preset tr snapshot: src identifies as tr preset, dest identifies at tr snapshot in a project directory</dd>
	 *  <dd>mix pass preset auto snapshot: src identifies as auto pass preset, dest identifies at auto snapshot in a project directory</dd>
	 * </dl>
	 * Once we have confirmed that method will be called to actually do the copy/copies.
	 * @param srcPath The path of the file to copy
	 * @param destPath The path to copy the selected file to
	 * @param destName The name of the directory to copy to
	 * @param nameOfCopiedTitle The name of the title to be created
	 * @param srcFileId The MatrixFileId of the source
	 * @param destFileId The MatrixFileId of the destination
	 */
	public void copySrcToDestTakesFileId(
		String srcPath, String destPath, String destName,
		MatrixFileId srcFileId, MatrixFileId destFileId, String nameOfCopiedTitle
	) {
		String copyMessage = "";
		boolean idsAreNull = false;
		// Either id missing means the plain-path message and smartCopy are used; otherwise both
		// ids are dereferenced for names and the named copy is sent.
		if ((srcFileId == null) || (destFileId == null)) idsAreNull = true;

		// Copy selected project to root of projects directory.
		// Project directories are two slashes deep,
		//   "/Projects/Game Day" is two
		// Projects root directory is one slash deep,
		//   "/Projects" is one
		boolean copyingProjectToProjectsDir = false;
		// Depth is judged only by counting '/' characters, so a path with a trailing slash or a
		// name containing '/' lands in a different branch.
		if (countSlashes(srcPath) == 2) {
			if (countSlashes(destPath) == 1) {
				copyingProjectToProjectsDir = true;
				if (idsAreNull) {
					copyMessage =
						// <html>...</html> makes message wrap.
						"<html>" +
						"Copy selected project to projects root: " +
						destName +
						"</html>";
				} else {
					copyMessage =
						"<html>" +
						"Copy <strong>" +
						// NOTE: files/dirs have their original name in getNameToSortBy.
						srcFileId.getNameToSortBy() +
						"</strong> to projects root" +
						"</html>";
				}
			}
		}

		// Copy selected title to project directory.
		// Copying "/Projects/Game Day/Game Day Track" (3 slashes deep)
		// to "/Projects/Make a Movie" (2 slashes deep).
		boolean copyingTitleToProjectDir = false;
		// This check can overwrite copyMessage from the block above only if both depths matched,
		// which cannot happen since srcPath cannot have both 2 and 3 slashes.
		if (countSlashes(srcPath) == 3) {
			if (countSlashes(destPath) == 2) {
				copyingTitleToProjectDir = true;
				if (idsAreNull) {
					copyMessage =
						// <html>...</html> makes message wrap.
						"<html>" +
						"Copy selected title to project: " +
						destName +
						"</html>";
				} else {
					copyMessage =
						"<html>" +
						"Copy <strong>" +
						// NOTE: files/dirs have their original name in getNameToSortBy.
						srcFileId.getNameToSortBy() +
						"</strong> to project: <strong>" +
						destFileId.getNameToSortBy() +
						"</strong></html>";
				}
			}
		}

		if (copyingTitleToProjectDir || copyingProjectToProjectsDir) {
			{
				// srcTitlePath is computed but not used below; the copy is sent with the full
				// srcPath.
				String srcTitlePath = srcPath.substring(0, srcPath.lastIndexOf('/'));
				String destProjPath = destPath ;
				ConfirmDialog confirmDialog =
					new ConfirmDialog(
						parent,
						true,
						"Confirm Copy",
						copyMessage
					);
				// The dialog is modal (the true argument), so setVisible blocks until the user
				// answers and getOk is read after the choice is made.
				confirmDialog.setVisible(true);
				if (confirmDialog.getOk()) {
					// OK: Copy title.
					if (idsAreNull) {
						fileHandler.smartCopy(srcPath, destProjPath);
					} else {
						fileHandler.sendSmartCopyWithName(srcPath, destProjPath, nameOfCopiedTitle);
					}
				}
				confirmDialog = null;
			}
		} else {
			// A snapshot file lives four slashes deep, e.g. "/Projects/Game Day/Game Day
			// Track/tr/Take1.trs" has five, and its target directory "/Projects/Make a Movie/Movie
			// Track/tr" has four.
			if (
				(srcPath.endsWith(".aut") || srcPath.endsWith(".trs")) &&
				(countSlashes(destPath) == 4)
			) {
				// We have a file copy.  The file's directory name needs to match
				//   the destination directory name, else nothing is copied.
				String srcDir = srcPath.substring(0, srcPath.lastIndexOf('/'));
				// The substring keeps the leading slash, e.g. "/tr" or "/auto", so a .trs file
				// only pastes into another "tr" directory and a .aut only into "auto".
				String srcDirName =
					srcDir.substring(srcDir.lastIndexOf('/'), srcDir.length());
				String destDir = destPath;
				String destDirName =
					destDir.substring(destDir.lastIndexOf('/'), destDir.length());
				// Copying into the file's own directory is refused, and so is copying across
				// tr/auto; in both cases no dialog appears and nothing is sent.
				if ((!destDir.equals(srcDir)) && destDirName.equals(srcDirName)) {
					ConfirmDialog confirmDialog =
						new ConfirmDialog(
							parent,
							true,
							"Confirm Copy",
							"<html>" +
							"Copy selected file to: " +
							destName +
							"</html>"
						);
					confirmDialog.setVisible(true);
					if (confirmDialog.getOk()) {
						// OK: Copy file.
						fileHandler.smartCopy(srcPath, destDir);
					}
					confirmDialog = null;
				}
			}
		}
	} // copySrcToDestTakesFileId
	/**
	 * Ask the console for the current project and title names.
	 */
	public void sendGetProjectNameAndTitlePacket() {
		TxMessage txMessage = new TxMessage(
			10,
			remote.getDeskSerial(0),
			remote.getMySerial(),
			remote.getDeskAddress(0),
			outPort
		);
		txMessage.tx();
	} // sendGetProjectNameAndTitlePacket
	/**
	 * Reply to sendGetProjectNameAndTitlePacket.
	 * @param rxMessage message from console with project name, project info, title name, and title info.
	 */
	private void receiveSetProjectNameAndTitlePacket(RxMessage rxMessage) {
		String projectName = rxMessage.getString();
		String projectInfo = rxMessage.getString();
		String titleName = rxMessage.getString();
		String titleInfo = rxMessage.getString();

		remote.setProjectDetails(projectName, projectInfo, titleName, titleInfo);
	} // receiveSetProjectNameAndTitlePacket
	/**
	 * Title details changed notification; nothing is done with it.
	 */
	private void receiveTitleDetailsChanged(RxMessage rxMessage) {
	} // receiveTitleDetailsChanged
	/**
	 * Ask the console for the listing of a directory.
	 * @param dirPath
	 * @param mode
	 */
	public void sendGetDirectoryListPacket(String dirPath, int mode) {
		// The mode byte is one of ALL_FILES, DIRS_ONLY or FILES_ONLY; values over 127 would be
		// truncated by the byte cast.
		TxMessage txMessage = new TxMessage(
			60,
			remote.getDeskSerial(0),
			remote.getMySerial(),
			remote.getDeskAddress(0),
			outPort
		);
		txMessage.writeByte((byte)mode);
		txMessage.writeString(dirPath);
		txMessage.tx();
	} // sendGetDirectoryListPacket
	/**
	 * Reply to sendGetDirectoryListPacket.
	 * We use the stuff in here to create the ProjectJTreeNode class to populate the
	 * directory tree.
	 * @param rxMessage message from console with directory listing.
	 */
	private void receiveSetDirectoryListPacket(RxMessage rxMessage) {
		String label = "";
		int fileCount = 0;
		boolean firstTime = true;
		boolean isDir = false;

		boolean hasDirTree = remote.hasDirTree();
		boolean sortAsc = remote.getSortAscending();
		boolean sortByName = remote.getSortByName();
		String dirPath = rxMessage.getString();

		// Find parent node.
		ProjectJTreeNode parentNode =
			findNodeForPath(
				(ProjectJTreeNode)remote.getProjectRootNode(),
				dirPath
			);

		// Update only if we have somewhere where the nodes will go.
		if (parentNode != null) {
			int fileIndex = 0;

			// Read entries until a zero index is received.
			while ((fileIndex = rxMessage.getShort()) != 0) {
				// Remove old nodes from tree.
				if (firstTime) {
					firstTime = false;

					// Mark old children of parent for removal.
					if (fileIndex == 1) {
						markNodesToRemove(parentNode);
					}
				} // if firstTime

				// Here's the data:
				String name = rxMessage.getString();
				String info = rxMessage.getString();
				isDir = rxMessage.getBoolean();
				String time = rxMessage.getString();
				String date = rxMessage.getString();
				int size = rxMessage.getInt();

				MatrixFileId fileId;
				String extension = "";
				boolean allowNewTitle = false;
				boolean allowSelect = false;
				boolean allowRename = false;
				boolean allowDelete = false;
				boolean allowBackup = false;
				boolean allowDrag = false;
				boolean allowCopy = false;
				boolean allowPaste = false;
				boolean allowDuplicate = false;
				int expandMode = 0;

				// Set up the entry according to the depth of its directory.
				switch (countSlashes(dirPath)) {
					// Projects directory.
					case 1:
						label = "Project";
						allowNewTitle = true;
						allowBackup   = true;
						allowRename   = true;
						allowDuplicate   = true;
						allowDelete = true;
						expandMode = 1;
						break;
					// Project title directory.
					case 2:
						label = "Title";
						allowSelect   = true;
						allowRename   = true;
						allowDrag     = true;
						allowDuplicate   = true;
						allowDelete = true;
						expandMode = 1;
						break;
					// Project title directory files.
					case 3: {
							// name = tr, auto, eyeconix or matrix
							if (name.equals("tr")) {
								info = "Total Recall";
								allowPaste = true;
							} else if (name.equals("auto")) {
								info = "Mix Passes";
								allowPaste = true;
							} else if (name.equals("eyeconix")) {
								info = "Eyeconix";
							} else if (name.equals("matrix")) {
								info = "Insert Matrix";
							}
							expandMode = 2;
							break;
						} // case
					// tr and auto directory files.
					case 4: {
							if (dirPath.endsWith("/tr")) {
								label = "TR";
								// Strips a four-character extension, e.g. "Take1.trs" becomes
								// "Take1"; a name shorter than four characters throws
								// StringIndexOutOfBoundsException.
								name = name.substring(0, name.length() - 4);
								extension = ".trs";
								allowDrag = true;
								allowCopy = true;
								allowRename = true;
								allowDelete = true;
							} else if (dirPath.endsWith("/auto")) 	{
								label = "Mix";
								name = name.substring(0, name.length() - 4);
								extension = ".aut";
								allowDrag = true;
								allowCopy = true;
								allowRename = true;
								allowDelete = true;
							}
							break;
						} // case
				} // switch

				fileId =
					new MatrixFileId(
						label,
						name,
						extension,
						info,
						isDir,
						time, date, size,
						expandMode,
						sortAsc, sortByName
					);
				fileId.setAllowNewTitle(allowNewTitle);
				fileId.setAllowRename(allowRename);
				fileId.setAllowDelete(allowDelete);
				fileId.setAllowBackup(allowBackup);
				fileId.setAllowDrag(allowDrag);
				fileId.setAllowCopy(allowCopy);
				fileId.setAllowPaste(allowPaste);
				fileId.setAllowSelect(allowSelect);
				fileId.setAllowDuplicate(allowDuplicate);
				// The console's entry index is stored as the file count, not the running
				// fileCount.
				fileId.setFileCount(fileIndex);
				// Make a new node for this file or directory.
				ProjectJTreeNode node = new ProjectJTreeNode(fileId);
				// Expanding directories must have an additional child node (an
				// empty one, long as we aren't actually putting in the files).
				// This is so the tree will show them as expandable.
				if (fileId.isIsDir()) {
					// The placeholder child is what makes the tree draw an expand handle; it is
					// replaced when the directory is listed and its old children are marked and
					// removed.
					node.add(
						new ProjectJTreeNode(
							new MatrixFileId(
								"", "", "", "", true, "", "", 0, // true == isDir
								0,
								sortAsc, sortByName
							)
						)
					);
				} // if expanding directory

				// Without a directory tree the entries are still parsed so the message is fully
				// consumed, but nothing is inserted.
				if (hasDirTree) {
					// Add top node to tree.
					remote.insetNodeIntoProjectsTree(node, parentNode);
				}
				fileCount++;
			} // while not zero

			// If directory is empty mark parent's children for removal.
			if (fileCount == 0) {
				markNodesToRemove(parentNode);
				// Add an empty child node to show directory has expansion.
				parentNode.add(
					new ProjectJTreeNode(
						new MatrixFileId(
							"", "", "", "", true, "", "", 0, // true == isDir
							0,
							sortAsc, sortByName
						)
					)
				);
			}

			// Reload tree model from parent node.
			if ((parentNode != null) && hasDirTree) {
				// Removal happens after the reload, one marked child per removeNodes call, because
				// each removal changes the child list being enumerated.
				remote.reloadProjectsTree(parentNode);

				// Remove old children marked for removal.
				while (removeNodes(parentNode)) {}
			} // if dirTree and parent
		} // if parent
	} // receiveSetDirectoryListPacket

	/**
	 * Try to find a pre-existing node for the passed path.
	 * If there isn't one then return null.
	 * @param node node to start searching from
	 * @param path path to look for
	 * @return the node for the specific directory, or null.
	 */
	private ProjectJTreeNode findNodeForPath(ProjectJTreeNode node, String path) {
		// Root level first.
		String name = "/" + ((FileId)node.getUserObject()).getName();
		// Names are compared with a leading slash added, so the root node's name "Projects"
		// matches "/Projects".
		if (path.equals(name)) return node;
		// Appending '/' to both sides stops "/Projects/Game" matching a node named "Game Day".
		String p = path + '/';
		String n = name + '/';
		if (!p.startsWith(n)) return null;
		// The matched prefix is cut off and the remainder is searched among the children, e.g.
		// "/Projects/Game Day" becomes "/Game Day" beneath the root.
		path = path.substring(name.length(), path.length());


		// Need to search children.
		for (int i = 0; i < node.getChildCount(); i++) {
			name = "/" + ((FileId)((ProjectJTreeNode)node.getChildAt(i)).getUserObject()).getName();
			p = path + '/';
			n = name + '/';
			if (p.startsWith(n)) return findNodeForPath((ProjectJTreeNode)node.getChildAt(i), path);
		}
		// Not here then.
		return null;
	} // findNodeForPath
	/**
	 * Mark all children of a node for removal from the project directory tree.
	 * @param node
	 */
	private void markNodesToRemove(ProjectJTreeNode node) {
		for (int i = 0; i < node.getChildCount(); i++) {
			((FileId)((ProjectJTreeNode)node.getChildAt(i)).getUserObject()).setRemove(true);
		}
	} // markNodesToRemove
	/**
	 * Remove the first child of a node that is marked for removal.
	 * @param node
	 * @return boolean true if we removed a node.
	 */
	private boolean removeNodes(ProjectJTreeNode node) {
		// Check node's children.
		Enumeration nodes = node.children();
		while (nodes.hasMoreElements()) {
			ProjectJTreeNode child = (ProjectJTreeNode)nodes.nextElement();
			if (((FileId)child.getUserObject()).isRemove()) {
				remote.removeNodeFromProjectsTree(child);
				return true;
			}
		}
		// Remove no children.
		return false;
	} // removeNodes
	/**
	 * This will erase all data from current project directory tree.
	 * You can use this when a directory is selected for refresh.
	 */
	public void removeAllNodes() {
		// Mark old children of parent for removal.
		markNodesToRemove(
			(ProjectJTreeNode)remote.getProjectRootNode()
		);

		// Remove old nodes from tree.
		// removeNodes returns true if it removed one node, so the
		// loop runs until no marked node is left.
		while (removeNodes((ProjectJTreeNode)remote.getProjectRootNode())) {}
	} // removeAllNodes
	private void receiveDiskInfoPacket(RxMessage rxMessage) {
		int diskFree = rxMessage.getInt();
		int diskSize = rxMessage.getInt();
		boolean archiveDone = (rxMessage.getInt() == 1);

		// A zero diskSize gives a float division by zero, NaN or infinity, which the int cast
		// turns into 0 or Integer.MAX_VALUE; e.g. 5 of 100 free gives 5 and the low-space flag.
		int percent = (int)(100.0 * (((float)diskFree / (float)diskSize)));
		String free = Integer.toString(percent);
		remote.setDiskFree(free + "% free", (percent < 10));
		remote.setArchiveDone(archiveDone);
	} // receiveDiskInfoPacket
	private void receiveAckArchive(RxMessage rxMessage) {
		boolean archiveDone = (rxMessage.getInt() == 1);

		remote.setArchiveDone(archiveDone);
	} // receiveAckArchive

	/**
	 * Count the number of slashes in a String.
	 * @param theString String to check.
	 * @return int number of slashes.
	 */
	public static int countSlashes(String theString) {
		int nSlashes = 0;
		// getBytes uses the platform charset; '/' is a single byte in the usual encodings, so
		// multi-byte characters do not add false counts.
		byte[] bytes = theString.getBytes();
		for (int i = 0; i < bytes.length; i++) {
			if (bytes[i] == '/') nSlashes++;
		}
		return(nSlashes);
	} // countSlashes
	/**
	 * Get project name from a project file path.
	 * @param path
	 * @return String project name.
	 */
	public static String getProjectFromPath(String path) {
		String project = "";

		int lastSlashIdx = path.lastIndexOf("/");
		// For "/Projects/Game Day/Game Day Track" this yields "Game Day"; with fewer than two
		// slashes the start index falls to -1 and substring begins at 0.
		int projSlashIdx = path.lastIndexOf("/", lastSlashIdx - 1);
		project = project.concat(path.substring(projSlashIdx + 1, lastSlashIdx));

		return project;
	} // getProjectFromPath
	/**
	 * Get title name from a title file path.
	 * @param path
	 * @return String title name.
	 */
	public static String getTitleFromPath(String path) {
		String title = "";

		int lastSlashIdx = path.lastIndexOf("/");
		// Everything after the last slash, e.g. "Game Day Track"; a path without slashes is
		// returned whole.
		title = title.concat(path.substring(lastSlashIdx + 1));

		return title;
	} // getTitleFromPath
	/**
	 * User pressed the new project button.
	 */
	public void newProject() {
		TxMessage txMessage = new TxMessage(
			200,
			remote.getDeskSerial(0),
			remote.getMySerial(),
			remote.getDeskAddress(0),
			outPort
		);
		txMessage.tx();
	} // newProject
	/**
	 * newProject was called, and this is the reply.
	 */
	private void receiveAckMakeNewProject(RxMessage rxMessage) {
		String errorString = rxMessage.getString();
		// The console answers "OK" on success; any other text is shown to the user as the error.
		if (!errorString.equals("OK")) {
			remote.cmdErrorDialogBox("making new project", errorString);
		}
	} // receiveAckMakeNewProject
	/**
	 * User pressed the new title button.
	 */
	public void sendNewTitle(String project) {
		TxMessage txMessage = new TxMessage(
			210,
			remote.getDeskSerial(0),
			remote.getMySerial(),
			remote.getDeskAddress(0),
			outPort
		);
		txMessage.writeString(project);
		txMessage.tx();
	} // sendNewTitle
	/**
	 * sendNewTitle was called, and this is the reply.
	 */
	private void receiveAckNewProjectTitle(RxMessage rxMessage) {
		String errorString = rxMessage.getString();
		if (!errorString.equals("OK")) {
			remote.cmdErrorDialogBox("creating project title", errorString);
		}
	} // receiveAckNewProjectTitle
	/**
	 * User pressed the new title button.
	 */
	public void sendNewTitleWithName(
		String project,
		String title,
		int chanNamesDefaultPresetFlag,
		String chanNamesPreset,
		int insertMatrixDefaultPresetFlag,
		String insertMatrixPreset
	) {
		TxMessage txMessage;

		txMessage = new TxMessage(
			212,
			remote.getDeskSerial(0),
			remote.getMySerial(),
			remote.getDeskAddress(0),
			outPort
		);
		txMessage.writeString(project);
		txMessage.writeString(title);
		txMessage.writeByte((byte)chanNamesDefaultPresetFlag);
		txMessage.writeString(chanNamesPreset);
		txMessage.writeByte((byte)insertMatrixDefaultPresetFlag);
		txMessage.writeString(insertMatrixPreset);
		txMessage.tx();
	} // sendNewTitleWithName
	/**
	 * sendNewTitleWithName was called, and this is the reply.
	 */
	private void receiveAckNewProjectTitleWithName(RxMessage rxMessage) {
		String errorString = rxMessage.getString();
		if (!errorString.equals("OK")) {
			remote.cmdErrorDialogBox("creating project title", errorString);
		}
	} // receiveAckNewProjectTitleWithName
	/**
	 * User pressed the select title button.
	 */
	public void sendSelectTitle(String project, String title) {
		TxMessage txMessage = new TxMessage(
			220,
			remote.getDeskSerial(0),
			remote.getMySerial(),
			remote.getDeskAddress(0),
			outPort
		);
		txMessage.writeString(project);
		txMessage.writeString(title);
		txMessage.tx();
	} // sendSelectTitle
	/**
	 * sendSelectTitle was called, and this is the reply.
	 */
	private void receiveAckSelectProjectTitle(RxMessage rxMessage) {
		String errorString = rxMessage.getString();
		if (!errorString.equals("OK")) {
			remote.cmdErrorDialogBox("selecting project title", errorString);
		} else {
			remote.repaintProjectTree();
		}
	} // receiveAckSelectProjectTitle
	/**
	 * User pressed the duplicate title button.
	 */
	public void duplicateTitle(String project, String newTitle) {
		TxMessage txMessage = new TxMessage(
			250,
			remote.getDeskSerial(0),
			remote.getMySerial(),
			remote.getDeskAddress(0),
			outPort
		);
		txMessage.writeString(project);
		txMessage.writeString(newTitle);
		txMessage.tx();
	} // duplicateTitle
	/**
	 * Tell Matrix to delete a project.
	 */
	public void deleteProject(String project) {
		TxMessage txMessage = new TxMessage(
			240,
			remote.getDeskSerial(0),
			remote.getMySerial(),
			remote.getDeskAddress(0),
			outPort
		);
		txMessage.writeString(project);
		txMessage.tx();
	} // deleteProject
	/**
	 * deleteProject was called, and this is the reply.
	 */
	private void receiveAckDeleteProject(RxMessage rxMessage) {
		String errorString = rxMessage.getString();
		if (!errorString.equals("OK")) {
			remote.cmdErrorDialogBox("deleting project", errorString);
		}
	} // receiveAckDeleteProject
	/**
	 * Tell Matrix to delete a title from a project.
	 */
	public void deleteProjectTitle(String project, String title) {
		TxMessage txMessage = new TxMessage(
			230,
			remote.getDeskSerial(0),
			remote.getMySerial(),
			remote.getDeskAddress(0),
			outPort
		);
		txMessage.writeString(project);
		txMessage.writeString(title);
		txMessage.tx();
	} // deleteProjectTitle
	/**
	 * deleteProjectTitle was called, and this is the reply.
	 */
	private void receiveAckDeleteProjectTitle(RxMessage rxMessage) {
		String errorString = rxMessage.getString();
		if (!errorString.equals("OK")) {
			remote.cmdErrorDialogBox("deleting project title", errorString);
		}
	} // receiveAckDeleteProjectTitle

	/**
	 * User triggered new project button.
	 * @param projectName
	 */
	public void sendCreateNewProject(String projectName) {
		TxMessage txMessage;

		txMessage = new TxMessage(
			264,
			remote.getDeskSerial(0),
			remote.getMySerial(),
			remote.getDeskAddress(0),
			outPort
		);
		txMessage.writeString(projectName);
		txMessage.tx();
	} // sendCreateNewProject
	/**
	 * sendCreateNewProject was called, and this is the reply.
	 */
	public void receiveAckCreateNewProject(RxMessage rxMessage) {
		String errorString = rxMessage.getString();
		if (!errorString.equals("OK")) {
			remote.cmdErrorDialogBox("creating new project", errorString);
		}
	} // receiveAckCreateNewProject
	/**
	 * User triggered new project create with title name and preset
	 * options button.
	 */
	public void sendMakeNewProjPresetOpts(
		String newProjectName,
		String newTitleName,
		int chanNamesDefaultPresetFlag,
		String chanNamePresetName,
		int insertMatrixDefaultPresetFlag,
		String insertMatrixPresetName
	) {
		TxMessage txMessage;

		txMessage = new TxMessage(
			266,
			remote.getDeskSerial(0),
			remote.getMySerial(),
			remote.getDeskAddress(0),
			outPort
		);
		txMessage.writeString(newProjectName);
		txMessage.writeString(newTitleName);
		txMessage.writeByte((byte)chanNamesDefaultPresetFlag);
		txMessage.writeString(chanNamePresetName);
		txMessage.writeByte((byte)insertMatrixDefaultPresetFlag);
		txMessage.writeString(insertMatrixPresetName);
		txMessage.tx();
	} // sendMakeNewProjPresetOpts
	/**
	 * sendMakeNewProjPresetOpts was called, and this is the reply.
	 */
	private void receiveAckMakeNewProjPresetOpts(RxMessage rxMessage) {
		String errorString = rxMessage.getString();
		if (!errorString.equals("OK")) {
			remote.cmdErrorDialogBox("creating project and/or title", errorString);
		}
	} // receiveAckMakeNewProjPresetOpts

	/**
	 * Callback -- message has been received so handle it.
	 *
	 * @param rxMessage message received
	 */
	public void receive(RxMessage rxMessage) {
		int cmd = rxMessage.getCmdCode();

		// Each reply code is the request code plus one, e.g. 60 asks for a listing and 61 returns
		// it; 72 and 190 arrive without a request from this class.
		switch (cmd) {
			case 11:
				receiveSetProjectNameAndTitlePacket(rxMessage);
				break;
			case 61: {
				receiveSetDirectoryListPacket(rxMessage);
				break;
			}
			case 72: {
				receiveDiskInfoPacket(rxMessage);
				break;
			}
			case 190: {
				receiveTitleDetailsChanged(rxMessage);
				break;
			}
			case 263: {
				receiveAckArchive(rxMessage);
				break;
			}
			case 201: {
				receiveAckMakeNewProject(rxMessage);
				break;
			}
			case 211: {
				receiveAckNewProjectTitle(rxMessage);
				break;
			}
			case 213: {
				receiveAckNewProjectTitleWithName(rxMessage);
				break;
			}
			case 221: {
				receiveAckSelectProjectTitle(rxMessage);
				break;
			}
			case 231: {
				receiveAckDeleteProjectTitle(rxMessage);
				break;
			}
			case 241: {
				receiveAckDeleteProject(rxMessage);
				break;
			}
			case 265: {
				receiveAckCreateNewProject(rxMessage);
				break;
			}
			case 267: {
				receiveAckMakeNewProjPresetOpts(rxMessage);
				break;
			} // Message not handled.
			// Codes not listed are ignored without consuming the message.
			default: {
			}
		} // switch on message response code
	} // receive
} // ProjectsHandler
