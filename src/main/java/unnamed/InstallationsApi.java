/*
 * The installations service.
 */
package unnamed;

public interface InstallationsApi {
}
