/*
 * Plays one video passed in by the launching intent and lets the user go back, share it, or repost
 * it. onCreate reads the serialized model from the "model" extra, binds the views and click
 * handlers, then starts playback. onResume and onPause restart and pause the same player. Share
 * and repost both call shareVideo, which differs only in whether the send intent is limited to the
 * WhatsApp package.
 */
package save.whatsappstatusdownload.VideoDetails;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import java.util.ArrayList;

import save.whatsappstatusdownload.BaseActivity;
import save.whatsappstatusdownload.HomeScreen.ImagesVideoModel;
import save.whatsappstatusdownload.R;

public class VideoDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set once in onCreate from the intent extra. loadVideo and shareVideo read its file without a
     * null check, so the launching intent must supply it.
     */
    private ImagesVideoModel model;
    private VideoView vv_VideoDetailsActivity_videoPlayer;
    private ImageView iv_VideoDetailsActivity_backButton, iv_VideoDetailsActivity_shareButton, iv_VideoDetailsActivity_repostButton;

    MediaController m;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_details);

        model = (ImagesVideoModel) getIntent().getSerializableExtra("model");

        // initialize must run before loadVideo, because loadVideo uses the player view that
        // initialize looks up.
        initialize();

        loadVideo();

    }

    private void initialize() {
        iv_VideoDetailsActivity_backButton = findViewById(R.id.iv_VideoDetailsActivity_backButton);
        iv_VideoDetailsActivity_shareButton = findViewById(R.id.iv_VideoDetailsActivity_shareButton);
        iv_VideoDetailsActivity_repostButton = findViewById(R.id.iv_VideoDetailsActivity_repostButton);
        vv_VideoDetailsActivity_videoPlayer = findViewById(R.id.vv_VideoDetailsActivity_videoPlayer);

        iv_VideoDetailsActivity_backButton.setOnClickListener(this);
        iv_VideoDetailsActivity_shareButton.setOnClickListener(this);
        iv_VideoDetailsActivity_repostButton.setOnClickListener(this);
    }

    private void loadVideo() {
        MediaController mediaController = new MediaController(baseActivity);
        vv_VideoDetailsActivity_videoPlayer.setMediaController(mediaController);
        // The player gets the file's path parsed as a URI, while sharing exposes the file through
        // FileProvider instead.
        vv_VideoDetailsActivity_videoPlayer.setVideoURI(Uri.parse(model.getFile().getPath()));
        vv_VideoDetailsActivity_videoPlayer.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so start is called a second time on first
        // launch.
        vv_VideoDetailsActivity_videoPlayer.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        vv_VideoDetailsActivity_videoPlayer.pause();
    }

    @Override
    public void onClick(View v) {
        // Clicks from any view other than the three buttons match no case and do nothing.
        switch (v.getId()) {
            case R.id.iv_VideoDetailsActivity_backButton:
                onBackPressed();
                break;
            case R.id.iv_VideoDetailsActivity_shareButton:
                shareVideo(false);
                break;
            case R.id.iv_VideoDetailsActivity_repostButton:
                shareVideo(true);
                break;
        }
    }

    private void shareVideo(boolean whatsApp) {
        Intent shareIntent = new Intent();
        // ACTION_SEND_MULTIPLE is used with a one-element list, so EXTRA_STREAM must be an
        // ArrayList of Uri rather than a single Uri.
        shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.setType("video/*");

        if (whatsApp) {
            // With the package set, only WhatsApp may receive the intent. Repost passes true,
            // while share passes false and leaves any video app eligible.
            shareIntent.setPackage("com.whatsapp");
        }
        ArrayList<Uri> arrayList = new ArrayList<>();
        // The content URI comes from the provider whose authority is the app's package name plus
        // ".provider". That authority must match a provider the app declares, or getUriForFile
        // throws.
        arrayList.add(FileProvider.getUriForFile(baseActivity, getPackageName() + ".provider", model.getFile()));

        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayList);

        try {
            startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.shareVideo)));
        } catch (ActivityNotFoundException e) {
            // Shown when no activity can handle the chooser intent. The not-installed message
            // appears whether or not the WhatsApp restriction was set.
            Toast.makeText(baseActivity, getResources().getString(R.string.whatsappNotInstalled), Toast.LENGTH_SHORT).show();
        }
    }
}
