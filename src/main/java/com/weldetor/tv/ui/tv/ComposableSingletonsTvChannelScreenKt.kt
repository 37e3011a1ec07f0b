/*
 * Holds fixed composable lambdas for the channel screen: two 16 dp vertical spacers for lazy-list
 * items, a dimmed search icon, a dimmed placeholder text and a dimmed close icon. Each lambda is
 * kept in a mutable field. A getter returns that field's current value, so every reader gets the
 * same instance until the field is reassigned.
 */
package com.weldetor.tv.ui.tv

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object ComposableSingletonsTvChannelScreenKt {
   /**
    * The LazyItemScope receiver means this can only be used as lazy-list item content; lambda5
    * draws the same 16 dp gap.
    */
   @JvmField
   var lambda1: @Composable LazyItemScope.() -> Unit = {
      Spacer(Modifier.height(16.dp))
   }
   @JvmField
   var lambda2: @Composable () -> Unit = {
      Icon(
         Icons.Default.Search,
         contentDescription = null,
         modifier = Modifier.size(16.dp),
         tint = Color.White.copy(alpha = 0.45f)
      )
   }
   /**
    * The placeholder is dimmer than the icons (alpha 0.35 against 0.45), so it reads as a hint
    * rather than entered text.
    */
   @JvmField
   var lambda3: @Composable () -> Unit = {
      Text("Search channels\u2026", color = Color.White.copy(alpha = 0.35f), fontSize = 13.sp)
   }
   @JvmField
   var lambda4: @Composable () -> Unit = {
      Icon(
         Icons.Default.Close,
         contentDescription = null,
         modifier = Modifier.size(18.dp),
         tint = Color.White.copy(alpha = 0.45f)
      )
   }
   @JvmField
   var lambda5: @Composable LazyItemScope.() -> Unit = {
      Spacer(Modifier.height(16.dp))
   }

   /**
    * The JVM sees this getter under the name given in JvmName, while Kotlin callers still write
    * getLambda1.
    */
   @JvmName("getLambda-1\$app_release")
   fun getLambda1(): @Composable LazyItemScope.() -> Unit {
      return lambda1
   }

   @JvmName("getLambda-2\$app_release")
   fun getLambda2(): @Composable () -> Unit {
      return lambda2
   }

   @JvmName("getLambda-3\$app_release")
   fun getLambda3(): @Composable () -> Unit {
      return lambda3
   }

   @JvmName("getLambda-4\$app_release")
   fun getLambda4(): @Composable () -> Unit {
      return lambda4
   }

   @JvmName("getLambda-5\$app_release")
   fun getLambda5(): @Composable LazyItemScope.() -> Unit {
      return lambda5
   }
}
