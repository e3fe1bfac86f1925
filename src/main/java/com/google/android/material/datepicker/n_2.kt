package com.google.android.material.datepicker

/** Target of ClickListener kind 5. */
fun interface n_2 {
    fun h()
}
