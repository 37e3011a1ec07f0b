/*
 * Stacks two text lines. The first is the category title in bold, cut to one line with an
 * ellipsis. The second is a smaller accent-coloured count taken from the size of shown.
 */
package com.weldetor.tv.ui.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.weldetor.tv.core.database.entity.CategoryEntity
import com.weldetor.tv.core.database.entity.relation.ChannelWithLinks

/** Title of the channel list: category name and the number of channels shown. */
@Composable
internal fun ChannelTabTitleContent(
    category: CategoryEntity,
    shown: List<ChannelWithLinks>
) {
    Column {
        Text(
            text = category.title,
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        val size = shown.size
        // Only a count of exactly 1 drops the plural s: 1 gives "1 channel", while 0 gives "0
        // channels" and 2 gives "2 channels".
        Text(
            text = "$size channel" + (if (size == 1) "" else "s"),
            color = CCardAccent,
            fontSize = 12.sp
        )
    }
}
