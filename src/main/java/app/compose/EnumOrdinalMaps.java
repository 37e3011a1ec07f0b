/*
 * Builds lookup tables when the class loads that turn a FieldStyle or FocusState ordinal into a
 * fixed 1-based case number, so switches keep their numbering however the constants are ordered.
 */
package app.compose;

// Maps enum ordinals to the case indices used by switches over these enums.
public abstract class EnumOrdinalMaps {
    public static final int[] $SwitchMap$app$compose$FieldStyle;
    public static final int[] $SwitchMap$app$compose$FocusState;

    static {
        int[] styleOrdinals = new int[FieldStyle.values().length];
        // Entries left at 0 stand for unknown constants, and a swallowed NoSuchFieldError leaves 0
        // instead of failing class loading.
        try {
            styleOrdinals[FieldStyle.Filled.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            styleOrdinals[FieldStyle.Outlined.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$compose$FieldStyle = styleOrdinals;
        int[] focusOrdinals = new int[FocusState.values().length];
        try {
            focusOrdinals[FocusState.Focused.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // For example, UnfocusedEmpty has ordinal 1, so focusOrdinals[1] becomes 2.
            focusOrdinals[FocusState.UnfocusedEmpty.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            focusOrdinals[FocusState.UnfocusedNotEmpty.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$compose$FocusState = focusOrdinals;
    }
}
