package o

/** An eligibility (EligibilityFilter keeps these). */
interface Eligibility
