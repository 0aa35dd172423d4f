/*
 * Shows a finished bag, given as bagIndex and level in the extras, together with five other bags
 * picked at random as recommendations. initData reads the extras and fills recommendedBags before
 * initView turns each index into a drawable name, so the order in onCreate matters. Tapping a
 * recommendation opens BagDetailActivity for that bag and closes this page. The toolbar either
 * closes the page or goes to BagsOfMeActivity, and the save button requests permission before
 * saving the main bag's image.
 */
package oms.mmc.CalteTor.UI.Activity;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Random;

import kotlin.Unit;

import oms.mmc.actresult.launcher.ActivityResultRequester;
import oms.mmc.fortunetelling.baselibrary.ext.SuperPermissionExtKt;
import oms.mmc.liba_fudai.R;

import app.fortune.CalteTorSaver;

/**
 * 福袋完成页，展示当前福袋及推荐福袋
 *
 */
public class BagEndActivity extends app.activity3.BaseActivity implements View.OnClickListener {
    public ImageView bagImage;
    public ImageView recommendImage1, recommendImage2, recommendImage3, recommendImage4, recommendImage5;

    public ImageView toolbarLeftButton;
    public TextView toolbarRightButton;
    public TextView titleView;

    public TextView saveButton;

    /**
     * The slots start at -1, which no random pick can equal, so a first pick is checked only
     * against bagIndex; pickRecommendations replaces every slot.
     */
    public int[] recommendedBags = new int[]{-1, -1, -1, -1, -1};
    /**
     * All recommendations are shown and opened at level 1.
     */
    public int[] recommendedLevels = new int[]{1, 1, 1, 1, 1};
    public int bagIndex, level;
    public String fudaiId;

    // 获取数据
    private void initData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        bagIndex = bundle.getInt("ext_data_1", 0);
        level = bundle.getInt("ext_data_2", 0);
        fudaiId = bundle.getString("ext_data_3");
        pickRecommendations();
    }

    /**
     * Fills the five slots with distinct indexes from 0 to 11, none equal to bagIndex. Each
     * candidate is compared with bagIndex and every slot; a clash drops duplicated below 5, and
     * i-- repeats the same slot. Example: with bagIndex 3 and slots {7,-1,-1,-1,-1}, drawing 7 for
     * slot 1 clashes at j=0 and is redrawn; drawing 9 passes all five checks, duplicated reaches
     * 5, and slot 1 becomes 9.
     */
    public final void pickRecommendations() {
        // 确定要获取的5个福袋
        Random random = new Random();
        for (int i = 0; i < recommendedBags.length; i++) {
            int index = random.nextInt(12);
            int duplicated = 0;
            // 与自身或已选的福袋重复时需要重新随机
            for (int j = 0; j < recommendedBags.length; j++) {
                if (index != bagIndex && index != recommendedBags[j]) {
                    duplicated++;
                } else {
                    duplicated--;
                    break;
                }
            }
            if (duplicated < recommendedBags.length) {
                // 有重复的，需要重新生成
                i--;
            } else {
                recommendedBags[i] = index;
            }
        }
    }

    private void initView() {
        toolbarLeftButton = findViewById(R.id.toolbar_left_btn);
        toolbarRightButton = findViewById(R.id.toolbar_right_btn);

        toolbarLeftButton.setVisibility(View.VISIBLE);
        toolbarRightButton.setVisibility(View.VISIBLE);
        toolbarRightButton.setText(R.string.CalteTor_mybags);

        toolbarLeftButton.setOnClickListener(this);
        toolbarRightButton.setOnClickListener(this);

        titleView = findViewById(R.id.toolbar_title);

        // The title is the fb_name entry at bagIndex; the array needs an entry for every index
        // passed in.
        titleView.setText(getResources().getStringArray(R.array.fb_name)[bagIndex]);

        bagImage = findViewById(R.id.img_bag_image);

        // 推荐福袋
        recommendImage1 = findViewById(R.id.img_tuijian_1);
        recommendImage2 = findViewById(R.id.img_tuijian_2);
        recommendImage3 = findViewById(R.id.img_tuijian_3);
        recommendImage4 = findViewById(R.id.img_tuijian_4);
        recommendImage5 = findViewById(R.id.img_tuijian_5);


        // Images are resolved by name as caltetor_image_<index>_<level>, e.g. recommendation 9 at
        // level 1 gives caltetor_image_9_1.
        bagImage.setImageResource(CalteTorSaver.makeResourcesId(this,
                "drawable", "caltetor_image_" + bagIndex + "_" + level));

        recommendImage1.setImageResource(CalteTorSaver.makeResourcesId(this, "drawable", "caltetor_image_" + recommendedBags[0] + "_" + recommendedLevels[0]));
        recommendImage2.setImageResource(CalteTorSaver.makeResourcesId(this, "drawable", "caltetor_image_" + recommendedBags[1] + "_" + recommendedLevels[1]));
        recommendImage3.setImageResource(CalteTorSaver.makeResourcesId(this, "drawable", "caltetor_image_" + recommendedBags[2] + "_" + recommendedLevels[2]));
        recommendImage4.setImageResource(CalteTorSaver.makeResourcesId(this, "drawable", "caltetor_image_" + recommendedBags[3] + "_" + recommendedLevels[3]));
        recommendImage5.setImageResource(CalteTorSaver.makeResourcesId(this, "drawable", "caltetor_image_" + recommendedBags[4] + "_" + recommendedLevels[4]));

        recommendImage1.setOnClickListener(this);
        recommendImage2.setOnClickListener(this);
        recommendImage3.setOnClickListener(this);
        recommendImage4.setOnClickListener(this);
        recommendImage5.setOnClickListener(this);

        saveButton = findViewById(R.id.tv_save);
        saveButton.setOnClickListener(this);

    }

    /**
     * Opens the detail page for the chosen bag and closes this one, so back from there does not
     * return here.
     */
    public final void openBag(int bagIndex, int level) {
        // 启动福袋详情页
        Intent intent = new Intent(this, BagDetailActivity.class);
        intent.putExtra("ext_data_1", bagIndex);
        intent.putExtra("ext_data_2", level);
        startActivity(intent);
        finish();
    }

    public ActivityResultRequester launcher;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.toolbar_left_btn) {
            finish();
        } else if (id == R.id.toolbar_right_btn) {
            // Goes to the user's bag list and closes this page.
            Intent intent = new Intent(BagEndActivity.this, BagsOfMeActivity.class);
            startActivity(intent);
            finish();
        } else if (id == R.id.img_tuijian_1) {
            openBag(recommendedBags[0], recommendedLevels[0]);
        } else if (id == R.id.img_tuijian_2) {
            openBag(recommendedBags[1], recommendedLevels[1]);
        } else if (id == R.id.img_tuijian_3) {
            openBag(recommendedBags[2], recommendedLevels[2]);
        } else if (id == R.id.img_tuijian_4) {
            openBag(recommendedBags[3], recommendedLevels[3]);
        } else if (id == R.id.img_tuijian_5) {
            openBag(recommendedBags[4], recommendedLevels[4]);
        } else if (id == R.id.tv_save) {
            // 检查权限
            String[] permissions = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ?
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE} :
                    new String[]{};
            // Below Android 13 storage write access is requested, and from 13 nothing is
            // requested; the first callback saves and the second only returns false.
            SuperPermissionExtKt.requestPermissionExt(launcher, permissions,
                    aBoolean -> saveToGallery(aBoolean),
                    s -> rejectPermission(s));
        }
    }

    private static Boolean rejectPermission(String s) {
        return false;
    }

    /**
     * Saves the main bag's image, not a recommendation; the argument is ignored, and null is
     * returned because the Kotlin callback expects Unit.
     */
    private Unit saveToGallery(Boolean aBoolean) {
        CalteTorSaver.saveImageToGallery(this, bagIndex, level, "");
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.caltetor_activity_bag_end);
        // The launcher must exist before any save click, and initData must run before initView
        // because the views read the picked recommendations.
        launcher = new ActivityResultRequester(this);
        initData();
        initView();
    }

}
