/*
 * Lists four dismiss kinds, with UNKNOWN_DISMISS_TYPE as the first constant.
 */
package app.inappmessaging;

public enum DismissType {
    UNKNOWN_DISMISS_TYPE, AUTO, CLICK, SWIPE
}
