package o

/** Where a BoundsCorrection comes from. */
interface CorrectionSource
