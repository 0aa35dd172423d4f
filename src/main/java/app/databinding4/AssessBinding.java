/*
 * Declares the view fields and the view-model variable for the im_activity_assess layout, and
 * leaves setVm to a concrete subclass. The constructor passes the component, root and local field
 * count to ViewDataBinding, then stores every view it is handed. The static inflate and bind
 * methods are the entry points. The non-deprecated overloads fill in the default binding component
 * and forward to the deprecated ones, which inflate or bind the fixed layout and cast the result
 * to this type.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import oms.mmc.lib_im.R;
import oms.mmc.lib_im.vm.AssessVm;

public abstract class AssessBinding extends ViewDataBinding {
    /**
     * Each public final view field is assigned exactly once, in the constructor, from the argument
     * of the same name, and is annotated as non-null.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout blockBubble;
    @NonNull
    public final android.widget.TextView btnConnection;
    @NonNull
    public final android.widget.TextView btnSubmit;
    @NonNull
    public final android.widget.EditText etEvaluate;
    @NonNull
    public final android.widget.ImageView ivAvatar;
    @NonNull
    public final oms.mmc.centerservice.widget.BaseLoadView loadingView;
    @NonNull
    public final oms.mmc.fortunetelling.baselibrary.widget.BaseTopView navigationView;
    @NonNull
    public final android.widget.TextView tvConnectCost;
    @NonNull
    public final android.widget.TextView tvConnectCostKey;
    @NonNull
    public final android.widget.TextView tvConnectTime;
    @NonNull
    public final android.widget.TextView tvConnectTimeKey;
    @NonNull
    public final android.widget.TextView tvConnectTotal;
    @NonNull
    public final android.widget.TextView tvConnectTotalKey;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvScore;
    @NonNull
    public final android.widget.TextView tvTeacherIntro;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView vATvEvaluate;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout vClEvaluateDetail;
    @NonNull
    public final oms.mmc.lib_im.widget.RatingBar vRatingBarEvaluate;
    @NonNull
    public final android.widget.RadioButton vRbScore1;
    @NonNull
    public final android.widget.RadioButton vRbScore2;
    @NonNull
    public final android.widget.RadioButton vRbScore3;
    @NonNull
    public final android.widget.RadioButton vRbScore4;
    @NonNull
    public final android.widget.RadioButton vRbScore5;
    @NonNull
    public final android.widget.RadioGroup vRgScore;
    @NonNull
    public final androidx.core.widget.NestedScrollView vScroll;
    @NonNull
    public final com.velviria.core.action.view.TagFlowLayout vTagFlowLayoutEvaluate;
    @NonNull
    public final android.view.View vViewLine2;
    // variables
    @Nullable
    public oms.mmc.lib_im.vm.AssessVm vm;
    /**
     * The parameters come in the same order as the fields. Only the declared types are checked, so
     * two views of the same type passed in swapped order would land in each other's fields without
     * any error.
     */
    public AssessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout blockBubble
        , android.widget.TextView btnConnection
        , android.widget.TextView btnSubmit
        , android.widget.EditText etEvaluate
        , android.widget.ImageView ivAvatar
        , oms.mmc.centerservice.widget.BaseLoadView loadingView
        , oms.mmc.fortunetelling.baselibrary.widget.BaseTopView navigationView
        , android.widget.TextView tvConnectCost
        , android.widget.TextView tvConnectCostKey
        , android.widget.TextView tvConnectTime
        , android.widget.TextView tvConnectTimeKey
        , android.widget.TextView tvConnectTotal
        , android.widget.TextView tvConnectTotalKey
        , android.widget.TextView tvName
        , android.widget.TextView tvScore
        , android.widget.TextView tvTeacherIntro
        , androidx.appcompat.widget.AppCompatTextView vATvEvaluate
        , androidx.constraintlayout.widget.ConstraintLayout vClEvaluateDetail
        , oms.mmc.lib_im.widget.RatingBar vRatingBarEvaluate
        , android.widget.RadioButton vRbScore1
        , android.widget.RadioButton vRbScore2
        , android.widget.RadioButton vRbScore3
        , android.widget.RadioButton vRbScore4
        , android.widget.RadioButton vRbScore5
        , android.widget.RadioGroup vRgScore
        , androidx.core.widget.NestedScrollView vScroll
        , com.velviria.core.action.view.TagFlowLayout vTagFlowLayoutEvaluate
        , android.view.View vViewLine2
        ) {
        // The superclass must be initialized before any field is assigned. The local field count
        // tells ViewDataBinding how many observable fields the binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.blockBubble = blockBubble;
        this.btnConnection = btnConnection;
        this.btnSubmit = btnSubmit;
        this.etEvaluate = etEvaluate;
        this.ivAvatar = ivAvatar;
        this.loadingView = loadingView;
        this.navigationView = navigationView;
        this.tvConnectCost = tvConnectCost;
        this.tvConnectCostKey = tvConnectCostKey;
        this.tvConnectTime = tvConnectTime;
        this.tvConnectTimeKey = tvConnectTimeKey;
        this.tvConnectTotal = tvConnectTotal;
        this.tvConnectTotalKey = tvConnectTotalKey;
        this.tvName = tvName;
        this.tvScore = tvScore;
        this.tvTeacherIntro = tvTeacherIntro;
        this.vATvEvaluate = vATvEvaluate;
        this.vClEvaluateDetail = vClEvaluateDetail;
        this.vRatingBarEvaluate = vRatingBarEvaluate;
        this.vRbScore1 = vRbScore1;
        this.vRbScore2 = vRbScore2;
        this.vRbScore3 = vRbScore3;
        this.vRbScore4 = vRbScore4;
        this.vRbScore5 = vRbScore5;
        this.vRgScore = vRgScore;
        this.vScroll = vScroll;
        this.vTagFlowLayoutEvaluate = vTagFlowLayoutEvaluate;
        this.vViewLine2 = vViewLine2;
    }
    /**
     * The implementation is left to the subclass, which decides how the model is stored and when a
     * rebind is requested.
     */
    public abstract void setVm(@Nullable AssessVm vm);

    @Nullable
    public AssessVm getVm() {
        // This returns the vm field, which this class never assigns. The field is null until
        // setVm's implementation or other code writes it.
        return vm;
    }


    @NonNull
    public static AssessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows the LayoutInflater rules: when it is true the inflated layout is
        // added to root, and when it is false root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AssessBinding inflate(@NonNull LayoutInflater inflater) {
        // This inflates without a parent, so the result is detached and gets no parent layout
        // parameters.
        return inflate(inflater,  DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AssessBinding bind(@NonNull View view) {
        // This binds a view already inflated from this layout instead of inflating a new one.
        return bind(view,  DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AssessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the fixed layout resource and builds its binding; the cast
        // assumes that binding is of this type.
        return (AssessBinding)ViewDataBinding.inflateInternal(inflater, R.layout.im_activity_assess, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static AssessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This behaves like the overload above with no parent and attachToRoot set to false.
        return (AssessBinding)ViewDataBinding.inflateInternal(inflater, R.layout.im_activity_assess, null, false, component);
    }
    @NonNull
    @Deprecated
    public static AssessBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id is passed so the binding is built for this layout, and the component may
        // be null.
        return (AssessBinding)bind(component, view, R.layout.im_activity_assess);
    }
}
