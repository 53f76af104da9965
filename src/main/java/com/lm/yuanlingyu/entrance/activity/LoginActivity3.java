/*
 * Lets the user enter a phone number and submit it through the presenter's bangPhone call, then
 * handles the BangBean result in bangSuccess. A status of "1" keeps the screen open with the
 * server's tips, and any other outcome, including a null result, closes it.
 */
package com.lm.yuanlingyu.entrance.activity;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideo.common.utils.ToastUtils;
import com.lm.yuanlingyu.R;
import com.lm.yuanlingyu.bean.BangBean;
import com.lm.yuanlingyu.component_base.base.mvp.BaseMvpAcitivity;
import com.lm.yuanlingyu.entrance.mvp.contract.Login3Contract;
import com.lm.yuanlingyu.entrance.mvp.presenter.Login3Presenter;

public class LoginActivity3 extends BaseMvpAcitivity<Login3Contract.View, Login3Contract.Presenter> implements Login3Contract.View {

    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.et_phone)
    EditText et_phone;

    @OnClick(R.id.iv_back)
    public void toTiaoGuo() {
        finish();

    }

    @OnClick(R.id.iv_chahao)
    public void toChaHao() {
        et_phone.setText("");
    }

    @OnClick(R.id.tv_submit)
    public void toSubmit() {
        // Trimmed so that input made only of spaces counts as empty and is rejected before any
        // request is made.
        String phone = et_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(this, "请填写邀请人手机号");
            return;
        }
        getPresenter().bangPhone(phone);
    }


    @Override
    protected void initWidget() {

    }

    @Override
    protected void processLogic() {

    }

    @Override
    public Login3Contract.Presenter createPresenter() {
        return new Login3Presenter();
    }

    @Override
    public void bangSuccess(BangBean bangBean) {
        // A null result still closes the screen, but shows no toast.
        if (bangBean != null) {
            // Status "1" keeps the activity open and shows the tips text so the number can be
            // changed. Any other status, including a null one, takes the branch that closes the
            // screen.
            if ("1".equals(bangBean.getStatus())) {
                ToastUtils.show(this, bangBean.getTips());

            } else {
                ToastUtils.show(this, "绑定成功");
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    public Login3Contract.View createView() {
        return this;
    }

    @Override
    public int getContentId() {
        return R.layout.activity_login3;
    }
}
