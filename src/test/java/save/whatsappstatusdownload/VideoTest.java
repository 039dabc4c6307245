/*
 * Checks the video screens under Robolectric. The home activity's second tab must list only the
 * added video files, and tapping its first cell must start VideoDetailsActivity with that file in
 * a serializable "model" extra. A second test starts VideoDetailsActivity directly with such a
 * model and checks the player source, the share and repost buttons, and the back button. Each
 * click is followed by one getNextStartedActivity read, which takes started intents in order.
 */
package save.whatsappstatusdownload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static save.whatsappstatusdownload.Statuses.cell;
import static save.whatsappstatusdownload.Statuses.grid;
import static save.whatsappstatusdownload.Statuses.tab;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import save.whatsappstatusdownload.HomeScreen.HomeActivity;
import save.whatsappstatusdownload.HomeScreen.ImagesVideoModel;
import save.whatsappstatusdownload.VideoDetails.VideoDetailsActivity;

@RunWith(RobolectricTestRunner.class)
public class VideoTest {

    @Test
    public void videoTabListsVideosNewestFirstAndTapOpensDetails() throws Exception {
        Statuses.add("old.mp4", 1_000_000);
        File newest = Statuses.add("new.mp4", 2_000_000);
        // The jpg is added so that the count of 2 below shows the video tab leaves out non-video
        // files.
        Statuses.add("photo.jpg", 3_000_000);
        HomeActivity activity = Statuses.startHome(true).get();
        View tab = tab(activity, 1);
        assertEquals(2, grid(tab).getAdapter().getItemCount());

        // The first cell must be new.mp4, the file added with the larger number, which is the
        // order the test name calls newest first.
        cell(tab, 0, R.id.iv_RowImageList_statusImage).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), started.getComponent().getClassName());
        // The comparison only passes if the model comes back out of the intent with a File equal
        // to newest.
        assertEquals(newest, ((ImagesVideoModel) started.getSerializableExtra("model")).getFile());
    }

    /** Taps the button and returns the share that its chooser offers, with the file's Uri. */
    private static Intent chosenShare(VideoDetailsActivity activity, int buttonId, File video) throws Exception {
        activity.findViewById(buttonId).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals("video/*", share.getType());
        Uri uri = share.<Uri>getParcelableArrayListExtra(Intent.EXTRA_STREAM).get(0);
        // The expected Uri is fixed to clip.mp4, so this helper only fits the file that the test
        // below adds under that name.
        assertEquals("content://save.whatsappstatusdownload.provider/statuses/clip.mp4", uri.toString());
        // The stream the resolver opens for the Uri must report as many bytes as the file holds on
        // disk.
        assertEquals(Files.size(video.toPath()), activity.getContentResolver().openInputStream(uri).available());
        return share;
    }

    @Test
    public void detailsPlaysSharesRepostsAndGoesBack() throws Exception {
        File video = Statuses.add("clip.mp4", 1_000_000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailsActivity.class)
                .putExtra("model", new ImagesVideoModel(video));
        // setup() runs create, start and resume, so the views exist before they are looked up.
        VideoDetailsActivity activity = Robolectric.buildActivity(VideoDetailsActivity.class, intent).setup().get();
        VideoView player = activity.findViewById(R.id.vv_VideoDetailsActivity_videoPlayer);
        // The player is expected to get the plain file path, not the content Uri used for sharing.
        assertEquals(video.getPath(), shadowOf(player).getVideoURIString());

        // Share leaves the package unset so the chooser offers any app, while repost must name
        // com.whatsapp.
        assertNull(chosenShare(activity, R.id.iv_VideoDetailsActivity_shareButton, video).getPackage());
        assertEquals("com.whatsapp", chosenShare(activity, R.id.iv_VideoDetailsActivity_repostButton, video).getPackage());

        activity.findViewById(R.id.iv_VideoDetailsActivity_backButton).performClick();
        // The back button must finish the activity.
        assertTrue(activity.isFinishing());
    }
}
