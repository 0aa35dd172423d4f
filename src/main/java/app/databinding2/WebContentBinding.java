/*
 * Data binding for a web content layout with no bound variables. It maps the content layout and
 * WebView by id and passes them, with the root, to the superclass. Its single dirty flag lets
 * hasPendingBindings report true after invalidateAll until executeBindings clears it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import oms.mmc.liba_power.R;

public class WebContentBinding extends TarotWebviewBinding {

    // region 视图
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // The content layout and the WebView are found by id and placed in slots 1 and 2; slot 0
        // is the root.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.ll_content, 1);
        VIEWS_WITH_IDS.put(R.id.webview, 2);
    }
    // endregion

    // region init
    public WebContentBinding(@Nullable DataBindingComponent bindingComponent,
          @NonNull View root) {
        this(bindingComponent, root,
              ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
  }
      public WebContentBinding(DataBindingComponent bindingComponent, View root,
              Object[] bindings) {
        // bindings[0], the root, is cast to NestedScrollView, so the layout's root must be of that
        // type.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1],
              (NestedScrollView) bindings[0],
              (WebView) bindings[2]);
        this.nestedScrollView.setTag(null);
          setRootTag(root);
          invalidateAll();
  }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only one flag is defined, and after construction it stays set until the first
            // executeBindings.
            mDirtyFlags = 0x1L;
      }
          requestRebind();
  }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
  }
    // endregion

    // region ui
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int bindingId) {
        switch (localFieldId) {
        }
        return false;
  }
    // endregion

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only clears the flag, after which hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
        // 没有需要绑定的变量
          }

    // region 必要的
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
  }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;


    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    // endregion
 }
