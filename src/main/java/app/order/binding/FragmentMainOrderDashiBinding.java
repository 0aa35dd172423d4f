/*
 * Gives typed access to the views of the chat_fragment_main_order_dashi layout. inflate creates
 * the layout, optionally adds it to a parent and hands the root to bind. bind looks up the
 * TabLayout and then the ViewPager2 by ID and wraps them with the root, which is cast to
 * LinearLayout. When a lookup returns null, bind throws a NullPointerException with that ID's
 * resource name.
 */
package app.order.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import oms.mmc.app.chat_room.R;

public final
class FragmentMainOrderDashiBinding implements ViewBinding {
	public final  LinearLayout root;
  public final  TabLayout vTlOrderTab;
  public final  ViewPager2 vVp2OrderContent;
	public
 FragmentMainOrderDashiBinding(
			LinearLayout linearLayout,TabLayout tabLayout,
			ViewPager2 viewPager2){
			this.root=linearLayout;
			this.vTlOrderTab=tabLayout;
			this.vVp2OrderContent=viewPager2;
 }

 @Override
 
	public  LinearLayout getRoot(){
		return this.root;
}

 public static
 FragmentMainOrderDashiBinding inflate(LayoutInflater inflater) {
			return inflate(inflater,null,false);
 }

 public static
 FragmentMainOrderDashiBinding inflate(
			LayoutInflater inflater,ViewGroup parent,boolean attachToParent){
				// The parent only supplies layout parameters here. The view is added by hand
				// below, so the call returns the inflated root itself, and a null parent with
				// attachToParent true would fail at addView.
				View root=inflater.inflate(R.layout.chat_fragment_main_order_dashi,parent,false);
				if(attachToParent){
						parent.addView(root);
				}
				return bind(root);
}

 public static
 FragmentMainOrderDashiBinding bind(View rootView) {
				int id;
				// id is updated before each lookup, so breaking out of the block leaves the ID
				// that failed available for the error message.
				missingId: {
				id =R.id.vTlOrderTab;
				TabLayout tabLayout=
								ViewBindings.findChildViewById(rootView,id);
      if(tabLayout==null) {
									break missingId;
					}
				id =R.id.vVp2OrderContent;
				ViewPager2
					viewPager2 =
								ViewBindings.findChildViewById(rootView,id);
      if(viewPager2==null) {
								break missingId;
					}

				// The cast to LinearLayout happens only after both children were found, so a wrong
				// root type fails with ClassCastException rather than the missing-ID error.
				return new FragmentMainOrderDashiBinding((LinearLayout)rootView,tabLayout,viewPager2);
				}
				String missingId=rootView.getResources().getResourceName(id);
				throw new NullPointerException("Missing required view with ID: ".concat(missingId));
				}
}
