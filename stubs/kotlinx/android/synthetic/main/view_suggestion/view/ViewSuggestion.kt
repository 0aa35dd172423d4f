// Stand-in for the removed Kotlin synthetics plugin: the ids of layout view_suggestion as findViewById properties on a View.
package kotlinx.android.synthetic.main.view_suggestion.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.velviria.talvavan.fortunechart.R

val View.suggestionTitleOneTv: TextView get() = findViewById(R.id.suggestionTitleOneTv)
val View.suggestionTitleTv: TextView get() = findViewById(R.id.suggestionTitleTv)
val View.suggestionGroupTwoCl: LinearLayout get() = findViewById(R.id.suggestionGroupTwoCl)
val View.suggestionBoxOneLl: LinearLayout get() = findViewById(R.id.suggestionBoxOneLl)
val View.suggestionBoxTwoLl: LinearLayout get() = findViewById(R.id.suggestionBoxTwoLl)
val View.suggestionBoxThreeLl: LinearLayout get() = findViewById(R.id.suggestionBoxThreeLl)
val View.suggestionBoxFourLl: LinearLayout get() = findViewById(R.id.suggestionBoxFourLl)
val View.suggestionBoxFiveLl: LinearLayout get() = findViewById(R.id.suggestionBoxFiveLl)
val View.suggestionBoxSixLl: LinearLayout get() = findViewById(R.id.suggestionBoxSixLl)
val View.suggestionOneTitleTv: TextView get() = findViewById(R.id.suggestionOneTitleTv)
val View.suggestionTwoTitleTv: TextView get() = findViewById(R.id.suggestionTwoTitleTv)
val View.suggestionThreeTitleTv: TextView get() = findViewById(R.id.suggestionThreeTitleTv)
val View.suggestionFourTitleTv: TextView get() = findViewById(R.id.suggestionFourTitleTv)
val View.suggestionFiveTitleTv: TextView get() = findViewById(R.id.suggestionFiveTitleTv)
val View.suggestionSixTitleTv: TextView get() = findViewById(R.id.suggestionSixTitleTv)
