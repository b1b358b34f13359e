package com.prirero.android.models

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonValue
import java.io.Serializable

/**
 * The login configuration (`<base>login-conf`): the activation pages offered on the landing page,
 * their texts, the footer links and the translations of the activation screens.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ActivationInfo : Serializable {
    @JvmField
    var pages: List<ActivationType> = emptyList()

    @JvmField
    var i18n: Map<String, Any>? = null

    var publicApp: Boolean = false
    var publicAppUrl: String? = null
    var universalAppMode: Boolean = false

    /** Whether the landing page offers the open-source credits. */
    var showFoss: Boolean = false

    /** Whether several participants may share an email (the email page then asks for their names). */
    var allowNonUniqueEmail: Boolean = false

    var leftFooter: Footer = Footer()
    var rightFooter: Footer = Footer()

    var continueLabel: String? = null

    /** The kinds of activation page, by the `type` the configuration gives them. */
    enum class Type(val id: String) {
        Standard("email"),
        StandardPlus("code"),
        Sso("sso"),
        ThirdPartyLogin("third_party"),
        AccountLogin("account")
    }

    /** One activation page: its type, texts (translation keys or plain text) and endpoint. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    class ActivationType : Serializable {
        var type: String = ""
        var endpoint: String? = null
        var title: String? = null
        var text: String? = null
        var placeholder: String? = null
        var hint: String? = null
        var emailPlaceholder: String? = null
        var emailDescription: String? = null
        var passwordPlaceholder: String? = null
        var passwordLabel: String? = null
        var confirmPasswordLabel: String? = null
        var hintPasswordKey: String? = null
        var fnamePlaceholder: String? = null
        var lnamePlaceholder: String? = null
        var loginButtonTitle: String? = null
        var signUpButtonTitle: String? = null
        var continueLabel: String? = null
        var forgottenPasswordLabel: String? = null
        var accountLoginWrongPassword: String? = null
        var noticesHtml: String? = null
        var paxField: String? = null
        var manualLogin: String? = null
        var requireLegalConsent: Boolean = false
        var magicLinkTitle: String? = null
        var emailFormCreateTitle: String? = null
        var emailFormUpdateTitle: String? = null
        var emailResendDialogTitle: String? = null
        var emailResendDialogMessage: String? = null
        var confirmationTitle: String? = null
        var confirmationText: String? = null
        var confirmationSecondaryText: String? = null
        var confirmationSecondaryButtonTitle: String? = null
        var confirmationOpenEmailButton: String? = null
        var signUpConfirmationTitle: String? = null
        var signUpConfirmationText: String? = null
        var signUpConfirmationSecondaryText: String? = null
        var signUpConfirmationSecondaryButtonTitle: String? = null
        var signUpConfirmationOpenEmailButton: String? = null
        var passwordResetConfirmationTitle: String? = null
        var passwordResetConfirmationText: String? = null
        var passwordResetConfirmationSecondaryText: String? = null
        var passwordResetConfirmationSecondaryButtonTitle: String? = null
        var passwordResetConfirmationOpenEmailButton: String? = null

        /** The extra form fields of the page, by field id. */
        var form: Map<String, Field>? = null
    }

    /** A field of an activation form, shown in the order of [order]. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    class Field : Serializable, Comparable<Field> {
        var type: String? = null
        var label: String? = null
        var placeholder: String? = null
        var optional: Boolean = false
        var order: Int = 0
        var values: List<Value>? = null

        override fun compareTo(other: Field): Int = order.compareTo(other.order)

        enum class FieldType(val id: String) {
            Textfield("text"),
            Number("number"),
            Password("password"),
            Email("email"),
            Select("select"),
            Unknown("");

            companion object {
                @JvmStatic
                fun fromString(type: String?): FieldType = values().firstOrNull { it.id == type } ?: Unknown
            }
        }
    }

    /** A choice of a select field. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    class Value : Serializable {
        var identifier: String? = null
        var label: String? = null
    }

    /** A footer link of the landing page: a mail to write, or a page to open. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    class Footer : Serializable {
        var type: FooterType? = null
        var title: String? = null
        var url: String? = null
        var email: String? = null
        var subject: String? = null
        var body: String? = null

        enum class FooterType(@get:JsonValue val id: String) {
            Email("email"),
            Url("url");

            companion object {
                @JvmStatic
                @JsonCreator
                fun fromId(id: String?): FooterType? = values().firstOrNull { it.id == id }
            }
        }
    }
}
