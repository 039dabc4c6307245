package save.whatsappstatusdownload.Utils.Animation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
}
