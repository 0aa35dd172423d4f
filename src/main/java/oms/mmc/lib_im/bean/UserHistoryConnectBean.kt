/*
 * Binds the shared BaseDataBean wrapper to a list of UserHistoryConnect entries.
 */
package oms.mmc.lib_im.bean

import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean

class UserHistoryConnectBean : BaseDataBean<List<UserHistoryConnect>>()
