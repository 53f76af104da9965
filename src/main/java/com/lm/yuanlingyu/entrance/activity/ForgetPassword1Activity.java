/*
 * Reuses the code login's presenter and send-code button on a reset form. Its own processLogic is
 * empty, so no code is sent on opening, and its success handler replaces the login one.
 */
package com.lm.yuanlingyu.entrance.activity;

import android.widget.EditText;

import com.lm.yuanlingyu.R;
import com.lm.yuanlingyu.entrance.bean.LoginWeBean;

/**
 * Password reset: phone, a code sent to it and the new password twice; on the code login's presenter.
 */
public class ForgetPassword1Activity extends LoginActivity2 {

    @Override
    public int getContentId() {
        return R.layout.activity_forget_password1;
    }

    @Override
    protected void initWidget() {
        EditText etPhone = findViewById(R.id.et_phone);
        EditText etCode = findViewById(R.id.et_code);
        EditText etPassword1 = findViewById(R.id.et_password1);
        EditText etPassword2 = findViewById(R.id.et_password2);
        findViewById(R.id.tv_send).setOnClickListener(v -> mPresenter.sendCode(etPhone.getText().toString().trim()));
        findViewById(R.id.tv_submit).setOnClickListener(v -> {
            String password = etPassword1.getText().toString().trim();
            // Both fields are trimmed first, so "abc " and "abc" match; any other difference shows
            // hint46 and sends nothing.
            if (!password.equals(etPassword2.getText().toString().trim())) {
                showToast(getResources().getString(R.string.hint46));
                return;
            }
            mPresenter.resetPassword(etPhone.getText().toString().trim(), etCode.getText().toString().trim(), password);
        });
    }

    @Override
    protected void processLogic() {
    }

    /**
     * Unlike LoginActivity2, this stores no token or uid and sets no result; it toasts that the
     * password was reset, asks for a new login, then closes.
     */
    @Override
    public void weLoginSuccess(LoginWeBean bean) {
        showToast("密码已重置，请重新登录");
        finish();
    }
}
