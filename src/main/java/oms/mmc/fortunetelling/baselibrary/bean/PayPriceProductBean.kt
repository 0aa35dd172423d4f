/*
 * A typed list of price product items.
 */
package oms.mmc.fortunetelling.baselibrary.bean

/**
 * Both overrides only pass through to ArrayList, so it behaves as a normal list.
 */
class PayPriceProductBean : ArrayList<PayPriceProductBeanItem>(){
    override fun removeAt(index: Int): PayPriceProductBeanItem {
        return super.removeAt(index)
    }

    override val size: Int
        get() = super.size
}
