// Stand-in for SVGAPlayer (not served): one vector shape of a frame, read from the JSON or protobuf form.
// Only the shape's type is kept; a "keep" shape means the frame reuses the shapes of the frame before it.
package com.opensource.svgaplayer.entities;

import com.opensource.svgaplayer.proto.ShapeEntity;

import org.json.JSONObject;

public class SVGAVideoShapeEntity {
    public enum Type { shape, rect, ellipse, keep }

    private Type type = Type.shape;

    public SVGAVideoShapeEntity(JSONObject obj) {
        String t = obj.optString("type");
        if ("rect".equals(t)) type = Type.rect;
        else if ("ellipse".equals(t)) type = Type.ellipse;
        else if ("keep".equals(t)) type = Type.keep;
    }

    public SVGAVideoShapeEntity(ShapeEntity obj) {
        if (obj.type != null) {
            switch (obj.type) {
                case RECT: type = Type.rect; break;
                case ELLIPSE: type = Type.ellipse; break;
                case KEEP: type = Type.keep; break;
                default: type = Type.shape;
            }
        }
    }

    public Type getType() {
        return type;
    }

    public boolean isKeep() {
        return type == Type.keep;
    }
}
