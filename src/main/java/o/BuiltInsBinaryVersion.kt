package o

/** The binary version a segment was written with. */
abstract class BuiltInsBinaryVersion
