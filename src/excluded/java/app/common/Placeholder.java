/*
 * Declares an empty final class whose only trait is implementing Tag.
 */
package app.common;

import tags.Tag;

public final class Placeholder implements Tag
  {
  }
