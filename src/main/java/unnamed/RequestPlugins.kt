// What InnerTubeConfigurator 2 to 4 call on a RequestPluginScope (with 0, 1 and 1): the scope is set to that mode.
package unnamed

object RequestPlugins {
    @JvmStatic fun configure(scope: RequestPluginScope, mode: Int) {
        scope.mode = mode
    }
}
