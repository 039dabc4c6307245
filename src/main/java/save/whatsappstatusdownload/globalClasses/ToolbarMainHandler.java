/*
 * Fills a toolbar's left icon and title in a given activity and forwards taps on the icon to a
 * callback supplied by the caller. The constructor does all the setup in one step.
 */
package save.whatsappstatusdownload.globalClasses;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import save.whatsappstatusdownload.R;

public class ToolbarMainHandler {

    private ImageView iv_ToolbarLeftIcon_leftButton;
    private TextView tv_ToolbarLeftIcon_title;
    private AppCompatActivity activity;
    private ButtonClickListener listener;

    /**
     * Call this only after the activity has set a layout with both toolbar views. Otherwise the
     * lookups return null and setImageResource throws.
     */
    public ToolbarMainHandler(AppCompatActivity activity, int iconResId, String title, ButtonClickListener listener) {
        this.activity = activity;
        this.listener = listener;

        iv_ToolbarLeftIcon_leftButton = activity.findViewById(R.id.iv_ToolbarLeftIcon_leftButton);
        tv_ToolbarLeftIcon_title = activity.findViewById(R.id.tv_ToolbarLeftIcon_title);

        iv_ToolbarLeftIcon_leftButton.setImageResource(iconResId);
        tv_ToolbarLeftIcon_title.setText(title);

        iv_ToolbarLeftIcon_leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLeftButtonClick();
            }
        });
    }

    public interface ButtonClickListener {
        void onLeftButtonClick();
    }
}
