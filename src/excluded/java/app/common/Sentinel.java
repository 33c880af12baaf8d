/*
 * Declares an empty final class whose only trait is implementing Token.
 */
package app.common;

import tags.Token;

public final class Sentinel implements Token
  {
  }
