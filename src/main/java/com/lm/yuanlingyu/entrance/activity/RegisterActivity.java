/*
 * Registration screen. onViewClicked checks the phone and both password inputs, then passes them
 * to the presenter made by createPresenter. The presenter reports back through registerSuccess,
 * because createView returns this activity as the view.
 */
package com.lm.yuanlingyu.entrance.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.lm.yuanlingyu.R;
import com.lm.yuanlingyu.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.yuanlingyu.entrance.bean.LoginBean;
import com.lm.yuanlingyu.entrance.mvp.contract.RegisterContract;
import com.lm.yuanlingyu.entrance.mvp.presenter.RegisterPresenter;
import com.lm.yuanlingyu.titlebar.widget.CommonTitleBar;
import com.lm.yuanlingyu.util.PasswordHelper;

public class RegisterActivity extends BaseMvpAcitivity<RegisterContract.View, RegisterContract.Presenter> implements RegisterContract.View {

    @BindView(R.id.et_password1)
    EditText et_password1;
    @BindView(R.id.et_password2)
    EditText et_password2;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.title_bar)
    CommonTitleBar titleBar;

    @Override
    public int getContentId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initWidget() {
        // Only the left title-bar button is handled; other actions are ignored.
        titleBar.setListener((v, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                finish();
            }
        });
        // Each password field is paired with its own eye toggle from the layout.
        PasswordHelper.bindPasswordEye(et_password1, (ToggleButton) findViewById(R.id.tbEye1));
        PasswordHelper.bindPasswordEye(et_password2, (ToggleButton) findViewById(R.id.tbEye2));
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public RegisterContract.Presenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    public RegisterContract.View createView() {
        return this;
    }

    @OnClick({R.id.tv_confirm})
    public void onViewClicked(View view) {
        // Checks run in order and stop at the first failure, each with its own toast: empty phone,
        // empty first password, empty second password, then mismatch. All values are trimmed, so "
        // " counts as empty and "abc " matches "abc".
        switch (view.getId()) {
            case R.id.tv_confirm:
                if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                    showToast(getResources().getString(R.string.hint32));
                    return;
                }
                if (TextUtils.isEmpty(et_password1.getText().toString().trim())) {
                    showToast(getResources().getString(R.string.hint43));
                    return;
                }
                if (TextUtils.isEmpty(et_password2.getText().toString().trim())) {
                    showToast(getResources().getString(R.string.hint45));
                    return;
                }
                if (!et_password1.getText().toString().trim().equals(et_password2.getText().toString().trim())) {
                    showToast(getResources().getString(R.string.hint46));
                    return;
                }
                // The trimmed second password is sent too, although by this point it equals the
                // first.
                mPresenter.register(et_phone.getText().toString().trim(),et_password1.getText().toString().trim(),et_password2.getText().toString().trim());
                break;
        }
    }

    @Override
    public void registerSuccess(LoginBean loginEntity) {
        showToast(getResources().getString(R.string.hint39));
        // The activity that started this one for a result receives code 98 in onActivityResult
        // once this screen finishes.
        setResult(98);
        finish();
    }
}
