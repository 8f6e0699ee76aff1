package com.dalvovel.net.trek.sealed

/**
 * What the reader did with the content a tracker report is about; the action string is the
 * object's own name.
 */
sealed class ActionType(val action: String) {
    object READ : ActionType("READ")

    object UNKNOWN : ActionType("UNKNOWN")
}
