package save.whatsappstatusdownload.Utils.Animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ViewAnimateUtilsTest {

    @Test
    public void helpersLoadTheirAnimationsOntoViews() {
        Context context = RuntimeEnvironment.getApplication();
        View first = new View(context);
        View second = new View(context);
        View third = new View(context);

        ViewAnimateUtils.setShakeRotateViewAnimation(context, first);
        assertTrue(first.getAnimation() instanceof RotateAnimation);
        ViewAnimateUtils.setBounceZoomAnimation(context, second);
        assertTrue(second.getAnimation() instanceof ScaleAnimation);
        ViewAnimateUtils.setBounceZoomExtraAnimation(context, third);
        assertTrue(third.getAnimation() instanceof ScaleAnimation);

        ViewAnimateUtils.sequentialBounceZoomAnimation(context, 100, first, second, third);
        assertEquals(0, first.getAnimation().getStartOffset());
        assertEquals(100, second.getAnimation().getStartOffset());
        assertEquals(200, third.getAnimation().getStartOffset());
        assertTrue(third.getAnimation() instanceof ScaleAnimation);
    }

    @Test
    public void stepMoveEndsWhereItsLastFrameLeftTheView() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout root = new FrameLayout(activity);
        final ImageView view = new ImageView(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(100, 100);
        params.leftMargin = 50;
        params.topMargin = 40;
        root.addView(view, params);
        activity.setContentView(root);
        ShadowLooper.idleMainLooper();
        assertEquals(50, view.getLeft());

        final float[] lastFrame = new float[2];
        ViewAnimateUtils.getStepMoveAnimation(view, 0, 0, 200, 300, 100, 0)
                .setUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        lastFrame[0] = view.getX();
                        lastFrame[1] = view.getY();
                    }
                });
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(200f, lastFrame[0], 0f);
        assertEquals(300f, lastFrame[1], 0f);
        assertEquals(200f, view.getX(), 0f);
        assertEquals(300f, view.getY(), 0f);
    }
}
