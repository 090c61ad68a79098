// The saved data of a queue, one subclass per queue type.
package com.music.vivi.models;

public abstract class QueueData {
    protected QueueData(Object unused) {
    }
}
