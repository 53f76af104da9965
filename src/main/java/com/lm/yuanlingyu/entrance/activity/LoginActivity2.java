/*
 * initWidget must run before processLogic, which BaseMvcAcitivity guarantees, because the code
 * request uses the phone that initWidget reads. Subclasses keep this presenter and view contract
 * but swap the layout, and they may override the setup steps and the success handler.
 */
package com.lm.yuanlingyu.entrance.activity;

import android.widget.EditText;
import android.widget.TextView;

import com.lm.yuanlingyu.R;
import com.lm.yuanlingyu.base.App;
import com.lm.yuanlingyu.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.yuanlingyu.entrance.bean.LoginWeBean;
import com.lm.yuanlingyu.entrance.bean.RuleBean;
import com.lm.yuanlingyu.entrance.mvp.contract.LoginContract;
import com.lm.yuanlingyu.entrance.mvp.presenter.LoginPresenter;

/**
 * Code login for the phone given in extra "phone": a code is sent on opening; a login answers 99.
 */
public class LoginActivity2 extends BaseMvpAcitivity<LoginContract.View, LoginContract.Presenter> implements LoginContract.View {

    private String phone;

    @Override
    public int getContentId() {
        return R.layout.activity_login2;
    }

    @Override
    protected void initWidget() {
        phone = getIntent().getStringExtra("phone");
        ((TextView) findViewById(R.id.tv_phone)).setText(phone);
        EditText etCode = findViewById(R.id.et_code);
        findViewById(R.id.tv_send).setOnClickListener(v -> mPresenter.sendCode(phone));
        findViewById(R.id.tv_submit).setOnClickListener(v -> mPresenter.loginByCode(phone, etCode.getText().toString().trim()));
    }

    @Override
    protected void processLogic() {
        // phone is null if the extra was not given, and it is passed to the presenter unchanged.
        mPresenter.sendCode(phone);
    }

    @Override
    public void getRuleSuccess(RuleBean ruleBean) {
    }

    @Override
    public void weLoginSuccess(LoginWeBean bean) {
        // Saved before finishing, so every later HttpUtils.post already carries the new token.
        App.getModel().setAccess_token(bean.getAccess_token());
        App.getModel().setUid(bean.getUid());
        setResult(99);
        finish();
    }

    /**
     * Called by BaseMvpAcitivity before any view is set up, so the presenter must not touch views
     * when it is made.
     */
    @Override
    public LoginContract.Presenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public LoginContract.View createView() {
        return this;
    }
}
