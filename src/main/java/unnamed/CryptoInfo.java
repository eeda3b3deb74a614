/*
 * Encryption details of an input sample.
 */
package unnamed;

public class CryptoInfo {
}
