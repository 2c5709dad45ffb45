package customViews

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

/** The relative layout that holds the endless wave drawings of the map and diagnosis screens. */
class InfiniteRelativeLayout(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs)
