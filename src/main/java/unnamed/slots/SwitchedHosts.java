// The five composables that SwitchedLambda2's kinds call, under the names they call: each opens its restart group,
// shows its row (SlotComposables) and registers its kind of SwitchedLambda2 from the group's end.
package unnamed.slots;

import unnamed.SwitchedLambda2;

final class SwitchedHosts {
    private SwitchedHosts() {
    }

    static void end(ea3 composer, SwitchedLambda2 restart) {
        q97 scope = composer.u();
        if (scope != null) {
            scope.d = restart;
        }
    }
}
