package com.lm.yuanlingyu.entrance.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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
 * Code login for the phone given in extra "phone": a code is sent on opening; a login answers 99.
 */
public class LoginActivity2 extends BaseMvpAcitivity<LoginContract.View, LoginContract.Presenter> implements LoginContract.View {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    EditText etCode;

    private String phone;

    @Override
    public int getContentId() {
        return R.layout.activity_login2;
    }

    @Override
    protected void initWidget() {
        phone = getIntent().getStringExtra("phone");
        tvPhone.setText(phone);
    }

    @Override
    protected void processLogic() {
        mPresenter.sendCode(phone);
    }

    @OnClick({R.id.tv_send, R.id.tv_submit})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_send) {
            mPresenter.sendCode(phone);
        } else {
            mPresenter.loginByCode(phone, etCode.getText().toString().trim());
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
