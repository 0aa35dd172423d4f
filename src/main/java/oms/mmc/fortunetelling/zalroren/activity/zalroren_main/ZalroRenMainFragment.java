/*
 * Shows the user's miss persons as a two-column grid and passes user actions to the presenter,
 * which answers through the JiBaiMainView callbacks below. The lifecycle order matters: onCreate
 * builds an empty adapter, onCreateView wires the activity's toolbar buttons, onActivityCreated
 * wires the create button and grid, starts the presenter and shows the loading dialog, and
 * onResume asks the presenter to load. Add and delete go through dialogs; their result callbacks
 * close the shared loading dialog, show a toast and, on success, ask the presenter to refresh.
 * refrestData removes duplicate ids and sorts the list before replacing the adapter's data.
 */
package oms.mmc.fortunetelling.zalroren.activity.zalroren_main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.endpoints2.UmengEventIds;
import app.login.MsgHandler;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import zalroren.dialog.AddMissPersonDialog;
import zalroren.dialog.DeleteDialog;
import zalroren.dialog.LoginDialog2;
import zalroren.ui.MissPersonAdapter;
import zalroren.util.ZalrorenViewUtils;

import contract.JiBaiMainPresenter;
import contract.JiBaiMainView;

import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseDramevexFragment;
import oms.mmc.fortunetelling.baselibrary.widget.BaseDialog;
import oms.mmc.fortunetelling.baselibrary.widget.LoadingDialog;
import oms.mmc.fortunetelling.zalroren.activity.zalroren_mianhuai.ZalroRenMianHuaiActivity;
import oms.mmc.fortunetelling.zalroren.dao.ZalroRenMissPerson;
import oms.mmc.dramevex.plug.R;

/**
 * ZalroRenMainFragment 是思念堂 MVP 模式 的 V 层（View层）
 */


public class ZalroRenMainFragment extends BaseDramevexFragment implements JiBaiMainView {

    /**
     * 介绍对话框。
     */
    public BaseDialog introDialog;

    /**
     * Created on first use and reused, with its listeners set again on each show.
     */
    public DeleteDialog deleteDialog;

    public LoginDialog2 loginDialog;

    public AddMissPersonDialog createDialog;

    /**
     * Replaced by each startLoadDialog call; closeLoadDialog and the delete confirm act on
     * whichever instance it holds at that moment.
     */
    public LoadingDialog loadingDialog;

    //reyclerView显示的数据接口
    public RecyclerView recyclerView;

    //下拉刷新布局（未启用）
    public SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Built in onCreate with an empty list, so it exists before the grid is attached and before
     * the first refrestData call.
     */
    public MissPersonAdapter adapter;

    //Presenter，处理页面的用户操作
    public JiBaiMainPresenter presenter;


    /**
     * 思念人列表项的点击监听。
     */
    public MissPersonAdapter.MissPersonClickListener listener = new MissPersonAdapter.MissPersonClickListener() {
        //点击名字回调
        @Override
        public void onClick(String persionName) {
            Toast.makeText(getActivity(), persionName, Toast.LENGTH_SHORT).show();
        }

        //点击删除回调
        @Override
        public void onDeleteClick(final int missid) {
            // The id reaches showDeleteConfirm as its position parameter and is passed unchanged
            // to presenter.deleteItem.
            showDeleteConfirm(missid);
        }

        //点击念愿回调
        @Override
        public void onMianHuaiClick(String name, int missId) {
            // Passes the person's name and id under the keys "wish_name" and "missid".
            Intent intentMianHuai = new Intent(getActivity(), ZalroRenMianHuaiActivity.class);
            intentMianHuai.putExtra("wish_name", name);
            intentMianHuai.putExtra("missid", missId);
            startActivity(intentMianHuai);
        }
    };

    public static ZalroRenMainFragment newInstance() {
        return new ZalroRenMainFragment();
    }

    /**
     * onResume and the button handlers use presenter with no null check, so this must have been
     * called before the fragment resumes.
     */
    @Override
    public void setPresenter(JiBaiMainPresenter presenter) {
        //检查对象 是否为空。 不为空也会原值返回
        this.presenter = ZalrorenViewUtils.checkNotNull(presenter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A zero-capacity list is enough, since refrestData replaces the data.
        adapter = new MissPersonAdapter(new ArrayList<ZalroRenMissPerson>(0), listener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.zalroren_main_fragment, container, false);
        recyclerView =  view.findViewById(R.id.zalroren_main_recyclerView);



        //返回按键 和图标控制
        ImageView mainTopLeft = getActivity().findViewById(R.id.main_top_left);
        // The back and intro buttons live in the activity's layout, not the fragment's view, so
        // they are looked up through getActivity().
        mainTopLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });


        //介绍
        TextView mainTopRight = getActivity().findViewById(R.id.main_top_right);
        mainTopRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getActivity(), UmengEventIds.ZALROREN_SINIANTANG_INTRO);
                showIntroDialog();
            }
        });

        // Created here too, so closeLoadDialog has an instance even before startLoadDialog runs.
        loadingDialog = new LoadingDialog(getActivity());
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the list is fetched again after returning from the login or
        // MianHuai screens.
        presenter.loadMissPerson(false);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here, after the activity's view exists, because the create button belongs to the
        // activity layout.
        initCreateButton();
        initViews();
    }

    public final void initViews() {
        //指定 RecyclerView 以网格方式布局，2 为一行。
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);
        // Tells the RecyclerView that adapter content changes do not change its own size.
        recyclerView.setHasFixedSize(true);

        // 禁用下拉刷新
        swipeRefreshLayout = findViewById(R.id.zalroren_main_swipeRefreshLayout);
        // Disabled, so the pull-down gesture starts no refresh.
        swipeRefreshLayout.setEnabled(false);

        //设置数据适配器
        recyclerView.setAdapter(adapter);

        if (presenter != null) {
            presenter.start();
        }

        // Stays visible until a presenter callback calls closeLoadDialog.
        startLoadDialog();
    }


    public final void initCreateButton() {
        Button createBtn = getActivity().findViewById(R.id.siniantang_create);
        createBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only logged-in users get the create dialog; others are prompted to log in.
                if (presenter.isLogin()) {
                    MobclickAgent.onEvent(getActivity(), UmengEventIds.ZALROREN_SINIANTANG_CREATE);
                    showCreateDialog();
                } else {
                    showLoginDialog();
                }
            }
        });
    }

    @Override
    public void refrestData(List<ZalroRenMissPerson> list) {
        closeLoadDialog();
        //按 missid 排序并去重
        ArrayList<ZalroRenMissPerson> missPersons = sortByMissId(list);
        // The adapter gets the deduplicated, sorted copy, not the presenter's list.
        adapter.replaceData(missPersons);
    }

    @Override
    public void deleteMissPersonSuccess() {
        closeLoadDialog();
        // toastIfAdded skips the toast if the callback arrives after the fragment has left its
        // activity.
        toastIfAdded(R.string.zalroren_main_delete_success);
        // Asks the presenter to reload so the deleted item disappears from the grid.
        presenter.updateMissPersonData();
    }

    @Override
    public void deleteMissPersonFaile() {
        closeLoadDialog();
        toastIfAdded(R.string.zalroren_main_delete_fail);
    }

    @Override
    public void addMissPersonSuccess() {
        MobclickAgent.onEvent(getActivity(), UmengEventIds.GROUP_ZALROREN_SINIANTANG_ADD_MISSPERSON, "success");
        closeLoadDialog();
        toastIfAdded(R.string.zalroren_main_add_success);
        presenter.updateMissPersonData();
        // Dismissed only on success, so after a failure the dialog and the typed name stay for
        // another try.
        createDialog.dismiss();
    }

    @Override
    public void addMissPersonFailed() {
        MobclickAgent.onEvent(getActivity(), UmengEventIds.GROUP_ZALROREN_SINIANTANG_ADD_MISSPERSON, "fail");
        closeLoadDialog();
        toastIfAdded(R.string.zalroren_main_add_fail);
    }


    @Override
    public void startLoadDialog() {
        // The old reference is dropped without being dismissed; only the new instance is shown and
        // tracked.
        loadingDialog = null;
        loadingDialog = new LoadingDialog(getActivity());
        loadingDialog.show();
    }

    @Override
    public void closeLoadDialog() {
        // Null check keeps a callback arriving before any dialog exists from failing.
        if (loadingDialog == null) {
            return;
        }
        loadingDialog.dismiss();
    }



    /**
     * 显示添加思念人的对话框
     */
    public final void showCreateDialog() {
        if (createDialog == null) {
            createDialog = new AddMissPersonDialog(getActivity(), R.style.qifu_peace_dialog);
        }
        // Listeners are set on every show, so the reused dialog always calls into the current
        // presenter.
        createDialog.setOnCreateListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                String missPersonName = createDialog.getMissPersonName();
                // TextUtils.isEmpty is true for both null and "", so neither reaches the
                // presenter.
                if (TextUtils.isEmpty(missPersonName)) {
                    Toast.makeText(getActivity(), R.string.zalroren_sinian_tips_not_null, Toast.LENGTH_SHORT).show();
                } else {
                    // The loading dialog is closed by addMissPersonSuccess or addMissPersonFailed.
                    startLoadDialog();
                    presenter.addMissPerson(missPersonName);
                }
            }
        });

        createDialog.setOnCloseListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before dismissal so it does not stay open over the list.
                createDialog.hideKeybord();
                createDialog.dismiss();
            }
        });

        createDialog.show();
    }


    public void showLoginDialog() {
        if (loginDialog == null) {
            loginDialog = new LoginDialog2(getActivity());
        }

        loginDialog.setOnCommitListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MsgHandler.getMsgHandler().getMsgClick().goLogin(getActivity());
                // Tells the presenter a login was started from here before the dialog closes.
                presenter.setGotoLogin(true);
                loginDialog.dismiss();
            }
        });
        loginDialog.setOnCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginDialog.dismiss();
            }
        });
        loginDialog.show();
    }



    public void showIntroDialog() {
        if (introDialog == null) {
            introDialog = new BaseDialog(getActivity(), R.style.qifu_deng_dialog);
        }

        // The content view and text are set again on each show, even when the dialog is reused.
        introDialog.setContentView(R.layout.zalroren_main_intro_dialog);
        introDialog.initAnim();

        TextView zalroren_intro_dialog_title = introDialog.findViewById(R.id.zalroren_intro_dialog_title);
        TextView zalroren_intro_dialog_content = introDialog.findViewById(R.id.zalroren_intro_dialog_content);
        ImageView zalroren_intro_dialog_close = introDialog.findViewById(R.id.zalroren_intro_dialog_close);

        zalroren_intro_dialog_title.setText(R.string.zalroren_title_right_text);
        zalroren_intro_dialog_content.setText(R.string.zalroren_intro_dialog_content);

        zalroren_intro_dialog_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                introDialog.dismiss();
            }
        });

        introDialog.show();
    }


    /**
     * The TreeSet compares only getMissid, so items with equal ids count as duplicates and only
     * the first one added is kept, in ascending id order. Example: ids 5, 2, 5 give [2, 5],
     * holding the first 5. A null list or a null id makes addAll or compareTo throw.
     */
    public static ArrayList<ZalroRenMissPerson> sortByMissId(List<ZalroRenMissPerson> list) {
        Set<ZalroRenMissPerson> sets = new TreeSet<ZalroRenMissPerson>(new Comparator<ZalroRenMissPerson>() {
            @Override
            public int compare(ZalroRenMissPerson o1, ZalroRenMissPerson o2) {
                return o1.getMissid().compareTo(o2.getMissid());
            }
        });
        sets.addAll(list);
        ArrayList<ZalroRenMissPerson> missPersons = new ArrayList<>(sets);
        return missPersons;
    }


    /**
     * 显示删除思念人的确认对话框。
     */
    private void showDeleteConfirm(final int position) {
        if (deleteDialog == null) {
            deleteDialog = new DeleteDialog(getActivity());
        }
        deleteDialog.setContent(getString(R.string.zalroren_main_delete));
        deleteDialog.setConfirmContent(getString(R.string.zalroren_main_delete_comfirm));
        deleteDialog.setOnCommitListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the current loadingDialog instance directly instead of creating a new one
                // through startLoadDialog.
                loadingDialog.show();
                // The result comes back through deleteMissPersonSuccess or deleteMissPersonFaile,
                // which close the loading dialog.
                presenter.deleteItem(position);
                deleteDialog.dismiss();
            }
        });
        deleteDialog.setOnCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });

        deleteDialog.show();

    }

    private void toastIfAdded(int messageId) {
        // Once detached, getActivity() has no context for the toast, so the message is dropped.
        if (!isAdded()) {
            return;
        }

        Toast.makeText(getActivity(), messageId, Toast.LENGTH_SHORT).show();
    }

}
