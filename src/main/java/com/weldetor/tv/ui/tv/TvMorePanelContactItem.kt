/*
 * Supplies the Contact Us row for a lazy TV list, whose click either raises the shared contact
 * dialog flag or passes the configured contact value to openInTvWebView.
 */
package com.weldetor.tv.ui.tv

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import kotlin.jvm.internal.Ref
import com.weldetor.tv.core.model.AppConfig
import com.weldetor.tv.util.openInTvWebView
import infoicons.InfoIcons

internal class TvMorePanelContactItem(
    private val cfg: AppConfig.Config,
    private val context: Context,
    private val firstAssigned: Ref.BooleanRef,
    private val firstItemFocus: FocusRequester,
    private val showContactDialog: MutableState<Boolean>
) {
    @Composable
    operator fun LazyItemScope.invoke() = MoreItem(InfoIcons.contactUs(), "Contact Us",
        modifier = firstMod(firstAssigned, firstItemFocus)
    ) {
        // An e-mail address opens the contact dialog, anything else is opened as a page
        if (cfg.contact_email.contains("@")) {
            // Any value containing an @ anywhere counts as an e-mail here; setting the shared
            // MutableState flag is the only effect, as this class draws no dialog itself.
            showContactDialog.value = true
        } else {
            openInTvWebView(context, cfg.contact_email)
        }
    }
}
