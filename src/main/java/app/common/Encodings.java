/*
 * Exposes one shared UTF-8 Charset, looked up once at class load.
 */
package app.common;

import java.nio.charset.Charset;

public abstract class Encodings
  {
    public static final Charset utf8 = Charset.forName("UTF-8");
  }
