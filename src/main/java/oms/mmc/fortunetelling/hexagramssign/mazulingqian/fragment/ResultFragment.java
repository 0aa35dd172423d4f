/*
 * Shows the Mazu result through the shared result screen with its own content layout,
 * MazuResultCallback as the template and "34" as the result type. After base setup it only calls
 * showPrize; no special-draw table check runs for this deity.
 */
package oms.mmc.fortunetelling.hexagramssign.mazulingqian.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import oms.mmc.dramevex.plug.R;

/**
 * 妈祖灵签结果页
 */
public class ResultFragment extends oms.mmc.garratix.fragment.ResultFragment {
    
    @Override
    public final View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null root the view is not attached to the container here, and layout attributes
        // on the layout's root are not turned into parent layout params.
        return inflater.inflate(R.layout.garratix_fragment_result, null);
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    
        showPrize();
        
    }
    
    @Override
    protected final String getResultType() {
        return "34";
    }
    
    @Override
    protected final void setTitle(TextView title) {
        title.setText(R.string.mzlq_app_name);
    }
    
    @Override
    public String getFragmentName() {
        return "MaZuGarraTix_Result";
    }
    
    @Override
    public final void refreshContent(){
        // Each content refresh only makes the recently-used card visible.
        recentlyUsedCard.setVisibility(View.VISIBLE);
    }
    
    @Override
    protected final ResultTemplate getTemplate() {
        return new MazuResultCallback(this);
    }
}
