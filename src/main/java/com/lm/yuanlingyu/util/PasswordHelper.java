/*
 * Wires a ToggleButton to an EditText so that checking it shows the typed password and unchecking
 * it masks the password again.
 */
package com.lm.yuanlingyu.util;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.ToggleButton;

/**
 * Password fields with an eye toggle: checked shows the password, unchecked hides it.
 */
public class PasswordHelper {

    public static void bindPasswordEye(EditText editText, ToggleButton eye) {
        eye.setOnCheckedChangeListener((button, checked) -> {
            editText.setTransformationMethod(checked ? HideReturnsTransformationMethod.getInstance()
                    : PasswordTransformationMethod.getInstance());
            // After the transformation is swapped, the cursor is placed after the last character
            // again, so it stays at the end of the text.
            editText.setSelection(editText.length());
        });
    }
}
