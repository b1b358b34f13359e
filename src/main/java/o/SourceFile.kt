package o

/** A source file of T holding vector data V. */
interface SourceFile<T, V : VectorData>
