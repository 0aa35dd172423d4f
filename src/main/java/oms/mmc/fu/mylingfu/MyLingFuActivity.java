/*
 * Lists the user's LingFu records in a vertical RecyclerView, or shows an empty-state view when
 * there are none. Open and remove actions from the adapter both start FyLingFuActivity with
 * request code 234 and a command extra (1 or -2). On return, onActivityResult reloads the list,
 * and a changed count sets hasChanged, which makes the back key or the top-left button call
 * FuDataManager.sync() before leaving. Sharing either launches the HuaFu screen directly or first
 * shows HuaFuDialog. The signing flow runs showQianMingDialog, then onQianMingConfirm, optionally
 * chaining a second dialog for userLabel.next before saving through LingFuRepository.
 */
package oms.mmc.fu.mylingfu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.List;

import oms.mmc.fu.BaseFuActivity;
import oms.mmc.fu.FyLingFuActivity;
import oms.mmc.fu.module.bean.LingFu;
import oms.mmc.fu.module.data.FuDataManager;
import oms.mmc.fu.ui.dialog.DateTimePicker;
import oms.mmc.fu.ui.dialog.HuaFuDialog;
import oms.mmc.fu.util.FuLauncher;
import oms.mmc.fu.util.FuPrefs;
import oms.mmc.fu.util.FuUtils;
import oms.mmc.fu.util.LingFuRepository;
import oms.mmc.fu.view.EditBySpaceLayout;
import oms.mmc.fu.view.FyTitleView;
import oms.mmc.dramevex.plug.R;
import oms.mmc.numerology.Lunar;
import oms.mmc.numerology.LunarConverter;
import oms.mmc.util.ViewFinder;
import oms.mmc.widget.CustomDialog;

/**
 * 我的灵符
 */
public class MyLingFuActivity extends BaseFuActivity implements View.OnClickListener, LingFuAdapter.OnLingFuActionListener {

    private RecyclerView recyclerView;
    private TextView nonQingText;
    private LingFuAdapter adapter;
    private ImageView topRightButton;
    private ImageView topLeftButton;
    /**
     * Set when a reload in onActivityResult finds a different number of records than the onCreate
     * snapshot. It is never reset, and exit paths read it to decide whether to sync.
     */
    private boolean hasChanged;
    /**
     * Package-private and null-checked before every sync() call in this class.
     */
    FuDataManager lingFuManager;
    /**
     * Assigned only in onCreate. onActivityResult compares fresh reads against this snapshot but
     * never replaces it.
     */
    private List<LingFu> lingFus;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fy_fu_my_lingfu);

        FyTitleView titleView = (FyTitleView) findViewById(R.id.fy_fu_my_lingfu_title_view);

        topLeftButton = titleView.getTopLeftView();
        topLeftButton.setOnClickListener(this);
        int titleBackground = R.drawable.fy_dade_top_menu2;
        TextView titleText = (TextView) titleView.findViewById(R.id.fy_top_title_text);
        titleText.setBackgroundResource(titleBackground);
        // The += changes the title view's own ratio field, and the sum is then passed to
        // setupTitleBackground. Running this again on the same view would widen it by another
        // 0.45.
        titleView.titleBackgroundRatio += 0.45F;
        titleView.setupTitleBackground(titleText, titleBackground, titleView.titleBackgroundRatio, true);

        topRightButton = titleView.getTopRightView();
        topRightButton.setOnClickListener(this);

        // When the isComeFromDaDe extra is true the top-right button is hidden. Otherwise it gets
        // the small image and, when clicked, launches code 5.
        if (!getIntent().getBooleanExtra("isComeFromDaDe", false)) {
			titleView.setupTopRightViewWithSmall(R.drawable.fy_dade_title);
		}else{
            topRightButton.setVisibility(View.GONE);
		}

        nonQingText = (TextView) findViewById(R.id.fy_my_lingfu_non_qing);
        nonQingText.setOnClickListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.fyMyLingFuRecyclerView);
        lingFuManager = FuDataManager.getInstance(this.getApplicationContext());

        LinearLayoutManager llm = new LinearLayoutManager(this.getApplicationContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        recyclerView.setHasFixedSize(true);

        adapter = new LingFuAdapter();
        adapter.actionListener = this;

        lingFus = FuUtils.getMyLingFus(this.getApplicationContext());
        // A pending sync is attempted only when there are records. The flag is cleared only after
        // sync() was actually called, so a null manager leaves it set for a later visit.
        if (lingFus != null && lingFus.size() > 0) {
            if (FuPrefs.needsSync(this)) {
                if (lingFuManager != null) {
                    lingFuManager.sync();
                    FuPrefs.clearNeedsSync(this);
                }
            }
            adapter.setLingFus(lingFus);
            // The adapter is attached to the RecyclerView only in this non-empty branch. In the
            // empty branch the parent of nonQingText is the view that gets shown.
            recyclerView.setAdapter(adapter);
        } else {
            ((View) nonQingText.getParent()).setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The top-right button and the empty-state text both launch code 5 and finish without
        // syncing. Only the top-left button syncs pending changes before finishing.
        if (v == topRightButton) {
            FuLauncher.launch(getApplicationContext(), 5);
            this.finish();
        } else if (v == topLeftButton) {
            if (lingFuManager != null && hasChanged) {
                lingFuManager.sync();
            }
            this.finish();
        } else if (v == nonQingText) {
            FuLauncher.launch(getApplicationContext(), 5);
            this.finish();
        }
    }

    @Override
    public final void onOpen(LingFu lingFu) {
        // Expired records are ignored without feedback. Otherwise the record's type, id and fuId
        // are passed with command 1.
        if (!LingFu.isExpired(lingFu)) {
            final Intent intent = new Intent(this, FyLingFuActivity.class);
            intent.putExtra("ext_data", lingFu.getType());
            intent.putExtra("ext_data_1", lingFu.getId());
            intent.putExtra("isComeFromMyLingFu", true);
            intent.putExtra("myLingFuActionCmd", 1);
            intent.putExtra("myLingFuId", lingFu.getFuId());
            // Request code 234 is shared with onRemove. onActivityResult checks neither the code
            // nor the result and simply reloads.
            startActivityForResult(intent, 234);
        }
    }

    @Override
    public final void onRemove(LingFu lingFu) {
        // Unlike onOpen, there is no expiry check here. Command -2 is sent, and the list refreshes
        // on return like any other result.
        final Intent intent = new Intent(this, FyLingFuActivity.class);
        intent.putExtra("ext_data", lingFu.getType());
        intent.putExtra("ext_data_1", lingFu.getId());
        intent.putExtra("isComeFromMyLingFu", true);
        intent.putExtra("myLingFuActionCmd", -2);
        intent.putExtra("myLingFuId", lingFu.getFuId());
        startActivityForResult(intent, 234);
    }

    @Override
    public final void onShare(LingFu lingFu) {
        MobclickAgent.onEvent(getApplicationContext(), "V922_DaDe_wode_huafuhuayuan");

        // A name counts as missing when the label is null, the name is null, or the trimmed name
        // is empty. For example, a name of two spaces opens HuaFuDialog, whose listener keeps this
        // activity and the record.
        if (lingFu.userLabel == null || lingFu.userLabel.name == null || lingFu.userLabel.name.trim().isEmpty()) {
            // 没有填写姓名,进入填写界面
            final HuaFuDialog dialog = new HuaFuDialog(this);
            dialog.listener = new LingFuShareListener(this, lingFu);
            dialog.show();
        } else {
            // 直接生成花符
            FuLauncher.launchHuaFu(this, lingFu.getType(), lingFu.getId(), lingFu.getFuId());
        }
    }

    /**
     * from is 1 for the first label and 2 for the second (userLabel.next). The title texts always
     * come from lingFu.userLabel, even for from 2. A null lingFu shows nothing.
     */
    void showQianMingDialog(LingFu lingFu, int from) {
        if (lingFu != null) {
            // 弹出签名对话框
            final CustomDialog dialog = new CustomDialog(this, R.style.FyQianMingDialog);
            // 按键响应事件
            dialog.setButtons(R.string.fy_base_ok, R.string.fy_base_cancel, new QianMingConfirmListener(this, lingFu, dialog, from));
            // Type 7 with id 4 uses the alternate layout. onQianMingConfirm looks up the jiaren
            // view for the same type/id pair.
            if (lingFu.getType() == 7 && lingFu.getId() == 4) {
                dialog.setContentLayout(R.layout.fy_layout_fu_dialog_qianming2);
            } else {
                dialog.setContentLayout(R.layout.fy_layout_fu_dialog_qianming);
            }
            dialog.setCancelable(false);

            View v = dialog.contentView;
            // 标题
            TextView qianmingNameTitle = ViewFinder.findView(v, R.id.fy_fu_qianming_label_name);
            TextView qianmingTimeTitle = ViewFinder.findView(v, R.id.fy_fu_qianming_label_time);
            TextView qianmingAddrTitle = ViewFinder.findView(v, R.id.fy_fu_qianming_label_addr);
            TextView qianmingWishTitle = ViewFinder.findView(v, R.id.fy_fu_qianming_label_wish);
            // 填写的值
            EditText qianmingNameEditText = ViewFinder.findView(v, R.id.fy_fu_qianming_edit_name);
            TextView qianmingTimeText = ViewFinder.findView(v, R.id.fy_fu_qianming_text_time);
            EditText qianmingAddrEditText = ViewFinder.findView(v, R.id.fy_fu_qianming_edit_addr);
            EditText qianmingWishEditText = ViewFinder.findView(v, R.id.fy_fu_qianming_edit_wish);

            // An empty labelName hides both the name title and its input.
            if (!TextUtils.isEmpty(lingFu.userLabel.labelName)) {
                qianmingNameTitle.setText(lingFu.userLabel.labelName);
            } else {
                qianmingNameTitle.setVisibility(View.GONE);
                qianmingNameEditText.setVisibility(View.GONE);
            }

            qianmingTimeTitle.setText(lingFu.userLabel.labelTime);
            qianmingAddrTitle.setText(lingFu.userLabel.labelAddr);
            qianmingWishTitle.setText(lingFu.userLabel.labelWish);
            qianmingNameEditText.setText("");
            qianmingTimeText.setText("");
            qianmingAddrEditText.setText("");
            qianmingWishEditText.setText("");

            // 获取最后一次化符的信息
            if (from == 1) {
                // 获取到灵符的信息
                final String labels = FuPrefs.getLastQianMing(this.getApplicationContext());
                if (labels != null && !labels.isEmpty()) {
                    // The stored value is split on commas as name, year, 1-based month, day, hour,
                    // then optional address and wish. For example "A,2020,3,15,9,B,C" gives MONTH
                    // 2 (March), day 15, hour 9, address B and wish C.
                    final String[] dates = labels.split(",");
                    Calendar cal = Calendar.getInstance();

                    //如果为空,设置一个默认当前时间
                    if(dates.length >= 2 && dates.length >= 5){
                        // Only year, month, day and hour are replaced, so minutes and seconds keep
                        // the current clock values. A non-numeric part makes parseInt throw
                        // NumberFormatException.
                        cal.set(Calendar.YEAR, Integer.parseInt(dates[1]));
                        cal.set(Calendar.MONTH, Integer.parseInt(dates[2]) - 1);
                        cal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dates[3]));
                        cal.set(Calendar.HOUR_OF_DAY, Integer.parseInt(dates[4]));

                        qianmingTimeText.setText(formatCyclicalTime(cal));
                        // The Calendar is kept on the view as its tag, next to the formatted text.
                        qianmingTimeText.setTag(cal);
                    }

                    qianmingNameEditText.setText(dates[0]);
                    if(dates.length > 5){
                        qianmingAddrEditText.setText(dates[5]);
                    }

                    if(dates.length > 6){
                        qianmingWishEditText.setText(dates[6]);
                    }
                }
            } else if (from == 2) {
                // 隐藏愿望输入框
                ((ViewGroup) qianmingWishEditText.getParent()).setVisibility(View.GONE);
                v.findViewById(R.id.fy_fu_qianming_wish_tip).setVisibility(View.GONE);
            }

            // DateSetListener receives the time TextView to update, and clicking that TextView
            // opens the picker through DatePickerOpenListener.
            final DateTimePicker choosePicker = new DateTimePicker(this, new DateSetListener(this, qianmingTimeText));
            qianmingTimeText.setOnClickListener(new DatePickerOpenListener(this, choosePicker));
            dialog.show();
        }
    }

    /**
     * 校验并保存签名信息; 有第二个签名时先弹出第二个签名对话框
     */
    void onQianMingConfirm(LingFu lingFu, CustomDialog dialog, int from) {
        FrameLayout v = dialog.contentView;
        EditText qianmingNameEditText = ViewFinder.findView(v, R.id.fy_fu_qianming_edit_name);
        TextView qianmingTimeText = ViewFinder.findView(v, R.id.fy_fu_qianming_text_time);
        EditText qianmingAddrEditText = ViewFinder.findView(v, R.id.fy_fu_qianming_edit_addr);
        EditText qianmingWishEditText = ViewFinder.findView(v, R.id.fy_fu_qianming_edit_wish);

        // All four inputs are trimmed before the length and emptiness checks.
        String name = qianmingNameEditText.getText().toString().trim();
        String time = qianmingTimeText.getText().toString().trim();
        String addr = qianmingAddrEditText.getText().toString().trim();
        String wish = qianmingWishEditText.getText().toString().trim();

        // The limits are checked in order, and only the first failure is toasted. For example, a
        // 5-character name shows the name notice even if the address is also over 16. The
        // non-cancelable dialog stays open.
        if (name.length() > 4) {
            Toast.makeText(getApplicationContext(), R.string.fy_lingfu_qianming_notice_name, Toast.LENGTH_SHORT).show();
        } else if (addr.length() > 16) {
            Toast.makeText(getApplicationContext(), R.string.fy_lingfu_qianming_notice_addr, Toast.LENGTH_SHORT).show();
        } else {
            if (lingFu.getType() == 7 && lingFu.getId() == 4) {
                // jiaRen is written before the required-field check. It is therefore stored on
                // userLabel even when name or time then turns out to be empty.
                lingFu.userLabel.jiaRen = ((EditBySpaceLayout) ViewFinder.findView(v, R.id.jiaren)).toString();
            }
            // Name and time are required, while address and wish may be empty. Time is non-empty
            // only after the picker or the pre-fill has set it.
            if (!name.isEmpty() && !time.isEmpty()) {
                if (from == 1) {
                    lingFu.userLabel.name = name;
                    lingFu.userLabel.time = time;
                    lingFu.userLabel.addr = addr;
                    lingFu.userLabel.wish = wish;
                } else if (from == 2) {
                    lingFu.userLabel.next.name = name;
                    lingFu.userLabel.next.time = time;
                    lingFu.userLabel.next.addr = addr;
                    lingFu.userLabel.next.wish = wish;
                }
                // With a second label and from 1, this dialog closes and a second one opens with
                // from 2. Otherwise, either from 2 or no second label, the whole record is saved,
                // and the callback receives this dialog.
                if (lingFu.userLabel.next != null && from == 1) {
                    dialog.dismiss();
                    showQianMingDialog(lingFu, 2);
                } else {
                    LingFuRepository.Holder.getInstance().saveQianMing(getApplicationContext(), lingFu,
                            new QianMingSaveCallback(this, lingFu, dialog));
                }
            } else {
                Toast.makeText(getApplicationContext(), R.string.fy_lingfu_qianming_notice_tip, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Converts the calendar with LunarConverter and joins the cyclical strings for year, month,
     * day and hour. Each string is followed by its unit resource: fy_year, fy_month, fy_day and
     * fy_hour.
     */
    String formatCyclicalTime(Calendar cal) {
        Lunar lunar = LunarConverter.toLunar(cal);

        int cYear = lunar.getCyclicalYear();
        int cMonth = lunar.getCyclicalMonth();
        int cDay = lunar.getCyclicalDay();
        int cTime = lunar.getCyclicalTime();

        Context context = getApplicationContext();
        String cyclicalYear = Lunar.getCyclicalString(context, cYear);
        String cyclicalMonth = Lunar.getCyclicalString(context, cMonth);
        String cyclicalDay = Lunar.getCyclicalString(context, cDay);
        String cyclicalTime = Lunar.getCyclicalString(context, cTime);

        return cyclicalYear + getString(R.string.fy_year) + cyclicalMonth + getString(R.string.fy_month) + cyclicalDay
                + getString(R.string.fy_day) + cyclicalTime + getString(R.string.fy_hour);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This runs for any request and result code. The list is always re-read from FuUtils.
        super.onActivityResult(requestCode, resultCode, data);

        // 重新读取灵符列表
        final List<LingFu> temps = FuUtils.getMyLingFus(getApplicationContext());

        // Only a change in count marks hasChanged, so an edit that keeps the count does not.
        // Because lingFus stays the onCreate snapshot, a count that changes and later returns to
        // the original still leaves hasChanged true.
        if (lingFus != null && temps.size() != lingFus.size()) {
            hasChanged = true;
        }

        // A non-empty reload shows the list and hides the empty state. An empty one does the
        // reverse.
        if (temps.size() > 0 && adapter != null) {
            adapter.setLingFus(temps);
            adapter.notifyDataSetChanged();
            ((View) nonQingText.getParent()).setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else if (temps.size() == 0) {
            ((View) nonQingText.getParent()).setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Mirrors the top-left button: a changed list is synced before the normal back handling
        // finishes the activity.
        if (lingFuManager != null && hasChanged) {
            lingFuManager.sync();
        }
        super.onBackPressed();
    }
}
