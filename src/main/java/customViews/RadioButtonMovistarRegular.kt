package customViews

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton

/** A radio button, in the typeface of assets/fonts/regular.ttf; the screens also build it in code. */
class RadioButtonMovistarRegular @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatRadioButton(context, attrs) {

    init {
        typeface = Typeface.createFromAsset(context.assets, "fonts/regular.ttf")
    }
}
