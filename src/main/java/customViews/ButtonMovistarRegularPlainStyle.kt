/*
 * Loads the font asset again for each button built, in init, so every inflation reads it;
 * Typeface.createFromAsset throws if the asset is missing.
 */
package customViews

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/** A button, in the typeface of assets/fonts/regular.ttf. */
class ButtonMovistarRegularPlainStyle(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs) {

    init {
        typeface = Typeface.createFromAsset(context.assets, "fonts/regular.ttf")
    }
}
