package com.tellatra.remote.aws924948;

import com.tellatra.remote.aws900.AWS900RemoteForm;
import com.tellatra.remote.base.ConnectionManager;
import com.tellatra.remote.base.Remote;

/**
 * Main window: the same frame as the AWS900 one (tabs, status, project, title and disk labels,
 * find and www buttons), drawn over this product's own background and logo images.
 */
public class AWS924948RemoteForm extends AWS900RemoteForm {

	public AWS924948RemoteForm(Remote remote, ConnectionManager connectionManager) {
		// Only the product name differs; all behaviour comes from the AWS900 frame.
		super(remote, connectionManager, "AWS924-948");
	}
}
