package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import dramevex.plug.variables.ViewIds;
import oms.mmc.dramevex.plug.R;
import oms.mmc.mine.vip.center.wechat.TeacherWeChatHelpBinder;

/**
 * Binds one order record: package name, paid time, order number and type tag.
 */
public class TeacherWeChatHelpBinding3 extends TeacherWeChatHelpBinding2{

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Slots 5 to 7 hold views without expressions, passed only to the superclass.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.card_layout, 5);
        VIEWS_WITH_IDS.put(R.id.line_view, 6);
        VIEWS_WITH_IDS.put(R.id.save_photo_view, 7);
    }

    // views
    public final LinearLayoutCompat rootLayout;
    public final AppCompatTextView tvPackageName;

    // state: 0x1 data, 0x2 invalidate all
    public long mDirtyFlags = -1L;

    public TeacherWeChatHelpBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 8,
                        INCLUDES, VIEWS_WITH_IDS));
    }

    public TeacherWeChatHelpBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order; for example, slot 4
        // comes before slot 3.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.view.View) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );

        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.tvPackageName = (AppCompatTextView) bindings[2];
        this.tvPackageName.setTag(null);
        // These three views are the superclass fields from slots 4, 3 and 1, also tagged for
        // binding.
        this.orderTimeView.setTag(null);
        this.orderView.setTag(null);
        this.tagView.setTag(null);
        this.setRootTag(root);

        // Sets 0x2 so the first bind runs with whatever data is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        this.requestRebind();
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

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        if (ViewIds.data == variableId) {
            //noinspection ConstantConditions
            this.setData((oms.mmc.mine.vip.center.wechat.TeacherWeChatHelpBinder.WeChatHelpItem) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1; the mask 0x3 re-reads every text from data.
     */
    @Override
    public void setData(TeacherWeChatHelpBinder.WeChatHelpItem data) {
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ViewIds.data);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        oms.mmc.mine.vip.center.wechat.TeacherWeChatHelpBinder.WeChatHelpItem data = mData;
        oms.mmc.mine.bean.TeacherWechatData dataGetData = null;
        java.lang.String dataGetPaidAtJavaLangStringPaid = null;
        java.lang.String stringingException = null;
        java.lang.String dataGetOrderIdJavaLangStringOrder = null;
        java.lang.String orderIdText = null;
        java.lang.String stringTagJavaLangString = null;
        java.lang.String dataGetPackageNameJavaLangString = null;

        if ((dirtyFlags & 0x3L) != 0) {


            if (data != null) {
                // read data.data
                dataGetData = data.getData();
            }


            // When data or data.getData() is null, all four values stay null.
            if (dataGetData != null) {
                // read data.getData().getPaid_at()
                dataGetPaidAtJavaLangStringPaid = dataGetData.getPaid_at();
                // read data.getData().getOrder_id()
                dataGetOrderIdJavaLangStringOrder = dataGetData.getOrder_id();
                // read data.getData().getPackage_name()
                dataGetPackageNameJavaLangString = dataGetData.getPackage_name();
                // read data.getData().getType_value()
                stringTagJavaLangString = dataGetData.getType_value();
            }
                // read ("支付时间：") + (data.getData().getPaid_at())
                stringingException = "\u652f\u4ed8\u65f6\u95f4\uff1a" + dataGetPaidAtJavaLangStringPaid;
                // read ("订单号：") + (data.getData().getOrder_id())
                orderIdText = "\u8ba2\u5355\u53f7\uff1a" + dataGetOrderIdJavaLangStringOrder;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvPackageName, dataGetPackageNameJavaLangString);
            TextViewBindingAdapter.setText(this.orderTimeView, stringingException);
            TextViewBindingAdapter.setText(this.orderView, orderIdText);
            TextViewBindingAdapter.setText(this.tagView, stringTagJavaLangString);
        }
    }
}
