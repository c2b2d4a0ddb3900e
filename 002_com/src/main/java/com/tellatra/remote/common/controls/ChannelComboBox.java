/*
 * A combo box of Device objects that shows Source or Destination as its placeholder and can mark
 * entries as disabled by position or as used sources in bold. The Up and Down keys skip disabled
 * positions, which are drawn greyed and unselected, and setSelectedIndex refuses them. When a
 * disabled position is chosen, the isDisableIndex flag keeps the popup open. setDeviceList
 * rebuilds the items without letting the registered action listeners see the selection events this
 * causes.
 */
package com.tellatra.remote.common.controls;

import com.tellatra.remote.common.data.Device;

import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.HashSet;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.KeyStroke;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

public class ChannelComboBox extends JComboBox {

    /**
     * The placeholder is drawn for a null value, or for the closed box (index -1) when the list
     * has no selection.
     */
    class MyRenderer extends BasicComboBoxRenderer {

        public MyRenderer() {
            super();
            setOpaque(true);
            setHorizontalAlignment(LEFT);
            setVerticalAlignment(CENTER);

        }

        public Component getListCellRendererComponent(JList list, Object value, int index,
                boolean isSelected, boolean cellHasFocus) {
            super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);

            if (value == null) {
                Component c = super.getListCellRendererComponent(list, value, index, false, false);
                c.setEnabled(true);
                if (m_IsSource) {
                    setText("Source");
                } else {
                    setText("Destination");
                }
            } else {

                if (index == -1 && list.getSelectedIndex() == -1) {
                    Component c = super.getListCellRendererComponent(list, value, index, false, false);
                    c.setEnabled(true);  

                    if (m_IsSource) {
                        setText("Source");
                    } else {
                        setText("Destination");
                    }

                } else {
                    Component c;
                    // Disabled positions are drawn as unselected and unfocused, so they never look
                    // highlighted.
                    if (m_DisabledIndex.contains(index)) {
                        c = super.getListCellRendererComponent(list, value, index, false, false);
                        c.setEnabled(false);
                    } else {
                        c = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
                        c.setEnabled(true);
                    }
                    // The cast expects every item to be a Device, which holds for items added by
                    // setDeviceList; a device equal to one in m_UsedSourceDevices is drawn in
                    // bold.
                    if(m_UsedSourceDevices.contains((Device)value)) {
                        c.setFont(new Font("Arial", Font.BOLD, 12));
                    } else {
                        c.setFont(new Font("Arial", Font.PLAIN, 12));                    
                    }
                    return c;  
                }
            }
            return this;
        }
    }
    /**
     * Picks the placeholder text; only the boolean constructor sets it, so the no-argument box
     * shows Destination.
     */
    private boolean m_IsSource = false;
    /**
     * Model positions, boxed as Integer, that cannot be selected; setDeviceList leaves them as
     * they are.
     */
    private HashSet m_DisabledIndex = new HashSet();
    /**
     * Set when setSelectedIndex refuses a disabled position and cleared by the next request to
     * hide the popup.
     */
    private boolean isDisableIndex = false;
    private Vector<Device> m_DeviceList = new Vector<Device>();
    private Vector<Device> m_UsedSourceDevices = new Vector<Device>();

    public ChannelComboBox() {
        super();


        this.getRenderer();

        setFont(new Font("Arial", Font.PLAIN, 11));
        ChannelComboBox.this.setRenderer(new ChannelComboBox.MyRenderer());

        // Replaces the default Up action by walking back to the nearest enabled position: with 3
        // selected and 2 disabled, it moves to 1. With no selection (-1), or every earlier
        // position disabled, nothing changes.
        Action up = new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                int si = ChannelComboBox.this.getSelectedIndex();
                for (int i = si - 1; i >= 0; i--) {
                    if (!m_DisabledIndex.contains(i)) {
                        ChannelComboBox.this.setSelectedIndex(i);
                        break;
                    }
                }
            }
        };

        // Down walks forward the same way; with no selection it starts at 0.
        Action down = new AbstractAction() {

            public void actionPerformed(ActionEvent e) {
                int si = ChannelComboBox.this.getSelectedIndex();
                for (int i = si + 1; i < ChannelComboBox.this.getModel().getSize(); i++) {
                    if (!m_DisabledIndex.contains(i)) {
                        ChannelComboBox.this.setSelectedIndex(i);
                        break;
                    }
                }
            }
        };
        ActionMap am = this.getActionMap();
        am.put("selectPrevious3", up);
        am.put("selectNext3", down);
        InputMap im = this.getInputMap();
        // Binds the arrow and keypad arrow keys in the focused input map to the two actions above.
        im.put(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0), "selectPrevious3");
        im.put(KeyStroke.getKeyStroke(KeyEvent.VK_KP_UP, 0), "selectPrevious3");
        im.put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0), "selectNext3");
        im.put(KeyStroke.getKeyStroke(KeyEvent.VK_KP_DOWN, 0), "selectNext3");
    }

    public ChannelComboBox(boolean isSource) {
        super();
        m_IsSource = isSource;
        setFont(new Font("Arial", Font.PLAIN, 11));
        this.getRenderer();
        this.setRenderer(new MyRenderer());

        Action up = new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                int si = ChannelComboBox.this.getSelectedIndex();
                for (int i = si - 1; i >= 0; i--) {
                    if (!m_DisabledIndex.contains(i)) {
                        ChannelComboBox.this.setSelectedIndex(i);
                        break;
                    }
                }
            }
        };

        Action down = new AbstractAction() {

            public void actionPerformed(ActionEvent e) {
                int si = ChannelComboBox.this.getSelectedIndex();
                for (int i = si + 1; i < ChannelComboBox.this.getModel().getSize(); i++) {
                    if (!m_DisabledIndex.contains(i)) {
                        ChannelComboBox.this.setSelectedIndex(i);
                        break;
                    }
                }
            }
        };
        ActionMap am = this.getActionMap();
        am.put("selectPrevious3", up);
        am.put("selectNext3", down);
        InputMap im = this.getInputMap();
        im.put(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0), "selectPrevious3");
        im.put(KeyStroke.getKeyStroke(KeyEvent.VK_KP_UP, 0), "selectPrevious3");
        im.put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0), "selectNext3");
        im.put(KeyStroke.getKeyStroke(KeyEvent.VK_KP_DOWN, 0), "selectNext3");
    }
    
    public void addUsedSourceDevice(Device aDevice) {
        if(m_UsedSourceDevices.contains(aDevice) != true)
            m_UsedSourceDevices.add(aDevice);
    }

    public void removeUsedSourceDevice(Device aDevice) {
        if(m_UsedSourceDevices.contains(aDevice) == true)
            m_UsedSourceDevices.remove(aDevice);
    }

    public void setDisableIndex(int index) {
        if (m_DisabledIndex.contains(index) != true) {
            m_DisabledIndex.add(index);
        }
    }

    /**
     * HashSet.remove takes an Object, so the int is boxed and removed by value, not by position.
     */
    public void removeDisableID(int index) {
        if (m_DisabledIndex.contains(index)) {
            m_DisabledIndex.remove(index);
        }
    }

    public void clearDisabled() {
        m_DisabledIndex.clear();
    }

    public void clearUsedSources() {
        m_UsedSourceDevices.clear();
    }

    @Override
    public void setPopupVisible(boolean v) {
        // Ignores one hide request right after a disabled position was chosen, which keeps the
        // popup open; the flag is reset, so the next hide works.
        if (v != true && isDisableIndex) {
            isDisableIndex = false;
        } else {
            super.setPopupVisible(v);
        }
    }

    @Override
    public void setSelectedIndex(int index) {
        // A disabled position leaves the selection unchanged; -1 clears the selection unless -1
        // was itself marked disabled.
        if (m_DisabledIndex.contains(index)) {
            isDisableIndex = true;
        } else {
            super.setSelectedIndex(index);
        }
    }

    @Override
    public void paintComponent(Graphics g) {
        Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);
        super.paintComponent(g);
    }

    public Vector<Device> getDeviceList() {
        return m_DeviceList;
    }

    public void setDeviceList(Vector<Device> aList) {
        m_DeviceList.clear();
        // Removing the items, adding them and clearing the selection can all fire action events,
        // so listeners are detached during the rebuild and reattached in the same order.
        ActionListener[] list = getActionListeners();
        for (int i = 0; i < list.length; i++) {
            removeActionListener(list[i]);
        }
        removeAllItems();
        for (int i = 0; i < aList.size(); i++) {            
            Device dev = aList.get(i);
            addItem(dev);
            m_DeviceList.add(dev);
        }
        // With an empty model the first added item becomes selected; this clears it so that the
        // closed box shows the placeholder.
        setSelectedIndex(-1);

        for (int i = 0; i < list.length; i++) {
            addActionListener(list[i]);
        }
    }
}
