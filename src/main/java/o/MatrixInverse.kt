/*
 * Computes a 4x4 inverse by cofactors. Twelve 2x2 minors, six from elements 0–7 and six from
 * elements 8–15, give both the determinant and every adjugate entry. Each entry is then scaled by
 * the reciprocal of the determinant. A false return means nothing was written.
 */
package o

/**
 * Inverts the 4x4 matrix [src] and writes the result into [dest].
 *
 * @return `true` if [src] is invertible; otherwise [dest] is left untouched.
 */
fun invert(src: FloatArray, dest: FloatArray): Boolean {
    // Every input is read into a local before any write, so dest may be the same array as src.
    val a00 = src[0]
    val a01 = src[1]
    val a02 = src[2]
    val a03 = src[3]
    val a10 = src[4]
    val a11 = src[5]
    val a12 = src[6]
    val a13 = src[7]
    val a20 = src[8]
    val a21 = src[9]
    val a22 = src[10]
    val a23 = src[11]
    val a30 = src[12]
    val a31 = src[13]
    val a32 = src[14]
    val a33 = src[15]

    // For the identity only p1 and p12 are 1 and the rest are 0, so det = 1 and dest[0] = a11 *
    // p12 = 1.
    val p1 = a00 * a11 - a01 * a10
    val p2 = a00 * a12 - a02 * a10
    val p3 = a00 * a13 - a03 * a10
    val p4 = a01 * a12 - a02 * a11
    val p5 = a01 * a13 - a03 * a11
    val p6 = a02 * a13 - a03 * a12
    val p7 = a20 * a31 - a21 * a30
    val p8 = a20 * a32 - a22 * a30
    val p9 = a20 * a33 - a23 * a30
    val p10 = a21 * a32 - a22 * a31
    val p11 = a21 * a33 - a23 * a31
    val p12 = a22 * a33 - a23 * a32

    val det = p1 * p12 - p2 * p11 + p3 * p10 + p4 * p9 - p5 * p8 + p6 * p7
    // Only an exact zero is rejected; tiny determinants still pass.
    if (det == 0f) {
        return false
    }
    val invDet = 1f / det
    dest[0] = (a11 * p12 - a12 * p11 + a13 * p10) * invDet
    dest[1] = (-a01 * p12 + a02 * p11 - a03 * p10) * invDet
    dest[2] = (a31 * p6 - a32 * p5 + a33 * p4) * invDet
    dest[3] = (-a21 * p6 + a22 * p5 - a23 * p4) * invDet
    dest[4] = (-a10 * p12 + a12 * p9 - a13 * p8) * invDet
    dest[5] = (a00 * p12 - a02 * p9 + a03 * p8) * invDet
    dest[6] = (-a30 * p6 + a32 * p3 - a33 * p2) * invDet
    dest[7] = (a20 * p6 - a22 * p3 + a23 * p2) * invDet
    dest[8] = (a10 * p11 - a11 * p9 + a13 * p7) * invDet
    dest[9] = (-a00 * p11 + a01 * p9 - a03 * p7) * invDet
    dest[10] = (a30 * p5 - a31 * p3 + a33 * p1) * invDet
    dest[11] = (-a20 * p5 + a21 * p3 - a23 * p1) * invDet
    dest[12] = (-a10 * p10 + a11 * p8 - a12 * p7) * invDet
    dest[13] = (a00 * p10 - a01 * p8 + a02 * p7) * invDet
    dest[14] = (-a30 * p4 + a31 * p2 - a32 * p1) * invDet
    dest[15] = (a20 * p4 - a21 * p2 + a22 * p1) * invDet

    return true
}
