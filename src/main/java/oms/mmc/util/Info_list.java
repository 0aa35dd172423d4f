/*
 * A ListView that, when inflated from XML, shows a header row plus up to five randomly chosen
 * article titles from Info_PopupUtil's static arrays, and opens the matching link in MyWebView on
 * tap. Only the two-argument constructor builds the header, adapter and click handler; the
 * one-argument form leaves an empty list.
 */
package oms.mmc.util;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Random;

import oms.mmc.fortunetelling.MyWebView;
import oms.mmc.fortunetelling.R;

public class Info_list extends ListView{

	private static final String TAG = "Info_List";
	ListView list;

	public Info_list(final Context context) {
		super(context);
	}

	public Info_list(final Context context, AttributeSet attrs) {
		super(context, attrs);
		TextView text = new TextView(context);
		text.setBackgroundResource(R.drawable.huangdaxian_text_bg);
		text.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		text.setTextColor(context.getResources().getColor(R.color.white));
		text.setTextSize(20);
		text.setPadding(20, 0, 0, 0);
		text.setText(R.string.relative_article);

		// With no titles fetched yet, ten-slot arrays are created so the code below can index
		// them; they are stored back into Info_PopupUtil, so the popup sees them too.
		if (Info_PopupUtil.info_titles == null) {
			Info_PopupUtil.info_titles = new String[10];
			Info_PopupUtil.info_urls = new String[10];
		}
		final String[] temp_titles = Info_PopupUtil.info_titles;
		final String[] temp_urls = Info_PopupUtil.info_urls;

		Print.log(3, TAG, temp_titles[2] + temp_urls[2]);
		// An empty first title means nothing usable was loaded: every slot in the shared arrays is
		// blanked and the list is hidden.
		if (Info_PopupUtil.info_titles[0] == null || "".equals(Info_PopupUtil.info_titles[0])) {
			for (int i = 0; i < temp_titles.length; i++) {
				Print.log(3, TAG, "i");
				temp_titles[i] = "";
				temp_urls[i] = "";
			}
			setVisibility(View.GONE);
		}

		// indexs is computed once and kept, so the URL looked up on tap comes from the same
		// positions as the titles shown.
		final int[] indexs = get5RandomIndex(temp_titles.length);
		System.out.println("return are  " + Arrays.toString(getRandomFive(temp_titles, indexs)));
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.info_list_item, getRandomFive(temp_titles, indexs));
		System.out.println("adapter length  is " + adapter.getCount());
		System.out.println("info_list adapter生成了");
		addHeaderView(text);
		setAdapter(adapter);
		setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
				// 位置 0 是标题行
				if (position < 1) {
					return;
				}
				Intent intent2 = new Intent(context, MyWebView.class);
				// position - 1 undoes the header offset, e.g. the third row (position 3) opens the
				// URL at indexs[2].
				intent2.putExtra("zuixin_info", getRandomFive(temp_urls, indexs)[position - 1]);
				context.startActivity(intent2);
			}
		});
	}

	/**
	 * Returns the entries of strs at the first min(a.length, 5) indices in a; an index outside
	 * strs yields a single space instead of throwing.
	 */
	static String[] getRandomFive(final String[] strs, int[] a) {
		int length;
		if (a.length < 5) {
			length = a.length;
		} else {
			length = 5;
		}

		String[] fiveStr = new String[length];
		for (int i = 0; i < length; i++) {

			try {
				fiveStr[i] = strs[a[i]];
			} catch (Exception e) {
				fiveStr[i] = " ";
			}
		}
		return fiveStr;

	}

	/**
	 * Same selection as Info_PopupUtil.get5RandomIndex: at most five ascending indices remain
	 * after random deletions.
	 */
	static int[] get5RandomIndex(int lengthOfArray) {

		StringBuffer sb = new StringBuffer();
		int[] a = new int[lengthOfArray]; // 第一个数组
		for (int i = 0; i < lengthOfArray; i++) {
			a[i] = i;
			// 生成一个递增数组
			if (i >= lengthOfArray - 1) {
				sb.append(i);
				break;
			}
			sb.append(i + "#");
		}
		sb.toString();
		Random random = new Random();

		// 随机删除元素，直到只剩五个
		for (int i = 0; i < lengthOfArray - 5; i++) {
			int in = Math.abs(random.nextInt()) % (lengthOfArray - i);
			a = deleteGet(a, in);

		}
		return a;
	}

	/**
	 * 返回与原始数组相比长度要减小一的数组
	 * 
	 * @param a
	 *            原始数组
	 * @param delete_indx
	 *            下标
	 * @return 新数组
	 */
	static int[] deleteGet(int a[], int delete_indx) {
		int[] b = new int[a.length - 1];
		for (int j = 0; j < a.length - 1; j++) {
			if (j >= delete_indx) {
				b[j] = a[j + 1];
			} else {
				b[j] = a[j];
			}
		}
		return b;
	}
}
