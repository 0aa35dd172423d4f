/*
 * Shows a package's title and its items as a four-column grid, parsing the items from the
 * package's JSON text. The views exist only after setData has run, because setData inflates the
 * layout before loading the data, so the listener and text setters must be called after it. Each
 * setData call inflates the layout again and builds a new adapter.
 */
package zalroren.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import zalroren.ui.GongPingAdapter;
import oms.mmc.fortunetelling.baselibrary.widget.BaseDialog;
import oms.mmc.fortunetelling.jibai.dao.ZalroRenGongPing;
import oms.mmc.fortunetelling.zalroren.dao.ZalroRenTaoCan;
import oms.mmc.fortunetelling.pray.qifutai.util.JsonUtil;
import oms.mmc.dramevex.plug.R;

public class GongPingDetailDialog extends BaseDialog {

    public TextView titleText;
    public TextView introductionText;
    public Button confirmButton;
    public RecyclerView recyclerView;

    public ZalroRenTaoCan taoCan;
    public Context context;
    public GongPingAdapter adapter;


    public GongPingDetailDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    /**
     * Private and reached only through setData; besides finding the views it centres the window on
     * screen.
     */
    private void initView() {
        setContentView(R.layout.zalroren_gongping_detail_dialog);
        initAnim();

        introductionText = findViewById(R.id.zalroren_taocan_introduction_tv);
        confirmButton = findViewById(R.id.zalroren_taocan_detail_confirm);
        recyclerView = findViewById(R.id.zalroren_taocan_detail_recyclerView);
        titleText = findViewById(R.id.zalroren_taocan_detail_title);

        getWindow().setGravity(Gravity.CENTER);

    }

    public void setOnColseListener(View.OnClickListener listener) {

    }

    public void setOnConfirmListener(View.OnClickListener listener) {
        confirmButton.setOnClickListener(listener);
    }

    public void setIntroductionText(String introduction) {
        introductionText.setText(introduction);
    }

    public void setButtonText(String buttonText) {
        confirmButton.setText(buttonText);
    }

    public void setData(ZalroRenTaoCan tc) {
        // Stored before the other steps because loadData reads the package from this field.
        this.taoCan = tc;
        initView();
        loadData();
    }

    public final void loadData() {
        // Any exception, such as a null package or text that is not valid JSON, is swallowed here,
        // and setupRecyclerView is then skipped so the grid gets no adapter at all.
        try {
            titleText.setText(taoCan.getPackagename());
            String json = taoCan.getData();
            List<ZalroRenGongPing> list = JsonUtil.getInstance().jsonToList(ZalroRenGongPing.class, json);
            setupRecyclerView(list);
        } catch (Exception e) {
            // a package that cannot be parsed leaves the list empty
        }
    }

    public final void setupRecyclerView(List<ZalroRenGongPing> list) {

        // Four items per row, so ten items fill two full rows and half of a third.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);

        adapter = new GongPingAdapter(context, list);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

    }

}
