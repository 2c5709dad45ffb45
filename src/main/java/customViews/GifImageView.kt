package customViews

import android.content.Context
import android.graphics.Matrix
import android.graphics.drawable.Animatable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/** An image view for the tutorial animations: shows a drawable at a given scale and starts it if it animates. */
class GifImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {

    fun setGifImageResourceAndScale(resId: Int, scale: Float) {
        scaleType = ScaleType.MATRIX
        setImageResource(resId)
        imageMatrix = Matrix().apply { setScale(scale, scale) }
        (drawable as? Animatable)?.start()
    }
}
