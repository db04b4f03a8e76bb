/*
 * Three data-binding adapters fill a LinearLayout with one inflated child per list item: a sign
 * icon with its label, a color swatch, or a number. Each clears old children first, so rebinding
 * replaces them instead of appending. Inflating with the parent but attach false gives correct
 * layout params before the explicit addView.
 */
package app.view

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.BindingAdapter
import app.horoscope.ZodiacSign
import net.dorbetix.scoping.R

@BindingAdapter("signs")
fun LinearLayout.populateSigns(signs: List<ZodiacSign>) {
    removeAllViews()
    for (sign in signs) {
        val v = LayoutInflater.from(context).inflate(R.layout.view_compatible, this, false)
        v.findViewById<ImageView>(R.id.icon)!!.setImageResource(sign.smallIconResId)
        v.findViewById<TextView>(R.id.label)!!.setText(sign.labelResId)
        addView(v)
    }
}

@BindingAdapter("colors")
fun LinearLayout.populateColors(colors: List<Int>) {
    removeAllViews()
    for (color in colors) {
        val v = LayoutInflater.from(context).inflate(R.layout.view_color, this, false)
        (v.background.mutate() as GradientDrawable).setColor(color)
        addView(v)
    }
}

@BindingAdapter("numbers")
fun LinearLayout.populateNumbers(numbers: List<String>) {
    removeAllViews()
    for (number in numbers) {
        val v = LayoutInflater.from(context).inflate(R.layout.view_number, this, false)
        (v as TextView).text = number
        addView(v)
    }
}
