package com.tellatra.remote.matrix;

import com.tellatra.remote.base.RemoteTestBase;

import java.lang.reflect.Method;

import org.junit.BeforeClass;

/**
 * Starts the stand-in Matrix desk and MatrixRemote as main does, finds and selects the desk, and
 * waits for the first sync. Tests then drive the program's own panels and handlers.
 */
public abstract class MatrixRemoteTestBase extends RemoteTestBase {

    /** The started program, as its own type. */
    static MatrixRemote remote;

    @BeforeClass
    public static void startDeskAndRemote() throws Exception {
        start("matrix", MatrixRemote.class);
        // start fills RemoteTestBase.remote; this keeps it typed as MatrixRemote for the tests
        // here.
        remote = (MatrixRemote) RemoteTestBase.remote;
    }

    /** Calls a method of o that the test's package cannot see. */
    static void call(Object o, String name, Object... args) throws Exception {
        // Takes the first declared method with that name and argument count. Overloads with the
        // same count are not told apart, and inherited methods are not searched.
        for (Method m : o.getClass().getDeclaredMethods())
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                m.setAccessible(true);
                m.invoke(o, args);
                return;
            }
        throw new IllegalArgumentException(name);
    }
}
