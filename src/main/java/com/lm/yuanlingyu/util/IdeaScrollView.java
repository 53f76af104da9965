/*
 * A ScrollView over page sections whose top offsets are given with setArrayDistance. On each
 * scroll it reports how far the first section has been scrolled as a share from 0 to 1, the index
 * of the section now reached and the moment the bottom is reached; setPosition jumps to a
 * section's offset. The offsets are expected in ascending order, and the selected index and the
 * bottom flag are kept between scroll events.
 */
package com.lm.yuanlingyu.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * A ScrollView over sections starting at the offsets of setArrayDistance: reports the scrolled share
 * of the first section, the section in view and the bottom; setPosition scrolls to a section.
 */
public class IdeaScrollView extends ScrollView {

    public interface OnScrollChangedColorListener {
        void onChanged(float percentage);

        void onChangedFirstColor(float percentage);

        void onChangedSecondColor(float percentage);
    }

    public interface OnSelectedIndicateChangedListener {
        void onSelectedChanged(int position);

        void onScroolButtom(int position);
    }

    private OnScrollChangedColorListener colorListener;
    private OnSelectedIndicateChangedListener indicateListener;
    /**
     * Starts empty, so before setArrayDistance setPosition does nothing and every scroll reports
     * section 0.
     */
    private List<Integer> distances = new ArrayList<>();
    private int position;
    private boolean bottom;

    public IdeaScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedColorListener(OnScrollChangedColorListener listener) {
        colorListener = listener;
    }

    public void setOnSelectedIndicateChangedListener(OnSelectedIndicateChangedListener listener) {
        indicateListener = listener;
    }

    public void setArrayDistance(List<Integer> distances) {
        // The list is stored as given, so later changes to it by the caller take effect here.
        this.distances = distances;
    }

    public void setPosition(int position) {
        // An index past the end is ignored.
        if (position < distances.size()) {
            scrollTo(0, distances.get(position));
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (colorListener != null) {
            // The second offset marks the end of the first section; with fewer than two offsets
            // the view height is used. Example: fade 500 and t 250 give 0.5; t 800 gives 1 because
            // of the cap. Math.max(1, fade) stops a zero divisor.
            int fade = distances.size() > 1 ? distances.get(1) : getHeight();
            colorListener.onChanged(Math.min(1f, t / (float) Math.max(1, fade)));
        }
        if (indicateListener == null) {
            return;
        }
        // Keeps the last offset not above t. With offsets [0, 500, 1200] and t 700, now ends at 1.
        int now = 0;
        for (int i = 0; i < distances.size(); i++) {
            if (t >= distances.get(i)) {
                now = i;
            }
        }
        // Only reports a change of section; position starts at 0, so section 0 is not reported on
        // the first scroll.
        if (now != position) {
            position = now;
            indicateListener.onSelectedChanged(now);
        }
        // The bottom is reached when the visible bottom edge meets the height of the single child.
        boolean end = getChildCount() > 0 && t + getHeight() >= getChildAt(0).getHeight();
        // Reports only on arrival at the bottom, not on each scroll while there; leaving the
        // bottom clears the flag, so a later return reports again. With no offsets the index
        // passed is -1.
        if (end && !bottom) {
            indicateListener.onScroolButtom(distances.size() - 1);
        }
        bottom = end;
    }
}
