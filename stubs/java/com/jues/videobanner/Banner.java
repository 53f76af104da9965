/*
 * Shows the pictures given to dataChange one at a time, switching to the next every delay (3000 ms
 * unless set) once startBanner runs, until destroy; with one picture or none it only keeps
 * rescheduling.
 */
package com.jues.videobanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import cn.jzvd.Jzvd;

import java.util.List;

/**
 * Stand-in for the com.jues.videobanner Banner (served by no registry here): shows the pictures
 * one at a time, the next one every delay after startBanner.
 */
public class Banner extends FrameLayout {

    public interface PageSlideListener {
        void onPageScrolled();
    }

    public interface VideoListener {
        void video();
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable next = this::next;
    private int delay = 3000;
    private int current;
    private PageSlideListener slideListener;

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImgDelyed(int delay) {
        this.delay = delay;
    }

    public void dataChange(List<String> urls) {
        removeAllViews();
        current = 0;
        for (String url : urls) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setVisibility(getChildCount() == 0 ? VISIBLE : GONE);
            addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            Glide.with(getContext()).load(url).into(image);
        }
    }

    public void startBanner() {
        handler.removeCallbacks(next);
        handler.postDelayed(next, delay);
    }

    private void next() {
        if (getChildCount() > 1) {
            getChildAt(current).setVisibility(GONE);
            current = (current + 1) % getChildCount();
            getChildAt(current).setVisibility(VISIBLE);
            if (slideListener != null) {
                slideListener.onPageScrolled();
            }
        }
        handler.postDelayed(next, delay);
    }

    public void setOnSlideListener(PageSlideListener listener) {
        slideListener = listener;
    }

    public VideoListener getVidoeListener() {
        return Jzvd::releaseAllVideos;
    }

    public void destroy() {
        handler.removeCallbacks(next);
    }
}
