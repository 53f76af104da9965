package com.lm.yuanlingyu.entrance.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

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

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;

    @Override
    public int getContentId() {
        return R.layout.activity_cell_phone;
    }

    @Override
    protected void initWidget() {
    }

    @Override
    protected void processLogic() {
    }

    @OnClick({R.id.tv_send, R.id.tv_submit})
    public void onViewClicked(View view) {
        String phone = etPhone.getText().toString().trim();
        if (view.getId() == R.id.tv_send) {
            mPresenter.sendCode(phone);
        } else {
            mPresenter.bindPhone(getIntent().getStringExtra("temporary_id"), phone, etCode.getText().toString().trim());
        }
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
