/*
 * Delivers dropped drag-and-drop content to a view through the content-receiving path, after
 * asking the activity for drag permissions. The text-view variant places the caret at the drop
 * point inside a batch edit before handing over the clip; the plain-view variant hands it over
 * directly. Both use a platform-backed builder on API 31 and later and, below that, a compat
 * builder with its fields set directly, passing the same source value 3 either way.
 */
package app.widget;

import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

import r0.ContentInfoBuilder;

import r0.ContentInfoCompatBuilder;

import r0.ViewContentHelper;

import ki.DragAndDropBuilderApi31;

public abstract class DropHelper {
    public static boolean handleDropIntoTextView(DragEvent dragEvent, TextView textView, Activity activity) {
        // Permissions are requested before the clip is read, so the receiver can open content URIs
        // carried by the drop.
        activity.requestDragAndDropPermissions(dragEvent);
        // The drop coordinates become a text offset, and a zero-length selection there makes
        // inserted content land where the user released it; the cast needs the view's text to be
        // Spannable, as an editable TextView's is.
        int offsetForPosition = textView.getOffsetForPosition(dragEvent.getX(), dragEvent.getY());
        textView.beginBatchEdit();
        try {
            Selection.setSelection((Spannable) textView.getText(), offsetForPosition);
            ClipData clipData = dragEvent.getClipData();
            ContentInfoBuilder contentInfoBuilder;
            if (Build.VERSION.SDK_INT >= 31) {
                contentInfoBuilder = new DragAndDropBuilderApi31(clipData, 3);
            } else {
                ContentInfoCompatBuilder contentInfoBuilder2 = new ContentInfoCompatBuilder();
                contentInfoBuilder2.clip = clipData;
                contentInfoBuilder2.source = 3;
                contentInfoBuilder = contentInfoBuilder2;
            }
            ViewContentHelper.performReceiveContent(textView, contentInfoBuilder.build());
        } finally {
            textView.endBatchEdit();
        }
        // The result is true whether or not the receiver accepted the content.
        return true;
    }

    public static boolean handleDropIntoView(DragEvent dragEvent, View view, Activity activity) {
        activity.requestDragAndDropPermissions(dragEvent);
        ClipData clipData = dragEvent.getClipData();
        ContentInfoBuilder contentInfoBuilder;
        if (Build.VERSION.SDK_INT >= 31) {
            contentInfoBuilder = new DragAndDropBuilderApi31(clipData, 3);
        } else {
            ContentInfoCompatBuilder contentInfoBuilder2 = new ContentInfoCompatBuilder();
            contentInfoBuilder2.clip = clipData;
            contentInfoBuilder2.source = 3;
            contentInfoBuilder = contentInfoBuilder2;
        }
        ViewContentHelper.performReceiveContent(view, contentInfoBuilder.build());
        return true;
    }
}
