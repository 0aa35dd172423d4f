/*
 * Gives typed access to the views of the chat_fragment_order_ask layout. inflate creates the
 * layout, adds it to a parent if asked and passes the root to bind. bind casts the root to
 * BaseLoadView, looks up the RecyclerView and then the SmartRefreshLayout by ID, and returns them
 * wrapped together. If either lookup returns null, it throws a NullPointerException naming the
 * missing ID.
 */
package app.order.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import oms.mmc.app.chat_room.R;
import oms.mmc.centerservice.widget.BaseLoadView;

public final
class FragmentOrderAskBinding implements ViewBinding {
	public final  BaseLoadView root;
  public final  BaseLoadView vEmptyBox;
  public final  RecyclerView vRvOrderList;
  public final  SmartRefreshLayout vSRLRefresh;
	public
 FragmentOrderAskBinding(
			BaseLoadView baseLoadView,BaseLoadView baseLoadView2,
			RecyclerView recyclerView,SmartRefreshLayout smartRefreshLayout){
			this.root=baseLoadView;
			this.vEmptyBox=baseLoadView2;
			this.vRvOrderList=recyclerView;
			this.vSRLRefresh=smartRefreshLayout;
 }

 @Override
 
	public  BaseLoadView getRoot(){
		return this.root;
}

 public static
 FragmentOrderAskBinding inflate(LayoutInflater inflater) {
			return inflate(inflater,null,false);
 }

 public static
 FragmentOrderAskBinding inflate(
			LayoutInflater inflater,ViewGroup parent,boolean attachToParent){
				// Inflation never attaches, so the returned view is the layout root. Attaching is
				// done by addView, which needs a non-null parent when attachToParent is true.
				View root=inflater.inflate(R.layout.chat_fragment_order_ask,parent,false);
				if(attachToParent){
						parent.addView(root);
				}
				return bind(root);
}

 public static
 FragmentOrderAskBinding bind(View rootView) {
				// The cast runs before any lookup, so a root that is not a BaseLoadView throws
				// ClassCastException before the children are checked.
				BaseLoadView baseLoadView =
								(BaseLoadView) rootView;
				int id;
				// A null lookup breaks out with id holding the failed ID, which the code below
				// turns into a resource name for the exception.
				missingId: {
				id =R.id.vRvOrderList;
				RecyclerView recyclerView=
								ViewBindings.findChildViewById(rootView,id);
      if(recyclerView==null) {
									break missingId;
					}
				id =R.id.vSRLRefresh;
				SmartRefreshLayout
					smartRefreshLayout =
								ViewBindings.findChildViewById(rootView,id);
      if(smartRefreshLayout==null) {
								break missingId;
					}

				// The same root object fills both root and vEmptyBox.
				return new FragmentOrderAskBinding((BaseLoadView)rootView,baseLoadView,recyclerView,smartRefreshLayout);
				}
				String missingId=rootView.getResources().getResourceName(id);
				throw new NullPointerException("Missing required view with ID: ".concat(missingId));
				}
}
