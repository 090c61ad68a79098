// The scope that RequestPlugins.configure sets for InnerTubeConfigurator 2 to 4: the mode (0 or 1) it was given.
package unnamed

class RequestPluginScope {
    @JvmField var mode: Int = 0
}
