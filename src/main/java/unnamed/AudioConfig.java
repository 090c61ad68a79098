package unnamed;

/** What depends on spatial audio (a track selector's audio constraints): told when the spatializer's state changes. */
public interface AudioConfig {
    void onSpatializerStateChanged();
}
