/*
 * Hosts a ZWMultiLifeAnalyseFragment chosen by an integer "type" extra and keeps the top bar title
 * tied to the default user's name. startActivity puts the type into the intent, initView reads it
 * (0 if absent) and loads the fragment into vFlParent, and onActivityResult passes results on to
 * that fragment.
 */
package oms.mmc.zwplus.activity

import android.content.Context
import android.content.Intent
import app.databinding.LifeAnalyseBinding3
import oms.mmc.centerservice.manage.LJUserManage
import app.base.BaseBindingActivity
import oms.mmc.fortunetelling.baselibrary.widget.BaseTopView
import oms.mmc.dramevex.plug.R
import oms.mmc.zwplus.fragment.ZWMultiLifeAnalyseFragment

class ZWLifeAnalyseActivity : BaseBindingActivity<LifeAnalyseBinding3>() {

    companion object {
        fun startActivity(context: Context?, type:Int){
            val intent = Intent(context, ZWLifeAnalyseActivity::class.java)
            intent.putExtra("type", type)
            context?.startActivity(intent)
        }
    }

    /**
     * Kept so activity results can be relayed; it is null until initView runs, and the safe call
     * then ignores any result.
     */
    var fragment:ZWMultiLifeAnalyseFragment? = null

    override fun setupViewBinding(): LifeAnalyseBinding3 {
        return LifeAnalyseBinding3.inflate(layoutInflater)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        fragment?.onActivityResultForActivity(requestCode, resultCode, data)
    }

    /**
     * Refreshed on each start, so the title shows the current default user's name whenever the
     * activity becomes visible again.
     */
    override fun onStart() {
        super.onStart()
        updateTitle()
    }

    fun updateTitle(){
        binding.vBaseTopView.setTitle(getString(R.string.elrevan_plug_top_title, LJUserManage.getDefaultUserRecord().name))
    }


    override fun initView() {
        val type = intent.getIntExtra("type", 0)
        fragment = ZWMultiLifeAnalyseFragment.newInstance(type)
        fragment?.let {
            loadRootFragment(R.id.vFlParent, it)
        }
    }

    override fun onBindingReady() {
    }


}
