/*
 * A final class holding one package-visible Animator field and nothing else.
 */
package o;

import android.animation.Animator;

public final class MutabilityOracle1 {

  Animator animator;
}
