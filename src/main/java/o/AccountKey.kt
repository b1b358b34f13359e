package o

/** The checksum of an app-lock reset for one account: the account and the reset's code. */
class AccountKey(val seed: String, val accountId: String?) {
    override fun toString(): String = "$accountId:$seed"
}
