/*
 * A book list page built entirely in createContentView from a string array resource. Each title
 * becomes a BookItem that carries its array position, and item taps go to BookClickListener.
 * loadData has nothing to fetch.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.fortunetelling.tradition_fate.eightcharacters.entity.BookItem;
import oms.mmc.fortunetelling.tradition_fate.eightcharacters.widget.CommonPager;
import oms.mmc.dramevex.plug.R;

/**
 * 八字学堂书目列表.
 */
public class BazixuetangBazixuetangFragment extends BaseFragment {

    private ListView listView;

    @Override
    protected final int getPageIndex() {
        return 0;
    }

    @Override
    protected final View createContentView(LayoutInflater inflater, ViewGroup container) {
        View rootView = inflater
                .inflate(R.layout.eightcharacters_bazi_fragment_common_list, container, false);
        listView = (ListView) rootView.findViewById(R.id.lv_fragment_content_list);
        String[] data = getResources().getStringArray(R.array.eightcharacter_bazi_xuetang_books);
        List<BookItem> items = new ArrayList<BookItem>();
        BookItem item;
        for (int i = 0; i < data.length; i++) {
            item = new BookItem();
            item.title = data[i];
            // index mirrors the title's place in the resource array. For example, the third title
            // gets index 2.
            item.index = i;
            items.add(item);
        }

        BookListAdapter adapter = new BookListAdapter(this, getActivity(), items, R.layout.eightcharacters_bazi_xuetang_listview_item);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new BookClickListener(this));
        return rootView;
    }

    @Override
    protected final CommonPager.LoadResult loadData() {
        // Always reports success, since the list is built from resources alone.
        return CommonPager.LoadResult.SUCCEED;
    }

}
