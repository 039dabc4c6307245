package save.whatsappstatusdownload.HomeScreen;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

import save.whatsappstatusdownload.AppClass;
import save.whatsappstatusdownload.R;
import save.whatsappstatusdownload.Utils.Animation.ActivityTransitionUtils;
import save.whatsappstatusdownload.Utils.Animation.ViewAnimateUtils;
import save.whatsappstatusdownload.Utils.FileUtils;

/**
 * Grid adapter over a list of ImagesVideoModel. Each cell shows a Glide-loaded thumbnail at a
 * fixed height, with either a save button or a saved marker, chosen by the model's isSaved flag.
 * Tapping the thumbnail reports the adapter position and view to the CustomListener. Tapping save
 * copies the file through FileUtils, marks the model saved, plays a chain of animations and
 * finally calls notifyItemChanged, so the row rebinds in its saved state. The list reference comes
 * from the fragment, so the saved flags live on the same model objects the fragment holds.
 */
public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.DataViewHolder> {
    private Context context;
    private CustomListener listener;
    private ArrayList<ImagesVideoModel> imagesList;
    /**
     * Pixel height forced on every thumbnail. The fragment passes half the screen width, which in
     * a two-column grid gives roughly square cells.
     */
    private int cellHeight;

    public class DataViewHolder extends RecyclerView.ViewHolder {
        private View v_RowImageList_saveDoneColor;
        private ImageView iv_RowImageList_statusImage, iv_RowImageList_save, iv_RowImageList_saveDone;

        public DataViewHolder(View itemView) {
            super(itemView);
            v_RowImageList_saveDoneColor = itemView.findViewById(R.id.v_RowImageList_saveDoneColor);
            iv_RowImageList_statusImage = itemView.findViewById(R.id.iv_RowImageList_statusImage);
            iv_RowImageList_save = itemView.findViewById(R.id.iv_RowImageList_save);
            iv_RowImageList_saveDone = itemView.findViewById(R.id.iv_RowImageList_saveDone);
        }
    }

    public ImageListAdapter(Context context, ArrayList<ImagesVideoModel> allImagesList, int cellHeight, CustomListener listener) {
        this.context = context;
        this.listener = listener;
        this.imagesList = allImagesList;
        this.cellHeight = cellHeight;
    }

    @Override
    public DataViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_image_list, viewGroup, false);
        return new DataViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final DataViewHolder holder, final int position) {
        // Set on every bind because recycled holders may come from any row; changing the layout
        // params alone is enough before the view's next layout pass.
        holder.iv_RowImageList_statusImage.getLayoutParams().height = cellHeight;

        // Visibilities are reset on each bind so a recycled holder never keeps the save state of
        // the row it showed before.
        showSaveDoneOrNot(holder);

        Glide.with(context).load(imagesList.get(position).getFile().getPath())
                .apply(AppClass.optionsEmpty).into(holder.iv_RowImageList_statusImage);

        holder.iv_RowImageList_statusImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the position at click time rather than the bound position, so later
                // inserts or removals are reflected.
                listener.onItemClick(holder.getAdapterPosition(), holder.iv_RowImageList_statusImage);
            }
        });

        holder.iv_RowImageList_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Skips the copy when the model is already marked saved, so a second tap does
                // nothing.
                if (!imagesList.get(holder.getAdapterPosition()).isSaved()) {
                    saveImage(holder);
                }
            }
        });

        holder.iv_RowImageList_saveDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Already saved; the click is consumed and ignored.
            }
        });
    }

    private void showSaveDoneOrNot(DataViewHolder holder) {
        if (imagesList.get(holder.getAdapterPosition()).isSaved()) {
            holder.iv_RowImageList_save.setVisibility(View.GONE);
            holder.iv_RowImageList_saveDone.setVisibility(View.VISIBLE);
            holder.v_RowImageList_saveDoneColor.setVisibility(View.VISIBLE);
        } else {
            holder.iv_RowImageList_save.setVisibility(View.VISIBLE);
            holder.iv_RowImageList_saveDone.setVisibility(View.GONE);
            holder.v_RowImageList_saveDoneColor.setVisibility(View.INVISIBLE);
        }
    }

    private void saveImage(final DataViewHolder holder) {
        // The destination is derived by FileUtils from the source file's name. If copyFile returns
        // false, a toast is shown and the model stays unsaved, so the save button remains usable.
        File pathToSave = FileUtils.getImageFileName(imagesList.get(holder.getAdapterPosition()).getFile().getName());
        if (FileUtils.copyFile(imagesList.get(holder.getAdapterPosition()).getFile(), pathToSave)) {
            startSaveAnimation(holder);
        } else {
            Toast.makeText(context, context.getResources().getString(R.string.failToSave), Toast.LENGTH_SHORT).show();
        }
    }

    private void startSaveAnimation(final DataViewHolder holder) {
        // The flag is set before the animations start, so taps during the animation hit the guard
        // in the save listener, and any rebind shows the saved state.
        imagesList.get(holder.getAdapterPosition()).setSaved(true);
        // Sequence: the save icon zooms out and is hidden, then the done icon is shown and zooms
        // in, then the colour overlay appears. On API 21 and later the overlay does a 300 ms
        // circular reveal; on older versions the reveal is skipped and the row rebinds
        // immediately.
        ViewAnimateUtils.zoomOutWithListener(holder.iv_RowImageList_save, new ViewAnimateUtils.AnimationDoneListener() {
            @Override
            public void onAnimationDone() {
                holder.iv_RowImageList_save.setVisibility(View.GONE);
                holder.iv_RowImageList_saveDone.setVisibility(View.VISIBLE);
                ViewAnimateUtils.zoomInWithListener(holder.iv_RowImageList_saveDone, new ViewAnimateUtils.AnimationDoneListener() {
                    @Override
                    public void onAnimationDone() {
                        holder.iv_RowImageList_saveDone.setVisibility(View.VISIBLE);
                        holder.v_RowImageList_saveDoneColor.setVisibility(View.VISIBLE);

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            ViewAnimateUtils.circularRevealAnimation(holder.v_RowImageList_saveDoneColor, holder.v_RowImageList_saveDoneColor, 300, new ActivityTransitionUtils.AnimationCompleteListener() {
                                @Override
                                public void onAnimationDone() {
                                    // The rebind runs showSaveDoneOrNot, which now takes the saved
                                    // branch and leaves the row in its final state.
                                    notifyItemChanged(holder.getAdapterPosition());
                                }
                            });
                        } else {
                            notifyItemChanged(holder.getAdapterPosition());
                        }
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        return imagesList.size();
    }


    /**
     * Lets the hosting fragment handle thumbnail taps, for example to open a detail screen with a
     * shared-element transition.
     */
    public interface CustomListener {
        void onItemClick(int position, View view);
    }
}
