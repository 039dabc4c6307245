/*
 * Home screen that builds a toolbar with a drawer toggle, wires the drawer's share, rate and email
 * entries, and loads a banner ad. It then asks for external-storage write permission through a
 * bottom sheet. The image and video tabs are built only when that permission is granted. On
 * denial, a dialog either recreates the activity to ask again or finishes it. Back presses unwind
 * the drawer, then the tab position, then the activity. The ad view's resume, pause and destroy
 * follow the activity lifecycle.
 */
package save.whatsappstatusdownload.HomeScreen;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import save.whatsappstatusdownload.BaseActivity;
import save.whatsappstatusdownload.R;
import save.whatsappstatusdownload.Utils.IntentUtils;
import save.whatsappstatusdownload.Utils.PermissionUtils.BottomSheetAskPermission;
import save.whatsappstatusdownload.globalClasses.ToolbarMainHandler;

public class HomeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Stays null until the permission is granted and setTabLayout runs, which is why onBackPressed
     * checks it for null.
     */
    private ViewPager vp_HomeActivity_viewPager;
    private TabLayout tl_HomeActivity_tabLayout;

    /**
     * Assigned in setNavigationDrawer; the toolbar listener registered earlier in initialize reads
     * it only when clicked, so the call order in onCreate is safe.
     */
    private DrawerLayout drawer;
    private ActionBarDrawerToggle toggle;
    private LinearLayout ll_HomeActivity_shareApp,ll_HomeActivity_rateUs,ll_HomeActivity_suggestion,ll_HomeActivity_reportProblem;

    private AdView av_HomeActivity_adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the base layout set by BaseActivity.onCreate with the home layout, which every
        // findViewById below depends on.
        setContentView(R.layout.activity_home);

        initialize();
        setNavigationDrawer();
        setAdView();


        // The sheet's listener decides what happens next: tabs on success, a retry-or-quit dialog
        // on denial. The empty string is the fragment tag.
        new BottomSheetAskPermission(baseActivity, new BottomSheetAskPermission.PermissionResultListener() {
            @Override
            public void onAllPermissionAllow() {
                // Tabs are created only after the permission is granted, so the list fragments are
                // never attached before access is allowed.
                setTabLayout();
            }

            @Override
            public void onPermissionDeny() {
                new AlertDialog.Builder(baseActivity)
                        .setTitle(getResources().getString(R.string.permission))
                        .setMessage(getResources().getString(R.string.permissionMessage))
                        .setPositiveButton(getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Retrying recreates the activity, so onCreate runs again: the
                                // content view, toolbar, drawer and ad are rebuilt, and the
                                // permission sheet is shown again.
                                recreate();
                            }
                        }).setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Cancelling leaves the app, since no tabs exist without the permission.
                        finish();
                    }
                }).show();
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE).show(getSupportFragmentManager(), "");
    }

    /*
  init :----------------------------------------------------------- */
    private void initialize() {
        // The toolbar's left menu icon toggles the start drawer open or closed, depending on its
        // current state.
        new ToolbarMainHandler(baseActivity, R.drawable.v_menu_white_24dp, getResources().getString(R.string.app_name), new ToolbarMainHandler.ButtonClickListener() {
            @Override
            public void onLeftButtonClick() {
                if (drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.closeDrawer(GravityCompat.START);
                } else {
                    drawer.openDrawer(GravityCompat.START);
                }
            }
        });
    }

    private void setNavigationDrawer() {
        drawer = findViewById(R.id.drawer_HomeActivity_main);

        ll_HomeActivity_shareApp = findViewById(R.id.ll_HomeActivity_shareApp);
        ll_HomeActivity_rateUs = findViewById(R.id.ll_HomeActivity_rateUs);
        ll_HomeActivity_suggestion = findViewById(R.id.ll_HomeActivity_suggestion);
        ll_HomeActivity_reportProblem = findViewById(R.id.ll_HomeActivity_reportProblem);

        ll_HomeActivity_shareApp.setOnClickListener(this);
        ll_HomeActivity_rateUs.setOnClickListener(this);
        ll_HomeActivity_suggestion.setOnClickListener(this);
        ll_HomeActivity_reportProblem.setOnClickListener(this);
    }

    /**
     * One ad request is made per onCreate; the lifecycle overrides at the end of the class resume,
     * pause and release this view.
     */
    private void setAdView() {
        av_HomeActivity_adView = findViewById(R.id.av_HomeActivity_adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        av_HomeActivity_adView.loadAd(adRequest);
    }

    private void setTabLayout() {
        vp_HomeActivity_viewPager = findViewById(R.id.vp_HomeActivity_viewPager);
        tl_HomeActivity_tabLayout = findViewById(R.id.tl_HomeActivity_tabLayout);
        // Tab order follows the order of addFragment calls: images at index 0 and videos at index
        // 1. Index 0 is the page onBackPressed returns to.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new ImageListFragment(), getResources().getString(R.string.tabTitleImage));
        adapter.addFragment(new VideoListFragment(), getResources().getString(R.string.tabTitleVideo));
        vp_HomeActivity_viewPager.setAdapter(adapter);
        // Creates one tab per adapter page, titled with the strings passed to addFragment.
        tl_HomeActivity_tabLayout.setupWithViewPager(vp_HomeActivity_viewPager);
    }


    @Override
    public void onClick(View v) {
        // One listener serves all four drawer rows, told apart by view id.
        switch (v.getId()) {
            case R.id.ll_HomeActivity_shareApp:
                String appName = getResources().getString(R.string.app_name);
                // The shared text pairs the app name with a Play Store details link built from
                // this app's own package name.
                String playStoreURL = "https://play.google.com/store/apps/details?id=" + getPackageName();
                IntentUtils.shareTextIntent(baseActivity, appName, playStoreURL);
                break;

            case R.id.ll_HomeActivity_rateUs:
                IntentUtils.openPlayStoreApplication(baseActivity, getPackageName());
                break;

            case R.id.ll_HomeActivity_suggestion:
                String subject = "Suggestion for \"" + getResources().getString(R.string.app_name) + "\"";
                // Suggestion and problem reports go to the same support address with an empty
                // body; only the subject line differs.
                IntentUtils.shareWithEmailIntent(baseActivity, getResources().getString(R.string.supportEmail), subject, "");
                break;

            case R.id.ll_HomeActivity_reportProblem:
                String subjectProblem = "Report a Problem for \"" + getResources().getString(R.string.app_name) + "\"";
                IntentUtils.shareWithEmailIntent(baseActivity, getResources().getString(R.string.supportEmail), subjectProblem, "");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first, then returns to the first tab, and only then leaves
        // the activity. Until the permission is granted there are no tabs to return to.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (vp_HomeActivity_viewPager != null && vp_HomeActivity_viewPager.getCurrentItem()!=0){
            vp_HomeActivity_viewPager.setCurrentItem(0);
        } else {
            super.onBackPressed();
        }
    }


    /*
   AdView resume :----------------------------------------------------------- */
    @Override
    public void onResume() {
        super.onResume();
        // Resumes ad activity after the activity resumes. In onPause and onDestroy the ad is
        // paused or destroyed before the super call, the reverse order.
        if (av_HomeActivity_adView != null)
            av_HomeActivity_adView.resume();
    }

    /*
       AdView pause :----------------------------------------------------------- */
    @Override
    public void onPause() {
        if (av_HomeActivity_adView != null)
            av_HomeActivity_adView.pause();
        super.onPause();
    }

    /*
       AdView destroy :----------------------------------------------------------- */
    @Override
    public void onDestroy() {
        if (av_HomeActivity_adView != null)
            av_HomeActivity_adView.destroy();
        super.onDestroy();
    }


}
