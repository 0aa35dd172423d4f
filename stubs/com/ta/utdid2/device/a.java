/*
 * Stand-in for the Alibaba UTDID SDK (com.ta.utdid2, obfuscated, not served): the loaded device
 * record; f() is its UTDID.
 */
package com.ta.utdid2.device;

public class a {
    private final String utdid;

    a(String utdid) {
        this.utdid = utdid;
    }

    public String f() {
        return utdid;
    }
}
