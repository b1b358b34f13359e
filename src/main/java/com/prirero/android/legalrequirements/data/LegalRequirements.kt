package com.prirero.android.legalrequirements.data

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/** The legal service's answer: `{"legal_requirements": [...]}`. */
@JsonIgnoreProperties(ignoreUnknown = true)
class LegalRequirements(var legalRequirements: List<LegalRequirement> = emptyList())
