/*
 * Reads a phone number, checks its format, and opens the result screen for it. onClick trims the
 * input, rejects empty text, and then accepts either a 10-digit number starting with "09" or an
 * 11-digit number starting with 13, 15, 17 or 18. A valid number is scored by
 * PhoneNumberScore.getResultIndex and passed, along with the raw number, under the two public keys
 * that PhoneResultFragment reads back. The result fragment is then added over this one with a
 * back-stack entry.
 */
package oms.mmc.fortunetelling.measuringtools.phone;

import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.util.regex.Pattern;

import oms.mmc.util.TextUtil;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseDrameVexMMCFragment;
import oms.mmc.dramevex.plug.R;

public class PhoneMainFragment extends BaseDrameVexMMCFragment implements View.OnClickListener{
	
	EditText phoneInput;
	
	Button submitButton;
	
	/**
	 * These Bundle keys are read back by PhoneResultFragment through these same fields rather than
	 * literal strings.
	 */
	public static String RESULT_INDEX_KEY = "phone_result_index";
	public static String PHONE_NUMBER_KEY = "phone_number";
	
	@Override
	public final View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.phone_main_activity, null);
	}
	
	@Override
	public final void setupTitle(TextView tv) {
		tv.setText(R.string.phone_app_name);
		tv.setTextColor(getResources().getColor(R.color.dramevex_default_main));
	}
	
	@Override
	public final void initData() {
		submitButton = findViewById(R.id.phone_btn_sumbit);
		phoneInput = findViewById(R.id.phone_edit_phonenumber);
		submitButton.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View view) {
		if(view == submitButton){
			String phone = phoneInput.getText().toString().trim();
			if(TextUtil.isEmpty(phone)){
				showToast(R.string.phone_is_null);
			}else{
				boolean flag = true;
				if(phone != null){
					// A number starting with "09" is accepted only at exactly 10 digits:
					// "0912345678" passes, while "09123abcde" fails the digit check.
					if(phone.startsWith("09") && phone.length() == 10){
						if(!Pattern.compile("[0-9]{10}").matcher(phone).matches()){
							flag = false;
						}
					}else if(phone.length() == 11){
						if(!Pattern.compile("(13|15|17|18)[0-9]{9}").matcher(phone).matches()){
							flag = false;
						}
					}else{
						flag = false;
					}
				}else{
					flag = false;
				}
				if(!flag){
					showToast(R.string.phone_format_is_wrong);
				}else{
					PhoneResultFragment f = new PhoneResultFragment();
					Bundle b = new Bundle();
					// The index is computed here from the validated number, so the result screen
					// only looks it up in its string array.
					b.putInt(RESULT_INDEX_KEY, PhoneNumberScore.getResultIndex(phone));
					b.putString(PHONE_NUMBER_KEY, phone);
					f.setArguments(b);
					//切换fragment
					FragmentTransaction fm = getParentFragmentManager().beginTransaction();
					// add keeps this input screen underneath, so popping the back-stack entry
					// returns to it.
					fm.add(R.id.oms_mmc_base_layout,f);
					fm.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
					fm.addToBackStack((String)null);
					fm.commit();
				}
			}
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public String getFragmentName() {
		return "phone_main";
	}
	
	private void showToast(int resId){
		Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT).show();
	}
	
}
