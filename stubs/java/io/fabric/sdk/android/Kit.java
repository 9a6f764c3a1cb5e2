// Stand-in for io.fabric.sdk.android.Kit (Fabric, the crash-reporting service's SDK; not served):
// a feature handed to Fabric.with.
package io.fabric.sdk.android;

/**
 * Lacks the real Kit's abstract methods.
 */
public abstract class Kit {
}
