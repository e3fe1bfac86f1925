package app.input

/** Content committed by an input method; [impl] is its ContentInfoImpl. */
class ContentInfoWrapper(@JvmField val impl: Any)
