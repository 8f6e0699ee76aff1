/*
 * Keeps a Float PropertyWrapper for translationAlpha. The static block also builds a Rect wrapper
 * for clipBounds without storing it.
 */
package transition;

import android.graphics.Rect;

import app.widget.PropertyWrapper;

/**
 * View properties animated by transitions.
 */
public abstract class TransitionProperties {

    public static final PropertyWrapper translationAlphaProperty =
            new PropertyWrapper("translationAlpha", 6, Float.class);

    static {
        new PropertyWrapper("clipBounds", 7, Rect.class);
    }
}
