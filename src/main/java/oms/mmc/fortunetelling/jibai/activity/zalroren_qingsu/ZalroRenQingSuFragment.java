/*
 * Acts as the view side of the presenter for one wish's entry list. It shows a loading dialog,
 * starts the presenter, and fills the list in refrestData, showing the empty placeholder when the
 * list has no rows. The activity's top-right button opens the publish screen, and an entry
 * returned from it is appended in onActivityResult. Tapping an entry opens a confirm dialog whose
 * commit calls presenter.deleteConfidedById. The loading dialog is closed by whichever callback
 * comes back: refrestData, deleteSuccess or netWorkError.
 */
package oms.mmc.fortunetelling.jibai.activity.zalroren_qingsu;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import zalroren.dialog.DeleteDialog;
import zalroren.presenter.ZalroRenQingSuPresenter;
import zalroren.presenter.ZalroRenQingSuView;
import zalroren.ui.WishRecordAdapter;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseDrameVexMMCFragment;
import oms.mmc.fortunetelling.baselibrary.widget.LoadingDialog;
import oms.mmc.fortunetelling.jibai.activity.jibai_publish.JiBaiPublishActivity;
import oms.mmc.fortunetelling.zalroren.dao.ZalroRenQingSu;
import oms.mmc.dramevex.plug.R;

public class ZalroRenQingSuFragment extends BaseDrameVexMMCFragment implements ZalroRenQingSuView {
    /**
     * Argument keys used only between newInstance and onCreate: param1 carries the wish name and
     * param2 carries the id.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Passed to startActivityForResult in initTopBar and compared in onActivityResult, together
     * with a result code that has the same value, 1.
     */
    public static final int REQUEST_CODE_UPDATE_LIST_DATA = 1;
    public static final int RESULT_CODE_UPDATE_LIST_DATA = 1;

    public String wishName;
    /**
     * Held as long; the id arrives as an int from the activity and is put into the publish intent
     * as a long extra.
     */
    public long missId;

    public TextView topRightView;
    public RecyclerView recyclerView;
    public LinearLayout emptyView;
    public WishRecordAdapter adapter;
    /**
     * Set on each item tap and read by deleteSuccess, so a successful delete removes whichever
     * item was tapped most recently.
     */
    public ZalroRenQingSu selectedItem;
    public LoadingDialog loadingDialog;
    public ZalroRenQingSuPresenter presenter;
    public DeleteDialog deleteDialog;

    public ZalroRenQingSuFragment() {
        // Required empty public constructor
    }

    /**
     * Packing the values into the arguments Bundle lets the framework restore them when it
     * re-creates the fragment; onCreate reads them back.
     */
    public static ZalroRenQingSuFragment newInstance(String param1, long param2) {
        ZalroRenQingSuFragment fragment = new ZalroRenQingSuFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putLong(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getFragmentName() {
        return null;
    }

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the view is returned unattached and the caller adds it to the
        // container.
        return inflater.inflate(R.layout.zalroren_qingshu_fragment, container, false);
    }

    @Override
    public void netWorkError(String msg) {
        // Closes the loading dialog opened before start or a delete, then shows the message as a
        // short toast.
        loadingDialog.dismiss();
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This branch assumes data is non-null and carries a "ZalroRenQingSu" extra; either missing
        // would throw here.
        if (requestCode == REQUEST_CODE_UPDATE_LIST_DATA && resultCode == RESULT_CODE_UPDATE_LIST_DATA){
            ZalroRenQingSu qingsu = (ZalroRenQingSu) data.getSerializableExtra("ZalroRenQingSu");
            new StringBuilder().append("Morgan qingSu:").append(qingsu.getContent());
            adapter.addItem(qingsu);
            // Re-checks the count after the add so the empty placeholder hides once the first
            // entry appears.
            if (adapter.getItemCount() > 0) {
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            wishName = getArguments().getString(ARG_PARAM1);
            missId = getArguments().getLong(ARG_PARAM2);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The activity sets the presenter after its own super.onCreate, where a fragment restored
        // after a re-creation already runs its onCreate, so the presenter is first used here.
        presenter.setMissId(missId);
        initTopBar();
        initListView();
    }

    @Override
    public void refrestData(List<ZalroRenQingSu> qingSus) {
        // Expects a non-null list; the size alone decides whether the empty placeholder or the
        // list is shown.
        if (qingSus.size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        // a copy the adapter can add to: an empty table's query answers an unmodifiable list
        adapter.setData(new ArrayList<>(qingSus));
        loadingDialog.dismiss();
    }

    @Override
    public void deleteSuccess() {
        // Removes the last tapped item, then updates the placeholder from the adapter's new count,
        // so deleting the only entry shows it again.
        adapter.removedItem(selectedItem);
        if (adapter.getItemCount() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
        loadingDialog.dismiss();
        Toast.makeText(getActivity(), getString(R.string.zalroren_main_delete_success), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setPresenter(Object presenter) {
        // The cast throws ClassCastException if an object of any other type is passed.
        this.presenter = (ZalroRenQingSuPresenter) presenter;
    }

    private void initListView() {
        recyclerView = findViewById(R.id.zalroren_qingshu_recyclerView);
        emptyView = findViewById(R.id.zalroren_qingsu_list_empty);
        loadingDialog = new LoadingDialog(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new WishRecordAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        // The dialog is shown, and the adapter, empty view and loading dialog all exist, before
        // start() runs, so a callback reaching refrestData or netWorkError finds them set.
        loadingDialog.show();
        presenter.start();
        adapter.setOnItemClickLitener(new WishRecordAdapter.WishItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectedItem = adapter.getItemObjByPosition(position);
                // Items with a null confideid cannot be deleted; a non-null value is unboxed and
                // passed as the id, although the parameter is named position.
                if (selectedItem.getConfideid() != null){
                    requestDelete(selectedItem.getConfideid());
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

    }

    private void initTopBar() {
        // Hides the fragment's own bar, because the activity's top bar is used instead.
        getTopBarView().setVisibility(View.GONE);
        topRightView = getActivity().findViewById(R.id.main_top_right);
        topRightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), JiBaiPublishActivity.class);

                intent.putExtra("wish_name", wishName);
                // Sent as a long extra, because the field is long.
                intent.putExtra("missid", missId);
                // Started from the activity rather than the fragment, so the result goes to the
                // activity's onActivityResult, which forwards it here.
                getActivity().startActivityForResult(intent, REQUEST_CODE_UPDATE_LIST_DATA);
            }
        });
    }

    /**
     * The dialog is created once and reused; both listeners are replaced on every call, so a
     * commit always deletes the id from the latest tap.
     */
    public final void requestDelete(final int position) {
        if (deleteDialog == null){
            deleteDialog = new DeleteDialog(getActivity());
        }
        deleteDialog.setContent(getString(R.string.zalroren_main_delete));
        deleteDialog.setConfirmContent(getString(R.string.zalroren_main_delete_comfirm));
        deleteDialog.setOnCommitListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading dialog stays up until deleteSuccess or netWorkError dismisses it.
                loadingDialog.show();
                presenter.deleteConfidedById(position);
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
}
