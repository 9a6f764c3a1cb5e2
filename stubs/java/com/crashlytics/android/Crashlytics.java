// Stand-in for com.crashlytics.android.Crashlytics (Crashlytics, a crash-reporting service; not
// served): the kit MainActivity hands to Fabric.with. It reports nothing anywhere.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
