package com.lm.yuanlingyu.entrance.activity;

import android.widget.EditText;

import com.lm.yuanlingyu.R;

/**
 * Binds a phone to the account of extra "temporary_id" with a code sent to it; like the code login,
 * it stores the token and uid and answers 99.
 */
public class CellPhoneActivity extends LoginActivity2 {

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
}
