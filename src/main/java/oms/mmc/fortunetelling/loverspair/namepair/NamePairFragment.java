/*
 * Reads two names from input fields, checks them, and opens the pairing result screen. initData
 * looks up the views and registers this fragment as the submit button's click listener. onClick
 * trims both names and rejects empty, out-of-range or identical input with a toast. Valid names
 * are packed into a Bundle, and the result fragment is added on top of this one in the shared base
 * layout with a back-stack entry.
 */
package oms.mmc.fortunetelling.loverspair.namepair;

import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import oms.mmc.util.TextUtil;
import oms.mmc.fortunetelling.baselibrary.ui.fragment.BaseDrameVexMMCFragment;
import oms.mmc.dramevex.plug.R;

public class NamePairFragment extends BaseDrameVexMMCFragment implements View.OnClickListener{

	private Button submitButton;
	private EditText maleInput,femaleInput;
	public boolean ready = true;

	@Override
	public final View getFragmentView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.namepair_main_fragment, null);
	}
	
	@Override
	public final void setupRightButton(Button btn) {
		super.setupRightButton(btn);
	}
	
	@Override
	public final void setupTitle(TextView tv) {
		tv.setText(R.string.namepair_app_name);
	}
	
	@Override
	public final void initData() {
		submitButton = findViewById(R.id.btn_namepair_sumbit);
		maleInput = findViewById(R.id.edit_male);
		femaleInput = findViewById(R.id.edit_famale);
		submitButton.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View view) {
		if(view == submitButton){
			String mlnputstr = maleInput.getText().toString().trim();
			String flnputstr = femaleInput.getText().toString().trim();
			if(TextUtil.isEmpty(mlnputstr)){
				showToast(R.string.namepair_male_null);
			}else if(TextUtil.isEmpty(flnputstr)){
				showToast(R.string.namepair_famale_null);
			}else{
				int m = mlnputstr.length();
				int f = flnputstr.length();
				// Both trimmed names must be 2 to 8 characters inclusive: "Li" passes, while "L"
				// or a nine-character name is rejected before the equality check.
				if(m<2 || m>8 || f<2 || f>8){
					showToast(R.string.namepair_lenght_tips);
				}else if(mlnputstr.equals(flnputstr)){
					showToast(R.string.namepair_diff_male_famle);
				}else{
					toResultFrag(mlnputstr,flnputstr);
				}
			}
		}
	}
	
	private void toResultFrag(String mlnputstr,String flnputstr){
		Bundle b = new Bundle();
		b.putString("male", mlnputstr);
		// The key "famle" must match the one NamePairRelutFragment reads in onCreate; changing one
		// without the other leaves the female name null there.
		b.putString("famle", flnputstr);
		NamePairRelutFragment f = new NamePairRelutFragment();
		f.setArguments(b);
		//切换fragment
		FragmentTransaction fm = getParentFragmentManager().beginTransaction();
		fm.add(R.id.oms_mmc_base_layout,f);
		fm.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		// Because add keeps this fragment in place, the back-stack entry lets Back remove the
		// result fragment and reveal this input screen again.
		fm.addToBackStack((String)null);
		fm.commit();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	public String getFragmentName() {
		return "namepair_main";
	}
	
	private void showToast(int resid){
		Toast.makeText(getActivity(), resid, Toast.LENGTH_SHORT).show();
	}
	
}
