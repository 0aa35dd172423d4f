/*
 * Holds two LiveData flags that both start false; isMarriage is true only when both are true.
 */
package oms.mmc.liba_bzpp.model

import androidx.lifecycle.MutableLiveData
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel

class BzStatusViewModel : BaseSuperXViewModel()
{

	val bzAnalyse = MutableLiveData(false)
	val bzMarriage = MutableLiveData(false)

	fun isMarriage(): Boolean
	{
		return bzAnalyse.value!! && bzMarriage.value!!
	}

}
