/*
 * Three states for a field: focused, or unfocused and either empty or not.
 */
package app.compose;

public enum FocusState {
    Focused,
    UnfocusedEmpty,
    UnfocusedNotEmpty
}
