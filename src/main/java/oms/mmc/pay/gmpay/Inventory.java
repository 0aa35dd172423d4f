package oms.mmc.pay.gmpay;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The purchases owned, by SKU, as a billing (v3) query found them. */
public class Inventory {

    final Map<String, Purchase> mPurchaseMap = new HashMap<>();

    public Purchase getPurchase(String sku) {
        return mPurchaseMap.get(sku);
    }

    public boolean hasPurchase(String sku) {
        return mPurchaseMap.containsKey(sku);
    }

    public List<Purchase> getAllPurchases() {
        return new ArrayList<>(mPurchaseMap.values());
    }

    void addPurchase(Purchase p) {
        mPurchaseMap.put(p.getSku(), p);
    }
}
