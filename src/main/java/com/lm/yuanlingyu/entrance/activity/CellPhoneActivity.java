package com.lm.yuanlingyu.entrance.activity;

import android.widget.EditText;

import com.lm.yuanlingyu.R;
import com.lm.yuanlingyu.base.App;
import com.lm.yuanlingyu.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.yuanlingyu.entrance.bean.LoginWeBean;
import com.lm.yuanlingyu.entrance.bean.RuleBean;
import com.lm.yuanlingyu.entrance.mvp.contract.LoginContract;
import com.lm.yuanlingyu.entrance.mvp.presenter.LoginPresenter;

/**
 * Binds a phone to the account of extra "temporary_id" with a code sent to it; the login answers 99.
 */
public class CellPhoneActivity extends BaseMvpAcitivity<LoginContract.View, LoginContract.Presenter> implements LoginContract.View {

    @Override
    public int getContentId() {
        return R.layout.activity_cell_phone;
    }

    @Override
    protected void initWidget() {
        EditText etPhone = findViewById(R.id.et_phone);
        EditText etCode = findViewById(R.id.et_code);
        findViewById(R.id.tv_send).setOnClickListener(v -> mPresenter.sendCode(etPhone.getText().toString().trim()));
        findViewById(R.id.tv_submit).setOnClickListener(v -> mPresenter.bindPhone(getIntent().getStringExtra("temporary_id"),
                etPhone.getText().toString().trim(), etCode.getText().toString().trim()));
    }

    @Override
    protected void processLogic() {
    }

    @Override
    public void getRuleSuccess(RuleBean ruleBean) {
    }

    @Override
    public void weLoginSuccess(LoginWeBean bean) {
        App.getModel().setAccess_token(bean.getAccess_token());
        App.getModel().setUid(bean.getUid());
        setResult(99);
        finish();
    }

    @Override
    public LoginContract.Presenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public LoginContract.View createView() {
        return this;
    }
}
