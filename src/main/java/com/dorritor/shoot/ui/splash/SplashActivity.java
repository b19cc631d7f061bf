/*
 * Picks the first real screen from the stored login flag during initView, then closes itself.
 */
package com.dorritor.shoot.ui.splash;

import android.content.Intent;

import com.frame.library.base.activity.BaseLoadActivity;
import com.dorritor.shoot.R;
import com.dorritor.shoot.api.utils.store.LoadStore;
import com.dorritor.shoot.ui.login.LoginActivity;
import com.dorritor.shoot.utils.UISkipUtils;

/**
 * Describe: 启动页，已登录进首页，否则进登录
 */
public class SplashActivity extends BaseLoadActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
        if (LoadStore.getInstances().isLogin()) {
            UISkipUtils.startMainAct(this);
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
        // Finishing after either start removes the splash from the back stack, so Back from the
        // next screen does not return here.
        finish();
    }
}
