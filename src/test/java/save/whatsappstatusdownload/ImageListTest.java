package save.whatsappstatusdownload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static save.whatsappstatusdownload.Statuses.cell;
import static save.whatsappstatusdownload.Statuses.grid;
import static save.whatsappstatusdownload.Statuses.tab;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import save.whatsappstatusdownload.HomeScreen.HomeActivity;
import save.whatsappstatusdownload.HomeScreen.ImagesVideoModel;
import save.whatsappstatusdownload.ImageDetails.ImageDetailsActivity;
import save.whatsappstatusdownload.Utils.FileUtils;

@RunWith(RobolectricTestRunner.class)
public class ImageListTest {

    @Test
    public void gridListsImagesNewestFirstAndTapOpensDetails() throws Exception {
        Statuses.add("old.jpg", 1_000_000);
        File newest = Statuses.add("new.png", 2_000_000);
        Statuses.add("clip.mp4", 3_000_000);
        HomeActivity activity = Statuses.startHome(true).get();
        View tab = tab(activity, 0);
        assertEquals(2, grid(tab).getAdapter().getItemCount());
        assertEquals(View.GONE, tab.findViewById(R.id.tv_ImageListFragment_notStatusFound).getVisibility());

        cell(tab, 0, R.id.iv_RowImageList_statusImage).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ImageDetailsActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(newest, ((ImagesVideoModel) started.intent.getSerializableExtra("model")).getFile());
        // 5 is ActivityOptions' scene transition.
        assertEquals(5, started.options.getInt("android:activity.animType"));

        ImageView image = Robolectric.buildActivity(ImageDetailsActivity.class, started.intent).setup().get()
                .findViewById(R.id.iv_ImageDetailsActivity_image);
        assertEquals("iv_ImageDetailsActivity_image", image.getTransitionName());
        for (int i = 0; i < 200 && image.getDrawable() == null; i++) {
            Thread.sleep(10);
            Statuses.idle();
        }
        assertNotNull(image.getDrawable());
    }

    @Test
    public void emptyFolderShowsNoStatusAndRefreshFindsNewFiles() throws Exception {
        HomeActivity activity = Statuses.startHome(true).get();
        View tab = tab(activity, 0);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_ImageListFragment_notStatusFound).getVisibility());
        assertEquals(View.VISIBLE, tab(activity, 1).findViewById(R.id.tv_ImageListFragment_notStatusFound).getVisibility());

        Statuses.add("later.jpg", 1_000_000);
        SwipeRefreshLayout swipe = tab.findViewById(R.id.srl_ImageListFragment_swipe);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        Statuses.idle();
        assertEquals(1, grid(tab).getAdapter().getItemCount());
        assertEquals(View.GONE, tab.findViewById(R.id.tv_ImageListFragment_notStatusFound).getVisibility());
        assertFalse(swipe.isRefreshing());
    }

    @Test
    public void saveCopiesOnceAndMarksTheCellSaved() throws Exception {
        File status = Statuses.add("a.jpg", 1_000_000);
        File vanished = Statuses.add("b.jpg", 2_000_000);
        HomeActivity activity = Statuses.startHome(true).get();
        View tab = tab(activity, 0);
        File copy = FileUtils.getImageFileName("a.jpg");

        cell(tab, 1, R.id.iv_RowImageList_save).performClick();
        Statuses.idle();
        assertArrayEquals(Files.readAllBytes(status.toPath()), Files.readAllBytes(copy.toPath()));
        assertEquals(View.GONE, cell(tab, 1, R.id.iv_RowImageList_save).getVisibility());
        assertEquals(View.VISIBLE, cell(tab, 1, R.id.iv_RowImageList_saveDone).getVisibility());
        assertEquals(View.VISIBLE, cell(tab, 1, R.id.v_RowImageList_saveDoneColor).getVisibility());

        copy.delete();
        cell(tab, 1, R.id.iv_RowImageList_save).performClick();
        assertFalse(copy.exists());

        vanished.delete();
        cell(tab, 0, R.id.iv_RowImageList_save).performClick();
        assertEquals("Failed to save", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, cell(tab, 0, R.id.iv_RowImageList_save).getVisibility());
    }

    private static List<String> names(ArrayList<ImagesVideoModel> list) {
        Collections.sort(list, new FileUtils.CustomComparator());
        List<String> names = new ArrayList<>();
        for (ImagesVideoModel model : list) {
            names.add(model.getFile().getName());
        }
        return names;
    }

    @Test
    public void fileUtilsListsImagesAndVideosApartNewestFirst() throws Exception {
        assertEquals(Collections.emptyList(), FileUtils.getImageListFromFolder(RuntimeEnvironment.getApplication()));
        Statuses.add("a.JPG", 3_000_000);
        Statuses.add("b.jpeg", 1_000_000);
        Statuses.add("c.png", 2_000_000);
        Statuses.add(".nomedia", 4_000_000);
        Statuses.add("notes.txt", 5_000_000);
        Statuses.add("d.mp4", 500_000);
        Statuses.add("e.3gp", 600_000);
        assertEquals(Arrays.asList("a.JPG", "c.png", "b.jpeg"), names(FileUtils.getImageListFromFolder(RuntimeEnvironment.getApplication())));
        assertEquals(Arrays.asList("e.3gp", "d.mp4"), names(FileUtils.getVideoListFromFolder(RuntimeEnvironment.getApplication())));
    }
}
