/*
 * Loads the font asset again for each text field built, in init, so every inflation reads it;
 * Typeface.createFromAsset throws if the asset is missing.
 */
package customViews

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** A text field, in the typeface of assets/fonts/regular.ttf. */
class EditTextMovistarRegular(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    init {
        typeface = Typeface.createFromAsset(context.assets, "fonts/regular.ttf")
    }
}
