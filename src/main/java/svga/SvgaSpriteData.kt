/*
 * Builds one sprite's image key, matte key and frame list from either a JSON object or a
 * SpriteEntity. Both constructors wrap each frame in a WindowEntity. When a frame's first shape is
 * marked isKeep and an earlier frame exists, the frame takes the previous frame's shapes, so a run
 * of keep frames repeats the last shapes seen.
 */
package svga

import com.opensource.svgaplayer.entities.SVGAVideoShapeEntity
import com.opensource.svgaplayer.entities.SVGAVideoSpriteFrameEntity as WindowEntity
import com.opensource.svgaplayer.proto.SpriteEntity
import org.json.JSONObject

class SvgaSpriteData {
    val imageKey: String?
    val matteKey: String?
    val frames: List<WindowEntity>

    constructor(obj: JSONObject) {
        imageKey = obj.optString("imageKey")
        matteKey = obj.optString("matteKey")

        // A missing frames array leaves this empty, and entries that are not JSON objects are
        // skipped.
        val framesList = arrayListOf<WindowEntity>()
        obj.optJSONArray("frames")?.let { array ->
            for (i in 0 until array.length()) {
                array.optJSONObject(i)?.let { entity ->
                    val tempWindowEntity = WindowEntity(entity)
                    // The first shape is cast to SVGAVideoShapeEntity; the first frame keeps its
                    // own shapes because there is no earlier frame.
                    if (tempWindowEntity.shapes.isNotEmpty() &&
                        (tempWindowEntity.shapes.first() as SVGAVideoShapeEntity).isKeep &&
                        framesList.size > 0
                    ) {
                        tempWindowEntity.shapes = framesList.last().shapes
                    }
                    framesList.add(tempWindowEntity)
                }
            }
        }
        frames = framesList.toList()
    }

    constructor(obj: SpriteEntity) {
        imageKey = obj.imageKey
        matteKey = obj.matteKey
        // Null frames give an empty list.
        frames = obj.frames?.let { frames ->
            var lastWindowEntity: WindowEntity? = null
            ArrayList<WindowEntity>(frames.size).apply {
                frames.forEach {
                    val tempWindowEntity = WindowEntity(it)
                    if (tempWindowEntity.shapes.isNotEmpty() &&
                        (tempWindowEntity.shapes.first() as SVGAVideoShapeEntity).isKeep &&
                        lastWindowEntity != null
                    ) {
                        tempWindowEntity.shapes = lastWindowEntity!!.shapes
                    }
                    lastWindowEntity = tempWindowEntity
                    add(tempWindowEntity)
                }
            }
        } ?: emptyList()
    }
}
