/*
 * A transition built from child AnimationHost transitions that run either together or one after
 * another. Settings applied to the set, such as duration, interpolator, prepare, propagation and
 * path motion, are pushed down to every current child. flags records which of these were set, so
 * addTransition can give the same settings to children added later. Targets, value capture,
 * animator creation, cancel and replay are forwarded to the children. start attaches a
 * TransitionSetListener to each child and then either starts all of them or chains them in order.
 * clone copies the children deeply.
 */
package transition;

import android.animation.TimeInterpolator;
import android.util.AndroidRuntimeException;
import android.view.View;
import android.view.ViewGroup;

import app.core.AnimationValues;

import media.DrawableLoader;

import java.util.ArrayList;

import data.ArticleDataObserver;

import strings.ObserverWrapper;

public class TransitionSet extends AnimationHost {
    public ArrayList<AnimationHost> transitions = new ArrayList<>();
    /**
     * true runs all children at once; setOrdering(1) makes them run in sequence.
     */
    public boolean playTogether = true;
    /**
     * Set to the number of children each time start runs.
     */
    public int transitionCount;
    public boolean started = false;

    /**
     * Bits for settings to copy onto children added later: 1 interpolator, 2 prepare, 4
     * propagation, 8 path motion. Duration needs no bit: it is copied whenever it is non-negative.
     */
    public int flags = 0;

    @Override
    public final void removeTarget(final View target) {
        // A target is removed from every child as well as from the set's own list.
        for (int i = 0; i < transitions.size(); ++i) {
            transitions.get(i).removeTarget(target);
        }
        targets.remove(target);
    }

    @Override
    public final void onTargetStart(View target) {
        super.onTargetStart(target);
        for (int i = 0, c = transitions.size(); i < c; ++i) {
            transitions.get(i).onTargetStart(target);
        }
    }

    @Override
    public final void start() {
        // An empty set still reports start and end, so listeners see a complete run.
        if (transitions.isEmpty()) {
            notifyStart();
            end();
            return;
        }
        // One shared listener is added to every child.
        TransitionSetListener listener = new TransitionSetListener();
        listener.owner = this;
        for (AnimationHost child : transitions) {
            child.addListener(listener);
        }
        transitionCount = transitions.size();
        if (!playTogether) {
            // Setup sequence with listeners
            for (int i = 1; i < transitions.size(); ++i) {
                AnimationHost previousTransition = transitions.get(i - 1);
                AnimationHost nextTransition = transitions.get(i);
                previousTransition.addListener(new TransitionSetListener(nextTransition, 1));
            }
            AnimationHost first = transitions.get(0);
            if (first != null) {
                first.start();
            }
        } else {
            for (AnimationHost child : transitions) {
                child.start();
            }
        }
    }

    @Override
    public final void setDuration(long duration) {
        // Delegates to applyDuration, which also pushes the value to the children.
        applyDuration(duration);
    }

    @Override
    public final void setPathMotion(DrawableLoader pathMotion) {
        this.pathMotion = pathMotion;
        // Bit 8 lets addTransition pass this path motion to children added later.
        flags |= 8;
        for (int i = 0, size = transitions.size(); i < size; ++i) {
            transitions.get(i).setPathMotion(pathMotion);
        }
    }

    @Override
    public final void setInterpolator(TimeInterpolator interpolator) {
        applyInterpolator(interpolator);
    }

    @Override
    public final void setPropagation(ArticleDataObserver propagation) {
        // Stores the propagation on the set first, then marks bit 4 and forwards it to each child.
        super.setPropagation(propagation);
        flags |= 4;
        if (transitions != null) {
            for (int i = 0; i < transitions.size(); ++i) {
                transitions.get(i).setPropagation(propagation);
            }
        }
    }

    @Override
    public final void prepare() {
        // Bit 2 makes addTransition call prepare on children added later as well.
        flags |= 2;
        for (int i = 0, size = transitions.size(); i < size; ++i) {
            transitions.get(i).prepare();
        }
    }

    @Override
    public final void setStartDelay(long startDelay) {
        // Only the set's own delay is stored here; createAnimators adds it to the children when
        // animators are built.
        this.startDelay = startDelay;
    }

    @Override
    public final String describe(final String prefix) {
        // Each child's description follows on a new line with two more spaces of indent, so nested
        // sets read as a tree.
        String result = super.describe(prefix);
        for (int i = 0; i < transitions.size(); ++i) {
            result = ObserverWrapper.appendSeparator(result, "\n")
                    .append(transitions.get(i).describe(prefix + "  ")).toString();
        }
        return result;
    }

    public final void addTransition(AnimationHost transition) {
        transitions.add(transition);
        // Setting parent links the child to this set; clone points it at the copy instead.
        transition.parent = this;
        // A negative set duration leaves the child's own duration unchanged.
        if (duration >= 0) {
            transition.setDuration(duration);
        }
        // Replays each setting recorded in flags, so a late child ends up matching earlier ones.
        if ((flags & 1) != 0) {
            transition.setInterpolator(interpolator);
        }
        if ((flags & 2) != 0) {
            transition.prepare();
        }
        if ((flags & 4) != 0) {
            transition.setPropagation(propagation);
        }
        if ((flags & 8) != 0) {
            transition.setPathMotion(pathMotion);
        }
    }

    public final void applyDuration(long duration) {
        // The set keeps its duration even when negative, but only a non-negative value overrides
        // the children: applyDuration(-1) stores -1 and leaves every child's duration unchanged.
        this.duration = duration;
        if (duration >= 0 && transitions != null) {
            for (int i = 0, size = transitions.size(); i < size; ++i) {
                transitions.get(i).setDuration(duration);
            }
        }
    }

    public final void applyInterpolator(TimeInterpolator interpolator) {
        // Bit 1 makes addTransition give this interpolator to children added later.
        flags |= 1;
        if (transitions != null) {
            for (int i = 0, size = transitions.size(); i < size; ++i) {
                transitions.get(i).setInterpolator(interpolator);
            }
        }
        this.interpolator = interpolator;
    }

    public final void setOrdering(int ordering) {
        // Only 0 (together) and 1 (sequential) are accepted; any other value throws
        // AndroidRuntimeException.
        switch (ordering) {
            case 1:
                playTogether = false;
                break;
            case 0:
                playTogether = true;
                break;
            default:
                throw new AndroidRuntimeException(com.google.android.gms.internal.ads.a_2.h(ordering,
                        "Invalid parameter for TransitionSet ordering: "));
        }
    }

    @Override
    public final void addTarget(View target) {
        // A target is added to every child as well as to the set's own list.
        for (int i = 0; i < transitions.size(); ++i) {
            transitions.get(i).addTarget(target);
        }
        targets.add(target);
    }

    @Override
    public final void cancel() {
        // Cancels the set first, then each child in list order.
        super.cancel();
        for (int i = 0, size = transitions.size(); i < size; ++i) {
            transitions.get(i).cancel();
        }
    }

    @Override
    public final void captureStartValues(TransitionValues transitionValues) {
        // Children are asked only when the set itself accepts the view. Each child that also
        // accepts it captures values and is recorded in targetedTransitions.
        if (isValidTarget(transitionValues.view)) {
            for (AnimationHost child : transitions) {
                if (child.isValidTarget(transitionValues.view)) {
                    child.captureStartValues(transitionValues);
                    transitionValues.targetedTransitions.add(child);
                }
            }
        }
    }

    @Override
    public final void recordValues(TransitionValues transitionValues) {
        // Forwards to every child without the target checks used for start and end capture.
        int size = transitions.size();
        for (int i = 0; i < size; ++i) {
            transitions.get(i).recordValues(transitionValues);
        }
    }

    @Override
    public final void captureEndValues(TransitionValues transitionValues) {
        if (isValidTarget(transitionValues.view)) {
            for (AnimationHost child : transitions) {
                if (child.isValidTarget(transitionValues.view)) {
                    child.captureEndValues(transitionValues);
                    transitionValues.targetedTransitions.add(child);
                }
            }
        }
    }

    @Override
    public final AnimationHost clone() {
        TransitionSet newSet = (TransitionSet) super.clone();
        // A fresh list replaces the one super.clone left, so the copy never shares this set's
        // children. Each child is cloned and re-parented to the copy.
        newSet.transitions = new ArrayList<>();
        int numTransitions = transitions.size();
        for (int i = 0; i < numTransitions; ++i) {
            AnimationHost childClone = transitions.get(i).clone();
            newSet.transitions.add(childClone);
            childClone.parent = newSet;
        }
        return newSet;
    }

    @Override
    public final void createAnimators(ViewGroup sceneRoot, AnimationValues startValues,
                                      AnimationValues endValues, ArrayList<TransitionValues> startValuesList,
                                      ArrayList<TransitionValues> endValuesList) {
        long startDelay = this.startDelay;
        for (int i = 0, size = transitions.size(); i < size; ++i) {
            AnimationHost childTransition = transitions.get(i);
            // Children that start right away also get this set's start delay
            if (startDelay > 0 && (playTogether || i == 0)) {
                long childStartDelay = childTransition.startDelay;
                if (childStartDelay > 0) {
                    childTransition.setStartDelay(childStartDelay + startDelay);
                } else {
                    childTransition.setStartDelay(startDelay);
                }
            }
            childTransition.createAnimators(sceneRoot, startValues, endValues,
                    startValuesList, endValuesList);
        }
    }

    @Override
    public final void playTransition(ViewGroup sceneRoot) {
        // Replays the set itself first, then each child on the same root.
        super.playTransition(sceneRoot);
        for (int i = 0, size = transitions.size(); i < size; ++i) {
            transitions.get(i).playTransition(sceneRoot);
        }
    }
}
