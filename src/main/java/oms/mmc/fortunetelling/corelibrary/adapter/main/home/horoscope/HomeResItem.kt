/*
 * Holds one home resource block: its HomeResUtilAdapter items, a title, an optional subtitle, and
 * an isSolveWorry flag that defaults to false.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope

data class HomeResItem(
    val resList: List<HomeResUtilAdapter.Item>?,
    val title: String?,
    val secondTitle: String? = null,
    val isSolveWorry: Boolean = false,
) {
    override fun toString(): String =
        "Item(resList=$resList, title=$title, secondTitle=$secondTitle, isSolveWorry=$isSolveWorry)"
}
