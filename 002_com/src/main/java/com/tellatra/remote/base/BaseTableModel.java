/*
 * Swing table model over a Vector of Device or Preset items, showing each item's name in column 0
 * and, for devices, a type string in column 1. The table always reports at least the configured
 * number of rows and fills rows without data with " --- " cells. Editing a name cell renames the
 * item, fires a DeviceNameEvent or PresetNameEvent to the registered listeners, then repaints that
 * cell. add, removeAt and insertAt notify the JTable, while remove, replaceElement, removeAll and
 * clearData change the data without firing any table event.
 */
package com.tellatra.remote.base;

import com.tellatra.remote.base.events.DeviceListener;
import com.tellatra.remote.base.events.DeviceNameEvent;
import com.tellatra.remote.base.events.PresetListener;
import com.tellatra.remote.base.events.PresetNameEvent;
import com.tellatra.remote.common.data.Device;
import com.tellatra.remote.common.data.Preset;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.table.AbstractTableModel;

public class BaseTableModel extends AbstractTableModel {

    // Represent the column sorted on and whether the sort is ascending or descending
    protected int sortCol = 0;
    protected boolean isSortAsc = true;
	/**
	 * Items shown, one per row in order; getDataVector returns this same Vector, so changes made
	 * through it fire no table events.
	 */
	private Vector data;
	/**
	 * Minimum number of rows to display, not a limit: getRowCount never returns less than this.
	 */
	private final int rows;
	private final String[] headers;

    //Registering
    private ArrayList<DeviceListener> m_DeviceListeners = new ArrayList<DeviceListener>();
    private ArrayList<PresetListener> m_PresetListeners = new ArrayList<PresetListener>();
	

    public BaseTableModel(int rows, String[] columnHeaders) {
		this.rows = rows;
		this.headers = columnHeaders;
		this.data = new Vector();
	}

    public void clearData() {
    	this.data.clear();
    }

	public Vector getDataVector() {
		return data;
	}

    /**
     * With rows = 10 and 3 items this returns 10; with 10 items it returns 11 and with 12 items
     * 13, so once the data reaches the minimum there is always one trailing blank row.
     */
    public int getRowCount() {
        if (data.size() < this.rows) {
            return this.rows;
        } else {
            return data.size() + 1;
        }
    }

    public int getColumnCount() {
        return this.headers.length;
    }

    @Override
    public String getColumnName(int col) {
        return this.headers[col];
    }

    @Override
    public Class getColumnClass(int c) {
        // Uses the class of row 0's value; with no data, row 0 yields the " --- " filler, so the
        // column is then typed String.
        return getValueAt(0, c).getClass();
    }

    public Object getValueAt(int row, int column) {
    	// Padding rows, out-of-range indexes, unknown item types and unknown columns all render as
    	// " --- ".
    	if (row < data.size() && row > -1) {
    		Object item = data.get(row);
    		if (item instanceof Device) {
    			Device dev = (Device) item;
	    		switch (column) {
	                case 0:
	                    return dev.getName();
	                case 1:
	                    return dev.getTypeString();
	                default:
	                    return " --- ";
	            }
    		} else if (item instanceof Preset) {
    			Preset pres = (Preset) item;
	    		switch (column) {
	                case 0:
	                    return pres.getName();
	                default:
	                    return " --- ";
	            }
    		}
    		return " --- ";
    	} else {
    		return " --- ";
    	}
    }

    public int getRow(Object anObject) {
        return data.indexOf(anObject);
    }

    public Object get(int row) {
    	if (row < data.size() && row > -1) {
           return data.get(row);
    	} else return null;
    }

    public void add(Object anItem) {
        // An item already present (by equals) is dropped, and no event fires for it.
        if (!data.contains(anItem)) {
            data.add(anItem);
            // The new item is last, so the inserted range is the single index size - 1.
            fireTableRowsInserted(data.size() -1 , data.size() - 1);
        }
    }

    public void remove(Object anItem) {
        // Unlike removeAt, this fires no rows-deleted event.
        data.remove(anItem);
    }

    public void removeAt(int index) {
        // Vector.remove(int) throws ArrayIndexOutOfBoundsException for an index outside 0..size-1,
        // before any event fires.
        data.remove(index);
        fireTableRowsDeleted(index, index);
    }

    public void replaceElement(Object anItem, int row) {
        data.setElementAt(anItem, row);
    }

    public void insertAt(Object anItem, int row) {
        // row may equal the current size to append; the event then reports that one index.
        data.insertElementAt(anItem, row);
        fireTableRowsInserted(row, row);
    }

    public void removeAll() {
        data.removeAllElements();
    }

    @Override
    public void setValueAt(Object anItem, int row, int column) {
		// Padding rows past the data cannot be edited, so writes to them are ignored.
		if(row < data.size()) {
	    	Object item = data.get(row);
	
	    	if (item instanceof Device) {
	    		Device dev = (Device) item;
	
	    		String oldName = dev.getName();	
	    		// names must stay unique, so ignore a name that is already in use
	    		for (int i=0; i!= data.size(); i++) {
					// Every element is cast to Device, so this branch needs a list of devices
					// only. The scan also matches the item's own current name, which makes
					// renaming to the same name a no-op.
					Device d = (Device) data.get(i);
					if (d.getName().equals((String) anItem)) {
						return;
					}
				}	
	    		
	    		switch (column) {
	    			case 0:
	    				dev.setName((String)anItem);
	    				// Listeners get the name captured before setName and then the new name;
	    				// the cell repaint comes after them.
	    				this.fireDeviceNameEvent(dev, oldName, dev.getName());
	    				// created to force table cell repaint to reflect new device name
	    				this.fireTableCellUpdated(row, column); 
	    				break;
	    		}
	    	} else if (item instanceof Preset) {
	    		Preset pres = (Preset) item;
	
	    		String oldName = pres.getName();
	
	    		for (int i=0; i!= data.size(); i++) {
					// Same uniqueness scan as for devices, with every element cast to Preset.
					Preset d = (Preset) data.get(i);
					if (d.getName().equals((String) anItem)) {
						return;
					}
				}
	
	    		switch (column) {
	    			case 0:
	    				pres.setPresetName((String)anItem);
	    				this.firePresetNameEvent(pres, oldName, pres.getName());
	    				// created to force table cell repaint to reflect new preset name
	    				this.fireTableCellUpdated(row, column);
	    				break;
	   			}
	    	}
		}
    }

    @Override
    public boolean isCellEditable(int row, int col) {
        // Only the name column of real data rows is editable; padding rows and column 1 stay
        // read-only.
        if (row < data.size() && col == 0) {
            return true;
        } else {
            return false;
        }
    }

    // REGISTER PROVIDES METHOD TO REGISTER A LISTENER
    public synchronized void addDeviceListener(DeviceListener l) {
        // Recreates the list if it is null, although the field initializer already creates one.
        if(m_DeviceListeners == null)
            m_DeviceListeners = new ArrayList<DeviceListener>();
        m_DeviceListeners.add(l);
    }

    // FOR CONSISTENCY PROVIDES METHOD TO REMOVE A LISTENER
    public synchronized void removeDeviceListener(DeviceListener l) {
        m_DeviceListeners.remove(l);
    }
    // FOR CONSISTENCY PROVIDES METHOD TO FIRE EVENTS
    public synchronized void fireDeviceNameEvent(Device aDevice, String anOldName, String aNewName) {
    	DeviceNameEvent ue = new DeviceNameEvent(aDevice, anOldName, aNewName);
        // Listeners run synchronously on the caller's thread, in registration order, while the
        // model's lock is held.
        Iterator listeners = m_DeviceListeners.iterator();
        while(listeners.hasNext())
            ((DeviceListener)listeners.next()).DeviceNameChanged(ue);
    }

    // REGISTER PROVIDES METHOD TO REGISTER A LISTENER
    public synchronized void addPresetListener(PresetListener l) {
        if(m_PresetListeners == null)
            m_PresetListeners = new ArrayList<PresetListener>();
        m_PresetListeners.add(l);
    }

    // FOR CONSISTENCY PROVIDES METHOD TO REMOVE A LISTENER
    public synchronized void removePresetListener(PresetListener l) {
        m_PresetListeners.remove(l);
    }
    // FOR CONSISTENCY PROVIDES METHOD TO FIRE EVENTS
    public synchronized void firePresetNameEvent(Preset aPreset, String anOldName, String aNewName) {
    	PresetNameEvent ue = new PresetNameEvent(aPreset, anOldName, aNewName);
        // Same dispatch as fireDeviceNameEvent, here for preset renames.
        Iterator listeners = m_PresetListeners.iterator();
        while(listeners.hasNext())
            ((PresetListener)listeners.next()).PresetNameChanged(ue);
    }

}
