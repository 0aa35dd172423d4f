/*
 * Holds a face-reading result whose fields can only be set from inside the class, and derives
 * display text from the first entry of analysis. simpleDesc returns that entry's first content,
 * detailedDesc joins all of its contents, and tag returns the first element of its tag. Each of
 * the three returns null when analysis is null or empty.
 */
package oms.mmc.liba_power.ai.bean

class FaceAnalysisData {

    var title: String? = null
        private set
    var explain: String? = null
        private set
    var img: String? = null
        private set
    var intro: String? = null
        private set
    var analysis: List<FaceAnalysisDesc>? = null
        private set

    /**
     * 简单报告
     */
    val simpleDesc: String?
        get() {
            analysis?.let {
                if (it.isNotEmpty()) {
                    val faceAnalysisDesc: FaceAnalysisDesc = it[0]
                    if (faceAnalysisDesc.contents?.isNotEmpty() == true) {
                        return faceAnalysisDesc.contents!![0]
                    }
                }
            }
            return null
        }

    /**
     * 详细报告
     */
    val detailedDesc: String?
        get() {
            analysis?.let {
                if (it.isNotEmpty()) {
                    val faceAnalysisDesc: FaceAnalysisDesc = it[0]
                    var detailedDesc = ""
                    faceAnalysisDesc.contents?.let {
                        for (content in it) {
                            detailedDesc += "\n\n$content"
                        }
                    }

                    // Every item is prefixed with "\n\n", so dropping two characters removes only
                    // the leading separator: ["a","b"] builds "\n\na\n\nb", which becomes
                    // "a\n\nb". If contents is null or empty, the result is "" rather than null.
                    if (detailedDesc.isNotEmpty()) detailedDesc = detailedDesc.substring(2)
                    return detailedDesc
                }

            }
            return null
        }

    val tag: String?
        get() {
            analysis?.let {
                if (it.isNotEmpty()) {
                    val faceAnalysisDesc: FaceAnalysisDesc = it[0]
                    if (faceAnalysisDesc.tag?.isNotEmpty() == true) {
                        return faceAnalysisDesc.tag!![0]
                    }
                }
            }
            return null
        }
}
