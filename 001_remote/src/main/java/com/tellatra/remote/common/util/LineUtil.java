/*
 * Splits multi-line info text at its first newline: nextLine returns the text before it, skipLine
 * the rest, and makeName falls back to label plus name when that first line is empty.
 */
package com.tellatra.remote.common.util;

public class LineUtil {

    public static String makeName(String label, String name, String info)
    {
	String s = nextLine(info);

	if(s.equals("")) s = label +" "+ name;

	return s;
    }

    public static String nextLine(String info)
    {
	int pos = info.indexOf("\n");

	if(pos == -1) pos = info.length();

	return info.substring(0, pos);
    }

    public static String skipLine(String info)
    {
	int pos = info.indexOf("\n");

	if (pos == -1) pos = info.length();
	else pos++;

	return info.substring(pos, info.length());
    }

}
