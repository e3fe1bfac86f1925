package loading

/** A model loader. */
interface Loader
