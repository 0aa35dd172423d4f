package oms.mmc.gongdebang.rankintro;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.databinding.GongdebangRankingIntroBinding;
import app.login.MsgHandler;
import oms.mmc.dramevex.plug.R;
import oms.mmc.util.MmkvStore;

/**
 * The merit (功德) rank's intro, opened from the wish page's "my total merit": a signed-in user sees
 * their stored merit count ("gongdezhi_number").
 */
public class RankIntroActivity extends AppCompatActivity {

    public static void launchActivity(Context context) {
        Intent intent = new Intent(context, RankIntroActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GongdebangRankingIntroBinding binding = GongdebangRankingIntroBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // With no user the label keeps its layout text.
        if (MsgHandler.getMsgHandler().getUserInFo() != null) {
            int gongdeNumber = MmkvStore.getIntData("gongdezhi_number", 0);
            binding.fojingGongdeHeartTv.setText(getString(R.string.gongdebang_gongde_intro_title) + gongdeNumber);
        }
    }
}
