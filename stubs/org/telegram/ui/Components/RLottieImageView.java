// Stand-in for the messenger framework's animation renderer: it shows the raw resource as a still
// placeholder image and, while "playing", turns it once around over two seconds.
package org.telegram.ui.Components;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import org.telegram.messenger.AndroidUtilities;

public class RLottieImageView extends ImageView {

    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private float progress;

    public RLottieImageView(Context context) {
        super(context);
        animator.addUpdateListener(animation -> applyProgress((float) animation.getAnimatedValue()));
    }

    /** Shows the raw resource, an image file, as the placeholder; the size is in dp. */
    public void setAnimation(int resId, int w, int h) {
        setImageDrawable(Drawable.createFromStream(getResources().openRawResource(resId), null));
        setScaleType(ScaleType.FIT_CENTER);
        setMaxWidth(AndroidUtilities.dp(w));
        setMaxHeight(AndroidUtilities.dp(h));
        setAdjustViewBounds(true);
    }

    public void setAutoRepeat(boolean repeat) {
        animator.setRepeatCount(repeat ? ValueAnimator.INFINITE : 0);
    }

    public boolean isPlaying() {
        return animator.isRunning();
    }

    /** Moves to this point of the animation; a playing animation goes on from there. */
    public void setProgress(float value) {
        boolean playing = animator.isRunning();
        animator.cancel();
        applyProgress(value);
        if (playing) {
            playAnimation();
        }
    }

    /** Plays from the current point to the end. */
    public void playAnimation() {
        animator.setFloatValues(progress, 1f);
        animator.setDuration((long) (2000 * (1f - progress)));
        animator.start();
    }

    private void applyProgress(float value) {
        progress = value;
        setRotation(360 * value);
    }
}
