/*
 * Lists the report kinds, each with a title string resource and a freeType; each group of three
 * entries numbers freeType 0, 1, 2 in order.
 */
package oms.mmc.liba_power.ai.type

import oms.mmc.liba_power.R

enum class ReportType(val title: Int, val freeType: Int) {
    PalmistryShape(R.string.lj_power_report_shape, 0),
    PalmistryFinger(R.string.lj_power_report_finger, 1),
    PalmistryVeins(R.string.lj_power_report_veins, 2),
    Face(R.string.lj_power_report_face, 0),
    FaceSenses(R.string.lj_power_report_senses, 1),
    Resultant(R.string.lj_power_report_resultant, 2)
}
