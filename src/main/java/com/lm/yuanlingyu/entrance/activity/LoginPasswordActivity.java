/*
 * Phone-and-password login screen that checks the number, the password and the agreement box, then
 * calls the presenter's login. It fetches rule data in processLogic so the agreement and policy
 * labels can open web pages. It also links out to password reset, code login and registration.
 * Code login and registration are opened with request code 98, and a 98 result closes this screen
 * too. weLoginSuccess either routes to phone binding, or clears the inputs, stores the token and
 * uid in the app model, and closes.
 */
package com.lm.yuanlingyu.entrance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lm.yuanlingyu.R;
import com.lm.yuanlingyu.base.App;
import com.lm.yuanlingyu.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.yuanlingyu.component_base.util.utilcode.util.AppUtils;
import com.lm.yuanlingyu.dialog.CustomLoadingDialog;
import com.lm.yuanlingyu.entrance.bean.LoginWeBean;
import com.lm.yuanlingyu.entrance.bean.RuleBean;
import com.lm.yuanlingyu.entrance.mvp.contract.LoginPasswordContract;
import com.lm.yuanlingyu.entrance.mvp.presenter.LoginPasswordPresenter;

/**
 * Registered under this path, so callers reach this class through ARouter by path rather than by
 * class name.
 */
@Route(path = "/entrance/LoginActivity")
public class LoginPasswordActivity extends BaseMvpAcitivity<LoginPasswordContract.View, LoginPasswordContract.Presenter>
        implements LoginPasswordContract.View {

    @BindView(R.id.ll_close)
    LinearLayout llClose;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.iv_clear2)
    ImageView iv_clear2;


    @BindView(R.id.tv_xiayibu)
    TextView tvXiayibu;
    @BindView(R.id.ll_weixin)
    LinearLayout llWeixin;
    @BindView(R.id.tv_xieyi)
    TextView tvXieyi;
    @BindView(R.id.tv_zhengce)
    TextView tvZhengce;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.ll_agree)
    LinearLayout llAgree;

    private CustomLoadingDialog loadingDialog;
    /**
     * Stays null until getRuleSuccess sets it, and until then the agreement and policy clicks open
     * nothing.
     */
    private RuleBean ruleBean;
    private String title = "";

    @Override
    protected void initWidget() {
        loadingDialog = new CustomLoadingDialog(LoginPasswordActivity.this, getResources().getString(R.string.hint38));
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each field drives its own clear icon, ivClear for the phone and iv_clear2 for
                // the password, shown only while that field has text.
                if (editable.toString().length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.INVISIBLE);
                }
            }
        });

        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().length() > 0) {
                    iv_clear2.setVisibility(View.VISIBLE);
                } else {
                    iv_clear2.setVisibility(View.INVISIBLE);
                }
            }
        });


    }

    @Override
    protected void processLogic() {
        // Fetches the rule data once, when the screen's logic starts.
        mPresenter.getRule();
    }

    @Override
    public LoginPasswordContract.Presenter createPresenter() {
        return new LoginPasswordPresenter();
    }

    @Override
    protected void setImmersionBar() {
        mImmersionBar
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * One handler serves eleven ids, and each case below is chosen by the id of the clicked view.
     */
    @OnClick({R.id.ll_close, R.id.iv_clear, R.id.iv_clear2, R.id.tv_xiayibu, R.id.ll_weixin, R.id.tv_xieyi, R.id.tv_zhengce,
            R.id.ll_agree, R.id.tv_forget, R.id.tv_login, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_close:
                finish();
                break;
            case R.id.iv_clear:
                etPhone.setText("");
                break;
            case R.id.iv_clear2:
                et_password.setText("");
                break;
            case R.id.tv_xiayibu:
                // Checks run in order: number, then password, then agreement box. The first
                // failure shows its toast and returns without calling the presenter. Both values
                // are trimmed, so whitespace-only input is rejected and surrounding spaces are not
                // sent.
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    showToast(getResources().getString(R.string.hint32));
                    return;
                }
                if (TextUtils.isEmpty(et_password.getText().toString().trim())) {
                    showToast(getResources().getString(R.string.hint43));
                    return;
                }
                if (!cbAgree.isChecked()) {
                    showToast(getResources().getString(R.string.hint40));
                    return;
                }
                // The presenter receives the same trimmed values that were checked above.
                getPresenter().login(etPhone.getText().toString().trim(), et_password.getText().toString().trim());
                break;
            case R.id.ll_weixin:
                // Requires the package com.tencent.mm to be installed, and then the agreement box
                // to be checked.
                if (!AppUtils.isAppInstalled("com.tencent.mm")) {
                    Toast.makeText(LoginPasswordActivity.this, getResources().getString(R.string.hint6),
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!cbAgree.isChecked()) {
                    showToast(getResources().getString(R.string.hint40));
                    return;
                }
                break;
            case R.id.tv_xieyi:
                title = getResources().getString(R.string.hint41);
                if (ruleBean != null) {
                    // Opens the shared web view route with the chosen title and the user agreement
                    // link from the rule data.
                    ARouter.getInstance().build("/entrance/SimpleWebViewActivity").withString("title", title)
                            .withString("url", ruleBean.getAgreement().getUser_agreement()).navigation();
                }
                break;
            case R.id.tv_zhengce:
                title = getResources().getString(R.string.hint42);
                if (ruleBean != null) {
                    ARouter.getInstance().build("/entrance/SimpleWebViewActivity").withString("title", title)
                            .withString("url", ruleBean.getAgreement().getPrivacy_policy()).navigation();
                }
                break;
            case R.id.ll_agree:
                // Tapping the row flips the checkbox.
                cbAgree.setChecked(!cbAgree.isChecked());
                break;

            case R.id.tv_forget:
                // Request code 88 has no case in onActivityResult, so returning from the reset
                // flow leaves this screen open.
                gotoActivityForResult(ForgetPassword1Activity.class, false, new Bundle(), 88);
                break;
            case R.id.tv_login:
                Intent intent = new Intent(this, LoginCodeActivity.class);
                // Request code 98: LoginCodeActivity sets result 98 after its own successful
                // login, which makes the check in onActivityResult close this screen as well.
                startActivityForResult(intent, 98);
                break;

            case R.id.tv_register:
                Intent intent2 = new Intent(this, RegisterActivity.class);
                // Shares request code 98 with the code login screen, so a 98 result from
                // registration closes this screen in the same way.
                startActivityForResult(intent2, 98);
                break;
        }
    }

    @Override
    public void getRuleSuccess(RuleBean ruleBean) {
        this.ruleBean = ruleBean;
    }

    @Override
    public void weLoginSuccess(LoginWeBean bean) {
        // A need_band of 1 sends the temporary id to CellPhoneActivity under request code 99.
        // onActivityResult does not match 99, so this screen stays open after binding.
        if (bean.getNeed_band() == 1) {
            Intent intent = new Intent(this, CellPhoneActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("temporary_id", bean.getTemporary_id());
            intent.putExtras(bundle);
            startActivityForResult(intent, 99);
        } else {
            // The input fields are cleared before the session is stored and the screen closes.
            etPhone.setText("");
            et_password.setText("");
            App.getModel().setAccess_token(bean.getAccess_token());
            App.getModel().setUid(bean.getUid());
            showToast(getResources().getString(R.string.hint39));
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Both codes must be 98, and any other result falls through to super without closing.
        if (98 == requestCode && 98 == resultCode) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public LoginPasswordContract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_login_password;
    }
}
