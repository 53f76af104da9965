package per.goweii.anylayer;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Stand-in for AnyLayer 2.x's AnimHelper (see AnyLayer): slides a view in from, or out to, the
 * bottom of the screen.
 */
public class AnimHelper {

    public static Animator createBottomInAnim(View target) {
        return ObjectAnimator.ofFloat(target, "translationY", target.getResources().getDisplayMetrics().heightPixels, 0);
    }

    public static Animator createBottomOutAnim(View target) {
        return ObjectAnimator.ofFloat(target, "translationY", 0, target.getResources().getDisplayMetrics().heightPixels);
    }
}
