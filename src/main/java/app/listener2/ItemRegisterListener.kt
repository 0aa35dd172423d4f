/*
 * A single-method callback that receives an ItemAdapter, which a lambda can implement.
 */
package app.listener2

import app.multitype.ItemAdapter

/**
 * @desc RecyclerView 侦听
 */
fun interface ItemRegisterListener
{
	
	fun onItemRegister(itemAdapter: ItemAdapter)
}
