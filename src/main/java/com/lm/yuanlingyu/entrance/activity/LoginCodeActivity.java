/*
 * Phone-number login entry screen that checks the typed number and the agreement checkbox, then
 * hands the number to LoginActivity2. It fetches rule data in processLogic so the agreement and
 * policy labels can open their pages in a web view. Child screens return through onActivityResult
 * with request code 99, and a 99 result makes this screen report 98 to its caller and close.
 * weLoginSuccess either sends the user to CellPhoneActivity to bind a phone, or stores the token
 * and uid in the app model and closes.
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.lm.yuanlingyu.R;
import com.lm.yuanlingyu.base.App;
import com.lm.yuanlingyu.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.yuanlingyu.component_base.util.utilcode.util.AppUtils;
import com.lm.yuanlingyu.dialog.CustomLoadingDialog;
import com.lm.yuanlingyu.entrance.bean.LoginWeBean;
import com.lm.yuanlingyu.entrance.bean.RuleBean;
import com.lm.yuanlingyu.entrance.mvp.contract.LoginContract;
import com.lm.yuanlingyu.entrance.mvp.presenter.LoginPresenter;

public class LoginCodeActivity extends BaseMvpAcitivity<LoginContract.View, LoginContract.Presenter>
        implements LoginContract.View {

    @BindView(R.id.ll_close)
    LinearLayout llClose;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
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
     * Null until getRuleSuccess sets it, and the agreement and policy clicks do nothing before
     * then.
     */
    private RuleBean ruleBean;
    /**
     * Holds the web view title chosen by the last agreement or policy click.
     */
    private String title = "";

    @Override
    protected void initWidget() {
        loadingDialog = new CustomLoadingDialog(LoginCodeActivity.this, getResources().getString(R.string.hint38));
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the clear icon only while the field has text. INVISIBLE rather than GONE
                // keeps the icon's space in the layout.
                if (editable.toString().length() > 0) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    @Override
    protected void processLogic() {
        // Requests the rule data whose links the agreement and policy clicks need.
        mPresenter.getRule();
    }

    @Override
    public LoginContract.Presenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void setImmersionBar() {
        mImmersionBar
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    @OnClick({R.id.ll_close, R.id.iv_clear, R.id.tv_xiayibu, R.id.ll_weixin, R.id.tv_xieyi, R.id.tv_zhengce,
            R.id.ll_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_close:
                finish();
                break;
            case R.id.iv_clear:
                etPhone.setText("");
                break;
            case R.id.tv_xiayibu:
                // Checks run in order: the empty number first, then the agreement box. Each
                // failure shows its own toast and stops.
                if (TextUtils.isEmpty(etPhone.getText().toString().trim())) {
                    showToast(getResources().getString(R.string.hint32));
                    return;
                }
                if (!cbAgree.isChecked()) {
                    showToast(getResources().getString(R.string.hint40));
                    return;
                }
                Intent intent = new Intent(this, LoginActivity2.class);
                Bundle bundle = new Bundle();
                bundle.putString("phone", etPhone.getText().toString().trim());
                intent.putExtras(bundle);
                // Request code 99 is matched in onActivityResult, so a 99 result from
                // LoginActivity2 closes this screen too.
                startActivityForResult(intent, 99);
                break;
            case R.id.ll_weixin:
                // Requires the package com.tencent.mm to be installed, and then the agreement box
                // to be checked.
                if (!AppUtils.isAppInstalled("com.tencent.mm")) {
                    Toast.makeText(LoginCodeActivity.this, getResources().getString(R.string.hint6),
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
                    // Opens the shared web view route with the title and the user agreement
                    // address from the rule data.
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
                // Tapping the whole row flips the checkbox, so the user does not have to hit the
                // small box.
                cbAgree.setChecked(!cbAgree.isChecked());
                break;
        }
    }

    @Override
    public void getRuleSuccess(RuleBean ruleBean) {
        this.ruleBean = ruleBean;
    }

    @Override
    public void weLoginSuccess(LoginWeBean bean) {
        // A need_band of 1 passes the temporary id on to CellPhoneActivity under the same request
        // code 99, so a 99 result from binding also closes this screen.
        if (bean.getNeed_band() == 1) {
            Intent intent = new Intent(this, CellPhoneActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("temporary_id", bean.getTemporary_id());
            intent.putExtras(bundle);
            startActivityForResult(intent, 99);
        } else {
            // Stores the session in the shared app model before closing.
            App.getModel().setAccess_token(bean.getAccess_token());
            App.getModel().setUid(bean.getUid());
            showToast(getResources().getString(R.string.hint39));
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Both codes must be 99. LoginPasswordActivity opens this screen with request code 98 and
        // closes itself on result 98, so a completed login closes both screens. super still runs
        // afterward.
        if (99 == requestCode && 99 == resultCode) {
            setResult(98);
            finish();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public LoginContract.View createView() {
        return this;
    }


    @Override
    public int getContentId() {
        return R.layout.activity_login;
    }
}
