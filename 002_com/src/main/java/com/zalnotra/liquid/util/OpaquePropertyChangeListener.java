/*
 * Keeps a component non-opaque: when an "opaque" property change arrives from any source other
 * than this listener, it sets the component's opaque flag back to false. The static lookup returns
 * the first listener of this type registered on a component for that property, or null if there is
 * none.
 */
package com.zalnotra.liquid.util;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;

public class OpaquePropertyChangeListener implements PropertyChangeListener {
	private static final String PROPERTY_NAME = "opaque";
	private JComponent component = null;

	public OpaquePropertyChangeListener( JComponent c ) {
		component = c;
	}

	public void propertyChange( PropertyChangeEvent e ) {
		if ( e.getPropertyName().equals( PROPERTY_NAME ) &&
		     (e.getSource() != this) ) {
			component.setOpaque( false );
		}
	}

	public static PropertyChangeListener getComponentListener( JComponent comp ){
		PropertyChangeListener[] lstrs = comp.getPropertyChangeListeners(PROPERTY_NAME);
		if ( lstrs != null ) {
			for( int i = 0; i < lstrs.length; i++ ) {
				if ( lstrs[i] instanceof OpaquePropertyChangeListener ){
					return (OpaquePropertyChangeListener)lstrs[i];
				}
			}
		}
		return null;
	}
}
