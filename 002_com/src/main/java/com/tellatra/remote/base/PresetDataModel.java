/*
 * Table model for routing preset names that re-sorts its rows when a column header is clicked.
 * ColumnListener turns a click position into a model column, updates the sort column and direction
 * held by the enclosing model, sorts its data vector with ColumnSorter, then tells the table that
 * every row changed.
 */
package com.tellatra.remote.base;

import com.tellatra.remote.common.data.Preset;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Collections;
import java.util.Comparator;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class PresetDataModel extends BaseTableModel {
    
    public PresetDataModel() {
        // 23 rows, one column.
        super(23, new String[] {"Routing Preset Name" });
    }

    public class ColumnSorter implements Comparator {

        int colIndex;
        boolean ascending;

        public ColumnSorter(int colIndex, boolean ascending) {
            this.colIndex = colIndex;
            this.ascending = ascending;
        }

        /**
         * Each row in the data vector must be a Preset, since both arguments are cast.
         */
        public int compare(Object a, Object b) {
            Preset v1 = (Preset) a;
            Preset v2 = (Preset) b;          
            if (colIndex==0 ) {
                if (ascending)
                    return v1.getName().compareTo(v2.getName());
                else
                    return v2.getName().compareTo(v1.getName());
            }
            // Any other column ranks all rows as equal; Collections.sort is stable, so their order
            // stays.
            return 0;
        }
    }

    public class ColumnListener extends MouseAdapter {

        protected JTable table;

        public ColumnListener(JTable table) {
            this.table = table;
        }

        public void mouseClicked(MouseEvent e) {
            TableColumnModel colModel = table.getColumnModel();
            int columnModelIndex = colModel.getColumnIndexAtX(e.getX());
            int modelIndex = colModel.getColumn(columnModelIndex).getModelIndex();
            if (modelIndex < 0) {
                return;
            }
            // A second click on column 0 flips the direction, while a click on another column
            // keeps it.
            if (sortCol == modelIndex) {
                isSortAsc = !isSortAsc;
            } else {
                sortCol = modelIndex;
            }

            for (int i = 0; i < getColumnCount(); i++) {
                TableColumn column = colModel.getColumn(i);
                column.setHeaderValue(getColumnName(column.getModelIndex()));
            }

            table.getTableHeader().repaint();
            Collections.sort(getDataVector(), new PresetDataModel.ColumnSorter(modelIndex, isSortAsc));
            // An event built from the source alone marks all rows changed, so the table redraws
            // the reordered data.
            TableModelEvent Ev =  new TableModelEvent(PresetDataModel.this);
            table.tableChanged(Ev);
            table.repaint();
        }
    }

}
