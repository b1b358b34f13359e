package o

/** A type parameter (TypeParameterFilter keeps these). */
interface TypeParameter
