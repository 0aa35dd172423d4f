/*
 * Lists the signed-in user's yao qian records in a ListView. onCreate starts with an empty records
 * list and builds the adapter over it. It then requests the records through
 * ApiClient.loadYaoQianRecords, using the user id and password from UserController and handing
 * over recordCallback, a RecordLoadCallback built around this activity. The reload layout starts
 * hidden, and its button and the list's item taps are handled by listener objects that are also
 * given this activity. QianWenRecordAdapter keeps no data of its own and reads the activity's
 * records and context fields directly.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.util.AppConfig;
import oms.mmc.mingpanyunshi.util.ApiClient;
import oms.mmc.fortunetelling.baselibrary.net.callback.ParseResult;
import oms.mmc.fortunetelling.baselibrary.account.callback.RequestCallback;
import oms.mmc.app.BaseMMCActivity;
import oms.mmc.fortunetelling.baselibrary.util.TimeUtils;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.core.MingLiDataManager;
import oms.mmc.fortunetelling.corelibrary.core.UserController;
import oms.mmc.fortunetelling.corelibrary.model.YaoQianFile;

public class UserQianWenRecordAvtivity extends BaseMMCActivity {

    String[] yaoQianNames;
    UserController userController;
    LinearLayout reloadLayout;
    private Button reloadButton;
    UserQianWenRecordAvtivity.QianWenRecordAdapter adapter;
    /**
     * Built together with the activity object, so it already exists when onCreate passes it to the
     * load request.
     */
    RequestCallback<ParseResult> recordCallback = new RecordLoadCallback(this);
    private ListView listView;
    List<YaoQianFile> records;
    private Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppConfig.DEBUG) {
            StringBuilder sb = new StringBuilder("list size:");
            sb.append(MingLiDataManager.getDataList().size());
        }
        setContentView(R.layout.dramevex_user_record);
        // Assigned before the adapter is attached, because getCount and getView index this list
        // directly and a null list would throw.
        records = new ArrayList<>();
        context = getActivity();
        userController = UserController.getInstance();
        yaoQianNames = getActivity().getResources().getStringArray(R.array.dramevex_yaoqian_name);
        adapter = new UserQianWenRecordAvtivity.QianWenRecordAdapter();
        ApiClient.loadYaoQianRecords(userController.getUserId(), userController.getUserPassword(), recordCallback);
        reloadLayout = findViewById(R.id.dramevex_reload_lay);
        reloadLayout.setVisibility(View.GONE);
        reloadButton = reloadLayout.findViewById(R.id.reload_button);

        reloadButton.setOnClickListener(new ReloadClickListener(this));

        listView = findViewById(R.id.user_record_listview);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new RecordItemClickListener(this));
    }

    @Override
    protected void setupTopTitle(TextView textView) {
        super.setupTopTitle(textView);
        // Replaces whatever title the base class set with this screen's own title.
        textView.setText(getString(R.string.dramevex_drawer_list_jifen_qian));
    }

    /**
     * As a non-static inner class it reads the enclosing activity's records and context, so its
     * rows reflect whatever that list holds when the ListView asks for them.
     */
    final class QianWenRecordAdapter extends BaseAdapter {

        @Override
        public final int getCount() {
            return records.size();
        }

        @Override
        public final Object getItem(int position) {
            return records.get(position);
        }

        @Override
        public final long getItemId(int position) {
            // Every row reports id 0, so the id passed to an item click listener cannot tell rows
            // apart; only the position can.
            return 0;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            YaoQianFile item = records.get(position);
            // A recycled row is reused when the ListView offers one. A fresh row is inflated with
            // a null parent, so the row root's layout_ attributes from XML are not applied.
            if (convertView == null)
                convertView = LayoutInflater.from(context).inflate(R.layout.dramevex_user_record_yaoqian, null);

            TextView name = convertView.findViewById(R.id.user_record_yaoqian_name);
            TextView date = convertView.findViewById(R.id.user_record_yaoqian_date);
            TextView num = convertView.findViewById(R.id.user_record_yaoqian_num);

            name.setText(item.getClassname());

            // Fills the stick content into the R.string.dramevex_custom_yaoqian format string.
            num.setText(getString(R.string.dramevex_custom_yaoqian, item.getYaoQiancontent()));

            // getDate must hold a decimal long; any other value, including null, makes
            // Long.parseLong throw NumberFormatException out of getView.
            date.setText(TimeUtils.formatTime(Long.parseLong(item.getDate()), context));
            return convertView;
        }

    }

}
