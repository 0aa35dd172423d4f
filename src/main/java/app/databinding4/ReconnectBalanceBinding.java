/*
 * Concrete binding for a reconnect guide that shows a ConnectBalance as a coin-balance line and a
 * package-balance line. Each line is shown from its own enough-balance flag, and the wrapping
 * content layout only when both flags are true. setData sets bit 0x1 and invalidateAll sets 0x2;
 * the data-driven block runs on either bit (mask 0x3), while the round button corners and the
 * highlighted subtitle run only on 0x2 because they do not depend on data.
 */
package app.databinding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import oms.mmc.centerservice.util.CommonBindingExt;
import oms.mmc.lib_im.R;
import oms.mmc.lib_im.ViewKeys;
import oms.mmc.lib_im.bean.ConnectBalance;

public class ReconnectBalanceBinding extends EvaluateReconnectGuideBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // These three views have no binding tags and are found by id into slots 6, 7 and 8; slots
        // 1 to 5 and the root at 0 are tagged views.
        viewIds.put(R.id.btn_close, 6);
        viewIds.put(R.id.layer_title, 7);
        viewIds.put(R.id.tv_billing_type, 8);
    }
    public final ConstraintLayout rootLayout;
    public final LinearLayoutCompat contentLayout;

    public ReconnectBalanceBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots cover the root, five tagged children and the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIds));
    }
    public ReconnectBalanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clearing the binding tags after mapping lets these views be used normally once the
        // binding owns them.
        this.btnReconnect.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayoutCompat) bindings[3];
        this.contentLayout.setTag(null);
        this.tvCoinBalance.setTag(null);
        this.tvPackageBalance.setTag(null);
        this.tvSubtitle.setTag(null);
        setRootTag(root);
        // Sets flags to 0x2 so the first pass applies the static styling and, through mask 0x3,
        // the data block with whatever data is set.
        invalidateAll();
    }

    public long dirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Any id other than ViewKeys.data is rejected with false.
            if (ViewKeys.data == variableId) {
                setData((ConnectBalance) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(ConnectBalance Data) {
        this.data = Data;
        synchronized(this) {
            // Bit 0x1 triggers only the data-driven blocks; the styling block needs 0x2 and is
            // skipped, so button and subtitle styling are not re-applied.
            dirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(ViewKeys.data);
        super.requestRebind();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ConnectBalance data = this.data;
        boolean dataIsEnoughCurrencyBalance = false;
        String dataIMReconnectPackageDuration = null;
        String dataCurrencyTimeFormat = null;
        boolean dataIsEnoughPackageBalance = false;
        String dataSurplusDurationFormat = null;
        String dataIMReconnectCoinDuration = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With null data both enough-balance flags stay false, so both balance lines and the
            // content layout receive visible false.
            if (data != null) {
                dataIsEnoughPackageBalance = data.isEnoughPackageBalance();
                dataCurrencyTimeFormat = data.getCurrencyTimeFormat();
                dataIsEnoughCurrencyBalance = data.isEnoughCurrencyBalance();
                dataSurplusDurationFormat = data.getSurplusDurationFormat();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataIsEnoughCurrencyBalance) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // Both texts are formatted even when their line will be hidden, so a line that becomes
            // visible later already holds the current text.
            dataIMReconnectCoinDuration = tvCoinBalance.getResources().getString(R.string.im_reconnect_coin_duration, dataCurrencyTimeFormat);
            dataIMReconnectPackageDuration = tvPackageBalance.getResources().getString(R.string.im_reconnect_package_duration, dataSurplusDurationFormat);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on full invalidation, and the subtitle uses a normal string and a
            // highlight string from resources with one colour resolved through the view's context.
            CommonBindingExt.setRound(this.btnReconnect, 16.0f);
            CommonBindingExt.setMultiTextColor(this.tvSubtitle, tvSubtitle.getResources().getString(R.string.im_reconnect_subtitle),
            tvSubtitle.getResources().getString(R.string.im_reconnect_subtitle_highlight),
                    getColorFromResource(this.tvSubtitle, R.color.lj_service_color_da493b), null, null, null, null, null);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: currency enough true and package enough false give contentLayout false,
            // tvCoinBalance true and tvPackageBalance false.
            CommonBindingExt.visible(this.contentLayout, dataIsEnoughCurrencyBalance && dataIsEnoughPackageBalance);
            CommonBindingExt.visible(this.tvCoinBalance, dataIsEnoughCurrencyBalance);
            TextViewBindingAdapter.setText(this.tvCoinBalance, dataIMReconnectCoinDuration);
            CommonBindingExt.visible(this.tvPackageBalance, dataIsEnoughPackageBalance);
            TextViewBindingAdapter.setText(this.tvPackageBalance, dataIMReconnectPackageDuration);
        }
    }

}
