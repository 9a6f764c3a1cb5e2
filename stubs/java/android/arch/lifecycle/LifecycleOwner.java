// Stand-in for android.arch.lifecycle (not served): the members the support library 28 jars call.
package android.arch.lifecycle;

public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
