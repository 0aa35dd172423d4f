/*
 * Shows the outcome of a query: onCreate turns on sharing and reads the "keyword" argument,
 * getFragmentView inflates the result layout, and onViewCreated looks up the loading panel, the
 * result panel and three text views before starting a ResultLoadTask that receives this fragment.
 * The view fields, results and keyword have package access, so classes of this package can reach
 * them through the fragment. onShareClicked builds the shared text from results once it is set.
 */
package oms.mmc.fortunetelling.divination.zhugecezi.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.ui.ShareDialogHelper;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseDrameVexMMCFragment;
import oms.mmc.dramevex.plug.R;

public class ResultFragment extends BaseDrameVexMMCFragment {
    View loadingLayout;
    View resultLayout;
    TextView contentTextView;
    TextView shijuTextView;
    TextView jieXiTextView;
    String[] results;
    /**
     * Stays empty when the fragment has no arguments; with arguments but no "keyword" entry,
     * Bundle.getString returns null and that replaces it.
     */
    String keyword = "";

    public ResultFragment() {
    }

    @Override
    public final View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cezi_result_fragment_layout, (ViewGroup)null);
    }

    @Override
    public final void setupTitle(TextView titleView) {
        super.setupTitle(titleView);
        Resources resources = this.getActivity().getResources();
        titleView.setText(resources.getString(R.string.cezi_cezi_jieguo));
    }

    @Override
    public final void onShareClicked() {
        Resources resources = this.getActivity().getResources();
        // Needs results to hold at least three entries: the input, the verse and the explanation;
        // calling share before the load task fills results does nothing.
        if(null == this.results)
        {
            return;
        }
        // Example: with results {"A", "B", "C"} the text is the input prompt plus "A", a newline,
        // the verse label, a newline, "B", a newline, the explanation label, a newline and "C".
        String shareText = resources.getString(R.string.cezi_shuru_tishi_result) + this.results[0] + "\n" + resources.getString(R.string.cezi_suode_shiju) + "\n" + this.results[1] + "\n" + resources.getString(R.string.cezi_jiexi) + "\n" + this.results[2];
        ShareDialogHelper.share(this.getActivity(), this.getView(), shareText);
    }

    @Override
    public String getFragmentName() {
        return "ZhuGeCezi_Result";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        this.setShareEnabled(true);
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        if(null != arguments)
        {
            this.keyword = arguments.getString("keyword");
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.loadingLayout = view.findViewById(R.id.cezi_loading_layout);
        this.resultLayout = view.findViewById(R.id.cezi_result_layout);
        this.contentTextView = view.findViewById(R.id.input_content_textView_result);
        this.shijuTextView = view.findViewById(R.id.shiju_textView_result);
        this.jieXiTextView = view.findViewById(R.id.jiexi_textView_result);
        (new ResultLoadTask(this)).execute(new Void[0]);
    }
}
