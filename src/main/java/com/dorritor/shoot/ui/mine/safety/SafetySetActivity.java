/*
 * Shows the security settings: the user's masked phone number and whether a WeChat account is
 * linked, with actions to change the phone or log out. isAuthWx is read from stored user info in
 * initView, kept current by event 100004 and the unbind callback, and shown by updateBindState.
 * The activity registers with EventUtils in initView and unregisters in onDestroy. A changed
 * number comes back through onActivityResult, which stores it and broadcasts event 100004.
 */
package com.dorritor.shoot.ui.mine.safety;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.frame.library.api.data.EventOberserInfo;
import com.frame.library.base.activity.BaseLoadActivity;
import com.frame.library.utils.EventUtils;
import com.frame.library.utils.ToastUtils;
import com.frame.library.utils.UIUtils;
import com.dorritor.shoot.R;
import com.dorritor.shoot.api.callback.mine.OnUnBindListener;
import com.dorritor.shoot.api.dao.base.GenDaoManager;
import com.dorritor.shoot.api.utils.UserUtils;
import com.dorritor.shoot.api.utils.store.LoadStore;
import com.dorritor.shoot.ui.splash.SplashActivity;
import com.dorritor.shoot.utils.UISkipUtils;
import com.dorritor.shoot.widget.titlebar.NavigationView;

/**
 * 安全设置
 */
public class SafetySetActivity extends BaseLoadActivity implements OnUnBindListener {
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.control)
    TextView tvControl;
    @BindView(R.id.phone_tv)
    TextView tvPhone;
    private boolean isAuthWx;
    private int dp20;
    private int dp5;


    @Override
    public void onEventOberver(int eventCode, EventOberserInfo oberserInfo) {
        super.onEventOberver(eventCode, oberserInfo);
        // Event 100004 carries the wxBind flag; an event with no info leaves the state as it is.
        if (eventCode == 100004) {
            if (oberserInfo == null) return;
            isAuthWx = oberserInfo.getBoolean("wxBind");
            updateBindState();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_safety_set;
    }

    @Override
    public void initView() {
        EventUtils.getInstances().registerEvent(this);
        navigationView.setWhiteTitleBar();
        navigationView.setTvTitle("安全设置");
        navigationView.setIvLeft(R.mipmap.ic_nav_back);
        dp20 = UIUtils.dip2px(this, 20);
        dp5 = UIUtils.dip2px(this, 5);
        // Linked means the stored wxauthid is non-empty.
        isAuthWx = !TextUtils.isEmpty(UserUtils.getInstances().getUserInfo().getWxauthid());
        tvPhone.setText(formatPhone(UserUtils.getInstances().getUserInfo().getPhone()));
        updateBindState();
    }

    @OnClick({R.id.phone_click_tv, R.id.exit_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.phone_click_tv:
                // Opens phone verification in mode 2; the new number comes back through
                // onActivityResult.
                UISkipUtils.startPhoneVerifyAct(this, 2);
                break;
            case R.id.exit_tv:
                // Logout releases the database manager, clears the login flag and resets the user
                // before opening SplashActivity as a cleared new task.
                GenDaoManager.getInstances().release();
                LoadStore.getInstances().setLogin(false);
                UserUtils.getInstances().reset();
                Intent intent = new Intent(this, SplashActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("flag", -101);
                startActivity(intent);
                // The process ends right after the splash is started, so no in-memory state from
                // this session carries over.
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
                finish();
                break;
        }
    }

    @Override
    public void requestUnBind() {
        dismissDialog();
        UserUtils.getInstances().getUserInfo().setWxauthid("");
        isAuthWx = false;
        updateBindState();
        ToastUtils.show(this, "成功解绑微信");
        EventUtils.getInstances().sendEvent(100004);
    }

    private void updateBindState() {
        if (isAuthWx) {
            tvControl.setText("你已使用微信登陆始记");
        } else {
            tvControl.setText("");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1002 is handled, whatever the request code; data must then hold the new
        // number under the flag key.
        if (resultCode == 1002) {
            String phone = data.getStringExtra("flag");
            tvPhone.setText(formatPhone(phone));
            UserUtils.getInstances().getUserInfo().setPhone(phone);
            EventUtils.getInstances().sendEvent(100004);
        }
    }


    /**
     * Masks the middle four digits of an 11-character number, so 12345678901 becomes 123****8901;
     * empty or null input gives an empty string, and other lengths come back unchanged.
     */
    private String formatPhone(String phone) {
        if (TextUtils.isEmpty(phone)) return "";
        if (phone.length() != 11) return phone;
        StringBuffer buffer = new StringBuffer();
        buffer.append(phone.substring(0, 3)).append("****")
                .append(phone.substring(phone.length() - 4, phone.length()));
        return buffer.toString();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventUtils.getInstances().unregisterEvent(this);
    }
}
