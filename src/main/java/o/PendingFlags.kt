package o

import java.util.concurrent.atomic.AtomicBoolean

object PendingFlags : Draggable {
  /**
   * The flags are independent; consuming one leaves the other set.
   */
  private val firstFlag = AtomicBoolean(false)
  private val secondFlag = AtomicBoolean(false)

  // Set both flags to the same value
  @JvmStatic
  fun setBoth(value: Boolean) {
    firstFlag.set(value)
    secondFlag.set(value)
  }

  // Each flag is read once and then reset
  override fun consumeFirst(): Boolean = firstFlag.getAndSet(false)

  /**
   * getAndSet means only one caller sees true for each time the flag was set.
   */
  @JvmStatic
  fun consumeSecond(): Boolean = secondFlag.getAndSet(false)
}
