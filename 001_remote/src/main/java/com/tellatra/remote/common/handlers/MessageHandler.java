/*
 * Common contract: each handler receives dispatched messages and picks out its own command codes.
 */
package com.tellatra.remote.common.handlers;

import com.tellatra.remote.base.RxMessage;

public interface MessageHandler{
	
	public void receive(RxMessage rxMessage);

} // interface MessageHandler
