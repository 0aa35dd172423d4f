// Stand-in for SVGAPlayer (not served): a decoded animation; this stand-in keeps only where it came from.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    private final String source;

    public SVGAVideoEntity(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }
}
