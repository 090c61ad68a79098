package unnamed;

/** Takes the network type (media3 C.NETWORK_TYPE_*) that an observer reports. */
public interface NetworkTypeOwner {
    void setNetworkType(int networkType);
}
