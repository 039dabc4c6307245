package save.whatsappstatusdownload;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import save.whatsappstatusdownload.HomeScreen.HomeActivity;

/**
 * The app's start on its host here, Robolectric, run by the README's start command:
 * mvn -q test -Dtest=StartApp -Dstatuses=FOLDER. It puts the files of FOLDER where the app reads
 * statuses, starts the launcher activity, allows storage as a user would and prints what the screen
 * shows. It checks nothing, and the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        File[] files = new File(System.getProperty("statuses", "")).listFiles();
        if (files == null) {
            throw new IllegalArgumentException("-Dstatuses=FOLDER names no folder");
        }
        for (File file : files) {
            if (file.isFile()) {
                Files.copy(file.toPath(), new File(Statuses.folder(), file.getName()).toPath());
            }
        }

        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        HomeActivity home = (HomeActivity) Robolectric.buildActivity(launcher, launch).setup().get();
        Statuses.idle();
        Statuses.answerSheet(home, true);

        System.out.println("Toolbar: " + ((TextView) home.findViewById(R.id.tv_ToolbarLeftIcon_title)).getText());
        TabLayout tabs = home.findViewById(R.id.tl_HomeActivity_tabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            View tab = Statuses.tab(home, i);
            TextView noStatus = tab.findViewById(R.id.tv_ImageListFragment_notStatusFound);
            int cells = Statuses.grid(tab).getAdapter().getItemCount();
            System.out.println("Tab " + tabs.getTabAt(i).getText() + ": " + (noStatus.getVisibility() == View.VISIBLE
                    ? noStatus.getText() : cells + (cells == 1 ? " cell" : " cells")));
        }
    }
}
