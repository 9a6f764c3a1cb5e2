// Stand-in for android.arch.lifecycle (not served): the members the support library 28 jars call.
// The support activities report their own lifecycle events to their LifecycleRegistry; nothing else
// has to be injected.
package android.arch.lifecycle;

import android.app.Activity;

public class ReportFragment {

    /**
     * Does nothing; the library adds a lifecycle-reporting fragment.
     */
    public static void injectIfNeededIn(Activity activity) {
    }
}
