package save.whatsappstatusdownload;

import android.app.Application;

import com.bumptech.glide.request.RequestOptions;

public class AppClass extends Application {

    // Applied to every grid cell: no placeholder, the status cropped to fill its square cell.
    public static RequestOptions optionsEmpty;

    @Override
    public void onCreate() {
        super.onCreate();
        optionsEmpty = new RequestOptions().centerCrop();
    }
}
