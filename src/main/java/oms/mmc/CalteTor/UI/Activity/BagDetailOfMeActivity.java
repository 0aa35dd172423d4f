/*
 * Shows one of the user's own lucky bags, given as the FuDai passed under "ext_data_3": its image
 * is on the front, and the wish text appears once the FlipLayout is flipped to the back. onCreate
 * looks up the return button, then initData derives bagIndex and level from the FuDai, and
 * initView wires the views, which read those two values to pick the title, images and back tint.
 * The scrollShown flag is shared between the flip listener and the back key, so a back press first
 * hides the wish text. Returning the bag opens BagReturnActivity for a result and passes its code
 * on to this page's caller, while saving an image first goes through a permission request.
 */
package oms.mmc.CalteTor.UI.Activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.Unit;

import oms.mmc.CalteTor.Bean.FuDai;
import oms.mmc.CalteTor.UI.View.FlipLayout;
import oms.mmc.actresult.launcher.ActivityResultRequester;
import oms.mmc.fortunetelling.baselibrary.ext.SuperPermissionExtKt;
import oms.mmc.liba_fudai.R;
import oms.mmc.util.AppUtil;
import oms.mmc.widget.MMCAlertDialog;

import app.fortune.CalteTorSaver;
import app.fortune.GuidePrefs;

/**
 * 我的福袋-福袋详情页
 *
 */
public class BagDetailOfMeActivity extends app.activity3.BaseActivity implements View.OnClickListener {
    /**
     * Request code that links BagReturnActivity's result back to onActivityResult.
     */
    private static final int REQUEST_CODE_BAG_RETURN = 100;

    /**
     * Back-side tint per bag: the row is bagIndex and the column is level (0 or 1), so every bag
     * index shown here needs a row; applyBackground reads colorPairs[bagIndex][level].
     */
    public int[][] colorPairs = new int[][]{
            {-469163, -1121897},
            {-209698, -608303},
            {-1023646, -496581},
            {-12500671, -11645362},
            {-9894, -930484},
            {-5319701, -4528396},
            {-420474, -1015687},
            {-660252, -1116695},
            {-3290035, -5651596},
            {-404011, -606019},
            {-404011, -606019},
            {-5729574, -9609811},
            {-1347072, -15296},
            {-14441271, -15614490},
            {-14012532, -12364581},
            {-823286, -94718},
            {-3397058, -183743}
    };

    /**
     * Parsed from the FuDai id; indexes the fb_name title array, the colorPairs rows and the
     * drawable names.
     */
    public int bagIndex;
    /**
     * 0 when the FuDai level is "lower", otherwise 1; selects the image variant and the colorPairs
     * column.
     */
    public int level;
    public ImageView bagImage, bagImageBackHuawen;
    public AppCompatImageView bagImageBack;
    public ScrollView editScrollView;
    public FlipLayout flipLayout;
    public TextView returnButton, messageView, manView, womanView;
    public ImageView toolbarLeftButton;
    public TextView titleView, saveButton;

    public ImageView yindaoImage;
    public View yindaoMask, yindaoMask2;

    public FuDai fuDai;

    /**
     * The extras must hold the FuDai and its id must parse as an int, or this fails before any
     * view is set up. For example id "5" with level "lower" gives bagIndex 5 and level 0; any
     * level other than "lower" maps to 1.
     */
    private void initData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        fuDai = (FuDai) bundle.get("ext_data_3");
        bagIndex = Integer.parseInt(fuDai.getFudai_id());
        if (fuDai.getFudai_level().equals("lower")) {
            level = 0;
        } else {
            level = 1;
        }
    }

    /**
     * Created in onCreate before any click can arrive; used to request the permission for saving.
     */
    public ActivityResultRequester launcher;

    /**
     * Needs initData to have run, since the title, image names and tint all use bagIndex and
     * level, and needs returnButton, which onCreate has already found.
     */
    private void initView() {
        returnButton.setOnClickListener(this);

        toolbarLeftButton = findViewById(R.id.toolbar_left_btn);
        toolbarLeftButton.setVisibility(View.VISIBLE);
        toolbarLeftButton.setOnClickListener(this);
        titleView = findViewById(R.id.toolbar_title);
        // The title is the fb_name entry at bagIndex, so the array needs an entry for every bag
        // id.
        titleView.setText(getResources().getStringArray(R.array.fb_name)[bagIndex]);

        // The big image is resolved by name as caltetor_image_<bagIndex>_<level>, e.g. bag 5 at
        // level 0 gives caltetor_image_5_0.
        bagImage = findViewById(R.id.img_bag_image);

        //福袋背面
        bagImageBackHuawen = findViewById(R.id.img_bag_image_back_huawen);
        bagImageBack = findViewById(R.id.img_bag_image_back);

        //福袋大图
        bagImage.setImageResource(CalteTorSaver.makeResourcesId(this,
                "drawable", "caltetor_image_" + bagIndex + "_" + level));

        saveButton = findViewById(R.id.btn_save);
        saveButton.setOnClickListener(this);

        flipLayout = findViewById(R.id.flip_view);
        editScrollView = findViewById(R.id.edit_xuyuan);

        messageView = findViewById(R.id.tv_message);
        manView = findViewById(R.id.tv_man);
        womanView = findViewById(R.id.tv_woman);
        // Records the raw screen position where a touch on the wish text starts and where it last
        // moved; returning false leaves the ScrollView to handle the event itself, so scrolling
        // still works.
        editScrollView.setOnTouchListener(new View.OnTouchListener() {
                                              @Override
                                              public boolean onTouch(View view, MotionEvent motionEvent) {
                                                  if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                                                      downTouchX = motionEvent.getRawX();
                                                      downTouchY = motionEvent.getRawY();

                                                      lastTouchX = motionEvent.getRawX();
                                                      lastTouchY = motionEvent.getRawY();
                                                  } else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                                                      lastTouchX = motionEvent.getRawX();
                                                      lastTouchY = motionEvent.getRawY();
                                                  } else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                                                  }

                                                  return false;
                                              }
                                          }
        );

        // Fills the wish text now; the back side stays hidden until a flip shows it.
        bindWishText();

        flipLayout.setOnFlipListener(new FlipLayout.FlipListener() {
                                         // When a flip leaves the layout on its back side, shows
                                         // the wish text and records that in scrollShown for the
                                         // back key.
                                         @Override
                                         public void click(boolean isFlippedSelf) {
                                             //翻转后，显示祝福内容
                                             if (flipLayout.isFlipped()) {
                                                 editScrollView.setVisibility(View.VISIBLE);
                                                 scrollShown = true;
                                             }
                                         }

                                         // When a flip starts from the front and the first-guide
                                         // flag is set, shows the second guide image and clears
                                         // the flag so it is not shown again; any open wish text
                                         // is hidden before the flip.
                                         @Override
                                         public void onFlipStart(FlipLayout layout) {
                                             if (!flipLayout.isFlipped() && GuidePrefs.isFirstYindao(BagDetailOfMeActivity.this)) {
                                                 yindaoImage.setImageResource(R.drawable.caltetor_yindao2);
                                                 yindaoImage.setVisibility(View.VISIBLE);
                                                 yindaoMask.setVisibility(View.VISIBLE);
                                                 GuidePrefs.saveIsFirstYindao(BagDetailOfMeActivity.this, false);
                                             }
                                             if (editScrollView.getVisibility() == View.VISIBLE) {
                                                 editScrollView.setVisibility(View.GONE);
                                                 scrollShown = false;
                                             }
                                         }

                                         @Override
                                         public void onFlipEnd(FlipLayout layout) {
                                         }
                                     }
        );

        // 应用背景
        applyBackground();
        // 首次进入时显示引导图
        if (GuidePrefs.isFirstYindao(this)) {
            // The guide views are looked up and given click listeners only while the first-guide
            // flag is set, so clicks on them can only arrive after this block has run.
            yindaoImage = findViewById(R.id.img_yindao);
            yindaoMask = findViewById(R.id.img_mask);
            yindaoMask2 = findViewById(R.id.img_mask2);
            yindaoImage.setVisibility(View.VISIBLE);
            yindaoMask2.setVisibility(View.VISIBLE);
            yindaoImage.setOnClickListener(this);
            yindaoMask2.setOnClickListener(this);
            yindaoMask.setOnClickListener(this);
            yindaoImage.setImageResource(R.drawable.caltetor_yindao1);
        }
    }

    /**
     * True while the wish text is visible; set by the flip listener and cleared by onFlipStart and
     * the back key.
     */
    public boolean scrollShown = false;


    /**
     * While the wish text is open, the first back press only hides it and consumes the event;
     * otherwise back behaves as usual.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {

            if (scrollShown) {
                //关闭祝福内容显示
                editScrollView.setVisibility(View.GONE);
                scrollShown = false;
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public float downTouchX, downTouchY, lastTouchX, lastTouchY;

    /**
     * The message is always set, even when empty; the first name is set only if non-empty, and the
     * second name only for bag index 1, so other bags keep the layout's text in that view.
     */
    public final void bindWishText() {
        messageView.setText(fuDai.getWish_content());

        if (!TextUtils.isEmpty(fuDai.getWish_name_a())) {
            manView.setText(fuDai.getWish_name_a());
        }

        if (bagIndex == 1) {
            if (!TextUtils.isEmpty(fuDai.getWish_name_b())) {
                womanView.setText(fuDai.getWish_name_b());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.caltetor_activity_detail_of_me);
        launcher = new ActivityResultRequester(this);
        // Looked up before initData and initView because initView attaches the click listener to
        // it first.
        returnButton = findViewById(R.id.btn_return);
        initData();
        initView();

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_return) {
            // Asks for confirmation before returning the bag; OK hands the same FuDai to
            // BagReturnActivity and waits for its result under REQUEST_CODE_BAG_RETURN.
            final MMCAlertDialog dialog = new MMCAlertDialog(this);
            dialog.setContentView(R.layout.caltetor_dialog_no_message);
            TextView titleView = dialog.findViewById(R.id.title);
            titleView.setText(R.string.CalteTor_bag_return_ask);
            // 加宽弹窗
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            // The dialog is as wide as the display minus 29dp converted to pixels.
            lp.width = display.getWidth() - AppUtil.dipTopx(this, 29f);
            dialog.getWindow().setAttributes(lp);
            // 点击确定
            dialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 启动放回福袋页
                    Intent intent = new Intent(BagDetailOfMeActivity.this, BagReturnActivity.class);
                    intent.putExtra("ext_data_3", fuDai);
                    startActivityForResult(intent, REQUEST_CODE_BAG_RETURN);
                    dialog.dismiss();
                }
            });
            // 点击取消
            dialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else if (id == R.id.toolbar_left_btn) {
            finish();
        } else if (id == R.id.btn_save) {
            // 检查权限
            String[] permissions = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ?
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE} :
                    new String[]{};
            // Below Android 13 (TIRAMISU) write access to external storage is requested; from 13
            // on the list is empty. The first callback runs saveToGallery and the second runs
            // rejectPermission.
            SuperPermissionExtKt.requestPermissionExt(launcher, permissions,
                    aBoolean -> saveToGallery(aBoolean),
                    s -> rejectPermission(s));
        } else if (id == R.id.img_yindao || id == R.id.img_mask || id == R.id.img_mask2) {
            //遮罩层点击事件
            yindaoImage.setVisibility(View.GONE);
            // Hides the guide image and both masks together, whichever of them was tapped.
            yindaoMask.setVisibility(View.GONE);
            yindaoMask2.setVisibility(View.GONE);
        }
    }

    /**
     * Refusal callback for the permission request; it only returns false.
     */
    public static Boolean rejectPermission(String s) {
        return false;
    }

    /**
     * Ignores its argument and saves the image for the current bagIndex and level, with an empty
     * string as the last argument; it returns null because the Kotlin callback expects a Unit
     * result.
     */
    public final Unit saveToGallery(Boolean aBoolean) {
        CalteTorSaver.saveImageToGallery(this, bagIndex, level, "");
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 2 from BagReturnActivity means the bag was returned: the code is passed on and
        // this page closes. Result 1 is passed on, but the page stays open.
        if (requestCode == REQUEST_CODE_BAG_RETURN) {
            if (resultCode == 2) {
                // 放入福袋成功
                setResult(2, null);
                finish();
            } else if (resultCode == 1) {
                // 放入福袋失败
                setResult(1, null);
            }
        }
    }


    /**
     * Called from initView after both back-side views are found. The pattern name ends in the
     * level, e.g. caltetor_back_huawen1. mutate() gives this view its own drawable state, so the
     * SRC_ATOP tint does not reach other uses of the same drawable; bag 2 at level 1 is tinted
     * with colorPairs[2][1].
     */
    public final void applyBackground() {
        // 设置福袋背面花纹的图片
        bagImageBackHuawen.setImageResource(CalteTorSaver.makeResourcesId(
                BagDetailOfMeActivity.this, "drawable", "caltetor_back_huawen" + level));
        // 设置福袋背面背景的颜色
        Drawable drawable = bagImageBack.getDrawable().mutate();
        drawable.setColorFilter(colorPairs[bagIndex][level], PorterDuff.Mode.SRC_ATOP);
    }
}
