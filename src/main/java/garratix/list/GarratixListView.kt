/*
 * View callbacks for a list request; the possibly null result defaults to doing nothing.
 */
package garratix.list

import com.velviria.garratix.bean.NiceSignBean
import oms.mmc.fortunetelling.baselibrary.base.BaseView

interface GarratixListView : BaseView{

    fun requestGarratixList(bean: NiceSignBean?) {

    }

    fun requestError()
}
