/*
 * Displays one book chosen by the intent's key_book_position extra. The title comes from a books
 * string array, and the text is loaded off the main thread by BooksLoadTask. The task first copies
 * the bundled book files for the current language from assets into internal storage, once per
 * language. It then reads the selected file and puts its text into contentView when it finishes.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import oms.mmc.dramevex.plug.R;

import lib.core.module.eightcharacters.common.activity.BaseActivity;
import oms.mmc.centerservice.util.CalendarUtil;
import oms.mmc.util.LogUtil;
import oms.mmc.util.Util;

public class BazixuetangZixunActivity extends BaseActivity {

	public TextView titleView;
	public TextView contentView;
	
	/**
	 * Zero-based index read from the intent, default 0; the background task uses it to pick the
	 * file, and it is set before the task starts.
	 */
	public int position;

	public final void bindViews(View aView) {
		titleView = aView.findViewById(R.id.item_title_text);
		contentView = aView.findViewById(R.id.item_content_text);
	}

	public final void initDatas() {
		Intent intent = getIntent();

		position = intent.getIntExtra("key_book_position", 0);
		String[] books = getResources().getStringArray(R.array.eightcharacter_bazi_xuetang_books);
		// position must lie inside the array, or this throws; position 0 picks the first entry.
		String book = books[position];
		titleView.setText(book);

		new BooksLoadTask().execute();
	}

	public class BooksLoadTask extends AsyncTask<Void, Void, String> {

		@Override
		public String doInBackground(Void... params) {

			SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
			int language = getResources().getInteger(R.integer.oms_mmc_push_language);
			// The done flag is stored per language value, so a different language triggers a fresh
			// copy into that language's own folder.
			String key = "init_books" + language;
			// Copy the bundled book files from the assets to internal storage once per language
			if (!preferences.getBoolean(key, false)) {

				File booksFile = getActivity().getFileStreamPath("books");

				File file = new File(booksFile, String.valueOf(language));
				if (!file.exists()) {
					file.mkdirs();
				}

				AssetManager assets = getActivity().getAssets();
				boolean allCopied = true;
				int i = 0;
				// i is incremented before use, so the loop copies files 1 to 13, and values below
				// 10 get a leading zero: 7 gives 07.txt and 12 gives 12.txt.
				while (i < 13) {
					i++;

					String fileName = String.format("%1$s.txt", (i < 10 ? "0" + i : String.valueOf(i)));

					InputStream is = null;
					FileOutputStream fos = null;
					// A missing or unreadable asset only logs and clears allCopied, so the loop
					// goes on copying the remaining files.
					try {
						is = assets.open("books" + "/" + language + "/" + fileName);

						File tarFile = new File(file, fileName);

						fos = new FileOutputStream(tarFile);

						Util.copyStream(is, fos, 8192);

						fos.close();
						is.close();
					} catch (IOException e) {
						LogUtil.w(e.getMessage(), e);
						allCopied = false;
					} finally {
						// These calls close the streams when an exception skipped the explicit
						// close calls; on the normal path the streams are already closed.
						closeQuietly(fos);
						closeQuietly(is);
					}
				}
				// The flag is saved only when every file copied, so a partial copy is repeated on
				// the next load.
				if (allCopied) {
					preferences.edit().putBoolean(key, true).commit();
				}
			}

			String bookString = "";

			// Files are numbered from 1, so position 0 maps to 01.txt and position 9 maps to
			// 10.txt.
			int position1 = position + 1;

			language = getResources().getInteger(R.integer.oms_mmc_push_language);

			String fileName = String.format("%1$s.txt", (position1 < 10 ? "0" + position1 : String.valueOf(position1)));

			File booksFile = getFileStreamPath("books");
			File tarFile = new File(booksFile, language + "/" + fileName);

			InputStream is;
			// If the file is missing or cannot be read, the error is logged and the empty string
			// is returned, which leaves contentView blank.
			try {
				is = new FileInputStream(tarFile);
				bookString = CalendarUtil.getStringByInputStream(is);
			} catch (IOException e) {
				LogUtil.w(e.getMessage(), e);
			}

			return bookString;
		}

		/**
		 * Accepts null for a stream that was never opened, and logs a close failure instead of
		 * throwing it.
		 */
		private void closeQuietly(Closeable c) {
			if (c == null) {
				return;
			}
			try {
				c.close();
			} catch (IOException e) {
				LogUtil.w(e.getMessage(), e);
			}
		}

		@Override
		public void onPostExecute(String result) {
			super.onPostExecute(result);

			// onPostExecute runs on the UI thread, so the text view can be updated here.
			contentView.setText(result);
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// initDatas writes to titleView, and the task later writes to contentView, so both must
		// already be bound by createContentView before this call.
		initDatas();
	}

	@Override
	public View createContentView() {
		// Inflated with no parent; bindViews stores the two text views that initDatas and the load
		// task write to.
		View view = LayoutInflater.from(this).inflate(R.layout.eightcharacters_bazi_liunian_fenxi, null);
		bindViews(view);
		return view;
	}
}
