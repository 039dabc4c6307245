package save.whatsappstatusdownload.HomeScreen;

import android.content.Intent;
import android.view.View;

import java.util.Collections;

import save.whatsappstatusdownload.Utils.FileUtils;
import save.whatsappstatusdownload.VideoDetails.VideoDetailsActivity;

/**
 * The image tab's grid, refresh and saving, over the status videos.
 */
public class VideoListFragment extends ImageListFragment {

    @Override
    protected void loadImagesFromWhatsappFolder() {
        imagesList = FileUtils.getVideoListFromFolder(getActivity());
        Collections.sort(imagesList, new FileUtils.CustomComparator());
    }

    @Override
    protected void onItemClick(int position, View view) {
        startActivity(new Intent(getActivity(), VideoDetailsActivity.class).putExtra("model", imagesList.get(position)));
    }
}
