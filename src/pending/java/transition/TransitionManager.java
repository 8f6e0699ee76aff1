/*
 * Starts a transition on a scene root ahead of its next change. beginDelayedTransition skips roots
 * that are already pending or not yet laid out, and records the others in pendingScenes. It clones
 * the given transition, or the default CompletionListener, and replays transitions stored for that
 * root. It then captures start values and attaches a SceneAttachListener to the root's
 * attach-state and pre-draw events. getRunningTransitions keeps one ActiveAnimators per thread
 * behind a weak reference.
 */
package transition;

import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import m.cna.com.tw.App.R;

import collection.ActiveAnimators;

public abstract class TransitionManager {
    public static final ThreadLocal<WeakReference<ActiveAnimators>> runningTransitions = new ThreadLocal<>();
    public static final ArrayList<ViewGroup> pendingScenes = new ArrayList<>();
    public static final CompletionListener defaultTransition = new CompletionListener();

    public static void beginDelayedTransition(final ViewGroup sceneRoot, AnimationHost transition) {
        // A root already in pendingScenes is skipped, so a second call made while the root is
        // still listed starts nothing. A root before its first layout is skipped too.
        if (pendingScenes.contains(sceneRoot) || !sceneRoot.isLaidOut()) {
            return;
        }
        pendingScenes.add(sceneRoot);
        if (transition == null) {
            transition = defaultTransition;
        }
        // Cloning leaves the caller's transition, or the shared default, untouched; only the clone
        // records this run.
        AnimationHost transitionClone = transition.clone();
        final AnimationHost runningTransition = transitionClone;
        ArrayList<AnimationHost> runningTransitions = (ArrayList<AnimationHost>) getRunningTransitions()
                .getOrDefault(sceneRoot, null);
        // Transitions stored for this root play before the new start values are captured.
        if (runningTransitions != null && runningTransitions.size() > 0) {
            for (AnimationHost trans : runningTransitions) {
                trans.playTransition(sceneRoot);
            }
        }
        if (runningTransition != null) {
            runningTransition.captureValues(sceneRoot, true);
        }
        // A scene already stored on the root is rejected
        if (sceneRoot.getTag(R.id.transition_current_scene) != null) {
            throw new ClassCastException();
        }
        sceneRoot.setTag(R.id.transition_current_scene, null);
        if (runningTransition != null) {
            SceneAttachListener sceneAttachListener = new SceneAttachListener();
            sceneAttachListener.transition = runningTransition;
            sceneAttachListener.sceneRoot = sceneRoot;
            // The same listener gets both the root's attach-state changes and the next pre-draw.
            sceneRoot.addOnAttachStateChangeListener(sceneAttachListener);
            sceneRoot.getViewTreeObserver().addOnPreDrawListener(sceneAttachListener);
        }
    }

    public static ActiveAnimators getRunningTransitions() {
        WeakReference<ActiveAnimators> runningTransitions = TransitionManager.runningTransitions.get();
        ActiveAnimators transitions = runningTransitions != null ? runningTransitions.get() : null;
        // When the weak reference was never set or was cleared, a new map is made and stored for
        // this thread, so callers never get null.
        if (transitions == null) {
            transitions = new ActiveAnimators();
            TransitionManager.runningTransitions.set(new WeakReference<>(transitions));
        }
        return transitions;
    }
}
