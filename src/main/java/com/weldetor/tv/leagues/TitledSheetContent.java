/*
 * Holds four strings and a count and, on invoke(), passes them with the caller's two arguments to
 * DetailSheetsKt.renderStatGridRow; unlike the sibling classes it has no kind code and only one
 * target.
 */
package com.weldetor.tv.leagues;

public final class TitledSheetContent implements l8.e_2 {
    public final String caption;
    public final int count;
    public final String footer;
    public final String subtitle;
    public final String title;

    /**
     * count comes first here but is passed last to renderStatGridRow.
     */
    public TitledSheetContent(int count, String title, String subtitle, String caption, String footer) {
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.footer = footer;
        this.count = count;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Z.m_2 composer = (Z.m_2) composerValue;
        int intValue = (Integer) changedValue;
        return DetailSheetsKt.renderStatGridRow(this.title, this.subtitle, this.caption, this.footer, this.count, composer, intValue);
    }
}
