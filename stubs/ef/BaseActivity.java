// Stand-in for the host activity of the app's UI engine, which is not part of this project and is
// not rebuilt here. It only lets MainActivity start.
package ef;

import android.app.Activity;

public class BaseActivity extends Activity {
}
