package com.lm.yuanlingyu.entrance.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lm.yuanlingyu.R;
import com.lm.yuanlingyu.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.yuanlingyu.entrance.bean.LoginWeBean;
import com.lm.yuanlingyu.entrance.bean.RuleBean;
import com.lm.yuanlingyu.entrance.mvp.contract.LoginContract;
import com.lm.yuanlingyu.entrance.mvp.presenter.LoginPresenter;

/**
 * Password reset: phone, a code sent to it and the new password twice.
 */
public class ForgetPassword1Activity extends BaseMvpAcitivity<LoginContract.View, LoginContract.Presenter> implements LoginContract.View {

    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_password1)
    EditText etPassword1;
    @BindView(R.id.et_password2)
    EditText etPassword2;

    @Override
    public int getContentId() {
        return R.layout.activity_forget_password1;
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
        String password = etPassword1.getText().toString().trim();
        if (view.getId() == R.id.tv_send) {
            mPresenter.sendCode(phone);
        } else if (!password.equals(etPassword2.getText().toString().trim())) {
            showToast(getResources().getString(R.string.hint46));
        } else {
            mPresenter.resetPassword(phone, etCode.getText().toString().trim(), password);
        }
    }

    @Override
    public void getRuleSuccess(RuleBean ruleBean) {
    }

    @Override
    public void weLoginSuccess(LoginWeBean bean) {
        showToast("密码已重置，请重新登录");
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
