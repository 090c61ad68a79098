/*
 * Loading this class registers a DeferredTask, built with kind 3, with Registrations.
 */
package unnamed;

public final class SyncInitializer {
   static {
      Registrations.register(new DeferredTask(3));
   }
}
