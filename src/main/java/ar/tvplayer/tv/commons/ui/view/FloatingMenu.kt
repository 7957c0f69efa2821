/*
 * A frame layout that keeps a reference to the view it is anchored to.
 */
package ar.tvplayer.tv.commons.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class FloatingMenu(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var anchorView: View? = null
}
