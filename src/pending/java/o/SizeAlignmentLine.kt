/*
 * Hands its two-Int-to-Int function unchanged to the AlignmentLine constructor.
 */
package o

import kotlin.jvm.functions.Function2

class SizeAlignmentLine(function: Function2<in Int, in Int, Int>) : AlignmentLine(function)
