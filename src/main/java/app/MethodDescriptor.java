package app;

/** The signature of a method (a signature with a return type). */
interface MethodDescriptor {
}
