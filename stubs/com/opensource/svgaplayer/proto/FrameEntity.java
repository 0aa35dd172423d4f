// Stand-in for SVGAPlayer (not served): the protobuf message of one frame of a sprite (its alpha and shapes).
package com.opensource.svgaplayer.proto;

import java.util.Collections;
import java.util.List;

public final class FrameEntity {
    public final Float alpha;
    public final List<ShapeEntity> shapes;

    public FrameEntity(Float alpha, List<ShapeEntity> shapes) {
        this.alpha = alpha;
        this.shapes = shapes == null ? Collections.<ShapeEntity>emptyList() : shapes;
    }
}
