/*
 * Stand-in for the JSON reader library the program was built with, which no registry serves.
 * Only the members the program calls; the parsing is handed on to json-simple.
 * Objects come back as java.util.HashMap, arrays as java.util.ArrayList,
 * integers as Long and decimals as Double, as the program's casts expect.
 */
package org.stringtree.json;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.simple.parser.ContainerFactory;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class JSONReader {

    private static final ContainerFactory PLAIN_CONTAINERS = new ContainerFactory() {
        public Map createObjectContainer() {
            return new HashMap();
        }

        public List creatArrayContainer() {
            return new ArrayList();
        }
    };

    /** Parses a JSON text; returns null when the text is not JSON. */
    public Object read(String string) {
        try {
            return new JSONParser().parse(string, PLAIN_CONTAINERS);
        } catch (ParseException e) {
            return null;
        }
    }
}
