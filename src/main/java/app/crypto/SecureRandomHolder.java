/*
 * A single SecureRandom instance is created at class initialization and shared by every reader of
 * the field.
 */
package app.crypto;

import java.security.SecureRandom;

public abstract class SecureRandomHolder {
   public static final SecureRandom random = new SecureRandom();
}
