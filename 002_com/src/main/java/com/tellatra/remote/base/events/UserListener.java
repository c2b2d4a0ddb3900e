/*
 * Single callback that receives a UserEvent when a user changes.
 */
package com.tellatra.remote.base.events;

public interface UserListener {

    public void UserChanged(UserEvent e);

}
