// A value set on the layout node being composed (Updater.set: only when inserting or changed), for each value
// OptionListContent's option column gives its column and rows.
package unnamed.grid;

import unnamed.LayoutNodes;

public final class x38 {
    private x38() {
    }

    public static void w(he1 setter, ea3 composer, o81 value) {
        LayoutNodes.set(setter.set, composer.composer, value.policy);
    }

    public static void w(he1 setter, ea3 composer, tj7 value) {
        LayoutNodes.set(setter.set, composer.composer, value.policy);
    }

    public static void w(he1 setter, ea3 composer, zk6 value) {
        LayoutNodes.set(setter.set, composer.composer, value.map);
    }

    public static void w(he1 setter, ea3 composer, int value) {
        LayoutNodes.set(setter.set, composer.composer, value);
    }

    public static void w(he1 setter, ea3 composer, tl5 value) {
        LayoutNodes.set(setter.set, composer.composer, value.modifier);
    }

    /**
     * The node check later ui's Layout makes here (Updater.reconcile of ApplyOnDeactivatedNodeAssertion); ui 1.9.0,
     * which the build uses, has no such check, so nothing is done.
     */
    public static void u(ea3 composer) {
    }
}
