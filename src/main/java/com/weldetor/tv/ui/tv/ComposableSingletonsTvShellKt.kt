/*
 * Supplies the fixed composable lambdas for the TV shell: three navigation-destination bodies, a
 * header, gap and version footer for a lazy list, and an OK label for row content. The destination
 * lambdas receive a NavBackStackEntry but ignore it and just compose their screen. Two of them
 * fetch a view model through viewModel(). Every lambda lives in a mutable field whose getter
 * returns the current value.
 */
package com.weldetor.tv.ui.tv

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import com.weldetor.tv.ui.viewnodel.HighlightViewModel
import com.weldetor.tv.ui.viewnodel.LiveViewModel

object ComposableSingletonsTvShellKt {
   /**
    * viewModel() resolves against the current LocalViewModelStoreOwner, so the LiveViewModel is
    * created once per owner and reused across recompositions.
    */
   @JvmField
   var lambda1: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
      TvLiveScreen(viewModel<LiveViewModel>())
   }
   @JvmField
   var lambda2: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
      TvHighlightScreen(viewModel<HighlightViewModel>())
   }
   /**
    * Unlike the first two destinations, TvMorePanel is called with no view model argument.
    */
   @JvmField
   var lambda3: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
      TvMorePanel()
   }
   /**
    * The header item stacks the title, a 12 dp gap, a 1 dp divider in MoreBorder and an 8 dp gap,
    * so the following rows start 21 dp below the title (12 + 1 + 8).
    */
   @JvmField
   var lambda4: @Composable LazyItemScope.() -> Unit = {
      Text("More", color = MoreAccent, fontSize = 20.sp, fontWeight = FontWeight.Bold)
      Spacer(Modifier.height(12.dp))
      HorizontalDivider(thickness = 1.dp, color = MoreBorder)
      Spacer(Modifier.height(8.dp))
   }
   @JvmField
   var lambda5: @Composable LazyItemScope.() -> Unit = {
      Spacer(Modifier.height(8.dp))
   }
   @JvmField
   var lambda6: @Composable LazyItemScope.() -> Unit = {
      Spacer(Modifier.height(8.dp))
      Text("v5.3.9", color = Color.White.copy(alpha = 0.3f), fontSize = 12.sp)
   }
   /**
    * The RowScope receiver limits this to row-scoped content slots; the label uses default Text
    * styling.
    */
   @JvmField
   var lambda7: @Composable RowScope.() -> Unit = {
      Text("OK")
   }

   @JvmName("getLambda-1\$app_release")
   fun getLambda1(): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
      return lambda1
   }

   @JvmName("getLambda-2\$app_release")
   fun getLambda2(): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
      return lambda2
   }

   @JvmName("getLambda-3\$app_release")
   fun getLambda3(): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {
      return lambda3
   }

   @JvmName("getLambda-4\$app_release")
   fun getLambda4(): @Composable LazyItemScope.() -> Unit {
      return lambda4
   }

   @JvmName("getLambda-5\$app_release")
   fun getLambda5(): @Composable LazyItemScope.() -> Unit {
      return lambda5
   }

   @JvmName("getLambda-6\$app_release")
   fun getLambda6(): @Composable LazyItemScope.() -> Unit {
      return lambda6
   }

   @JvmName("getLambda-7\$app_release")
   fun getLambda7(): @Composable RowScope.() -> Unit {
      return lambda7
   }
}
