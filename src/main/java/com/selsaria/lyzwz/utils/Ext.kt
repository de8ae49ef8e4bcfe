package com.selsaria.lyzwz.utils

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

// Kotlin shorthands over ToastUtil, resources and ELog.

fun String.showLong(context: Context) = ToastUtil.showLong(context, this)

fun show(text: String, context: Context) = ToastUtil.show(context, text)

fun getString(id: Int, context: Context): String = context.getString(id)

// Own JVM name: as a static it would clash with getString(Int, Context) above.
@JvmName("getStringOfId")
fun Int.getString(context: Context): String = context.getString(this)

/** text with the first occurrence of word in the highlight blue; unchanged when word is absent. */
fun getSpannableString(word: String, text: String): SpannableString {
    val spannable = SpannableString(text)
    val start = if (word.isEmpty()) -1 else text.indexOf(word)
    if (start >= 0) {
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor("#4578FF")),
            start, start + word.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    return spannable
}

fun log(msg: String) = ELog.e(msg)
