package com.dornerix.lteonlyapp.ad_manager

/** Records which lifecycle methods one event dispatch has already called: name to a mask of call types. */
class CalledMethodsLog {
    @JvmField
    val calledMethods = HashMap<String, Int>()
}
