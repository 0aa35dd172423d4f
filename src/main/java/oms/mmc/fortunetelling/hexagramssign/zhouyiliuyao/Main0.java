/*
 * Serves as the divination start screen. A background task looks up today's row in a bundled
 * almanac CSV and shows it as HTML lines. A matter picker stores the chosen index in
 * selectPosition, which the start button sends to payManager as a string payload. Only the pay
 * listener's onPaySuccessed parses that payload back and opens Main1. A history dialog lists rows
 * of the yaoHistory SQLite table, which the static block registers; each row can be deleted there
 * or reopened in Main2.
 */
package oms.mmc.fortunetelling.hexagramssign.zhouyiliuyao;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

import oms.mmc.versionHelper.AppExitManager;
import oms.mmc.versionHelper.PayLinstenerAdapter;
import oms.mmc.versionHelper.PayManager;
import oms.mmc.zhouyiliuyao.util.GetCvsData;
import oms.mmc.zhouyiliuyao.util.SQLiteDataHelper;

/**
 * 类介绍： 占卜主体画面
 */
@SuppressLint("ResourceAsColor")
public class Main0 extends ZhouyiBaseActivity implements OnClickListener {
    static {
        // Registers the yaoHistory schema before any SQLiteDataHelper for that table is created.
        // The history list reads cursor columns 0 to 3 in this same order: serialized yao,
        // selected matter index, save time in milliseconds, name.
        SQLiteDataHelper.tableMap.put("yaoHistory", new String[][]{{"yao", "text"}, {"selectp", "integer"}, {"time", "long"}, {"name", "text"}});
    }

    private Button objectSelect;
    private PayManager payManager;
    /**
     * Index of the chosen matter, 0 to 24, starting at 0. It is shared by the picker dialog, the
     * start button and the pay success callback.
     */
    private int selectPosition;
    private AppExitManager appExitManager;

    private LibOtherManager otherManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appExitManager = getVersionHelper().newAppExitManager(this);
        otherManager = (LibOtherManager) getVersionHelper().newOtherManager(this);
        appExitManager.onCreate();
        payManager = getVersionHelper().newPayManager(this);
        // The payload is the string built from selectPosition when payGuide was called. If it does
        // not parse as an int, the reading is not started.
        payManager.setOnPayLinstener(new PayLinstenerAdapter() {
            @Override
            public void onPaySuccessed(String developerpayload) {
                int position;
                try {
                    position = Integer.parseInt(developerpayload);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                startYao(position);
            }
        });
        setContentView(R.layout.zhouyi_main_0);
        objectSelect = findViewById(R.id.zyyc_object_select);
        objectSelect.setOnClickListener(this);
        setTitle(R.string.zhouyi_app_name);


        new AsyncTask<String, String, SpannableStringBuilder>() {
            // Maps lunar month 1 to 12 onto its Chinese numeral; any value outside that range
            // throws ArrayIndexOutOfBoundsException.
            public String getLunarMonthString(int lmonth) {
                String[] chineseNumber = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二"};
                return chineseNumber[lmonth - 1];
            }

            // Builds the lunar day name from a tens prefix and a units numeral; a units digit of 0
            // uses index 9. For example, 23 gives n = 2 and prefix index 2, so "廿三"; 30 gives n =
            // 9 and prefix index 3, so "三十". Day 10 is special-cased because the general rule
            // would give "十十".
            public String getLunarDayString(int lday) {
                String[] chineseNumber = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二"};
                String[] chineseTen = {"初", "十", "廿", "三"};
                int n;
                if (lday % 10 == 0) {
                    n = 9;
                } else {
                    n = lday % 10 - 1;
                }
                if (lday > 30)
                    return "";
                else if (lday == 10)
                    return "初十";
                else
                    return chineseTen[lday / 10] + chineseNumber[n];

            }

            protected SpannableStringBuilder doInBackground(String... arg0) {
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                GetCvsData csvReader = null;
                // Removing "-0" turns zero-padded parts into the unpadded form compared with
                // column 1, so a month written -03 becomes -3.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String dateStr = format.format(Calendar.getInstance().getTime());
                dateStr = dateStr.replaceAll("-0", "-");
                String[][] strs = null;
                try {
                    csvReader = new GetCvsData(getAssets().open("data/n_lhl.csv"));
                    // The flag is true only when the language resource equals 2, and it is passed
                    // to every column read below.
                    boolean istd = getResources().getInteger(R.integer.oms_mmc_push_language) == 2 ? true : false;
                    // Scans records while skipRecord(1) returns true and stops at the first one
                    // whose column 1 equals today's date string.
                    while (csvReader.skipRecord(1)) {
                        String result1 = csvReader.getColumnValue(1);
                        if (!dateStr.equals(result1))
                            continue;
                        // The same formatter is re-patterned with localized year, month and day
                        // words, and later produces the heading date.
                        format.applyPattern("yyyy" + getString(R.string.zhouyi_time_year) + "MM" + getString(R.string.zhouyi_time_month) + "dd" + getString(R.string.zhouyi_time_date));
                        String[] strs1 = csvReader.getColumnValue(2, istd).split(" ");
                        StringBuffer sb = new StringBuffer(strs1[0]);
                        // The first two characters of the lunar field are parsed as the month
                        // number and replaced by its numeral. The two characters just after the
                        // first ")" are then replaced by the day name, parsed from characters 6
                        // and 7. This relies on that fixed layout.
                        sb.replace(0, 2, getLunarMonthString(Integer.parseInt(strs1[0].substring(0, 2))));
                        sb.replace(sb.indexOf(")") + 1, sb.indexOf(")") + 3, getLunarDayString(Integer.parseInt(strs1[0].substring(6, 8))));
                        strs = new String[][]{
                                {format.format(Calendar.getInstance().getTime()) + " ", strs1[1] + " " + strs1[2]},
                                {getString(R.string.zhouyi_nongli), sb.toString()},
                                {getString(R.string.zhouyi_ganzhi), csvReader.getColumnValue(3, istd)},
                                {getString(R.string.zhouyi_yi), csvReader.getColumnValue(9, istd)},
                                {getString(R.string.zhouyi_ji), csvReader.getColumnValue(11, istd)}};
                        break;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (csvReader != null) {
                        csvReader.close();
                    }
                }
                // With no matching row or an IOException, strs stays null and an empty builder is
                // returned, leaving the date text blank.
                if (strs != null) {
                    for (int i = 0; i < strs.length; i++) {
                        // Each label and value pair becomes one line ending in "<br/>".
                        // onPostExecute turns these into line breaks through Html.fromHtml on the
                        // UI thread.
                        ssb.append(strs[i][0] + strs[i][1] + "<br/>");
                    }
                }
                return ssb;
            }

            protected void onPostExecute(SpannableStringBuilder result) {
                ((TextView) findViewById(R.id.tv_date_info)).setText(Html.fromHtml(result.toString()));

                super.onPostExecute(result);
            }
        }.execute();

        Button button = findViewById(R.id.bt_to_yao);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Nothing starts here directly; the Main1 launch happens only through the
                // onPaySuccessed listener registered above.
                payManager.payGuide(selectPosition + "");

            }
        });

        findViewById(R.id.bt_introduction).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(Main0.this, Main3.class);
                startActivity(in);
            }
        });
        Button dadeBnt = findViewById(R.id.bt_dadefu);
        // The setup of this button is left entirely to otherManager.
        otherManager.guideMainButton3(dadeBnt);

        Button buttonHistory = findViewById(R.id.bt_history);
        buttonHistory.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                final AlertDialog searchDialog = new AlertDialog.Builder(Main0.this).create();

                LinearLayout llMain = (LinearLayout) getLayoutInflater().inflate(R.layout.zhouyi_history_dialog, null);
                ListView listView = llMain.findViewById(R.id.lv_history);
                // The list is sized to three fifths of the display height, divided first. For
                // example, 1920 / 5 = 384, times 3 = 1152 pixels.
                listView.getLayoutParams().height = (getWindowManager().getDefaultDisplay().getHeight() / 5) * 3;
                llMain.updateViewLayout(listView, listView.getLayoutParams());
                llMain.findViewById(R.id.bt_close).setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        searchDialog.dismiss();
                    }
                });
                listView.setAdapter(new BaseAdapter() {
                    class ViewHolder {
                        TextView textView1, textView2, textView3;
                        Button deleteBtn;
                    }

                    // The helper and cursor live as long as the dialog and are closed by the dismiss
                    // listener below; a re-query closes the cursor it replaces.
                    SQLiteDataHelper sdh = new SQLiteDataHelper(Main0.this, "yaoHistory");
                    private Cursor cursor = sdh.getHistoryData();

                    {
                        // This instance initializer ties cleanup to the dialog's dismissal, so the
                        // helper and cursor are released however the dialog closes.
                        searchDialog.setOnDismissListener(new OnDismissListener() {

                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                cursor.close();
                                sdh.close();
                            }
                        });
                    }

                    @Override
                    public int getCount() {
                        return cursor.getCount();
                    }

                    @Override
                    public Object getItem(int position) {
                        return null;
                    }

                    @Override
                    public long getItemId(int position) {
                        return 0;
                    }

                    @Override
                    public void notifyDataSetChanged() {
                        // The replacement cursor is fetched before the old one is closed, so
                        // getCount and getView never see a closed cursor. super then redraws the
                        // rows.
                        Cursor oldCursor = cursor;
                        cursor = sdh.getHistoryData();
                        oldCursor.close();
                        super.notifyDataSetChanged();
                    }

                    @Override
                    public View getView(int i, View convertView, ViewGroup parent) {


                        // With 5 rows, view index 0 reads cursor row 4 and view index 4 reads row
                        // 0.
                        final ViewHolder viewHolder;
                        // newest records first
                        final int position = getCount() - i - 1;
                        if (convertView == null) {
                            viewHolder = new ViewHolder();
                            convertView = getLayoutInflater().inflate(R.layout.zhouyi_item_history_dialog, null);
                            // Child views are found by their position inside nested LinearLayouts.
                            // Changing the structure of the item layout breaks these casts.
                            LinearLayout linearLayout1 = (LinearLayout) (((LinearLayout) (((LinearLayout) convertView).getChildAt(0))).getChildAt(0));
                            viewHolder.textView1 = (TextView) linearLayout1.getChildAt(0);
                            viewHolder.textView2 = (TextView) linearLayout1.getChildAt(1);
                            viewHolder.textView3 = (TextView) ((LinearLayout) (((LinearLayout) convertView).getChildAt(0))).getChildAt(1);
                            viewHolder.deleteBtn = (Button) ((LinearLayout) convertView).getChildAt(1);
                            convertView.setTag(viewHolder);
                        } else {
                            viewHolder = (ViewHolder) convertView.getTag();
                        }
                        // The cursor is shared by all rows, so each click handler moves it back to
                        // its own position before reading.
                        cursor.moveToPosition(position);

                        viewHolder.textView1.setText(cursor.getString(3));
                        // The stored matter index is added to the zhouyi_matter01 resource id, and
                        // setText(int) resolves the result. Matter strings must therefore have
                        // consecutive ids.
                        viewHolder.textView2.setText(R.string.zhouyi_matter01 + cursor.getInt(1));
                        Calendar cal = Calendar.getInstance();
                        cal.setTimeInMillis(cursor.getLong(2));
                        viewHolder.textView3.setText(cal.get(Calendar.YEAR) + getString(R.string.zhouyi_time_year)
                                + (cal.get(Calendar.MONTH) + 1) + getString(R.string.zhouyi_time_month) + cal.get(Calendar.DAY_OF_MONTH) + getString(R.string.zhouyi_time_date)
                                + cal.get(Calendar.HOUR_OF_DAY) + getString(R.string.zhouyi_time_hour) + cal.get(Calendar.MINUTE) + getString(R.string.zhouyi_time_minute));

                        viewHolder.deleteBtn.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                cursor.moveToPosition(position);
                                // Rows are deleted by their time value, so any rows saved in the
                                // same millisecond are removed together. The refresh then
                                // re-queries the table.
                                sdh.deleteValues("time=?", new String[]{cursor.getLong(2) + ""});
                                notifyDataSetChanged();
                            }
                        });
                        convertView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                cursor.moveToPosition(position);
                                ArrayList<int[]> yaoList = null;
                                try {
                                    // The yao column holds a Java serialization stream of an
                                    // ArrayList<int[]> stored as text. ISO-8859-1 maps each
                                    // character back to exactly one byte. If decoding fails,
                                    // yaoList stays null and Main2 is still opened.
                                    ByteArrayInputStream intStream = new ByteArrayInputStream(cursor.getString(0).getBytes("iso-8859-1"));
                                    ObjectInputStream oin = new ObjectInputStream(intStream);
                                    yaoList = (ArrayList<int[]>) oin.readObject();
                                    oin.close();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Intent in = new Intent(Main0.this, Main2.class);
                                in.putExtra("6yao", yaoList);
                                in.putExtra("isSave", false);
                                // A selectPosition extra on this activity's own intent takes
                                // precedence over the row's stored index.
                                in.putExtra("selectPosition", getIntent().getIntExtra("selectPosition", cursor.getInt(1)));
                                startActivity(in);
                                searchDialog.dismiss();
                                finish();
                            }
                        });
                        return convertView;
                    }
                });
                // setContentView follows show because an AlertDialog installs its own layout when
                // first shown, which would replace llMain if it were set earlier.
                searchDialog.show();
                searchDialog.setContentView(llMain);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.zyyc_object_select:
                initObjectSelectDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Opens a single-choice list of matters, marking the current selectPosition and showing a pay
     * icon where getPayState returns 10002. Picking a row updates selectPosition and the button
     * label.
     */
    private void initObjectSelectDialog() {
        Builder listDia = new AlertDialog.Builder(this);
        listDia.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                CheckedTextView textView = (CheckedTextView) super.getView(position, convertView, parent);

                textView.setTextColor(0xffAA5555);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                textView.setCheckMarkDrawable(android.R.drawable.btn_radio);
                if (selectPosition == position) {
                    textView.setChecked(true);
                } else {
                    textView.setChecked(false);
                }
                if (payManager.getPayState(position + "") == 10002) {
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.zhouyi_pay_icon), null);
                } else {
                    textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
                return textView;
            }

            @Override
            public String getItem(int position) {
                // Items come from consecutive string ids starting at zhouyi_matter01, not from the
                // adapter's backing list.
                return getString(R.string.zhouyi_matter01 + position);
            }

            @Override
            public int getCount() {
                // The count is fixed at 25 because the adapter is built empty and getItem supplies
                // every item.
                return 25;
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selectPosition = which;
                // Like the history labels, the text is the matter string resource whose id is
                // offset by the chosen index.
                objectSelect.setText(selectPosition + R.string.zhouyi_matter01);
            }
        });
        AlertDialog alertDialog = listDia.create();
        alertDialog.show();
        ((View) alertDialog.getListView().getParent()).setBackgroundColor(getResources().getColor(R.color.oms_mmc_transparent));
        alertDialog.getListView().setBackgroundResource(R.drawable.zhouyi_bg4);
        alertDialog.getListView().setSelection(selectPosition);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The exit manager gets first claim on key presses; only unhandled keys reach the default
        // handling.
        if (appExitManager.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The parameter shadows the field, so Main1 receives the index parsed from the pay payload.
     * This screen then finishes.
     */
    private void startYao(int selectPosition) {
        Intent in = new Intent(this, Main1.class);
        in.putExtra("selectPosition", selectPosition);
        startActivity(in);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to payManager first so it can complete a pending purchase flow.
        payManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // Releases the pay manager before the activity is torn down.
        payManager.onDestroy();
        super.onDestroy();
    }
}
