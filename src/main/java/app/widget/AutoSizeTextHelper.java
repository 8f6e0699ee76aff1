/*
 * Holds auto-size text settings for one TextView together with that view's context, plus a static
 * helper that normalises an array of preset text sizes. The settings are public fields for callers
 * to fill; the class itself consults the view only in isAutoSizeAllowed.
 */
package app.widget;

import android.content.Context;
import android.graphics.RectF;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;

public final class AutoSizeTextHelper {
    public int autoSizeTextType = 0;
    public boolean autoSizeEnabled;
    public final Context context;
    public float minTextSize = -1.0F;
    public float maxTextSize = -1.0F;
    public float stepGranularity = -1.0F;
    public int[] presetSizes = new int[0];
    public final TextView textView;

    static {
        new RectF();
        new ConcurrentHashMap<>();
        new ConcurrentHashMap<>();
    }

    public AutoSizeTextHelper(TextView textView) {
        autoSizeEnabled = false;
        this.textView = textView;
        this.context = textView.getContext();
        new TextClassifierHelper();
    }

    /** Sorts the sizes and keeps only distinct positive values. */
    public static int[] sanitizeAutoSizeTexts(int[] iArr) {
        int length = iArr.length;
        if (length == 0) {
            return iArr;
        }
        // The caller's array is sorted in place even when it is returned as is; ascending order
        // also keeps arrayList sorted, which binarySearch needs in order to spot duplicates.
        Arrays.sort(iArr);
        ArrayList arrayList = new ArrayList();
        int i = 0;
        for (int i2 = 0; i2 < length; i2++) {
            int i3 = iArr[i2];
            if (i3 > 0 && Collections.binarySearch(arrayList, i3) < 0) {
                arrayList.add(i3);
            }
        }
        // When nothing was dropped the sorted input itself is returned; {3,1,3,-2} sorts to
        // {-2,1,3,3}, keeps 1 and 3, and because 4 differs from 2 a new array {1,3} is built. An
        // empty input returns at once.
        if (length == arrayList.size()) {
            return iArr;
        }
        int size = arrayList.size();
        int[] iArr2 = new int[size];
        while (i < size) {
            iArr2[i] = ((Integer) arrayList.get(i)).intValue();
            i++;
        }
        return iArr2;
    }

    /**
     * Auto-sizing is refused for AppCompatEditText views and allowed for everything else.
     */
    public final boolean isAutoSizeAllowed() {
        if (this.textView instanceof androidx.appcompat.widget.AppCompatEditText) {
            return false;
        }
        return true;
    }
}
