package com.prirero.android.attributions.data

/**
 * The asset licenses.json: each component with its licence, the licence texts with the components
 * they cover, and the components' copyright and notice texts.
 */
data class BlackDuckLicenses(
    val componentLicenses: List<ComponentLicense> = emptyList(),
    val licenseTexts: List<LicenseText> = emptyList(),
    val componentCopyrightTexts: List<ComponentCopyrightTexts> = emptyList(),
    val componentNoticeTexts: List<ComponentNoticeText> = emptyList()
)

data class Component(val projectName: String = "", val versionName: String = "")

data class ComponentLicense(val component: Component = Component(), val licenseName: String = "")

data class LicenseText(val text: String = "", val components: List<Component> = emptyList())

data class ComponentCopyrightTexts(val componentProjectName: String = "", val copyrightTexts: List<String> = emptyList())

data class ComponentNoticeText(val componentProjectName: String = "", val noticeText: String = "")
