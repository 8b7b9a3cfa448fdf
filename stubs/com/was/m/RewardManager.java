// Stand-in for an outside mod component with no behaviour in this project: logs its start.
package com.was.m;

import android.app.Activity;
import android.util.Log;

public class RewardManager {
    public static void onCreate(Activity activity) { Log.i("RewardManager", "onCreate"); }
}
