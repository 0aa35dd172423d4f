/*
 * Binds a fixed item layout whose eight id-tagged child views are found by mapBindings and passed
 * to the QfAskItemBinding constructor. The class has no binding variables and watches no
 * observable fields, so a rebind pass only clears the dirty flag. invalidateAll marks the binding
 * dirty and asks for a rebind, which executeBindings then answers.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import oms.mmc.fortunetelling.corelibrary.R;

public class FortuneItemBinding extends QfAskItemBinding {

	
	public static final IncludedLayouts includes = null;
	/**
	 * Maps each view id to its slot in the bindings array; slot 0 holds the root, so mapBindings
	 * is asked for 9 slots.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {	sViewsWithIds.put(R.id.vAIvIcon, 1);
		sViewsWithIds.put(R.id.vATvName, 2);
		sViewsWithIds.put(R.id.vATvTime, 3);
		sViewsWithIds.put(R.id.vATvTag, 4);
		sViewsWithIds.put(R.id.vViewLine, 5);
		sViewsWithIds.put(R.id.vATvTitle, 6);
		sViewsWithIds.put(R.id.vATvContent, 7);
		sViewsWithIds.put(R.id.vATvSee, 8);
	}

	public final ConstraintLayout rootLayout;

	public long dirtyFlags = -1;

	public  FortuneItemBinding( DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, sViewsWithIds));
	}

	public  FortuneItemBinding( DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// localFieldCount is 0 because nothing is observed; each slot is cast as sViewsWithIds
		// places it, for example slot 1 is the vAIvIcon image view and slot 5 the plain vViewLine
		// View.
		super(bindingComponent, root, 0,  (AppCompatImageView) bindings[1],  (AppCompatTextView) bindings[7],  (AppCompatTextView) bindings[2],  (AppCompatTextView) bindings[8],  (AppCompatTextView) bindings[4],  (AppCompatTextView) bindings[3],  (AppCompatTextView) bindings[6],  (View) bindings[5] );
		rootLayout = (ConstraintLayout) bindings[0];
		// Clears the layout tag that mapBindings used to find the root.
		rootLayout.setTag(null);
		setRootTag(root);

		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			dirtyFlags = 0;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 1;
		}

		requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		return true;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

}
