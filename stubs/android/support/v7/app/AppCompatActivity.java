// Stand-in for the Android support library's AppCompatActivity, which the registries reached here
// don't serve: a plain framework Activity.
package android.support.v7.app;

import android.app.Activity;

/**
 * The real class extends FragmentActivity.
 */
public class AppCompatActivity extends Activity {
}
