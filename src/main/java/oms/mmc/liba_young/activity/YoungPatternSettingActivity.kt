/*
 * Shows whether youth mode is on and sends the user to the matching next screen. onCreate wires
 * the click handlers once. onStart re-reads YoungPatternManager.isOpenYoungPattern() each time the
 * screen comes to the front, so a change made while another screen was on top shows up on return.
 * The tvClose handler checks the same state at click time rather than using the value from
 * onStart.
 */
package oms.mmc.liba_young.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.manager.YoungModeManager
import app.manager.YoungPatternManager
import oms.mmc.youthmodel.lib.R

/**
 * Settings screen for youth mode; which actions it offers depends on whether YoungPatternManager
 * reports the mode as on.
 */
class YoungPatternSettingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.young_activity_pattern_setting)
        findViewById<FrameLayout>(R.id.flTitleBarBack).setOnClickListener {
            finish()
        }
        // One button serves both directions: when the mode is on it opens the close screen, and
        // when it is off it starts password setup.
        findViewById<TextView>(R.id.tvClose).setOnClickListener {
            if (YoungPatternManager.isOpenYoungPattern()) {
                //去关闭
                startActivity(Intent(this@YoungPatternSettingActivity,YoungPatternCloseActivity::class.java))
            } else {
                //去设置密码
                startActivity(Intent(this@YoungPatternSettingActivity,YoungSettingPasswordActivity::class.java))
            }
        }
        //重置密码
        findViewById<TextView>(R.id.tvResetPassWord).setOnClickListener {
            startActivity(Intent(this@YoungPatternSettingActivity,YoungChangePasswordActivity::class.java))
        }
        //打开用户协议
        findViewById<LinearLayout>(R.id.llAgreement).setOnClickListener { 
            YoungModeManager.goToAgreementYoung(this@YoungPatternSettingActivity)
        }
    }

    /**
     * This runs on every return to the foreground, not only after creation, so the icon, texts and
     * visible actions are refreshed after the user comes back from a pushed screen.
     */
    override fun onStart() {
        super.onStart()
        if (YoungPatternManager.isOpenYoungPattern()) {
            findViewById<ImageView>(R.id.ivIcon).setImageResource(R.drawable.young_open_pattern)
            findViewById<TextView>(R.id.tvStatus).text = getString(R.string.young_open_already)
            findViewById<TextView>(R.id.tvContent).text = getString(R.string.young_open_details)
            findViewById<TextView>(R.id.tvClose).text = getString(R.string.young_close_pattern_lock)
            // While the mode is on, the agreement link is hidden and password reset is offered
            // instead.
            findViewById<LinearLayout>(R.id.llAgreement).visibility = View.GONE
            findViewById<TextView>(R.id.tvResetPassWord).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.ivIcon).setImageResource(R.drawable.young_close_pattern)
            findViewById<TextView>(R.id.tvStatus).text = getString(R.string.young_close_already)
            findViewById<TextView>(R.id.tvContent).text = getString(R.string.young_close_details)
            findViewById<TextView>(R.id.tvClose).text = getString(R.string.young_open_pattern)
            findViewById<LinearLayout>(R.id.llAgreement).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvResetPassWord).visibility = View.GONE
        }
    }
}
