/*
 * Abstract data-binding holder for the lj_tool_fragment_love_test layout: it keeps the twelve
 * bound views and a ToolLoveTestVM, and leaves setVm to a subclass. The bind and inflate overloads
 * without a component fetch DataBindingUtil's default component and pass it to the overloads that
 * take an Object. Those call ViewDataBinding.bind or inflateInternal with the layout id and cast
 * the result to this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.opensource.svgaplayer.SVGAImageView;

import oms.mmc.centerservice.widget.BaseLoadView;
import oms.mmc.liba_power.R;
import oms.mmc.liba_power.tool.vm.ToolLoveTestVM;

public abstract class LoveTestFragmentBinding extends ViewDataBinding {

    public final AppCompatImageView vAIvData1;
    public final AppCompatImageView vAIvData2;
    public final AppCompatImageView vAIvData3;
    public final AppCompatImageView vAIvData4;
    public final AppCompatImageView vAIvData5;
    public final AppCompatImageView vAIvData6;
    public final AppCompatImageView vAIvData7;
    public final AppCompatTextView vATvDetail;
    public final BaseLoadView vBaseLoadView;
    public final ConstraintLayout vClData;
    public final FrameLayout vFlDetail;
    public final SVGAImageView vSVGAImageView;
    /**
     * Read by getVm. This class never assigns it, so it holds whatever a subclass stores and is
     * null otherwise.
     */
    public ToolLoveTestVM vm;

    public LoveTestFragmentBinding(
            Object obj,
            View view,
            int number,
            AppCompatImageView appCompatImageView,
            AppCompatImageView appCompatImageView2,
            AppCompatImageView appCompatImageView3,
            AppCompatImageView appCompatImageView4,
            AppCompatImageView appCompatImageView5,
            AppCompatImageView appCompatImageView6,
            AppCompatImageView appCompatImageView7,
            AppCompatTextView appCompatTextView,
            BaseLoadView baseLoadView,
            ConstraintLayout constraintLayout,
            FrameLayout frameLayout,
            SVGAImageView svgaImageView
    ) {
        // number is passed unchanged to ViewDataBinding as its count of locally observed fields.
        super(obj, view, number);
        // The image views are stored in argument order: the first image view argument becomes
        // vAIvData1 and the seventh becomes vAIvData7.
        this.vAIvData1 = appCompatImageView;
        this.vAIvData2 = appCompatImageView2;
        this.vAIvData3 = appCompatImageView3;
        this.vAIvData4 = appCompatImageView4;
        this.vAIvData5 = appCompatImageView5;
        this.vAIvData6 = appCompatImageView6;
        this.vAIvData7 = appCompatImageView7;
        this.vATvDetail = appCompatTextView;
        this.vBaseLoadView = baseLoadView;
        this.vClData = constraintLayout;
        this.vFlDetail = frameLayout;
        this.vSVGAImageView = svgaImageView;
    }

    public static LoveTestFragmentBinding bind(View view) {
        // Passes the default component, so the two bind overloads differ only in where the
        // component comes from.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LoveTestFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    public ToolLoveTestVM getVm() {
        return this.vm;
    }

    @Deprecated
    public static LoveTestFragmentBinding bind(View view, Object obj) {
        // The cast requires that the binding created for this layout id is a
        // LoveTestFragmentBinding.
        return (LoveTestFragmentBinding) ViewDataBinding.bind(obj, view, R.layout.lj_tool_fragment_love_test);
    }

    @Deprecated
    public static LoveTestFragmentBinding inflate(LayoutInflater layoutInflater,
                                                  ViewGroup viewGroup,
                                                  boolean z,
                                                  Object obj
    ) {
        // z is passed on as the flag that decides whether the new root is attached to viewGroup.
        return (LoveTestFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.lj_tool_fragment_love_test,
                viewGroup,
                z,
                obj
        );
    }

    public static LoveTestFragmentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoveTestFragmentBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // No parent and no attaching, so the caller must place the returned root itself.
        return (LoveTestFragmentBinding) ViewDataBinding.inflateInternal(layoutInflater,
                R.layout.lj_tool_fragment_love_test,
                null,
                false,
                obj
        );
    }

    /**
     * The subclass's implementation decides how a new model reaches the views.
     */
    public abstract void setVm(ToolLoveTestVM toolLoveTestVM);

}
