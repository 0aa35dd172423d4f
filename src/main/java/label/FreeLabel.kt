package label

import android.view.View
import android.widget.TextView

/**
 * Shows an AI report section's label: the first of its tags as the label text, or no label when
 * the section has no tag.
 */
fun TextView.initFreeLabel(tag: List<String>?) {
    val first = tag?.firstOrNull { it.isNotBlank() }
    if (first == null) {
        visibility = View.GONE
    } else {
        text = first
        visibility = View.VISIBLE
    }
}
