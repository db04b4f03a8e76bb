package moreapps

import android.graphics.Bitmap

/** One of our other apps for the "more apps" cards: id is its package name, url its store page. */
data class Referral(val id: String, val url: String, val title: String, val icon: Bitmap?)
