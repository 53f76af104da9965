package com.lm.yuanlingyu.util;

import android.os.SystemClock;

/**
 * Tells repeat taps apart: a tap on the same id within a second of the last accepted one.
 */
public class AntiShake {

    private static final long INTERVAL = 1000;
    private static int lastId;
    private static long lastTime;

    public static boolean check(int id) {
        long now = SystemClock.uptimeMillis();
        if (id == lastId && now - lastTime < INTERVAL) {
            return true;
        }
        lastId = id;
        lastTime = now;
        return false;
    }
}
