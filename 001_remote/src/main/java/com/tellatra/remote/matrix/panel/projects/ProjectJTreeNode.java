/*
 * Tree node that keeps its children sorted: each insert puts the child at the given index and then
 * re-sorts the whole child list. compareTo reads both nodes' user objects as MatrixFileId. It
 * orders them by the sort flags of the node it is called on, either by case-insensitive sort name
 * or by an order-of-creation test, and swaps the operands when the order is descending.
 */
package com.tellatra.remote.matrix.panel.projects;

import com.tellatra.remote.common.data.FileId;

import java.util.Collections;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.MutableTreeNode;

public class ProjectJTreeNode extends DefaultMutableTreeNode implements Comparable {

    private boolean ascending = true;
    private boolean sortByName = true;

    public ProjectJTreeNode(MatrixFileId fI) {
        super(fI);
        ascending = fI.isSortAscending();
        sortByName = fI.isSortByName();
    }

    /**
     * A node built from a plain FileId defaults to ascending order without name sorting, so it
     * uses the order-of-creation test. compareTo still casts its user object to MatrixFileId.
     */
    public ProjectJTreeNode(FileId fI) {
        super(fI);
        ascending = true;
        sortByName = false;
    }

    @Override
    public void insert(MutableTreeNode newChild, int childIndex) {
        super.insert(newChild, childIndex);

        // Because the list is sorted after the insert, childIndex has only a passing effect.
        // Collections.sort is stable, so children that compare equal keep their earlier order.
        Collections.sort((java.util.List) children);
    }

    public int compareTo(Object o) {
        int result;
        MatrixFileId thisRecord = (MatrixFileId) this.getUserObject();
        MatrixFileId oRecord = (MatrixFileId) ((ProjectJTreeNode) o).getUserObject();

        String thisName = thisRecord.getNameToSortBy();
        String oName = oRecord.getNameToSortBy();
        int thisFileCount = thisRecord.getFileCount();
        int oFileCount = oRecord.getFileCount();

        // Descending order swaps the operands rather than negating the result. For example,
        // "alpha" and "Beta" give a negative result ascending and a positive one descending.
        if (ascending) {
            if (sortByName) {
                result = thisName.compareToIgnoreCase(oName);
                if (result == 0) {
                    result = sortByFileCount(thisFileCount, oFileCount);
                }
            } else {
                result = attemptToSortByOrderOfCreation(thisRecord, oRecord);
            }
        } else {
            if (sortByName) {
                result = oName.compareToIgnoreCase(thisName);
                if (result == 0) {
                    result = sortByFileCount(oFileCount, thisFileCount);
                }
            } else {
                result = attemptToSortByOrderOfCreation(oRecord, thisRecord);
            }
        }
        return result;
    }

    /**
     * try to sort them by the order that they were created.
     */
    private int attemptToSortByOrderOfCreation(MatrixFileId thisRecord, MatrixFileId thatRecord) {
        int result = 0;
        // True only if both names parse as int; either one failing sets it false.
        boolean nameIsANumber = true;
        try {
            Integer.parseInt(thisRecord.getName());
            Integer.parseInt(thatRecord.getName());
        } catch (NumberFormatException nfe) {
            nameIsANumber = false;
        }

        // sort by name if either record has no label and the names
        // are not both numbers; otherwise sort by file count
        if ((("".equals(thisRecord.getLabel())) || ("".equals(thatRecord.getLabel()))) && !nameIsANumber) {
            result = thisRecord.getNameToSortBy().compareToIgnoreCase(thatRecord.getNameToSortBy());
        } else {
            result = sortByFileCount(thisRecord.getFileCount(), thatRecord.getFileCount());
        }
        return result;
    }

    /**
     * Returns -1, 0 or 1 by direct comparison.
     */
    private int sortByFileCount(int thisFileCount, int thatFileCount) {
        int result = 0;
        if (thisFileCount > thatFileCount) {
            result = 1;
        }
        if (thisFileCount < thatFileCount) {
            result = -1;
        }
        return result;
    }
}
