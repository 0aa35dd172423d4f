/*
 * Title bar view built from a layout with four children: a back image button, a left text button,
 * a centre title and a right text button. Each preset method first calls setVisibilities to choose
 * which children show, then sets their texts and click listeners. By default the back button
 * finishes the host Activity.
 */
package com.velviria.talvavan.login.base;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velviria.talvavan.login.R;

public class LoginTitleBar extends FrameLayout {

    /**
     * 左边的返回按钮
     */
    public ImageButton leftBackBtn;
    /**
     * 左边的文本按钮
     */
    public Button leftTextBtn;
    /**
     * 右边的文本按钮
     */
    public Button rightTextBtn;
    /**
     * 中间标题文本
     */
    public TextView centerTextTv;

    public LoginTitleBar(@NonNull Context context) {
        super(context);
        initViews();
    }

    public LoginTitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public LoginTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();

    }

    /**
     * Called by every constructor. The layout is inflated with this view as parent so its children
     * become children of the bar, and only then can bindViews look them up.
     */
    public final void initViews() {
        inflate(getContext(), R.layout.talvavan_title_layout, this);
        bindViews();
    }

    public final void bindViews() {
        // The back button finishes only an Activity context; a wrapped context that is not itself
        // an Activity makes the click do nothing. setBackClick replaces this behaviour.
        final Context ownerContext = getContext();
        leftBackBtn = findViewById(R.id.talvavan_login_left_back_btn);
        leftBackBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ownerContext != null) {
                    if (ownerContext instanceof Activity) {
                        ((Activity) ownerContext).finish();
                    }

                }
            }
        });
        leftTextBtn = findViewById(R.id.talvavan_login_left_text_btn);
        rightTextBtn = findViewById(R.id.talvavan_login_right_text_btn);
        centerTextTv = findViewById(R.id.talvavan_login_center_text_tv);
    }

    /**
     * Arguments run back button, left text button, centre title, right text button, which is not
     * the order the fields are declared in.
     */
    public final void setVisibilities(int _leftBackBtn, int _leftTextBtn, int _centerTextTv, int _rightTextBtn) {
        leftBackBtn.setVisibility(_leftBackBtn);
        leftTextBtn.setVisibility(_leftTextBtn);
        centerTextTv.setVisibility(_centerTextTv);
        rightTextBtn.setVisibility(_rightTextBtn);
    }

    public TextView getCenterTextTv() {
        return centerTextTv;
    }

    public ImageButton getLeftBackBtn() {
        return leftBackBtn;
    }

    public Button getLeftTextBtn() {
        return leftTextBtn;
    }

    public Button getRightTextBtn() {
        return rightTextBtn;
    }

    /**
     * The setters only swap the field reference and do not change what the layout shows. Later
     * preset calls act on whichever view was set.
     */
    public void setCenterTextTv(TextView centerTextTv) {
        this.centerTextTv = centerTextTv;
    }

    public void setLeftBackBtn(ImageButton leftBackBtn) {
        this.leftBackBtn = leftBackBtn;
    }

    public void setLeftTextBtn(Button leftTextBtn) {
        this.leftTextBtn = leftTextBtn;
    }

    public void setRightTextBtn(Button rightTextBtn) {
        this.rightTextBtn = rightTextBtn;
    }


    /**
     * 设置标题栏上只有标题
     */
    public void setTitleOnly(int titleRes) {
        // Hides both side buttons and the back button, leaving only the title.
        setVisibilities(View.GONE, View.GONE, View.VISIBLE, View.GONE);
        centerTextTv.setText(titleRes);
    }

    /**
     * 设置标题栏上只有标题
     */
    public void setTitleOnly(String titleStr) {
        setVisibilities(View.GONE, View.GONE, View.VISIBLE, View.GONE);
        centerTextTv.setText(titleStr);
    }

    /**
     * 设置标题栏上有返回、中间标题和右边的按钮
     *
     * @param titleRes        中间标题文令
     * @param rightTextStrRes 右边按钮显示的文本
     * @param onClickListener 右边按钮的点击事件
     */
    public void setCenterRight(int titleRes, int rightTextStrRes, OnClickListener onClickListener) {
        // Each call replaces the right button's click listener, and passing null removes it.
        setVisibilities(View.VISIBLE, View.GONE, View.VISIBLE, View.VISIBLE);
        centerTextTv.setText(titleRes);
        rightTextBtn.setText(rightTextStrRes);
        rightTextBtn.setOnClickListener(onClickListener);
    }

    /**
     * 设置标题栏上有返回、中间标题和右边的按钮
     *
     * @param centerTextStr   中间标题文令
     * @param rightTextStr    右边按钮显示的文本
     * @param onClickListener 右边按钮的点击事件
     */
    public void setCenterRight(String centerTextStr, String rightTextStr, OnClickListener onClickListener) {
        setVisibilities(View.VISIBLE, View.GONE, View.VISIBLE, View.VISIBLE);
        centerTextTv.setText(centerTextStr);
        rightTextBtn.setText(rightTextStr);
        rightTextBtn.setOnClickListener(onClickListener);
    }

    /**
     * 设置标题栏上显示左右按钮,不包含标题
     *
     * @param leftTextStrRes    左边按钮显示的文本
     * @param leftClickListener 左边按钮的点击事件
     * @param rightTextStrRes   右边按钮显示的文本
     * @param onClickListener   点击事件
     */
    public void setLeftRight(int leftTextStrRes, OnClickListener leftClickListener, int rightTextStrRes, OnClickListener onClickListener) {
        // The left text button takes the back button's place, and the title is hidden.
        setVisibilities(View.GONE, View.VISIBLE, View.GONE, View.VISIBLE);
        leftTextBtn.setText(leftTextStrRes);
        leftTextBtn.setOnClickListener(leftClickListener);
        rightTextBtn.setText(rightTextStrRes);
        rightTextBtn.setOnClickListener(onClickListener);
    }

    /**
     * 设置标题栏上显示左右按钮,不包含标题
     *
     * @param leftTextStr        左边按钮显示的文本
     * @param leftClickListener  左边按钮的点击事件
     * @param rightTextStr       右边按钮显示的文本
     * @param onClickListener    点击事件
     */
    public void setLeftRight(String leftTextStr, OnClickListener leftClickListener, String rightTextStr, OnClickListener onClickListener) {
        setVisibilities(View.GONE, View.VISIBLE, View.GONE, View.VISIBLE);
        leftTextBtn.setText(leftTextStr);
        leftTextBtn.setOnClickListener(leftClickListener);
        rightTextBtn.setText(rightTextStr);
        rightTextBtn.setOnClickListener(onClickListener);
    }

    /**
     * 设置标题栏是只有标题和返回按钮
     *
     * @param titleStr 标题文本
     */
    public void setTitle(String titleStr) {
        // Shows the back button with whatever click listener it has, either the default finish or
        // one given through setBackClick.
        setVisibilities(View.VISIBLE, View.GONE, View.VISIBLE, View.GONE);
        centerTextTv.setText(titleStr);
    }

    /**
     * Replaces the default finish-the-Activity listener that bindViews set.
     */
    public void setBackClick(View.OnClickListener backClickListener) {
        leftBackBtn.setOnClickListener(backClickListener);
    }

    /**
     * 设置标题栏是只有标题和返回按钮
     *
     * @param titleRes 标题资源id
     */
    public void setTitle(int titleRes) {
        setVisibilities(View.VISIBLE, View.GONE, View.VISIBLE, View.GONE);
        centerTextTv.setText(titleRes);
    }
}
