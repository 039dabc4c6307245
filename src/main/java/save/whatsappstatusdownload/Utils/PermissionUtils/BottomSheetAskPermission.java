package save.whatsappstatusdownload.Utils.PermissionUtils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import save.whatsappstatusdownload.R;

/**
 * Asks for the given permissions. When they are all granted already it answers at once and is
 * never shown; else it can't be dismissed until the system has answered.
 */
public class BottomSheetAskPermission extends BottomSheetDialogFragment {

    private static final int REQUEST_CODE = 1;

    private Activity activity;
    private PermissionResultListener listener;
    private String[] permissions;

    public interface PermissionResultListener {
        void onAllPermissionAllow();

        void onPermissionDeny();
    }

    public BottomSheetAskPermission(Activity activity, PermissionResultListener listener, String... permissions) {
        this.activity = activity;
        this.listener = listener;
        this.permissions = permissions;
        setCancelable(false);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (isAllPermissionGranted()) {
            listener.onAllPermissionAllow();
        } else {
            super.show(manager, tag);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bottom_sheet_ask_permission, container, false);
        view.findViewById(R.id.btn_BottomSheetAskPermission_allow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermissions(permissions, REQUEST_CODE);
            }
        });
        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        dismiss();
        if (isAllPermissionGranted()) {
            listener.onAllPermissionAllow();
        } else {
            listener.onPermissionDeny();
        }
    }

    private boolean isAllPermissionGranted() {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
