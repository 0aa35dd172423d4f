/*
 * Holds one Path instance shared by every caller of sharedPath.
 */
package svga

import android.graphics.Path

object SharedPathHolder {
    public val sharedPath = Path()
}
