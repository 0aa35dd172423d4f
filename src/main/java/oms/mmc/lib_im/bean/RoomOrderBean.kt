/*
 * Binds RoomOrder as the data type of BaseDataBean, adding no members.
 */
package oms.mmc.lib_im.bean

import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean

class RoomOrderBean : BaseDataBean<RoomOrder>()
