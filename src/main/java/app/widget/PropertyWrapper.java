package app.widget;

import android.graphics.Rect;
import android.util.Property;
import android.view.View;

/**
 * A view property that transitions animate, picked by kind: 6 is the view's transition alpha (a
 * Float), 7 its clip bounds (a Rect).
 */
public final class PropertyWrapper extends Property<View, Object> {
    public final int kind;

    @SuppressWarnings("unchecked")
    public PropertyWrapper(String name, int kind, Class<?> type) {
        super((Class<Object>) type, name);
        this.kind = kind;
    }

    @Override
    public Object get(View view) {
        if (kind == 6) {
            return view.getTransitionAlpha();
        }
        return view.getClipBounds();
    }

    @Override
    public void set(View view, Object value) {
        if (kind == 6) {
            view.setTransitionAlpha((Float) value);
        } else {
            view.setClipBounds((Rect) value);
        }
    }
}
