package com.lm.yuanlingyu.entrance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.lm.yuanlingyu.AppTestBase;
import com.lm.yuanlingyu.R;
import com.lm.yuanlingyu.base.App;
import com.lm.yuanlingyu.entrance.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class WelcomeActivityTest extends AppTestBase {

    @Test
    public void appStartsWithTheSplash() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        TextView content = activity.findViewById(R.id.tv_content);
        assertNotNull(content);
        assertTrue(content.getText().toString().contains("《用户协议》"));
    }
}
