/*
 * Hosts BookMarkFragment, which lists saved bookmarks from a BookMarkDao cursor. The fragment
 * opens the cursor and builds BookMarkAdapter in onCreate, attaches the adapter in initData3 after
 * initViews has found the list, and releases the cursor in onDestroy. A tap opens MainActivity
 * with the row's url. A long press asks for confirmation and then hands the row's _id to
 * DeleteClickListener.
 */
package oms.mmc.fortunetelling.corelibrary.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.velviria.core.log.LogUtil;

import oms.mmc.app.fragment.BaseFragment;
import app.core.DisplayUtil;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseStaticFragment;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.FragmentDisplayActivity;
import oms.mmc.fortunetelling.corelibrary.R;
import oms.mmc.fortunetelling.corelibrary.db.BookMarkDao;

public class BookMarkActivity extends FragmentDisplayActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getTopBarView().setVisibility(View.VISIBLE);
    }

    @Override
    public BaseFragment createFragment() {
        return BookMarkFragment.newInstance();
    }

    @Override
    public void configureTitle(TextView title) {
        title.setText(R.string.dramevex_bookmark_title);
    }


    /**
     * Caches the two child views of one row. newView creates it once per inflated row, and
     * bindView reuses it through the view tag, so rows are not searched again on each bind.
     */
    private static final class ViewHolder {
        TextView title;
        ImageView icon;
    }

    public static class BookMarkFragment extends BaseStaticFragment implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
        private ListView listView;
        private BookMarkAdapter adapter;

        @Override
        public String getFragmentName() {
            return "bookmark";
        }

        @Override
        public final View onInflaterRootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return inflater.inflate(R.layout.dramevex_list_view_layout, container, false);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // From here on the adapter owns this cursor; listView does not exist yet, so attaching
            // the adapter waits for initData3.
            Cursor cursor = BookMarkDao.query(getActivity());
            adapter = new BookMarkAdapter(getActivity(), cursor);
        }

        @Override
        public final void initData3() {
            listView.setAdapter(adapter);
        }

        @Override
        public final void initViews(View view) {
            listView = view.findViewById(R.id.dramevex_list_view);
            // A transparent divider 20 dp high acts as spacing between rows; dip2px converts it
            // for the screen density.
            listView.setDividerHeight(DisplayUtil.dip2px(getActivity(), 20.0F));
            listView.setDivider(getActivity().getResources().getDrawable(R.drawable.oms_mmc_transparent));
            listView.setOnItemClickListener(this);
            listView.setOnItemLongClickListener(this);
        }

        public static BookMarkFragment newInstance() {
            return new BookMarkFragment();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // changeCursor(null) closes the current cursor and detaches it from the adapter.
            adapter.changeCursor(null);
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // No header views are added to this list, so the click position is used directly as
            // the cursor row.
            Cursor cursor = adapter.getCursor();
            cursor.moveToPosition(position);
            String url = cursor.getString(cursor.getColumnIndex("url"));
            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.setAction("oms.mmc.fortunetelling.SHOW_TALVAVAN");
            intent.putExtra("url", url);
            try {
                startActivity(intent);
            } catch (Exception e) {
                // A failed launch is only logged; the list stays as it is.
                LogUtil.d(e.getMessage());
            }
        }

        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            Cursor cursor = adapter.getCursor();
            cursor.moveToPosition(position);
            int bookMarkId = cursor.getInt(cursor.getColumnIndex("_id"));
            String title = cursor.getString(cursor.getColumnIndex("title"));
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(R.string.dramevex_bookmark_dialog_remove_title);
            builder.setMessage(getString(R.string.dramevex_bookmark_dialog_remove_message, title));
            // The row id is captured now because the cursor may move to another row before the
            // dialog is confirmed.
            builder.setPositiveButton(R.string.oms_mmc_confirm, new DeleteClickListener(this, bookMarkId));
            // A null listener means cancel only dismisses the dialog.
            builder.setNegativeButton(R.string.oms_mmc_cancel,null);
            builder.create().show();
            // Returning true consumes the long press, so it is not also handled as an ordinary
            // click.
            return true;
        }
    }

    private static final class BookMarkAdapter extends CursorAdapter {
        LayoutInflater inflater;

        public BookMarkAdapter(Context context, Cursor c) {
            // autoRequery true makes the adapter requery its cursor when the cursor reports a
            // content change, without the adapter being rebuilt.
            super(context, c, true);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public final void bindView(View view, Context context, Cursor cursor) {
            ViewHolder holder = (ViewHolder) view.getTag();
            // A row with no thumbnail blob gets the default icon instead of a decoded bitmap.
            byte[] bytes = cursor.getBlob(cursor.getColumnIndex("thumbnail"));
            String title = cursor.getString(cursor.getColumnIndex("title"));
            if (bytes != null) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                holder.icon.setImageBitmap(bitmap);
            } else {
                holder.icon.setImageResource(R.drawable.dramevex_default_icon);
            }
            holder.title.setText(title);
        }

        @Override
        public final View newView(Context context, Cursor cursor, ViewGroup parent) {
            View view = inflater.inflate(R.layout.dramevex_bookmark_item_layout, null);
            ViewHolder holder = new ViewHolder();
            holder.icon = (ImageView) view.findViewById(R.id.bookmark_icon);
            holder.title = (TextView) view.findViewById(R.id.bookmark_title);
            view.setTag(holder);
            return view;
        }

        @Override
        protected final void onContentChanged() {
            super.onContentChanged();

        }
    }

}
