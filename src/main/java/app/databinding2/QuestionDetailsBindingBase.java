package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import oms.mmc.centerservice.widget.ProgressHorizontalAndNumberView;
import oms.mmc.liba_power.tool.adapter.EvaluationScoreBinder;

/**
 * Base of the score row binding (ToolScoreBinding): the progress bar found by id and the bound
 * score item.
 */
public abstract class QuestionDetailsBindingBase extends ViewDataBinding {
    @NonNull
    public final ProgressHorizontalAndNumberView phanv;

    @Bindable
    protected EvaluationScoreBinder.EvaluationScoreItem item;

    protected QuestionDetailsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ProgressHorizontalAndNumberView phanv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.phanv = phanv;
    }

    public abstract void setItem(@Nullable EvaluationScoreBinder.EvaluationScoreItem item);

    @Nullable
    public EvaluationScoreBinder.EvaluationScoreItem getItem() {
        return item;
    }
}
