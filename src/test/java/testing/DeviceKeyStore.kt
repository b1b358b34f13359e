/*
 * Registers a provider named "AndroidKeyStore" that offers a KeyStore and an AES KeyGenerator, and
 * both work on one in-memory map from alias to secret key. A key made by Generator is put in the
 * map under the alias its spec names, and Store then returns, lists and deletes it by that alias.
 * Certificates are never kept. The map belongs to the object, so a key stays until its alias is
 * deleted or a new key is made under it. install must run before the provider is looked up by
 * name, and repeated calls add nothing.
 */
package testing

import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * Stand-in for the device's hardware-backed "AndroidKeyStore", which the host JVM doesn't have:
 * AES keys made through KeyGenerator("AES", "AndroidKeyStore") are kept in memory under their
 * alias. The app's encrypted preferences and database passphrase go through it.
 */
object DeviceKeyStore {
    /**
     * The one map that Generator and Store share. A concurrent map, so entries that one thread
     * writes are seen by another without extra locking.
     */
    private val keys = ConcurrentHashMap<String, SecretKey>()

    /**
     * Together with the lookup below, this makes concurrent installs add the provider once; any
     * later call returns at the check.
     */
    @Synchronized
    fun install() {
        if (Security.getProvider("AndroidKeyStore") != null) return
        Security.addProvider(object : Provider("AndroidKeyStore", "1.0", "in-memory device key store") {
            init {
                // JCA looks up entries by "type.algorithm" and creates the named class through its
                // public no-argument constructor. So KeyStore.getInstance("AndroidKeyStore") gives
                // a Store and KeyGenerator.getInstance("AES", "AndroidKeyStore") gives a
                // Generator.
                put("KeyStore.AndroidKeyStore", Store::class.java.name)
                put("KeyGenerator.AES", Generator::class.java.name)
            }
        })
    }

    class Generator : KeyGeneratorSpi() {
        private var alias = ""
        /**
         * Key size in bits, used when no spec or size is given; 256 bits makes a 32-byte key.
         */
        private var size = 256

        // The spec is android.security.keystore.KeyGenParameterSpec, loaded by the app's class loader
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) {
            // The spec is read by method name through reflection. A null spec fails at the
            // non-null assertion before anything is set.
            alias = params!!.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
            size = params.javaClass.getMethod("getKeySize").invoke(params) as Int
        }

        /**
         * Keeps the alias and size from any earlier init.
         */
        override fun engineInit(random: SecureRandom?) {}
        override fun engineInit(keysize: Int, random: SecureRandom?) { size = keysize }

        override fun engineGenerateKey(): SecretKey {
            // Bits to bytes: 256 gives 32 bytes and 128 gives 16. A size of zero or less falls
            // back to 32 bytes.
            val bytes = ByteArray(if (size > 0) size / 8 else 32).also { SecureRandom().nextBytes(it) }
            // Each call draws fresh random bytes and replaces any key already under the same
            // alias.
            return SecretKeySpec(bytes, "AES").also { keys[alias] = it }
        }
    }

    class Store : KeyStoreSpi() {
        /**
         * The password is ignored; a missing alias gives null.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * The date is the time of this call, not the time the key was made.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (keys.containsKey(alias)) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            // Only secret keys can be stored; any other Key fails the cast with
            // ClassCastException.
            keys[alias] = key as SecretKey
        }
        /**
         * Raw key bytes and certificate entries are refused; keys enter only as Key objects or
         * through Generator.
         */
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        /**
         * Enumerates a copy of the aliases, so later changes to the map don't affect an
         * enumeration already handed out.
         */
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = keys.containsKey(alias)
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Store and load do nothing because the keys live only in the map, so KeyStore.load(null)
         * succeeds as it does on a device.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }
}
