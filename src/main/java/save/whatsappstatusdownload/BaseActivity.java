/*
 * Base activity that sets a default layout and keeps a self-reference in baseActivity, which
 * subclasses pass as a context from inner listeners.
 */
package save.whatsappstatusdownload;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    protected BaseActivity baseActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        baseActivity = this;
    }


}
