// Stand-in for an outside mod component with no behaviour in this project: logs its start.
package com.google.utils.remove_pravicy;

import android.app.Activity;
import android.util.Log;

public class RemovePravicy {
    public static void onCreate(Activity activity) { Log.i("RemovePravicy", "onCreate"); }
}
