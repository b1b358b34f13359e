/*
 * Appends an eo holding size and a ph lambda, which is a no-op when
 * pg.findIgnoreUnknownProperties() is true.
 */
package o

import o.em
import o.eo
import o.pg
import o.ph

fun em.size(size: Float): em =
    this.effectTypeIsVoIP(
        eo(
            size,
            if (pg.findIgnoreUnknownProperties()) {
                { _: ph -> }
            } else {
                pg.BuiltInFictitiousFunctionClassFactory()
            },
        )
    )
