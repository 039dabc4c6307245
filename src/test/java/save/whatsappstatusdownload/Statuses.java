package save.whatsappstatusdownload;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.time.Duration;

import javax.imageio.ImageIO;

import save.whatsappstatusdownload.HomeScreen.HomeActivity;
import save.whatsappstatusdownload.Utils.PermissionUtils.BottomSheetAskPermission;

/**
 * Test helper: status files where the app reads them, and the app started as its launcher does.
 */
public class Statuses {

    /** Where the app reads statuses. */
    public static File folder() {
        File folder = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        folder.mkdirs();
        return folder;
    }

    public static File add(String name, long lastModified) throws IOException {
        File file = new File(folder(), name);
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        file.setLastModified(lastModified);
        return file;
    }

    public static ActivityController<HomeActivity> startHome(boolean granted) {
        Application app = RuntimeEnvironment.getApplication();
        if (granted) {
            shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, launch).setup();
        idle();
        return controller;
    }

    public static BottomSheetAskPermission sheet(HomeActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BottomSheetAskPermission) {
                return (BottomSheetAskPermission) fragment;
            }
        }
        return null;
    }

    /** Taps the sheet's button and answers the request as the system would. */
    public static void answerSheet(HomeActivity activity, boolean allow) {
        sheet(activity).getDialog().findViewById(R.id.btn_BottomSheetAskPermission_allow).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        String[] names = request.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        if (allow) {
            shadowOf(activity.getApplication()).grantPermissions(names);
        }
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                        new int[]{allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, answer);
        idle();
    }

    /** The root view of the home screen's tab at that index. */
    public static View tab(HomeActivity activity, int index) {
        ViewPager pager = activity.findViewById(R.id.vp_HomeActivity_viewPager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    public static RecyclerView grid(View tab) {
        return tab.findViewById(R.id.rv_ImageListFragment_main);
    }

    /** The view of that id in the grid's cell at that position. */
    public static View cell(View tab, int position, int viewId) {
        return grid(tab).findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
