/*
 * Supplies the title and rationale text for five runtime permission prompts (notifications, camera
 * for photos, camera plus microphone for video, microphone, file storage) in German or English.
 * Each nested object builds its four strings once, on first access, with the app label from
 * appName() spliced in. Its title() and rationale() then read the device language tag on each call
 * and pick the German or English string. A mutable source list and a membership check on it sit
 * alongside.
 */
package o

object MobileSegmentPaddingCompanion {
    interface PermissionMessages {

        object Notifications: PermissionMessages {
            /**
             * Object properties are initialised on the object's first access, so appName() runs
             * here only then; if it fails at that moment, "Event App" stays in these strings for
             * the life of the process.
             */
            private val titleDe = "${appName()} möchte Benachrichtigungen anzeigen"
            private val titleEn = "${appName()} would like to show notifications"
            private val rationaleDe =
                "Zum Empfangen von Benachrichtigungen im Zusammenhang mit der App-Nutzung. \nSie können dies jederzeit unter Geräteeinstellungen -> Apps -> ${appName()} -> Benachrichtigungen widerrufen."
            private val rationaleEn =
                "For receiving messages related to app usage. \nYou can revoke it at any time from Device Settings -> Apps -> ${appName()} -> Permissions"

            @JvmStatic
            fun title(): String {
                // The tag is read on every call, so a language change affects the choice without
                // rebuilding the strings.
                val language = DeviceLocale.languageTag()

                // Substring test with case ignored: "de", "de-AT" and also "en-DE" pick German,
                // while "en-US" or "fr" pick English.
                return if (language.contains("de", ignoreCase = true))
                    titleDe
                else
                    titleEn
            }

            @JvmStatic
            fun rationale(): String {
                val language = DeviceLocale.languageTag()

                // Same rule as title(), so for a given tag the title and rationale of one prompt
                // come out in the same language.
                return if (language.contains("de", ignoreCase = true))
                    rationaleDe
                else
                    rationaleEn
            }
        }

        /**
         * Camera-only text covering photos and QR-code scanning; CameraVideo below also names the
         * microphone and video.
         */
        object CameraPhoto: PermissionMessages {
            private val titleDe = "${appName()} möchte auf die Kamera zugreifen"
            private val titleEn = "${appName()} would like to access camera"
            private val rationaleDe =
                "Zum Fotografieren, Scannen von QR-Codes und Aufnehmen und Teilen von Fotos mit der integrierten Kamera. \nSie können dies jederzeit unter Geräteeinstellungen -> Apps -> ${appName()} -> Berechtigungen widerrufen."
            private val rationaleEn =
                "For taking a photo, scanning QR-codes and taking and sharing photos with the built-in camera. \nYou can revoke it at any time from Device Settings -> Apps -> ${appName()} -> Permissions"

            @JvmStatic
            fun title(): String {
                val language = DeviceLocale.languageTag()

                return if (language.contains("de", ignoreCase = true))
                    titleDe
                else
                    titleEn
            }

            @JvmStatic
            fun rationale(): String {
                val language = DeviceLocale.languageTag()

                return if (language.contains("de", ignoreCase = true))
                    rationaleDe
                else
                    rationaleEn
            }
        }

        /**
         * Same pattern as CameraPhoto, but the title names camera and microphone together and the
         * rationale adds video.
         */
        object CameraVideo: PermissionMessages {
            private val titleDe = "${appName()} möchte auf Kamera und Mikrofon zugreifen"
            private val titleEn = "${appName()} would like to access camera and microphone"
            private val rationaleDe =
                "Zum Aufnehmen von Fotos, Videos, Scannen von QR-Codes und Aufnehmen und Teilen von Fotos und Videos mit der integrierten Kamera. \nSie können dies jederzeit unter Geräteeinstellungen -> Apps -> ${appName()} -> Berechtigungen widerrufen."
            private val rationaleEn =
                "For taking a photo, video, scanning QR-codes and taking and sharing photos and videos with the built-in camera. \nYou can revoke it at any time from Device Settings -> Apps -> ${appName()} -> Permissions"

            @JvmStatic
            fun title(): String {
                val language = DeviceLocale.languageTag()

                return if (language.contains("de", ignoreCase = true))
                    titleDe
                else
                    titleEn
            }

            @JvmStatic
            fun rationale(): String {
                val language = DeviceLocale.languageTag()

                return if (language.contains("de", ignoreCase = true))
                    rationaleDe
                else
                    rationaleEn
            }
        }

        /**
         * Microphone-only text, worded around joining a video call with sound.
         */
        object Microphone: PermissionMessages {
            private val titleDe = "${appName()} möchte auf Ihr Mikrofon zugreifen"
            private val titleEn = "${appName()} would like to access your microphone"
            private val rationaleDe =
                "Um an einem Videotelefonat mit Ihrem Ton teilzunehmen. \nSie können dies jederzeit unter Geräteeinstellungen -> Apps -> ${appName()} -> Berechtigungen widerrufen."
            private val rationaleEn =
                "For participating in video call with your sound. \nYou can revoke it at any time from Device Settings -> Apps -> ${appName()} -> Permissions"

            @JvmStatic
            fun title(): String {
                val language = DeviceLocale.languageTag()

                return if (language.contains("de", ignoreCase = true))
                    titleDe
                else
                    titleEn
            }

            @JvmStatic
            fun rationale(): String {
                val language = DeviceLocale.languageTag()

                return if (language.contains("de", ignoreCase = true))
                    rationaleDe
                else
                    rationaleEn
            }
        }

        /**
         * The rationale covers only uploading a file from local storage.
         */
        object FileStorage: PermissionMessages {
            private val titleDe = "${appName()} möchte auf Ihren Dateispeicher zugreifen"
            private val titleEn = "${appName()} would like to access your file storage"
            private val rationaleDe =
                "Zum Hochladen einer Datei aus Ihrem lokalen Speicher. \nSie können dies jederzeit unter Geräteeinstellungen -> Apps -> ${appName()} -> Berechtigungen widerrufen."
            private val rationaleEn =
                "For uploading a file from your local storage. \nYou can revoke it at any time from Device Settings -> Apps -> ${appName()} -> Permissions"

            @JvmStatic
            fun title(): String {
                val language = DeviceLocale.languageTag()

                return if (language.contains("de", ignoreCase = true))
                    titleDe
                else
                    titleEn
            }

            @JvmStatic
            fun rationale(): String {
                val language = DeviceLocale.languageTag()

                return if (language.contains("de", ignoreCase = true))
                    rationaleDe
                else
                    rationaleEn
            }
        }
    }

    // Application label, or "Event App" when it cannot be read.
    @JvmStatic
    fun appName(): String {
        // Any Throwable from the context lookup or the label load, Errors included, yields the
        // fallback, so the string initialisers above get no exception from here.
        return try {
            val applicationContext = util.ContextProvider.getContext()
            applicationContext.applicationInfo.loadLabel(applicationContext.packageManager).toString()
        } catch (ignored: Throwable) {
            "Event App"
        }
    }

    @JvmField
    var flaggedSources = listOf("mbevents", "dev")

    /**
     * Checks for one fixed entry: with the two default entries this returns false, and it turns
     * true only once flaggedSources holds "wipo".
     */
    @JvmStatic
    fun isFlaggedSource() = flaggedSources.contains("wipo")
}
