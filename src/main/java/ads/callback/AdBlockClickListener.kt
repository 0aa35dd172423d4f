/*
 * Callback fired when an ad block item is clicked, with the block, the position and optional
 * content.
 */
package ads.callback

import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdContentModel

interface AdBlockClickListener {
    fun onClick(
        adBlockModel: AdBlockModel,
        pos: Int,
        adContent: AdContentModel?
    )
}
