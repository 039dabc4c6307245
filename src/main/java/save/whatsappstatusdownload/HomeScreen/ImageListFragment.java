/*
 * Image tab. It loads image models from FileUtils, sorts them with FileUtils.CustomComparator, and
 * shows them in a two-column grid through ImageListAdapter. A label appears when nothing is found.
 * Pull-to-refresh repeats the load and installs a fresh adapter. Tapping a thumbnail opens
 * ImageDetailsActivity with the tapped model as an extra and a shared-element transition from the
 * thumbnail. loadImagesFromWhatsappFolder and onItemClick are protected, so a subclass can change
 * the source list or the tap action.
 */
package save.whatsappstatusdownload.HomeScreen;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;

import save.whatsappstatusdownload.ImageDetails.ImageDetailsActivity;
import save.whatsappstatusdownload.R;
import save.whatsappstatusdownload.Utils.Animation.ActivityTransitionUtils;
import save.whatsappstatusdownload.Utils.FileUtils;

public class ImageListFragment extends Fragment {

    private View rootView;
    private SwipeRefreshLayout srl_ImageListFragment_swipe;
    private RecyclerView rv_ImageListFragment_main;
    private TextView tv_ImageListFragment_notStatusFound;
    /**
     * Reassigned to a new list on every load rather than refilled, which is why each load also
     * builds a new adapter around the new reference.
     */
    protected ArrayList<ImagesVideoModel> imagesList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_image_list, container, false);
        initialize();
        setSwipeToRefresh();
        setRecyclerView();

        return rootView;
    }

    /*
   init :----------------------------------------------------------- */
    private void initialize() {
        tv_ImageListFragment_notStatusFound = rootView.findViewById(R.id.tv_ImageListFragment_notStatusFound);
        // Hidden here; setRecyclerView shows or hides it once the list has been loaded.
        tv_ImageListFragment_notStatusFound.setVisibility(View.GONE);
    }


    /*
   Swipe to refresh :----------------------------------------------------------- */
    private void setSwipeToRefresh() {
        srl_ImageListFragment_swipe = rootView.findViewById(R.id.srl_ImageListFragment_swipe);
        srl_ImageListFragment_swipe.setColorSchemeColors(ContextCompat.getColor(getActivity(), R.color.colorPrimary),
                ContextCompat.getColor(getActivity(), R.color.colorAccent));
        srl_ImageListFragment_swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload and the adapter swap run synchronously on this thread, so the spinner
                // can be stopped right afterwards.
                setRecyclerView();
                srl_ImageListFragment_swipe.setRefreshing(false);
            }
        });
    }

    /*
        recyclerView :----------------------------------------------------------- */
    private void setRecyclerView() {
        // Must run before the adapter is built, because the adapter captures the imagesList
        // reference current at construction.
        loadImagesFromWhatsappFolder();

        rv_ImageListFragment_main = rootView.findViewById(R.id.rv_ImageListFragment_main);
        // The two columns match the halving in getCellWidth, so each cell's height equals its
        // column width.
        rv_ImageListFragment_main.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rv_ImageListFragment_main.setAdapter(new ImageListAdapter(getActivity(), imagesList, getCellWidth(), new ImageListAdapter.CustomListener() {
            @Override
            public void onItemClick(int position, View view) {
                ImageListFragment.this.onItemClick(position, view);
            }
        }));


        if (imagesList == null || imagesList.isEmpty()) {
            tv_ImageListFragment_notStatusFound.setVisibility(View.VISIBLE);
        } else {
            tv_ImageListFragment_notStatusFound.setVisibility(View.GONE);
        }
    }

    /**
     * Returns half the screen width in pixels, used as the cell height. Example: a 1080 px wide
     * screen gives 540. If the metrics cannot be read or report zero, the 500 px fallback gives
     * 250.
     */
    private int getCellWidth() {
        int screenWidth = 0;
        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            screenWidth = displayMetrics.widthPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (screenWidth < 1) {
            screenWidth = 500;
        }

        screenWidth = screenWidth / 2;
        return screenWidth;
    }


    protected void onItemClick(int position, View view) {
        // The model travels as a Serializable extra. The pair tags the tapped thumbnail with the
        // transition name of the detail screen's image, so that image animates from the thumbnail.
        ActivityTransitionUtils.makeSceneTransitionAnimation(getActivity(), new Intent(getActivity(), ImageDetailsActivity.class)
                .putExtra("model", imagesList.get(position)), Pair.create(view, "iv_ImageDetailsActivity_image"));
    }

    protected void loadImagesFromWhatsappFolder() {
        imagesList = FileUtils.getImageListFromFolder(getActivity());
        // Sorts in place, so the adapter created next sees the sorted order.
        Collections.sort(imagesList, new FileUtils.CustomComparator());
    }


}
