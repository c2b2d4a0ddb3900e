/*
 * Told when a MADIX8 unit goes online or offline.
 */
package com.tellatra.remote.base.events;

import com.tellatra.remote.base.MADIX8;

public interface OnLineListener {

    public void OnLineChanged(MADIX8 aMADIX8, boolean status);

}
