/*
 * Polynomials over a GaloisField, with coefficients stored highest degree first. The constructor
 * strips leading zeros, so coefficients[0] is the leading coefficient and is zero only for the
 * one-element zero polynomial; add and divide detect zero by testing coefficients[0]. divide does
 * long division: monomial scales and shifts the divisor, and add cancels the remainder's leading
 * term, until the quotient and remainder are left. toString writes each coefficient as a power of
 * a, found through the field's log table.
 */
package o;

final class GfPolynomial {
  final int[] coefficients;
  final GaloisField field;

  GfPolynomial(GaloisField field, int[] coefficients) {
    // An empty array is rejected. For example {0,0,5,1} becomes {5,1}, {0,0} becomes {0}, and an
    // array with no leading zero is kept as given.
    if (coefficients.length == 0) {
      throw new IllegalArgumentException();
    } else {
      this.field = field;
      int length = coefficients.length;
      // strip leading zero coefficients
      if (length > 1 && coefficients[0] == 0) {
        int firstNonZero;
        for(firstNonZero = 1; firstNonZero < length && coefficients[firstNonZero] == 0; ++firstNonZero) {
        }

        if (firstNonZero == length) {
          this.coefficients = new int[]{0};
        } else {
          this.coefficients = new int[length - firstNonZero];
          System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
        }
      } else {
        this.coefficients = coefficients;
      }

    }
  }

  /**
   * Returns one operand unchanged when the other is zero; otherwise the result goes back through
   * the constructor, so terms that cancel at the top are stripped.
   */
  private GfPolynomial add(GfPolynomial other) {
    if (!this.field.equals(other.field)) {
      throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
    } else if (this.coefficients[0] == 0) {
      return other;
    } else if (other.coefficients[0] == 0) {
      return this;
    } else {
      int[] larger;
      int[] smaller;
      if (this.coefficients.length > other.coefficients.length) {
        larger = this.coefficients;
        smaller = other.coefficients;
      } else {
        larger = other.coefficients;
        smaller = this.coefficients;
      }

      // Arrays are aligned at their low-degree ends: with lengths 4 and 2, sum[0..1] is copied
      // from the larger and sum[2..3] combines both.
      int lengthDiff = larger.length - smaller.length;
      int[] sum = new int[larger.length];
      System.arraycopy(larger, 0, sum, 0, lengthDiff);

      for(int i = lengthDiff; i < larger.length; ++i) {
        sum[i] = GaloisField.addOrSubtract(smaller[i - lengthDiff], larger[i]);
      }

      return new GfPolynomial(this.field, sum);
    }
  }

  /**
   * Multiplies by coefficient·x^degree: every coefficient is scaled and degree zeros are left at
   * the end, so {p,q} with degree 2 becomes {p·c, q·c, 0, 0}.
   */
  final GfPolynomial monomial(int degree, int coefficient) {
    if (degree < 0) {
      throw new IllegalArgumentException();
    } else if (coefficient == 0) {
      return this.field.zero;
    } else {
      int length = this.coefficients.length;
      int[] product = new int[degree + length];

      for(int i = 0; i < length; ++i) {
        product[i] = this.field.multiply(this.coefficients[i], coefficient);
      }

      return new GfPolynomial(this.field, product);
    }
  }

  final GfPolynomial[] divide(GfPolynomial other) {
    if (!this.field.equals(other.field)) {
      throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
    } else if (other.coefficients[0] == 0) {
      throw new IllegalArgumentException("Divide by 0");
    } else {
      GfPolynomial quotient = this.field.zero;
      GfPolynomial remainder = this;
      // The index works out to 0, so this is the divisor's leading coefficient.
      int divisorLeading = other.coefficients[other.coefficients.length - 1 - (other.coefficients.length - 1)];
      if (divisorLeading == 0) {
        throw new ArithmeticException();
      }
      // multiplicative inverse of the divisor's leading coefficient
      int inverseLeading = this.field.expTable[this.field.size - this.field.logTable[divisorLeading] - 1];

      // Stops when the remainder's degree falls below the divisor's or the remainder becomes zero;
      // each pass lowers the remainder's degree by cancelling its leading term.
      while(remainder.coefficients.length - 1 >= other.coefficients.length - 1 && remainder.coefficients[0] != 0) {
        int degreeDiff = remainder.coefficients.length - 1 - (other.coefficients.length - 1);
        int remainderLeading = remainder.coefficients[remainder.coefficients.length - 1 - (remainder.coefficients.length - 1)];
        // scale·x^degreeDiff is the next quotient term, and the divisor times it has the same
        // leading term as the remainder.
        int scale = this.field.multiply(remainderLeading, inverseLeading);
        GfPolynomial term = other.monomial(degreeDiff, scale);
        GfPolynomial quotientTerm;
        if (degreeDiff < 0) {
          throw new IllegalArgumentException();
        }

        if (scale == 0) {
          quotientTerm = this.field.zero;
        } else {
          int[] quotientCoefficients = new int[degreeDiff + 1];
          quotientCoefficients[0] = scale;
          quotientTerm = new GfPolynomial(this.field, quotientCoefficients);
        }

        quotient = quotient.add(quotientTerm);
        // Adding term cancels the remainder's leading coefficient, because add combines
        // coefficients with the field's addOrSubtract.
        remainder = remainder.add(term);
      }

      return new GfPolynomial[]{quotient, remainder};
    }
  }

  @Override
  public final String toString() {
    // Reserves 8 characters per degree, as (length−1)<<3; the zero polynomial gets capacity 0 and
    // prints as an empty string.
    StringBuilder builder = new StringBuilder(this.coefficients.length - 1 << 3);

    for(int degree = this.coefficients.length - 1; degree >= 0; --degree) {
      int coefficient = this.coefficients[this.coefficients.length - 1 - degree];
      if (coefficient != 0) {
        if (coefficient < 0) {
          builder.append(" - ");
          coefficient = -coefficient;
        } else if (builder.length() > 0) {
          builder.append(" + ");
        }

        // A coefficient of 1 is left out except on the constant term, so {1,0,c} prints as x^2
        // followed by c written as a power of a.
        if (degree == 0 || coefficient != 1) {
          GaloisField field = this.field;
          if (coefficient == 0) {
            throw new IllegalArgumentException();
          }

          int exponent = field.logTable[coefficient];
          if (exponent == 0) {
            builder.append('1');
          } else if (exponent == 1) {
            builder.append('a');
          } else {
            builder.append("a^");
            builder.append(exponent);
          }
        }

        if (degree != 0) {
          if (degree == 1) {
            builder.append('x');
          } else {
            builder.append("x^");
            builder.append(degree);
          }
        }
      }
    }

    return builder.toString();
  }
}
