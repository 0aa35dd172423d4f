// Stand-in for SVGAPlayer (not served): one frame of a sprite, read from the JSON or protobuf form:
// its alpha and its shapes (the layout, transform and mask are not kept: the stand-in draws no frames).
package com.opensource.svgaplayer.entities;

import com.opensource.svgaplayer.proto.FrameEntity;
import com.opensource.svgaplayer.proto.ShapeEntity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class SVGAVideoSpriteFrameEntity {
    private double alpha;
    private List<SVGAVideoShapeEntity> shapes = new ArrayList<>();

    public SVGAVideoSpriteFrameEntity(JSONObject obj) {
        alpha = obj.optDouble("alpha", 0.0);
        JSONArray array = obj.optJSONArray("shapes");
        if (array != null) {
            List<SVGAVideoShapeEntity> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject shape = array.optJSONObject(i);
                if (shape != null) list.add(new SVGAVideoShapeEntity(shape));
            }
            shapes = list;
        }
    }

    public SVGAVideoSpriteFrameEntity(FrameEntity obj) {
        alpha = obj.alpha == null ? 0.0 : obj.alpha;
        List<SVGAVideoShapeEntity> list = new ArrayList<>();
        for (ShapeEntity shape : obj.shapes) list.add(new SVGAVideoShapeEntity(shape));
        shapes = list;
    }

    public double getAlpha() {
        return alpha;
    }

    public List<SVGAVideoShapeEntity> getShapes() {
        return shapes;
    }

    public void setShapes(List<SVGAVideoShapeEntity> shapes) {
        this.shapes = shapes;
    }
}
