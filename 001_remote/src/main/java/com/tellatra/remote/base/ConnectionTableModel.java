/*
 * Shows the manager's desk list as a Swing table, one row per entry in deskIds. The columns are
 * Product, Name, Version, Tab, Status and Select, and Name and Tab can be hidden. getColumnName
 * and getValueAt shift a visible column index onto these fixed logical numbers. Only the last
 * column is editable, and editing it toggles the desk through selectDesk.
 */
package com.tellatra.remote.base;

import com.tellatra.remote.common.data.DeskId;

import javax.swing.table.AbstractTableModel;

public class ConnectionTableModel extends AbstractTableModel {

    /**
     * Starts at six and drops one for each hidden column.
     */
    private int numCols=6;

    private boolean showName;

    private boolean showTab;

    private ConnectionManager connectionManager;

    ConnectionTableModel(ConnectionManager connectionManager, boolean showName, boolean showTab) {
        this.showName = showName;
        this.showTab = showTab;
        if (!showName) numCols--;
        if (!showTab) numCols--;

        this.connectionManager = connectionManager;
    }

    public int getColumnCount() {
        return numCols;
    }

    public int getRowCount() {
        return connectionManager.getDeskIds().size();
    }

    /**
     * Takes the class from row 0, so the Select column reports Boolean and the rest String; it
     * needs at least one row.
     */
    public Class getColumnClass(int col) {
        return getValueAt(0, col).getClass();
    }

    public boolean isCellEditable(int row, int col) {
        return col==numCols-1;
    }

    /**
     * The edited value is ignored; any edit of the last column toggles the row's selection.
     */
    public void setValueAt(Object value, int row, int col) {
        if (col==numCols-1) {
            connectionManager.selectDesk(row);
        }
    }

    public String getColumnName(int col) {
        if (col==0) return "Product";
        // Bumping col skips hidden columns: with Name hidden, visible column 1 maps to 2,
        // "Version".
        if (!showName) col++;
        if (col==1) return "Name";
        if (col==2) return "Version";
        if (!showTab) col++;
        if (col==3) return "Tab";
        if (col==4) return "Status";
        if (col==5) return "Select";
        return null;
    }

    public Object getValueAt(int row, int col) {
        DeskId deskId = (DeskId) connectionManager.getDeskIds().get(row);
        if (col==0) return " "+deskId.getProductName()+" "+deskId.getSerialStr();
        if (!showName) col++;
        if (col==1) return " "+deskId.getOwnName();
        if (col==2) return " "+deskId.getVerStr();
        if (!showTab) col++;
        if (col==3) {
            // Shows the desk number one-based, so desk 0 appears as "1".
            if (deskId.isSelected() && deskId.isAllowMultiple()) return " "+(deskId.getDeskNumber()+1);
            return "";
        }
        if (col==4) {
            if (deskId.isOnline()) return " Online";
            else return " Offline";
        }
        if (col==5) return deskId.isSelected();
        return null;
    }
}
