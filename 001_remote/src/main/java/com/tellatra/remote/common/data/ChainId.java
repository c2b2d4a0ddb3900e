package com.tellatra.remote.common.data;

/**
 * An X-Patch chain: its number, name and the devices linked into it (0 = empty slot, 1-16 a
 * device), plus how many channels use it.
 */
public class ChainId {

    private int num;
    private boolean used;
    private String name;
    private int[] links;
    private int useCount;

    /**
     * links must not be null.
     */
    public ChainId(int num, boolean used, String name, int[] links) {
        this.num = num;
        this.used = used;
        this.name = name;
        // Callers reuse one array for every chain, so each chain keeps its own copy.
        this.links = links.clone();
    }

    public int getNum() {
        return num;
    }

    public boolean isUsed() {
        return used;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayName(boolean showDefaultName) {
        // A null name would throw here; an empty name means unnamed.
        if (name.equals("")) {
            // An unused, unnamed chain shows "----" unless the default name, such as "Chain 4",
            // is asked for.
            if (!used && !showDefaultName) {
                return "----";
            }
            return "Chain " + num;
        }
        return name;
    }

    public int[] getLinks() {
        // Returns the chain's own array, so changes made through it are changes to the chain.
        return links;
    }

    public void setLinkSrc(int link, int src) {
        // link is an index into that array; one outside it throws.
        links[link] = src;
    }

    public int getUseCount() {
        return useCount;
    }

    public void setUseCount(int useCount) {
        this.useCount = useCount;
    }
}
