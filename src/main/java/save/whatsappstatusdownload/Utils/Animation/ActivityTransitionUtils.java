package save.whatsappstatusdownload.Utils.Animation;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.util.Pair;
import android.view.View;

public class ActivityTransitionUtils {

    public interface AnimationCompleteListener {
        void onAnimationDone();
    }

    /**
     * Starts the intent with a scene transition of the shared views, each under its transition
     * name. Below API 21 the activity starts plainly.
     */
    @SafeVarargs
    public static void makeSceneTransitionAnimation(Activity activity, Intent intent, Pair<View, String>... sharedElements) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity, sharedElements).toBundle());
        } else {
            activity.startActivity(intent);
        }
    }
}
