package save.whatsappstatusdownload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import save.whatsappstatusdownload.HomeScreen.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private static void assertTabs(HomeActivity activity) {
        TabLayout tabs = activity.findViewById(R.id.tl_HomeActivity_tabLayout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Images", tabs.getTabAt(0).getText());
        assertEquals("Videos", tabs.getTabAt(1).getText());
    }

    @Test
    public void launcherStartsHomeAndGrantShowsTabs() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppClass);
        assertEquals(HomeActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("save.whatsappstatusdownload").getComponent().getClassName());
        HomeActivity activity = Statuses.startHome(false).get();
        assertEquals("Status Saver", ((TextView) activity.findViewById(R.id.tv_ToolbarLeftIcon_title)).getText());
        assertEquals(0, ((TabLayout) activity.findViewById(R.id.tl_HomeActivity_tabLayout)).getTabCount());

        Statuses.answerSheet(activity, true);
        assertTabs(activity);
        assertNull(Statuses.sheet(activity));
    }

    @Test
    public void grantedAlreadyShowsTabsWithoutAsking() {
        HomeActivity activity = Statuses.startHome(true).get();
        assertTabs(activity);
        assertNull(Statuses.sheet(activity));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void refusalDialogCancelOrBackClosesAndOkAsksAgain() {
        HomeActivity activity = Statuses.startHome(false).get();
        Statuses.answerSheet(activity, false);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Statuses.idle();
        assertTrue(activity.isFinishing());

        HomeActivity dismissed = Statuses.startHome(false).get();
        Statuses.answerSheet(dismissed, false);
        ShadowDialog.getLatestDialog().onBackPressed();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        dismissed.onBackPressed();
        assertTrue(dismissed.isFinishing());

        ActivityController<HomeActivity> controller = Statuses.startHome(false);
        Statuses.answerSheet(controller.get(), false);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Statuses.idle();
        assertNotNull(Statuses.sheet(controller.get()));
        Statuses.answerSheet(controller.get(), true);
        assertTabs(controller.get());
    }

    /** Runs the drawer's slide to its end, as the frames that draw it would. */
    private static void settle(DrawerLayout drawer) {
        Statuses.idle();
        drawer.computeScroll();
        Statuses.idle();
    }

    @Test
    public void menuIconOpensAndClosesDrawer() {
        HomeActivity activity = Statuses.startHome(true).get();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_HomeActivity_main);
        activity.findViewById(R.id.iv_ToolbarLeftIcon_leftButton).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        activity.findViewById(R.id.iv_ToolbarLeftIcon_leftButton).performClick();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
    }

    private static Intent tapRow(HomeActivity activity, int rowId) {
        activity.findViewById(rowId).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        return Intent.ACTION_CHOOSER.equals(started.getAction()) ? started.getParcelableExtra(Intent.EXTRA_INTENT) : started;
    }

    @Test
    public void drawerRowsSendTheirIntents() {
        HomeActivity activity = Statuses.startHome(true).get();

        Intent share = tapRow(activity, R.id.ll_HomeActivity_shareApp);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Status Saver", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("https://play.google.com/store/apps/details?id=save.whatsappstatusdownload", share.getStringExtra(Intent.EXTRA_TEXT));

        Intent rate = tapRow(activity, R.id.ll_HomeActivity_rateUs);
        assertEquals("market://details?id=save.whatsappstatusdownload", rate.getDataString());

        Intent suggestion = tapRow(activity, R.id.ll_HomeActivity_suggestion);
        assertEquals("mailto:support@example.com", suggestion.getDataString());
        assertEquals("Suggestion for \"Status Saver\"", suggestion.getStringExtra(Intent.EXTRA_SUBJECT));

        Intent problem = tapRow(activity, R.id.ll_HomeActivity_reportProblem);
        assertEquals("mailto:support@example.com", problem.getDataString());
        assertEquals("Report a Problem for \"Status Saver\"", problem.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void backClosesDrawerThenGoesToFirstTabThenLeaves() {
        HomeActivity activity = Statuses.startHome(true).get();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_HomeActivity_main);
        ViewPager pager = activity.findViewById(R.id.vp_HomeActivity_viewPager);
        pager.setCurrentItem(1);
        drawer.openDrawer(GravityCompat.START, false);

        activity.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals(1, pager.getCurrentItem());

        activity.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
