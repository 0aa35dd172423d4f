/*
 * Hosts one QiuqianFragment in the rly_content container and adds it only when the container is
 * empty, so a fragment the fragment manager restored is reused rather than added a second time.
 */
package oms.mmc.lingqian.base.mvp.ui.qiuqian;

import oms.mmc.dramevex.plug.R;
import oms.mmc.lingqian.base.helper.FragmentHelper;
import oms.mmc.lingqian.base.mvp.base.BaseMvpActivity;
import oms.mmc.lingqian.base.mvp.ui.qiuqian.contract.QiuqianActivityView;

/**
 * @ClassName: QiuqianActivity
 */
public class QiuqianActivity extends BaseMvpActivity<QiuqianActivityView> {
    @Override
    public final int getLayoutId() {
        return R.layout.garratix_activity_qiuqian;
    }

    @Override
    public final void initViews() {

    }

    @Override
    public final void initFragment() {
        QiuqianFragment fragment = (QiuqianFragment) getSupportFragmentManager().findFragmentById(R.id.rly_content);
        if(fragment == null){
            // newInstance is static, so calling it through the null variable resolves on the class
            // and never dereferences fragment.
            fragment = fragment.newInstance();
            FragmentHelper.addFragment(getSupportFragmentManager(),fragment, R.id.rly_content);
        }
    }
}
