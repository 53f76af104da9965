/*
 * Collects settings through chained calls; show builds a full-screen clickable frame with the
 * optional background colour, inflates the content into it at the set gravity, binds each click
 * listener to the view found by its id, adds the frame over android.R.id.content and focuses it so
 * back keys reach it. An outside tap or back-key release dismisses it when its flag allows;
 * dismiss hides the frame and removes it after the out animation, or directly without one.
 */
package per.goweii.anylayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the AnyLayer 2.x library, which no registry here serves: only the calls this app
 * makes. A layer is a full-screen view added over the activity's content: a tinted background and
 * the content layout placed by gravity. Its views' clicks go to the listeners given by onClick.
 */
public class AnyLayer {

    private final Activity activity;
    private int contentLayout;
    private int backgroundColorRes;
    private int gravity = Gravity.CENTER;
    private boolean cancelableOnTouchOutside = true;
    private boolean cancelableOnClickKeyBack = true;
    private LayerManager.IAnim contentAnim;
    private LayerManager.OnLayerShowListener showListener;
    private final SparseArray<LayerManager.OnLayerClickListener> clicks = new SparseArray<>();
    private FrameLayout root;
    private View content;

    private AnyLayer(Activity activity) {
        this.activity = activity;
    }

    public static AnyLayer with(Context context) {
        return new AnyLayer((Activity) context);
    }

    public AnyLayer contentView(int layoutId) {
        contentLayout = layoutId;
        return this;
    }

    public AnyLayer backgroundColorRes(int colorRes) {
        backgroundColorRes = colorRes;
        return this;
    }

    public AnyLayer gravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public AnyLayer cancelableOnTouchOutside(boolean cancelable) {
        cancelableOnTouchOutside = cancelable;
        return this;
    }

    public AnyLayer cancelableOnClickKeyBack(boolean cancelable) {
        cancelableOnClickKeyBack = cancelable;
        return this;
    }

    public AnyLayer contentAnim(LayerManager.IAnim anim) {
        contentAnim = anim;
        return this;
    }

    public AnyLayer onLayerShowListener(LayerManager.OnLayerShowListener listener) {
        showListener = listener;
        return this;
    }

    public AnyLayer onClick(int viewId, LayerManager.OnLayerClickListener listener) {
        clicks.put(viewId, listener);
        return this;
    }

    public void show() {
        root = new FrameLayout(activity);
        if (backgroundColorRes != 0) {
            root.setBackgroundColor(activity.getResources().getColor(backgroundColorRes, activity.getTheme()));
        }
        root.setClickable(true);
        root.setOnClickListener(v -> {
            if (cancelableOnTouchOutside) {
                dismiss();
            }
        });
        root.setFocusableInTouchMode(true);
        root.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && cancelableOnClickKeyBack) {
                dismiss();
                return true;
            }
            return keyCode == KeyEvent.KEYCODE_BACK;
        });
        content = LayoutInflater.from(activity).inflate(contentLayout, root, false);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(content.getLayoutParams());
        params.gravity = gravity;
        content.setClickable(true);
        root.addView(content, params);
        for (int i = 0; i < clicks.size(); i++) {
            LayerManager.OnLayerClickListener listener = clicks.valueAt(i);
            View view = content.findViewById(clicks.keyAt(i));
            if (view != null) {
                view.setOnClickListener(v -> listener.onClick(this, v));
            }
        }
        if (showListener != null) {
            showListener.onShowing(this);
        }
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(root,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.requestFocus();
        if (contentAnim != null) {
            contentAnim.inAnim(content).start();
        }
        if (showListener != null) {
            showListener.onShown(this);
        }
    }

    public void dismiss() {
        if (root == null || root.getParent() == null) {
            return;
        }
        FrameLayout shown = root;
        if (contentAnim != null) {
            Animator out = contentAnim.outAnim(content);
            out.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    ((ViewGroup) shown.getParent()).removeView(shown);
                }
            });
            shown.setVisibility(View.GONE);
            out.start();
        } else {
            ((ViewGroup) shown.getParent()).removeView(shown);
        }
    }

    public View getView(int viewId) {
        return content.findViewById(viewId);
    }
}
