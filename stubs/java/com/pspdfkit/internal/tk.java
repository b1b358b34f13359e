// Stand-in for the PDF SDK, which no registry serves; its source of new ids (random UUIDs).
package com.pspdfkit.internal;

import java.util.UUID;

public final class tk {
  public String a() {
    return UUID.randomUUID().toString();
  }
}
