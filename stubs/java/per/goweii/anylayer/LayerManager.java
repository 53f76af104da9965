/*
 * Groups AnyLayer's click, show and animation callback interfaces.
 */
package per.goweii.anylayer;

import android.animation.Animator;
import android.view.View;

/**
 * Stand-in for AnyLayer 2.x's listener types (see AnyLayer).
 */
public class LayerManager {

    public interface OnLayerClickListener {
        void onClick(AnyLayer anyLayer, View view);
    }

    public interface OnLayerShowListener {
        void onShowing(AnyLayer anyLayer);

        void onShown(AnyLayer anyLayer);
    }

    public interface IAnim {
        Animator inAnim(View view);

        Animator outAnim(View view);
    }
}
