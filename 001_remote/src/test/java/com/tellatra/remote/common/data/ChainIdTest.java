/*
 * Checks that each ChainId keeps its own links array, and how getDisplayName picks the text it
 * returns.
 */
package com.tellatra.remote.common.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ChainIdTest {

    @Test
    public void eachChainKeepsItsOwnLinks() {
        int[] links = {3, 0, 0, 0, 0, 0};
        ChainId first = new ChainId(1, true, "", links);
        // Changing the caller's array after the first chain is built must not reach that chain,
        // and setLinkSrc(1, 9) changes only entry 1 of the second chain.
        links[0] = 7;
        ChainId second = new ChainId(2, true, "", links);
        second.setLinkSrc(1, 9);
        assertArrayEquals(new int[] {3, 0, 0, 0, 0, 0}, first.getLinks());
        assertArrayEquals(new int[] {7, 9, 0, 0, 0, 0}, second.getLinks());
    }

    @Test
    public void displayNameFallsBackToChainNumber() {
        // An empty name shows as ---- unless either flag is true, which gives Chain and the
        // number; a non-empty name with both flags false is shown as it is.
        assertEquals("----", new ChainId(4, false, "", new int[6]).getDisplayName(false));
        assertEquals("Chain 4", new ChainId(4, false, "", new int[6]).getDisplayName(true));
        assertEquals("Chain 4", new ChainId(4, true, "", new int[6]).getDisplayName(false));
        assertEquals("Vocals", new ChainId(4, false, "Vocals", new int[6]).getDisplayName(false));
    }
}
