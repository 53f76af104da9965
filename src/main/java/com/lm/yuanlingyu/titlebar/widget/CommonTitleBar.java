/*
 * Builds a title bar from code: a back text on the left that fills the bar's height and the title
 * from the centerText attribute centered in the bar. Taps on the back text reach the listener with
 * ACTION_LEFT_BUTTON and a null extra. Both views use the same dark gray text.
 */
package com.lm.yuanlingyu.titlebar.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lm.yuanlingyu.R;

/**
 * A title bar: a back button on the left and the title (attribute centerText) in the middle. Taps
 * on the back button reach the listener as ACTION_LEFT_BUTTON.
 */
public class CommonTitleBar extends RelativeLayout {

    /**
     * The action value passed to onClicked for the back text.
     */
    public static final int ACTION_LEFT_BUTTON = 2;

    public interface OnTitleBarListener {
        void onClicked(View v, int action, String extra);
    }

    private final TextView leftButton;
    private final TextView centerText;
    private OnTitleBarListener listener;

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attribute is read and the array recycled at once; without centerText the title is
        // null and the center text shows nothing.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
        String title = array.getString(R.styleable.CommonTitleBar_centerText);
        array.recycle();
        // 15 dp in pixels for the current screen: at density 2 that is 30 px on each side of the
        // back text.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());

        leftButton = new TextView(context);
        leftButton.setText("返回");
        leftButton.setTextColor(Color.parseColor("#333333"));
        leftButton.setGravity(Gravity.CENTER_VERTICAL);
        leftButton.setPadding(padding, 0, padding, 0);
        // Taps made before setListener, or after it is given null, do nothing.
        leftButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClicked(v, ACTION_LEFT_BUTTON, null);
            }
        });
        LayoutParams left = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // Start rather than left, so the back text moves to the right in right-to-left layouts.
        left.addRule(ALIGN_PARENT_START);
        addView(leftButton, left);

        centerText = new TextView(context);
        centerText.setText(title);
        centerText.setTextColor(Color.parseColor("#333333"));
        centerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        LayoutParams center = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centered in the whole bar, not in the space beside the back text.
        center.addRule(CENTER_IN_PARENT);
        addView(centerText, center);
    }

    /**
     * Replaces any earlier listener; there is only one.
     */
    public void setListener(OnTitleBarListener listener) {
        this.listener = listener;
    }
}
