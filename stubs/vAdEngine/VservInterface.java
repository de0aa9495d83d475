/*
 * Stand-in for the Vserv ad SDK's callback interface, which no registry serves.
 */
package vAdEngine;

public interface VservInterface {

    public void constructorMainApp();

    public void startMainApp();

    public void resumeMainApp();
}
