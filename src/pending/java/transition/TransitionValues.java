/*
 * Holds the values captured for one view during a transition, keyed by property name, and lists
 * the transitions that captured them. Two instances are equal when they refer to the same view
 * object and hold equal value maps. targetedTransitions plays no part in equality.
 */
package transition;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;

import labels.LabelFormatter;

import strings.ObserverWrapper;

public final class TransitionValues {

    public final View view;

    public final HashMap<String, Object> values = new HashMap<>();

    public final ArrayList<AnimationHost> targetedTransitions = new ArrayList<>();

    public TransitionValues(View view) {
        this.view = view;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof TransitionValues)) {
            return false;
        }
        TransitionValues that = (TransitionValues) other;
        // Views are compared by identity, while the value maps are compared by content.
        return view == that.view
                && values.equals(that.values);
    }

    @Override
    public final int hashCode() {
        // Uses the same two parts as equals, so equal instances always hash alike.
        return 31 * view.hashCode() + values.hashCode();
    }

    @Override
    public final String toString() {
        String result = LabelFormatter.appendLabel(ObserverWrapper.appendSeparator("TransitionValues@"
                + Integer.toHexString(hashCode()) + ":\n", "    view = ")
                .append(view).append("\n").toString(), "    values:");
        // Entries follow HashMap iteration order, so their order in the text is not fixed.
        for (String key : values.keySet()) {
            result += "    " + key + ": " + values.get(key) + "\n";
        }
        return result;
    }
}
