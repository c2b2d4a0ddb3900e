/*
 * Pairs an event source with a User; unlike the device events, this one does not cast the source.
 */
package com.tellatra.remote.base.events;

import com.tellatra.remote.base.User;

import java.util.EventObject;

public class UserEvent extends EventObject {
    private User m_User;

    public User getUser() {
        return m_User;
    }

    public UserEvent(Object source, User aUser) {
        super(source);
        m_User = aUser;
    }
}
