/*
 * Copies a string, replacing each byte above 127 in its platform-default encoding with '?', so a
 * character spanning several bytes becomes several question marks.
 */
package com.tellatra.remote.common.util;

public class StringUtil {

    public static String safe(String s)
    {

	byte[] sBytes = s.getBytes();
	for(int j=0;j<sBytes.length;j++)
	{
	    // replace any non-ASCII byte with '?'
	    if((sBytes[j] & 0xFF) > 127)
	    {
		sBytes[j] = 63;
	    }
	}
	return new String(sBytes);

    }

}
