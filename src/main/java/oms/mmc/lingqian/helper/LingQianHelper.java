package oms.mmc.lingqian.helper;

import android.content.Context;

import oms.mmc.database.WenWangDbHelper;

/**
 * The lot books of the old lot plugins. The Wen Wang book is WenWangDbHelper's table, built from
 * the asset FortuneTelling/csv/hexagramssign/wenwang.csv (not in the tree: the table stays empty and
 * every reading is empty).
 */
public class LingQianHelper {

    private final Context context;

    public LingQianHelper(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The Wen Wang reading of a three-digit result code; empty when the book has none. */
    public String getWenWangResult(int resultCode) {
        return new WenWangDbHelper(context).getResult(String.valueOf(resultCode));
    }
}
