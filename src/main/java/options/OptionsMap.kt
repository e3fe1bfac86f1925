package options

/** Transition options held by com.bumptech.glide.a_2. */
interface OptionsMap
