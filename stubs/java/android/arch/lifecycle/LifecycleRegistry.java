// Stand-in for android.arch.lifecycle (not served): the members the support library 28 jars call.
// It tracks the owner's state; observers are kept, and LiveData reads the state when it dispatches.
package android.arch.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class LifecycleRegistry extends Lifecycle {

    private final LifecycleOwner owner;
    private final List<LifecycleObserver> observers = new ArrayList<>();
    private State state = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.owner = owner;
    }

    public void handleLifecycleEvent(Event event) {
        switch (event) {
            case ON_CREATE:
            case ON_STOP:
                markState(State.CREATED);
                break;
            case ON_START:
            case ON_PAUSE:
                markState(State.STARTED);
                break;
            case ON_RESUME:
                markState(State.RESUMED);
                break;
            case ON_DESTROY:
                markState(State.DESTROYED);
                break;
            default:
                break;
        }
    }

    public void markState(State state) {
        // Unlike the library, observers are never told of the change.
        this.state = state;
    }

    @Override
    public void addObserver(LifecycleObserver observer) {
        observers.add(observer);
    }

    @Override
    public void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }
}
