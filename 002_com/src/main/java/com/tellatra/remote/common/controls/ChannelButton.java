/*
 * A 36 by 37 pixel toggle for one channel that draws a state icon under the channel number or name
 * and mirrors its on/off state into a ChannelData. The shown state can be a disabled variant when
 * the channel number is above the available count. Every write to the data state goes through
 * setDataState, which fires DeviceChanged only when the value actually changes. Single clicks on
 * the label are passed on to the parent container.
 */
package com.tellatra.remote.common.controls;

import com.tellatra.remote.base.ImageLoader;
import com.tellatra.remote.base.events.DeviceListener;
import com.tellatra.remote.common.data.ChannelData;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class ChannelButton extends JPanel {

    private JLabel lblImageState;
    private JLabel lblName;
    /**
     * Shown state from 0 to 3; it can be disabled (2 or 3) while the data holds only 0 or 1.
     */
    private int m_State;
    private boolean m_ShowName;
    private int m_Index;
    private ChannelData m_Data;
    private Color m_WhiteText = new Color(230, 230, 230);
    private Color m_GrayText = new Color(40, 40, 40);
    private Color m_DisabledOnText = new Color(100, 100, 100);
    private Color m_DisabledOffText = new Color(140, 140, 140);
    private boolean m_IsSelectedForRename;
    private ArrayList<DeviceListener> m_DeviceListeners = new ArrayList<DeviceListener>();
    private int m_AvailableChannels = 64;

    public ChannelData getData() {
        return m_Data;
    }

    // States: 0 = off, 1 = on, 2 = disabled on, 3 = disabled off
    public void setAvailableChannels(int anAvailableChannels) {
        // A number above the limit gets the disabled look but keeps its data state. With 32
        // available, channel 40 that is on becomes 2, and raising the limit to 40 or more turns it
        // back into 1. Data states other than 0 or 1 leave the display unchanged.
        m_AvailableChannels = anAvailableChannels;
        if (getData().getNumber() > m_AvailableChannels) {
            if (getDataState() == 1) {
                setState(2);
            } else if (getDataState() == 0) {
                setState(3);
            }
        } else {
            if (getDataState() == 1) {
                setState(1);
            } else if (getDataState() == 0) {
                setState(0);
            }
        }
    }

    public boolean getView() {
        return m_ShowName;
    }

    public String getChannelName() {
        return m_Data.getName();
    }

    /**
     * Only the data changes and listeners are told; the label text is set only by the constructor
     * and switchView.
     */
    public void setChannelName(String aName) {
        m_Data.setName(aName);
        fireDeviceChanged();
    }

    public int getDataState() {
        return m_Data.getState();
    }

    public int getGUIState() {
        return m_State;
    }

    public int getNumber() {
        return m_Data.getNumber();
    }

    /**
     * The equality check means that setState followed by setDataState with the same value fires
     * DeviceChanged once, not twice.
     */
    private void setDataState(int aState) {
        if (aState != m_Data.getState()) {
            m_Data.setState(aState);
            fireDeviceChanged();
        }
    }

    public ChannelButton(ChannelData aData) {
        initComponents();
        // Placeholder icon; setState below replaces it for states 0 to 3, so any other stored
        // state keeps it.
        lblImageState.setIcon(ImageLoader.getInstance().getChannelOffState());

        m_Data = aData;
        m_State = aData.getState();

        lblName.setForeground(m_WhiteText);
        lblName.setText(String.valueOf(getNumber()));
        setState(getGUIState());
    }

    /**
     * Turning names on sets the flag and shows the channel name in the label.
     */
    public void switchView() {
        if (getView() == true) {
            m_ShowName = false;
            lblName.setText(String.valueOf(getNumber()));
        } else {
            m_ShowName = true;
            lblName.setText(getChannelName());
        }
    }

    public void switchState() {
        // Disabled buttons flip between 2 and 3 and stay disabled.
        if (getGUIState() == 2 || getGUIState() == 3) {
            if (getGUIState() == 2) {
                setState(3);
                setDataState(0);
            } else if (getGUIState() == 3) {
                setState(2);
                setDataState(1);
            }
        } else {
            // Enabled buttons flip according to the data state, 1 to 0 and 0 to 1; any other value
            // does nothing. setState has already written the data, so the following setDataState
            // fires nothing more.
            switch (getDataState()) {
                case 1:
                    setState(0);
                    setDataState(0);
                    break;
                case 0:
                    setState(1);
                    setDataState(1);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Any value is stored, but only 0 to 3 change the icon and colour and write 0 or 1 into the
     * data.
     */
    public void setState(int aState) {
        m_State = aState;
        switch (aState) {
            case 0:
                lblImageState.setIcon(ImageLoader.getInstance().getChannelOffState());
                lblName.setForeground(m_WhiteText);
                setDataState(0);
                break;
            case 1:
                lblImageState.setIcon(ImageLoader.getInstance().getChannelOnState());
                lblName.setForeground(m_GrayText);
                setDataState(1);
                break;
            case 2:
                lblImageState.setIcon(ImageLoader.getInstance().getChannelDisOnState());
                lblName.setForeground(m_DisabledOnText);
                setDataState(1);
                break;
            case 3:
                lblImageState.setIcon(ImageLoader.getInstance().getChannelDisOffState());
                lblName.setForeground(m_DisabledOffText);
                setDataState(0);
                break;
            default:
                break;
        }
    }

    private void initComponents() {
        lblName = new JLabel();
        lblImageState = new JLabel();   
        setFont(new Font("Arial", 0, 12));
        setMaximumSize(new Dimension(36, 37));
        setMinimumSize(new Dimension(36, 37));
        setOpaque(false);
        setPreferredSize(new Dimension(36, 37));
        setLayout(new AbsoluteLayout());
        lblName.setFont(new Font("Arial", 1, 12));
        lblName.setForeground(new java.awt.Color(228, 228, 228));
        lblName.setHorizontalAlignment(SwingConstants.CENTER);
        lblName.addMouseListener(new java.awt.event.MouseAdapter() {

            public void mouseClicked(java.awt.event.MouseEvent evt) {
                lblNameMouseClicked(evt);
            }
        });

        // Added first, so the name label sits above the icon at the same bounds, draws its text
        // over the icon and receives the clicks.
        add(lblName, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 36, 37));

        lblImageState.setFont(new java.awt.Font("Arial", 0, 12));

        add(lblImageState, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 36, 37));
    }

    private void lblNameMouseClicked(java.awt.event.MouseEvent evt) {
        // Only the first click of a sequence is forwarded; the second event of a double click,
        // with a count of 2, is dropped.
        if (evt.getClickCount() == 1) {
            redispatchMouseEvent(evt, false);
        }

    }

    /**
     * Rebuilds the event for the parent with coordinates converted from this button, so the
     * parent's listeners see a click at the matching spot. Popup triggers, or a button with no
     * parent, send nothing.
     */
    private void redispatchMouseEvent(MouseEvent e, boolean repaint) {

        Point glassPanePoint;
        if (e.isPopupTrigger()) {
            return;
        }

        Component component = null;


        Point componentPoint;
        glassPanePoint = SwingUtilities.convertPoint(this,
                e.getPoint(),
                this.getParent());
        component = this.getParent();
        if (component == null) {
            return;
        }

        componentPoint = SwingUtilities.convertPoint(this,
                e.getPoint(),
                component);

        component.dispatchEvent(new MouseEvent(component,
                e.getID(),
                e.getWhen(),
                e.getModifiers(),
                componentPoint.x,
                componentPoint.y,
                e.getClickCount(),
                e.isPopupTrigger()));

    }

    public synchronized void addDeviceListener(DeviceListener l) {
        // Duplicates are allowed and are notified once per registration.
        if (m_DeviceListeners == null) {
            m_DeviceListeners = new ArrayList<DeviceListener>();
        }

        m_DeviceListeners.add(l);
    }

    public synchronized void removeDeviceListener(DeviceListener l) {
        m_DeviceListeners.remove(l);
    }

    /**
     * Notifies listeners on the caller's thread, in the order they were registered.
     */
    public synchronized void fireDeviceChanged() {
        Iterator listeners = m_DeviceListeners.iterator();
        while (listeners.hasNext()) {
            ((DeviceListener) listeners.next()).
                    DeviceChanged();
        }
    }
}
