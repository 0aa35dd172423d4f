/*
 * Shows the Huang Da Xian result through the shared result screen, with HdxlqResultCallback as the
 * template and "38" as the result type. After base setup it calls showPrize and then reads the
 * drawn number from the arguments. If that number appears in HdxlqQianIndexTable, the draw is
 * recorded through SpecialQianUtils and any pending state is handled.
 */
package oms.mmc.fortunetelling.hexagramssign.huangdaxianlingqian.hdxlq.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.util.SpecialQianUtils;
import oms.mmc.fortunetelling.hexagramssign.huangdaxianlingqian.hdxlq.data.HdxlqQianIndexTable;
import oms.mmc.dramevex.plug.R;

/**
 * 黄大仙灵签结果页
 */
public class ResultFragment extends oms.mmc.garratix.fragment.ResultFragment {
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        
        showPrize();
        
        Bundle arguments = getArguments();
        // Arguments must have been set. getInt returns 0 when the key is absent, so a missing
        // index only matches a table entry of "0".
        int index1 = arguments.getInt("qian_index");
        
//        先判断第几签
        String[] qianids = HdxlqQianIndexTable.QIAN_INDEXES;
        for(int ii = 0; ii < qianids.length; ii++){
            // The comparison is on the exact string, so index 12 becomes "12" and does not match
            // "012". Breaking at the first hit keeps duplicate table entries from recording twice.
            if(qianids[ii].equals(String.valueOf(index1))){
                SpecialQianUtils.record(getActivity());
                if(SpecialQianUtils.isPending(getActivity())){
                    SpecialQianUtils.handlePending(getActivity());
                }
                break;
            }
        }
        
        int qainshu= index1;
        String qie = "第："+qainshu+"签";
    }
    
    @Override
    protected final String getResultType() {
        return "38";
    }
    
    @Override
    protected final void setTitle(TextView title) {
        title.setText(R.string.hdxlq_app_name);
    }
    
    @Override
    public String getFragmentName() {
        return "HuangDaXianGarraTix_Result";
    }
    
    @Override
    public final void refreshContent(){
        recentlyUsedCard.setVisibility(View.VISIBLE);
    }
    
    @Override
    protected final ResultTemplate getTemplate() {
        return new HdxlqResultCallback(this);
    }
}
