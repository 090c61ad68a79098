/*
 * Holds a coroutine Waiter; toString shows the wrapped waiter as WaiterEB(waiter).
 */
package unnamed;

import kotlinx.coroutines.Waiter;

public final class WaiterWrapper {
   public final Waiter waiter;

   public WaiterWrapper(Waiter waiter) {
      this.waiter = waiter;
   }

   @Override
   public final String toString() {
      return "WaiterEB(" + this.waiter + ")";
   }
}
