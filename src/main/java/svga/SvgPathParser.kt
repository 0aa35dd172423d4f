/*
 * Turns an SVG-style path string into an android.graphics.Path and keeps the result. buildPath
 * splits the text into command letters and parameter runs, then passes each run to applyCommand
 * with the latest command. applyCommand draws one segment and updates lastPoint and subpathStart,
 * which carry the position from one call to the next. The first buildPath stores its output in
 * cachedPath, and later calls copy that path without parsing again.
 */
package svga

import android.graphics.Path
import app.pool.PointValue
import java.util.StringTokenizer

//解析器
class SvgPathParser(originValue: String) {
    //d 的值
    val pathData: String
    var cachedPath: Path? = null
    private var lastPoint = PointValue(0f, 0f, 0f)
    private var subpathStart = PointValue(0f, 0f, 0f)

    /**
     * Commas become spaces so parameter runs split on spaces alone, e.g. "M10,20" becomes "M10
     * 20".
     */
    init {
        pathData = if (originValue.contains(",")) {
            originValue.replace(",", " ")
        } else {
            originValue
        }
    }

    fun applyCommand(path: Path, command: String, param: StringTokenizer) {
        // Up to six numbers are read by position into these slots and any extra numbers are
        // ignored; a token that fails to parse ends reading and leaves the later slots at zero.
        var index = 0
        var aOne = 0f
        var aX = 0f
        var aY = 0f
        var bx = 0f
        var bY = 0f
        var cX = 0f
        try {
            while (param.hasMoreTokens()) {
                val token = param.nextToken()
                if (token.isEmpty()) {
                    continue
                }
                if (index == 0) aOne = token.toFloat()
                if (index == 1) aX = token.toFloat()
                if (index == 2) aY = token.toFloat()
                if (index == 3) bx = token.toFloat()
                if (index == 4) bY = token.toFloat()
                if (index == 5) cX = token.toFloat()
                index++
            }
        } catch (e: Exception) {

        }
        // Starts from the end of the previous segment; relative and H/V commands build on it, and
        // the result is saved back to lastPoint.
        var currentPoint = lastPoint
        if (command == "M") {
            path.moveTo(aOne, aX)
            currentPoint = PointValue(aOne, aX, 0f)
            subpathStart = currentPoint
        } else if (command == "m") {
            path.rMoveTo(aOne, aX)
            currentPoint = PointValue(currentPoint.x + aOne, currentPoint.y + aX, 0f)
            subpathStart = currentPoint
        }
        if (command == "L") {
            path.lineTo(aOne, aX)
            currentPoint = PointValue(aOne, aX, 0f)
        } else if (command == "l") {
            path.rLineTo(aOne, aX)
            currentPoint = PointValue(currentPoint.x + aOne, currentPoint.y + aX, 0f)
        }

        // For C 1 2 3 4 5 6 the curve ends at (5,6), which becomes the new point; c adds 5 and 6
        // to the current point instead.
        if (command == "C") {
            path.cubicTo(aOne, aX, aY, bx, bY, cX)
            currentPoint = PointValue(bY, cX, 0f)
        } else if (command == "c") {
            path.rCubicTo(aOne, aX, aY, bx, bY, cX)
            currentPoint = PointValue(currentPoint.x + bY, currentPoint.y + cX, 0f)
        }

        if (command == "Q") {
            path.quadTo(aOne, aX, aY, bx)
            currentPoint = PointValue(aY, bx, 0f)
        } else if (command == "q") {
            path.rQuadTo(aOne, aX, aY, bx)
            currentPoint = PointValue(currentPoint.x + aY, currentPoint.y + bx, 0f)
        }
        // H and V keep the other coordinate from the tracked point, so they rely on earlier
        // commands having updated it.
        if (command == "H") {
            path.lineTo(aOne, currentPoint.y)
            currentPoint = PointValue(aOne, currentPoint.y, 0f)
        } else if (command == "h") {
            path.rLineTo(aOne, 0f)
            currentPoint = PointValue(currentPoint.x + aOne, currentPoint.y, 0f)
        }

        if (command == "V") {
            path.lineTo(currentPoint.x, aOne)
            currentPoint = PointValue(currentPoint.x, aOne, 0f)
        } else if (command == "v") {
            path.rLineTo(0f, aOne)
            currentPoint = PointValue(currentPoint.x, currentPoint.y + aOne, 0f)
        }

        // Closing returns the tracked point to the subpath start that the last M or m recorded.
        if (command == "Z") {
            path.close()
            currentPoint = subpathStart
        } else if (command == "z") {
            path.close()
            currentPoint = subpathStart
        }
        lastPoint = currentPoint
    }

    fun buildPath(toPath: Path) {
        val cached = cachedPath
        // A non-null cache means parsing already ran, so its contents are copied into toPath.
        if (cached != null) {
            toPath.set(cached)
            return
        }
        val tmpPath = Path()
        // Resets the tracked points so a fresh parse starts at the origin.
        lastPoint = PointValue(0f, 0f, 0f)
        subpathStart = lastPoint
        var currentCommand = ""
        // Because delimiters are returned, command letters come back as their own tokens: "M0 0L10
        // 0" yields "M", "0 0", "L", "10 0".
        val tokenizer = StringTokenizer(pathData, "MLHVCSQRAZmlhvcsqraz", true)
        while (tokenizer.hasMoreTokens()) {
            val token = tokenizer.nextToken()
            if (token.isEmpty()) { continue }
            if (NetworkUtils.pathCommands.contains(token)) {
                // Z and z take no numbers, so they are applied at once with an empty parameter
                // list.
                if (token == "Z" || token == "z") {
                    applyCommand(tmpPath, token, StringTokenizer("", ""))
                }
                currentCommand = token
            } else {
                // Each parameter run uses the last command seen; a run before any command has an
                // empty command and matches no branch.
                val params = StringTokenizer(token, " ")
                applyCommand(tmpPath, currentCommand, params)
            }
        }
        // Cached before the copy so that later calls skip parsing.
        cachedPath = tmpPath
        toPath.set(tmpPath)
    }
}
