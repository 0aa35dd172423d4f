/*
 * Fills a RecyclerView from an adapter and a list held in inherited fields. Banners, a teacher
 * message block and a question block are passed straight through to HomeAskTopBinding.
 * setAreaAdapter and setList store the value, set a dirty bit and request a rebind.
 * executeBindings takes and clears the bits under the lock and reapplies only what changed. Bits:
 * 0x1 adapter, 0x2 list, 0x4 full rebind from invalidateAll, which the constructor calls.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

import java.util.List;

import oms.mmc.fortunetelling.baselibrary.adapter.BaseItemAdapter;
import app.databinding3.BindingIds;
import oms.mmc.fortunetelling.baselibrary.ext.RecyclerViewExtKt;
import oms.mmc.fortunetelling.corelibrary.R;

public class TeacherMessageBinding extends HomeAskTopBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Twelve views at slots 2 to 13 are found by id. Slot 0 is the root, and slot 1 is the
        // view cast to RecyclerView in the constructor.
        sViewsWithIds.put(R.id.banner_view, 2);
        sViewsWithIds.put(R.id.teacher_message_layout, 3);
        sViewsWithIds.put(R.id.teacher_avatar_view, 4);
        sViewsWithIds.put(R.id.teacher_message_count_view, 5);
        sViewsWithIds.put(R.id.teacher_name_view, 6);
        sViewsWithIds.put(R.id.teacher_message_time_view, 7);
        sViewsWithIds.put(R.id.teacher_message_content_view, 8);
        sViewsWithIds.put(R.id.teacher_go_chat_btn, 9);
        sViewsWithIds.put(R.id.line_view, 10);
        sViewsWithIds.put(R.id.question_layout, 11);
        sViewsWithIds.put(R.id.sort_view, 12);
        sViewsWithIds.put(R.id.question_banner_view, 13);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    // runtime flag
    public long mDirtyFlags = -1;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and zeroes the bits in one locked step, so a setter running mid-pass leaves
            // its bit for the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        BaseItemAdapter areaAdapter = null;
        List list = null;


        areaAdapter = this.areaAdapter;
        list = this.list;

        // Any of the three bits reapplies adapter and list together. For example, setList alone
        // gives 0x2, which matches 0x7, so the current adapter is passed again with the new list.
        if ((dirtyFlags & 0x7L) != 0) {
                RecyclerViewExtKt.setAdapter(this.resRecyclerView, areaAdapter, list, null);
        }
        // Only a full rebind sets 0x4, so the linear decoration is added on that pass and not on
        // later adapter or list changes. Here it comes after the adapter call.
        if ((dirtyFlags & 0x4L) != 0) {

                RecyclerViewExtKt.setAdapterLinearDecoration(this.resRecyclerView, null, null, null, null, 25.0F, null, null, null, null, null, null);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x4. The 0x7 mask also covers 0x4, so both calls run
                // on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
          // Accepts only areaAdapter and list; other ids return false without side effects.
          if (BindingIds.areaAdapter == variableId) {
             setAreaAdapter((BaseItemAdapter) variable);
        }
        else if (BindingIds.list == variableId) {
             setList((java.util.List) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAreaAdapter(@Nullable BaseItemAdapter areaAdapter) {
        this.areaAdapter = areaAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding learn of the change at once, but the views update only when
        // the requested rebind runs.
        notifyPropertyChanged(BindingIds.areaAdapter);
        super.requestRebind();
    }
    @Override
    public void setList(@Nullable List list) {
        this.list = list;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.list);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /* flag mapping
        flag 0 (0x1L): areaAdapter
        flag 1 (0x2L): list
        flag 2 (0x4L): null
    flag mapping end*/

    public TeacherMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots from the inflated root: the root layout plus the thirteen views passed to
        // the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public TeacherMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Banner) bindings[2]
            , (View) bindings[10]
            , (Banner) bindings[13]
            , (LinearLayoutCompat) bindings[11]
            , (RecyclerView) bindings[1]
            , (AppCompatTextView) bindings[12]
            , (AppCompatImageView) bindings[4]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[5]
            , (LinearLayoutCompat) bindings[3]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[6]
            );
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        // resRecyclerView is assigned by the base constructor, so its tag can be cleared only
        // after super returns. setRootTag then stores this binding on the root.
        this.resRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
