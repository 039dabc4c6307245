package save.whatsappstatusdownload.ImageDetails;

import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import save.whatsappstatusdownload.BaseActivity;
import save.whatsappstatusdownload.HomeScreen.ImagesVideoModel;
import save.whatsappstatusdownload.R;

/**
 * The status image of the "model" extra, full size. Its view is the shared element that the grid
 * cell moves into.
 */
public class ImageDetailsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_details);

        ImagesVideoModel model = (ImagesVideoModel) getIntent().getSerializableExtra("model");
        ImageView iv_ImageDetailsActivity_image = findViewById(R.id.iv_ImageDetailsActivity_image);
        Glide.with(baseActivity).load(model.getFile().getPath()).into(iv_ImageDetailsActivity_image);
    }
}
