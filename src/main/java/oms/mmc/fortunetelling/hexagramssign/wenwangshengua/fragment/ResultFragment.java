/*
 * Shows the outcome of a draw: onActivityCreated reads the digit string and subject index that
 * PlayFragment passed, displays both, stores the number as an int and starts a ResultLoadTask on
 * this fragment. calculateResultCode combines the stored subject index and number into a
 * three-digit code with the two lookup tables mapFirstIndex and mapSecondIndex, which are inverses
 * of each other on 0 to 7. onCreate builds the helper before onActivityCreated runs.
 */
package oms.mmc.fortunetelling.hexagramssign.wenwangshengua.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import oms.mmc.fortunetelling.baselibrary.util.ActivityHelper;
import oms.mmc.dramevex.plug.R;
import oms.mmc.lingqian.helper.LingQianHelper;

public class ResultFragment extends BaseFragment implements View.OnClickListener {
	LingQianHelper garraTixHelper;
	int divineNumber;
	int selectPosition;

	@Override
	public String getFragmentName() {
		return "WenWangShenGua_Result";
	}
	
	@Override
	public final View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.wwsq_fragment_result, null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		final String divineNumber = getArguments().getString("divine_number");
		selectPosition = getArguments().getInt("select_position");
		final String[] allTitles = getResources().getStringArray(R.array.wwsq_subject_item);
		TextView subjectText = findViewById(R.id.wwsq_your_require);
		// The index came from the dialog built on the same string array, so it points at the title
		// the user picked.
		subjectText.setText(allTitles[selectPosition]);
		TextView myDivineNumber = findViewById(R.id.wwsq_your_number);
		// Parsing drops leading zeros, e.g. "047" is stored as 47, while the text view below shows
		// the original "047".
		this.divineNumber = Integer.parseInt(divineNumber);	// 记录卦
		myDivineNumber.setText(divineNumber);
		ResultLoadTask task = new ResultLoadTask(this);
		task.execute();
	}

	@Override
	public void onClick(View v) {
		
	}

	/**
	 * 根据所求事项的位置与卦数算出三位数的结果编号
	 */
	static int calculateResultCode(ResultFragment fragment) {
		// Each group of eight indexes gets a base whose tens digit is the group number plus one
		// and whose units digit runs 1 to 8: 0–7 give 11–18, 8–15 give 21–28, 16–23 give 31–38.
		// Index 16 matches two branches and the later one wins, giving 31.
		int base = 0;
		if (fragment.selectPosition < 8) {
			base = fragment.selectPosition + 11;
		}
		if (fragment.selectPosition >= 8 && fragment.selectPosition <= 16) {
			base = fragment.selectPosition + 13;
		}
		if (fragment.selectPosition >= 16 && fragment.selectPosition < 24) {
			base = fragment.selectPosition + 15;
		}
		if (fragment.selectPosition >= 24 && fragment.selectPosition < 32) {
			base = fragment.selectPosition + 17;
		}
		if (fragment.selectPosition >= 32 && fragment.selectPosition < 40) {
			base = fragment.selectPosition + 19;
		}
		if (fragment.selectPosition >= 40 && fragment.selectPosition < 48) {
			base = fragment.selectPosition + 21;
		}
		if (fragment.selectPosition >= 48 && fragment.selectPosition < 56) {
			base = fragment.selectPosition + 23;
		}
		if (fragment.selectPosition >= 56) {
			base = fragment.selectPosition + 25;
		}
		// The remainder is kept in 1 to 8: multiples of 8, including 0, become 8.
		int remainder = fragment.divineNumber % 8;
		if (remainder == 0) {
			remainder = 8;
		}
		int tens = (int) Math.floor(base / 10);
		// Adding remainder − 1 to a table index can reach 14, so a single subtraction of 8 brings
		// it back into 0 to 7. Worked example: subject 0 and number 47 give base 11 and remainder
		// 7, first = 0 + 6 = 6 → 8, second = 6 → 8, result 8 + 700 + 80 = 788.
		int first = mapFirstIndex(tens) + remainder - 1;
		int firstCode = mapSecondIndex(first >= 8 ? first - 8 : first);
		int second = mapFirstIndex(base - tens * 10) + remainder - 1;
		return mapSecondIndex(second >= 8 ? second - 8 : second) + (remainder * 100 + firstCode * 10);
	}
	
	/**
	 * Digits 1, 6, 7, 4, 5, 3 and 8 map to 0 through 6; any other value, including 2, maps to 7.
	 */
	private static int mapFirstIndex(int index) {
		switch (index) {
		case 1:
			return 0;
		case 6:
			return 1;
		case 7:
			return 2;
		case 4:
			return 3;
		case 5:
			return 4;
		case 3:
			return 5;
		case 8:
			return 6;
		default:
			return 7;
		}
	}
	/**
	 * Reverses mapFirstIndex: 0 through 7 give back 1, 6, 7, 4, 5, 3, 8 and 2.
	 */
	private static int mapSecondIndex(int index) {
		switch (index) {
		case 0:
			return 1;
		case 1:
			return 6;
		case 2:
			return 7;
		case 3:
			return 4;
		case 4:
			return 5;
		case 5:
			return 3;
		case 6:
			return 8;
		default:
			return 2;
		}
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		garraTixHelper = new LingQianHelper(getMMCApplication());
		ActivityHelper.setup(getActivity());
	}
}
